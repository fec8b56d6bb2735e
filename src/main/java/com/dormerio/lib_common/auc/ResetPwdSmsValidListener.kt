/*
 * Runs after an SMS verification step and, only when it passed, posts the phone and hashed
 * password to the reset endpoint. A failed check is forwarded to the OnResetPwdListener unchanged;
 * otherwise ResetPwdSmsCallback reports the server's answer.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnResetPwdListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.dormerio.lib_common.auc.util.MD5
import okhttp3.FormBody
import okhttp3.Request

internal class ResetPwdSmsValidListener (
    private val onResetPwdListener: OnResetPwdListener,
    private val phone: String,
    private val password: String
) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onResetPwdListener.onReset(false, resultCode, msg)
        } else {
            val builder = FormBody.Builder()
                .add("phone", phone)
                .add("password", MD5.MD5_32(password))
            Log.i("AUCManagerImpl","RESET_PWD_request phone:" + phone)
            val body = builder.build()
            val request: Request = Request.Builder().url(URL.RESET_PWD).post(body).build()
            val okHttpClient = AUCManagerImpl.okHttpClient
            okHttpClient?.newCall(request)?.enqueue(ResetPwdSmsCallback(onResetPwdListener))
        }
    }
}

// AUCManagerImpl names it so
internal typealias ResetPwdSMSValidSMSListener = ResetPwdSmsValidListener
