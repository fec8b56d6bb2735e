/*
 * Draws a health chart with a grid, axis labels, vertical bars built from entry values, and a
 * touch marker that shows a value and a time. setData or testData fills datas with HrVEntry
 * objects and calls invalidate. onSizeChanged works out the content box and text metrics. Each
 * onDraw first reruns initView for the axis ranges, then draws the grid, the bars and the marker.
 * drawPoints saves every entry's pixel position in pointsFActive and on the entry itself;
 * onTouchEvent snaps to those positions, and getMarkerText matches them. Layout fields start at
 * zero, so onSizeChanged has to run before a drawing is meaningful.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.getSp
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.utils.HealthTimeEnum
import com.google.gson.Gson
import kotlin.math.abs
import kotlin.math.max

class HealthChartView : View {
    /**
     * Read only once, when init builds paintLine. Changing it later does not recolor the grid.
     */
    var chartLineColor = Color.parseColor("#4DFFFFFF")
    var chartLineWith = getDp(0.5f)
    var chartTxtSize = getDp(12)
    var chartTxtColor = Color.parseColor("#4DFFFFFF")
    var barColor = Color.parseColor("#E5532F")
    var mBarWidth = getDp(6)
    /**
     * Picks the x range and labels in initView, and whether transformPx shifts points half a
     * column.
     */
    var chartTimeEnum = HealthTimeEnum.DAY
    var datas: List<HrVEntry> = listOf()

    var w = 375
    var h = 200
    private var offsetLabelStart = 10
    private var textWidth: Int = 0
    private var textHeight: Int = 0
    private var contentLeft = 0F
    private var contentTop = 0F
    private var contentRight = 0F
    private var contentBottom = 0F
    private var xMin = 0
    private var xMax = 0
    private var yMin = 0
    private var yMax = 0
    /**
     * Plot width and height. hActive leaves out the bottom band of height offsetV that holds the x
     * labels.
     */
    private var wActive = 0F
    private var hActive = 0F
    /**
     * Pixel width of one labeled column. For DAY with wActive 300 it is 300 / (24 / 6) = 75.
     */
    private var xIntervalW = 0F
    private var xInterval = 0
    /**
     * Half the plot height, so the three y labels land at the top, the middle and the bottom.
     */
    private var yIntervalH = 0

    private var xLabes: List<String> = listOf()
    private var yLabes: List<String> = listOf()

    private val paintLine: Paint
    private val paintLineDash: Paint
    private val paintLineMarker: Paint
    private val paintText: Paint
    private val paintPoint: Paint
    private var mRadiusBar = getDp(3)
    /**
     * Pixel x of the vertical guide line. -1 means no line is drawn.
     */
    private var xMove = -1F
    /**
     * Pixel x of the entry whose marker box is shown. -1 means no marker.
     */
    private var xMarkerShow = -1F
    /**
     * Rebuilt on every drawPoints, so touch handling always uses the positions from the last
     * frame.
     */
    private var pointsFActive = ArrayList<PointF>()
    private var offsetXMarker = getDp(10)
    private var offsetYMarker = getDp(4)
    /**
     * Height of the x label band, four text heights, set in onSizeChanged.
     */
    private var offsetV = 0
    private var textMarkerUnit = " bpm"
    private var isHr = true

    /**
     * Runs after the property initializers above, so the paints take those defaults. initView runs
     * here while wActive is still 0, so xIntervalW stays 0 until onDraw calls it again.
     */
    init {
        paintLine = Paint().apply {
            color = chartLineColor
            strokeWidth = chartLineWith
            style = Paint.Style.STROKE
        }
        paintLineDash = Paint(paintLine).apply {
            pathEffect = DashPathEffect(floatArrayOf(10F, 5F), 0F)
        }
        paintLineMarker = Paint().apply {
            color = Color.GRAY
            strokeWidth = chartLineWith * 2
        }
        paintText = Paint().apply {
            textSize = chartTxtSize.toFloat()
            color = chartTxtColor
            isAntiAlias = true
        }
        paintPoint = Paint().apply {
            color = barColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        initView()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    /**
     * Sets the value range and labels for the current mode. Heart rate uses 0..200; otherwise
     * 80..100. Labels are listed from top to bottom to match drawLines. An enum value not handled
     * here keeps the previous ranges.
     */
    private fun initView() {
        yMax = if (isHr) 200 else 100
        yMin = if (isHr) 0 else 80
        yLabes = if (isHr) listOf(
            "200", "100", "0"
        ) else listOf(
            "100", "90", "80"
        )
        when (chartTimeEnum) {
            HealthTimeEnum.DAY -> {
                xMax = 24
                xMin = 0
                xInterval = 6
                xLabes = listOf("00", "06", "12", "18")
            }

            HealthTimeEnum.WEEK -> {
                xMax = 7
                xMin = 0
                xInterval = 1
                xLabes = listOf("Sun", "Mon", "Tues", "Wed", "Thur", "Fri", "Sat")
            }

            HealthTimeEnum.MONTH -> {
                xMax = 35
                xMin = 0
                xInterval = 7
                xLabes = listOf("01", "07", "14", "21", "28")
            }

            HealthTimeEnum.YEAR -> {
                xMax = 12
                xMin = 0
                xInterval = 1
                xLabes = (1..12).toList().map {
                    String.format("%02d", it)
                }
            }

            else -> {}
        }
        // Integer division gives the column count: DAY 24/6 = 4, WEEK 7, MONTH 35/7 = 5, YEAR 12.
        xIntervalW = wActive / ((xMax - xMin) / xInterval)
        yIntervalH = (hActive / 2).toInt()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(TAG, "onMeasure: ")
    }

    /**
     * The width of "xxx" is reserved on the right for the y labels. Example: textHeight 12 gives
     * offsetV 48, so with h 200 and no padding, hActive is 152.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
        textWidth = paintText.measureText("xxx").toInt()
        val rect = Rect()
        paintText.getTextBounds("xxx", 0, 3, rect)
        textHeight = rect.height()
        offsetV = textHeight * 4
        contentLeft = paddingLeft.toFloat()
        contentTop = paddingTop.toFloat()

        contentRight = (w - paddingRight - textWidth).toFloat()
        contentBottom = (h - paddingBottom).toFloat()
        wActive = (contentRight - contentLeft)
        hActive = (contentBottom - contentTop) - offsetV

    }

    /**
     * initView runs on every draw so that changes made by setData take effect. drawPoints has to
     * come before drawMarker because it refreshes the pixel positions that getMarkerText compares
     * against. The marker is drawn last so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.i(TAG, "onDraw: dataSize:${datas.size}")
        initView()
        drawLines(canvas)
        if (xMove >= 0F) {
            canvas.drawLine(xMove, contentTop, xMove, contentTop + hActive, paintLineMarker)
        }
        drawPoints(canvas)
        drawMarker(canvas)

    }

    /**
     * The box sits offsetXMarker to the right of the point. If it would go past the view width, it
     * moves left by bgWidth + 2 * offsetXMarker so it sits to the left of the point with the same
     * gap. Example: point 300, offset 10, bgWidth 80, width 360. Left starts at 310, and 50 < 80,
     * so the box spans 210..290. Its height fits two 18sp lines plus three paddings.
     */
    private fun drawMarker(canvas: Canvas) {
        if (xMarkerShow < 0F) return
        val valuePaint = Paint(paintText).apply {
            color = Color.WHITE
            textSize = getSp(18).toFloat()
        }
        val timePaint = Paint(paintText).apply {
            color = Color.GRAY
            textSize = getSp(12).toFloat()
        }
        val paintBg = Paint().apply {
            color = Color.parseColor("#33FFFFFF")
            isAntiAlias = true
        }
        // 绘制数值和时间
        val (txtVal, txtTime) = getMarkerText(xMarkerShow)
        val valueText = txtVal + textMarkerUnit
        val timeText = txtTime
        // 背景矩形和文字间距
        val markerPadding = getDp(8)
        // 计算最大文字宽度并扩充一倍边界
        val bgWidth = max(
            valuePaint.measureText(valueText), timePaint.measureText(timeText)
        ) + markerPadding * 2
        // The full shift applied when the box is flipped to the left side.
        val maxTextWidth = bgWidth + offsetXMarker * 2
        var left = xMarkerShow + offsetXMarker
        if (width - left >= bgWidth) {
            //没到头重绘背景
        } else {
            //到头了,位置放左侧
            left -= maxTextWidth
        }
        //再算一次高度
        canvas.drawRoundRect(
            left,
            contentTop + offsetYMarker,
            kotlin.run {
                // Right edge, using the same fit test as left (width >= left + bgWidth), so the
                // flipped box keeps its width.
                var w = xMarkerShow + offsetXMarker + bgWidth
                if (width >= w) {
                    //没到头重绘背景
                } else {
                    //到头了,位置放左侧
                    w -= maxTextWidth
                }
                w
            },
            contentTop + offsetYMarker + getSp(18) * 2 + markerPadding * 3,
            getDp(8),
            getDp(8),
            paintBg
        )
        // Recomputes the same left edge so the text lines up inside the box.
        val startLeft =kotlin.run {
            var left = xMarkerShow + offsetXMarker
            if (width - left >= bgWidth) {
                //没到头重绘背景
            } else {
                //到头了,位置放左侧
                left -= maxTextWidth
            }
            left
        }
        // 绘制数值
        canvas.drawText(
            valueText, startLeft + markerPadding, contentTop + offsetYMarker + markerPadding + getSp(18), valuePaint
        )
        // 绘制时间
        canvas.drawText(
            timeText, startLeft + markerPadding, contentTop + offsetYMarker + markerPadding + getSp(18) * 2, timePaint
        )
    }

    /**
     * Compares the float x exactly with the stored pixel x. This matches because xMarkerShow is
     * copied from those same stored values. The first match gives the time, and all matches at
     * that x go to getRange. With no match, both strings are empty and only the unit is shown.
     */
    private fun getMarkerText(xMarkerShow: Float) =
        datas.filter { it.getPointFPx().x == xMarkerShow }.takeIf { it.isNotEmpty() }?.let {
            it.firstOrNull()?.let { firstData ->
                Pair(firstData.getRange(it) ?: "", firstData.getTimeString())
            }
        } ?: Pair("", "")


    /**
     * Groups entries by x, and reduces each group to distinct ascending y values. A single value
     * draws a square mBarWidth wide. A run of consecutive values draws one rounded bar from the
     * last value (higher on screen) to the first. Example: 70,71,72,80 gives a bar from 70 to 72
     * and a square at 80.
     */
    private fun drawPoints(canvas: Canvas) {
        // 按x坐标分组，并去重y坐标且升序排列
        pointsFActive.clear()
        val groupedPoints = datas.groupBy { it.x }
        groupedPoints.mapValues { entry ->
            entry.value.map { it.y }.distinct().sorted()
        }.forEach { (xCoord, yCoordinates) ->
            Log.d(TAG, "drawPoints:pointsSet:$xCoord=$yCoordinates ")
            splitIntoConsecutiveLists(yCoordinates).forEach { segment ->
                when {
                    segment.size == 1 -> {

                        val pointF = transformPx(xCoord, segment.first())
                        canvas.drawRoundRect(
                            pointF.x - mBarWidth / 2,
                            pointF.y - mBarWidth / 2,
                            pointF.x + mBarWidth / 2,
                            pointF.y + mBarWidth / 2,
                            mRadiusBar,
                            mRadiusBar,
                            paintPoint
                        )

                    }

                    segment.size >= 2 -> {
                        val pointF = transformPx(xCoord, segment.first())
                        val pointFE = transformPx(xCoord, segment.last())
                        canvas.drawRoundRect(
                            pointFE.x - mBarWidth / 2,
                            pointFE.y - mBarWidth / 2,
                            pointF.x + mBarWidth / 2,
                            pointF.y + mBarWidth / 2,
                            mRadiusBar,
                            mRadiusBar,
                            paintPoint
                        )
                    }

                    else -> {}
                }

            }
        }

        //记录像素点
        for (point in datas) {
            val pointF = transformPx(point.x, point.y)
            pointsFActive.add(pointF)
            point.setPointFPx(pointF)
        }

    }

    /**
     * Maps values to pixels with no clamping, so out-of-range values land outside the plot.
     * Example: heart rate with hActive 150 and value 100 gives y = paddingTop + 0.75 * 100 = 75.
     * DAY with wActive 300 and x 12 gives 150. WEEK and YEAR add half a column to center points in
     * their slot.
     */
    private fun transformPx(xx: Int, yy: Int): PointF {

        val point = PointF(0F, 0F)
        point.y = paddingTop + (hActive / (yMax - yMin)) * (yMax - yy)
        point.x = paddingLeft + (wActive / (xMax - xMin)) * (xx)
        when (chartTimeEnum) {
            HealthTimeEnum.DAY -> {}
            HealthTimeEnum.WEEK -> {
                point.x += xIntervalW / 2
            }

            HealthTimeEnum.MONTH -> {}
            HealthTimeEnum.YEAR -> {
                point.x += xIntervalW / 2
            }
            else -> {}
        }
        return point
    }

    // 将升序整数拆分为若干段连续的子列表
    private fun splitIntoConsecutiveLists(nums: List<Int>): List<List<Int>> {
        val result = ArrayList<List<Int>>()
        if (nums.isEmpty()) return result
        var current = mutableListOf(nums[0])
        for (i in 1 until nums.size) {
            if (nums[i] == nums[i - 1] + 1) {
                current.add(nums[i])
            } else {
                result.add(current)
                current = mutableListOf(nums[i])
            }
        }
        result.add(current)
        return result
    }

    /**
     * Draws the top, right and left borders, a line offsetV above the bottom that separates the
     * label band, and a middle line. No line is drawn along contentBottom.
     */
    private fun drawLines(canvas: Canvas) {
        val path = Path()
        //外层线
        path.moveTo(contentLeft, contentTop)
        path.lineTo(contentRight, contentTop)
        path.lineTo(contentRight, contentBottom)
        path.moveTo(contentLeft, contentTop)
        path.lineTo(contentLeft, contentBottom)
        path.moveTo(contentLeft, contentBottom - offsetV)
        path.lineTo(contentRight, contentBottom - offsetV)
        //内部横线
        path.moveTo(contentLeft, contentTop + hActive / 2)
        path.lineTo(contentRight, contentTop + hActive / 2)
        //绘制
        canvas.drawPath(path, paintLine)
        //下方时间横坐标的线
        xLabes.mapIndexed { index, value ->
            //背景线
            if (index != 0) //第一条线不画
                // Dashed column lines run through the label band, at index times xIntervalW.
                canvas.drawLine(
                    contentLeft + xIntervalW * index,
                    contentTop,
                    contentLeft + xIntervalW * index,
                    contentBottom,
                    paintLineDash
                )
            //时间
            canvas.drawText(
                value, contentLeft + xIntervalW * index + offsetLabelStart, contentBottom - textHeight / 2, paintText
            )
        }
        //右边竖着的值
        yLabes.mapIndexed { index, value ->
            canvas.drawText(
                value, contentRight + offsetLabelStart,
                (index * yIntervalH).toFloat().coerceAtLeast(textHeight.toFloat()) + textHeight / 2,
                paintText
            )
        }
    }

    /**
     * On down or move, x is clamped to the content box and snapped to the first stored point
     * within half a bar width; that snap shows the marker. Without a snap the guide follows the
     * finger and the marker is hidden. On any other action, a shown marker stays after lifting,
     * and otherwise the guide is cleared. Every event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled || event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                event.x.let {
                    xMove = if (it < contentLeft) contentLeft else if (it > contentRight) contentRight else it
                }
                //do find point
                pointsFActive.find { abs(xMove - it.x) <= mBarWidth / 2 }?.let { pointFActive ->
                    xMove = pointFActive.x
                    xMarkerShow = pointFActive.x
                }
                // After a snap both values are equal, so a mismatch means this event found no
                // point.
                if (xMove != xMarkerShow) xMarkerShow = -1F
            }

            else -> {
                if (xMarkerShow == -1F) {
                    xMove = -1F
                    xMarkerShow = -1F
                }
            }
        }
        invalidate()
        return true
    }

    companion object {
        val TAG = HealthChartView::class.java.simpleName
    }


    /**
     * Loads a fixed JSON page as heart-rate entries. Unlike setData, it leaves isHr, colors and
     * the marker state unchanged.
     */
    @Deprecated("仅供调试")
    fun testData(timeEnum: HealthTimeEnum = HealthTimeEnum.DAY) {
        val json =
            """{"page":1,"total":12,"list":[{"id":12,"user_id":100,"trace_id":0,"type":0,"average_hr":98,"start_time":1730282102,"end_time":1730282129,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":11,"user_id":100,"trace_id":0,"type":0,"average_hr":100,"start_time":1730276498,"end_time":1730276525,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":10,"user_id":100,"trace_id":0,"type":0,"average_hr":75,"start_time":1730276165,"end_time":1730276192,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":9,"user_id":100,"trace_id":0,"type":0,"average_hr":80,"start_time":1730269560,"end_time":1730269588,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":8,"user_id":100,"trace_id":0,"type":0,"average_hr":85,"start_time":1730269192,"end_time":1730269219,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":7,"user_id":100,"trace_id":0,"type":0,"average_hr":77,"start_time":1730268898,"end_time":1730268926,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":6,"user_id":100,"trace_id":0,"type":0,"average_hr":84,"start_time":1730268219,"end_time":1730268247,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":5,"user_id":100,"trace_id":0,"type":0,"average_hr":83,"start_time":1730267963,"end_time":1730267990,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":4,"user_id":100,"trace_id":0,"type":0,"average_hr":82,"start_time":1730267861,"end_time":1730267888,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":3,"user_id":100,"trace_id":0,"type":0,"average_hr":89,"start_time":1730257207,"end_time":1730257234,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":2,"user_id":100,"trace_id":0,"type":0,"average_hr":93,"start_time":1730253681,"end_time":1730253709,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0},{"id":1,"user_id":100,"trace_id":0,"type":0,"average_hr":88,"start_time":1730251585,"end_time":1730251613,"model":"LolliClip","mac":"5C:C6:E9:00:F8:D8","firmware_version":"1.0.0","app_version":"1.0.13.9","os":1,"distance":0}],"page_rows":50}"""
        val records = Gson().fromJson(
            json, HeartRateRecordPage::class.java
        ).list ?: listOf()
        chartTimeEnum = timeEnum
        datas = records.map { HrVEntry(true, chartTimeEnum, it) }
        invalidate()
    }


    /**
     * Clears the marker, switches mode, unit and bar color, and wraps only the list that matches
     * isHr; the other list is ignored. A null or empty list gives an empty chart. Axes update on
     * the next onDraw.
     */
    fun setData(
        isHr: Boolean,
        timeEnum: HealthTimeEnum,
        hrRecord: List<HeartRateRecordPage.RateRecord>?,
        bloodRecords: List<BloodOxygenRecord.OxygenRecord>?,
    ) {
        resetData()
        this.isHr = isHr
        chartTimeEnum = timeEnum
        textMarkerUnit = HealthManager.getTextUnit(isHr, true)
        barColor = Color.parseColor(if (isHr) "#E5532F" else "#32ADE6")
        paintPoint.color = barColor
        datas = if (isHr) {
            if (hrRecord.isNullOrEmpty()) listOf()
            else {
                hrRecord.map { HrVEntry(true, chartTimeEnum, it) }
            }
        } else {
            if (bloodRecords.isNullOrEmpty()) listOf()
            else {
                bloodRecords.map { HrVEntry(false, chartTimeEnum, it) }
            }
        }

        invalidate()
    }

    /**
     * Hides both the guide line and the marker, so no stale position points into new data.
     */
    private fun resetData() {
        xMove = -1F
        xMarkerShow = -1F
    }
}
