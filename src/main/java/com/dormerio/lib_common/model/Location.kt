package com.dormerio.lib_common.model

/**

 * 定位

 */
data class Location(
    val address: String,
    val create_time: String,
    val create_timestamp: Long,
    val latitude: String,
    val longitude: String,
    val map_type: Int,
    val os: Int,
    val state: Int
)
