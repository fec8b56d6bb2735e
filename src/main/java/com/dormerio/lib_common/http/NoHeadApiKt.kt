/*
 * Creates NoHeadApi once, lazily, from HttpClient.noAddHeadRetrofit on first access.
 */
@file:JvmName("NoHeadApiKt")

package com.dormerio.lib_common.http

val requestNoAddHeadApi by lazy {
    HttpClient.noAddHeadRetrofit.create(NoHeadApi::class.java)
}
