/*
 * Shows one EQ band per row, each a SingleEqBean, as a RangeSeekBar with gain and frequency
 * labels. On speaker products the bar's progress is the gain itself. Elsewhere the gain is mapped
 * to and from progress by getGainTransformProgress from DiyAdtAbstract, with true going to
 * progress and false coming back. When the user releases the thumb, the new gain is written into
 * the bean and passed to set, the gain label is refreshed, and completeListener fires. spanCount
 * and getEqIndex() only pick text sizes.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvGainSbSpeakerBinding
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_common.ext.setTextSizeSp
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.SingleEqBean
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

class DiyAdapter : DiyAdtAbstract<SingleEqBean, DiyAdapter.VH>(){
    /**
     * Read only for text sizing: above 6, and when getEqIndex() is not 12, the labels switch to
     * 11sp/12sp. The default 6 leaves the layout sizes.
     */
    var spanCount = 6
    override fun onBindViewHolder(holder: VH, position: Int, item: SingleEqBean?) {
        holder.binding.run {
            item?.apply {
                sbRange.setIndicatorText("${this.toString()}")
                // getSbStep().second sets the step count and, off speaker products, the bar's
                // upper bound, so progress runs from 0 to that value.
                sbRange.setSteps(getSbStep().second.toInt())
                if (ProductHelper.isSpeaker()) {
                    sbRange.setProgress(gain.toFloat())
                }else{
                    sbRange.setRange(0f, getSbStep().second.toInt().toFloat())
                    sbRange.setProgress(super.getGainTransformProgress(gain, true).toFloat())
                }
                // A new listener is set on every bind and captures this position and bean, so a
                // recycled holder drops the listener from its old row.
                sbRange.setOnRangeChangedListener(object : OnRangeChangedListener {
                    override fun onRangeChanged(
                        view: RangeSeekBar?,
                        leftValue: Float,
                        rightValue: Float,
                        isFromUser: Boolean
                    ) {
                        // While dragging, only the indicator changes, showing the raw bar value;
                        // tvGain and the bean wait until the thumb is released.
                        view?.setIndicatorText("${leftValue}")
                    }

                    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    }

                    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                        // The progress is cut down to an Int before any mapping, so fractional
                        // positions are lost.
                        val gain = view.leftSeekBar.progress.toInt()
                        this@apply.gain = if (ProductHelper.isSpeaker()){
                            gain
                        }else{
                            super@DiyAdapter.getGainTransformProgress(gain, false)
                        }
                        set(position, this@apply)
                        tvGain.text = getProgressTxt(this@apply.gain)
                        // Fires once per release, after the bean and label have been updated,
                        // never during the drag.
                        completeListener?.invoke(position, this@apply)
                    }
                })
                tvGain.text = getProgressTxt(gain)
                tvFreq.text = getEqFregTxt(formatFreq())
                sbRange.isEnabled = isCanEdit
                // Band layout 12 always gets the smaller fixed sizes 9/10, whatever spanCount is.
                if (getEqIndex() == 12) {
                    tvFreq.setTextSize(9f)
                    tvGain.setTextSize(10f)
                } else {
                    if (spanCount > 6) {
                        tvFreq.setTextSizeSp(11f)
                        tvGain.setTextSizeSp(12f)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return  VH(parent)
    }

    /**
     * Stays null until setOnCompleteListener is called, and the ?.invoke then does nothing.
     */
    private var completeListener: ((position: Int, data: SingleEqBean)->Unit)? = null
    fun setOnCompleteListener(completeListener: (position: Int, data: SingleEqBean) -> Unit){
        this.completeListener = completeListener
    }
    class VH(
        parent: ViewGroup,
        val binding: ItemRvGainSbSpeakerBinding = ItemRvGainSbSpeakerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * For EQ indices 6 and 15, the four frequencies 100Hz, 500Hz, 2kHz and 8kHz are replaced by
     * low, mid-low, mid-high and high names. For example, "2kHz" becomes gain_mid_high, while
     * "1kHz" or any other index shows the formatted frequency unchanged.
     */
    private fun getEqFregTxt(formatFreq:String) = when(getEqIndex()){
        6, 15 ->
            when(formatFreq){
                "100Hz"-> getResString(R.string.gain_low )
                "500Hz"-> getResString(R.string.gain_mid_low)
                "2kHz"->{getResString(R.string.gain_mid_high)}
                "8kHz"->{getResString(R.string.gain_high)}
                else -> formatFreq
            }
        else -> { formatFreq }
    }

}
