/*
 * Shows one row per step group using item_guide_step and logs each adapter callback. Only the
 * list's size is read, so each row's confirm_tv shows just its zero-based position: three groups
 * give "0", "1" and "2". ViewHolder here is the nested class, not the package-level ViewHolder.
 */
package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.view.beans.WearingGuideStepDataBean
import com.dormerio.lib_base.utils.EDLog

class GuideAdapter(
    var context: Context,
    var guideStepList: List<List<WearingGuideStepDataBean>>,
) : RecyclerView.Adapter<GuideAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        EDLog.i("StepAdapter  onCreateViewHolder执行了")
        // Inflated with attachToRoot false so that RecyclerView itself attaches the row later.
        val view = LayoutInflater.from(context).inflate(R.layout.item_guide_step, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        EDLog.i("StepAdapter  guideStepList.size=${guideStepList.size}")
        return guideStepList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        EDLog.i("StepAdapter  onBindViewHolder= 设置值")
        holder.title.text = position.toString()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.confirm_tv)
    }
}
