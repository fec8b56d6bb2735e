/*
 * Second step of QQ registration: SMS validation results arrive in onValid, failures are forwarded
 * to OnQQRegisterListener with their code and message, and successes post the enriched info map as
 * JSON to URL.REGISTER_QQ, with QqRegisterResponseCallback handling the reply.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnQQRegisterListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

// Registers the QQ account once the SMS code has been validated
internal class QqRegisterValidListener(private val onQQRegisterListener: OnQQRegisterListener, private val info: HashMap<String, Any>, private val openid: String) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onQQRegisterListener.onRegister(false, resultCode, null, msg)
        } else {
            // Mutates the caller's map; openid, type, appId and source replace any existing
            // entries with the same keys.
            info["openid"] = openid
            info["type"] = "qq_app"
            info["appId"] = AUCContent.qqAppKey
            info["source"] = "android"
            //请求，响应处理
            val mediaType = "application/json".toMediaTypeOrNull()
            val json = Gson().toJson(info)
            val requestBody = RequestBody.create(mediaType, json)
            // Serialises the map again just for the log line.
            Log.i("AUCManagerImpl", "onQQRegister_request:" + Gson().toJson(info))
            val request = Request.Builder().url(URL.REGISTER_QQ).post(requestBody).build()
            // If okHttpClient is null the request is skipped and no callback follows.
            AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(QqRegisterResponseCallback(onQQRegisterListener))
        }
    }
}

// AUCManagerImpl names it so
internal typealias QqRegisterValidSMSListener = QqRegisterValidListener
