/*
 * Binds pairs of nullable strings into rows inflated from ItemRvMyDeviceBinding. Each bind runs
 * only the BaseXAdapter step, and neither string is written to any view.
 */
package com.dormerio.connex.view.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvMyDeviceBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class MyDeviceAdapter : BaseXAdapter<Pair<String?, String?>, MyDeviceAdapter.VH>() {


    class VH(
        parent: ViewGroup,
        val binding: ItemRvMyDeviceBinding = ItemRvMyDeviceBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each VH inflates a fresh ItemRvMyDeviceBinding from the parent's context and does not attach
     * it, since the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Pair<String?, String?>?) {
        super.onBindViewHolder(holder, position, item)


        holder.binding.apply {

        }

    }

}
