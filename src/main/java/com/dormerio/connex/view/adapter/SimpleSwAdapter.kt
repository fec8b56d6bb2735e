/*
 * Lists string titles, each with a switch, and reports switch clicks to an outside callback. The
 * padding and background settings are adapter-wide and apply to every row on bind. The adapter
 * never sets a switch's checked state; callers read or change it through the switch passed to
 * swClickBlock.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvSimpleSwBinding
import com.dormerio.lib_base.ext.setPaddingDp
import com.google.android.material.switchmaterial.SwitchMaterial

class SimpleSwAdapter : BaseXAdapter<String, SimpleSwAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemRvSimpleSwBinding = ItemRvSimpleSwBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    var padding: Rect? = null
    var bgResId: Int?=null
    /**
     * Gets the clicked switch and its row position; when null, clicks are ignored.
     */
    var swClickBlock:((sw:SwitchMaterial,pos:Int)->Unit)?=null
    // Set through setters too.
    @JvmName("paddingSet") fun setPadding(rect: Rect?) { padding = rect }
    @JvmName("bgResIdSet") fun setBgResId(resId: Int?) { bgResId = resId }
    @JvmName("swClickBlockSet") fun setSwClickBlock(block: ((sw: SwitchMaterial, pos: Int) -> Unit)?) { swClickBlock = block }
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.binding.apply {
            // A null item skips all styling and the listener, though the base binding below still
            // runs.
            item?:return@apply
            bgResId?.also {
                root.setBackgroundResource(it)
            }
            padding?.also {
                root.setPaddingDp(it)
            }
            tvTitle.setText(item)
            // A new listener replaces the old one on each bind, so it reports the position from
            // the latest bind. The switch toggles itself before this listener runs, so the
            // callback sees its new checked state.
            sw.setOnClickListener {
                swClickBlock?.invoke(sw, position)
            }
        }
        super.onBindViewHolder(holder, position, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
