/*
 * Groups today's and total trace statistics with a list of weekly trace statistics.
 */
package com.zenvoria.module_sport.bean

data class SportStatisticsBean(
    val today_trace_statistics: TodayTraceStatistics,
    val total_trace_statistics: TotalTraceStatistics,
    val week_trace_statistics: List<WeekTraceStatistics>
)
