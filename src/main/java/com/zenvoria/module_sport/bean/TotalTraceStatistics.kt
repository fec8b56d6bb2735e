/*
 * Holds step, calorie, duration and distance totals as Longs plus an Int date_count. All five are
 * immutable and are compared by value, and every field appears in the hand-written text form.
 */
package com.zenvoria.module_sport.bean

data class TotalTraceStatistics(
    val total_step_count: Long,
    val total_calorie_count: Long,
    val total_duration: Long,
    val total_distance: Long,
    val date_count: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalTraceStatistics) return false

        if (total_step_count != other.total_step_count) return false
        if (total_calorie_count != other.total_calorie_count) return false
        if (total_duration != other.total_duration) return false
        if (total_distance != other.total_distance) return false
        if (date_count != other.date_count) return false

        return true
    }

    /**
     * Folds the four Long hashes and then date_count in declaration order with multiplier 31, so
     * swapped values usually hash differently: after the first two fields, steps 1 and calories 2
     * give 33, while steps 2 and calories 1 give 63.
     */
    override fun hashCode(): Int {
        var result = total_step_count.hashCode()
        result = 31 * result + total_calorie_count.hashCode()
        result = 31 * result + total_duration.hashCode()
        result = 31 * result + total_distance.hashCode()
        result = 31 * result + date_count
        return result
    }

    override fun toString(): String {
        return "TotalTraceStatistics(total_step_count=$total_step_count, total_calorie_count=$total_calorie_count, total_duration=$total_duration, total_distance=$total_distance, date_count=$date_count)"
    }
}
