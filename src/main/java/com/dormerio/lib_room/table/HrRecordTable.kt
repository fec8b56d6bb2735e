/*
 * Defines the Room entity for table t_heart_record as a data class whose column names are the
 * property names. Room fills idLocal itself, and isDelServer is the only field that can change
 * after construction.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "t_heart_record")
data class HrRecordTable(
    val average_hr:Int,
    val start_time:Long,
    val end_time:Long,
    val model:String,
    val mac:String,
    val firmware_version:String,
    val app_version:String="",
    @PrimaryKey(autoGenerate = true) val idLocal:Long=0,
    val id:Int=0,
    val user_id:Long=0,
    val trace_id:Long=0,
    val type:Int=0,
    val os:Int=1,
    val distance:Int=0,
    //已经删除服务器记录
    var isDelServer:Boolean=false
) {
    /**
     * Room ignores this constructor; it widens an Int user id, so 42 becomes user_id 42L, and
     * leaves idLocal at 0 so Room generates the key.
     */
    @Ignore
    constructor(average_hr:Int, start_time:Long, end_time:Long, model:String, mac:String, firmware_version:String, app_version:String, userId:Int) :
            this(average_hr, start_time, end_time, model, mac, firmware_version, app_version, user_id = userId.toLong())

    /**
     * The JvmName avoids a clash with the property's own JVM getter getIdLocal.
     */
    @JvmName("idLocalOf") fun getIdLocal() = idLocal
}
