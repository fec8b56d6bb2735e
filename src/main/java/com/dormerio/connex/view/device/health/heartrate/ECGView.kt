/*
 * Draws an animated ECG-style monitor: a static background grid, a five-beat trace swept by a
 * moving gap, and optional heart-rate labels that fade as the sweep passes them. Geometry is built
 * from the view size in onLayout and startHeartAnimation and cached in fields that onDraw reads,
 * so nothing appears until the view has a non-zero size. A repeating ValueAnimator moves
 * currentProgress from 0 to 1 every four seconds and invalidates on each frame. Callers start with
 * startHeartAnimation and feed values through updateHeartInterval. They end either at the next
 * cycle boundary with stopHeartAnimationWhenEnd, or at once with stopHeartAnimationAndClean, which
 * also drops the trace and labels.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.dormerio.lib_base.ext.sp2pxF

class ECGView : View {

    /**
     * One label box in view pixels plus the last value it captured; a value of 0 means drawText
     * draws nothing for it.
     */
    class TextLayer(
        var x: Float,
        var y: Float,
        var width: Float,
        var height: Float,
        var value: Int = 0,
        isChange: Boolean = false
    )

    /**
     * Number of beats across the width; each beat spans width / hbCount, and hbCount - 1 labels
     * are created.
     */
    private val hbCount: Int = 5

    /**
     * 背景网格数据
     */
    private val gridColumnCount: Int = 24
    private val gridRowCount: Int = 11
    private val gridColor: Int = Color.parseColor("#33FFFFFF")
    private var gridPaint: Paint? = null
    /**
     * Flat x0, y0, x1, y1 quadruples in the layout canvas.drawLines expects.
     */
    private var lineDrawArrays: FloatArray? = null

    /**
     * 绘制折线路径
     */
    private val animationTime: Int = 4
    private val lineColor: Int = Color.parseColor("#E5532F")
    private var linePaint: Paint? = null
    private var linePaths: Path? = null
    /**
     * Stays true until the animator first repeats; while true, drawLine draws only the growing
     * head, so the first pass fills the trace in from the left.
     */
    private var isFirstAnimation: Boolean = true

    /**
     * 实时心率测试专属
     */
    private val textColor: Int = Color.parseColor("#E5532F")
    private var textPaint: Paint? = null
    private var lineTexts: ArrayList<TextLayer>? = null
    private var isShowHeartRate: Boolean = false
    private var currentHeartInterval: Int = 0
    /**
     * Index of the label that last took currentHeartInterval; -1 means none yet, so the first
     * label reached always updates.
     */
    private var currentRateGetPosition = -1

    /**
     * 折线分段进度
     */
    private var animator: ValueAnimator = ValueAnimator()
    /**
     * Animator fraction in 0..1, shared by drawLine for the sweep position and drawText for label
     * fading.
     */
    private var currentProgress = 0f
    private var isStopWhenAnimationEnd = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        gridPaint = Paint().apply {
            color = gridColor
            strokeWidth = sp2pxF(1f)
        }

        linePaint = Paint().apply {
            color = lineColor
            strokeWidth = sp2pxF(2f)
            style = Paint.Style.STROKE
        }

        textPaint = Paint().apply {
            color = textColor
            textSize = sp2pxF(12f)
            textAlign = Paint.Align.CENTER
        }
    }

    var isHeartRunning = false
        private set

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Grid first, then trace, then labels, so each layer paints over the one before.
        lineDrawArrays?.let {
            gridPaint?.let { it1 -> canvas.drawLines(it, it1) }
        }
        linePaths?.let {
            drawLine(canvas)
        }
        lineTexts?.let {
            drawText(canvas)
        }
    }

    /**
     * 创建背景表格数据
     */
    private fun createGrid() {
        // Before layout the size is zero; geometry is then nulled and onDraw skips the grid.
        if (width > 0 && height > 0) {
            val arrayList: ArrayList<Float> = ArrayList()

            // 生成竖线
            run {
                val columnWidth = width.toFloat() / gridColumnCount
                // The inclusive range yields count + 1 lines: with 24 columns and 11 rows that is
                // 25 vertical and 12 horizontal lines, or 148 floats.
                for (index in 0..gridColumnCount) {
                    var x = index * columnWidth
                    if (index == 0 || index == gridColumnCount) {
                        // Border lines are pulled inward by half the stroke width so the stroke is
                        // not half-clipped at the view edge.
                        val offset = (gridPaint?.strokeWidth ?: 0f) * 0.5f
                        x += if (index == 0) offset else -offset
                    }
                    arrayList.addAll(
                        arrayListOf(
                            x, 0f,
                            x, height.toFloat()
                        )
                    )
                }
            }

            // 生成横线
            run {
                val rowHeight = height.toFloat() / gridRowCount
                for (index in 0..gridRowCount) {
                    var y = index * rowHeight
                    if (index == 0 || index == gridRowCount) {
                        val offset = (gridPaint?.strokeWidth ?: 0f) * 0.5f
                        y += if (index == 0) offset else -offset
                    }
                    arrayList.addAll(
                        arrayListOf(
                            0f, y,
                            width.toFloat(), y
                        )
                    )
                }
            }
            lineDrawArrays = arrayList.toFloatArray()
            invalidate()
        } else {
            lineDrawArrays = null
        }
    }

    /**
     * 创建心率波形
     */
    private fun createLine() {
        if (width > 0 && height > 0) {
            val lineInterval = width.toFloat() / hbCount
            val path = Path()
            path.moveTo(0f, height * 0.5f)
            // Each beat stays flat to 30% of its interval, peaks up to quarter height at 40%, dips
            // to three-quarter height at 60%, and is flat again from 70%; with width 500 the first
            // beat's points fall at x = 30, 40, 50, 60 and 70.
            for (index in 0 until hbCount) {
                val startX = index * lineInterval
                path.lineTo(startX + lineInterval * 0.3f, height * 0.5f)
                path.lineTo(startX + lineInterval * 0.4f, height * 0.25f)
                path.lineTo(startX + lineInterval * 0.5f, height * 0.5f)
                path.lineTo(startX + lineInterval * 0.6f, height * 0.75f)
                path.lineTo(startX + lineInterval * 0.7f, height * 0.5f)
            }
            path.lineTo(width.toFloat(), height * 0.5f)
            linePaths = path
            invalidate()
        } else {
            linePaths = null
        }
    }


    /**
     * 创建对应波形波峰位置的文本Layer
     */
    private fun createText() {
        lineTexts?.clear()
        if (width > 0 && height > 0 && hbCount > 0) {
            lineTexts = ArrayList()
            val lineInterval = width.toFloat() / hbCount
            val textWidth = lineInterval
            val textHeight = height * 0.15f
            // The last beat gets no label, so with hbCount 5 there are 4 labels, each starting at
            // its beat's peak x.
            for (index in 0 until hbCount - 1) {
                val x = index * lineInterval + lineInterval * 0.4f
                val y = height * 0.25f
                lineTexts?.add(TextLayer(x, y, textWidth, textHeight))
            }
            invalidate()
        } else {
            lineTexts = null
        }
    }

    private fun drawLine(canvas: Canvas) {
        linePaint?.let { lp ->
            val pathMeasure = PathMeasure(linePaths, false)
            val totalLength = pathMeasure.length
            val circleInterval = width.toFloat() / hbCount
            val lineGap = circleInterval * 0.5f
            // Progress is scaled past both ends by one beat's share of the path length, so the gap
            // fully enters and leaves. At progress 0 the head ends at -interval and nothing is
            // drawn, while the tail starts at 0 and covers the whole path. At progress 1 the head
            // reaches totalLength.
            val lineProgress = circleInterval / totalLength
            val segmentProgress = (1 + lineProgress) * currentProgress - 0.5f * lineProgress
            val segmentEndPoint = segmentProgress * totalLength
            val segmentStartPoint = segmentEndPoint + lineGap
            val segmentPath = Path()
            // The head is drawn up to lineGap before the sweep point and the tail resumes lineGap
            // after it, leaving a blank of one beat interval of path length.
            pathMeasure.getSegment(0f, segmentEndPoint - lineGap, segmentPath, true)
            canvas.drawPath(segmentPath, lp)
            // The tail is the previous cycle's trace, so it only exists after the first repeat.
            if (!isFirstAnimation) {
                pathMeasure.getSegment(segmentStartPoint, totalLength, segmentPath, true)
                canvas.drawPath(segmentPath, lp)
            }
        }
    }


    private fun drawText(canvas: Canvas) {
        if (isShowHeartRate) {
            val textList = lineTexts
            val tp = textPaint
            if (textList == null || tp == null) return
            for (text in textList) {
                val textAlphaMax = 0x7D
                val textAlphaMin = 0x00
                // Label fading uses horizontal fractions of the width. With width 500 the first
                // label spans 0.08 to 0.28 with its middle at 0.18, so alpha falls from
                // textAlphaMax to 0 between 0.08 and 0.18, then rises back.
                val startP = text.x / width
                val endP = (text.x + text.width) / width
                val middleP = (startP + endP) * 0.5f
                val isTopDirect: Boolean = currentProgress > startP && currentProgress < middleP
                val isBottomDirect: Boolean =
                    currentProgress > middleP && currentProgress < endP
                // Outside its span a label keeps full textAlphaMax, and exactly at the middle it
                // is fully transparent.
                val isMiddle: Boolean = currentProgress == middleP

                val alpha = if (isTopDirect) {
                    val relativeProgress = (currentProgress - startP) / (middleP - startP)
                    (textAlphaMax * (1f - relativeProgress)).toInt()
                } else if (isBottomDirect) {
                    (textAlphaMax * (currentProgress - middleP) / (endP - middleP)).toInt()
                } else if (!isMiddle) {
                    textAlphaMax
                }else {
                    textAlphaMin
                }

                // In the rising half, a label takes the latest interval once, when the sweep moves
                // to a label other than the last one updated, so each label refreshes about once
                // per cycle.
                if (isBottomDirect || isMiddle) {
                    val index: Int? = lineTexts?.indexOf(text)
                    if (index == null || index != currentRateGetPosition) {
                        currentRateGetPosition = index ?: -1
                        text.value = currentHeartInterval
                    }
                }

                tp.alpha = alpha
                if (text.value != 0) {
                    val value = text.value
                    // With CENTER alignment, tx is the horizontal centre of the box and ty is used
                    // as the baseline; for interval 100 the first label is centred at x = 90.
                    val tx = text.x + text.width * 0.5f
                    val ty = text.y + text.height * 0.5f
                    canvas.drawText(value.toString(), tx, ty, tp)
                }
            }
        }
    }

    fun startHeartAnimation(isShowHeartRate: Boolean? = false) {
        this.isShowHeartRate = isShowHeartRate ?: false
        isStopWhenAnimationEnd = false
        isHeartRunning = true
        createText()
        createLine()
        // The old animator is cancelled before being replaced, so only one update listener drives
        // currentProgress.
        animator.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f)
        // animationTime is in seconds; this gives 4000 ms per sweep.
        animator.duration = (animationTime * 1000).toLong()
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener { va ->
            currentProgress = va.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Repeat marks a cycle boundary: from then on the tail is drawn, and a pending
                // stop request takes effect here.
                isFirstAnimation = false
                if (isStopWhenAnimationEnd) {
                    stopHeartAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    fun stopHeartAnimationWhenEnd() {
        // isHeartRunning reports false at once, although the sweep keeps going until the next
        // repeat.
        isHeartRunning = false
        isStopWhenAnimationEnd = true
    }

    private fun stopHeartAnimation() {
        // With progress reset to 0 and isFirstAnimation already false, drawLine shows the whole
        // trace as a still image.
        animator.cancel()
        isHeartRunning = false
        currentProgress = 0f
        currentHeartInterval = 0
        invalidate()
    }

    fun stopHeartAnimationAndClean() {
        animator.cancel()
        isHeartRunning = false
        // Dropping the path and labels leaves only the grid, and resetting isFirstAnimation makes
        // the next start grow the trace from the left again.
        linePaths = null
        isFirstAnimation = true
        currentProgress = 0f
        currentHeartInterval = 0
        lineTexts = null
        invalidate()
    }

    fun updateHeartInterval(heartInterval: Int) {
        // Only stored here; drawText copies it into labels as the sweep passes them.
        currentHeartInterval = heartInterval
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Geometry is rebuilt on every layout pass; rebuilding the labels resets their values to
        // 0, so they stay hidden until the sweep refills them.
        createGrid()
        createLine()
        if (isShowHeartRate) {
            createText()
        }
    }
}
