/*
 * Top-anchored guide position that moves the tip left by the getDp value of 280 before the base
 * offset runs.
 */
package com.dormerio.module_edftranslator.view

import android.graphics.RectF

import com.dormerio.lib_base.ext.getDp

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnTopPosCallback

class TopOffset280(offsetX: Float) : OnTopPosCallback(offsetX) {

    override fun posOffset(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) {
        // A null marginInfo leaves margins unchanged but still calls the base posOffset.
        marginInfo?.run {
            leftMargin -= (280).getDp
        }
        super.posOffset(
            rightMargin, bottomMargin, rectF, marginInfo
        )

    }

}
