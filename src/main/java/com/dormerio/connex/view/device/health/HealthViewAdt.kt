/*
 * Binds each list of health records to the item's vhr view, choosing heart rate or blood oxygen by
 * the first element's type. mCurTimeEnum is read on every bind, so set it before binding or
 * refreshing.
 */
package com.dormerio.connex.view.device.health

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvHealthDetectionBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.utils.HealthTimeEnum

class HealthViewAdt :BaseXAdapter<List<*>,HealthViewAdt.VH>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: List<*>?) {
        super.onBindViewHolder(holder, position, item)
        // Null or empty lists bind nothing.
        if (item?.isNotEmpty() == true){
            // Only the first element decides the type, and every element is then cast, so a list
            // must hold one record type.
            if (item.first() is HeartRateRecordPage.RateRecord){
                holder.binding.vhr.setData(true,mCurTimeEnum,item.map { it as HeartRateRecordPage.RateRecord },null)
            }else if (item.first() is BloodOxygenRecord.OxygenRecord){
                holder.binding.vhr.setData(false,mCurTimeEnum,null,item.map { it as BloodOxygenRecord.OxygenRecord })
            }
        }
    }

    var mCurTimeEnum = HealthTimeEnum.DAY

    /**
     * Inflates without attaching, as RecyclerView attaches item views itself.
     */
    class VH(parent: ViewGroup,val binding: ItemRvHealthDetectionBinding = ItemRvHealthDetectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)

}
