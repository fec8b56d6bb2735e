/*
 * Lists share images that may arrive as String sources, Bitmaps or PosterImage objects.
 * onBindViewHolder chooses how each kind is drawn into the single ImageView of a row. Items are
 * replaced with setDatas, appended with addData or addDatas, which post insert notifications, or
 * appended silently with addDataNoNotify.
 */
package com.zenvoria.module_sport.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvoria.module_sport.bean.PosterImage
import com.zenvoria.module_sport.databinding.ItemSportShareChooseBinding

class SportShareChooseAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var datas: MutableList<Any>? = null

    fun setDatas(datas: List<Any>) {
        if (this.datas.isNullOrEmpty()) {
            this.datas = ArrayList()
        } else {
            this.datas?.clear()
        }
        this.datas?.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Appends without notifying, so the RecyclerView sees the item only after a later notify call.
     */
    fun addDataNoNotify(data: Any) {
        if (this.datas.isNullOrEmpty()) {
            this.datas = ArrayList()
        }
        this.datas?.add(data)
    }

    fun addData(data: Any) {
        if (this.datas.isNullOrEmpty()) {
            this.datas = ArrayList()
        }
        this.datas?.add(data)
        val index = (this.datas?.size ?: 0) - 1
        if (index >= 0) {
            notifyItemInserted(index)
        }
    }

    fun addDatas(datas: List<Any>) {
        if (this.datas.isNullOrEmpty()) {
            this.datas = ArrayList()
        }
        this.datas?.addAll(datas)
        // The new block begins where the old list ended: 3 old items plus 2 new ones give a size
        // of 5 and a start index of 3.
        val startIndex = (this.datas?.size ?: 0) - datas.size
        if (startIndex >= 0) {
            notifyItemRangeInserted(startIndex, datas.size)
        }
    }

    fun getDataAt(index: Int): Any? {
        // Returns null for any index at or past the end, or when no list exists yet.
        return if ((datas?.size ?: 0) > index) datas?.get(index) else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas?.get(position) ?: return
        if (holder is ViewHolder) {
            // Clearing first cancels any Glide load still pending for this recycled view, so an
            // earlier item's image cannot land on top of the new one.
            Glide.with(context).clear(holder.shareImage)
            when (data) {
                is String -> {
                    Glide.with(context).load(data).into(holder.shareImage)
                }
                is Bitmap -> {
                    holder.shareImage.setImageBitmap(data)
                }
                is PosterImage -> {
                    // A PosterImage's ready bitmap takes precedence over its img_url.
                    if (data.img_bitmap != null) {
                        holder.shareImage.setImageBitmap(data.img_bitmap)
                    } else {
                        Glide.with(context).load(data.img_url).into(holder.shareImage)
                    }
                }
                else -> {
                    // Items of any other type leave the view empty.
                    holder.shareImage.setImageBitmap(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            ItemSportShareChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    class ViewHolder(itemView: ItemSportShareChooseBinding) : RecyclerView.ViewHolder(itemView.root) {
        val shareImage: ImageView = itemView.shareIV
    }
}
