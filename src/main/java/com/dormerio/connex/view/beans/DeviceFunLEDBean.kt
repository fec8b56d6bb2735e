/*
 * Pairs a title with a list of colour ints for an LED option; two beans are equal when both the
 * title and the full list match.
 */
package com.dormerio.connex.view.beans

data class DeviceFunLEDBean(var title: String = "", var colorList: List<Int> = ArrayList()) {

    /**
     * List equality compares element by element in order, so [1, 2] and [2, 1] are different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceFunLEDBean) return false

        if (title != other.title) return false
        if (colorList != other.colorList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + colorList.hashCode()
        return result
    }

}
