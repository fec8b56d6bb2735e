package com.dormerio.lib_room.table

import com.google.gson.Gson
import java.io.Serializable

/**
 * Drainage test media of a product, stored as one JSON text column of ProductTable through
 * DrainageAudioConverter. Either URL may be missing from the server reply and then reads as null.
 */
data class DrainageAudio(
    val audio_url: String? = null,
    val image_url: String? = null,
) : Serializable {

    fun toJson(): String = Gson().toJson(this)
}
