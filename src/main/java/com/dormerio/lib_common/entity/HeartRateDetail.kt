/*
 * Holds one heart-rate record as mutable nullable fields, with nested classes for comparison
 * figures and for per-sample readings of each ear. Every class implements Serializable, so a whole
 * record, including its nested objects, can go through Java serialization.
 */
package com.dormerio.lib_common.entity

import java.io.Serializable

class HeartRateDetail: Serializable {
    var model: String? = null
    var mac: String? = null
    var id: Int? = null
    var os: Int? = null
    var app_version: String? = null
    var firmware_version: String? = null
    var user_id: Int? = null
    var start_time: Long? = null
    var end_time: Long? = null
    var distance: Long? = null
    var type: Int? = null
    var average_hr: Int? = null
    var compare_info: CompareInfo? = null
    var trace_id: Int? = null
    /**
     * Each element is one sample carrying a reading per ear; the list object stored here must
     * itself be serializable for the record to serialize.
     */
    var hr_data_decode: List<HeartRate>? = null

    class CompareInfo: Serializable {
        var compare_last: Float? = null
        var compare_average: Float? = null
        var compare_same_period: Float? = null
    }

    class HeartRate: Serializable {
        var right_ear: Ear? = null
        var index: Int? = null
        var left_ear: Ear? = null
        var temp: Long? = null
    }

    /**
     * Like the other nested classes, this one implements Serializable.
     */
    class Ear: Serializable {
        var hri: Int? = null
        var state: Int? = null
        var hr: Int? = null
        var stress: Int? = null
    }
}
