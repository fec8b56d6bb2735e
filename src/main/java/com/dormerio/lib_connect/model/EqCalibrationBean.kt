/*
 * Holds one EQ calibration record as six bytes, and toCmdByteArray writes them in constructor
 * order as a command payload.
 */
package com.dormerio.lib_connect.model

data class EqCalibrationBean(
    val index: Byte,
    var byte0: Byte,
    var lowCutoffFreq: Byte,
    var lowCutoffSlope: Byte,
    var acousticSpace: Byte,
    var desktopControl: Byte
) {
    var freqMini: Byte = 20  // 频率范围
    var freqMax: Byte = 100
    var freqInterval: Byte = 5  // 频率间隔

    var slopeMini: Byte = 6     // 斜率范围
    var slopeMax: Byte = 24
    var slopeInterval: Byte = 6 // 斜率间隔


    /**
     * True only when desktopControl equals 1, so values such as 2 or -1 read as false.
     */
    fun isDesktopControl(): Boolean = desktopControl.toInt() == 1
    val isDesktopControl: Boolean @JvmName("isDesktopControlProperty") get() = isDesktopControl()
    /**
     * The Int setters narrow with toByte, which keeps the low eight bits, so 200 is stored as -56
     * and 256 as 0.
     */
    @JvmName("byte0Set") fun setByte0(value: Int) { byte0 = value.toByte() }
    @JvmName("desktopControlSet") fun setDesktopControl(value: Int) { desktopControl = value.toByte() }

    fun toCmdByteArray(): ByteArray = byteArrayOf(
        index,
        byte0,
        lowCutoffFreq,
        lowCutoffSlope,
        acousticSpace,
        desktopControl
    )

    override fun toString(): String {
        return "index:$index, byte0:$byte0, lowCutoffFreq:$lowCutoffFreq, lowCutoffSlope:$lowCutoffSlope, acousticSpace:$acousticSpace, desktopControl:$desktopControl"
    }
}
