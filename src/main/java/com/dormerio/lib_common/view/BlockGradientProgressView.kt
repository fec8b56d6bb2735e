/*
 * Draws a row of equal-width blocks, each labelled with a level number, and fills the blocks up to
 * the selected level with that level's color. The block rectangles are rebuilt on every draw from
 * the size stored in onSizeChanged and from progressSize. A touch sets isClickIndex to the touched
 * block's 1-based level, which triggers a redraw. Lifting the finger also reports that block's
 * (level, color) pair to the listener. Labels and colors come from getProgressData, which has
 * entries only for 8 or 10 blocks.
 */
package com.dormerio.lib_common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import kotlin.math.min

/**
 * 分块灰阶的 View
 */
class BlockGradientProgressView : View {

    /**
     * Index i spans the i-th slice of the width and the full height; touch hit-testing uses the
     * rects from the last draw.
     */
    private val rectArray = mutableListOf<RectF>() //要绘制的所有rect
    /**
     * Number of blocks; it also picks the color table in getProgressData.
     */
    private var progressSize = 10
    /**
     * Count of filled blocks from the left, not a 0-based index: 4 fills blocks 0 to 3, and the
     * initial -1 fills none.
     */
    private var isClickIndex = -1
    private var wholeScreenWidth = 0f //整个view的宽度
    private var wholeScreenHeight = 0f //整个view的高度

    //画block
    private var paint = Paint()

    //画灰阶
    private var textPaint = Paint()

    //画分隔线
    private var linePaint = Paint()

    /**
     * Converted once at construction with system display metrics; 56dp is the height onMeasure
     * uses.
     */
    private val float2Dip56 = 56f.applyDimension(TypedValue.COMPLEX_UNIT_DIP)
    private val float2Sp14 = 14f.applyDimension(TypedValue.COMPLEX_UNIT_SP)
    private val float2Dip0_4 = 0.4f.applyDimension(TypedValue.COMPLEX_UNIT_DIP)

    private var onClickProgressListener:OnClickProgressListener? = null

    interface OnClickProgressListener{
        fun onClick(data: Pair<Int, String>)
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnClickProgressListener(listener: OnClickProgressListener) {
        this.onClickProgressListener = listener
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeY = MeasureSpec.getMode(heightMeasureSpec)
        val sizeY = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY ignores sizeY and still uses 56dp, while AT_MOST caps it: at density 3, 56dp is
        // 168px, and an AT_MOST limit of 100 gives 100.
        val height = when (modeY) {
            MeasureSpec.EXACTLY -> float2Dip56.toInt()
            MeasureSpec.AT_MOST -> min(sizeY, float2Dip56.toInt())
            MeasureSpec.UNSPECIFIED -> float2Dip56.toInt()
            else -> sizeY
        }
        // Width keeps whatever super.onMeasure chose.
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only stored for calBlockCount, so the blocks change on the next draw.
        wholeScreenWidth = w.toFloat()
        wholeScreenHeight = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilding here lets a changed progressSize or view size show up on the next redraw.
        calBlockCount()
        rectArray.forEachIndexed { index, rectF ->

           if (index > progressSize) return
            //1.画色块
            if (index in 0..isClickIndex-1) {
                // The fill uses the same table entry whose number is drawn as the label, so each
                // filled block shows its own level's shade.
                paint.color = getProgressData(progressSize)[index].second.toColorInt()
                canvas.drawRect(rectF, paint)
            }
            //2.画线
            if (index < rectArray.lastIndex) {
                // Separator at the right edge of every block but the last, so the view's right
                // border gets no line.
                canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, linePaint)
            }
            //3.画灰阶
            val x = rectF.centerX()
            val y = rectF.centerY()

            // The label is centered: x moves left by half the text width plus 2px, and y moves
            // down by half the text height because drawText's y is the baseline. Indexing the
            // table this way needs progressSize to be 8 or 10.
            canvas.drawText(
                getProgressData(progressSize)[index].first.toString(),
                (x - measureText(textPaint, getProgressData(progressSize)[index].first.toString()).first / 2) - 2,
                y + measureText(textPaint, getProgressData(progressSize)[index].first.toString()).second / 2,
                textPaint
            )


        }
    }

    private fun init() {
        // Overwritten per block in onDraw before each fill.
        paint.color = "#66E0BF7D".toColorInt()

        textPaint.apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = float2Sp14
            color = "#FFFFFF".toColorInt()
        }

