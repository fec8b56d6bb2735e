/*
 * Turns a logout reply into one OnLogoutListener.onLogout call carrying a success flag, a result
 * code and either the server message or the HTTP message.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLogoutListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class LogoutCallback(private val onLogoutListener: OnLogoutListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLogoutListener.onLogout(isSuccess = false, resultCode = -100, msg = e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // When the status is not 200, the response is closed without its body being read.
        if (response.code != 200) {
            onLogoutListener.onLogout(isSuccess = false, resultCode = response.code, msg = response.message)
            response.close()
            return
        }
        val body: String? = response.body?.string()
        // A null parse ends here with isSuccess false and resultCode 200, since only 200 replies
        // reach this line. Otherwise success means the server code is 0.
        val responseBean = Gson().fromJsonOrNull<ResponseBean<UserBean>>(body,
            object : TypeToken<ResponseBean<UserBean>>() {}.type
        ) ?: return onLogoutListener.onLogout(isSuccess = false, resultCode = response.code, msg = response.message)
        onLogoutListener.onLogout(isSuccess = responseBean.code == 0, resultCode = responseBean.code, msg = responseBean.message)
    }
}
