/*
 * Shows sound modes as an image with a label. Each FunBean's funValue is used as a drawable
 * resource for the image view's background, and its funName fills the label. The base adapter's
 * own binding runs before these fields are set.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.databinding.ItemRvSoundModeBinding
import com.dormerio.lib_connect.model.FunBean

/** @Description：TWS--SoundModesAdapter
 * */
class SoundModesAdapter : BaseXAdapter<FunBean, SoundModesAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        // Runs first, so the background and text set below override anything the base binding puts
        // on the same views.
        super.onBindViewHolder(holder, position, item)

        val binding = holder.binding
        item?.let { itemData ->
            itemData.funValue.let {
                // -1 means no background drawable
                val bg = if (it == -1) null else it
                // For -1 the background is cleared, so a recycled view does not keep its
                // earlier drawable.
                binding.iv.background = bg?.let {
                    // Resolved through the adapter's context, so funValue must be a valid drawable
                    // resource id whenever it is not -1.
                    ContextCompat.getDrawable(context, it)
                }
            }
            binding.tv.text = itemData.funName
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup, val binding: ItemRvSoundModeBinding = ItemRvSoundModeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
