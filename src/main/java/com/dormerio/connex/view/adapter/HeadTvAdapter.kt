/*
 * Shows a single header line of text from the item_head_tv layout.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.dormerio.connex.R

class HeadTvAdapter : BaseSingleItemAdapter<String,QuickViewHolder>() {
    // Set through setItem too.
    @JvmName("itemSet") fun setItem(item: String?) { this.item = item }

    override fun onBindViewHolder(holder: QuickViewHolder, item: String?) {
        // A null item leaves the text view as it was.
        item ?: return
        holder.setText(R.id.tv, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {

        return QuickViewHolder(R.layout.item_head_tv,parent)
    }
}
