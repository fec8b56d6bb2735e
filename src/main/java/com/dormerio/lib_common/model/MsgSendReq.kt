/*
 * Holds one outgoing message as single-byte header fields plus two byte arrays, and buildPayload
 * flattens them into one byte array. equals and hashCode compare both arrays by content, so two
 * requests with the same bytes are equal.
 */
package com.dormerio.lib_common.model

data class MsgSendReq(
    val cmd: Byte,//命令
    val msgId: ByteArray,//消息的编号
    val original: Byte,//原始内容的语言的编码类型
    val target: Byte,//译文内容的语言的编码类型，
    // 默认取UE用户选择的语言编码，部分场景固定为翻译成中文
    val mark: Byte,//消息标志: 0没有spk 1有spk语音
    val start: Byte,//1开启翻译会话首条消息，2关闭翻译会话首条消息，0表示其他
    val end: Byte,//客户选择是否保存原声
    val data: ByteArray//消息内容
) {
    fun buildPayload(): ByteArray {
        // The bytes go in this order: cmd, msgId, original, target, mark, start, end, then data.
        // The length is msgId.size + data.size + 6, so a 4-byte msgId with 10 data bytes gives 20
        // bytes.
        val data = mutableListOf(
            cmd,
        )
        data.addAll(msgId.toList())
        data.add(original)
        data.add(target)
        data.add(mark)
        data.add(start)
        data.add(end)
        // this.data is needed because the local list named data shadows the property.
        data.addAll(this.data.toList())
        return data.toByteArray()
    }

    // 数组字段按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MsgSendReq
        if (cmd != other.cmd) return false
        if (!msgId.contentEquals(other.msgId)) return false
        if (original != other.original) return false
        if (target != other.target) return false
        if (mark != other.mark) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cmd.toInt()
        result = 31 * result + msgId.contentHashCode()
        // Each Byte widens to Int with its signed value, so equal fields always give equal hashes.
        result = 31 * result + original
        result = 31 * result + target
        result = 31 * result + mark
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + data.contentHashCode()
        return result
    }

    companion object {
        // AudioWebSocketHelper builds it with these names, in the same order
        operator fun invoke(
            cmdCode: Byte, msgId: ByteArray, source: Byte, target: Byte,
            state: Byte, voice_start: Byte, voice_end: Byte, data: ByteArray
        ) = MsgSendReq(cmdCode, msgId, source, target, state, voice_start, voice_end, data)
    }
}
