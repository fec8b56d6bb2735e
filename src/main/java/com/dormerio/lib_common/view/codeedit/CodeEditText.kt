/*
 * Hides the EditText's own text, caret and background and paints a row of six rounded squares
 * instead. onDraw sizes the squares from the view's width and height, outlines the box where the
 * next digit goes and dots the filled ones. onSelectionChanged keeps the caret at the end, so
 * digits are only added or deleted there.
 */
package com.dormerio.lib_common.view.codeedit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dormerio.lib_base.ext.dp

/**
 * A numeric code input drawn as a row of boxes, one masked digit in each (the volume-guard
 * password); text reads the digits.
 */
class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.dp
        color = Color.GRAY
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val box = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Caps input at six digits, the same CODE_LENGTH the boxes are drawn for.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        background = null
        setTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8.dp
        // At density 1, a 328-pixel width with no padding leaves 328 − 5 × 8 = 288, so each box is
        // 48, unless the inner height is smaller.
        val size = ((width - paddingLeft - paddingRight - gap * (CODE_LENGTH - 1)) / CODE_LENGTH)
            .coerceAtMost((height - paddingTop - paddingBottom).toFloat())
        val top = (height - size) / 2
        val length = text?.length ?: 0
        for (i in 0 until CODE_LENGTH) {
            val left = paddingLeft + i * (size + gap)
            box.set(left, top, left + size, top + size)
            // With all six digits typed, no index equals length, so every box stays grey.
            boxPaint.color = if (i == length) Color.WHITE else Color.GRAY
            canvas.drawRoundRect(box, 4.dp, 4.dp, boxPaint)
            if (i < length) canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // the caret always stays after the last digit
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
