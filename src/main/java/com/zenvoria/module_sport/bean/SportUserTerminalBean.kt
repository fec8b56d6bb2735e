/*
 * Holds an immutable sid, tid and name triple with value equality and a hand-written text form
 * that covers all three fields.
 */
package com.zenvoria.module_sport.bean

data class SportUserTerminalBean (
    val sid: Long,
    val tid: Long,
    val name: String
) {
    override fun toString(): String {
        return "SportUserTerminalBean(sid=$sid, tid=$tid, name='$name')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportUserTerminalBean) return false

        if (sid != other.sid) return false
        if (tid != other.tid) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Starts from the Long hash of sid and folds in tid and then name with multiplier 31, using
     * the same three fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = sid.hashCode()
        result = 31 * result + tid.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
