/*
 * Room converter that stores an ArrayList of OtherImage as JSON text, using Gson and
 * OtherImagesTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.OtherImage
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class OtherImagesTypeConverter {

    /**
     * String 转 ArrayList<OtherImage>，解析失败时返回空列表
     */
    @TypeConverter
    fun revert(otherImage: String?): ArrayList<OtherImage> = if (otherImage == null) {
        ArrayList()
    } else {
        try {
            // Null text also gives an empty list. A null list is written as a serialized empty
            // list, so null never comes back.
            Gson().fromJson(otherImage, OtherImagesTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * ArrayList<OtherImage> 转 String
     */
    @TypeConverter
    fun converter(otherImage: ArrayList<OtherImage>?): String = otherImage?.toJson() ?: ArrayList<OtherImage>().toJson()
}
