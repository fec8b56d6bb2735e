/*
 * Carries a decoded trace as read back: the entry's id and user_id, the create and update time
 * strings, and the list of SportPointBean points. Equality, hashing and the text form are written
 * by hand over all five fields.
 */
package com.zenvoria.module_sport.bean

data class SportUserTraceDataGetBean(
    val create_time: String,
    val id: Int,
    val trace_data_decode: List<SportPointBean>,
    val update_time: String,
    val user_id: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportUserTraceDataGetBean) return false

        if (create_time != other.create_time) return false
        if (id != other.id) return false
        // List equality compares the sizes and then each point in order through SportPointBean's
        // equals, so the same points in a different order make the beans unequal.
        if (trace_data_decode != other.trace_data_decode) return false
        if (update_time != other.update_time) return false
        if (user_id != other.user_id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = create_time.hashCode()
        result = 31 * result + id
        // The list's hash depends on order and visits every point, so hashing costs more as the
        // trace grows.
        result = 31 * result + trace_data_decode.hashCode()
        result = 31 * result + update_time.hashCode()
        result = 31 * result + user_id
        return result
    }

    override fun toString(): String {
        return "SportUserTraceDataGetBean(create_time=$create_time, id=$id, trace_data_decode=$trace_data_decode, update_time=$update_time, user_id=$user_id)"
    }
}
