/*
 * Room converter that stores an ArrayList of Int as JSON text, using Gson and ListIntTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class ListIntTypeConverter {
    /**
     * String 转 List<Int>
     */
    @TypeConverter
    fun revert(string: String?): ArrayList<Int> = if (string == null) {
        ArrayList()
    } else {
        try {
            // Null text or a parse exception yields an empty list, and a null list is written as
            // an empty one.
            Gson().fromJson(string, ListIntTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * List<Int> 转 String
     */
    @TypeConverter
    fun converter(string: ArrayList<Int>?): String = string?.toJson() ?: ArrayList<Int>().toJson()
}
