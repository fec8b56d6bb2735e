/*
 * Binds MineBean rows into a list, where each row shows an icon and a title from resource ids and
 * can be hidden. setItemVisible and setItemUpdateTitle find a row by its targetClass, change the
 * bean in place and then call notifyItemChanged. That call makes onBindViewHolder redraw the row
 * from the changed bean.
 */
package com.dormerio.connex.view.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvMineListBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class MineListAdapter : BaseXAdapter<MineBean, MineListAdapter.VH>() {


    class VH(
        parent: ViewGroup,
        val binding: ItemRvMineListBinding = ItemRvMineListBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MineBean?) {
        super.onBindViewHolder(holder, position, item)

        holder.binding.apply {
            item?.let {
                ivStart.setImageResource(it.imgId)
                tvTitle.setText(it.titleId)

                // Setting the visibility alone would still leave the row's height in a
                // RecyclerView, so its height is also set here.
                if (it.isVisible) {
                    root.isVisible = true
                    root.layoutParams = root.layoutParams.apply {
                        // -2 is the value of LayoutParams.WRAP_CONTENT, so the row takes back its
                        // natural height.
                        height = -2
                    }
                } else {
                    root.isVisible = false
                    root.layoutParams = root.layoutParams.apply {
                        // A height of 0 collapses the hidden row, so it leaves no gap in the list.
                        height = 0
                    }
                }
            }
        }

    }


    /**
     * Only the first bean whose targetClass matches is changed, and an unknown class does nothing.
     */
    fun setItemVisible(targetClass: Class<*>, isVisible: Boolean) {
        val index = getItems().indexOfFirst { it.targetClass == targetClass }
        index.takeIf { it >= 0 }?.let {
            // If the flag already holds the requested value, the row is not redrawn.
            if (getItems()[it].isVisible != isVisible) {
                getItems()[it].isVisible = isVisible
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Unlike setItemVisible, this always calls notifyItemChanged, even when the title id is the
     * same.
     */
    fun setItemUpdateTitle(targetClass: Class<*>, titleId: Int) {
        val index = getItems().indexOfFirst { it.targetClass == targetClass }
        index.takeIf { it >= 0 }?.let {
            getItems()[it].titleId = titleId
            notifyItemChanged(it)
        }
    }
}
