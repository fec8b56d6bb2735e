/*
 * Continues password registration after SMS validation: a failure goes straight to
 * OnRegisterListener, while success adds phone, MD5 password and source to the caller's info map,
 * posts it as JSON to URL.REGISTER_PWD, and lets PwdRegisterResponseCallback report the reply.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.dormerio.lib_common.auc.util.MD5
import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

internal class PwdRegisterValidListener(private val onRegisterListener: OnRegisterListener, private val info: HashMap<String, Any>, private val phone: String, private val password: String) : ValidSMSListener {

    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onRegisterListener.onRegister(false, resultCode, null, msg)
        } else {
            // Mutates the caller's map, overwriting any entries already under these keys.
            info["phone"] = phone
            info["password"] = MD5.MD5_32(password)
            info["source"] = "android"
            val mediaType = "application/json".toMediaTypeOrNull()
            val json = Gson().toJson(info)
            val requestBody = RequestBody.create(mediaType, json)
            //请求，响应处理
            Log.i("AUCManagerImpl", "pwdRegister_request params:${info.filterKeys { it != "password" }},url:${URL.REGISTER_PWD}")
            val request = Request.Builder().url(URL.REGISTER_PWD).post(requestBody).build()
            // With a null okHttpClient nothing is sent and the listener is never called.
            AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(PwdRegisterResponseCallback(onRegisterListener))
        }
    }
}

// AUCManagerImpl names it so
internal typealias PwdRegisterValidSMSListener = PwdRegisterValidListener
