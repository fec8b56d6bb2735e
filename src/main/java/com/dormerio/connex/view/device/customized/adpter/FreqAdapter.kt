/*
 * Lists frequencies as rows showing the value followed by "Hz", enabled or disabled by the shared
 * edit flag.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvCustomizedFreqBinding
import com.dormerio.connex.view.adapter.BaseXAdapter

class FreqAdapter: BaseXAdapter<Int, FreqAdapter.VH>(){

    var isCanEdit: Boolean = true
    /**
     * Renamed on the JVM because isCanEdit already generates a setter named setCanEdit.
     */
    @JvmName("canEditSet") fun setCanEdit(value: Boolean) { isCanEdit = value }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FreqAdapter.VH {
        return VH(parent)
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        super.onBindViewHolder(holder, position, item)
        val vb = holder.binding
        when(item){
            null -> {
            }else -> {
                // For example, 1000 shows as "1000Hz".
                vb.freqTv.text = "${item}Hz"
                vb.root.isEnabled = isCanEdit
            }
        }
    }
    class VH(parent:ViewGroup, val binding:ItemRvCustomizedFreqBinding = ItemRvCustomizedFreqBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
}
