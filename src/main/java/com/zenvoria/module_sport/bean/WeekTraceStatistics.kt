/*
 * One day's trace count with date labels; hasData means count above zero.
 */
package com.zenvoria.module_sport.bean

data class WeekTraceStatistics(
    val date: String,
    val date_w: String,
    val count: Int
){
    val hasData: Boolean
        get() = count > 0
}
