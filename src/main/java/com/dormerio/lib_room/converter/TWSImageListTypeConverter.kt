/*
 * Room converter that stores an ArrayList of TWSImage as JSON text, using Gson and
 * TWSImageListTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.TWSImage
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class TWSImageListTypeConverter {
    /**
     * String 转 ArrayList<TWSImage>
     */
    @TypeConverter
    fun revert(tWSImage: String?): ArrayList<TWSImage> = if (tWSImage == null) {
        ArrayList()
    } else {
        try {
            // Null text or a parse exception gives an empty list. A null list is written as a
            // serialized empty list, so it reads back empty.
            Gson().fromJson(tWSImage, TWSImageListTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * ArrayList<TWSImage> 转 String
     */
    @TypeConverter
    fun converter(tWSImage: ArrayList<TWSImage>?): String =
        tWSImage?.toJson() ?: ArrayList<TWSImage>().toJson()
}
