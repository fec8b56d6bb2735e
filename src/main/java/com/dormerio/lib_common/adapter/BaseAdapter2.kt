/*
 * Each row is inflated from one layout. onBindViewHolder hands convert the item together with the
 * one the same holder last showed, then applies the binding at once. Items are told apart by
 * identity, so replacing an entry with an equal but new object is reported as a removal and an
 * insertion, not a change.
 */
package com.dormerio.lib_common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of one data-binding item layout: submitList() the items, subclasses fill each row
 * in convert().
 */
abstract class BaseAdapter2(private val layoutResId: Int) : ListAdapter<Any, BaseAdapter2.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Last item bound into this holder. It is null until the first bind and survives
         * recycling.
         */
        internal var boundItem: Any? = null
    }

    /** [oldItem]: what this (recycled) row showed before, or [item] on its first bind. */
    abstract fun convert(holder: ViewHolder, item: Any, oldItem: Any, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutResId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // On the first bind oldItem is the item itself, so convert can compare the two without a
        // null check.
        convert(holder, item, holder.boundItem ?: item, position)
        // Set only after convert, which must still see the previous value.
        holder.boundItem = item
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // new content.
        holder.binding.executePendingBindings()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem

            // For the same instance both checks pass, so mutating an item in place and
            // resubmitting it dispatches no change for its row.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
