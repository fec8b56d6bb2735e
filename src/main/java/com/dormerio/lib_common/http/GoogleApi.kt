/*
 * Retrofit interface for three GET endpoints: geocoding by coordinates, place details and text
 * place search. Each sends the key as a query parameter and returns a Call that has not yet run,
 * resolved against the creating Retrofit's base URL.
 */
package com.dormerio.lib_common.http

import com.dormerio.lib_common.model.PlaceDetailBean
import com.dormerio.lib_common.model.PlaceSearchBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleApi {
    @GET("geocode/json")
    fun geo(
        @Query("latlng") location: String,
        @Query("key") apiKey: String,
    ): Call<PlaceSearchBean?>?

    @GET("place/details/json")
    fun getPlaceDetails(
        @Query("location") location: String,
        @Query("key") apiKey: String,
    ): Call<PlaceDetailBean?>?

    @GET("place/textsearch/json")
    fun searchPlaceDetails(
        @Query("query") location: String,
        @Query("key") apiKey: String,
    ): Call<PlaceSearchBean?>?
}
