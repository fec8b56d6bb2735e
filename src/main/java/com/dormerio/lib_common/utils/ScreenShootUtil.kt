package com.dormerio.lib_common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * Draws a view into a bitmap and hands it to the block set with setBitmapDone.
 */
class ScreenShootUtil {
    private var bitmapDone: ((Bitmap) -> Unit)? = null

    fun setBitmapDone(block: (Bitmap) -> Unit) {
        bitmapDone = block
    }

    fun viewSaveToImage(view: View) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        bitmapDone?.invoke(bitmap)
    }
}
