/*
 * Converts between byte arrays and buffers, strings, hex text, and big-endian integers of two or
 * four bytes.
 */
package com.dormerio.lib_common.ext

import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * Copies only the bytes from position to limit without moving the buffer's position; heap buffers
 * are read through the backing array shifted by arrayOffset, and direct or read-only buffers
 * through a slice.
 */
fun ByteBuffer.toByteArray(): ByteArray {
    return if (hasArray())
        array().copyOfRange(position() + arrayOffset(), position() + arrayOffset() + remaining())
    else
        ByteArray(remaining()).also { slice().get(it) }

}

fun ShortArray.toByteArray(): ByteArray {
    // ByteBuffer is big-endian by default, so 0x1234 becomes 0x12, 0x34.
    val buffer = ByteBuffer.allocate(size * 2)
    forEach { buffer.putShort(it) }
    return buffer.array()
}


fun ByteArray.toStringUTF8(): String = if(size == 0) "" else String(this, Charset.forName("UTF-8"))

fun ByteArray.toStringGBK(): String = if(size == 0) "" else String(this, Charset.forName("GBK"))

fun ByteArray.toStringISO8859(): String = if(size == 0) "" else String(this, Charset.forName("ISO8859-1"))


fun ByteArray.toHexString(): String {
    // Each byte prints as two uppercase hex digits separated by spaces, so bytes 0x0A and -1 give
    // "0A FF".
    return joinToString(separator = " ") { String.format("%02X", it) }
}



fun ByteArray.twoToInt(): Int {
    if (this.size != 2) {
        throw RuntimeException("ByteArray长度必须为2")
    }
    // Infix calls bind left to right, so this is ((b0 and 0xFF) shl 8) or (b1 and 0xFF); for
    // example, [0x01, 0xFF] gives 511, and the masks stop negative bytes from spreading ones.
    return this[0].toInt() and 0xFF shl 8 or (this[1].toInt() and 0xFF) shl 0
}

fun ByteArray.fourToInt(): Int {
    if (this.size != 4) {
        throw RuntimeException("ByteArray长度必须为4")
    }
    // A first byte of 0x80 or above gives a negative Int, so [FF, FF, FF, FE] yields -2.
    return this[0].toInt() and 0xFF shl 24 or (this[1].toInt() and 0xFF shl 16) or (this[2].toInt() and 0xFF shl 8) or (this[3].toInt() and 0xFF shl 0)
}


fun Double.toByteArray(): ByteArray = ByteBuffer.allocate(java.lang.Double.BYTES).putDouble(this).array()

fun Int.toHexString(): String = Integer.toHexString(this)


/**
 * Inverse of fourToInt; 258 gives [0, 0, 1, 2].
 */
fun Int.toFourByteArray(): ByteArray{
    val result = ByteArray(4)
    result[0] = (this.shr(24) and 0xFF).toByte()
    result[1] = ((this shr 16) and 0xFF).toByte()
    result[2] = ((this shr 8) and 0xFF).toByte()
    result[3] = (this and 0xFF).toByte()
    return result
}

/**
 * Only the low 16 bits are kept, so 0x12345 gives [0x23, 0x45], which twoToInt reads back as
 * 0x2345.
 */
fun Int.toTwoByteArray(): ByteArray{
    val result = ByteArray(2)
    result[0] = ((this shr 8) and 0xFF).toByte()
    result[1] = (this and 0xFF).toByte()
    return result
}
