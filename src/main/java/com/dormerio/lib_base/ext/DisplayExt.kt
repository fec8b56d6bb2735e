/*
 * Converts between dp, sp and pixels in several ways. Some conversions read the app context's
 * display metrics, others the system Resources metrics, one uses the screen's horizontal physical
 * dpi, and the last pair scales by a fixed factor of 1.
 */
package com.dormerio.lib_base.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

val Float.dp :  Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp :  Float
    get() = this * appContext.resources.displayMetrics.density

@JvmName("dpOf")
fun getDp(value: Int): Float = value.dp

@JvmName("dpOfReceiver")
fun Int.getDp(): Float = dp

val Int.getDp: Float @JvmName("dpOfProperty") get() = dp

@JvmName("dpOfFloat")
fun getDp(value: Float): Float = value.dp

val Int.sp :  Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

@JvmName("spOf")
fun getSp(value: Int): Float = value.sp


fun Float.dp2px() : Int{
     val scale: Float = appContext.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to nearest: at density 2.75, 10f gives
    // 28.
    return (this * scale + 0.5f).toInt()
}

fun Float.px2dp() : Int{
    val scale: Float = appContext.resources.displayMetrics.density
    return (this /scale + 0.5f).toInt()
}

fun Float.sp2px() = this.sp2pxF().toInt()

fun Float.sp2pxF() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, appContext.resources.displayMetrics)

@JvmName("sp2pxFOf")
fun sp2pxF(value: Float) = value.sp2pxF()

fun Int.dpToPxSpecifiedModel():Int{
    return (this * getPixelScaleFactor()).roundToInt()
}

fun Int.pxToDpSpecifiedModel():Int{
    return (this / getPixelScaleFactor()).roundToInt()
}

fun getPixelScaleFactor(): Float {
    // Horizontal dpi over the 160 baseline, so a 320 xdpi screen gives 2.0 and
    // 10.dpToPxSpecifiedModel() gives 20.
    return appContext.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
}

private val density = 1f

fun dp(value: Float): Int {
    return if (value == 0f) {
        // With density fixed at 1 this is just ceil(value): 2.3 gives 3, while dp2 floors it to 2.
        0
    } else ceil((density * value).toDouble()).toInt()
}

fun dp2(value: Float): Int {
    return if (value == 0f) {
        0
    } else floor((density * value).toDouble()).toInt()
}
