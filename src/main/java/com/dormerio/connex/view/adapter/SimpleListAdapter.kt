/*
 * Renders simple setting rows with a title, an optional start icon, an optional go-arrow and an
 * optional check button. Each bean field switches its own view on or off, while padding and
 * bgResId are adapter-wide and apply to every row. setSelectByFunValue finds a row by the funValue
 * of its funBean.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvSimpleListBinding
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_resources.R

class SimpleListAdapter : BaseXAdapter<SimpleListBean, SimpleListAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemRvSimpleListBinding = ItemRvSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shared by all rows; when null, bind leaves the layout's padding alone.
     */
    var padding: Rect? = null
    /**
     * Drawable resource used as every row's background; when null, the layout's background is
     * kept.
     */
    var bgResId: Int? = null
    @JvmName("paddingSet") fun setPadding(rect: Rect?) { padding = rect }
    @JvmName("bgResIdSet") fun setBgResId(resId: Int?) { bgResId = resId }
    override fun onBindViewHolder(holder: VH, position: Int, item: SimpleListBean?) {
        holder.binding.apply {
            item ?: return@apply
            ivGoto.visibility = if (item.ivGoVisible) View.VISIBLE else View.GONE
            ivStart.visibility = if (item.ivStartId != null) View.VISIBLE else View.GONE
            // A null ivCheck marks a row with no check state at all, which hides the radio button.
            rbSelect.visibility = if (item.ivCheck == null) View.GONE else View.VISIBLE
            padding?.also {
                root.setPaddingDp(it)
            }
            item.ivStartId?.also {
                ivStart.setImageResource(it)
            }
            // The same flag drives the radio button and the root's selected state, so both stay in
            // step.
            item.ivCheck?.also {
                rbSelect.isChecked = it
                root.isSelected = it
            }
            // Tints the go-arrow with the shared second text color.
            if (item.ivGoVisible) ivGoto.setColorFilter(context!!.resources.getColor(R.color.tv_color_second))
            bgResId?.also {
                root.background = AppCompatResources.getDrawable(context!!, it)
            }
            tvTitle.setText(item.title)
        }
        super.onBindViewHolder(holder, position, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Picks the first row whose funBean has the value: for funValues [1, 3, 5] and 3 this selects
     * position 1. When no row matches or funBean is null everywhere, indexOfFirst yields -1 and
     * that value goes to setSelectPos.
     */
    fun setSelectByFunValue(funValue: Int) {
        val pos = items.indexOfFirst {
            it.funBean?.funValue == funValue
        }
        setSelectPos(pos)
    }
}
