/*
 * Room converter that stores an ArrayList of SingleEqBean as JSON text, using Gson and
 * SingleEqBeanTypeToken.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.SingleEqBean
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class SingleEqBeanTypeConverter {

    /**
     * String转List<SingleEqBean>
     */
    @TypeConverter
    fun revert(singleEqBean: String?): ArrayList<SingleEqBean> =
        if (singleEqBean == null) ArrayList() else try {
            // Null text or a parse exception gives an empty list. A null list is stored as a
            // serialized empty list, so it reads back empty.
            Gson().fromJson(singleEqBean, SingleEqBeanTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }

    /**
     * List<SingleEqBean>转String
     */
    @TypeConverter
    fun converter(singleEqBean: ArrayList<SingleEqBean>?): String =
        singleEqBean?.toJson() ?: ArrayList<SingleEqBean>().toJson()

}
