/*
 * Draws a horizontal pill-shaped bar: a full-width background with fully rounded ends, overlaid by
 * a filled shape whose width is the current progress fraction of the view width. The background
 * color comes from the SportProgress styled attribute, and the fill color is fixed in the
 * constructor. Callers set the fraction through updateProgress, which clamps it and requests a
 * redraw through onDraw.
 */
package com.zenvoria.module_sport.view.sport_mein

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.zenvoria.module_sport.R

class SportProgressBar : View {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundRect = RectF()
    private val progressRect = RectF()

    private val backgroundPath = Path()
    private val progressPath = Path()
    private val intersectPath = Path()

    constructor(context: Context) : this(context, null)

    /**
     * Forwards defStyleAttr as -1, which reaches both the View superclass and
     * obtainStyledAttributes in initResource.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        -1
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        backgroundPaint.color = Color.WHITE
        backgroundPaint.style = Paint.Style.FILL

        progressPaint.color = Color.parseColor("#E5532F")
        progressPaint.style = Paint.Style.FILL

        initResource(context, attrs, defStyleAttr)
    }

    private fun initResource(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (context != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SportProgress, defStyleAttr, 0
            )
            // Replaces the white set in the constructor only when scbackground is given in XML or
            // style; otherwise the default keeps it white.
            backgroundPaint.color =
                typedArray.getColor(R.styleable.SportProgress_scbackground, Color.parseColor("#FFFFFF"))
            typedArray.recycle()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height makes each corner a semicircle, so a 40 px tall bar gets radius 20 and
        // fully round ends.
        val radius = 0.5f * height

        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        backgroundPath.reset()
        backgroundPath.addRoundRect(backgroundRect, floatArrayOf(radius, radius, radius, radius,radius, radius,radius, radius), Path.Direction.CW)
        canvas.drawPath(backgroundPath, backgroundPaint)

        // The fill width is the fraction of the full width, so width 300 and progress 0.25 gives a
        // fill from 0 to 75 px.
        progressRect.set(0f, 0f, width * progress.toFloat(), height.toFloat())
        progressPath.reset()
        // Only the right corners are rounded, since the array holds x/y radius pairs for top-left,
        // top-right, bottom-right and bottom-left; the left end takes its curve from the
        // intersection with the background below.
        progressPath.addRoundRect(progressRect, floatArrayOf(0f, 0f, radius, radius, radius, radius,0f, 0f), Path.Direction.CW)

        // Clip the progress shape to the rounded background before drawing it
        backgroundPath.op(progressPath, Path.Op.INTERSECT)
        // The op call overwrote backgroundPath with the intersection, which is why backgroundPath
        // is rebuilt from scratch at the start of every onDraw.
        intersectPath.reset()
        intersectPath.addPath(backgroundPath)
        canvas.drawPath(intersectPath, progressPaint)
    }


    /**
     * Fraction from 0 to 1 that onDraw reads; it changes only through updateProgress.
     */
    private var progress = 0f

    fun updateProgress(progress: Float) {
        // Clamps out-of-range input, so 1.3 becomes 1 and -0.2 becomes 0.
        this.progress = if (progress > 1) {
            1f
        } else if (progress < 0) {
            0f
        } else {
            progress
        }
        invalidate()
    }
}
