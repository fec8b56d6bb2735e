/*
 * Room converter that stores a FloatArray as a JSON array string and passes null through unchanged
 * in both directions.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * 自定义 Samples 转换器
 */
class SamplesConverter {
    /**
     * Reused by both methods.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromFloatArray(samples: FloatArray?): String? =
        samples?.let { gson.toJson(it) }

    @TypeConverter
    fun toFloatArray(data: String?): FloatArray? =
        data?.let { gson.fromJson(it, FloatArray::class.java) }
}
