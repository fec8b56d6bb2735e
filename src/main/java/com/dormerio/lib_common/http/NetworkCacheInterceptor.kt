package com.dormerio.lib_common.http

import android.util.Log
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.UpdateTimeTable
import okhttp3.Interceptor
import okhttp3.Response

class NetworkCacheInterceptor : Interceptor {

    private val TAG = "NetworkCacheInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {

        val request=chain.request()

        val response=chain.proceed(request).newBuilder().removeHeader("Pragma").build()

        val headers=response.headers

        val urlStr=response.request.url.toUrl().toURI().toString()

        // Dropping the query lets …/list?page=1 and …/list?page=2 share one stored path.
        val pathOfUrl=urlStr.substringBefore("?")

        var updatetime=headers["UpdateTime"]

        if(updatetime==null){
            updatetime=headers["updatetime"]
            if(updatetime==null) {
                return response
            }
        }

        val rowid=AppDatabase.getInstance().updateTimeDao.insertOrUpdate(UpdateTimeTable(time = updatetime, path = pathOfUrl, country = BaseData.getCountryName()))
        Log.v(TAG,"intercept pathOfUrl=$pathOfUrl,time=$updatetime,country=${BaseData.getCountryName()}.rowId=$rowid")
        return response

    }
}
