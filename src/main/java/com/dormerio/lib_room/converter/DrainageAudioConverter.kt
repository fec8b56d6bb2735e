/*
 * Room converter that stores a DrainageAudio as JSON text. A null object is written as an empty
 * string, and null or empty text reads back as null, so null survives the round trip.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.DrainageAudio
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class DrainageAudioConverter {

    /**
     * String转DrainageAudio
     */
    @TypeConverter
    fun revert(drainageAudioJson: String?): DrainageAudio? =
        if (drainageAudioJson.isNullOrEmpty()) null
        else Gson().fromJson(drainageAudioJson, DrainageAudio::class.java)

    /**
     * DrainageAudio转String
     */
    @TypeConverter
    fun converter(drainageAudio: DrainageAudio?): String = drainageAudio?.toJson() ?: ""

}
