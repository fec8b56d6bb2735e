/*
 * Shows FunBean entries as rows with an icon and a name, and marks as selected the row whose
 * funIndex equals byte0. The edit flag enables or disables every row. Both byte0 and the flag are
 * read only during binding, so a change shows only on rows bound afterwards.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvDiyEqBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.lib_connect.model.FunBean

class DiyEqAdapter : BaseXAdapter<FunBean, DiyEqAdapter.VH>() {
    /**
     * Holds the funIndex of the selected entry. The default -10 selects no row unless some
     * funIndex equals -10.
     */
    var byte0: Int = -10
    var isCanEdit: Boolean = true
    var canEdit: Boolean
        @JvmName("canEditOf") get() = isCanEdit
        /**
         * The JvmName avoids a JVM clash with isCanEdit's generated setter, which is also named
         * setCanEdit.
         */
        @JvmName("canEditSet") set(value) { isCanEdit = value }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        super.onBindViewHolder(holder, position, item)
        val vb = holder.binding
        when (item) {
            // A null item leaves the recycled holder showing whatever it was last bound to.
            null -> {
            }
            else -> {
                vb.tv.text = item.funName
                // funImageName is cast to a drawable resource id; a value that is not an Int
                // throws ClassCastException.
                vb.tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, item.funImageName as Int), null, null, null)
                vb.tv.isSelected = byte0 == item.funIndex
                vb.root.isEnabled = isCanEdit
            }
        }
    }

    /**
     * Inflates against the parent without attaching, leaving RecyclerView to add the row.
     */
    class VH(parent: ViewGroup, val binding: ItemRvDiyEqBinding = ItemRvDiyEqBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
