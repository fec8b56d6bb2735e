package com.dormerio.lib_base.ext

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.dormerio.lib_base.globalLaunch
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers

/**
 * There is one shared toast, so each show cancels the previous one and only the latest message is
 * visible.
 */
private var mToast: Toast? = null
private var mSnackbar: Snackbar? = null

fun isCancelToast() {
    mToast?.cancel()
    mToast = null
}


/**
 * 在主线程执行,并检查上次吐丝是否消失,是则直接弹出,否则取消再弹出
 * 可在非主线程调用
 * @param context Context?  lifecycle或者viewModel的context
 * @param gravity Int 吐丝位置
 * @param xOff Int
 * @param yOff Int
 */
fun String?.showToast(context: Context? = getAppContext(), gravity:Int,xOff:Int=0,yOff:Int=0) {
    // A null or empty string shows nothing.
    if (!this.isNullOrEmpty()) {
        // Toast must be created on the main thread. Launching there lets callers use this from any
        // thread.
        globalLaunch(Dispatchers.Main) {
            isCancelToast()
            mToast =
                Toast.makeText(context?.applicationContext ?: getAppContext(), this@showToast, Toast.LENGTH_SHORT)
            mToast?.setGravity(gravity, xOff, yOff)
            mToast?.show()
        }

    }
}
/**
 * 在主线程执行,并检查上次吐丝是否消失,是则直接弹出,否则取消再弹出
 * 可在非主线程调用
 * @param context Context?  lifecycle或者viewModel的context
 * @param isCenter Boolean 是否居中
 * @param toastTime Int
 * @param cancelByViewModel Boolean 是否支持跨页面吐丝显示,true则只支持本页吐丝显示
 */
fun String?.showToast(
    context: Context? = getAppContext(),
    isCenter: Boolean = true,
    toastTime: Int = Toast.LENGTH_SHORT,
    cancelByViewModel: Boolean = true,
    // callers also name the length duration
    duration: Int = toastTime
) {
    if (!this.isNullOrEmpty()) {
        globalLaunch(Dispatchers.Main) {
            isCancelToast()
            mToast =
                Toast.makeText(context?.applicationContext ?: getAppContext(), this@showToast, duration)
            if (isCenter) {
                mToast?.setGravity(Gravity.CENTER, 0, 0)
            }
            mToast?.show()
            // When false, the reference is dropped, so the next call's isCancelToast cannot cancel
            // this toast and it stays visible even after leaving the page.
            if(!cancelByViewModel){
                mToast=null
            }
        }

    }
}

/** A fragment's toast, as BaseActivity.showToast. */
fun androidx.fragment.app.Fragment.showToast(text: String?, isCenter: Boolean = true) {
    text.showToast(context, isCenter = isCenter)
}
/** The same toast, the text given as the argument (VolGuardViewModel). */
fun showToast(text: String?) = text.showToast()

fun String.showSnackbar(view: View, ) {
    Snackbar.make(view,this, Snackbar.LENGTH_SHORT).show()
}

/**
 * 在主线程执行,并检查上次吐丝是否消失,是则直接弹出,否则取消再弹出
 * 可在非主线程调用
 * @param context Context?
 * @param isCenter Boolean
 * @param toastTime Int
 * @param cancleByViewmodel Boolean true自动控制吐丝，取消跨页面吐丝显示，false则不管理吐丝，不能保证吐丝显示，保证了在显示途中跨页面吐丝也不被消除
 */
fun String?.showToastLong(
    context: Context? = getAppContext(),
    isCenter: Boolean = true,
    toastTime: Int = Toast.LENGTH_LONG,
    cancleByViewmodel: Boolean = true
) {
    if (!this.isNullOrEmpty()) {
        globalLaunch(Dispatchers.Main) {
            isCancelToast()
            mToast =
                Toast.makeText(context?.applicationContext ?: getAppContext(), this@showToastLong, toastTime)
            if (isCenter) {
                mToast?.setGravity(Gravity.CENTER, 0, 0)
            }
            mToast?.show()
            if(!cancleByViewmodel){
                mToast=null
            }
        }

    }
}