        linePaint.apply {
            strokeWidth = float2Dip0_4
            color = "#4DFFFFFF".toColorInt()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN->{
                // Stops a scrolling parent from taking over the drag, so ACTION_MOVE keeps
                // reaching this view.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE->{
                // Dragging across the blocks updates the fill live; a point outside every rect,
                // such as above or below the view, changes nothing.
                rectArray.forEachIndexed { index, rectF ->
                    if (rectF.contains(event.x, event.y)){
                        //获取点击的index
                        setCurrentIndex(index+1)
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                // With a width of 1000px and progressSize 10, each block is 100px wide; lifting at
                // x=350 hits index 3, the listener gets Pair(4, "#99E0BF7D"), and then blocks 0 to
                // 3 are filled.
                rectArray.forEachIndexed { index, rectF ->
                    if (rectF.contains(event.x, event.y)){
                        //获取点击的index
                        onClickProgressListener?.run {
                            onClick(getProgressData(progressSize)[index])
                        }

                        setCurrentIndex(index+1)
                    }
                }
            }
        }
        if (event?.action == MotionEvent.ACTION_UP) performClick()
        // Returning true claims the whole gesture, so MOVE and UP keep arriving after DOWN, even
        // outside the blocks.
        return true

    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * 获取给定文本的宽高
     */
    private fun measureText(paint: Paint, text: String): Pair<Int, Int> {
        // The bounds enclose just the drawn glyphs, so these are ink sizes rather than the font's
        // line height.
        val bounds = android.graphics.Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val width = bounds.width()
        val height = bounds.height()
        return Pair(width, height)
    }

    fun setCurrentIndex(index: Int) {
        this.isClickIndex = index
        // postInvalidate can be called off the UI thread; the redraw reads isClickIndex.
        postInvalidate()
    }

    fun setProgressSize(size: Int) {
        // No redraw is requested, so the new count appears on the next draw.
        this.progressSize = size
    }

    /**
     * 精确计算block的数量, 并记录到rectArray中
     */
    private fun calBlockCount() {
        rectArray.clear()

        //每单元灰阶block宽度
        val blockWidth = wholeScreenWidth / progressSize

        //长宽高的格式
        for (blockIndex in 0..<progressSize) {
            val rectF = RectF(
                blockIndex * blockWidth,
                0f,
                (blockIndex + 1) * blockWidth,
                wholeScreenHeight
            )
            rectArray.add(rectF)
        }
    }

    /**
     * 所有进度条数据
     */
    private fun getProgressData(size: Int): MutableList<Pair<Int, String>> {
        // Only sizes 8 and 10 produce entries; any other size returns an empty list. Each pair
        // holds the label number and a color string. The strings share their last six hex digits,
        // and the leading two, which toColorInt reads as alpha, rise with the number.
        val progressData = mutableListOf<Pair<Int, String>>()
        when (size) {
            8 -> {
                progressData.add(Pair(1, "#33E0BF7D"))
                progressData.add(Pair(2, "#4DE0BF7D"))
                progressData.add(Pair(3, "#66E0BF7D"))
                progressData.add(Pair(4, "#80E0BF7D"))
                progressData.add(Pair(5, "#99E0BF7D"))
                progressData.add(Pair(6, "#B3E0BF7D"))
                progressData.add(Pair(7, "#CCE0BF7D"))
                progressData.add(Pair(8, "#FFE0BF7D"))
            }

            10 -> {
                progressData.add(Pair(1, "#66E0BF7D"))
                progressData.add(Pair(2, "#73E0BF7D"))
                progressData.add(Pair(3, "#80E0BF7D"))
                progressData.add(Pair(4, "#99E0BF7D"))
                progressData.add(Pair(5, "#B3E0BF7D"))
                progressData.add(Pair(6, "#CCE0BF7D"))
                progressData.add(Pair(7, "#D9E0BF7D"))
                progressData.add(Pair(8, "#E6E0BF7D"))
                progressData.add(Pair(9, "#F2E0BF7D"))
                progressData.add(Pair(10, "#FFE0BF7D"))
            }
        }
        return progressData
    }

    /**
     * 按给定单位把数值换算成像素
     */
    private fun Float.applyDimension(unit: Int): Float {
        // Density comes from Resources.getSystem() rather than the view's context, and unknown
        // units give 0f.
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> this
            TypedValue.COMPLEX_UNIT_DIP -> this * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> this * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> this * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> this * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> this * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }


}
