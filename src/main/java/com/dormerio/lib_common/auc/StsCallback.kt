/*
 * Turns the reply of the STS request into one OnSTSListener call. A transport error gives -100,
 * and a non-200 status or an unparsable body gives the HTTP status, with no STSBean in any of
 * these cases. Otherwise the server's code decides, 0 meaning success, and the parsed STSBean is
 * passed on.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnSTSListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.STSBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StsCallback(private val onSTSListener: OnSTSListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onSTSListener.onSts(false, -100, null, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (code != 200) {
            onSTSListener.onSts(false, response.code, null, response.message)
            return
        }
        val body = response.body?.string()
        val responseBeanTypeToken: TypeToken<*> = StsResponseType()
        val responseBean: ResponseBean<STSBean>? = Gson().fromJsonOrNull<ResponseBean<STSBean>>(body, responseBeanTypeToken.type)
        if (responseBean == null) {
            onSTSListener.onSts(false, code, null, response.message)
            return
        }
        // Each field is read with ?. so a reply without data still logs, showing null for every
        // value.
        var data = "--------> sts 11 accessKeyId:"+responseBean.data?.accessKeyId+" bucket:"+responseBean.data?.bucket+" endpoint:"+responseBean.data?.endpoint+" expiration:"+responseBean.data?.expiration+" baseUrl:"+responseBean.data?.baseUrl
        Log.d("",data)
        onSTSListener.onSts(responseBean.code == 0, responseBean.code, responseBean.data, responseBean.message)
    }
}
