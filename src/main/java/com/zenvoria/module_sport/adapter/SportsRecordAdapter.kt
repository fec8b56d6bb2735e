/*
 * Binds a list of sport trace records into cards showing distance in km, a track image, the end
 * date with the duration, and a run or walk label. The list is supplied in the constructor or by
 * setData. Clicks on a card are passed to the callback set with setOnItemClick.
 */
package com.zenvoria.module_sport.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.databinding.ItemRvSportRecordDatexBinding
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.lib_common.utils.DateUtil

class SportsRecordAdapter(
    var data: List<SportTraceRecordBean>?, var context:Context
):
    RecyclerView.Adapter<VH>() {

    private var itemClick: ((index: Int, item: SportTraceRecordBean) -> Unit)? = null

    @JvmName("dataSet")
    fun setData(data: List<SportTraceRecordBean>?) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemRvSportRecordDatexBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        data?.let {
            val trace = it[position]
            holder.trackDistanceUnit.text = context.getString(R.string.sport_km)
            // The distance is truncated to whole metres before SportUtil turns it into the km
            // text.
            holder.trackDistance.text = SportUtil.kmDisplayFromMeter(trace.distance.toInt())
            Glide.with(context).asBitmap().centerCrop().load(trace.image_url).into(holder.trackImage)
            holder.dateAndStep.text = getDateAndStepDesc(trace)
            // Type 2 selects the walk icon and text; every other type is shown as a run.
            setDrawableStart(holder.tracktype, if (trace.type == 2) R.mipmap.ic_sport_record_walkx else R.mipmap.ic_sport_record_runx)
            holder.tracktype.text = context.getText(if (trace.type == 2) R.string.sport_record_walk else R.string.sport_record_run)
            // The listener captures the position and record from this bind, and does nothing until
            // a callback has been set.
            holder.root.setOnClickListener {
                itemClick?.invoke(position, trace)
            }
        }
    }

    // 获取日期、时间长
    private fun getDateAndStepDesc(data: SportTraceRecordBean): String {
        // Splits the duration into hours, minutes and seconds, so 3725 gives 01:02:05. The result
        // is appended after a separator to the end date, which is multiplied by 1000 before
        // DateUtil formats it as MM.dd.
        val timeLength = data.duration
        val hour = (timeLength / 3600).toInt()
        val minute = (timeLength % 3600 / 60).toInt()
        val second = timeLength % 60
        val timeD = String.format("%02d:%02d:%02d", hour, minute, second)

        val durationMS = " \u00b7 ".plus(context.getString(R.string.sport_share_duration)).plus(" $timeD")
        return DateUtil.getFormatDate("MM.dd", data.end_time *1000).plus(durationMS)
    }

    private fun setDrawableStart(textView: AppCompatTextView, drawableResId: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(textView.context, drawableResId)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setOnItemClick(block: (index: Int, item: SportTraceRecordBean) -> Unit) {
        itemClick = block
    }
}
