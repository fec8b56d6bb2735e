/*
 * Request body carrying a page number, which Gson serializes under pageNumber.
 */
package com.dormerio.lib_common.model

import com.google.gson.annotations.SerializedName

data class RequestPageBody(
    @SerializedName("pageNumber")
    val pageNumber: Int,
)
