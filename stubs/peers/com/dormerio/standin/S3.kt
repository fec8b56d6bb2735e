/*
 * Stands in for the S3 buckets that the STS answers name (standin-data.json "sts"): S3MediaUploader puts an object to
 * "<bucket>.s3.<region>.amazonaws.com" (the run's hosts file points those names here), and the URL OssUtil makes of it
 * ("<bucket>.s3.amazonaws.com/<key>") serves it back. In memory, by bucket and key; the SDK's aws-chunked bodies are
 * unwrapped, and the ETag is the object's MD5, which the SDK checks.
 */
package com.dormerio.standin

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object S3 {
    private class Stored(val bytes: ByteArray, val type: String)

    private val objects = ConcurrentHashMap<String, Stored>()

    fun answer(call: Call): Answer? {
        val host = call.header("Host")?.substringBefore(':') ?: return null
        if (!host.endsWith(".amazonaws.com")) return null
        val key = host.substringBefore(".s3") + call.path
        return when (call.method) {
            "PUT" -> {
                val body = if (call.header("x-amz-content-sha256")?.startsWith("STREAMING-") == true) unchunk(call.bytes) else call.bytes
                objects[key] = Stored(body, call.header("Content-Type") ?: "application/octet-stream")
                val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) }
                Answer(200, null, mapOf("ETag" to "\"$md5\""), ByteArray(0))
            }
            "GET" -> objects[key]?.let { Answer(200, null, bytes = it.bytes, contentType = it.type) }
                ?: Answer(404, null, bytes = "<Error><Code>NoSuchKey</Code></Error>".toByteArray(), contentType = "application/xml")
            else -> null
        }
    }

    /** The data of an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n", up to a chunk of size 0. */
    private fun unchunk(body: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var at = 0
        while (at < body.size) {
            val lineEnd = (at until body.size - 1).first { body[it] == '\r'.code.toByte() && body[it + 1] == '\n'.code.toByte() }
            val size = String(body, at, lineEnd - at).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(body, lineEnd + 2, size)
            at = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }
}
