/*
 * Turns an ImageView into a press button that handles touches itself. Pressing shrinks the view
 * with an animator, and lifting the finger without moving more than 10 raw pixels performs a
 * click, throttled to one per 500 ms. Holding for 1000 ms fires a long click from a main-looper
 * Handler. `onTouchEvent` routes all events into `setClick`, which is the only caller of
 * `startAnimation` and `performClick`. `isClickDown` and `progress` carry state between events and
 * animations. While the view is enabled it consumes every touch event.
 */
package com.dormerio.lib_common.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.dormerio.lib_common.R
import kotlin.math.abs

/**
 * ImageView that scales down while pressed, throttles clicks and supports long click.
 */
open class AnImageView : ImageView {

    /**
     * Finger offset from the down position in raw screen pixels; it is reset on every ACTION_DOWN.
     */
    private var scrollX = 0.0f
    private var scrollY = 0.0f

    private var pressDownX = 0.0f
    private var pressDownY = 0.0f

    //过大可能会影响正常X轴位移
    private val cancelPressMaxScroll = 10.0f

    /**
     * True while the pressed, shrunk state is active. `setClick` ignores calls that would not
     * change it.
     */
    private var isClickDown = false

    private var scale: ValueAnimator? = null

    //-----------------静止态 由小----------->大
    private var scaleStart = 1f

    //-----------------按下态 由大----------->小
    private var scaleEnd = 0.9f
    private var progressStart = 1f
    private var progressEnd = 1f
    /**
     * Last scale written by the animator. The next animation starts from it, so a quick release
     * reverses mid-way instead of jumping.
     */
    private var progress = 1f

    /**
     * Time in ms for a full press or release; `startAnimation` shortens it to the remaining
     * distance.
     */
    private var duration = 130L
    /**
     * Time of the last click actually performed. It starts at 0, so the first click always passes
     * the throttle.
     */
    private var currentClickTimestamp = 0L

    //点击间隔延迟
    private var nextClickInterval = 500

    constructor(context: Context) : this(context, null)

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
        initResource(context, attrs, defStyleAttr)
    }

    private fun initResource(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        //获得属性值
        context?.let{
            // Attributes override the initializers. A missing `av_scaleEnd` yields 0.95, not 0.9.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnView, defStyleAttr, 0)
            scaleStart = typedArray.getFloat(R.styleable.AnView_av_scaleStart, 1f)
            scaleEnd = typedArray.getFloat(R.styleable.AnView_av_scaleEnd, 0.95f)

            duration = typedArray.getInt(R.styleable.AnView_av_duration, 130).toLong()
            typedArray.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view gets default handling, with no animation and no clicks.
        if (!isEnabled) return super.onTouchEvent(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are used because the view scales while pressed, which would skew
                // view-relative positions.
                pressDownX = event.rawX
                pressDownY = event.rawY
                scrollX = 0f
                scrollY = 0f
                setClick(true)

                startLongClickCheck()
            }
            MotionEvent.ACTION_MOVE -> {
                scrollX = event.rawX - pressDownX
                scrollY = event.rawY - pressDownY
                // Moving beyond 10 px on either axis cancels the press and the long-click timer.
                // Once cancelled, a press never clicks, even if the finger returns.
                if (abs(scrollX) > cancelPressMaxScroll || abs(scrollY) > cancelPressMaxScroll) {
                    setClick(false)
                    stopLongClickCheck()
                }
            }
            MotionEvent.ACTION_UP -> {
                stopLongClickCheck()

                if (abs(scrollX) > cancelPressMaxScroll || abs(scrollY) > cancelPressMaxScroll) {
                    setClick(false)
                } else {
                    // A click is attempted only if the press is still active. `setClick` returns
                    // early when movement or a long click already released it.
                    setClick(false, true)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                setClick(false)
                stopLongClickCheck()
            }
        }
        return true
    }

    private fun setClick(isAnimationClick: Boolean, isEventClick: Boolean = false) {
        // Repeated calls with the same state do nothing, so neither the animation nor the click
        // runs twice.
        if (isClickDown == isAnimationClick) return
        isClickDown = isAnimationClick
        if (isClickDown) {
            startAnimation(true)
        } else {
            startAnimation(false)

            val clickInterval = System.currentTimeMillis() - currentClickTimestamp
            // Example: clicks at t=1000 and t=1400 give an interval of 400 < 500, so the second is
            // dropped. The timestamp moves only when a click is performed.
            if (isEventClick && clickInterval >= nextClickInterval) {
                currentClickTimestamp = System.currentTimeMillis()
                performClick()
            }
        }
    }

    /**-----------------长按区域代码------开始------------**/
    private var onLongClickListener: OnLongClickListener? = null

    private var longClickHandler: Handler? = null
    private var longClickRunnable: Runnable? = null

    /**
     * The stored listener decides whether a long-click timer is armed. The super call keeps the
     * standard View registration.
     */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        onLongClickListener = l
        if (l != null) {
            initLongClickCheck()
        }
        super.setOnLongClickListener(l)
    }

    private fun startLongClickCheck() {
        if (onLongClickListener != null) {
            initLongClickCheck()
            // Removing before posting ensures repeated downs never stack several pending long
            // clicks.
            longClickRunnable?.let {
                longClickHandler?.removeCallbacks(it)
            }
            longClickRunnable?.let {
                longClickHandler?.postDelayed(it, 1000L)
            }
        }
    }

    private fun initLongClickCheck() {
        if (longClickHandler == null) {
            val mainLooper = Looper.getMainLooper()
            // Falls back to the current thread's looper only if there is no main looper.
            val looper = mainLooper ?: Looper.myLooper()
            longClickHandler = looper?.let {
                Handler(it)
            }
        }
        if (longClickRunnable == null) {
            longClickRunnable = Runnable {
                // Releases the press first, without a click, so the later ACTION_UP finds
                // `isClickDown` false and performs no click.
                setClick(false)
                performLongClick()
            }
        }
    }

    private fun stopLongClickCheck() {
        longClickRunnable?.let {
            longClickHandler?.removeCallbacks(it)
        }
    }
    /**-----------------长按区域代码------结束------------**/


    /**
     * Animates the scale from its current value towards the pressed or released scale.
     */
    private fun startAnimation(isClick: Boolean) {
        // Stops any running animator so two animators never write the scale at once.
        scale?.cancel()

        val currentViewScale = progress

        val startValue: Float
        val endValue: Float

        if (isClick) {
            progressStart = currentViewScale
            progressEnd = scaleEnd
        } else {
            progressStart = currentViewScale
            progressEnd = scaleStart
        }

        startValue = progressStart
        endValue = progressEnd

        //进度
        val fractionValue: Float = if (isClick) {
            (currentViewScale - scaleEnd) / (scaleStart - scaleEnd)
        } else {
            (scaleStart - currentViewScale) / (scaleStart - scaleEnd)
        }

        scale = ValueAnimator.ofFloat(startValue, endValue)
        scale?.interpolator = DecelerateInterpolator()
        // Every frame stores the value in `progress` and applies it to both axes, so the scale
        // stays uniform.
        scale?.addUpdateListener {
            val ivScaleScale = it.animatedValue as Float
            progress = ivScaleScale
            scaleX = ivScaleScale
            scaleY = ivScaleScale
        }
        scale?.duration = (duration * fractionValue).toLong()
        scale?.start()
    }
}
