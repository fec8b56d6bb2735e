/*
 * Measures a string's bounds with a paint, reporting the full width but 80% of the height; the
 * second function calls the same extension.
 */
package com.dormerio.lib_common.view

import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF

/**
 * 获取字符高宽
 */
fun Paint.measureTextRect(content: String): SizeF {
    val rect = Rect()
    getTextBounds(content, 0, content.length, rect)
    return SizeF(rect.width().toFloat(), rect.height() * 0.8f)
}

@JvmName("measureTextRectOf")
fun measureTextRect(paint: Paint, content: String): SizeF = paint.measureTextRect(content)
