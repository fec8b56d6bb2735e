package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns the key on insert while id is 0. createTime defaults to the moment the object is
 * built.
 */
@Entity(tableName = "t_command")
data class CommandTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,//id主键
    var productSearchUuid: String,
    var header: Int,
    var appCode: Int,
    var commandIndex: Int,
    var length: Int,
    var payload: ByteArray,
    var crc: Int,
    var rawData: ByteArray,
    var packageSize: Int,
    var createTime: Long = System.currentTimeMillis(),
)
