package com.dormerio.lib_connect.model

/**
 * 头部追踪角度(0x8E)，每个轴已带符号
 */
data class HeadTrackingBean(
    val x: Double,
    val y: Double,
    val z: Double
)
