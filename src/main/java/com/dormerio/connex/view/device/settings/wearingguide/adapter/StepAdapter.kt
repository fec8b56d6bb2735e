/*
 * Renders one group of guide steps. Each row shows a title and content that xmlString2LocalString
 * localizes from tagged strings, plus an image fetched from the step's URL. GuideStepAdapter
 * builds one of these adapters per outer row and passes in its isLast flag.
 */
package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.view.beans.WearingGuideStepDataBean
import com.dormerio.lib_common.utils.loadUrlGifWithCache
import com.dormerio.lib_common.utils.loadUrlImg

class StepAdapter(
    var context: Context,
    var guideStepList: List<WearingGuideStepDataBean>,
    var isLast: Int,
) : RecyclerView.Adapter<StepAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_guide_step_inner, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return guideStepList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = xmlString2LocalString(guideStepList[position].title)
        holder.content.text = xmlString2LocalString(guideStepList[position].content)
        // When the image is empty, the ImageView is cleared.
        if(guideStepList[position].image.isNotEmpty()){
            // Any URL containing ".gif" anywhere in the string goes to the caching GIF loader.
            // Every other non-empty URL is loaded as a still image.
            if(guideStepList[position].image.contains(".gif")){
                holder.image.loadUrlGifWithCache(guideStepList[position].image)
            } else {
                holder.image.loadUrlImg(guideStepList[position].image)
            }
        } else {
            // Rows are recycled, so without this a step with no image would show the image of
            // whichever step last used this holder.
            holder.image.setImageDrawable(null)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title_tv)
        val content: TextView = itemView.findViewById(R.id.content_tv)
        val image: ImageView = itemView.findViewById(R.id.image_iv)
    }

}
