/*
 * Holds one search hit, whose address Gson reads from formatted_address.
 */
package com.dormerio.lib_common.model

import com.google.gson.annotations.SerializedName

data class PlaceSearchResult(
        @SerializedName("formatted_address") val formattedAddress: String
) {

}
