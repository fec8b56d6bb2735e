/*
 * Byte-level helpers reached through one shared EDUtils instance: hex text to and from bytes,
 * big-endian packing of 16- and 32-bit values, bit tests, epoch-second timestamps and Base64 text.
 * The only fields are the two hex digit tables, which the hex writers read. Most readers index the
 * input directly and throw on short arrays, while getByteValue and getBitValue return -1 instead.
 * curTimeHex chains calendar2Bytes, reverseByteArr and bytes2HexString.
 */
package com.dormerio.lib_connect.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.GregorianCalendar

class EDUtils {

    companion object {
        /**
         * ASCII codes of the uppercase hex digits, indexed by a nibble value 0..15.
         */
        private val hex = "0123456789ABCDEF".toByteArray()
        /**
         * The instance is created when this holder object is first accessed, on the first
         * getInstance call.
         */
        private object SingletonHolder {
            val M_INSTANCE: EDUtils = EDUtils()
        }

        @JvmStatic
        fun getInstance() = SingletonHolder.M_INSTANCE

        /**
         * The JVM getter name is changed because the default getInstance would clash with the
         * function of the same name.
         */
        val instance: EDUtils @JvmName("instanceProperty") get() = getInstance()
    }

    /**
     * 获取数组中index的值
     *
     * @param byteArray 要获取数据的数组
     * @param index   要获取的下标,index范围是 0~byteArray.length-1
     * @return 下标index的值
     */
    fun getByteValue(byteArray: ByteArray, index: Int): Int {
        // Returns -1 for an empty array or an out-of-range index, and otherwise the unsigned value
        // 0..255, so byte 0xFF reads as 255 rather than -1.
        if (byteArray.isEmpty()) {
            return -1
        }
        return if (index < 0 || index > byteArray.size - 1) -1 else byteArray[index].toInt() and 0xFF
    }


    /**
     * 将序列转换为字符串
     *
     * @param b byte类型列表
     * @return String类型
     */
    fun bytes2HexString(b: List<Byte>): String {
        // Writes two uppercase digits per byte, high nibble first; {0x0A, 0xF3} gives "0AF3".
        // Masking after the shift keeps negative bytes to one nibble.
        if (b.isEmpty()) return ""
        val buf = ByteArray(b.size * 2)
        b.forEachIndexed { index, it ->
            val high = (it.toInt() shr 4) and 0x0f
            buf[index * 2] = hex[high]
            val low = it.toInt() and 0x0f
            buf[index * 2 + 1] = hex[low]
        }
        return String(buf)
    }

    /**
     * 将字节数组转换为String类型数据
     *
     * @param b 字节数组
     * @return 字符串类型的字节数组
     */
    fun bytes2HexString(b: ByteArray): String {
        if (b.isEmpty()) return ""
        val buf = ByteArray(b.size * 2)
        b.forEachIndexed { index, it ->
            val high = (it.toInt() shr 4) and 0x0f
            buf[index * 2] = hex[high]
            val low = it.toInt() and 0x0f
            buf[index * 2 + 1] = hex[low]
        }
        return String(buf)
    }

    /**
     * 将字节数组转换为一个int整数
     *
     * @param bytes 字节数组
     * @return int整型数据
     */
    fun byteArrayToInt(bytes: ByteArray): Int {
        // A 1-byte array is read unsigned; otherwise only the first two bytes are used,
        // big-endian, so {0x01, 0x2C, 0x99} gives 300. An empty array throws.
        var value = 0
        if (bytes.size == 1) {
            value = bytes[0].toInt() and 0xFF
        } else {
            val height = bytes[0].toInt() and 0xFF shl 8
            val low = bytes[1].toInt() and 0xFF
            value = height or low
        }
        return value
    }

    /**
     * byte字节转换为字符串
     *
     * @param b byte字节
     * @return 字符串类型的16进制的字节
     */
    fun byteToHex(b: Byte): String {
        // Lowercase and zero-padded to two characters, so 0x05 gives "05".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        hex = if (hex.length == 1) "0$hex" else hex
        return hex
    }

