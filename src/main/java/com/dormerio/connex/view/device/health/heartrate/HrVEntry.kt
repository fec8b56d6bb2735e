/*
 * Turns one heart-rate or blood-oxygen record, held as untyped oriData and read according to isHr,
 * into a chart point with a period label. The init block takes the record's start_time in seconds
 * and its average value, and sets x to an hour, weekday, day-of-month or month bucket chosen by
 * timeEnum, with y as the average. If oriData is not the record type that isHr selects, both reads
 * give null, so x and y stay 0 and getTimeString returns "". Drawing code stores the on-screen
 * position in pointFPx, and getRange summarises the values across a whole list of entries.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.graphics.PointF
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.utils.HealthTimeEnum
import com.dormerio.lib_resources.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy use only isHr, timeEnum and oriData; x, y and
 * pointFPx are not compared.
 */
data class HrVEntry(
    var isHr: Boolean ,//心率 or spo2
    var timeEnum: HealthTimeEnum = HealthTimeEnum.DAY,
    val oriData:Any
){
    var x = 0
    var y = 0
    var pointFPx = PointF(0f,0f) //画图时的真实位置
    @JvmName("pointFPxOf") fun getPointFPx() = pointFPx
    @JvmName("pointFPxSet") fun setPointFPx(value: PointF) { pointFPx = value }

    /**
     * Initializers and init blocks run in declaration order, so x and y are already 0 when this
     * runs and nothing later overwrites what it computes.
     */
    init {
        getStartTime()?.let {
            transformByTimeSecond(
                it
            );
        };
    }

    private fun transformByTimeSecond( timeSecond:Long) {
        val calendar = Calendar.getInstance()
        // start_time is in seconds and is converted to milliseconds, then read in the device's
        // default time zone.
        calendar.time = Date(timeSecond * 1000)
        when(timeEnum){
            HealthTimeEnum.DAY ->{
                // The hour gives x in the range 0 to 23.
                x = calendar.get(Calendar.HOUR_OF_DAY)
            }
            HealthTimeEnum.WEEK ->{
                // DAY_OF_WEEK counts Sunday as 1, so Sunday becomes 0 and Saturday becomes 6.
                x = calendar.get(Calendar.DAY_OF_WEEK) - 1
            }
            HealthTimeEnum.MONTH ->{
                // The day of the month gives x in the range 1 to 31.
                x = calendar.get(Calendar.DAY_OF_MONTH)
            }
            HealthTimeEnum.YEAR ->{
                // December gives 11.
                x = calendar.get(Calendar.MONTH) //jan is 0
            }else -> {

            }
        }
        // A missing average is plotted as 0.
        y = getRecordValue() ?: 0
    }

    private fun getOriDataAsHr(): HeartRateRecordPage.RateRecord? {
        return oriData as? HeartRateRecordPage.RateRecord
    }

    private fun getOriDataAsBlood(): BloodOxygenRecord.OxygenRecord? {
        return oriData as? BloodOxygenRecord.OxygenRecord
    }

    /**
     * Reads average_hr when isHr is true and average_spo2 otherwise; a record of the other type
     * gives null.
     */
    private  fun getRecordValue() : Int?{
        var res : Int? = null
        if(isHr){
            res = getOriDataAsHr()?.average_hr
        }else{
            res = getOriDataAsBlood()?.average_spo2
        }
        return res
    }
    private  fun getStartTime() : Long?{
        var res : Long? = null
        if(isHr){
            res = getOriDataAsHr()?.start_time
        }else{
            res = getOriDataAsBlood()?.start_time
        }
        return res
    }

    /**
     * Reads only the entries passed in, never this entry's own record. Values [72, 65, 72] give
     * "65-72", [72] gives "72", and an empty list or a list with no values gives emptyString.
     */
    fun getRange(entryList:List<HrVEntry>,emptyString:String = "") : String{
        var res = emptyString
        // toSet removes duplicates before sorting, so first and last are the minimum and maximum.
        val range = entryList.mapNotNull { it.getRecordValue() }.toSet().toList().sorted()
        if(range.isNotEmpty()){
            if(range.size ==1){
                res = range.first().toString()
            }else{
                res = "${range.first()}-${range.last()}"
            }
        }
        return res
    }
    fun getTimeString() : String{
        return getTimeStringFormat(timeEnum, getStartTime())
    }
    private fun getTimeStringFormat(
        timeEnum: HealthTimeEnum,
        timeSecond: Long?
    ): String {
        if(timeSecond == null) return ""
        var res = ""
        // Only the language code is compared, so every Chinese locale, whatever its region, gets
        // the Chinese patterns.
        val language = Locale.getDefault().language
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeSecond * 1000
        when (timeEnum) {
            HealthTimeEnum.DAY -> {
                val hourCurr = calendar.get(Calendar.HOUR_OF_DAY)
                // The hour is not wrapped, so a record starting at hour 23 is labelled "23-24".
                val hourNext = calendar.get(Calendar.HOUR_OF_DAY) + 1

                if (language == Locale.CHINESE.language) {
                    val formattedDate = SimpleDateFormat(
                        "yyyy年MM月d日",
                        Locale.CHINESE
                    ).format(calendar.time)
                    // In Chinese the date comes before the hour span; in other languages the span
                    // comes first, for example "9-10" followed by the date.
                    res = "$formattedDate $hourCurr-$hourNext"
                } else {
                    val formattedDate = SimpleDateFormat(
                        "MMM d, yyyy",
                        Locale.ENGLISH
                    ).format(calendar.time)
                    res = "$hourCurr-$hourNext $formattedDate"
                }
            }

            HealthTimeEnum.WEEK -> {
                if (language == Locale.CHINESE.language) {
                    val formattedStartDate = SimpleDateFormat(
                        "yyyy年MM月d日",
                        Locale.getDefault()
                    ).format(calendar.time)
                    val monthDay = SimpleDateFormat(
                        "d",
                        Locale.getDefault()
                    ).format(calendar.time)
                    val formattedEndDate = SimpleDateFormat(
                        "yyyy年MM月d日",
                        Locale.ENGLISH
                    ).format(calendar.time)
                    val dayOfWeekChinese = isDayOfWeekChinese(calendar.get(Calendar.DAY_OF_WEEK))
                    // The Chinese week label is the date followed by the weekday name taken from
                    // string resources.
                    res = "$formattedEndDate $dayOfWeekChinese"
                } else {
                    val dayOfWeekString = isDayOfWeekEnglish(calendar.get(Calendar.DAY_OF_WEEK))
                    val formattedDate = SimpleDateFormat(
                        "MMM d, yyyy",
                        Locale.ENGLISH
                    ).format(calendar.time)
                    // The English week label is the fixed abbreviation, a comma and the date, for
                    // example "Mon, " followed by the date.
                    res = "$dayOfWeekString, $formattedDate"
                }
            }

            HealthTimeEnum.MONTH -> {
                val formattedDate: String = if (language == Locale.CHINESE.language) {
                    SimpleDateFormat("yyyy年MM月d日", Locale.CHINESE).format(calendar.time)
                } else {
                    SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(calendar.time)
                }
                res = formattedDate
            }

            HealthTimeEnum.YEAR -> {
                val formattedDate: String = if (language == Locale.CHINESE.language) {
                    // The year patterns format with the default locale, so in languages other than
                    // Chinese the MMM month name follows the device language, not English.
                    SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(calendar.time)
                } else {
                    SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(calendar.time)
                }
                res = formattedDate
            }
            else ->{

            }
        }
        return res
    }

    /**
     * Converts a Calendar weekday constant to its string resource; any other value gives "".
     */
    private fun isDayOfWeekChinese(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> getResString(R.string.sunday_key)
            Calendar.MONDAY -> getResString(R.string.monday_key)
            Calendar.TUESDAY -> getResString(R.string.tuesday_key)
            Calendar.WEDNESDAY -> getResString(R.string.wednesday_key)
            Calendar.THURSDAY -> getResString(R.string.thursday_key)
            Calendar.FRIDAY -> getResString(R.string.friday_key)
            Calendar.SATURDAY -> getResString(R.string.saturday_key)
            else -> ""
        }
    }

    /**
     * Returns fixed English abbreviations, so Tuesday is "Tues" and Thursday is "Thur".
     */
    private fun isDayOfWeekEnglish(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> "Sun"
            Calendar.MONDAY -> "Mon"
            Calendar.TUESDAY -> "Tues"
            Calendar.WEDNESDAY -> "Wed"
            Calendar.THURSDAY -> "Thur"
            Calendar.FRIDAY -> "Fri"
            Calendar.SATURDAY -> "Sat"
            else -> ""
        }
    }
}
