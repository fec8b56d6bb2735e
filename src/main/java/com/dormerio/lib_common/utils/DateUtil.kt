package com.dormerio.lib_common.utils

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_resources.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Timestamps and dates as the app's requests and screens show them.
 */
object DateUtil {
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /** The `timestamp` parameter of signed requests: seconds since the epoch. */
    fun generateTimestamp(): String = (System.currentTimeMillis() / 1000).toString()

    /** [timeMillis] in [pattern], in the phone's time zone. */
    fun getFormatDate(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    fun getCurrFormatDate(pattern: String): String = getFormatDate(pattern, System.currentTimeMillis())

    /** [stamp] in milliseconds: the date, with the time of day when [isShowTime]. */
    fun stampToTime(stamp: String, isShowTime: Boolean): String =
        getFormatDate(if (isShowTime) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd", stamp.toLong())

    /** [seconds] since the epoch as a date. */
    fun timeStamp2Date(seconds: String): String = getFormatDate("yyyy-MM-dd", seconds.toLong() * 1000)

    /** "Oct 30" in [locale]. */
    fun convertTimestampToMonthDay(locale: Locale, timeMillis: Long): String =
        SimpleDateFormat("MMM d", locale).format(Date(timeMillis))

    /**
     * How long before [nowTime] [time] was (both in milliseconds): minutes under an hour, hours
     * under a day, days under three months, then the three-month text.
     */
    fun dateDiffStr(time: Long, nowTime: Long): String {
        val diff = (nowTime - time).coerceAtLeast(0)
        return when {
            diff < HOUR -> getResString(R.string.minutes_number, (diff / MINUTE).toInt())
            diff < DAY -> "${diff / HOUR} ${getResString(R.string.hours)}"
            diff < 90 * DAY -> "${diff / DAY} ${getResString(R.string.days)}"
            else -> String.format(getResString(R.string.location_s_month_disconnect), "3")
        }
    }
}
