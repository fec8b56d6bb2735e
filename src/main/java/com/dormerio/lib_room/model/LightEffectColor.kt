package com.dormerio.lib_room.model

import java.io.Serializable

/**
 * One light effect of a DIY file. A list of these is stored in DiyFileTable.light_effect_color as
 * JSON through LightEffectColorTypeConverter.
 */
class LightEffectColor : Serializable {

    var color_value: MutableList<ColorValueBean>? = null

    /**
     * One selectable color. value_arr holds the channels in the order r, g, b, d (d is the
     * brightness / alpha channel). Beans sort by key, with a null key first.
     */
    class ColorValueBean : Serializable, Comparable<ColorValueBean> {
        var key: Int? = null
        var value: String? = null
        var value_arr: List<Int> = arrayListOf()

        override fun compareTo(other: ColorValueBean): Int = compareValues(key, other.key)
    }
}
