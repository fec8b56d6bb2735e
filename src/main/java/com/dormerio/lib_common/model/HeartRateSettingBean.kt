/*
 * Describes where heart-rate settings sit in a byte array: each SettingByte links a type to one or
 * two indices and decodes an unsigned value from them.
 */
package com.dormerio.lib_common.model

class HeartRateSettingBean {
    var index: Int = 0
    var byteSettings: ArrayList<SettingByte> = arrayListOf()
    /**
     * Returns the first entry of that type, or null if none exists.
     */
    fun getSettingByte(type: HRSettingByteType) = byteSettings.find { it.type == type }

    class SettingByte {
        var type: HRSettingByteType = HRSettingByteType.Default
        var byte1Index = -1
        var byte2Index = -1
        /**
         * An empty array gives -1. When byte1Index is the larger index (or equal to byte2Index)
         * and not negative, the result is that byte as unsigned. When byte2Index is larger, byte1
         * is the high byte and byte2 the low byte, so indices 0 and 1 over [0x01, 0x2C] give 300.
         * Out-of-range bytes count as 0, and two -1 indices give 0.
         */
        fun getByteValue(byteArray: ByteArray): Int {
            val total = byteArray.size
            if (total == 0) return -1
            var value = 0
            val byte1 = byteArray.getOrNull(byte1Index)
            val byte2 = byteArray.getOrNull(byte2Index)
            if (byte1Index >= byte2Index && byte1Index >= 0) {//byte1优先取值
                byte1?.also {
                    value = it.toInt() and 0xFF
                }
            } else if (byte2Index > byte1Index) {//byte2优先取值
                val byte2Value = byte2?.toInt() ?: 0
                val byte1Value = byte1?.toInt() ?: 0
                value = byte1Value and 0xFF shl 8 or (byte2Value and 0xFF)
            }
            return value
        }
    }

}
