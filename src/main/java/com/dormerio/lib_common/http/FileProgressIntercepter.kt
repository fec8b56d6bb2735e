/*
 * Intercepts OkHttp calls and, for paths ending in .wgt or .bin, wraps the response body in
 * ProgressResponseBody so the listener sees download progress; all other calls pass through
 * unchanged.
 */
package com.dormerio.lib_common.http

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

class FileProgressIntercepter(var progressListener: ProgressListener) : Interceptor {

    private val TAG = "FileProgressIntercepter"

    override fun intercept(chain: Interceptor.Chain): Response {
        val path = chain.request().url.toUrl().path
        Log.v(TAG, "intercept urlPath:$path")
        // The path excludes the query string, so "x.bin?v=1" still matches.
        if (!path.endsWith(".wgt") && !path.endsWith(".bin"))
            return chain.proceed(chain.request())

        Log.v(TAG, "intercept urlPath_wgt:$path")
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .body(ProgressResponseBody(response.body, progressListener)).build()
    }

}
