/*
 * Wraps NestedScrollView with a flag that, when off, makes it neither intercept nor handle
 * touches, so touch scrolling stops.
 */
package com.dormerio.lib_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    private var isScrollable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollable = enabled
    }

    var isScrollingEnabled: Boolean
        get() = isScrollable
        /**
         * Property form of the flag; the JvmName keeps this setter from clashing with
         * setScrollingEnabled in Java.
         */
        @JvmName("scrollingEnabledSet") set(value) = setScrollingEnabled(value)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, returning false declines the gesture so the events go elsewhere.
        return if (isScrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

}
