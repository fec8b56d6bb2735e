/*
 * Rebuilds each outgoing OkHttp request with the stored authorization token, an Accept-Language
 * tag picked from the app language, and a fixed source header, then passes it down the chain. The
 * token comes from AUCContent.authorization, which ResponseInterceptor updates from response
 * headers, so a token returned by one call is sent with the next.
 */
package com.dormerio.lib_common.auc.interceptor

import android.os.Build
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.auc.content.AUCContent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        requestBuilder.method(request.method, request.body)
        val headers = request.headers
        for (name in headers.names()) {
            headers[name]?.let { value ->
                requestBuilder.header(name, value)
            }
        }
        // The header is added only when a token is stored; header() replaces any value the caller
        // set under the same name.
        AUCContent.authorization?.let { token ->
            requestBuilder.header(AUCContent.AUTHORIZATION_NAME, token)
        }
        requestBuilder.addHeader(
            "Accept-Language",
            if (LanguageUtil.isZh()) {
                "zh-Hans-CN"
            } else {
                "en-CN"
            }
        )

        requestBuilder.addHeader("source", "android")
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Starts from the same zh-Hans-CN/en-CN tag, then swaps in the bare language code of the first
     * configured locale (for example en) when that code is non-empty. intercept does not call this
     * method.
     */
    fun getCurrentSystemLanguage(): String {
        var systemLanguage = if (LanguageUtil.isZh()) {
            "zh-Hans-CN"
        } else {
            "en-CN"
        }
        // Any exception here, such as a null locale hitting !!, leaves the fallback tag in place.
        try {
            val currentLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上
                appContext.resources.configuration.locales[0]!!
            } else {
                //7.0以下
                appContext.resources.configuration.locale!!
            }
            currentLocale.language!!.let {
                if (it.isNotEmpty()) {
                    systemLanguage = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemLanguage
    }

}
