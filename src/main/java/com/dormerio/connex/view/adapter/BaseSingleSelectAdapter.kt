/*
 * Lists FunBean names and marks a row selected when the bit at its position is set in adtChildBit,
 * so several rows can be marked at once.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvSimpleTextLeftBinding
import com.dormerio.lib_common.utils.getBitValue
import com.dormerio.lib_connect.model.FunBean

class BaseSingleSelectAdapter : BaseXAdapter<FunBean, BaseSingleSelectAdapter.VH>() {
    /**
     * Bit mask indexed by row position; changing it does not redraw rows by itself.
     */
    var adtChildBit = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        val binding = holder.binding
        item?.run {
            binding.tvTitle.text = funName
            // A zero mask leaves every row unselected without reading any bit.
            isSelected = adtChildBit != 0 && adtChildBit.getBitValue(position) == 1
            binding.root.isSelected =  isSelected
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemRvSimpleTextLeftBinding = ItemRvSimpleTextLeftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
