package com.dormerio.connex.view.device.ambientLight

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.min
import kotlin.math.sqrt

/**
 * One honeycomb cell, as HoneycombColorView draws them: a flat-topped regular hexagon, as large as
 * fits in the bounds and centred there, filled with the colour (isFill) or outlined in it (a
 * selection border).
 */
class HiveDrawable(private val isFill: Boolean, colorHex: String) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(colorHex)
        style = if (isFill) Paint.Style.FILL else Paint.Style.STROKE
        strokeWidth = 1.5f * Resources.getSystem().displayMetrics.density
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        // The outline is drawn inside the bounds: its half width is taken off the hexagon.
        val inset = if (isFill) 0f else paint.strokeWidth / 2
        // A flat-topped hexagon of side s is 2s wide and √3·s tall.
        val side = min(b.width() / 2f, b.height() / sqrt(3f)) - inset
        if (side <= 0) return
        val halfHeight = side * sqrt(3f) / 2
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        path.reset()
        path.moveTo(cx - side, cy)
        path.lineTo(cx - side / 2, cy - halfHeight)
        path.lineTo(cx + side / 2, cy - halfHeight)
        path.lineTo(cx + side, cy)
        path.lineTo(cx + side / 2, cy + halfHeight)
        path.lineTo(cx - side / 2, cy + halfHeight)
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
