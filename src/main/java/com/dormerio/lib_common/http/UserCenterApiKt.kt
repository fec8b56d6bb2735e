/*
 * Lazily builds UserCenterApi from HttpClient.userCenterRetrofit on first access.
 */
@file:JvmName("UserCenterApiKt")

package com.dormerio.lib_common.http

val userCenterApi by lazy {
    HttpClient.userCenterRetrofit.create(UserCenterApi::class.java)
}
