/*
 * Draws a horizontal bar that is filled in the progress color from the left up to
 * progress/progressMax of its width, with optional tick marks along the bottom and a centered
 * description label. Settings come from the SensitivityScaleView styleable in init. onSizeChanged
 * stores the view bounds in rect. Each change of progress, max, text or typeface goes through
 * invalidateRect, which rebuilds the gradient shader and re-centers the label, before invalidate
 * triggers onDraw. Touches set progress from the finger's x position and report it through
 * progressChanging on each move. On release, progress is rounded up when keepInteger is true and
 * then reported through progressChangeEnd.
 */
package com.dormerio.lib_common.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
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

import com.dormerio.lib_common.R

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * 灵敏度图标
 */

open class SensitivityScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        /**
         * 背景圆角
         */
        protected val DEFAULT_RADIUS = 0f

        /**
         * 进度颜色
         */
        protected val DEFAULT_PROGRESS_COLOR = Color.GRAY

        /**
         * Upper bound of progress; progress / progressMax gives the filled fraction of the bar.
         */
        private var DEFAULT_PROGRESS_MAX = 100f


        /**
         * 刻度
         */
        private var DEFAULT_SCALE_COUNT = 10

        /**
         * 文字大小
         */
        private val DEFAULT_TEXT_SIZE = 20f

        private val DEFAULT_TEXT_COLOR = Color.BLACK

        private val DEFAULT_SCALE_COLOR = Color.BLACK

    }

    /**
     * //背景
     */
    private var backgroundColor = Color.WHITE

    /**
     * 圆角
     */
    private var radius = DEFAULT_RADIUS

    //进度color
    private var progressColor = DEFAULT_PROGRESS_COLOR


    //刻度
    var scaleCount = DEFAULT_SCALE_COUNT

    //文字大小
    private var textSize = DEFAULT_TEXT_SIZE

    //文字颜色
    private var textColor = DEFAULT_TEXT_COLOR

    //刻度颜色
    var scaleColor = DEFAULT_SCALE_COLOR
        private set

    // the dialogs set progress, description and max as properties
    var progress = 0f
        /**
         * Stores the value as given; the clamping to 0..progressMax happens only in setProgress.
         * The JVM name keeps this setter apart from the explicit setProgress function.
         */
        @JvmName("progressSet") set(value) {
            field = value
            invalidateRect()
            invalidate()
        }

    /**
     * Called with the current progress on every down or move, and once more on release.
     */
    private var progressChanging: ((Float) -> Unit)? = null

    /**
     * Called once per release or cancel, after progressChanging, with the final value (rounded up
     * when keepInteger is true).
     */
    private var progressChangeEnd: ((Float) -> Unit)? = null

    private var progressMax = DEFAULT_PROGRESS_MAX

    /**
     * When true, release rounds progress up to a whole number, and init aligns a small max with
     * the tick count.
     */
    private var keepInteger = true

    private var isAllowDrag = true
    private var isShowScale = true
    /**
     * 整个rect 大小
     */
    protected val rect = RectF()

    /**
     * 背景画笔
     */
    val paintProgress = Paint()

    /**
     * 刻度画笔
     */
    val paintScale = Paint()

    /**
     * 文字画笔
     */
    private val paintText = Paint()

    /**
     * Holds the label text and its baseline point. The point is recomputed only in invalidateRect,
     * so changing content through setDescription keeps it centered.
     */
    private val descriptionLabel = Description("", PointF())


    var description: String
        @JvmName("descriptionOf") get() = descriptionLabel.content
        @JvmName("descriptionSet") set(value) { setDescription(value) }

    /**
     * Exposes progressMax as a truncated Int. The JVM names keep these accessors from clashing
     * with setMax(Int).
     */
    var max: Int
        @JvmName("maxOf") get() = progressMax.toInt()
        @JvmName("maxSet") set(value) = setMax(value)

    class Description(var content: String, val location: PointF)

    init {
        //Todo 自定义的的配置
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SensitivityScaleView)
        radius = typedArray.getDimension(R.styleable.SensitivityScaleView_radius, DEFAULT_RADIUS)
        backgroundColor = typedArray.getColor(R.styleable.SensitivityScaleView_backgroundColor,Color.WHITE)
        progressColor = typedArray.getColor(R.styleable.SensitivityScaleView_progressColor, DEFAULT_PROGRESS_COLOR)

        scaleCount = typedArray.getInteger(R.styleable.SensitivityScaleView_scaleCount, DEFAULT_SCALE_COUNT)
        textSize = typedArray.getDimension(R.styleable.SensitivityScaleView_textSize, DEFAULT_TEXT_SIZE)
        textColor = typedArray.getColor(R.styleable.SensitivityScaleView_textColor, DEFAULT_TEXT_COLOR)
        scaleColor = typedArray.getColor(R.styleable.SensitivityScaleView_scaleColor,DEFAULT_SCALE_COLOR)
        progressMax = typedArray.getColor(R.styleable.SensitivityScaleView_progressMax, DEFAULT_PROGRESS_MAX.toInt()).toFloat()
        keepInteger = typedArray.getBoolean(R.styleable.SensitivityScaleView_keepInteger, true)
        isAllowDrag = typedArray.getBoolean(R.styleable.SensitivityScaleView_isAllowDrag, true)
        isShowScale = typedArray.getBoolean(R.styleable.SensitivityScaleView_isShowScale, true)
        typedArray.recycle()

        paintProgress.isAntiAlias = true
        paintScale.isAntiAlias = true
        paintScale.color = scaleColor
        paintScale.strokeWidth = 1f


        paintText.isAntiAlias = true
        paintText.textSize = textSize
        paintText.color = textColor

        // With a small integer max, ticks and max are made equal so each tick marks one whole
        // step. Max 12 with 10 ticks gives 12 ticks and max 12. Max 5 with 10 ticks gives 10 ticks
        // and raises max to 10.
        if (progressMax <= 15 && keepInteger) {
            scaleCount = max(progressMax.toInt(), scaleCount)
            progressMax = scaleCount.toFloat()
        }

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Indexed-set syntax calls RectF.set(0, 0, w, h), so rect covers the whole view.
        rect[0f, 0f, w.toFloat()] = h.toFloat()
        // The shader's gradient coordinates depend on rect, so the shader is rebuilt for the new
        // width.
        invalidateRect()
    }

    open fun invalidateRect() {
        // Two stops at the same position give a hard edge instead of a blend. With progress 30 and
        // max 100 the stops are 0, 0.3, 0.3, 1, so the left 30% is progressColor and the rest is
        // backgroundColor.
        paintProgress.shader = LinearGradient(
            rect.left, rect.centerY() / 2F, rect.right, rect.centerY() / 2F, intArrayOf(
                progressColor, progressColor, backgroundColor, backgroundColor
            ),
            floatArrayOf(
                0f, progress / progressMax, progress / progressMax, 1f
            ), Shader.TileMode.CLAMP
        )
        val measureTextRect = measureTextRect(paintText, descriptionLabel.content)
        // This is PointF.set(x, y). The x value centers the text horizontally, and the y value
        // puts the baseline half the measured text height below the vertical center.
        descriptionLabel.location[rect.centerX() - measureTextRect.width / 2] = rect.centerY() + measureTextRect.height / 2
    }

    fun setMax(max: Int) {
        progressMax = max.toFloat()
        // Lowering the max pulls a larger progress down to it; raising the max leaves progress
        // unchanged.
        progress = min(progressMax, progress)
        invalidateRect()
        invalidate()
    }

    fun setPaintTextTypeface(typeface: Typeface) {
        paintText.typeface = typeface
        invalidateRect()
        invalidate()
    }

    /**
     * Clamps the value, so -3 becomes 0, and 130 with max 100 becomes 100. Returns this for
     * chaining.
     */
    fun setProgress(pro: Float): SensitivityScaleView {
        progress = when {
            pro < 0f -> 0f
            pro > progressMax -> progressMax
            else -> pro
        }
        invalidateRect()
        invalidate()
        return this
    }

    fun setProgressChanging(call: (Float) -> Unit): SensitivityScaleView {
        this.progressChanging = call
        return this
    }

    fun setProgressChangeEnd(call: (Float) -> Unit): SensitivityScaleView {
        this.progressChangeEnd = call
        return this
    }

    fun setDescription(content: String): SensitivityScaleView {
        this.descriptionLabel.content = content
        invalidateRect()
        invalidate()
        return this
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true even when dragging is off still consumes the touch, so it is not passed
        // on to views behind.
        if (!isAllowDrag)return true
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                progress = when {
                    event.x < 0f -> 0f
                    // Maps x linearly onto 0..progressMax: on a 500 px wide bar with max 100, x =
                    // 125 gives 25. Positions outside the bar clamp to the ends.
                    event.x > rect.width() -> progressMax
                    else -> event.x / rect.width() * progressMax
                }
                invalidateRect()
                invalidate()
                progressChanging?.invoke(progress)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (keepInteger) {
                    // Rounds up, so 24.3 becomes 25; setProgress then clamps the result to the
                    // range.
                    setProgress(ceil(progress))
                }
                // Firing progressChanging again here lets listeners see the rounded value before
                // progressChangeEnd.
                progressChanging?.invoke(progress)
                progressChangeEnd?.invoke(progress)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        //绘制背景
        drawRect(canvas)

        if (isShowScale) {
            //绘制刻度
            drawScale(canvas)
        }
        //绘制文字
        drawText(canvas)
    }

    open fun drawText(canvas: Canvas) {
        canvas.drawText(descriptionLabel.content, descriptionLabel.location.x, descriptionLabel.location.y, paintText)
    }

    open fun drawScale(canvas: Canvas) {
        // Splits the width into scaleCount equal parts and draws the scaleCount - 1 inner
        // boundaries, each one eighth of the height tall, from the bottom up. A width of 500 with
        // 10 parts gives 9 lines at x = 50, 100, …, 450.
        val perWidth = rect.width() / scaleCount
        (1 until scaleCount).forEach {
            canvas.drawLine(
                perWidth * it, rect.bottom,
                perWidth * it, rect.bottom - rect.height() / 8,
                paintScale
            )
        }
    }


    open fun drawRect(canvas: Canvas) {
        // The gradient shader on paintProgress supplies both the filled color and the background
        // color, so one rounded rect draws the whole bar.
        canvas.drawRoundRect(rect, radius, radius, paintProgress)
    }

    fun setTextColor(color: Int) {
        textColor = color
        paintText.color = color
        invalidateRect()
        invalidate()
    }

}
