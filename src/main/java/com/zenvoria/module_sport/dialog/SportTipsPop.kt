/*
 * Shows a text tip in a popup just above a given view and hides it after one second. showPop
 * restarts the timer, sets the text through the popup's binding, and measures the content to get
 * its height. It then places the popup with top gravity at the view's screen y minus that height
 * and a dip2px(8f) gap. An observer hides a showing tip when the activity is destroyed.
 */
package com.zenvoria.module_sport.dialog

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.databinding.PopSportTopTipsBinding
import com.zenvoria.module_sport.utils.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportTipsPop(val activity: AppCompatActivity) {
    internal val tipsPop by lazy {
        CommonPopupWindow<PopSportTopTipsBinding>(
            activity,
            R.layout.pop_sport_top_tips,
            true, null, null
        )
    }
    private val location = IntArray(2)

    /**
     * 在指定View上方，显示tips提示
     * @param view 基准View
     * @param content 内容
     */
    fun showPop(view: View, content: String) {
        // Cancels any pending hide first, so a repeated tip stays up a full second after the
        // latest call.
        autoDismiss()
        tipsPop.initBinding = {
            it.tvContent.text = content
        }
        tipsPop.initBinding?.invoke(tipsPop.binding)
        // An unconstrained measure gives the content's natural height before it is shown, which
        // the offset below needs.
        tipsPop.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val height = tipsPop.contentView.measuredHeight
        //获取需要在其上方显示的控件的位置信息
        view.getLocationOnScreen(location)
        if (tipsPop.isShowing) {
            tipsPop.dismiss()
        }
        // For example, an anchor at y 500 with a tip height of 60 and a gap of 24 puts the popup
        // at y 416.
        tipsPop.showAtLocation(
            view,
            Gravity.TOP,
            0,
            location[1] - height - DensityUtil.dip2px(view.context, 8f)
        )
    }

    private var autoDismissJob: Job? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && autoDismissJob != null && tipsPop.isShowing) {
                tipsPop.dismiss()
            }
        })
    }
    private fun autoDismiss() {
        autoDismissJob?.cancel()
        autoDismissJob = activity.lifecycleScope.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                tipsPop.dismiss()
            }
        }
    }
}
