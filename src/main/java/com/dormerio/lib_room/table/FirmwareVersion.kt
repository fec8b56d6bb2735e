/*
 * Serializable firmware release record with its version, notes, timestamps, download link and
 * type; it carries no Room annotations.
 */
package com.dormerio.lib_room.table

import java.io.Serializable

data class FirmwareVersion(
    val id: Int,
    val _id: String,
    val FirmwareId: String,             // 固件ID
    val FirmwareVersionNo: String,      // 版本号
    val PublishDescription: String,     // 发布说明
    val PublishAt: String,              // 发布的时间
    val FirmwareLink: String,           // 下载链接
    val UpdateAt: String,               // 更新时间
    val type: String,              //版本类型
    val __v: Int

) : Serializable {
    /**
     * JvmName avoids a getter clash with FirmwareVersionNo, which also compiles to
     * getFirmwareVersionNo.
     */
    val firmwareVersionNo: String @JvmName("firmwareVersionNoProperty") get() = FirmwareVersionNo
}
