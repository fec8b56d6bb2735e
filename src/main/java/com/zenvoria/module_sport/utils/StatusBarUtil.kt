package com.zenvoria.module_sport.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The sport screens draw under a transparent status bar and pad their root by its height.
 */
object StatusBarUtil {

    /** Lays the content out under a transparent status bar. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** isDark: the status bar's icons are drawn dark, for a light screen. */
    @JvmStatic
    fun setCommonUI(activity: Activity, isDark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isDark
    }

    /** The status bar's height in px, from the system's status_bar_height dimension (0 where there is none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
