/*
 * Top-anchored guide position that moves the tip left by the getDp value of 36 before the base
 * offset runs.
 */
package com.dormerio.module_edftranslator.view

import android.graphics.RectF

import com.dormerio.lib_base.ext.getDp

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnTopPosCallback

/**
 * 向左偏移
 *
 */
class TopOffset36(offsetX: Float) : OnTopPosCallback(offsetX) {

    override fun posOffset(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) {
        // With a null marginInfo no shift happens, yet the base posOffset is still called.
        marginInfo?.run {
            leftMargin -= 36.getDp
        }
        super.posOffset(
            rightMargin, bottomMargin, rectF, marginInfo
        )

    }

}
