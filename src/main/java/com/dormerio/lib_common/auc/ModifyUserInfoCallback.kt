/*
 * Reports the result of a user info update to OnModifyUserInfoListener.onModify as a success flag,
 * a code, the updated UserBean when parsed, and a message. The body is read and logged first, then
 * the HTTP status and the parsed JSON code decide the outcome.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnModifyUserInfoListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ModifyUserInfoCallback(private val onModifyUserInfoListener: OnModifyUserInfoListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onModifyUserInfoListener.onModify(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // Reads the body once up front, which also closes it, so both branches can use it without
        // a separate close.
        val body = response.body?.string()
        Log.i("AUCManagerImpl", "modifyUserInfo_onResponse:$body")
        if (response.code != 200) {
            onModifyUserInfoListener.onModify(false, response.code, null, response.message)
        } else {
            val gson = Gson()
            val responseBean = gson.fromJsonOrNull<ResponseBean<UserBean>>(body, ModifyUserInfoBeanType().type) ?: return onModifyUserInfoListener.onModify(false, response.code, null, response.message)
            val isSuccess = responseBean.code == 0
            onModifyUserInfoListener.onModify(isSuccess, responseBean.code, responseBean.data, responseBean.message)
        }
    }
}
