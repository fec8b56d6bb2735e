/*
 * Draws a horizontal track with `segments` evenly spaced ticks, a round shadowed thumb on the tick
 * of currentStep, and two fixed text labels at the ends. Touch down jumps the thumb to the step
 * under the finger, and move events keep snapping it while dragging. Every assignment to
 * currentStep clamps the value and calls onStepChangedListener. onDraw and onTouchEvent compute
 * the same track bounds, 120 px inside the padding on each side, so touches map onto the drawn
 * ticks.
 */
package com.dormerio.lib_common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dormerio.lib_base.ext.px2dp

/**
 * 分段可拖动的进度条
 */
class StepSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = 10f
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        setShadowLayer(8f, 0f, 0f, Color.GRAY)
        // This call resolves to the view's setLayerType while the field is being initialized, not
        // to a Paint method; the software layer lets setShadowLayer render.
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 阴影必须
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 50f
    }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = 10f
    }

    var segments = 6
        set(value) {
            // A minimum of 2 keeps segments - 1, the divisor for the step width, from being zero.
            field = maxOf(2, value)
            invalidate()
        }
    var currentStep = 2
        set(value) {
            // The value is clamped into 0..segments - 1. The listener fires on every assignment,
            // even when the value is unchanged.
            field = value.coerceIn(0, segments - 1)
            onStepChangedListener?.invoke(field)
            invalidate()
        }
    private var thumbX = 0f
    private var isDragging = false

    var onStepChangedListener: ((Int) -> Unit)? = null

    @JvmName("currentStepOf")
    fun setCurrentStep(step: Int) {
        currentStep = step
    }

    @JvmName("onStepChangedListenerOf")
    fun setOnStepChangedListener(listener: (Int) -> Unit) {
        onStepChangedListener = listener
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddingHorizontal = 120f
        val left = paddingLeft + paddingHorizontal
        val right = width - paddingRight - paddingHorizontal
        val centerY = height / 2f
        canvas.drawLine(left, centerY, right, centerY, linePaint)

        val stepWidth = (right - left) / (segments - 1)

        // 分段刻度
        repeat(segments) { i ->
            val x = left + i * stepWidth
            canvas.drawLine(x, centerY - 20, x, centerY + 20, tickPaint)
        }

        // 滑动块
        thumbX = left + currentStep * stepWidth
        canvas.drawCircle(thumbX, centerY, 40f, thumbPaint)


        canvas.drawText("20", paddingLeft.toFloat(), centerY + 20, textPaint)
        canvas.drawText("30", width - paddingRight - 64f, centerY + 20, textPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val paddingHorizontal = 120f
        val left = paddingLeft + paddingHorizontal
        // maxOf keeps right at or beyond left on narrow views, so stepWidth cannot go negative.
        val right = maxOf(left, width - paddingRight - paddingHorizontal)
        val stepWidth = (right - left) / (segments - 1)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                val touchX = event.x.coerceIn(left, right)
                // Truncation snaps to the tick at or left of the finger. With left 120 and
                // stepWidth 152, x = 400 gives 280 / 152 = 1.84, which is step 1.
                currentStep = ((touchX - left) / stepWidth).toInt().coerceIn(0, segments - 1)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val touchX = event.x.coerceIn(left, right)
                    val step = ((touchX - left) / stepWidth).toInt().coerceIn(0, segments - 1)
                    // The listener fires only when the step actually changes during a drag.
                    if (step != currentStep) {
                        currentStep = step
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
        return true
    }
}
