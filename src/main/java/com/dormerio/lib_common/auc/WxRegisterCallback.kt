/*
 * Turns the OkHttp outcome of a WeChat registration POST into one OnWXRegisterListener.onRegister
 * call. WxRegisterValidListener enqueues it once SMS validation succeeds.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnWXRegisterListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 注册
 */
class WxRegisterCallback(private val onWXRegisterListener : OnWXRegisterListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onWXRegisterListener.onRegister(false,-100,null,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if(response.code != 200){
            // A non-200 reply is reported with its HTTP status code, no user and the status
            // message.
            onWXRegisterListener.onRegister(false,response.code,null,response.message)
            return
        }
        val json = response.body?.string()
        val bean = Gson().fromJson<ResponseBean<UserBean>>(json,WxRegisterBeanType().type)
        // Success needs server code 0, in which case the parsed UserBean is handed over as data.
        onWXRegisterListener.onRegister(bean?.code==0,bean.code,bean?.data,bean?.message)
    }
}
