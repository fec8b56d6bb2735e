/*
 * Delivers the result of a user-info request to OnGetUserInfoListener. An IOException gives -100,
 * any non-200 reply gives the HTTP status, and otherwise the code, UserBean data and message of
 * the parsed ResponseBean are passed on.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnGetUserInfoListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class GetUserInfoCallback(private val onGetUserInfoListener: OnGetUserInfoListener) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        onGetUserInfoListener.onGetUserInfo(
            isSuccess = false,
            resultCode = -100,
            userInfo = null,
            msg = e.message
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read before the status check, so it is logged on every response, including
        // error statuses.
        val body = response.body?.string()
        Log.v("AUCManagerImpl", "getUserInfo body:" + body)
        if (response.code != 200) {
            onGetUserInfoListener.onGetUserInfo(
                isSuccess = false,
                resultCode = response.code,
                userInfo = null,
                msg = response.message
            )
        } else {
            // A null result here, whatever its cause, is reported below rather than dereferenced.
            val responseBean: ResponseBean<UserBean>? = Gson().fromJsonOrNull(
                body,
                object : TypeToken<ResponseBean<UserBean>>() {}.type
            )
            // Unlike the login callbacks, this path sends a fixed message instead of the HTTP
            // reason phrase, together with the local -100 code.
            if (responseBean == null) {
                onGetUserInfoListener.onGetUserInfo(
                    isSuccess = false,
                    resultCode = -100,
                    userInfo = null,
                    msg = "invalid response body"
                )
                return
            }
            // isSuccess is true only when the server code is 0. Code 3, for example, gives false
            // with resultCode 3 and whatever data the bean holds.
            onGetUserInfoListener.onGetUserInfo(
                isSuccess = responseBean.code == 0,
                resultCode = responseBean.code,
                userInfo = responseBean.data,
                msg = responseBean.message
            )
        }
    }
}
