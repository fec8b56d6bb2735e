/*
 * Wraps a single trid; both equality and the hash come down to that one Int.
 */
package com.zenvoria.module_sport.bean

data class SportUserTraceDataSetBean(var trid: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportUserTraceDataSetBean) return false
        return trid == other.trid
    }

    override fun hashCode(): Int {
        // The hash is trid itself, so a trid of 42 hashes to 42.
        return trid
    }

    override fun toString(): String {
        return "SportUserTraceDataSetBean(trid=$trid)"
    }
}
