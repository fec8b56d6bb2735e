/*
 * Request body naming one audio id, which Gson serializes as audioId.
 */
package com.dormerio.lib_common.model

import com.google.gson.annotations.SerializedName

data class RequestResultBody(
    @SerializedName("audioId")
    val audioId: String,
)
