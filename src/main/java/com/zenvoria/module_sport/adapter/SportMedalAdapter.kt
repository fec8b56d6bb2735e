/*
 * Shows a list of SportMedal groups, each row holding a title and a GridLayout of medal cells
 * built from the group's medalRankConfig entries. setDatas copies the given list and redraws
 * everything. onBindViewHolder then resizes the recycled row's grid to match the number of configs
 * and refreshes each cell through updateMedalItem. Each cell keeps its own view binding in its
 * tag, set by getMedalItem, so cells can be reused without inflating them again.
 */
package com.zenvoria.module_sport.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.MedalRankConfig
import com.zenvoria.module_sport.bean.SportMedal
import com.zenvoria.module_sport.databinding.ItemSportMedalBinding
import com.zenvoria.module_sport.databinding.ItemSportMedalOneBinding

class SportMedalAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first setDatas call, so every reader falls back to a size of 0.
     */
    private var datas: MutableList<SportMedal>? = null

    fun setDatas(datas: List<SportMedal>) {
        // A null or empty list is replaced by a new ArrayList; otherwise the existing list is
        // cleared and refilled, so after this call the adapter holds its own copy of the caller's
        // items.
        if (this.datas.isNullOrEmpty()) {
            this.datas = ArrayList()
        } else {
            this.datas?.clear()
        }
        this.datas?.addAll(datas)
        notifyDataSetChanged()
    }

    fun getDataAt(index: Int): Any? {
        // Returns null for any index at or past the end, including when no data has been set.
        return if ((datas?.size ?: 0) > index) datas?.get(index) else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val medal = datas?.get(position)
        medal ?: return
        if (holder is ViewHolder) {
            holder.title.text = medal.title

            // Matches the grid's child count to the config count before binding. With 2 children
            // and 5 configs, 3 new cells are inflated; with 5 children and 3 configs, 2 cells are
            // removed from the front.
            if (holder.medalContainer.childCount < medal.medalRankConfig.size) {
                val needAdd = medal.medalRankConfig.size - holder.medalContainer.childCount
                for (i in 0 until needAdd) {
                    holder.medalContainer.addView(getMedalItem(holder.medalContainer))
                }
            } else if (holder.medalContainer.childCount > medal.medalRankConfig.size) {
                val needRemove = holder.medalContainer.childCount - medal.medalRankConfig.size
                for (i in 0 until needRemove) {
                    holder.medalContainer.removeView(holder.medalContainer.getChildAt(0))
                }
            }

            for (i in 0 until medal.medalRankConfig.size) {
                val childView: View? =
                    if (holder.medalContainer.childCount > i) holder.medalContainer.getChildAt(i) else null
                val medalRank: MedalRankConfig? = medal.medalRankConfig.getOrNull(i)
                if (childView != null && medalRank != null) {
                    // The cast relies on every cell having been created by getMedalItem, which
                    // stores the binding in the tag.
                    val vb = childView.tag as ItemSportMedalOneBinding
                    updateMedalItem(vb, medalRank)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lB = ItemSportMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(lB)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    private fun getMedalItem(rootView: ViewGroup): View {
        val lB =
            ItemSportMedalOneBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
        lB.root.tag = lB
        return lB.root
    }

    private fun updateMedalItem(vb: ItemSportMedalOneBinding?, medal: MedalRankConfig) {
        vb ?: return
        // Lit medals load img_url, with the default medal image as placeholder; unlit medals show
        // only the default image.
        if (medal.light_up) {
            Glide.with(context).load(medal.img_url).placeholder(R.mipmap.sport_medal_default)
                .into(vb.medalImage)
        } else {
            Glide.with(context).load(R.mipmap.sport_medal_default).into(vb.medalImage)
        }
        vb.medalTips.text = medal.title
        if (medal.is_current) {
            // Progress is shown only on the current rank. It is the odometer string divided by the
            // needed metres, so "3000" over "5000" gives 0.6. Empty strings count as 0, and the
            // NaN from 0 over 0 becomes 0.
            val odometer: Float =
                if (TextUtils.isEmpty(medal.current_rank_odometer)) 0f else medal.current_rank_odometer.toFloat()
            val needOdometer: Float =
                if (TextUtils.isEmpty(medal.upgrade_need_meter)) 0f else medal.upgrade_need_meter.toFloat()
            vb.progress.updateProgress((odometer / needOdometer).takeUnless { it.isNaN() } ?: 0f)
            vb.progress.visibility = View.VISIBLE
        } else {
            vb.progress.visibility = View.GONE
        }
    }

    class ViewHolder(vb: ItemSportMedalBinding) : RecyclerView.ViewHolder(vb.root) {
        val title: TextView = vb.title
        val medalContainer: GridLayout = vb.medalContainer
    }
}
