/*
 * Turns the OkHttp outcome of a WeChat-login request into one OnWxLoginListener.onLogin call with
 * a success flag, result code, UserInfoBean and message.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnWxLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserInfoBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 微信登录
 */
class WxLoginCallback(private val onWxLoginListener: OnWxLoginListener) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        onWxLoginListener.onLogin(false,-100,null,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read before the status check so every reply, non-200 included, is logged; an
        // OkHttp body can be read only once, so this string is reused for parsing.
        val body = response.body?.string()
        Log.v("AUCManagerImpl","wxLogin_onResponse body:$body")
        if(response.code != 200){
            onWxLoginListener.onLogin(false,response.code,null,response.message)
            return
        }
        val bean = Gson().fromJson<ResponseBean<UserInfoBean>>(body,WxLoginBeanType().type)
        // A body {"code":0,...} gives onLogin(true, 0, data, message); any other code gives false
        // with that code.
        onWxLoginListener.onLogin(bean?.code==0,bean.code,bean?.data,bean?.message)
    }
}
