/*
 * Binds heart-rate and blood-oxygen record objects into list rows and maps a row position back to
 * its record id for deletion. T is not constrained, so each row decides what to show from the
 * item's runtime type, not from the activity's flag. Rows are inflated by VH through view binding,
 * and the activity reads tvTitle from these rows and calls getId when it deletes.
 */
package com.dormerio.connex.view.device.health.record

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dormerio.connex.databinding.ItemRvHealthRecordBinding
import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.utils.CalendarUtil
import com.dormerio.lib_resources.R

class HealthRecordApt<T> : BaseQuickAdapter<T, HealthRecordApt.VH>() {

    /**
     * Created on first bind and shared by all rows to format each record's start time to minutes.
     */
    private val timeFormat: CalendarUtil by lazy { CalendarUtil() }

    override fun onBindViewHolder(holder: VH, position: Int, item: T?): Unit = with(holder.binding) {
        item?.let {
            // A RateRecord gets the heart icon and every other item gets the blood-oxygen icon.
            // The text views are written only for RateRecord or OxygenRecord items.
            val isHr = it is HeartRateRecordPage.RateRecord
            ivStart.setImageResource(if (isHr) R.mipmap.ic_health_record_heart else R.mipmap.ic_health_record_blood_oxygen)
            if (isHr){
                val hr = it as HeartRateRecordPage.RateRecord
                // Shows the average value followed by the unit text from HealthManager.
                tvTitle.text = "${hr.average_hr}${HealthManager.getTextUnit(true,true)}"
                tvTopR.text = hr.model
                tvBottomR.text = timeFormat.getTimeStringMinutes(hr.start_time)
            }else if (it is BloodOxygenRecord.OxygenRecord){
                val spo = it as BloodOxygenRecord.OxygenRecord
                tvTitle.text = "${spo.average_spo2}${HealthManager.getTextUnit(false)}"
                tvTopR.text = spo.model
                tvBottomR.text = timeFormat.getTimeStringMinutes(spo.start_time)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    /**
     * Returns the record id at pos, or -1 when the item is null or neither record type.
     */
    fun getId(pos: Int): Int {
        return getItem(pos)?.let {
            if (it is HeartRateRecordPage.RateRecord) {
                it.id
            } else if (it is BloodOxygenRecord.OxygenRecord) {
                it.id
            } else {
                -1
            }
        } ?: run { -1 }
    }

    /**
     * Inflates with attachToParent false, because the RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemRvHealthRecordBinding = ItemRvHealthRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
