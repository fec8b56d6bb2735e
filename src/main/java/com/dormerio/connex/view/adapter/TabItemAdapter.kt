/*
 * Shows a list of strings as tabs. VH inflates ItemRvTabsBinding for each row, and
 * onBindViewHolder first runs the BaseXAdapter binding. It then writes the string into tv and
 * styles the row from its selected state.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvTabsBinding
import com.dormerio.lib_common.utils.isBold

class TabItemAdapter : BaseXAdapter<String, TabItemAdapter.VH>() {


    class VH(
        parent: ViewGroup,
        val binding: ItemRvTabsBinding = ItemRvTabsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // The base binding runs first, so any state it sets on the row is already in place before
        // the text and styling below.
        super.onBindViewHolder(holder, position, item)

        holder.binding.apply {
            // A null item skips all three assignments, so a recycled row keeps the text and
            // styling of whatever item it showed before.
            item?.let {
                tv.text = it
                // Bold follows tv's own selected flag, which this method only reads and never
                // sets.
                tv.isBold(tv.isSelected)
                line.isVisible = isSelected
            }
        }
    }

}
