/*
 * Binds each PowerDeliveryBean to a row that has a title and a nested vertical list of that
 * group's strings. Every bind creates a new PowerDeliveryFunctionAdapter and layout manager for
 * the row's inner RecyclerView. Because of this, a recycled holder never shows lines left over
 * from a previous item.
 */
package com.dormerio.connex.view.device.powerDelivery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemPowerDeliveryBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class PowerDeliveryAdapter : BaseXAdapter<PowerDeliveryBean, PowerDeliveryAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PowerDeliveryBean?) {
        super.onBindViewHolder(holder, position, item)
        // A fresh inner adapter is created on each bind instead of being reused from the holder.
        val adt = PowerDeliveryFunctionAdapter()

        holder.binding.tvTitle.text = item?.title

        holder.binding.rvFunction.adapter = adt
        holder.binding.rvFunction.layoutManager = LinearLayoutManager(
            holder.binding.rvFunction.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // A null item gives an empty inner list; the extra notify forces the inner list to redraw
        // after the submit.
        adt.submitList(item?.context ?: emptyList())
        adt.notifyDataSetChanged()
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemPowerDeliveryBinding = ItemPowerDeliveryBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

}
