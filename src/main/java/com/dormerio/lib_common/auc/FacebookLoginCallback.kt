/*
 * Turns the OkHttp result of a Facebook login request into one OnLoginListener.onLogin call. An
 * IOException gives -100, a non-200 status gives that status and its reason phrase, and a 200 body
 * is parsed as ResponseBean<UserBean>.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FacebookLoginCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.e("AUCManagerImpl", "facebookLogin_onFailure Exception:" + e.message)
        onLoginListener.onLogin(isSuccess = false, resultCode = -100, info = null, msg = e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body can be read only once, so it is kept here for both the log and the parse.
        val body = response.body?.string()
        Log.v("AUCManagerImpl", "facebookLogin_onResponse body:" + body)
        if (response.code != 200) {
            onLoginListener.onLogin(
                isSuccess = false,
                resultCode = response.code,
                info = null,
                msg = response.message
            )
        } else {
            // Parse errors are caught here and become null, so malformed JSON takes the same
            // failure path as a missing body.
            val responseBean: ResponseBean<UserBean>? = try {
                Gson().fromJson(
                    body,
                    object : TypeToken<ResponseBean<UserBean>>() {}.type
                )
            } catch (e: Exception) {
                Log.e("AUCManagerImpl", "facebookLogin_onResponse Exception:" + e.message)
                null
            }
            if (responseBean == null) {
                onLoginListener.onLogin(isSuccess = false, resultCode = -100, info = null, msg = response.message)
                return
            }
            // Success depends only on the server's code field: code 0 gives isSuccess true, and
            // code 7 gives false with resultCode 7.
            onLoginListener.onLogin(
                isSuccess = responseBean.code == 0,
                resultCode = responseBean.code,
                info = responseBean.data,
                msg = responseBean.message
            )
        }
    }
}
