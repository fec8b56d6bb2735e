/*
 * Gives process-wide access to the application context from BaseApplication and builds on it
 * lazily cached screen sizes, string and color resource lookups, a back-press forwarder and
 * receiver registration. Each lazy value is resolved on first read and then kept. BaseApplication
 * must therefore already exist by then, and the screen sizes keep the orientation the display had
 * at that moment.
 */
package com.dormerio.lib_base.ext

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.dormerio.lib_base.base.BaseApplication

val appContext : Context by lazy {
    BaseApplication.instance().applicationContext
}

@JvmName("appContextOf")
fun getAppContext(): Context = appContext

/**
 * Only Activities react; for any other Context the call does nothing.
 */
fun Context.onBackPressed(){
    if(this is Activity){
        onBackPressed()
    }
}

val screenPoint : Point by lazy {
    appContext.getHeightWidth(false)
}

@JvmName("screenPointOf")
fun getScreenPoint(): Point = screenPoint

val screenRealPoint : Point by lazy {
    appContext.getHeightWidth(true)
}

/**
 * @brief 获取屏幕宽度和高度
 */
private fun Context.getHeightWidth(real: Boolean): Point {
    // With real true the full physical display size is read; otherwise the size available to the
    // app, which can leave out system decorations.
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    val dm = DisplayMetrics()
    if(real) wm.defaultDisplay.getRealMetrics(dm) else wm.defaultDisplay.getMetrics(dm)
    point.x = dm.widthPixels
    point.y = dm.heightPixels
    return point
}

fun Context.getResString(@StringRes resId: Int): String = getString(resId)

/**
 * Any lookup failure, such as an unknown id, yields an empty string instead of throwing.
 */
fun getResString(@StringRes resId: Int): String = try {
    appContext.getString(resId)
}catch (e:Exception){
    ""
}

fun getResString(@StringRes resId: Int, fomartArgs : Array<String?>): String = appContext.getString(resId,*fomartArgs)

fun getResString(@StringRes resId: Int, vararg args: Any?): String = appContext.getString(resId,*args)

val Int.resString: String @JvmName("resStringOf") get() = getResString(this)

@JvmName("resStringOfReceiver")
fun @receiver:StringRes Int.getResString(): String = getResString(this)



fun getResColor(@ColorRes resId: Int): Int = appContext.resources.getColor(resId)

val Int.resColor: Int @JvmName("resColorOf") get() = getResColor(this)


/** Register broadcast receivers with flags required on Android 14 and above */
fun Context.registerReceiver14(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
    // The receiver is registered as exported, so broadcasts from other apps can reach it.
    return ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
}
