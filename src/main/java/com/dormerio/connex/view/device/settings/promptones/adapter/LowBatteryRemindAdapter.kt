/*
 * Lists low-battery reminder options, each a pair of a label and an int, and binds only the label
 * to the row's title text. The int half of each pair is never read here. Rows are inflated from
 * the item binding and detached from the parent. Base-class binding runs before the title is set.
 */
package com.dormerio.connex.view.device.settings.promptones.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemLowBatteryReminderBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class LowBatteryRemindAdapter :
    BaseXAdapter<Pair<String, Int>, LowBatteryRemindAdapter.LowBatteryRemindViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): LowBatteryRemindViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemLowBatteryReminderBinding.inflate(inflater, parent, false)

        return LowBatteryRemindViewHolder(binding)
    }

    protected override fun onBindViewHolder(
        holder: LowBatteryRemindViewHolder,
        position: Int,
        item: Pair<String, Int>?
    ) {
        super.onBindViewHolder(holder, position, item)

        // A null item sets the title to null, which a TextView displays as empty text, so a reused
        // row does not keep an old label.
        holder.tvTitle.text = item?.first
    }

    class LowBatteryRemindViewHolder(binding: ItemLowBatteryReminderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }
}
