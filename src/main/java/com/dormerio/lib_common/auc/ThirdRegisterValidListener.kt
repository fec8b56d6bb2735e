/*
 * Acts as the second step of third-party registration. The mail-validation result arrives here; a
 * failure is passed straight to OnRegisterListener with its code and message. A success completes
 * the caller's info map, posts it as JSON to URL.REGISTER_THIRD, and leaves the final report to
 * ThirdRegisterCallback.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 三方平台提交
 */
class ThirdRegisterValidListener(private val onRegisterListener : OnRegisterListener,
                                 private val info : HashMap<String,Any>,
                                 private val mail:String,
                                 private val targetId: String, private val type: String) : ValidMailListener {

    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if(!isSuccess) onRegisterListener.onRegister(false,resultCode,null,msg)
        else{
            // These writes go into the map the caller passed in, so that map is changed and any
            // existing mail, targetId, source or type entries are overwritten.
            info["mail"] = mail
            info["targetId"] = targetId
            info["source"] = "android"
            info["type"] = type
            val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(),Gson().toJson(info))
            val request = Request.Builder().url(URL.REGISTER_THIRD).post(requestBody).build()
            // The shared client from AUCManagerImpl is used; if it is null, no request is sent and
            // onRegister is never called.
            AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(ThirdRegisterCallback(onRegisterListener))
        }
    }

}

// AUCManagerImpl names it so
typealias ThirdRegisterValidMailListener = ThirdRegisterValidListener
