/*
 * Draws a honeycomb colour picker of 30 flat-topped hexagons and reports which cell the user taps.
 * Each draw rebuilds the hexagon paths from the current height and clearance, fills path i with
 * colorList[i], then outlines currentPath. A touch-down inside a path records that path, its
 * colour and its index. After a 500 ms timer the view redraws so the outline appears, and the
 * matching touch-up hands the colour and index to the listener. setColorList loads the 30 colours,
 * and setCurrentColor outlines a cell by colour without a tap.
 */
package com.dormerio.connex.view.device.ambientLight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.EventFilter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.Triple
import kotlin.math.cos
import kotlin.math.sin


class HoneycombColorView @JvmOverloads constructor(
    context: Context,
    private var attrs: AttributeSet? = null,
    private var defStyleAttr: Int = -1
) : View(
    context,
    attrs,
    defStyleAttr
) {
    private val TAG = "HoneycombColorView"
    /**
     * Gap between hexagons in pixels: 3.5 dp converted and truncated to an int. setClearance
     * replaces it and also takes dp.
     */
    private var clearance: Int = dp2px(3.5f).toInt()
    /**
     * Paths in build order: 0–5 is the centre column top to bottom, 6–10, 11–14 and 15–17 are the
     * left columns moving outward, and 18–22, 23–26 and 27–29 are the right ones. Indices here,
     * positions in colorList and currentIndex all name the same cell.
     */
    private val pathArray = mutableListOf<Path>()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Receives the chosen colour and the panel index (its position in pathArray, not in the list
     * given to setColorList). The default does nothing.
     */
    private var onColorChooseListener: (Triple<Int, Int, Int>?, Int) -> Unit = { _: Triple<Int, Int, Int>?, _: Int -> }
    private var lightArrayIndex: Int = 1
    /**
     * Path outlined by onDraw, where null means no outline. A touch-down hit or setCurrentColor
     * sets it; setCurrentColor and disabling clear it.
     */
    private var currentPath: Path? = null
    private var currentColor: Triple<Int, Int, Int>? = null
    /**
     * True only while the last touch-down landed in a hexagon. It gates the callback on touch-up.
     */
    private var isChoose = false
    private var currentIndex: Int = 0
    /**
     * One colour per cell. init fills 30 whites so it always matches the 30 paths, and
     * setColorList assigns by index without growing it.
     */
    private var colorList: MutableList<Triple<Int, Int, Int>> = mutableListOf<Triple<Int, Int, Int>>()
    //面板第i格取输入列表中第colorIndex[i]个颜色（从1开始计数）
    private val colorIndex = mutableListOf(10,8,6, 25,26,24,27,28, 1,21,23,29, 3,2,22,30,5,4,9,7,11,16,18,13,12,17,19,14,15,20)
        //setColorList中使用
    var lightColorChangeCheck = true //为false时不响应点击
    private val eventFilter: EventFilter = EventFilter(400) //抬起事件防抖用的
    private var isFirst = true

    init {
        // Default outline is a 1 dp grey stroke.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.rgb(83, 87, 88)
        strokePaint.strokeWidth = dp2px(1f)
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
        colorList.add(Triple(255, 255, 255))
    }

    /**
     * When both modes are AT_MOST the size is a fixed 400×200 px. When only width is AT_MOST,
     * width comes from height, e.g. height 300 gives 318. Any other case keeps the spec sizes.
     * measurePath sizes the hexagons from height alone.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthSize = 400
            heightSize = 200
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = (heightSize * 1.06).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paths are recomputed on every draw from the current width, height and clearance, so a
        // size change or setClearance needs only an invalidate.
        measurePath()
        for (i in pathArray.indices) {
            pathPaint.color = Color.rgb(colorList[i].first, colorList[i].second, colorList[i].third)
            canvas?.drawPath(pathArray[i], pathPaint)
        }
        // The outline is drawn after the fills so it sits on top of them.
        if (currentPath != null) {
            canvas?.drawPath(currentPath!!, strokePaint)
        }
    }

    /**
     *  绘制30个路径
     */
    private fun measurePath() {
        // Clearing first keeps pathArray at 30 paths per pass instead of appending to the previous
        // draw's.
        pathArray.clear()
        // Six hexagons and seven gaps fill the height: hexagonHeight = (height − 7·clearance)/6
        // and side = hexagonHeight/(2·sin 60°), the ratio of a regular flat-topped hexagon.
        // Example: height 300 and clearance 10 give 230/6 ≈ 38.33 high and side ≈ 22.13.
        val hexagonSideLength: Double = (height - 7 * clearance) / (sin(Math.toRadians(60.0)) * 12)
        val hexagonHeight: Double = (height - 7 * clearance) / 6.0
        // In the centre column the top-left vertex sits at width/2 − side/2, so the hexagon is
        // centred horizontally. Each row steps down hexagonHeight + clearance, starting one
        // clearance from the top.
        for (i in 0 until 6) {
            linePath(
                Pair(
                    first = (width / 2f - hexagonSideLength / 2).toFloat(),
                    second = i * (clearance + hexagonHeight).toFloat() + clearance
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        // Each column steps outward by 1.5·side + clearance/cos 30° (≈ 33.2 + 11.55 = 44.75 with
        // the numbers above). It also drops half a row, (hexagonHeight + clearance)/2, so it has
        // one fewer cell and sits between its neighbour's rows.
        for (i in 0 until 5) {
            linePath(
                Pair(
                    first = ((width / 2f - hexagonSideLength / 2) - (1.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        // The second and third left columns repeat that step two and three times, giving 4 and 3
        // cells.
        for (i in 0 until 4) {
            linePath(
                Pair(
                    first = ((width / 2f - hexagonSideLength / 2) - 2 * (1.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) * 2 +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        for (i in 0 until 3) {
            linePath(
                Pair(
                    first = ((width / 2f - hexagonSideLength / 2) - 3 * (1.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) * 3 +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        // The right side starts at width/2 + side/2 plus 0.5·side + clearance/cos 30°. That is the
        // same step as on the left, so the layout is symmetric about width/2.
        for (i in 0 until 5) {
            linePath(
                Pair(
                    first = ((width / 2f + hexagonSideLength / 2) + (0.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        // Further right columns add whole steps to that, with 4 and 3 cells. The order of these
        // six loops fixes the cell indices.
        for (i in 0 until 4) {
            linePath(
                Pair(
                    first = ((width / 2f + hexagonSideLength / 2) + (0.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)) +
                                (1.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0))))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) * 2 +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
        for (i in 0 until 3) {
            linePath(
                Pair(
                    first = ((width / 2f + hexagonSideLength / 2) + (0.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0)) +
                                2 * (1.5 * hexagonSideLength + clearance / cos(Math.toRadians(30.0))))).toFloat(),
                    second = (i * (hexagonHeight + clearance) +
                            (hexagonHeight / 2 + clearance / 2.0) * 3 +
                            clearance).toFloat()
                ),
                hexagonSideLength,
                hexagonHeight
            )
        }
    }

    /**
     *  绘制路径
     */
    private fun linePath(startPaint: Pair<Float, Float>, hexagonSideLength: Double, hexagonHeight: Double) {
        // Traces a flat-topped hexagon from its top-left vertex: along the top edge, out to the
        // right point at +1.5·side and mid-height, along the bottom, then back via the left point
        // at −0.5·side. The shape is 2·side wide and hexagonHeight tall.
        val path = Path()
        path.moveTo(startPaint.first, startPaint.second)
        path.lineTo(startPaint.first + hexagonSideLength.toFloat(), startPaint.second)
        path.lineTo((startPaint.first + 1.5f * hexagonSideLength).toFloat(), (startPaint.second + hexagonHeight / 2).toFloat())
        path.lineTo(startPaint.first + hexagonSideLength.toFloat(), startPaint.second + hexagonHeight.toFloat())
        path.lineTo(startPaint.first, startPaint.second + hexagonHeight.toFloat())
        path.lineTo((startPaint.first - hexagonSideLength / 2).toFloat(), (startPaint.second + hexagonHeight / 2).toFloat())
        path.close()
        pathArray.add(path)
    }

    /**
     * Returns true even when disabled or locked, so the view consumes the gesture. Consuming
     * ACTION_DOWN is what lets it receive the later ACTION_UP.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!this.isEnabled) { //禁用时不处理点击
            return true
        }
        if (!lightColorChangeCheck) { //不允许改变颜色时，不处理本次点击
            return true
        }
        // x and y take the opposite axes, but inPath is called with (y, x), so inPath still gets
        // the event's x first and its y second.
        val x = e.y.toInt()
        val y = e.x.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // The first path containing the point wins. The selection is stored but not
                // redrawn here; the outline appears when the timer fires.
                for (i in pathArray.indices) {
                    if (inPath(pathArray[i], y, x)) {
                        isChoose = true
                        currentPath = pathArray[i]
                        currentColor = colorList[i]
                        currentIndex = i
                        Log.v(TAG, "onTouchEvent ACTION_DOWN")
                        // Only one timer runs at a time. A down while one is pending reuses it
                        // rather than restarting the 500 ms.
                        if (null == mSendDisposable) {
                            startDelaySendTimer1()
                        }
                        return true
                    }
                }
                // A miss clears only isChoose. currentPath, currentColor and currentIndex keep the
                // previous hit, so the old outline stays and the up reports nothing.
                isChoose = false
            } // 按下

            MotionEvent.ACTION_UP -> { //抬起后，回调选中的颜色
                // Reports the values stored by the last down. If that down missed, isChoose is
                // false and no callback is made.
                eventFilter.handleEventV2 {
                    if (isChoose) {
                        onColorChooseListener.invoke(currentColor, currentIndex)
                    }
                    Log.v(TAG, "onTouchEvent ACTION_UP :$isChoose")
                }

            }
        }
        return true
    }

    fun setLightArrayIndex(lightArrayIndex: Int) {
        this.lightArrayIndex = lightArrayIndex
    }

    private var mSendDisposable: Disposable? = null
    /**
     * Waits 500 ms, then redraws on the UI thread and disposes itself. Observable.timer emits on
     * RxJava's computation scheduler by default, hence post for invalidate. onSubscribe runs
     * inside subscribe, so mSendDisposable is set before the down handler returns, which blocks a
     * second timer.
     */
    private fun startDelaySendTimer1() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnDispose {
            }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    Log.d(TAG, "startDelaySendTimer_onSubscribe")
                    mSendDisposable = d
                }

                override fun onNext(aLong: Long) {
                    Log.i(TAG, "startDelaySendTimer_onNext aLong:$aLong")
                    post {
                        invalidate()
                        // Clearing the disposable lets the next touch-down start a fresh timer.
                        cancelDelayCountDownTimer()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * 停止倒计时
     */
    fun cancelDelayCountDownTimer() {
        // Does nothing when no timer is pending; otherwise it stops the timer before it fires, so
        // that delayed redraw does not happen.
        mSendDisposable?.let {
            it.dispose()
            mSendDisposable = null
        }
    }

    /**
     * 判断点在区域内是否在圈内
     *
     * @param path
     * @param x    点击的x轴坐标
     * @param y    点击的y抽坐标
     * @return 是否在圈内
     */
    private fun inPath(path: Path, x: Int, y: Int): Boolean {
        // Region.setPath needs a clip region, so the path's bounds, truncated to ints, serve as
        // the clip. contains then tests the integer touch point against the rasterised hexagon.
        val rectF = RectF()
        path.computeBounds(rectF, true)
        val region = Region()
        region.setPath(path, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))
        return region.contains(x, y)
    }

    private fun dp2px(dp: Float): Float {
        // Converts dp to pixels with the current display density. Callers truncate where an int is
        // needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun setOnColorChooseListener(onColorChooseListener: (Triple<Int, Int, Int>?, Int) -> Unit) {
        this.onColorChooseListener = onColorChooseListener
    }

    /**
     * 设置路径间距
     *
     * @param clearance
     */
    fun setClearance(clearance: Int) {
        // Takes dp. The next draw recomputes all paths with the new gap.
        this.clearance = dp2px(clearance.toFloat()).toInt()
        invalidate()
    }

    /**
     * 设置边缘线条的颜色以及线条宽度
     *
     * @param color
     * @param width
     */
    fun setStrokeColor(color: Int, width: Float) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = color
        // width is in dp.
        strokePaint.strokeWidth = dp2px(width)
        invalidate()
    }

    /**
     * 设置颜色
     *
     * @param colorList
     */
    fun setColorList(colorList: List<Triple<Int, Int, Int>>) {
        // When the input has exactly 30 entries, cell i takes input[colorIndex[i] − 1]. For
        // example, cell 0 (top of the centre column) takes the 10th input colour and cell 8 takes
        // the first. Any other size copies by position, which needs at most 30 entries; cells past
        // a shorter input keep their colour.
        colorList.forEachIndexed { index, _ ->
            if (colorIndex.size == colorList.size) { //数量与映射表一致时，按映射表重排
                this.colorList[index] = colorList[colorIndex[index] - 1]
            } else {
                this.colorList[index] = colorList[index]
            }
        }
        invalidate()
    }

    /**
     * 根据颜色设置当前描边的路径
     * @param color
     */
    fun setCurrentColor(color: Triple<Int, Int, Int>) {
        EDLog.d(TAG, "--setCurrentColor color:$color,pathArray_size:${pathArray.size}")
        // Clears any outline first, so a colour that matches no cell leaves none.
        currentPath = null
        // Before the first draw pathArray is empty and nothing is outlined. Matching compares RGB
        // exactly and does not stop at a hit, so with duplicates the last matching cell is
        // outlined. Only the outline changes; currentIndex, currentColor and the listener are
        // untouched.
        colorList.forEachIndexed { index, item ->
            if (pathArray.size > 0) {
                if (item.first == color.first && item.second == color.second && item.third == color.third) {
                    //找到对应的点；仅记录，无视点中
                    currentPath = pathArray[index]
                }
            }
        }
        invalidate()
    }

    /**
     * 设置view透明度
     * @param alpha
     */
    fun setViewAlpha(alpha: Float) {
        // A later setEnabled call overwrites this alpha with 1.0 or 0.3.
        this.alpha = alpha
        invalidate()
    }

    /**
     * Disabling dims the view to 30% and removes the outline. Enabling restores full opacity but
     * not the outline.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            alpha = 1.0f
        } else {
            alpha = 0.3f
            currentPath = null
            invalidate()
        }
        super.setEnabled(enabled)
    }
}