    /**
     * 把一个short整数以大端方式转换为字节数组
     *
     * @param number 一个16位的整型数
     * @return 2个字节的数组
     */
    fun short2ByteArray(number: Short): ByteArray {
        // The loop fills the low byte first, and the reversal puts it last, so 0x1234 gives {0x12,
        // 0x34}.
        var temp = number.toInt()
        val b = ByteArray(2)
        for (i in b.indices) {
            b[i] = temp.toByte()
            temp = temp shr 8
        }
        return reverseByteArr(b)
    }


    //获取当前时间
    val curTimeHex: String
        get() = bytes2HexString(reverseByteArr(curTimestamp))

    val curTimestamp: ByteArray
        get() = calendar2Bytes(GregorianCalendar())


    /**
     * Epoch milliseconds are cut to whole seconds in an Int and stored big-endian, filled from the
     * last index backwards.
     */
    fun calendar2Bytes(calendar: Calendar): ByteArray {
        var epochSecond = (calendar.timeInMillis / 1000).toInt()
        val b = ByteArray(4)
        for (i in b.indices.reversed()) {
            b[i] = (epochSecond and 0xFF).toByte() // 0xFF = 0000 0000 1111 1111(后8位全为1,高位为0)
            epochSecond = epochSecond shr 8 // 右移8位
        }
        return b
    }


    /**
     * 颠倒中间所有的数据
     */
    fun reverseByteArr(bytes: ByteArray?): ByteArray {
        // Returns a new array in reverse order and throws on null or empty input.
        if (bytes == null || bytes.isEmpty()) {
            throw RuntimeException("bytes字节数组不能为空")
        }
        val outBytes = ByteArray(bytes.size)
        for (i in bytes.indices) {
            outBytes[bytes.size - i - 1] = bytes[i]
        }
        return outBytes
    }


    /**
     * @param bytes 字节数组
     */
    fun readInt32LE(bytes: ByteArray): Int {
        // bytes[0] becomes the most significant byte, giving the same result as readInt32BE:
        // {0x12, 0x34, 0x56, 0x78} gives 0x12345678.
        return bytes[0].toInt() shl 24 or
                (bytes[1].toInt() and 0xFF shl 16) or
                (bytes[2].toInt() and 0xFF shl 8) or
                (bytes[3].toInt() and 0xFF)
    }

    @Throws(IllegalArgumentException::class)
    fun hex2byte(hex: String): ByteArray {
        // An odd length fails require, and a non-hex pair makes parseInt throw. Either case of
        // letter is accepted, so "0aFF" gives {0x0A, 0xFF}.
        require(hex.length % 2 == 0)
        return hex.toCharArray().let { char ->
            ByteArray(hex.length / 2).apply {
                var i = 0
                var j = 0
                while (i < hex.length) {
                    val value: Int = Integer.parseInt((char[i]).toString() + char[i + 1], 16)
                    this[j++] = (value and 0xff).toByte()
                    i += 2
                }
            }
        }
    }

    /**
     * The first array is copied into a buffer sized to the total, and the rest are appended at
     * index. For example, {1, 2} and {3} give {1, 2, 0} and then {1, 2, 3}.
     */
    fun merge(vararg arrays: ByteArray): ByteArray {
        var size = 0
        for (a in arrays) size += a.size
        var merged = ByteArray(0)
        var index = 0
        for (aright in arrays) {
            val aleft = merged
            if (aleft.isEmpty()) {
                merged = aright.copyOf(size)
                index = aright.size
            } else {
                System.arraycopy(aright, 0, merged, index, aright.size)
                index += aright.size
            }
        }
        return merged
    }

    fun Byte2HexString(b: Byte): String {
        val high = (b.toInt() shr 4) and 0x0f
        val low = b.toInt() and 0x0f
        return String(charArrayOf(
            hex[high].toInt().toChar(),
            hex[low].toInt().toChar())
        )
    }


