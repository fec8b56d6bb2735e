package com.dormerio.lib_common.http

/**
 * Created once on first access, under lazy's synchronized mode. Later changes to
 * HttpClient.retrofit are not picked up.
 */
val requestApi by lazy {
    HttpClient.retrofit.create(Api::class.java)
}

// Called in the getter form too.
@JvmName("requestApiOf")
fun getRequestApi(): Api = requestApi
