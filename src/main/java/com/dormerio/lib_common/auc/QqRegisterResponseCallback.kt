/*
 * Reads and logs the body of the QQ registration reply, then calls OnQQRegisterListener.onRegister
 * once on each path: -100 on I/O failure, the HTTP code on non-200, or the parsed JSON code,
 * UserBean and message on 200.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnQQRegisterListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Handles the response of the QQ register request
internal class QqRegisterResponseCallback(private val onQQRegisterListener: OnQQRegisterListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onQQRegisterListener.onRegister(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        Log.i("AUCManagerImpl", "onQQRegister_onResponse:$body")
        if (response.code != 200) {
            onQQRegisterListener.onRegister(false, response.code, null, response.message)
        } else {
            val gson = Gson()
            val responseBean = gson.fromJsonOrNull<ResponseBean<UserBean>>(body, QqRegisterBeanType().type)
            // A 200 reply for which fromJsonOrNull yields null is reported as a failure with code
            // 200 and the HTTP reason, not the JSON fields.
            if (responseBean == null) {
                onQQRegisterListener.onRegister(false, response.code, null, response.message)
                return
            }
            val isSuccess = responseBean.code == 0
            onQQRegisterListener.onRegister(isSuccess, responseBean.code, responseBean.data, responseBean.message)
        }
    }
}
