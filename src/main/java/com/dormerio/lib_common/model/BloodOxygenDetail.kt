/*
 * Serializable record of one blood-oxygen measurement: device and app details, time span, average
 * SpO2, comparison values and per-sample readings for each ear. Every field is nullable and starts
 * as null, so absent data stays null rather than zero. The nested types are Serializable too,
 * which Java serialization needs before the whole record can be serialized.
 */
package com.dormerio.lib_common.model

import java.io.Serializable

class BloodOxygenDetail : Serializable {
    var id: Int? = null
    var user_id: Int? = null
    var mac: String? = null
    var model: String? = null
    var firmware_version: String? = null
    var app_version: String? = null
    var os: Int? = null
    var trace_id: Int? = null
    var type: Int? = null
    var start_time: Long? = null
    var end_time: Long? = null
    var distance: Long? = null
    var average_spo2: Int? = null
    var compare_info: CompareInfo? = null
    var spo2_data_decode: List<BloodOxygen>? = null

    class CompareInfo : Serializable {
        var compare_last: Float? = null
        var compare_average: Float? = null
        var compare_same_period: Float? = null
    }

    class BloodOxygen : Serializable {
        var index: Int? = null
        var temp: Long? = null
        var left_ear: Ear? = null
        var right_ear: Ear? = null
    }

    class Ear : Serializable {
        var br: Int? = null
        var hr: Int? = null
        var spo2: Int? = null
        var state: Int? = null
    }
}
