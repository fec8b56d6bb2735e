/*
 * Adapter for a list of CSBean settings whose selected row expands into a nested list of that
 * item's childFun options. Selection comes from BaseXAdapter: after super marks the row, a
 * selected item with at least one child shows the nested RecyclerView, backed by one of two shared
 * child adapters chosen by maxSelectCount. Tapping an option sends cmdSetCs with the item's
 * funIndex and funValue and a mask from reverseBitByIndex; the multi-select path first checks how
 * many bits that mask has set against the item's limits. updateSubRv pushes a new bit value into
 * both child adapters and redraws them.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.ItemRvNoiseCancelBinding
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_common.ext.cmdSetCs
import com.dormerio.lib_common.utils.reverseBitByIndex
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_resources.R

class ControlSettingAdapter : BaseXAdapter<CSBean, ControlSettingAdapter.VH>() {

    class VH(parent: ViewGroup,
             val binding: ItemRvNoiseCancelBinding = ItemRvNoiseCancelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /*第二个rv的数据绑定*/
    var mSubPos: Int = 0
    /**
     * One instance of each child adapter serves whichever row is selected, because only that row
     * shows the nested list.
     */
    private var adtChildSingle = BaseSingleSelectAdapter()
    private var adtChildMulti = SubHeadPhoneMultiSelectAdapter()
    private var isSubSingle = true

    fun updateSubRv(extra: Int) {
        adtChildSingle.adtChildBit = extra
        adtChildSingle.notifyDataSetChanged()
        adtChildMulti.adtChildBit = extra
        adtChildMulti.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CSBean?) {
        // Must run first: it sets isSelected, which is read below to decide whether the nested
        // list is shown.
        super.onBindViewHolder(holder, position, item)
        val binding = holder.binding
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The first row gets no top gap, every other row gets 10dp.
            topMargin = if (position == 0) 0 else getDp(10).toInt()
        }
        item?.apply {
            val sSelected = isSelected && childFun.size > 0
            binding.rvSub.isVisible = sSelected
            binding.ivStart.isVisible = false
            if (sSelected) {
                // Remembers which row currently hosts the nested list.
                mSubPos = holder.absoluteAdapterPosition
                isSubSingle = maxSelectCount == 1
                binding.rvSub.adapter = if (maxSelectCount == 1) (adtChildSingle.apply {
                    submitList(childFun)
                    // The click listener is registered again on each bind of the selected row, so
                    // it captures that row's item.
                    setOnDebouncedItemClick {
                            adapter, view, i ->
                        val reverseBitByIndex = reverseBitByIndex(0, i)
                        cmdSetCs(CommandManager.getInstance(), item.funIndex, item.funValue, reverseBitByIndex)
                    }
                }) else (adtChildMulti.apply {
                    submitList(childFun)
                    setOnDebouncedItemClick {
                            adapter, view, i ->
                        val reverseBitByIndex = reverseBitByIndex(adtChildBit, i)//结果

                        val bitCount = Integer.bitCount(reverseBitByIndex)
                        // With minSelectCount 1 and maxSelectCount 2, a mask with three bits set
                        // is not sent; instead a dialog shows the range "1-2".
                        if ((bitCount <= maxSelectCount) && (bitCount >= minSelectCount)) {
                            cmdSetCs(CommandManager.getInstance(), item.funIndex, item.funValue, reverseBitByIndex)
                        } else {
                            val msg = String.format(
                                getResString(R.string.this_item_can_select_s),
                                "$minSelectCount-$maxSelectCount"
                            )
                            DlgHelper(context).dlgMsgSingle(null, msg).show()
                        }
                    }
                })
                // The adapter and layout manager are set again on every bind of the selected row,
                // never on rows without a nested list.
                binding.rvSub.layoutManager = LinearLayoutManager(context)
            }
            binding.tvTitle.text = funName
        }
    }
}
