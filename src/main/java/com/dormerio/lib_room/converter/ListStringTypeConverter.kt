/*
 * Room converter that stores a List of String as JSON text, using Gson and ListStringTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

/**
 * revert catches nothing, so malformed text throws out of it. Null text or a null Gson result
 * gives an empty list.
 */
class ListStringTypeConverter {
    /**
     * String 转 List<String>
     */
    @TypeConverter
    fun revert(string: String?): List<String> =
        if (string == null) ArrayList() else Gson().fromJson(
            string,
            ListStringTypeToken().type
        ) ?: ArrayList()

    /**
     * List<String> 转 String
     */
    @TypeConverter
    fun converter(string: List<String>?): String = string?.toJson() ?: ArrayList<String>().toJson()
}
