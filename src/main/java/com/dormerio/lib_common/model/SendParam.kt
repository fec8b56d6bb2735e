/*
 * Describes one outgoing binary message. dataBags joins the header built from the type fields, the
 * payload length and the payload.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_common.ext.toFourByteArray
import java.io.Serializable

data class SendParam(
    var msgType: Int,

    //压缩类型
    var compressType: Int,
    //消息体数据类型
    var dataType: Int,

    var businessType: Int,

    // 报文
    var payload: ByteArray
) : Serializable {

    // 总的报文：报头 + 4 字节长度 + 报文
    var dataBags: ByteArray = ByteArray(1)
        get() {
            // Recomputed on each read, so a 10-byte payload gives the header, then 4 length bytes,
            // then 10 bytes.
            return HeaderParam.buildHeader(
                msgType = msgType,
                compressType = compressType,
                dataType = dataType,
                businessType = businessType
            ) + payload.size.toFourByteArray() + payload
        }

    /**
     * invoke maps its arguments by position: version to msgType, type to compressType, code to
     * businessType.
     */
    companion object {
        // AudioWebSocketHelper builds it with these names, in the same order
        operator fun invoke(version: Int, type: Int, dataType: Int, code: Int, payload: ByteArray) =
            SendParam(version, type, dataType, code, payload)
    }
}
