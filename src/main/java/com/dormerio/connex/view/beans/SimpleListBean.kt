/*
 * Describes one row of a simple list: an optional start icon id, a title, an optional check state,
 * whether to show a forward arrow, and a class to open. An optional FunBean can be attached after
 * construction. Equality, hashing and text cover only the five constructor fields.
 */
package com.dormerio.connex.view.beans

import com.dormerio.lib_connect.model.FunBean

import java.io.Serializable

data class SimpleListBean(var ivStartId: Int? = null, var title: String = "", var ivCheck: Boolean? = null, var ivGoVisible: Boolean = false, var jumpClass: Class<*>? = null) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var funBean:FunBean?=null

    /**
     * All five constructor fields must match; a null ivCheck equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleListBean) return false

        if (ivStartId != other.ivStartId) return false
        if (title != other.title) return false
        if (ivCheck != other.ivCheck) return false
        if (ivGoVisible != other.ivGoVisible) return false
        if (jumpClass != other.jumpClass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ivStartId?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (ivCheck?.hashCode() ?: 0)
        result = 31 * result + ivGoVisible.hashCode()
        result = 31 * result + (jumpClass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleListBean(ivStartId=$ivStartId, title=$title, ivCheck=$ivCheck, ivGoVisible=$ivGoVisible, jumpClass=$jumpClass)"
    }

    /**
     * Title falls back in order: title, then name, then funName, then "". For example, name "A"
     * with funName "B" gives "A". ivStartId and jumpClass stay null.
     */
    companion object {
        // Built by other names too: the title as name or funName, ivCheck as isChose, ivGoVisible as showArrow.
        operator fun invoke(title: String? = null, name: String? = null, funName: String? = null,
                            isChose: Boolean? = null, showArrow: Boolean = false) =
            SimpleListBean(title = title ?: name ?: funName ?: "", ivCheck = isChose, ivGoVisible = showArrow)
    }

}
