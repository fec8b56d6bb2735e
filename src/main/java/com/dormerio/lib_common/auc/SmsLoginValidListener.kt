/*
 * Runs after an SMS code check and, only when it passed, posts the SMS login form;
 * SmsLoginCallback then reports the server's answer to the OnLoginListener. A failed check is
 * reported at once with no user.
 */
package com.dormerio.lib_common.auc

import android.text.TextUtils
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import okhttp3.FormBody
import okhttp3.Request

class SmsLoginValidListener (
    private val onLoginListener: OnLoginListener,
    private val phone: String,
    private val inviteCode: String?
) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onLoginListener.onLogin(false, resultCode, null, msg)
        } else {
            val builder = FormBody.Builder()
                    .add("phone", phone)
                    .add("source", "android")
            // TextUtils.isEmpty is true for null and for "", so an invite code is sent only when
            // one was given and the !! cannot throw.
            if (!TextUtils.isEmpty(inviteCode)) {
                builder.add("inviteCode", inviteCode!!)
            }
            val body = builder.build()
            val request: Request = Request.Builder().url(URL.LOGIN_SMS).post(body).build()
            val okHttpClient = AUCManagerImpl.okHttpClient
            okHttpClient?.newCall(request)?.enqueue(SmsLoginCallback(onLoginListener))
        }
    }
}

// AUCManagerImpl names it so
typealias SmsLoginValidSMSListener = SmsLoginValidListener
