/*
 * Room converter that stores an ArrayList of FirmwareVersion as JSON text, parsed by Gson through
 * FirmwareVersionListTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.FirmwareVersion
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class FirmwareVersionListTypeConverter {
    /**
     * String 转 ArrayList<FirmwareVersion>
     */
    @TypeConverter
    fun revert(firmwareVersion: String?): ArrayList<FirmwareVersion> = if (firmwareVersion == null) {
        ArrayList()
    } else {
        try {
            // Null text or a parse exception gives an empty list. A null list is written as a
            // serialized empty list, so it reads back empty.
            Gson().fromJson(firmwareVersion, FirmwareVersionListTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * ArrayList<FirmwareVersion> 转 String
     */
    @TypeConverter
    fun converter(firmwareVersion: ArrayList<FirmwareVersion>?): String =
        (firmwareVersion?.toJson() ?: ArrayList<FirmwareVersion>().toJson())
}
