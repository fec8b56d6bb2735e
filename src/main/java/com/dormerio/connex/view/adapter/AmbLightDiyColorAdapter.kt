/*
 * Shows saved custom colours as swatches, tints each with its parsed hex and frames the one at
 * curSelectPos. setSelectData turns a hex string into a selected position, redraws the list and
 * scrolls to it.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemViewAmbRetangleBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.exParseColor
import com.dormerio.lib_room.table.AmbientColorTable

class AmbLightDiyColorAdapter : BaseXAdapter<AmbientColorTable, AmbLightDiyColorAdapter.VH>() {

    var curHexColor: String? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    private var isItemViewEnable = true
    /**
     * Stores the flag only; rows pick it up when they are next bound.
     */
    fun setItemViewEnable(enable: Boolean) {
        isItemViewEnable = enable
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AmbientColorTable?) {
        holder.itemView.isEnabled = isItemViewEnable
        val binding = holder.binding
        item?.run {
            isSelected = position == curSelectPos
            binding.vBorder.isGone = !isSelected
            // When colorHex can't be parsed, the swatch keeps its previous tint.
            colorHex.exParseColor()?.run {
                binding.ivColor.setColorFilter(this)
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemViewAmbRetangleBinding = ItemViewAmbRetangleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    fun setSelectData(rgbHex: String, clickPos: Int) {
        curHexColor = rgbHex
        // Selects the last matching color, unless a match sits at the clicked position
        var isRefresh = false
        /**
         * Matching ignores case. Example: colours [#FF0000, #00FF00, #ff0000] with "#FF0000" and
         * clickPos 0 stop at 0, while clickPos 1 ends on 2.
         */
        for ((index, table) in items.withIndex()) {
            if (curHexColor.equals(table.colorHex, true)) {
                curSelectPos = index
                isRefresh = true
                if (curSelectPos == clickPos) break
            }
        }
        EDLog.d("--AmbLightDiyColorAdapter-setSelectData-pos:$clickPos, isRefresh:$isRefresh")
        if (isRefresh) {
            notifyDataSetChanged()
            // Any exception from scrolling is swallowed after the refresh.
            runCatching {
                recyclerView?.scrollToPosition(curSelectPos)
            }
        } else {
            // With no match the stored colour is cleared, and the list is redrawn only if a row
            // was selected.
            curHexColor = null
            if (curSelectPos >= 0) {
                curSelectPos = -1
                notifyDataSetChanged()
            }
        }
    }
}
