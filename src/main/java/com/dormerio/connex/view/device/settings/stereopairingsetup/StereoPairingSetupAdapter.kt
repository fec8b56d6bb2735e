/*
 * Lists stereo pairing config options and marks at most one row as selected, tracked by position,
 * with -1 meaning none. updateData replaces the whole list. setCurrentConfig selects by config
 * value, and setSelectedPosition selects by index. Each change redraws every row. Clicks go only
 * to the listener, so the selection changes only when the caller calls one of the setters.
 */
package com.dormerio.connex.view.device.settings.stereopairingsetup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemStereoPairingSetupBinding

//双耳配置
class StereoPairingSetupAdapter : RecyclerView.Adapter<StereoPairingSetupAdapter.StereoPairingSetupViewHolder>() {

    private val datas = mutableListOf<StereoPairingSetupConfigBean>()
    private var onItemClickListener: OnItemClickListener? = null
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }
    /**
     * Copies the given items into the adapter's own list. selectedPosition is left as it was.
     */
    fun updateData(datas: List<StereoPairingSetupConfigBean>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }
    /**
     * Does nothing on an empty list, so the data must be loaded first. If configs are [1, 2, 2]
     * and the value is 2, index 1 and then index 2 are selected, so the last match wins. If
     * nothing matches, the previous selection is kept.
     */
    fun setCurrentConfig(config: Int) {
        if (datas.isNotEmpty()) {
            datas.forEachIndexed{ index, stereoPairingSetupConfigBean ->
                if (stereoPairingSetupConfigBean.config == config) {
                    selectedPosition = index
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StereoPairingSetupViewHolder {
        val binding = ItemStereoPairingSetupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StereoPairingSetupViewHolder(binding)
    }

    override fun getItemCount() = datas.size

    override fun onBindViewHolder(holder: StereoPairingSetupViewHolder, position: Int) {
        val data = datas[position]

        // The row and its indicator image share one selected state, so a selector drawable can
        // style both.
        holder.itemView.isSelected = selectedPosition == position
        holder.tvName.text = data.name
        holder.rbSelect.isSelected = selectedPosition == position

        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(position, data) }
    }

    class StereoPairingSetupViewHolder(binding: ItemStereoPairingSetupBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvName
        val rbSelect: ImageView = binding.rbSelect
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: StereoPairingSetupConfigBean)
    }
}
