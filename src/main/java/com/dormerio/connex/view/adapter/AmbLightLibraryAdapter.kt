/*
 * Lists saved light-effect files with a name and an animated preview, labelling the row at
 * curSelectPos as current while the others offer apply. setSelectByData selects a row by file id.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvLightLibraryBinding
import com.dormerio.lib_common.utils.loadUrlGifWithCache
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.DiyFileTable

class AmbLightLibraryAdapter : BaseXAdapter<DiyFileTable, AmbLightLibraryAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DiyFileTable?) {
        val binding = holder.binding
        item?.run {
            isSelected = position == curSelectPos
            binding.tvBtn.isSelected = isSelected
            binding.tvBtn.setText(if (isSelected) R.string.current else R.string.apply)
            binding.tvName.text = item.name
            // The preview is fetched from gif_url through a caching loader.
            binding.ivProduct.loadUrlGifWithCache(item.gif_url)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemRvLightLibraryBinding = ItemRvLightLibraryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * setSelectPos is called for every file whose id matches, in list order; no match means no
     * call.
     */
    fun setSelectByData(id: Int){
        items.forEachIndexed { idx, bean ->
            if(bean.id == id) setSelectPos(idx)
        }
    }
}
