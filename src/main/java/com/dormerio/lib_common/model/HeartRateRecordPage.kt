package com.dormerio.lib_common.model

import com.dormerio.lib_room.table.HrRecordTable
import java.io.Serializable

/**
 * A page of the user's heart-rate measurements (GET user-heart-rates), and the records shown from
 * the phone's own store.
 */
data class HeartRateRecordPage(
    var list: MutableList<RateRecord>? = null,
    var total: Int? = null
) : Serializable {

    /** One measurement: its average over start_time..end_time (seconds), by the product model/mac. */
    data class RateRecord(
        var id: Int = 0,
        var average_hr: Int = 0,
        var start_time: Long = 0,
        var end_time: Long = 0,
        var model: String = "",
        var mac: String = ""
    ) : Serializable {
        /** The phone's row for this server record (its id kept, so a later copy updates it). */
        fun trans2Table() = HrRecordTable(average_hr, start_time, end_time, model, mac, firmware_version = "", id = id)
    }
}
