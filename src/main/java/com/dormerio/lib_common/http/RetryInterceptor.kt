/*
 * Resends a request while its response is outside 2xx, at most maxRetry extra times, so the
 * default of 2 sends a failing call up to three times.
 */
package com.dormerio.lib_common.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    var maxRetry //最大重试次数
        : Int
    var retryNum = 0 //假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

    init {
        maxRetry = 2
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        var retryNum = 0
        response = chain.proceed(request)
        while (!response.isSuccessful && retryNum < maxRetry) {
            retryNum++
            Log.v("OkHttp", "RetryInterceptor_retryNum:$retryNum")
            // Closing frees the failed response's connection before the next attempt.
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
