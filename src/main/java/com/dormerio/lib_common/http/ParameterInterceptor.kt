/*
 * Rewrites and signs requests whose host contains app.vendor.example, except the version-check
 * path. Matching requests get their scheme, host and port from KeyConstant.URL_ABR. A GET goes out
 * with only the new URL, while a POST with a form body is rebuilt with timestamp and sign fields
 * appended. All other requests, including POSTs without a form body, proceed unchanged with their
 * original URL.
 */
package com.dormerio.lib_common.http

import android.util.Log
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class ParameterInterceptor : Interceptor {
    private val TAG = "ParameterInterceptor"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        val method = request.method
        val host: String = request.url.host
        if (host.contains("app.vendor.example")) {
            val path = request.url.toUrl().path
            if (path.contains("admin-server/version/getNewVersion")) return chain.proceed(request)
            // If URL_ABR does not parse as an HTTP URL, the request is forwarded unchanged.
            val url: HttpUrl? = KeyConstant.URL_ABR.toHttpUrlOrNull()
            if (url != null) {
                // Only the origin changes: path and query are kept, so /a?b=1 on the vendor host
                // becomes /a?b=1 on the URL_ABR host.
                var newUrl = request.url.newBuilder()
                    .scheme(url.scheme)
                    .host(url.host)
                    .port(url.port).build()
                if (method == "GET") {
                    request = builder.url(newUrl).build()
                    return chain.proceed(request)
                } else if (method == "POST") {
                    val body: RequestBody? = request.body
                    val requestBuilder = request.newBuilder()
                    if (body is FormBody) {
                        val formBody: FormBody = body
                        var json = body2Json(formBody)
                        Log.i(TAG, "intercept_json:$json")

                        // LinkedHashMap keeps the form's field order in the map passed to
                        // SignTool.sign.
                        val params: MutableMap<String, String> = LinkedHashMap()
                        val oldFormBodyBuilder = FormBody.Builder()
                        var i = 0
                        val size: Int = formBody.size
                        while (i < size) {
                            params[formBody.name(i)] = formBody.value(i)
                            oldFormBodyBuilder.add(formBody.name(i), formBody.value(i))
                            i++
                        }
                        val timestamp = DateUtil.generateTimestamp()
                        params.put("timestamp", timestamp)
                        // The sign covers the original fields plus the new timestamp and is
                        // computed before sign is added, so a=1&b=2 is sent as
                        // a=1&b=2&timestamp=T&sign=S.
                        val sign = SignTool.sign(params)

                        // 添加签名参数时间戳
                        oldFormBodyBuilder.add("timestamp", params["timestamp"]!!)
                        oldFormBodyBuilder.add("sign", sign)
                        json = body2Json(oldFormBodyBuilder.build())
                        Log.i(TAG, "intercept_newJson:$json")

                        return chain.proceed(requestBuilder.url(newUrl).post(oldFormBodyBuilder.build()).build())
                    }
                }
            }
        }
        return chain.proceed(request)
    }

    /**
     * Builds a JSON string of the form fields, used only for logging; a repeated name keeps its
     * last value.
     */
    private fun body2Json(body: FormBody): String {
        val elements = JsonObject()
        for (i in 0 until body.size) {
            elements.addProperty(body.name(i), body.value(i))
        }
        val parser = JsonParser()
        val json = parser.parse(Gson().toJson(elements))
        return Gson().toJson(json)
    }
}
