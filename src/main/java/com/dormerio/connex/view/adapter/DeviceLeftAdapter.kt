/*
 * Renders a side list of named entries and highlights the entry at curSelectPos by background and
 * title color. Both highlights are optional: the background switches only after bgSelectColor is
 * set, and the title color only after tvSelectColor is set. The unselected title color is read
 * once from the layout and then reused for every later unselected row.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.ItemDeviceLeftBinding
import com.dormerio.connex.view.beans.CommonEntity

class DeviceLeftAdapter : BaseXAdapter<CommonEntity, DeviceLeftAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemDeviceLeftBinding = ItemDeviceLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Background for unselected rows; when unset they get color int 0, which is transparent.
     */
    var bgNormalColor: Int? = null
    var bgSelectColor: Int? = null
    var tvSelectColor: Int? = null
    fun setBgSelectColor(color: Int) { bgSelectColor = color }
    fun setTvSelectColor(color: Int) { tvSelectColor = color }
    /**
     * Stays white until the first unselected row is bound with tvSelectColor set, so rows bound
     * before that use white as their unselected color.
     */
    private var tvNormalColor = Color.WHITE
    /**
     * Cleared on the first capture, so later rows never overwrite tvNormalColor even if their text
     * color has changed.
     */
    private var isFirst = true
    override fun onBindViewHolder(holder: VH, position: Int, item: CommonEntity?) {
        val isChecked = curSelectPos == position
        // With no select color the background is never set, so the layout's own background stays.
        bgSelectColor?.also {
            holder.binding.root.setBackgroundColor(
                if (isChecked) it
                else bgNormalColor ?: 0
            )
        }
        holder.binding.apply {
            if (item != null) tvTitle.setText(item.name)
            tvSelectColor?.also {
                val selColor = it
                // Remember the layout's default title color from the first unselected item
                if (isFirst && !isChecked) {
                    tvNormalColor = tvTitle.currentTextColor
                    isFirst = false
                }
                val normalColor = tvNormalColor

                tvTitle.setTextColor(if (isChecked) selColor else normalColor)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Forwards to the library's debounced item click, so a click that follows the previous one
     * within the interval (default 500) is dropped.
     */
    fun setOnItemClickListener(time: Long = 500, block: (BaseQuickAdapter<CommonEntity, *>, View, Int) -> Unit) {
        setOnDebouncedItemClick(time) {a,v,i->
            block.invoke(a,v,i)
        }
    }
}
