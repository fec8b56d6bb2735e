/*
 * Lazily builds one GoogleApi implementation from HttpClient.googleRetrofit on first use.
 */
package com.dormerio.lib_common.http

val googleApi: GoogleApi by lazy {
    HttpClient.googleRetrofit.create(GoogleApi::class.java)
}
