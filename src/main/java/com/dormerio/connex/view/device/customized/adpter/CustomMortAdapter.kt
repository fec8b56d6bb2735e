/*
 * Binds each list item, a Triple of icon resource, text resource and an extra value, into an
 * ItemRvCustomizedMore row. Items whose first value is null render as an empty slot, and the third
 * value is never read here.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvCustomizedMoreBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.lib_base.ext.visibleOrInvisible

class CustomMortAdapter : BaseXAdapter<Triple<Int?, Int?, Any?>, CustomMortAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: Triple<Int?, Int?, Any?>?) {
        holder.binding.run {
            item?.let { data->
                v1.visibleOrInvisible(data.first != null)
                iv1.visibleOrInvisible(data.first != null)
                tv1.visibleOrInvisible(data.first != null)
                data.first?.let { icon->
                    iv1.setImageResource(icon)
                    // The text resource must be non-null whenever an icon is given, because the !!
                    // throws otherwise.
                    tv1.setText(data.second!!)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * Only passes the listener on to BaseXAdapter unchanged.
     */
    override fun setOnConfirmListener(confirmListener: (position: Int, data: Int) -> Unit) {
        super.setOnConfirmListener(confirmListener)
    }

    /**
     * By default the holder inflates its binding from parent without attaching it, and
     * RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemRvCustomizedMoreBinding = ItemRvCustomizedMoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
