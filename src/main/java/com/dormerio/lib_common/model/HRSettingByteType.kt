/*
 * Heart-rate reply fields: device state, then state, rate, interval and pressure for each ear.
 */
package com.dormerio.lib_common.model

//心率设置指令解析的字节数据定义
enum class HRSettingByteType {
    Default,
    State,
    LeftState,
    LeftRate,
    LeftRateInterval,
    LeftPressure,
    RightState,
    RightRate,
    RightRateInterval,
    RightPressure
}
