package com.zenvoria.module_sport.utils

import android.content.Context

/**
 * dp and px by the screen's density.
 */
object DensityUtil {

    /** dp to px, rounded: 8 dp at density 3 gives 24. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
