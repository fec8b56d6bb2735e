/*
 * Record of one blood-oxygen session; defaulted fields let callers supply only the measured
 * values, and isDelServer is its one mutable field.
 */
package com.dormerio.lib_room.table

data class BloodORecordTable(
    val average_spo2: Int,
    val start_time: Long,
    val end_time: Long,
    val model: String,
    val mac: String,
    val firmware_version: String,
    val app_version: String = "",
    val idLocal: Long = 0,
    val id: Int = 0,
    val user_id: Long = 0,
    val trace_id:Long = 0,

    val type: Int = 0,
    val os:Int =1,
    val distance: Int = 0,
    var isDelServer: Boolean = false,
) {
    /**
     * Widens an Int user id to Long; fields after app_version keep their defaults, so os stays 1.
     */
    constructor(averageSpo2: Int, startTime: Long, endTime: Long, model: String, mac: String, firmwareVersion: String, appVersion: String, userId: Int) :
            this(averageSpo2, startTime, endTime, model, mac, firmwareVersion, appVersion, user_id = userId.toLong())

    @JvmName("idLocalOf") fun getIdLocal() = idLocal
}
