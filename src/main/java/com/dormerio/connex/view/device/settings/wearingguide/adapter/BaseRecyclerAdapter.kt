package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over this package's ViewHolder: subclasses name a layout per view type
 * (putItemLayoutId) and fill a row in onBind; remove takes a row out with its animation.
 */
abstract class BaseRecyclerAdapter<T>(protected val mContext: Context?) : RecyclerView.Adapter<ViewHolder>() {

    private val layoutIds = SparseIntArray()
    private val items = ArrayList<T>()

    /** The rows left. */
    val count: Int get() = items.size

    fun putItemLayoutId(viewType: Int, layoutId: Int) {
        layoutIds.put(viewType, layoutId)
    }

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    abstract fun onBind(holder: ViewHolder?, item: T, position: Int)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext ?: parent.context).inflate(layoutIds.get(viewType), parent, false)
        return ViewHolder(view).also { it.viewType = viewType }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBind(holder, items[position], position)
    }
}
