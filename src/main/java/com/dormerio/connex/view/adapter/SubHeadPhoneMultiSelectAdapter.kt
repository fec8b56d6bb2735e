/*
 * Shows headphone sub-controls whose selection comes from the bit mask adtChildBit rather than
 * from taps. Each bind reads the bit for its position, marks the row selected, and adds or removes
 * the item in multiSelectMap. The map therefore reflects the selected items among the rows that
 * have been bound since the mask was set.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.databinding.ItemRvHeadphoneSubControlsBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.getBitValue
import com.dormerio.lib_connect.model.FunBean

class SubHeadPhoneMultiSelectAdapter(var minSelectCount: Int = 2, var maxSelectCount: Int = 3) :
    BaseXAdapter<FunBean, SubHeadPhoneMultiSelectAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        val binding = holder.binding
        recyclerView.setBackgroundColor(Color.TRANSPARENT)
        item?.let {
            EDLog.d("--SubHeadPhoneMultiSelectAdapter-onBindViewHolder-adtChildBit:${adtChildBit}")
            binding.tvTitle.text = item.funName
            // Each bit of adtChildBit marks whether the item at that position is selected
            isSelected = adtChildBit != 0 && getBitValue(adtChildBit, position) == 1
            // isSelected is false when adtChildBit is 0, because the check short-circuits before
            // getBitValue is called, so every row then binds as unselected.
            binding.root.isSelected = isSelected
            if (isSelected) {
                // Keyed by position, so binding the same row again replaces its entry instead of
                // adding a second one.
                multiSelectMap.value.put(position, item)
            } else {
                multiSelectMap.value.remove(position)
            }
        }
    }


    var adtChildBit = 0
    /**
     * The property adtChildBit already generates a JVM setter named setAdtChildBit(int); the
     * explicit JVM name keeps the two signatures from clashing.
     */
    @JvmName("adtChildBitSet") fun setAdtChildBit(bit: Int) { adtChildBit = bit }

    /**
     * The map is created on the first access to value, which happens in onBindViewHolder or when a
     * caller reads it.
     */
    var multiSelectMap = lazy {
        HashMap<Int, FunBean>()
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemRvHeadphoneSubControlsBinding = ItemRvHeadphoneSubControlsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

}
