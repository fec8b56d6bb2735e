/*
 * Parses and builds framed command packets, with the frame layout picked by CommandManager's
 * bleVersion. The byte-array constructor splits a received frame into header, length, command,
 * payload and crc. The command-and-payload constructor works the other way and fills rawData
 * through CommandManager.addCRC. Both read the manager's version when they run, so it must be set
 * before any packet is built or parsed. Equality and hashing use commandIndex alone.
 */
package com.dormerio.lib_connect.model

import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.utils.EDUtils
import java.io.Serializable

class CommandBean : Serializable {
    /**
     * 命令
     */
    var commandIndex: Int = 0

    /**
     * 内容
     */
    var payload: ByteArray = ByteArray(0)
    /**
     * JvmName avoids a JVM signature clash with the getter the payload property already has.
     */
    @JvmName("payloadOf") fun getPayload() = payload

    /**
     * 报文头
     */
    var header: Int = 0

    /**
     * 长度
     */
    var length: Int = 0

    /**
     * 原始数据
     */
    var rawData: ByteArray = ByteArray(0)

    /**
     * appCode，v2 协议使用
     */
    var appCode: Int = 0

    /**
     * 分包总包数
     */
    var packageSize: Int = -1

    /**
     * 校验
     */
    var crc: Int = 0

    /**
     * 解析数据
     * @param byteArray 返回的完整数据
     */
    constructor(byteArray: ByteArray) {
        // An empty array leaves every field at its default, and the assembling constructor relies
        // on this when it delegates with ByteArray(0).
        if (byteArray.isNotEmpty()) {
            logBtD("数据解析 byteArray:" + EDUtils.getInstance().bytes2HexString(byteArray))
            rawData = byteArray
            val version = CommandManager.getInstance().bleVersion
            // 加密方式
            val encryption = CommandManager.getInstance().encryption
            // 头部
            header = byteArray[0].toUByte().toInt()
            // Version 1 and below: header, one-byte length, command, payload, then a two-byte
            // big-endian crc; for a 7-byte frame the payload is bytes 3 and 4.
            if (version <= 1) {
                // 长度
                length = byteArray[1].toUByte().toInt()
                // 命令
                commandIndex = byteArray[2].toUByte().toInt()
                // 内容
                payload = byteArray.sliceArray(IntRange(3, byteArray.size - 3))
                // 校验
                crc =
                    (byteArray[byteArray.size - 2].toUByte().toInt() shl 8) + (byteArray[byteArray.size - 1].toUByte()
                        .toInt())
            } else {
                // Version 2 and up: header, appCode, command, two-byte big-endian length, payload,
                // then a one-byte crc.
                appCode = byteArray[1].toUByte().toInt()
                commandIndex = byteArray[2].toUByte().toInt()
                length =
                    (byteArray[3].toUByte().toInt() shl 8) + (byteArray[4].toUByte().toInt())
                // Takes bytes 5 through size-2 inclusive, so a 9-byte frame gives bytes 5 to 7,
                // which then go through encryptionPayload.
                val encryptionPayload =
                    byteArray.sliceArray(IntRange(5, byteArray.size - 2))
                payload =
                    CommandManager.getInstance().encryptionPayload(encryptionPayload)
                crc = byteArray[byteArray.size - 1].toUByte().toInt()
            }
            logBtD("数据解析 payload:" + EDUtils.getInstance().bytes2HexString(payload))

        }
    }


    /**
     * 组装数据
     * @param commandIndex 命令
     * @param payload 内容
     * @param headType 报文头类型：1 为 0xAA，2 为 0xBB
     */
    constructor(commandIndex: Int, payload: ByteArray, headType: Int = 1) : this(ByteArray(0)) {
        val version = CommandManager.getInstance().bleVersion
        // 加密方式
        val encryption = CommandManager.getInstance().encryption
        // Keeps only the low byte, so 0x1FF is stored as 255.
        this.commandIndex = commandIndex.toUByte().toInt()
        this.payload = payload
        val payloadStr = EDUtils.getInstance().bytes2HexString(payload)
        // A headType other than 1 or 2 leaves header at 0.
        when (headType) {
            1 -> {
                logBtD("原始发送数据 commandIndex:${commandIndex}，payloadStr:$payloadStr")
                header = ECCommand.CommandHeaderCode.SendHeader
            }
            2 -> {
                header = ECCommand.CommandHeaderCode.ReceiveHeader
            }
        }
        if (version <= 1) {
            // Counts the payload plus the command byte, so 4 payload bytes give 5; it is written
            // as one byte, so values above 255 wrap.
            length = (payload.size + 1)
            val temp =
                byteArrayOf(header.toByte(), length.toByte(), commandIndex.toByte()) + payload
            rawData = CommandManager.getInstance().addCRC(temp)
        } else {
            appCode = CommandManager.getInstance().currentAppCode
            // Holds the size before encryption and is split big-endian into two bytes, so 300
            // becomes 0x01, 0x2C.
            length = payload.size
            val encryptionPayload =
                CommandManager.getInstance().encryptionPayload(payload)
            val temp =
                byteArrayOf(
                    header.toByte(),
                    appCode.toByte(),
                    commandIndex.toByte(),
                    (length and 0x0000FF00 shr 8).toByte(),
                    (length and 0x000000FF).toByte()
                ) + encryptionPayload
            rawData = CommandManager.getInstance().addCRC(temp)
        }
        logBtD("组装数据 rawData:" + EDUtils.getInstance().bytes2HexString(rawData))
    }

    // The header type given as a byte (dataType): 1 for 0xAA, 2 for 0xBB.
    constructor(commandIndex: Int, payload: ByteArray, dataType: Byte) : this(commandIndex, payload, dataType.toInt())

    /**
     * Two beans are equal whenever commandIndex matches, whatever their payload, so a set or map
     * keeps one bean per command.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CommandBean) {
            return other.commandIndex == commandIndex
        }
        return false
    }

    override fun hashCode(): Int {
        return commandIndex
    }
}
