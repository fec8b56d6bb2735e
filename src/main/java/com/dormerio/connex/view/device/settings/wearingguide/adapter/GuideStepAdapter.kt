/*
 * Outer list adapter in which each row holds a nested vertical RecyclerView (guide_rv). A
 * StepAdapter in that nested list renders one group of wearing-guide steps, and the row's position
 * decides whether the group is flagged as first, middle or last.
 */
package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.view.beans.WearingGuideStepDataBean

class GuideStepAdapter(mContext: Context?, steps : List<List<WearingGuideStepDataBean>>) : BaseRecyclerAdapter<List<WearingGuideStepDataBean>>(mContext) {
    var recyclerView: RecyclerView? = null
    init {
        putItemLayoutId(0, R.layout.item_guide_step)
        setData(steps)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBind(holder: ViewHolder?, item: List<WearingGuideStepDataBean>, position: Int) {
        holder?.itemView?.setTag(1)
        val rv = holder?.getView<RecyclerView>(R.id.guide_rv)
        // A new layout manager and a new adapter are built on every bind, so a recycled row never
        // keeps the previous group's steps.
        rv?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // 0: first group, 2: last group, 1: any other group
        var isLast = 1
        if(position == 0){
            isLast = 0
        } else if(position == itemCount - 1){
            isLast = 2
        }
        // With a single group, position 0 is also itemCount - 1, but the first branch wins, so
        // isLast stays 0. A null mContext throws here.
        val adapter = StepAdapter(mContext!!, item, isLast)
        holder?.getView<RecyclerView>(R.id.guide_rv)?.adapter = adapter
    }
}
