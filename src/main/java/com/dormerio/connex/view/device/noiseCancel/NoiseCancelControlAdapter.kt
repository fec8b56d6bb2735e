/*
 * Binds a list of FunBean noise-control modes and marks the row at curSelectPos as selected. The
 * selected row can also show one of three extras: an ambient-sound seek bar (when it is ambPos), a
 * nested list of child option names, or a block progress view for active noise reduction (when it
 * is ancPos). The position and gain setters only store values, so a row shows them on its next
 * bind; updateAmbEnableState is the only one that calls notifyItemChanged itself. User changes go
 * out through confirmListener when seek-bar dragging stops, and through OnChildClickListener when
 * a progress block is clicked.
 */
package com.dormerio.connex.view.device.noiseCancel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvNoiseCancelBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.connex.view.adapter.SimpleTextLeftAdapter
import com.dormerio.lib_base.ext.getResColor
import com.dormerio.lib_common.model.NoiseReductionBean
import com.dormerio.lib_common.view.BlockGradientProgressView
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_resources.R

/**
 * 降噪调节
 */
class NoiseCancelControlAdapter : BaseXAdapter<FunBean, NoiseCancelControlAdapter.VH>() {
    /**
     * 子适配器
     */
    var subAdapter: Lazy<SimpleTextLeftAdapter> = lazy {
        // One lazily created child adapter is shared by every row that shows a child list, and its
        // selection colors are set only once.
        SimpleTextLeftAdapter().apply {
            setBgSelectColor(getResColor(R.color.gold_E0BF7D))
            setTvSelectColor(getResColor(R.color.black))
        }
    }
    /**
     * -1 means no child selection; setSelectPosByRR forwards a child index only while this is zero
     * or more.
     */
    var subAdtPos: Int = -1
    /**
     * The JvmName avoids a JVM signature clash with the property's own generated setter
     * setSubAdtPos(int).
     */
    @JvmName("subAdtPosTo") fun setSubAdtPos(pos: Int) { subAdtPos = pos }

    /**
     * 主动降噪下标
     */
    private var ancPos: Int = -1
    private var ancGain: Int = -1
    /**
     * -2 never matches a row position, so no ambient bar shows until setAmbPoss runs, and
     * updateAmbEnableState skips notifying while this is negative.
     */
    var ambPos: Int = -2

    /**
     * 环境音控制进度
     */
    var ambGain: Int = 0
    //可以控制Amb的时候
    private var isAmbEnable: Boolean = true
    private var onChildClickListener: OnChildClickListener? = null

    /** 检查全部设备在线状态并提示 */
    var checkIsAllOnlineTipsBlock: (() -> Boolean)? = null
    @JvmName("checkIsAllOnlineTipsBlockTo") fun setCheckIsAllOnlineTipsBlock(block: () -> Boolean) { checkIsAllOnlineTipsBlock = block }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        holder.binding.apply {
            rbSelect.isChecked = position == curSelectPos
            root.isSelected = rbSelect.isChecked
            // A null item still gets its selection state drawn, but the rest of the row keeps
            // whatever it was last bound with.
            item ?: return@apply
            ivStart.setImageResource(item.funValue)
            tvTitle.text = item.funName

            //设置环境音调节
            lllayoutAmbSound.isVisible = ambPos == position && root.isSelected
            // This flag is captured once per bind and set only on ACTION_DOWN, so the MOVE and UP
            // events of the same gesture reuse the result checked at DOWN.
            var retOnTouch = false
            lllayoutAmbSound.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    retOnTouch = checkIsAllOnlineAndTip()
                }

