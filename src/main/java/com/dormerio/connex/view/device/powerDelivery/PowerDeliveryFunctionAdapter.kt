/*
 * Shows each string of a group as one plain text row. PowerDeliveryAdapter uses it as the inner
 * list of every group row and creates a new instance each time it binds a group.
 */
package com.dormerio.connex.view.device.powerDelivery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemPowerDeliveryFunctionBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class PowerDeliveryFunctionAdapter : BaseXAdapter<String, PowerDeliveryFunctionAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        super.onBindViewHolder(holder, position, item)
        // A null item sets null text, which leaves the row blank.
        holder.binding.tvFunctionData.text = item
    }

    /**
     * The binding is inflated from the parent's context by default, without attaching it to the
     * parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPowerDeliveryFunctionBinding = ItemPowerDeliveryFunctionBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

}
