package com.dormerio.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar modes of the screens.
 */
object ScreenAdaptUtil {

    /**
     * Dark theme: the content is laid out under a transparent status bar whose icons are light.
     */
    @JvmStatic
    fun setFullScreenBlack(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        setStatusBarIsLight(activity, false)
    }

    /**
     * isLight: the status bar is light, so its icons are drawn dark.
     */
    @JvmStatic
    fun setStatusBarIsLight(activity: Activity, isLight: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLight
    }
}
