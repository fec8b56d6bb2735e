/*
 * Binds one gain slider per row, where each item is a device gain value. Binding converts the item
 * to slider progress and sets the dB label. When the user releases the slider, the progress is
 * converted back, stored at the row's position and passed to the confirm listener. The conversions
 * and labels come from DiyAdtAbstract and follow eqIndex.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvGainSbNbsp2Binding
import com.dormerio.lib_base.utils.EDLog
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import kotlin.math.roundToInt

/**
 * single rangeSeekBar
 *
 */
class GainAdapter : DiyAdtAbstract<Int, GainAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        val vb = holder.binding
        item?.let { pro ->
            vb.rangeSb.isEnabled = isCanEdit
            EDLog.d("--GainAdapter-onBindViewHolder-rangeSb:${item}")
            // With eqIndex 9 and item 35, progress is 7 and the label reads "0.5dB".
            val getGainProgress = getGainTransformProgress(pro, true)
            vb.rangeSb.setIndicatorText(getProgressTxt(getGainProgress))
            // With the default sbStep of (1, 12), this gives a range of 0 to 12 in 12 steps; other
            // eqIndex values keep the layout's range.
            if (eqIndex == 13) {
                vb.rangeSb.setRange(0f, sbStep.second.toFloat())
                vb.rangeSb.setSteps(sbStep.second)
            }
            // The progress is set after any range change for eqIndex 13, so it is applied within
            // the new range.
            vb.rangeSb.progress = getGainProgress.toFloat()
            if (eqIndex == 5) {
                vb.rangeSb.getLeftSeekBar().setIndicatorTextDecimalFormat("0.0")
            }
            // A new listener is set on every bind, so a recycled holder reports only the position
            // captured here.
            vb.rangeSb.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    EDLog.d("--GainAdapter-onRangeChanged-leftValue:${leftValue},rightValue:${rightValue}")
                    // The drag value is rounded to the nearest whole step before formatting, so
                    // 6.6 is labeled as step 7.
                    vb.rangeSb.leftSeekBar?.setIndicatorText(getProgressTxt(leftValue.roundToInt()))
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    // The list and the confirm listener both get the
                    // device value (×5 for eqIndex 5 and 9).
                    val inputValue = view.leftSeekBar.progress.toInt()
                    set(position, getGainTransformProgress(inputValue, false))
                    // Nothing is reported when no confirm listener has been set.
                    confirmListener?.let {
                        it(position, getGainTransformProgress(inputValue, false))
                    }
                }
            })
        }
    }

    /**
     * Only passes the listener on to the base class.
     */
    override fun setOnConfirmListener(confirmListener: (position: Int, input: Int) -> Unit) {
        super.setOnConfirmListener(confirmListener)
    }


    class VH(parent: ViewGroup, val binding: ItemRvGainSbNbsp2Binding = ItemRvGainSbNbsp2Binding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