                // performClick runs for each event only while the check returned false. The
                // listener always returns false, so events keep reaching the child views.
                if (retOnTouch) {
                    return@setOnTouchListener false
                } else {
                    view.performClick()
                }
                return@setOnTouchListener false
            }

            pgBarVol.isEnabled = isAmbEnable

            pgBarVol.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // This starts at the current progress, so a touch that ends without moving still
                // reports a value.
                var process = pgBarVol.progress
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    this.process = progress
                    // The label shows progress minus 3, so progress 5 displays 2.
                    tvVolValue.text = "${progress - 3}"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // A false check disables the bar, and it stays disabled until the next bind
                    // resets isEnabled from isAmbEnable.
                    seekBar?.isEnabled = checkIsAllOnlineAndTip()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The +3 undoes the label shift; progress 5 reports 8, together with the bar's
                    // max.
                    confirmListener?.invoke(process + 3, pgBarVol.max)
                }

            })

            pgBarVol.setProgress(ambGain - 3)
            tvVolValue.text = "${pgBarVol.progress - 3}"

            //设置子选项
            val hasChild = (item.childFunArray.size > 0 && position == curSelectPos)
            // A single NoiseReductionBean child is drawn with viewAncProgress rather than the
            // child list.
            val isNoiseReduction =
                item.childFunArray.size == 1 && item.childFunArray[0] is NoiseReductionBean
            rvSub.isVisible = hasChild && !isNoiseReduction
            if (hasChild) {//子选项适配器设置
                rvSub.adapter = subAdapter.value
                with(subAdapter.value) {
                    setCurSelectPos(subAdtPos)
                    submitList(item.childFunArray.map { it.funName })
                }
                // The layout manager is replaced on every bind of a row that has children.
                rvSub.layoutManager = LinearLayoutManager(rvSub.context)
                rvSub.setBackgroundResource(R.color.black_17)
            }

            //设置主动降噪
            viewAncProgress.isVisible = ancPos == position && root.isSelected
            if (isNoiseReduction) {
                val bean = item.childFunArray[0] as NoiseReductionBean
                viewAncProgress.setProgressSize(bean.noiseMax)
                viewAncProgress.setCurrentIndex(ancGain)

            }
            viewAncProgress.setOnClickProgressListener(object : BlockGradientProgressView.OnClickProgressListener {
                override fun onClick(data: Pair<Int, String>) {
                    // The bound row position and the first value of the clicked pair are passed
                    // on.
                    onChildClickListener?.onChildClick(position, data.first)
                }
            })
        }
    }

    class VH(parent: ViewGroup, val binding: ItemRvNoiseCancelBinding = ItemRvNoiseCancelBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    /**
     * 根据业务id设置选项选中状态
     */
    fun setSelectPosByRR(rId: Int, subPos: Int) {
        /**
         * An id with no match gives -1, which is passed straight to setSelectPos.
         */
        val pos = items.indexOfFirst { it.funIndex == rId }
        super.setSelectPos(pos, false)
        /**
         * subPos is one-based here: subPos 2 selects child index 1.
         */
        if (subPos > 0 && subAdtPos >= 0) {
            subAdapter.value.setSelectPos(subPos - 1)
        }
    }

    /**
     * Only stores the values; the row updates on its next bind.
     */
    fun setAmbPoss(pos: Int, def: Int) {
        this.ambPos = pos
        ambGain = def
    }

    fun checkIsAllOnlineAndTip(): Boolean {
        // With no block set, this returns false.
        return checkIsAllOnlineTipsBlock?.invoke() ?: false
    }

    /**
     * 更新环境音按钮活动状态
     */
    fun updateAmbEnableState(enable: Boolean) {
        // Rebinding happens only when the state actually changes.
        if (this.isAmbEnable != enable) {
            this.isAmbEnable = enable
            if (ambPos >= 0) {
                notifyItemChanged(ambPos)
            }
        }
    }

    /**
     * 设置主动降噪下标
     */
    fun setAncPoss(pos: Int, gain: Int) {
        this.ancPos = pos
        this.ancGain = gain
    }

    fun setOnChildClickListener(onChildClickListener: NoiseCancelControlAdapter.OnChildClickListener) {
        this.onChildClickListener = onChildClickListener
    }

    interface OnChildClickListener {
        fun onChildClick(position: Int, value: Int)
    }
}
