/*
 * Shows sound-effect entries as rows with an icon, a name and a radio button checked at
 * curSelectPos. The selected row, if it sits at goToPos, swaps its radio button for a "go to"
 * arrow whose click calls the listener from setGoNextListener. setGoPos decides that position
 * before the rows are bound, and setSelectByFunIndex turns an entry's funIndex into a selection
 * position.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.databinding.ItemRvNoiseCancelBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.model.FunBean

import java.lang.Integer as Util

/** @Description：TWS--SoundEffectsAdapter
 * */
class SoundEffectsAdapter : BaseXAdapter<FunBean, SoundEffectsAdapter.VH>() {

    /**
     * -1 matches no position, so no row shows the arrow until setGoPos assigns a value.
     */
    var goToPos = -1

    private var goNextListener: (() -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        holder.binding.rbSelect.isChecked = position == curSelectPos
        // The row's selected state mirrors the radio button, so state-based drawables on the row
        // follow the check.
        holder.binding.root.isSelected = holder.binding.rbSelect.isChecked

        // The "go to" arrow replaces the radio button on the selected item at goToPos
        val nextVis = goToPos == position && holder.binding.rbSelect.isChecked
        holder.binding.ivGoto.visibility =
            if (nextVis) View.VISIBLE else View.GONE
        holder.binding.rbSelect.visibility =
            if (nextVis) View.GONE else View.VISIBLE
        // Set again on every bind; a click does nothing until setGoNextListener has supplied a
        // listener.
        holder.binding.ivGoto.setOnClickListener {
            goNextListener?.invoke()
        }
        item?.let {
            holder.binding.apply {
                // funImageName is cast to Int and used as a drawable resource id.
                ivStart.setImageResource(it.funImageName as Int)
                tvTitle.text = it.funName
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup, val binding: ItemRvNoiseCancelBinding = ItemRvNoiseCancelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * funIndex 7, 12 and 18 map to fixed positions 2, 3 and 4. Any other value scans dataList and
     * keeps the index of the last item with isApplied, so applied flags at indexes 1 and 4 give
     * goToPos 4. A null list or no applied item leaves goToPos unchanged.
     */
    fun setGoPos(funIndex: Int, dataList: ArrayList<FunBean>?) {
        when (funIndex) {
            7 -> goToPos = 2
            12 -> goToPos = 3
            18 -> goToPos = 4
            else -> {
                dataList?.forEachIndexed { i, n ->
                    if (n.isApplied) {
                        goToPos = i
                    }
                }
            }
        }
        /**
         * funIndex is logged in hex, so 18 shows as 0x12.
         */
        EDLog.d("--SoundEffectsAdapter-setGoPos-funIndex:0x${Util.toHexString(funIndex)}, goToPos: $goToPos")
    }

    fun setGoNextListener(goNextListener: () -> Unit) {
        this.goNextListener = goNextListener
    }

    fun setSelectByFunIndex(index: Int) {
        // indexOfFirst yields -1 when no entry has that funIndex, and that -1 is passed on to
        // setSelectPos.
        val position = items.indexOfFirst {
            it.funIndex == index
        }
        setSelectPos(position)
    }
}
