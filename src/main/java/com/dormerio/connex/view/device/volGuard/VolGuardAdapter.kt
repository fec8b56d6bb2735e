/*
 * Binds a list of FunBean items as single-select rows, reusing the noise-cancel item layout with
 * its start icon hidden.
 */
package com.dormerio.connex.view.device.volGuard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvNoiseCancelBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.lib_connect.model.FunBean

/**
 * 功能名描述: 音量限制适配器
 */
class VolGuardAdapter : BaseXAdapter<FunBean, VolGuardAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: FunBean?) {
        val binding = holder.binding
        // Only the row at curSelectPos is checked, and the root's selected state mirrors the radio
        // button. A null item still gets this state but keeps whatever title the recycled view
        // last showed.
        binding.rbSelect.isChecked = position == curSelectPos
        binding.root.isSelected = binding.rbSelect.isChecked
        binding.ivStart.visibility = View.GONE
        item?.run {
            binding.tvTitle.text = item.funName
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemRvNoiseCancelBinding =
            ItemRvNoiseCancelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
