/*
 * Exposes one SportApi implementation, created lazily from HttpClient.retrofit.
 */
@file:JvmName("SportApiKt")

package com.zenvoria.module_sport.repository

import com.dormerio.lib_common.http.HttpClient

val requestSportApi: SportApi by lazy {
    HttpClient.retrofit.create(SportApi::class.java)
}
