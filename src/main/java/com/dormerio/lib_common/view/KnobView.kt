/*
 * Draws a circular dial and turns touches around its center into a progress value. A touch becomes
 * a clockwise angle from twelve o'clock, which is scaled to progressMax, rounded, clamped to
 * progressMin..progressMax and stored in curProgress; the phone vibrates briefly whenever the
 * rounded value changes. Each change runs invalidateRect, which recomputes the label position and
 * the sweep shader, and then invalidate. onDraw paints a ring of ticks, the center disc with its
 * label, and a colored ring. The chained setters register listeners that receive the value while
 * it changes and when a touch ends.
 */
package com.dormerio.lib_common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.graphics.SweepGradient
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.R

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

class KnobView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Holds label text together with the baseline point where it is drawn.
     */
    class Description(var content: String, val location: PointF)

    private val rect = RectF()
    private val paintWool = Paint()
    private val paintDisc = Paint()
    private val paintText = Paint()
    private val paintCircle = Paint()

    /**
     * Label drawn on the disc; invalidateRect recomputes its location after each content, size or
     * progress change so it stays centered.
     */
    private val description = SensitivityScaleView.Description("--", PointF())

    private val vibrator: Vibrator

    private val textSize: Float

    private val textColor: Int

    private val shadowColor: Int

    private val gearColor: Int

    private val defaultGearColor: Int

    /**
     * Number of ticks around the dial. It starts from the gearCount attribute, and setProgressMax
     * replaces it with round(max), which gives one tick per unit of progress.
     */
    private var gearCount: Int

    private val gearWidth: Float

    private val gearLength: Float

    private val discRadius: Float

    private val discColor: Int

    private val discWidth: Float

    /**
     * Assigning this property only stores the value; setProgressMax also resets gearCount, clamps
     * the current value and redraws.
     */
    var progressMax: Float
        @JvmName("progressMaxSet") set

    /**
     * Lower bound for curProgress in every setter and touch path (attribute default 5), so the
     * dial cannot be turned below it.
     */
    private val progressMin: Float

    private var curProgress: Float


    /**
     * Called with the new value on each setter or touch change; setters pass the value truncated
     * with toInt, touches pass it rounded.
     */
    private var progressChanging: ((Float) -> Unit)? = null
    fun setProgressChanging(call: (Float) -> Unit): KnobView {
        progressChanging = call
        return this
    }

    private var progressChangeEnd: ((Float) -> Unit)? = null
    fun setProgressChangeEnd(call: (Float) -> Unit): KnobView {
        progressChangeEnd = call
        return this
    }

    /**
     * Called only on ACTION_DOWN and ACTION_MOVE, after progressChanging, with the rounded value.
     */
    var onTouchDownListener: ((Float) -> Unit)? = null
    @JvmName("onTouchDownListenerSet") fun setOnTouchDownListener(l: ((Float) -> Unit)?) { onTouchDownListener = l }

    var progress: Float
        get() = curProgress
        @JvmName("progressSet") set(value) { setProgress(value) }

    /**
     * use this method to init the value for show
     */
    fun setProgress(pro: Float): KnobView {
        // Clamps into progressMin..progressMax; with the defaults 5 and 100, an input of 2 becomes
        // 5 and 130 becomes 100.
        curProgress = when {
            pro < progressMin -> {
                progressMin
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
        // Listeners get the integer part, so 7.6 is reported as 7 while curProgress keeps 7.6.
        progressChanging?.invoke(curProgress.toInt().toFloat())
        return this
    }

    /**
     * set progress max
     */
    fun setProgressMax(max: Float) {
        progressMax = max
        // One tick per whole unit: a max of 12.4 gives 12 ticks, so each tick spans 30 degrees.
        gearCount = round(max).toInt()

        curProgress = when {
            curProgress < progressMin -> {
                progressMin
            }
            curProgress > progressMax -> {
                progressMax
            }
            else -> {
                curProgress
            }
        }
        invalidateRect()
        invalidate()
        progressChanging?.invoke(curProgress.toInt().toFloat())
    }

    /**
     * set description
     */
    fun setDescription(content: String): KnobView {
        description.content = content
        invalidateRect()
        invalidate()
        return this
    }

    /**
     * Must run after any change to size, label or progress, because both the label position and
     * the shader store the values current at that moment.
     */
    private fun invalidateRect() {
        val strRect = paintText.measureTextRect(description.content)
        // Centers the text: its left edge sits half its width left of center, and its baseline
        // half its reported height below center.
        description.location.set(
            rect.centerX() - strRect.width / 2,
            rect.centerY() + strRect.height / 2
        )

        // Always zero, so the stops below reduce to 0, 0, 0, p1, p1, 1: a hard switch from
        // gearColor to shadowColor at fraction p1.
        val p0 = 0f / gearCount // 起始
        val p1 = curProgress / progressMax // 进度
        // A SweepGradient starts at three o'clock, and drawCircle rotates the canvas by -90
        // degrees so the colored part begins at twelve o'clock. Progress 25 of 100 gives p1 =
        // 0.25, which colors the quarter from twelve to three o'clock.
        paintCircle.shader = SweepGradient(
            rect.centerX(),
            rect.centerY(),
            intArrayOf(
                shadowColor,
                shadowColor,
                gearColor,
                gearColor,
                shadowColor,
                shadowColor
            ),
            floatArrayOf(
                0f,
                0f,
                p0,
                p1 - p0,
                p1,
                1f
            )
        )
    }

    init {
        // Used for the 10 ms pulses when the touched value steps to a new whole number.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        context.obtainStyledAttributes(attrs, R.styleable.KnobView).let {
            textSize = it.getDimension(R.styleable.KnobView_textSize, 20f)
            textColor = it.getColor(R.styleable.KnobView_textColor, Color.BLACK)

            shadowColor = it.getColor(R.styleable.KnobView_shadowColor, Color.LTGRAY)
            gearColor = it.getColor(R.styleable.KnobView_gearColor, Color.BLACK)
            defaultGearColor = it.getColor(R.styleable.KnobView_defaultGearColor, Color.BLACK)
            gearCount = it.getInteger(R.styleable.KnobView_gearCount, 100)

            gearWidth = it.getDimension(R.styleable.KnobView_gearWidth, 20f)
            gearLength = it.getDimension(R.styleable.KnobView_gearLength, 20f)

            discRadius = it.getDimension(R.styleable.KnobView_discRadius, 100f)
            discColor = it.getColor(R.styleable.KnobView_discColor, Color.WHITE)
            discWidth = it.getDimension(R.styleable.KnobView_discWidth, 10f)

            progressMax = it.getInteger(R.styleable.KnobView_progressMax, 100).toFloat()
            progressMin = it.getInteger(R.styleable.KnobView_progressMin, 5).toFloat()
            // Starting value as read from the attribute; it is only clamped once a setter or a
            // touch writes it.
            curProgress = it.getFloat(R.styleable.KnobView_curProgress, 100f)

            it.recycle()
        }

        paintWool.isAntiAlias = true
        paintWool.color = gearColor
        paintWool.strokeWidth = gearWidth
        paintWool.strokeCap = Paint.Cap.ROUND

        paintDisc.isAntiAlias = true
        paintDisc.color = discColor

        paintText.isAntiAlias = true
        paintText.color = textColor
        paintText.textSize = textSize

        paintCircle.isAntiAlias = true
        paintCircle.isDither = true
    }

    /**
     * The dial and label are laid out around the center of the whole view, so the shader must be
     * rebuilt with the new center.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateRect()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // A disabled dial still consumes every event, so touches are not passed on, but nothing
        // changes.
        if (!isEnabled) return true
        // The angle is measured from the view center; getAngle maps it into (0, 360].
        val angle = getAngle(e.x - rect.centerX(), e.y - rect.centerY())
        EDLog.d("--KnobView-onTouchEvent-$e")
        when (e.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps the angle to a value: with progressMax 100, a touch at three o'clock (90
                // degrees) gives 25.
                val v = angle / 360 * progressMax
                // Vibrates only when the rounded value moves to a different whole number, giving
                // one pulse per step.
                if (round(v) != round(curProgress)) {
                    vibrator.vibrate(10)
                }
                // Stores the rounded whole number after clamping; a touch just right of twelve
                // o'clock rounds to 0 and is raised to progressMin.
                curProgress = when {
                    round(v) < progressMin -> {
                        progressMin
                    }
                    round(v) > progressMax -> {
                        progressMax
                    }
                    else -> {
                        round(v)
                    }
                }
                invalidateRect()
                invalidate()
                progressChanging?.invoke(round(curProgress))
                onTouchDownListener?.invoke(round(curProgress))
            }
            // Release repeats the same mapping so the final position is applied, then also reports
            // the end value.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val v = angle / 360 * progressMax
                if (round(v) != round(curProgress)) {
                    vibrator.vibrate(10)
                }
                curProgress = when {
                    round(v) < progressMin -> {
                        progressMin
                    }
                    round(v) > progressMax -> {
                        progressMax
                    }
                    else -> {
                        round(v)
                    }
                }
                invalidateRect()
                invalidate()
                progressChanging?.invoke(round(curProgress))
                progressChangeEnd?.invoke(round(curProgress))
            }
        }
        return true
    }

    /**
     * Order matters: ticks first, then the opaque disc over the center with its label, then the
     * progress ring over the disc's edge.
     */
    override fun onDraw(c: Canvas) {
        drawGear(c)
        drawDisc(c)
        drawCircle(c)
    }

    private fun drawCircle(c: Canvas) {
        c.save()
        // The rotation moves the sweep shader's start from three o'clock to twelve o'clock,
        // matching the tick and touch angles.
        c.rotate(-90f, rect.centerX(), rect.centerY())

        // clip
        val path = Path()
        val roundRect = RectF(
            rect.centerX() - (discRadius - discWidth),
            rect.centerY() - (discRadius - discWidth),
            rect.centerX() + (discRadius - discWidth),
            rect.centerY() + (discRadius - discWidth)
        )
        // A rounded rect whose corner radius equals half its side is a circle of radius discRadius
        // - discWidth.
        path.addRoundRect(
            roundRect,
            discRadius - discWidth,
            discRadius - discWidth,
            Path.Direction.CCW
        )
        // Excluding that inner circle leaves only a ring discWidth wide when the full disc is
        // drawn below, so the label stays visible.
        c.clipPath(path, Region.Op.DIFFERENCE)

        // rect
        val rectF = RectF(
            rect.centerX() - discRadius,
            rect.centerY() - discRadius,
            rect.centerX() + discRadius,
            rect.centerY() + discRadius
        )
        c.drawArc(rectF, 0f, 360f, true, paintCircle)

        // Restores rotation and clip so later drawing is unaffected.
        c.restore()
    }

    private fun drawDisc(c: Canvas) {
        c.drawCircle(rect.centerX(), rect.centerY(), discRadius, paintDisc)
        c.drawText(
            description.content,
            description.location.x,
            description.location.y,
            paintText
        )
    }

    private fun drawGear(c: Canvas) {
        // The outer end of each tick sits at 95% of half the view width; the inner end is
        // gearLength closer to the center.
        val wr = rect.width() * 0.95f / 2f
        val gr = rect.width() * 0.95f / 2f - gearLength
        val ga = 2 * PI / gearCount
        // Progress angle in radians, starting at twelve o'clock (-PI/2) like the ticks.
        val ca = round(curProgress) / progressMax * PI * 2 - PI / 2
        for (i in 0 until gearCount) {
            val a = i * ga - PI / 2
            val x0 = rect.centerX() + cos(a) * gr
            val y0 = rect.centerY() + sin(a) * gr
            val x1 = rect.centerX() + cos(a) * wr
            val y1 = rect.centerY() + sin(a) * wr
            // Ticks before the progress angle, and always the first tick, get gearColor. With 100
            // ticks and progress 25, ca = 0, so ticks 0 to 24 are colored.
            if (a < ca || i == 0) {
                paintWool.color = gearColor
            } else {
                paintWool.color = defaultGearColor
            }
            c.drawLine(x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat(), paintWool)
        }
    }

    /**
     * Returns a clockwise angle in degrees with 0 at twelve o'clock, in the range (0, 360].
     */
    private fun getAngle(sideX: Float, sideY: Float): Float {
        val side = sqrt(sideX * sideX + sideY * sideY)
        // At the exact center there is no direction, so keep the angle of the current progress.
        if (side == 0f) return curProgress / progressMax * 360f
        // The asin of the normalized y gives -90..90 degrees; screen y grows downward, so points
        // above the center are negative.
        val angle = (asin(sideY / side) / (PI / 2) * 90f).toFloat()
        // Up-right at 45 degrees gives 90 + (-45) = 45; right gives 90; straight down gives 180;
        // lower-left gives 270 - 45 = 225; left gives 270; straight up gives 270 - (-90) = 360,
        // which maps to progressMax.
        return when {
            sideX > 0 && sideY < 0 -> {
                90 + angle
            }
            sideX < 0 && sideY > 0 -> {
                270 - angle
            }
            sideX < 0 && sideY == 0f -> {
                270 - angle
            }
            sideX >= 0 && sideY >= 0 -> {
                90 + angle
            }
            else -> {
                270 - angle
            }
        }
    }


}
