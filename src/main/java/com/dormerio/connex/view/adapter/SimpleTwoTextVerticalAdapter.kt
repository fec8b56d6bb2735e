/*
 * Binds title/content string pairs into two stacked text views, with the first value in tvTitle
 * and the second in tvContent. After that default binding, an optional caller block receives the
 * same holder, position and item to adjust the row further.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.databinding.ItemRvSimpleTwoTextVerticalBinding

class SimpleTwoTextVerticalAdapter :
    BaseXAdapter<Pair<String, String>, SimpleTwoTextVerticalAdapter.VH>() {

    /**
     * 用户自定义viewholder维护，ViewHolder:
     */
    private var itemBindViewHolderBlock: ((VH, Int, Pair<String, String>?) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: Pair<String, String>?) {

        holder.binding.apply {
            item?.let {
                tvTitle.text = it.first
                tvContent.text = it.second
            }
        }
        // Runs after the texts are set, so the block can overwrite them; it is also called when
        // item is null and nothing was set.
        itemBindViewHolderBlock?.invoke(holder, position, item)
    }

    fun setOnItemBindViewHolder(block: (VH, Int, Pair<String, String>?) -> Unit) {
        itemBindViewHolderBlock = block
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup, val binding: ItemRvSimpleTwoTextVerticalBinding = ItemRvSimpleTwoTextVerticalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
