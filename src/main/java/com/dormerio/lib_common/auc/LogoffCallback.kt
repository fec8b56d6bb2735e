/*
 * Reports the outcome of a logoff request to OnLogoffListener as a flag, a result code and a
 * message. No user data is passed on, even though the body is parsed as ResponseBean<UserBean>.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnLogoffListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class LogoffCallback(private val onLogoffListener: OnLogoffListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLogoffListener.onLogoff(isSuccess = false, resultCode = -100, msg = e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read and logged before the status check, so error bodies also appear in the
        // log.
        val body = response.body?.string()
        Log.v("AUCManagerImpl", "logoff_onResponse body:" + body)
        if (response.code != 200) {
            onLogoffListener.onLogoff(
                isSuccess = false,
                resultCode = response.code,
                msg = response.message
            )
        } else {
            // When parsing gives null, the elvis return calls onLogoff and exits in one step.
            // resultCode is then response.code, which is 200 on this branch, so the listener gets
            // a failure with code 200.
            val responseBean: ResponseBean<UserBean> = Gson().fromJsonOrNull<ResponseBean<UserBean>>(
                body,
                object : TypeToken<ResponseBean<UserBean>>() {}.type
            ) ?: return onLogoffListener.onLogoff(isSuccess = false, resultCode = response.code, msg = response.message)
            onLogoffListener.onLogoff(
                isSuccess = responseBean.code == 0,
                resultCode = responseBean.code,
                msg = responseBean.message
            )
        }
    }
}