    /**
     * NO_WRAP leaves out line breaks. The empty string is returned only if the charset lookup
     * throws.
     */
    fun encryptBase64(str: String): String {
        try {
            val utf8Str = str.toByteArray(Charset.forName("utf-8"))
            return String(Base64.encode(utf8Str, Base64.NO_WRAP), Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * 解密 Base64
     */
    fun decryptBase64(str: String): String {
        // Any failure, such as malformed Base64, returns the empty string.
        try {
            val ba64 = Base64.decode(str, Base64.NO_WRAP)
            return String(ba64, Charset.forName("utf-8"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        return "";
    }


    private val hexString = "0123456789abcdef"

    /**
     * Kotlin's toByteArray defaults to UTF-8, and the output uses lowercase digits, so "A" gives
     * "41".
     */
    fun encodeStrToHex(str: String): String {
        val bytes = str.toByteArray()
        val sb = StringBuilder(bytes.size * 2)
        //把每一个byte 拆成高4位和低4位
        for (i in bytes.indices) {
            //与运算
            val high = bytes[i].toInt() and 0xf0 shr 4
            val low = (bytes[i].toInt() and 0x0f)
            sb.append(hexString[high])
            sb.append(hexString[low])
        }
        return sb.toString()
    }


    /*十六进制字符串转字节数组*/
    @Throws(IllegalArgumentException::class)
    fun hexStrToByteArray(hex: String): ByteArray {
        // Same parsing as hex2byte, with the same even-length requirement.
        require(hex.length % 2 == 0)
        return hex.toCharArray().let { char ->
            ByteArray(hex.length / 2).apply {
                var i = 0
                var j = 0
                while (i < hex.length) {
                    val value: Int = Integer.parseInt((char[i]).toString() + char[i + 1], 16)
                    this[j++] =  (value and 0xFF).toByte() //0xff 一个字节
                    i += 2
                }
            }
        }
    }


    /**
     * 获得一个int整数
     * @param bytes 字节数组
     */
    fun readInt32BE(bytes: ByteArray): Int {
        return bytes[0].toInt() shl 24 or
                (bytes[1].toInt() and 0xFF shl 16) or
                (bytes[2].toInt() and 0xFF shl 8) or
                (bytes[3].toInt() and 0xFF)
    }

    /**
     * As a member extension, this is callable only where an EDUtils instance is in scope, for
     * example inside with(EDUtils.getInstance()).
     */
    fun ByteArray.readInt32LE(offset: Int = 0): Int {
        // this[offset] is the least significant byte. Example: {0x78, 0x56, 0x34, 0x12} gives
        // 0x12345678.
        return this[offset + 3].toInt() shl 24 or
                (this[offset + 2].toInt() and 0xFF shl 16) or
                (this[offset + 1].toInt() and 0xFF shl 8) or
                (this[offset].toInt() and 0xFF)
    }

    /**
     * Unsigned big-endian, 0..65535: 0x01, 0x2C gives 300.
     */
    fun byteBE2Int(b1: Byte, b2: Byte): Int {
        return ((b1.toInt() and 0xFF shl 8) or (b2.toInt() and 0xFF))
    }


    /**
     * 获取value上第index位的值
     */
    fun getBitValue(value: Int, index: Int): Int {
        // For example, value 6 with index 1 gives 1. An index outside 0..31 gives -1.
        return if (index in 0..31) {
            (value shr index) and 0x01
        } else {
            -1
        }
    }

    /*
    * 返回4个字节的byte数组，大端排列
    */
    fun intToBytesBig(value: Int): ByteArray {
        // -0x1000000 is the mask 0xFF000000, so 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
        return byteArrayOf(
            (value and -0x1000000 shr 24).toByte(),
            (value and 0x00ff0000 shr 16).toByte(),
            (value and 0x0000ff00 shr 8).toByte(),
            (value and 0x000000ff).toByte()
        )
    }

    /**
     * 对索引为index的位取反
     * */
    fun reverseBitByIndex(originByte: Int, bitIndex: Int): Int {
        // For example, 0b0101 with bitIndex 0 gives 0b0100.
        return originByte xor (0x01 shl bitIndex)
    }

    /**
     * 设置二进制第index位为1
     */
    fun setBit1ByIndex(originByte: Int, bitIndex: Int): Int {
        return originByte or (0x01 shl bitIndex)
    }


    /**
     * 将一个16bit的非负整数转为2个字节的byte数组 low(b[1]):high(b[0])
     */
    fun shortToByteBig(n: Int): ByteArray {
        // Bits above 16 are dropped, so 300 gives {0x01, 0x2C}.
        val b = ByteArray(2)
        b[1] = (n and 0xff).toByte()
        b[0] = ((n shr 8) and 0xff).toByte()
        return b
    }

}
