/*
 * Maps the outcome of a password change request onto one OnModifyPwdListener.onModify call: I/O
 * failures and non-200 statuses report false, while a 200 reply is parsed as ResponseBean<String>.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnModifyPwdListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ModifyPwdCallback(private val onModifyPwdListener: OnModifyPwdListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onModifyPwdListener.onModify(false, -100, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code != 200) {
            response.close()
            onModifyPwdListener.onModify(false, response.code, response.message)
        } else {
            val gson = Gson()
            val responseBean = gson.fromJson<ResponseBean<String>>(response.body?.string(), ModifyPwdBeanType().type)
            // Only business code 0 counts as success; a 200 reply carrying code 3 reports false, 3
            // and the server's message.
            val isSuccess = responseBean.code == 0
            onModifyPwdListener.onModify(isSuccess, responseBean.code, responseBean.message)
        }
    }
}
