/*
 * Holds the views of one sport record card, read from the inflated binding once so
 * SportsRecordAdapter can fill them on each bind.
 */
package com.zenvoria.module_sport.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.module_sport.databinding.ItemRvSportRecordDatexBinding
import com.makeramen.roundedimageview.RoundedImageView

class VH(binding: ItemRvSportRecordDatexBinding) :
    RecyclerView.ViewHolder(binding.root) {
    // 轨迹图片
    var trackImage: RoundedImageView = binding.ivTrack

    // 总里程
    var trackDistance: TextView = binding.tvKm

    // 总里程单位
    var trackDistanceUnit: AppCompatTextView = binding.tvDisKm1

    //日期、时间长
    var dateAndStep: TextView = binding.tvDateAndSteps

    //跑步、行走的类型图标
    var tracktype: AppCompatTextView = binding.tvSportType

    //开始跑、走的状态图标
    var startInfo: ImageView = binding.imageView
    /**
     * The card's root view, which SportsRecordAdapter gives the item click listener.
     */
    var root: View = binding.root
}
