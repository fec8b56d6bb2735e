/*
 * Turns a year and month pair into display strings; only the month fallback reads a string
 * resource through the Context.
 */
package com.zenvoria.module_sport.bean

import android.content.Context
import com.zenvoria.module_sport.R

data class SportTimeBean(
    val year: Int,
    val month: Int
){
    /**
     * Context is not used here; the year is returned as plain decimal digits.
     */
    fun getYear(context: Context): String{
        return "$year"
    }

    fun getMonth(context: Context): String{
        // Months 1 to 12 map to fixed English abbreviations whatever the locale; any other value,
        // such as 0 or 13, becomes the number followed by the common_month string.
        return when(month){
            1 -> "Jan."
            2 -> "Feb."
            3 -> "Mar."
            4 -> "Apr."
            5 -> "May."
            6 -> "Jun."
            7 -> "Jul."
            8 -> "Aug."
            9 -> "Sep."
            10 -> "Oct."
            11 -> "Nov."
            12 -> "Dec."
            else -> "$month${context.getString(R.string.common_month)}"
        }
    }
}
