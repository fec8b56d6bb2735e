/*
 * Turns the OkHttp outcome of a third-party registration request into one
 * OnRegisterListener.onRegister call. ThirdRegisterValidListener enqueues it after mail validation
 * succeeds.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 第三方平台注册
 */
class ThirdRegisterCallback(private val onRegisterListener : OnRegisterListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Transport failures have no HTTP status, so -100 is passed as the result code with the
        // exception message.
        onRegisterListener.onRegister(false,-100,null,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if(response.code != 200){
            response.close()
            onRegisterListener.onRegister(false,response.code,null,response.message)
            return
        }
        val json = response.body?.string()
        // The anonymous TypeToken subclass keeps the generic ResponseBean<UserBean> type at
        // runtime for Gson.
        val bean = Gson().fromJsonOrNull<ResponseBean<UserBean>>(json,object : TypeToken<ResponseBean<UserBean>>() {}.type)
        // A body {"code":0,...} yields onRegister(true, 0, data, message); code 5 yields false
        // with 5; a null bean yields false with 200.
        onRegisterListener.onRegister(bean?.code==0,bean?.code ?: response.code,bean?.data,bean?.message)
    }
}
