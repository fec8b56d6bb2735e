/*
 * Converts an OkHttp reply into one OnLoginListener.onLogin call. It handles non-200 statuses
 * before touching the body, then reads success from the code of the parsed ResponseBean<UserBean>.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class LoginMaliCodeCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is never read on this path, so the response is closed explicitly to release the
        // connection.
        if (response.code != 200) {
            onLoginListener.onLogin(false, response.code, null, response.message)
            response.close()
            return
        }
        // string() consumes and closes the body, so no separate close is needed after this point.
        val body: String? = response.body?.string()
        val responseBean: ResponseBean<UserBean>? = Gson().fromJsonOrNull<ResponseBean<UserBean>>(
            body,
            object : TypeToken<ResponseBean<UserBean>>() {}.type
        )
        if (responseBean == null) {
            // -100 with the HTTP reason phrase marks a 200 reply whose body gave no bean.
            onLoginListener.onLogin(false, -100, null, response.message)
            return
        }
        onLoginListener.onLogin(
            isSuccess = responseBean.code == 0,
            resultCode = responseBean.code,
            info = responseBean.data,
            msg = responseBean.message
        )
    }

}
