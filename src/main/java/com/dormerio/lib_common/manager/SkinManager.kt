package com.dormerio.lib_common.manager

import android.app.Activity
import android.view.Window
import androidx.core.content.ContextCompat
import com.dormerio.lib_resources.R

/**
 * The app's skin ("default", sent as app_skin): each screen's window takes its background.
 */
object SkinManager {

    fun initView(activity: Activity) {
        setBgColor(activity.window, ContextCompat.getColor(activity, R.color.bg_main))
    }

    fun setBgColor(window: Window, color: Int) {
        window.decorView.setBackgroundColor(color)
    }
}
