/*
 * Holds one received message: a header, a payload size count and the payload bytes.
 */
package com.dormerio.lib_common.model

data class ReceiveData(
    val header: HeaderParam,
    val payloadSize: Int,
    val payload: ByteArray
)
