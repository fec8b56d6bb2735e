/*
 * Retrofit service: one GET fetching any caller-given URL as File.
 */
package com.dormerio.lib_common.http

import io.reactivex.Observable
import java.io.File
import retrofit2.http.GET
import retrofit2.http.Url

interface NoHeadApi {

    @GET()
    fun download(@Url path: String): Observable<File>

}
