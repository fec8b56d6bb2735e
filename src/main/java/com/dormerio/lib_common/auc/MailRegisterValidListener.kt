/*
 * Runs registration after a mail check. A failed check goes straight to OnRegisterListener. A
 * passed one fills the info map with the mail, an MD5_32 digest of the password, a source tag and
 * the business value, posts the map as JSON to URL.REGISTER_MAIL and reports the parsed reply. The
 * map is written in place, so the caller's HashMap keeps these keys afterwards.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class MailRegisterValidListener(
    private val onRegisterListener: OnRegisterListener,
    private val info: HashMap<String, Any>,
    private val mail: String,
    private val password: String
) : ValidMailListener {
    /**
     * The resultCode and msg of a failed check are forwarded unchanged.
     */
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) onRegisterListener.onRegister(isSuccess = false, resultCode = resultCode, info = null, msg = msg)
        else {
            info["mail"] = mail
            // Only the MD5_32 digest goes into the map; the raw password stays in the field.
            info["password"] = MD5.MD5_32(password)
            info["source"] = "android"
            info["business"] = AUCContent.business
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(info))
            // the password hash is left out of the log
            Log.v("AUCManagerImpl", "registerMail request_params:" + Gson().toJson(info - "password"))
            val request = Request.Builder().url(URL.REGISTER_MAIL).post(body).build()
            // If AUCManagerImpl.okHttpClient is null, the safe calls skip the request and
            // onRegister is not called from here. enqueue is asynchronous, so onValid returns
            // before any reply arrives, and the callbacks below run on an OkHttp thread.
            AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onRegisterListener.onRegister(isSuccess = false, resultCode = -100, info = null, msg = e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()
                    Log.v("AUCManagerImpl", "registerMail onResponse body:" + body)
                    if (response.code != 200) {
                        onRegisterListener.onRegister(isSuccess = false, resultCode = response.code, info = null, msg = response.message)
                    } else {
                        // A null parse gives isSuccess false with resultCode 200. Otherwise
                        // success means the server code is 0, and the UserBean is passed as info.
                        val responseBean: ResponseBean<UserBean> = Gson().fromJsonOrNull<ResponseBean<UserBean>>(body, object : TypeToken<ResponseBean<UserBean>>() {}.type) ?: return onRegisterListener.onRegister(isSuccess = false, resultCode = response.code, info = null, msg = response.message)
                        onRegisterListener.onRegister(isSuccess = responseBean.code == 0, resultCode = responseBean.code, info = responseBean.data, msg = responseBean.message)
                    }
                }
            })
        }
    }
}

// AUCManagerImpl names it so
internal typealias MailRegisterValidMailListener = MailRegisterValidListener
