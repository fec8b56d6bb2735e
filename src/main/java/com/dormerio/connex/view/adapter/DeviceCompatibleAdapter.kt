/*
 * Shows compatible devices, one image and one label per row, with each item's row spanning the
 * full width through FullSpanAdapterType.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.fullspan.FullSpanAdapterType
import com.dormerio.connex.databinding.ItemRvDeviceCompatibleBinding
import com.dormerio.lib_common.utils.loadUrlImg

class DeviceCompatibleAdapter : BaseQuickAdapter<Triple<String?, String?, String?>, DeviceCompatibleAdapter.VH>(),
    FullSpanAdapterType {

    /**
     * first is the image URL passed to loadUrlImg and second is the label text; third is not read
     * here. A null item leaves the recycled row's previous content in place.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Triple<String?, String?, String?>?) {
        holder.binding.apply {
            item?.let {
                iv.loadUrlImg(it.first)
                tv.text = it.second
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemRvDeviceCompatibleBinding = ItemRvDeviceCompatibleBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
