/*
 * Draws a vertical-list divider filled with the divide colour and a fixed thickness of getDp(1).
 */
package com.dormerio.connex.view.adapter.decoration

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_resources.R

class LineItemDecoration(context: Context) :
    DividerItemDecoration(context, VERTICAL) {

    init {
        context.resources.getColor(R.color.divide).let {
            setDrawable(object : ColorDrawable(it){
                // DividerItemDecoration sizes each divider from the drawable's intrinsic height,
                // so without this override the ColorDrawable would give no thickness.
                override fun getIntrinsicHeight(): Int {
                    return getDp(1).toInt()
                }
            })
        }
    }

}
