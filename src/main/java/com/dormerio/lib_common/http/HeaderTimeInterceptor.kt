/*
 * OkHttp interceptor that adds three things to each request: the stored update time for its path
 * and current country, an OS marker, and an LLM-Authorization token when one is saved in
 * preferences.
 */
package com.dormerio.lib_common.http

import android.text.TextUtils
import android.util.Log
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_room.dao.AppDatabase
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class HeaderTimeInterceptor : Interceptor {
    private val TAG: String = "HeaderTimeInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url: URL = request.url.toUrl()
        // The URI syntax error is rethrown as IOException, the exception type intercept declares.
        val uri: URI = try {
            url.toURI()
        } catch (e: URISyntaxException) {
            throw IOException(e)
        }
        val pathOfUrl = uri.toString().substringBefore("?")

        // The database query runs on the calling OkHttp thread and takes the last row's time. It
        // falls back to "-1" when no row matches.
        val lastUpdateTime = (AppDatabase.getInstance().updateTimeDao.getUpdateTime(pathOfUrl, BaseData.countryName)
                .lastOrNull()?.time ?: "-1")

        Log.v(TAG, "intercept time=${lastUpdateTime},countryName=${BaseData.countryName},pathOfUrl=${pathOfUrl}");
        val newRequestBuilder = request.newBuilder()
        val llmApaToken = SpManager.getString("LLM-Authorization", "")
        // header replaces any existing value, and an empty token adds nothing.
        if (TextUtils.isEmpty(llmApaToken).not()) {
            newRequestBuilder.header("LLM-Authorization", llmApaToken)
        }
        // addHeader appends, so a request that already has UpdateTime or OS ends up with two
        // values.
        val response = chain.proceed(
            newRequestBuilder
                .addHeader("UpdateTime", lastUpdateTime)
                .addHeader("OS", "1")
                .url(uri.toString())
                .build()
        )

        return response
    }
}
