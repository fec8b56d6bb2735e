/*
 * Lists fixed colour presets with an icon and a name, and marks the preset at curSelectPos by
 * selecting its radio view after the base binding has run.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemAmbLightFixedColorSelectBinding
import com.dormerio.lib_connect.model.AmbientLightBean

class AmbLightFixedColorSelectAdapter :
    BaseXAdapter<AmbientLightBean.FixColor, AmbLightFixedColorSelectAdapter.VH>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: AmbientLightBean.FixColor?
    ) {
        super.onBindViewHolder(holder, position, item)
        // A null item leaves the row untouched, and a null icon or name keeps whatever the
        // recycled row showed.
        item?.apply {
            imageResource?.let { holder.binding.ivIcon.setImageResource(it) }
            name?.let { holder.binding.tvName.text = it }
            // Selection is read from curSelectPos at bind time, so a row's mark changes only when
            // it is rebound.
            holder.binding.rbSelect.isSelected = curSelectPos == position
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemAmbLightFixedColorSelectBinding = ItemAmbLightFixedColorSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
