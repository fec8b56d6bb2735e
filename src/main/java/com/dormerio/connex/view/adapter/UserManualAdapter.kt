/*
 * Shows a list of strings in a BaseQuickAdapter. VH inflates ItemRvPointTvBinding for each row,
 * and onBindViewHolder copies each string into tvTitle.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dormerio.connex.databinding.ItemRvPointTvBinding

class UserManualAdapter : BaseQuickAdapter<String, UserManualAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemRvPointTvBinding = ItemRvPointTvBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Unlike the BaseXAdapter subclasses, this bind calls no super method, and a null item leaves
     * the reused row's old title.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.binding.apply {
            item?.let {
                tvTitle.text = it
            }
        }
    }

    /**
     * The context argument is unused, because VH takes its inflater from the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
