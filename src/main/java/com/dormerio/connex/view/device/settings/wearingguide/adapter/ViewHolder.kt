/*
 * Generic row holder that resolves child views by id on demand and caches each lookup in a
 * SparseArray, so repeated binds of the same row skip findViewById. The setter methods build on
 * getView and return the holder, so calls can be chained.
 */
package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ViewHolder : RecyclerView.ViewHolder {
    private val mConvertView: View
    private val mContext: Context
    private val mViews: SparseArray<View?>
    var viewType = 0

    constructor(view: View) : super(view)
    {
        mContext = view.context
        mConvertView = view
        mViews = SparseArray()
    }


    /**
     * 通过viewId获取控件
     */
    fun <T : View?> getView(viewId: Int): T {
        var view = mViews[viewId]
        // A view that findViewById cannot find is stored as null and is looked up again on the
        // next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }

    /**
     * 设置文本
     */
    fun setText(viewId: Int, text: String?): ViewHolder {
        // If the id belongs to a view that is not a TextView, this cast throws ClassCastException.
        val tv = getView<View>(viewId) as TextView
        tv.text = text
        return this
    }

    /**
     * 设置图片资源
     */
    fun setImageResource(viewId: Int, drawableId: Int): ViewHolder {
        val iv = getView<View>(viewId) as ImageView
        iv.setImageResource(drawableId)
        return this
    }

    /**
     * 设置图片Bitmap
     */
    fun setImageBitmap(viewId: Int, bm: Bitmap?): ViewHolder {
        val iv = getView<View>(viewId) as ImageView
        iv.setImageBitmap(bm)
        return this
    }
}
