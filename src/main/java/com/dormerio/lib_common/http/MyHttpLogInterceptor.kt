/*
 * Logs each request's URL and body length before it is sent. After the response arrives, it logs
 * the method, status code, elapsed time, request headers with Authorization masked, and the full
 * response body. Messages go through a Logger; the default forwards to the app's log extension
 * with the tag MyHttpLogInterceptor. The response body is buffered and cloned so the caller can
 * still read it.
 */
package com.dormerio.lib_common.http

import com.dormerio.lib_base.ext.log
import com.dormerio.lib_common.utils.DateUtil
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.RequestBody
import okio.Buffer

class MyHttpLogInterceptor @JvmOverloads constructor(
    private val logger: Logger = Logger.DEFAULT
) : Interceptor {
    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    interface Logger {
        fun log(message: String)

        companion object {
            @JvmField
            val DEFAULT: Logger = object : Logger {
                override fun log(message: String) {
                    log(Logger,"MyHttpLogInterceptor") { message}
                }
            }
        }
    }

    @set:JvmName("level")
    @Volatile
    var level = Level.NONE

    /**
     * Returns this so the level can be set in a chained call.
     */
    fun setLevel(level: Level): MyHttpLogInterceptor {
        this.level = level
        return this
    }

    @Deprecated(
        "moved to var",
        replaceWith = ReplaceWith(expression = "level"), level = DeprecationLevel.ERROR
    )
    fun _deprecated_level(): Level {
        return level
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        logger.log("before chain,request()")
        val request = chain.request()
        val str =
            "----------------\nrequest url-> ${request.url.toUrl()}\nrequest body length->${request.body?.contentLength() ?: 0}"
        logger.log(str.trimMargin())
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // Nanoseconds divided by 1e6 give fractional milliseconds, e.g. 2,500,000 ns logs as 2.5.
        val tookMs = (System.nanoTime() - startNs) / 1e6
        var type: String = ""
        // Only the four listed methods get a label; any other method, e.g. PATCH or HEAD, leaves
        // type empty.
        when (request.method) {
            "GET" -> {
                type = "GET"
            }
            "POST" -> {
                type = "POST"
            }
            "PUT" -> {
                type = "PUT"
            }
            "DELETE" -> {
                type = "DELETE"
            }
        }
        val responseBody = response.body!!
        val source = responseBody.source()
        // Requesting Long.MAX_VALUE makes the source buffer the whole body, so it can be logged
        // here while the caller still receives it.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()
        val currFormatDate = DateUtil.getCurrFormatDate("yyyy-MM-dd HH:mm:ss")
        // the authorization token is masked before the headers are logged
        val requestHeaders = response.request.headers.newBuilder().apply {
            if (get("Authorization") != null) set("Authorization", "***")
        }.build()
        // The buffer is cloned before it is read, so logging does not consume the bytes the caller
        // will later read from the response.
        logger.log(("--------------------\n【$currFormatDate】--------------------begin--------------------\n" +
                "$type" + "\nnetwork code->${response.code}\nurl->${response.request.url}\ntime->${tookMs}\nrequest headers->\n${requestHeaders}" +
                "request body length->${response.request.body?.contentLength() ?: 0}\nresponse body->${buffer.clone().readString(UTF8)}\n--------------------end--------------------").trimIndent())
        return response
    }

    companion object {
        private const val TAG = "MyHttpLogInterceptor"
        private val UTF8 = Charset.forName("UTF-8")

        /**
         * Writes the body into an in-memory buffer and reads it back as UTF-8. A null body gives
         * defValue or an empty string, and an IOException gives defValue or a fixed fallback text.
         */
        fun bodyToString(request: RequestBody?, defValue: String? = null): String {
            try {
                if (request == null) return defValue ?: ""
                val buffer = Buffer()
                request.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: IOException) {
                return defValue ?: "did not work"
            }
        }
    }

}
