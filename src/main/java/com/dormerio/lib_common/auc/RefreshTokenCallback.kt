/*
 * Turns the OkHttp reply to a token refresh into one OnRefreshTokenListener call. A transport
 * error reuses the user held by AUCManagerImpl, and a non-200 status or unparsable body reports
 * failure with no user. Otherwise the server's code decides, with 0 meaning success and the parsed
 * UserBean passed on.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnRefreshTokenListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class RefreshTokenCallback (private val onRefreshTokenListener: OnRefreshTokenListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val userBean = AUCManagerImpl.getThis().userBean
        // Success here only means a user is still cached, so callers keep the current session;
        // -100 stands for having no HTTP status.
        onRefreshTokenListener.onRefresh(userBean != null, -100, userBean, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The body is read once, before the status check, because OkHttp allows string() only
        // once; the same text serves the log and the parse.
        val body = response.body?.string()
        Log.w("AUCManagerImpl", "refreshToken_onResponse body:$body")
        val code = response.code
        if (code != 200) {
            onRefreshTokenListener.onRefresh(false, response.code, null, response.message)
            return
        }
        val responseBeanTypeToken: TypeToken<*> = RefreshTokenResponseType()
        val responseBean = Gson().fromJsonOrNull<ResponseBean<UserBean>>(body, responseBeanTypeToken.type)
        if (responseBean == null) {
            onRefreshTokenListener.onRefresh(false, code, null, response.message)
            return
        }
        onRefreshTokenListener.onRefresh(responseBean.code == 0, responseBean.code, responseBean.data, responseBean.message)
    }
}
