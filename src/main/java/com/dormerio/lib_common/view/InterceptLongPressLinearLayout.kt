/*
 * A LinearLayout whose onInterceptTouchEvent returns isIntercept, so while it is true, which is
 * the default, touches are taken from the children and go to this layout's own touch handling.
 */
package com.dormerio.lib_common.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLongPressLinearLayout : LinearLayout {

    private var gestureDetector: GestureDetector? = null

    var isIntercept = true

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * Only writes a debug log line.
         */
        override fun onLongPress(e: MotionEvent) {
            Log.d("TAG", "长按事件被拦截")
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // True at ACTION_DOWN means children never see the gesture; false lets LinearLayout
        // dispatch to them normally.
        return isIntercept
    }
}
