/*
 * Shows each item of a list as a RecyclerView row inflated from one data-binding layout, setting
 * the item as the binding variable with id brId. bindData swaps in a new list and redraws every
 * row, and a row click reports its view, position and item to one listener.
 */
package com.dormerio.lib_common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseAdapter<T>(
    private val layoutResId: Int,
    private val brId: Int
) : RecyclerView.Adapter<ItemViewHolder>() {

    var listData: MutableList<T> = mutableListOf()
    private var onItemClickListener: ((View, Int, T) -> Unit)? = null

    /**
     * Keeps the given list itself, so later changes to it show only after another notify.
     */
    fun bindData(data: MutableList<T>) {
        this.listData = data
        notifyDataSetChanged()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnItemClickLister(onItemClickListener: (View, Int, T) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutResId, parent, false
        )
        return ItemViewHolder(binding.root).apply {
            // Stores the binding on the holder; without this, getBinding would throw on the
            // uninitialized lateinit field.
            setBinding(binding)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.getBinding().setVariable(brId, listData[position])
        // Applies the variable now rather than on the next frame, so the row shows its item before
        // layout.
        holder.getBinding().executePendingBindings()
        // The click passes the holder's current adapter position and reads the item at that index.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(holder.itemView, pos, listData[pos])
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
