/*
 * Lists choice rows built from triples of optional title resource, subtitle text and function
 * index. A row hides its subtitle when the text is empty. setSelectPosByFunIndex maps a function
 * index back to a list position.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRv2tvRbBinding

class HdAudioCodeAdapter : BaseXAdapter<Triple<Int?, String, Int>, HdAudioCodeAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemRv2tvRbBinding = ItemRv2tvRbBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Triple<Int?, String, Int>?) {
        holder.binding.apply {
            item ?: return@apply
            // A null resource leaves the title a recycled row already showed.
            item.first?.also { tvTitle.setText(it) }
            tvSubTitle.setText(item.second)
            tvSubTitle.visibility = if (item.second.isNotEmpty()) View.VISIBLE else View.GONE
        }
        super.onBindViewHolder(holder, position, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Scans in order and selects the first match: for third values [2, 5, 5] and index 5 it
     * selects and returns 1. With no match it returns null and does not call setSelectPos.
     */
    fun setSelectPosByFunIndex(index: Int): Int? {
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.third == index) {
                setSelectPos(i)
                return i
            }
        }
        return null
    }
}
