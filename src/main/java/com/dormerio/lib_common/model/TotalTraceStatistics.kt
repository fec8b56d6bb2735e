/*
 * Holds overall exercise totals plus a day count, and converts the duration to rounded minutes.
 */
package com.dormerio.lib_common.model

import kotlin.math.roundToInt

//运动总数据统计
data class TotalTraceStatistics(
	val total_step_count: Long,
	val total_calorie_count: Long,
	val total_duration: Long,
	val total_distance: Long,
	val date_count: Int /* 连续运动的日子 */
) {
	//拿到运动总时间(分钟)
	fun getTotalSportTimeInMinis(): Int{
		// Float division keeps the fraction, so 150 becomes 2.5 and rounds to 3.
		return (total_duration / 60f).roundToInt()
	}
}
