/*
 * Shows one header block with a title above a horizontal row of round color swatches. The outer
 * single-item adapter binds the bean's title and hands its colorList to the inner LEDAdapter,
 * which tints one swatch per Int and highlights the one at curSelectPos. The inner RecyclerView is
 * stored in mRvColor on bind, so scrollToPosition does nothing until the header has been bound at
 * least once.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ItemRvDeviceFunLedBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.DeviceFunLEDBean
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.resColor

class DeviceFunLEDAdapter : BaseSingleItemAdapter<DeviceFunLEDBean, DeviceFunLEDAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemRvDeviceFunLedBinding = ItemRvDeviceFunLedBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holds the swatch row from the latest bind; a recycled or rebound header replaces it.
     */
    var mRvColor: RecyclerView? = null
    /**
     * One inner adapter instance is reused across binds, so its selection state lasts while new
     * color lists are submitted.
     */
    var childAdapter = LEDAdapter()

    @JvmName("setItemOf") fun setItem(t: DeviceFunLEDBean?) { item = t }

    override fun onBindViewHolder(holder: VH, item: DeviceFunLEDBean?) {
        holder.binding.apply {
            // A null item returns before any view or mRvColor is touched.
            item ?: return
            tvTitle.setText(item.title)
            mRvColor = rvColor
            childAdapter.submitList(item.colorList)
            rvColor.adapter = childAdapter
            rvColor.layoutManager = LinearLayoutManager(rvColor.context, RecyclerView.HORIZONTAL, false)
            // Binds can repeat on the same view, and the count check stops each rebind from
            // stacking another 25dp spacing decoration.
            if (rvColor.itemDecorationCount == 0) rvColor.addItemDecoration(SpaceItemDecoration(Rect(25.dp.toInt(), 0, 0, 0), intArrayOf(0)))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    fun scrollToPosition(position: Int) {
        mRvColor?.scrollToPosition(position)
    }

    inner class LEDAdapter : BaseXAdapter<Int, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
            val vBorder = holder.getView<View>(R.id.vBorder)
            val ivColor = holder.getView<ImageView>(R.id.ivColor)
            // A selected swatch gets the selected border state and full opacity, while every other
            // swatch is dimmed to 0.7 alpha below.
            vBorder.isSelected = curSelectPos == position
            // A null item leaves whatever color filter a recycled swatch view already had.
            item?.resColor?.also {
                ivColor.setColorFilter(it)
            }
            ivColor.alpha = if (curSelectPos == position) 1f else 0.7f
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_view_led_round, parent)
        }

    }
}
