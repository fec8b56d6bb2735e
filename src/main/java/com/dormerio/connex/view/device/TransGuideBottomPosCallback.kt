/*
 * Bottom-positioning callback for the highlight guide that adds the target view's width plus
 * (-72).dp to the right margin before the base class computes the position.
 */
package com.dormerio.connex.view.device

import android.graphics.RectF
import android.view.View
import com.dormerio.lib_base.ext.dp
import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnBottomPosCallback

class TransGuideBottomPosCallback(private val targetView: View, marginY: Float) :
    OnBottomPosCallback(marginY) {
    override fun getPos(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) =
        super.getPos(rightMargin + targetView.width + (-72).dp, bottomMargin, rectF, marginInfo)

}
