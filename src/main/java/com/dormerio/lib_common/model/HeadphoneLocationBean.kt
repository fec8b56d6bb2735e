/*
 * A serializable record of one headphone's last known location, with helpers that turn timestamps
 * into display text from string resources.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_resources.R

import java.io.Serializable
import java.text.ParseException

data class HeadphoneLocationBean(
    var mac: String,
    var model: String,
    var name: String,
    var user_id: Int,
    var longitude: String,
    var latitude: String,
    var address: String,
    var map_type: Int = 5,
    var os: Int = 1,
    var state: Int,
    var create_time: String,
    var create_timestamp: Long,
) : Serializable {

    /**
     * Uses its arguments rather than the bean's own fields. If the elapsed-time text equals the
     * resource string filled with 3, it is returned as is. Otherwise a state of 0 wraps it in the
     * disconnected wording, and any other state uses the connected wording.
     */
    fun getTimeDesc(time: Long, state: Int): String {
        val nowTime = System.currentTimeMillis()
        var desc = DateUtil.dateDiffStr(time, nowTime)
        val oneMonthDisconnect = String.format(getResString(R.string.location_s_month_disconnect), "3")
        if (desc != oneMonthDisconnect) {
            desc = if (state == 0) {
                String.format(getResString(R.string.location_disconnected_before), desc)
            } else {
                String.format(getResString(R.string.location_connected_before), desc)
            }
        }
        return desc
    }

    /**
     * Returns an empty string when formatting throws ParseException.
     */
    fun showRecordDate(time: Long): String {
        try {
            return DateUtil.getFormatDate("yyyy/MM/dd", time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

}
