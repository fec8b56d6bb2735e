/*
 * Shows a list of strings as single-line rows and highlights the row at the base adapter's
 * curSelectPos. Optional select colors decide whether the background and text color are touched at
 * all. The text color for unselected rows is captured once from the layout and reused on later
 * binds. Clicks reach the caller through a debounced listener wrapper.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.ItemRvSimpleTextLeftBinding

class SimpleTextLeftAdapter : BaseXAdapter<String, SimpleTextLeftAdapter.VH>() {

    /**
     * 选中情况下背景变色
     */
    var bgSelectColor: Int? = null

    /**
     * 选中情况下字体变色
     */
    var tvSelectColor: Int? = null
    /**
     * Takes a non-null Int, so its JVM signature does not clash with the nullable property's
     * generated setter, which takes a boxed Integer.
     */
    fun setBgSelectColor(color: Int) { bgSelectColor = color }
    fun setTvSelectColor(color: Int) { tvSelectColor = color }

    /**
     * 默认情况下背景颜色
     */
    var bgNormalColor:Int? = null
    /**
     * Holds -1 until an unselected row is bound while tvSelectColor is set; isFirst makes that
     * capture happen only once.
     */
    private var tvNormalColor:Int = -1
    private var isFirst = true
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val isSelect = curSelectPos == position

        // Skipped entirely when bgSelectColor is null; otherwise an unselected row gets
        // bgNormalColor, or color value 0 if that is also null.
        bgSelectColor?.let { bgC ->
            holder.binding.root.setBackgroundColor(if(isSelect) bgC else bgNormalColor?:0)

        }
        holder.binding.apply {
            item?.let {
                tvTitle.text = it
            }
            tvSelectColor?.let { tvC ->
                // Remember the layout's own text color from the first unselected item
                if(isFirst && !isSelect)
                {
                    tvNormalColor = tvTitle.currentTextColor
                    isFirst = false
                }
                tvTitle.setTextColor(if(isSelect) tvC else tvNormalColor)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemRvSimpleTextLeftBinding = ItemRvSimpleTextLeftBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * 设置监听（已过滤快速点击）
     * @param time 过滤时间
     * @param block 数据回调
     */
    fun setOnItemClickListener(
        time: Long = 500,
        block: (adapter: BaseQuickAdapter<String, *>, view: View, position: Int) -> Unit
    ) {
        /**
         * Passes time to the debounce helper and forwards each click that gets through, with its
         * adapter, view and position unchanged, to block.
         */
        this.setOnDebouncedItemClick(time) { a, v, p -> block(a, v, p) }
    }
}
