/*
 * Light shape for the highlight guide that fills a circle centred on the target rectangle, with a
 * diameter of the rectangle's width plus 6.dp.
 */
package com.dormerio.connex.view.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.dormerio.lib_base.ext.dp
import zhy.com.highlight.HighLight
import zhy.com.highlight.shape.CircleLightShape

class TransGuideCircleShape : CircleLightShape(0f, 0f, 0f) {
    override fun drawShape(bitmap: Bitmap?, viewPosInfo: HighLight.ViewPosInfo?) {
        // Both inputs are forced non-null, so a null bitmap or position info throws a
        // NullPointerException.
        val canvas = Canvas(bitmap!!)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
        paint.isAntiAlias = true
        val rectF = viewPosInfo!!.rectF

        // The radius uses only the width, so a tall rectangle still gets a circle sized by its
        // width; for example, width 40 gives a radius of (40 + 6.dp) / 2.
        canvas.drawCircle(
            rectF.left + rectF.width() / 2,
            rectF.top + rectF.height() / 2,
            (rectF.width() + 6.dp) / 2,
            paint
        )
    }
}
