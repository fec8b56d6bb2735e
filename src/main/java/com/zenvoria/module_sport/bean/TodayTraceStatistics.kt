/*
 * Holds a step total and a calorie total as two immutable Longs, with value equality and a
 * hand-written text form.
 */
package com.zenvoria.module_sport.bean

data class TodayTraceStatistics(
    val total_step_count: Long,
    val total_calorie_count: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayTraceStatistics) return false

        if (total_step_count != other.total_step_count) return false
        if (total_calorie_count != other.total_calorie_count) return false

        return true
    }

    /**
     * Gives the step hash times 31 plus the calorie hash; for totals 10 and 3 that is 10*31+3 =
     * 313.
     */
    override fun hashCode(): Int {
        var result = total_step_count.hashCode()
        result = 31 * result + total_calorie_count.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodayTraceStatistics(total_step_count=$total_step_count, total_calorie_count=$total_calorie_count)"
    }
}
