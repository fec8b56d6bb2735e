/*
 * Holds one sport trace record as mutable fields, each with a default, so a record can be built
 * empty and filled in afterwards. Being Serializable lets the whole record pass through Java
 * serialization. Equality and hashing are written out by hand over all twenty fields. The text
 * form leaves out image_url, step_data and distance_data. Because every field is a var and feeds
 * the hash, changing one while the record is a key in a hash set or map leaves it filed under its
 * old hash.
 */
package com.zenvoria.module_sport.bean

import java.io.Serializable

/**
 * Every field has a default, so SportTraceRecordBean() gives a record of zeros and empty strings;
 * the three pace fields start as 0L.toInt(), which is 0, and both source fields start at 1.
 */
data class SportTraceRecordBean(
    var id: Int = 0, //服务端id
    var trid: Int = 0, //本地数据id
    var type: Int = 0, // 运动类型
    var image: String = "",
    var image_url: String = "",
    var start_time: Long = 0L,
    var end_time: Long = 0L,
    var duration: Int = 0,
    var step_count: Int = 0,
    var distance: Long = 0L, //单位米
    var calorie_count: Long = 0L,
    var average_pace: Int = 0L.toInt(),
    var slowest_pace: Int = 0L.toInt(),
    var fastest_pace: Int = 0L.toInt(),
    var create_time: String = "",
    var step_source: Int = 1,
    var distance_source: Int = 1,
    var active_duration: Long? = 0L,
    var step_data: String = "",
    var distance_data: String = "",
) : Serializable {
    /**
     * Prints seventeen fields in declaration order without image_url, step_data and distance_data,
     * so two records that differ only in those fields print the same text yet compare unequal.
     */
    override fun toString(): String {
        return "SportTraceRecordBean(id=$id,  trid=$trid, type=$type, image='$image', start_time=$start_time, end_time=$end_time, duration=$duration, step_count=$step_count, distance=$distance, calorie_count=$calorie_count, average_pace=$average_pace, slowest_pace=$slowest_pace, fastest_pace=$fastest_pace, create_time='$create_time', step_source=$step_source, distance_source=$distance_source, active_duration=$active_duration)"
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference; a
     * null active_duration equals only another null, never 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportTraceRecordBean) return false

        if (id != other.id) return false
        if (trid != other.trid) return false
        if (type != other.type) return false
        if (image != other.image) return false
        if (image_url != other.image_url) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (duration != other.duration) return false
        if (step_count != other.step_count) return false
        if (distance != other.distance) return false
        if (calorie_count != other.calorie_count) return false
        if (average_pace != other.average_pace) return false
        if (slowest_pace != other.slowest_pace) return false
        if (fastest_pace != other.fastest_pace) return false
        if (create_time != other.create_time) return false
        if (step_source != other.step_source) return false
        if (distance_source != other.distance_source) return false
        if (active_duration != other.active_duration) return false
        if (step_data != other.step_data) return false
        if (distance_data != other.distance_data) return false

        return true
    }

    /**
     * Folds each field into a running value multiplied by 31, wrapping on Int overflow; Int fields
     * are added directly and Long fields through their hashCode, which xors the high and low 32
     * bits, so 5000000000 gives 1 xor 705032704 = 705032705.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + trid
        result = 31 * result + type
        result = 31 * result + image.hashCode()
        result = 31 * result + image_url.hashCode()
        result = 31 * result + start_time.hashCode()
        result = 31 * result + end_time.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + step_count
        result = 31 * result + distance.hashCode()
        result = 31 * result + calorie_count.hashCode()
        result = 31 * result + average_pace
        result = 31 * result + slowest_pace
        result = 31 * result + fastest_pace
        result = 31 * result + create_time.hashCode()
        result = 31 * result + step_source
        result = 31 * result + distance_source
        // A null active_duration hashes as 0, the same as 0L, so those two records share a hash
        // while equals still tells them apart.
        result = 31 * result + (active_duration?.hashCode() ?: 0)
        result = 31 * result + step_data.hashCode()
        result = 31 * result + distance_data.hashCode()
        return result
    }
}
