/*
 * Binds a list of SportTimeBean entries to text rows labelled with a year or a month, and forwards
 * row clicks to a callback set through setOnItemClick. One row at a time shows the selected state,
 * tracked by selectPosition and moved by setItemSelected.
 */
package com.zenvoria.module_sport.view.sport_records

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.module_sport.bean.SportTimeBean
import com.zenvoria.module_sport.databinding.ItemRvSportRecordMonthBinding

/**
 * 运动记录-月份切换、年份切换列表适配器
 */
class SportRecordMonthAdapter(val context: Context, var data: List<SportTimeBean>) :
    RecyclerView.Adapter<SportRecordMonthAdapter.VH>() {

    private var itemClick: ((Int, SportTimeBean) -> Unit)? = null

    /**
     * Defaults to the last entry; with empty data this is -1, so no row is selected.
     */
    var selectPosition: Int = data.size - 1

    /**
     * 设置item选中文本样式
     */
    fun setItemSelected(position: Int) {
        // The old index is notified before being overwritten, so both rows rebind and only the new
        // one matches.
        notifyItemChanged(selectPosition)
        notifyItemChanged(position)
        selectPosition = position
    }

    class VH(binding: ItemRvSportRecordMonthBinding) : RecyclerView.ViewHolder(binding.root) {
        var tv: AppCompatTextView = binding.tvMonth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = ItemRvSportRecordMonthBinding.inflate((LayoutInflater.from(parent.context)), parent, false)
        return VH(inflate)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = data[position]
        // A month of 0 marks a year entry.
        if (bean.month == 0)
            holder.tv.text = bean.getYear(context)
        else
            holder.tv.text = bean.getMonth(context)

        holder.tv.setOnClickListener {
            // Clicking does not change the selection; the callback must call setItemSelected.
            itemClick?.invoke(position, bean)
        }
        holder.tv.isSelected = position == selectPosition
    }


    fun setOnItemClick(block: (Int, SportTimeBean) -> Unit) {
        this.itemClick = block
    }
}
