/*
 * Reads the token from AUTHORIZATION_NAME, or from AUTHORIZATION_NAME2 if the first is absent or
 * empty, and stores it in AUCContent.authorization for RequestInterceptor.
 */
package com.dormerio.lib_common.auc.interceptor

import android.text.TextUtils
import com.dormerio.lib_common.auc.content.AUCContent
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var authorization = response.header(AUCContent.AUTHORIZATION_NAME)
        if (authorization.isNullOrEmpty()) {
            authorization = response.header(AUCContent.AUTHORIZATION_NAME2)
        }
        // A missing or empty token keeps the stored one.
        if (!TextUtils.isEmpty(authorization)) {
            AUCContent.authorization = authorization?:""
        }
        return response
    }
}
