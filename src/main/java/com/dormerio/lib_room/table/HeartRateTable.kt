/*
 * Defines the Room entity for table t_heart_info, one mutable, Serializable row whose properties
 * map to columns by their @ColumnInfo names. Every column but id and trace_id is nullable, so
 * unset values stay null.
 */
package com.dormerio.lib_room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "t_heart_info")
class HeartRateTable : Serializable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: Int? = null

    @ColumnInfo(name = "rate")
    var rate: Int? = null

    @ColumnInfo(name = "left_state")
    var leftState: Int? = null

    @ColumnInfo(name = "left_rate")
    var leftRate: Int? = null

    @ColumnInfo(name = "left_rate_interval")
    var leftRateInterval: Int? = null

    @ColumnInfo(name = "left_pressure")
    var leftPressure: Int? = null

    @ColumnInfo(name = "right_state")
    var rightState: Int? = null

    @ColumnInfo(name = "right_rate")
    var rightRate: Int? = null

    @ColumnInfo(name = "right_rate_interval")
    var rightRateInterval: Int? = null

    @ColumnInfo(name = "right_pressure")
    var rightPressure: Int? = null

    @ColumnInfo(name = "timestamp")
    var timestamp: Long? = null

    @ColumnInfo(name = "type")
    var type: Int? = null

    @ColumnInfo(name = "record_token")
    var recordToken: String? = null

    /**
     * Unlike the other columns this one is non-null and falls back to 0.
     */
    @ColumnInfo(name = "trace_id")
    var traceId:Int=0
}
