/*
 * Turns the OkHttp outcome of a Google-login request into exactly one OnLoginListener.onLogin call
 * carrying a success flag, result code, UserBean and message. Transport errors, non-200 replies
 * and parsed bodies each map to their own argument set.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 谷歌登录
 */
class GoogleLoginCallback(private val onLoginListener: OnLoginListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false,-100,null,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // Non-200 replies are closed unread and reported with the HTTP status, e.g. a 500 gives
        // onLogin(false, 500, null, message).
        if(response.code != 200){
            response.close()
            onLoginListener.onLogin(false,response.code,null,response.message)
            return
        }
        val json = response.body?.string()
        val bean = Gson().fromJsonOrNull<ResponseBean<UserBean>>(json,GoogleLoginBeanType().type)
        // Success needs server code 0; if bean is null the flag is false and the code falls back
        // to the HTTP 200.
        onLoginListener.onLogin(bean?.code==0,bean?.code ?: response.code,bean?.data,bean?.message)
    }
}

// AUCManagerImpl names it so
typealias UserThirdGoogleCallback = GoogleLoginCallback
