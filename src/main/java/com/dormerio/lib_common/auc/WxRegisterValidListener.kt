/*
 * Acts as the second step of WeChat registration. The SMS-validation result arrives here; a
 * failure is forwarded to OnWXRegisterListener unchanged. A success adds openid, type, appId and
 * source to the caller's info map, posts it as JSON to URL.REGISTER_WX, and lets
 * WxRegisterCallback report the outcome.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnWXRegisterListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 短信验证结果
 */
class WxRegisterValidListener(private val onWXRegisterListener: OnWXRegisterListener,
                              private val info : HashMap<String,Any>,
                              private val openid: String) : ValidSMSListener {

    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if(!isSuccess) onWXRegisterListener.onRegister(false,resultCode,null,msg)
        else{
            // These writes change the caller's map and overwrite any existing entries under the
            // same keys.
            info["openid"] = openid
            info["type"] = "wx_app"
            // appId is read from AUCContent.wxAppKey when the SMS check succeeds, so that value
            // must be set beforehand.
            info["appId"] = AUCContent.wxAppKey
            info["source"] = "android"
            val requestBody = Gson().toJson(info).toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder().url(URL.REGISTER_WX).post(requestBody).build()
            // If AUCManagerImpl.okHttpClient is null, no request is sent and onRegister is never
            // called.
            AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(WxRegisterCallback(onWXRegisterListener))
        }
    }

}

// AUCManagerImpl names it so
typealias WxRegisterValidSMSListener = WxRegisterValidListener
