package com.dormerio.module_edftranslator.view

import android.graphics.RectF

import com.dormerio.lib_base.ext.getDp

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnTopPosCallback

class TopOffset280Second(offsetX: Float) : OnTopPosCallback(offsetX) {

    override fun posOffset(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) {
        // Same 280 dp left shift as TopOffset280First, applied before the base offset; null
        // marginInfo skips it.
        marginInfo?.run {
            leftMargin -= (280).getDp
        }
        super.posOffset(
            rightMargin, bottomMargin, rectF, marginInfo
        )

    }

}
