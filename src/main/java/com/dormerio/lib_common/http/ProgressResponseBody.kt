package com.dormerio.lib_common.http

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps a response body and tells [progressListener] the percentage read as it is consumed (when
 * the length is unknown, only the end).
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody?,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private val source: BufferedSource by lazy {
        val upstream = responseBody?.source() ?: Buffer()
        object : ForwardingSource(upstream) {
            private var totalRead = 0L
            private var lastPercent = -1L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                val done = read == -1L
                if (!done) totalRead += read
                val length = contentLength()
                val percent = when {
                    done -> 100L
                    length > 0 -> totalRead * 100 / length
                    else -> return read
                }
                if (percent != lastPercent || done) {
                    lastPercent = percent
                    progressListener.onProgress(percent, done)
                }
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody?.contentType()

    override fun contentLength(): Long = responseBody?.contentLength() ?: -1L

    override fun source(): BufferedSource = source
}
