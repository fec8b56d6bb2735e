/*
 * Draws a horizontal rounded bar filled up to a progress fraction, with optional evenly spaced
 * tick marks and a centered label, and lets a drag set the value. Every change goes through
 * invalidateRect, which rebuilds a hard-edged gradient at progressValue/progressMax and
 * repositions the label, followed by invalidate. While a finger is down, the drag position sets
 * the value and setProgress calls from code are ignored. On release the value may be rounded up to
 * a whole number, and the end listener is called. Subclasses can override the layout and drawing
 * hooks.
 */
package com.dormerio.lib_common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.R

open class ProgressScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    protected val rect = RectF()
    val paintProgress = Paint()
    val paintScale = Paint()
    private val paintText = Paint()
    private val description = Description("", PointF())
    /**
     * False during a drag so that setProgress from code cannot overwrite the finger position; it
     * is reset to true on ACTION_UP or ACTION_CANCEL.
     */
    private var mIsCanSetProgress = true

    private var isAllowDrag = true
    private var isShowScale = true

    private val radius: Float

    private val backgroundColor: Int

    private var progressColor: Int

    private var scaleCountValue: Int

    private val textSize: Float

    private val textColor: Int

    val scaleColor: Int

    private var progressMax: Float

    /**
     * Kept within 0..progressMax by every write path.
     */
    private var progressValue: Float = 0f

    // Read and set as whole-number properties too; set from a whole or a fractional number.
    var progress: Number
        get() = progressValue.toInt()
        @JvmName("progressSet") set(value) { setProgress(value.toFloat()) }
    var max: Int
        get() = progressMax.toInt()
        /**
         * setMax also lowers progress when it exceeds the new max.
         */
        @JvmName("maxSet") set(value) { setMax(value) }
    var scaleCount: Int
        get() = scaleCountValue
        @JvmName("scaleCountSet") set(value) { setScaleCount(value) }

    /**
     * When true, releasing a drag rounds the value up with ceil (attribute default true).
     */
    private val keepInteger: Boolean

    /**
     * Called with progressValue on every drag step and on release; setProgress from code does not
     * call it.
     */
    private var progressChanging: ((Float) -> Unit)? = null
    fun setProgressChanging(call: (Float) -> Unit): ProgressScaleView {
        progressChanging = call
        return this
    }

    /**
     * Called once per release or cancel, after the final progressChanging call.
     */
    private var progressChangeEnd: ((Float) -> Unit)? = null
    fun setProgressChangeEnd(call: (Float) -> Unit): ProgressScaleView {
        progressChangeEnd = call
        return this
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressScaleView).let {
            radius = it.getDimension(R.styleable.ProgressScaleView_radius, 0f)
            backgroundColor =
                it.getColor(R.styleable.ProgressScaleView_backgroundColor, Color.WHITE)
            progressColor = it.getColor(R.styleable.ProgressScaleView_progressColor, Color.GRAY)
            scaleCountValue = it.getInteger(R.styleable.ProgressScaleView_scaleCount, 10)

            textSize = it.getDimension(R.styleable.ProgressScaleView_textSize, 20f)
            textColor = it.getColor(R.styleable.ProgressScaleView_textColor, Color.BLACK)

            scaleColor = it.getColor(R.styleable.ProgressScaleView_scaleColor, Color.BLACK)

            progressMax = it.getColor(R.styleable.ProgressScaleView_progressMax, 100).toFloat()

            keepInteger = it.getBoolean(R.styleable.ProgressScaleView_keepInteger, true)

            isAllowDrag = it.getBoolean(R.styleable.ProgressScaleView_isAllowDrag, true)
            isShowScale = it.getBoolean(R.styleable.ProgressScaleView_isShowScale, true)
            it.recycle()
        }

        paintProgress.isAntiAlias = true

        paintScale.isAntiAlias = true
        paintScale.color = scaleColor
        paintScale.strokeWidth = 1f

        paintText.isAntiAlias = true
        paintText.textSize = textSize
        paintText.color = textColor

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateRect()
    }

    /**
     * Stops 0, f, f, 1, with each color repeated in a pair, make a hard edge at fraction f: with
     * max 100, progress 30 and a 300 px wide view, the bar is progressColor up to x = 90 and
     * backgroundColor after that.
     */
    open fun invalidateRect() {
        paintProgress.shader = LinearGradient(
            rect.left,
            rect.centerY() / 2,
            rect.right,
            rect.centerY() / 2,
            intArrayOf(
                progressColor,
                progressColor,
                backgroundColor,
                backgroundColor
            ),
            floatArrayOf(
                0f,
                progressValue / progressMax,
                progressValue / progressMax,
                1.0f
            ),
            Shader.TileMode.CLAMP
        )
        // The label is centered as on the dial, using the 80% height from measureTextRect.
        val strRect = paintText.measureTextRect(description.content)
        description.location.set(
            rect.centerX() - strRect.width / 2,
            rect.centerY() + strRect.height / 2
        )
    }

    @Suppress("unused")
    fun setMax(max: Int) {
        progressMax = max.toFloat()
        // Only lowers progress to the new max; raising the max leaves the value as it is and
        // shrinks the filled fraction.
        if (progressValue >= progressMax) {
            progressValue = progressMax
        }
        invalidateRect()
        invalidate()
    }

    fun setPaintTextTypeface(typeface: Typeface) {
        paintText.typeface = typeface
        paintText.textSize = if (LanguageUtil.isZh()) {
            textSize
        } else {
            17.dp
        }
        invalidateRect()
        invalidate()
    }

    fun setProgress(pro: Int) = setProgress(pro.toFloat())

    fun setProgress(pro: Float): ProgressScaleView {
        // Ignored while a drag is in progress, yet still returns this for chaining.
        if (mIsCanSetProgress) {
            // Clamps to 0..progressMax; unlike the dial, there is no configurable minimum.
            progressValue = when {
                pro < 0f -> {
                    0f
                }
                pro > progressMax -> {
                    progressMax
                }
                else -> {
                    pro
                }
            }
            invalidateRect()
            invalidate()
        }
        return this
    }

    fun setDescription(content: String): ProgressScaleView {
        description.content = content
        invalidateRect()
        invalidate()
        return this
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidateRect()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isAllowDrag) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Blocks setProgress from code until the finger lifts.
                mIsCanSetProgress = false
                // Maps x linearly: on a 300 px wide view with max 100, x = 150 gives 50; positions
                // past either edge are clamped.
                progressValue = when {
                    event.x < 0f -> {
                        0f
                    }
                    event.x > rect.width() -> {
                        progressMax
                    }
                    else -> {
                        event.x / rect.width() * progressMax
                    }
                }
                invalidateRect()
                invalidate()
                progressChanging?.invoke(progressValue)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsCanSetProgress = true
                // A release at 42.3 becomes 43 through setProgress, which works here because
                // mIsCanSetProgress was just reset.
                if (keepInteger) {
                    setProgress(kotlin.math.ceil(progressValue))
                }
                // Listeners see the value after any ceil rounding.
                progressChanging?.invoke(progressValue)
                progressChangeEnd?.invoke(progressValue)
            }
        }
        return true
    }

    override fun onDraw(c: Canvas) {
        drawRect(c)
        if (isShowScale) {
            drawScale(c)
        }
        drawText(c)
    }

    open fun drawText(c: Canvas) {
        // progress text
        c.drawText(
            description.content,
            description.location.x,
            description.location.y,
            paintText
        )
    }

    open fun drawScale(c: Canvas) {
        // Splits the width into scaleCountValue segments and draws only the inner boundaries: 10
        // segments give 9 lines, each rising from the bottom edge by an eighth of the height.
        val spacing = rect.width() / scaleCountValue
        for (i in 1 until scaleCountValue) {
            val x = spacing * i
            c.drawLine(
                x,
                rect.bottom,
                x,
                rect.bottom - rect.height() / 8,
                paintScale
            )
        }
    }

    open fun drawRect(c: Canvas) {
        // progress
        c.drawRoundRect(rect, radius, radius, paintProgress)
    }

    /**
     * Stores the count only; it takes effect on the next draw pass.
     */
    fun setScaleCount(count: Int) {
        this.scaleCountValue = count
    }

    /**
     * Label text plus the baseline point that invalidateRect computes.
     */
    class Description(var content: String, val location: PointF)

}
