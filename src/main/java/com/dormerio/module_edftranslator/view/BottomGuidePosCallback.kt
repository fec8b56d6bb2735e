/*
 * Shifts the bottom-anchored highlight guide by the target view's width before the highlight
 * library's bottom positioning runs.
 */
package com.dormerio.module_edftranslator.view

import android.graphics.RectF
import android.view.View

import com.dormerio.lib_base.ext.getDp

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnBottomPosCallback

/**
 * 底部定位，按目标视图宽度调整右边距
 *
 */
class BottomGuidePosCallback(private val targetView: View) : OnBottomPosCallback() {

    override fun getPos(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) {
        // Passes rightMargin + targetView.width + (-220).getDp; with width 300, the margin grows
        // by 300 plus the getDp value of -220.
        super.getPos(rightMargin + targetView.width + (-220).getDp, bottomMargin, rectF, marginInfo)
    }
}
