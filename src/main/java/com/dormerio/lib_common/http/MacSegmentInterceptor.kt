/*
 * Inspects each response after the call returns and stores two header values for later use. A
 * non-empty MAC-segment header goes to BaseData.dormerioMacSegment, and a non-empty
 * LLM-Authorization token is saved through SpManager. The response is returned unchanged.
 */
package com.dormerio.lib_common.http

import android.text.TextUtils
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.utils.EDLog
import okhttp3.Interceptor
import okhttp3.Response

class MacSegmentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val macSegment = response.header("dormerio-mac")
        if (!macSegment.isNullOrEmpty()) {
            EDLog.w("-bugly-------> isDormerioProduct 00:$macSegment")
            BaseData.dormerioMacSegment = macSegment
        }

        val auth = response.header("LLM-Authorization")
        if (!TextUtils.isEmpty(auth)) {
            EDLog.w("-bugly-------> token信息:auth-***")
            SpManager.putString("LLM-Authorization", auth!!)
        }

        return response
    }
}
