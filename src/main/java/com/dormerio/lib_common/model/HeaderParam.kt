/*
 * Models a 10-byte message header: two fixed bytes, a two-byte length, then six single-byte
 * fields. Two parsers read the same layout, one from a ByteBuffer and one from a byte array.
 * buildHeader writes that layout for outgoing messages. equals, hashCode and toString are
 * overridden because a data class would compare the two array fields by reference.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_common.ext.toTwoByteArray
import com.dormerio.lib_common.utils.toHexString

import java.nio.ByteBuffer

data class HeaderParam(
    val fixedFields: ByteArray, // 固定字段
    val headerLength: ByteArray, // 头部长度
    val version: Byte, // 版本号
    val msgType: Byte, // 消息类型
    val compressType: Byte, // 压缩类型
    val dataType: Byte, // 数据类型
    val businessType: Byte, // 业务功能类型
    val operateType: Byte // 保留字段
) {
    companion object {

        /**
         * Consumes exactly ten bytes in field order, so the buffer's position moves by 10 and any
         * body bytes after the header are left for the caller. The size check comes first, so a
         * short buffer throws before any byte is read instead of failing partway.
         */
        fun parserHeader(buffer: ByteBuffer): HeaderParam {
            if (buffer.remaining() < 10) {
                throw RuntimeException("header 数据不足，至少需要 10 字节")
            }
            val fixedFields = ByteArray(2)
            buffer.get(fixedFields)
            val headerLength = ByteArray(2)
            buffer.get(headerLength)
            val version = buffer.get()
            val msgType = buffer.get()
            val compressType = buffer.get()
            val dataType = buffer.get()
            val businessType = buffer.get()
            val operateType = buffer.get()

            return HeaderParam(
                fixedFields,
                headerLength,
                version,
                msgType,
                compressType,
                dataType,
                businessType,
                operateType
            )
        }

        /**
         * Reads only indices 0 to 9. A longer array passes the check and its extra bytes are
         * ignored. sliceArray makes copies, so the returned header does not share storage with the
         * input.
         */
        fun parserHeader(header: ByteArray): HeaderParam {
            if (header.size < 10) {
                throw RuntimeException("header 字节数组大小应为10")
            }
            val fixedFields = header.sliceArray(0..1)
            val headerLength = header.sliceArray(2..3)
            val version = header[4]
            val msgType = header[5]
            val compressType = header[6]
            val dataType = header[7]
            val businessType = header[8]
            val operateType = header[9]
            return HeaderParam(
                fixedFields,
                headerLength,
                version,
                msgType,
                compressType,
                dataType,
                businessType,
                operateType
            )
        }

        /**
         * The version byte is always written as 1 and the last byte as 0. Each Int argument keeps
         * only its low 8 bits through toByte, so 0x1FF is written as 0xFF. The default length of
         * 10 matches the size both parsers read.
         */
        fun buildHeader(
            nFixedFields: Int = 0xEEDD,
            msgType: Int,
            compressType: Int,
            dataType: Int,
            businessType: Int,
            nHeaderLength: Int = 10
        ): ByteArray {
            return nFixedFields.toTwoByteArray() +
                    nHeaderLength.toTwoByteArray() +
                    1.toByte() + msgType.toByte() +
                    compressType.toByte() + dataType.toByte() +
                    businessType.toByte() + 0.toByte()
        }
    }

    /**
     * Array fields are compared by content, so two headers parsed from the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeaderParam

        if (!fixedFields.contentEquals(other.fixedFields)) return false
        if (!headerLength.contentEquals(other.headerLength)) return false
        if (version != other.version) return false
        if (msgType != other.msgType) return false
        if (compressType != other.compressType) return false
        if (dataType != other.dataType) return false
        if (businessType != other.businessType) return false
        if (operateType != other.operateType) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, using content hashes for the arrays, so equal
     * headers hash alike.
     */
    override fun hashCode(): Int {
        var result = fixedFields.contentHashCode()
        result = 31 * result + headerLength.contentHashCode()
        result = 31 * result + version
        result = 31 * result + msgType
        result = 31 * result + compressType
        result = 31 * result + dataType
        result = 31 * result + businessType
        result = 31 * result + operateType
        return result
    }

    /**
     * Array fields print in hex, while the byte fields print as signed decimals, so a byte of 0xEE
     * shows as -18.
     */
    override fun toString(): String {
        return "HeaderParam(fixedFields=${fixedFields.toHexString()}, headerLength=${headerLength.toHexString()}" +
                ",version=${version}, msgType=${msgType}, compressType=${compressType}" +
                ",dataType=${dataType}, businessType=${businessType}, operateType=${operateType})"
    }
}
