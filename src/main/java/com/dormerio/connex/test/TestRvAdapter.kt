/*
 * Binds a list of strings to rows built from the platform simple_list_item_1 layout and writes
 * each string into its text1 view in white.
 */
package com.dormerio.connex.test

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder

class TestRvAdapter : BaseQuickAdapter<String, QuickViewHolder>() {

    @JvmName("itemsOf")
    fun setItems(list: List<String>) {
        // Replaces the whole list through the base adapter's items property. JvmName keeps this
        // method from clashing with the setter generated for items.
        items = list
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        val title = holder.getView<TextView>(android.R.id.text1)
        // A null item is shown as Unknown instead of being left blank.
        title.text = item ?: "Unknown"
        title.setTextColor(Color.WHITE)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(android.R.layout.simple_list_item_1, parent)
    }
}
