/*
 * Fills a popup list row with an icon, a name and a selected marker for curSelectPos, after the
 * base adapter's binding. The divider under each row is hidden on the last row only.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.databinding.PpwItemListBinding
import com.dormerio.lib_connect.model.FunBean

/** @Description：SpatialAudioAdapter
 * */
class SpatialAudioEqAdapter : BaseXAdapter<FunBean, SpatialAudioEqAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        super.onBindViewHolder(holder, position, item)
        holder.binding.apply {
            ivIcon.setImageResource(item?.funImageName as Int)
            tvName.text = item?.funName
            // The marker uses the view's selected state, so a state-based drawable on ivSelect
            // shows whether this row is chosen.
            ivSelect.isSelected = position == curSelectPos
            // With 4 items, positions 0 to 2 show the line and position 3 hides it.
            viewLine.isVisible = position != itemCount - 1
        }
    }

    class VH(
        parent: ViewGroup, val binding: PpwItemListBinding = PpwItemListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
