/*
 * Holds one row's data binding for the adapter; setBinding must run before any getBinding call.
 */
package com.dormerio.lib_common.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private lateinit var viewBinding: ViewDataBinding

    fun setBinding(binding: ViewDataBinding) {
        viewBinding = binding
    }

    fun getBinding(): ViewDataBinding {
        return viewBinding
    }
}
