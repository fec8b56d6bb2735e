package com.dormerio.lib_common.model

import com.dormerio.lib_room.table.BloodORecordTable
import java.io.Serializable

/**
 * A page of the user's blood-oxygen measurements (GET user-blood-oxygens), and the records shown
 * from the phone's own store.
 */
data class BloodOxygenRecord(
    var list: MutableList<OxygenRecord>? = null,
    var total: Int? = null
) : Serializable {

    /** One measurement: its average SpO2 over start_time..end_time (seconds), by the product model/mac. */
    data class OxygenRecord(
        var id: Int = 0,
        var average_spo2: Int = 0,
        var start_time: Long = 0,
        var end_time: Long = 0,
        var model: String = "",
        var mac: String = ""
    ) : Serializable {
        /** The phone's row for this server record (its id kept, so a later copy updates it). */
        fun trans2Table() = BloodORecordTable(average_spo2, start_time, end_time, model, mac, firmware_version = "", id = id)
    }
}
