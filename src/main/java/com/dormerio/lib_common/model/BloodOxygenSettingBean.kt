/*
 * Maps each field type of a device command to one or two byte positions, with index holding the
 * command's first byte. Callers find a field with getSettingByte, then read its value with
 * getByteValue.
 */
package com.dormerio.lib_common.model

class BloodOxygenSettingBean {
    // 字节
    class SettingByte {
        var type: BOSettingByteType = BOSettingByteType.Default
        var byte1Index: Int = -1
        var byte2Index: Int = -1
        /**
         * An empty array gives -1. A single index reads one unsigned byte. A byte2Index above
         * byte1Index reads a big-endian pair, with out-of-range bytes read as 0; for example, 0x01
         * and 0x2C at indices 0 and 1 give 300.
         */
        fun getByteValue(byteArray: ByteArray): Int {
            val length = byteArray.size
            if (length == 0) return -1
            val length1 = byteArray.size
            if (byte1Index >= byte2Index && byte1Index >= 0) {
                if (length1 > byte1Index) {
                    return byteArray[byte1Index].toInt() and 0xFF
                }
            } else if (byte2Index > byte1Index) {
                var b: Int = 0
                b = if (length1 > byte1Index) {
                    byteArray[byte1Index].toInt()
                } else 0
                b = 255 and b
                b = b shl 8
                var b2: Int = 0
                b2 = if (length1 > byte2Index) {
                    byteArray[byte2Index].toInt()
                } else 0
                val last = (b2 and 255) or b
                return last
            }
            return 0
        }
    }

    // 指令
    var index = 0 // cmd的第一个字节
    var byteSettings = ArrayList<SettingByte>()

    /**
     * The first match wins, and null is returned when no entry has this type.
     */
    fun getSettingByte(type: BOSettingByteType): SettingByte? {
        byteSettings.forEach { byteSetting ->
            if (byteSetting.type == type) {
                return byteSetting
            }
        }
        return null
    }
}
