/*
 * Runs after a mail verification step and, only when it passed, posts the mail password reset form
 * through the shared OkHttp client. A failed check goes straight to the OnResetPwdListener with
 * its code and message; otherwise ResetMailPasswordCallback delivers the later result.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnResetPwdListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.util.MD5
import okhttp3.FormBody
import okhttp3.Request

internal class ResetMailPasswordValidListener (
    private val onResetPwdListener: OnResetPwdListener,
    private val mail: String,
    private val password: String
) : ValidMailListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onResetPwdListener.onReset(false, resultCode, msg)
        } else {
            val builder = FormBody.Builder()
                .add("mail", mail)
                .add("password", MD5.MD5_32(password))
                .add("business", AUCContent.business)
            val body = builder.build()
            val request: Request = Request.Builder().url(URL.RESET_MAIL_PWS).post(body).build()
            val okHttpClient = AUCManagerImpl.okHttpClient
            // With no client set, nothing is sent and the listener is never called.
            okHttpClient?.newCall(request)?.enqueue(ResetMailPasswordCallback(onResetPwdListener))
        }
    }
}

// AUCManagerImpl names it so
internal typealias ResetMailPasswordValidMailListener = ResetMailPasswordValidListener
