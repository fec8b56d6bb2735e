/*
 * Holds a place search reply, with Gson reading the named JSON keys.
 */
package com.dormerio.lib_common.model

import com.google.gson.annotations.SerializedName

data class PlaceSearchBean(
        @SerializedName("results") val results: List<PlaceSearchResult>,
        @SerializedName("status") val status: String
){
}
