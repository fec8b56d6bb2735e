/*
 * Adds Kotlin extension helpers for Android views and activities. They cover click throttling,
 * ripple and rounded backgrounds, gradient text, rotate, scale and alpha animations, visibility
 * switches, and showing, hiding and detecting the soft keyboard. The throttled click helpers share
 * per-view state kept in two view tags, the last accepted click time and the delay. Each helper
 * writes the delay before any check reads it. The breathing animations stop themselves through a
 * delayed task posted to the main looper, and keyboard-hide detection relies on a global layout
 * listener that remembers state between layouts.
 */
package com.dormerio.lib_base.ext

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 监听lifecycle生命周期
 */
fun LifecycleOwner.onDestroy(callback: () -> Unit) {
    // The annotation-based observer stays registered, and the callback runs when the owner's
    // lifecycle dispatches ON_DESTROY.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            callback()
        }
    })
}

/**
 * 防止连击
 * @param delay 连击时间间隔
 * @param block 具有缓存处理过的点击事件
 */
fun <T : View> T.actionWithTrigger(delay: Long = 500, block: (T) -> Unit): T {
    // The block runs at once rather than on a click, and it is skipped if the previous accepted
    // action on this view was too recent. Because the delay is stored in the same tag the click
    // helpers use, this call also changes their delay.
    triggerDelay = delay
    if (clickEnable()) {
        block(this)
    }
    return this
}

/**
 * 防止连击
 * @param time 连击时间间隔
 * @param block 具有缓存处理过的点击事件
 */
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    triggerDelay = time
    // The delay tag is read when the click happens, so a later call that writes a new delay also
    // changes this listener's window.
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 防止连击双击分别监听
 * @param time 连击时间间隔
 * @param block 具有缓存处理过的点击事件
 */
fun <T : View> T.clickDoubleWithTrigger(time: Long = 500, block: (Boolean, T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        // clickEnableM always records the click time. With time 500, clicks at 0, 300 and 600
        // report single, then double, then double again, because each click is measured against
        // the one just before it.
        if (clickEnableM()) {
            block(false, it as T)
        } else {
            block(true, it as T)
        }
    }
}

/**
 * 防连击
 * 上次点击时间
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(999999999) != null) getTag(999999999) as Long else 0
    set(value) {
        setTag(999999999, value)
    }

/**
 * 防连击
 * 连击时间间隔
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(999999998) != null) getTag(999999998) as Long else -1
    set(value) {
        setTag(999999998, value)
    }

/**
 * 是否可以点击
 */
private fun <T : View> T.clickEnable(): Boolean {
    var clickEnable = false
    val currentClickTime = System.currentTimeMillis()
    // The time is recorded only on success, so blocked clicks do not extend the window. With 500
    // ms, clicks at 0, 400 and 600 pass, are blocked, and pass, since 600 - 0 >= 500.
    if (currentClickTime - triggerLastTime >= triggerDelay) {
        triggerLastTime = currentClickTime
        clickEnable = true
    }
    return clickEnable
}

/**
 * 是否可以点击
 * 双击监听
 */
private fun <T : View> T.clickEnableM(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val clickEnable = currentClickTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentClickTime
    return clickEnable
}

/**
 * 点击波浪泛白
 */
fun setClickRipple(view: View) {
    // A ConstraintLayout gets a platform drawable looked up by name. Other views keep their
    // current background as the ripple's content.
    if (view is ConstraintLayout) view.setBackgroundResource(view.resources.getIdentifier("item_background_material", "drawable", "android"))
    else {
        val content = view.background
        val colors = intArrayOf(
            Color.parseColor("#C9C9C9"),
            Color.parseColor("#C9C9C9"),
            Color.parseColor("#C9C9C9")
        )
        // The null-filled array is cast to non-null, and all three slots are filled before
        // ColorStateList reads them. Pressed, focused and activated all share one grey, and with a
        // null mask the ripple is clipped to the content layers.
        val states = arrayOfNulls<IntArray>(3) as Array<IntArray>
        states[0] = intArrayOf(android.R.attr.state_pressed)
        states[1] = intArrayOf(android.R.attr.state_focused)
        states[2] = intArrayOf(android.R.attr.state_activated)
        val colorList = ColorStateList(states, colors)
        view.background = RippleDrawable(colorList, content, null)
    }
}
/**
 * Unlike setClickRipple, this replaces any existing background with a solid colour under the
 * ripple.
 */
fun addRipple(view: View, color: Int = Color.WHITE, rippleColor: Int = Color.parseColor("#C9C9C9")) {
    val content = ColorDrawable(color)
    val colors = intArrayOf(rippleColor, rippleColor, rippleColor)
    val states = arrayOfNulls<IntArray>(3) as Array<IntArray>
    states[0] = intArrayOf(android.R.attr.state_pressed)
    states[1] = intArrayOf(android.R.attr.state_focused)
    states[2] = intArrayOf(android.R.attr.state_activated)
    val colorList = ColorStateList(states, colors)
    view.background = RippleDrawable(colorList, content, null)
}

/**
 * 缩放 弹出动画
 */
fun <T : View> T.startScaleAnim(duration: Long = 500, scareX: Float = 1.2f, scareY: Float = 1.2f, interpolator: Interpolator = CycleInterpolator(0.5f), endAction: (() -> Unit)? = null) {
    // CycleInterpolator(0.5f) follows sin(pi*t), going 0 to 1 to 0. The view grows toward scareX
    // and scareY and then returns to its starting scale, after which endAction runs.
    animate().setDuration(duration).scaleX(scareX).scaleY(scareY).withEndAction {
        endAction?.invoke()
    }.withLayer().setInterpolator(interpolator).start()
}


/**
 * 获取 View 的 cacheBitmap
 */
fun <T : View> T.getCacheBitmap(): Bitmap {
    // The drawing cache is turned on only for this call and is switched off again afterwards.
    isDrawingCacheEnabled = true
    val bitmap = Bitmap.createBitmap(drawingCache)
    destroyDrawingCache()
    isDrawingCacheEnabled = false
    return bitmap
}

/**
 * 设置控件的背景与角度
 */
fun <T : View> T.setSpecificRadius(
    argb: Int,
    tl: Float = 0f,
    tr: Float = 0f,
    bl: Float = 0f,
    br: Float = 0f,
) {
    val drawable = GradientDrawable()
    drawable.setColor(argb)
    // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
    // br is placed before bl, the reverse of the parameter order.
    drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    background = drawable
}

/**
 *  设置控制渐变色
 */
fun setTextViewStyle(text: TextView) {
    //实现从上到下的渐变， 执行双色渐变效果，分别设置不同的起始颜色，深色在前浅色在后
    //文字高度==文字大小，textPaint.getTextSize()即文字大小
    val mShader = LinearGradient(
        0F,
        0F,
        0F,
        text.getPaint().getTextSize(),
        Color.parseColor("#4FACFE"),  //255->79
        Color.parseColor("#00F2FE"),  //223->242
        Shader.TileMode.CLAMP
    )
    // The gradient spans from y 0 to the text size, so it covers about one line. CLAMP keeps the
    // end colour below that point.
    text.getPaint().shader = mShader
    text.invalidate()
}

/**
 * 动画旋转
 * @param view
 */
@JvmName("startRotateAnimationOf")
fun View.startRotateAnimation() = startRotateAnimation(this)

fun startRotateAnimation(view: View) {
    // Both pivots are 0.5 relative to the view itself, so it spins around its centre.
    val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    // 设置动画持续时间为1500毫秒
    rotateAnimation.setDuration(1500)
    // 设置动画重复次数为永远
    rotateAnimation.repeatCount = Animation.INFINITE
    // 保持动画结束后状态
    rotateAnimation.fillAfter = true
    // 设置插值器为线性插值器，使动画速率均匀
    rotateAnimation.interpolator = LinearInterpolator()


    // With INFINITE repeat the spin continues until the view's animation is cleared or replaced.
    view.startAnimation(rotateAnimation)
}

/**
 * view 可见
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    // GONE removes the view from layout, while INVISIBLE in the next helper keeps its space.
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * 显示软键盘
 *
 * 在展示键盘之前你可能需要先将editView获取焦点
 * editView.requestFocus()
 */
fun View.showKeyboard() {
    // The view takes focus first so that the input method has a focused target to attach to.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

/**
 * 隐藏软键盘
 *
 * @param clearFocus 是否需要清除焦点，默认：需要
 */
fun View.hideKeyboard(clearFocus: Boolean = true) {
    // The keyboard is hidden for the window this view is attached to, found through its
    // windowToken.
    if (clearFocus) clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 设置padding
 * @param rect 输入的rect
 */
fun View.setPaddingDp(rect: Rect) {
    // Each Rect side is treated as a dp value, converted with the dp extension and truncated to
    // whole pixels.
    setPadding(rect.left.dp.toInt(), rect.top.dp.toInt(), rect.right.dp.toInt(), rect.bottom.dp.toInt())
}

/**
 *  设置子view的enable
 * @param isEnable enable的状态
 */
fun ViewGroup.setAllChildEnableOrNot(isEnable: Boolean) {
    // Only direct children change; nested descendants keep their enabled state.
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = isEnable
    }
}

/*
* 实现透明度的呼吸效果
* */
fun ImageView.breathEffect(duration: Long) {
    // 使ImageView初始可见
    this.visibility = View.VISIBLE

    // 初始化动画，从完全透明到完全不透明，以及从完全不透明到完全透明
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)
    // Each fade takes duration/4. With REVERSE, a duration of 4000 gives 1000 ms in and 1000 ms
    // out, so there are two full breaths before the stop.
    animator.duration = duration / 4 // 呼吸动画的半周期
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.repeatMode = ObjectAnimator.REVERSE

    // 开始动画
    animator.start()

    // 设置一个延时任务，在duration时间后停止动画和隐藏视图
    Handler(Looper.getMainLooper()).postDelayed({
        // When the delay ends the view is hidden and then the animation is cancelled, leaving
        // alpha wherever it stopped.
        this.visibility = View.GONE
        animator.cancel()
    }, duration)
}

fun ImageView.breathEffect(duration: Long, onAnimationEnd: () -> Unit) {
    // 确保ImageView初始可见
    this.visibility = View.VISIBLE

    // 初始化动画，参数调整为20%到100%的透明度变化
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0.2f, 1.0f)
    animator.duration = duration / 4 // 呼吸效果所需的半周期时间
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.repeatMode = ObjectAnimator.REVERSE

    // 启动动画
    animator.start()

    // 设置一个延时任务，在规定的duration时间后停止动画、隐藏视图并执行回调
    Handler(Looper.getMainLooper()).postDelayed({
        this.visibility = View.GONE
        animator.cancel()
        // The callback runs after the view is already GONE and the animator is cancelled.
        onAnimationEnd()
    }, duration)
}

@JvmName("listenSoftKeyboardHideWithIMMOf")
fun listenSoftKeyboardHideWithIMM(activity: Activity, onHide: () -> Unit) = activity.listenSoftKeyboardHideWithIMM(onHide)

fun Activity.listenSoftKeyboardHideWithIMM(onHide: () -> Unit) {
    // The content view is measured against the visible window frame to estimate how much the
    // keyboard covers.
    val rootView = window.decorView.findViewById<View>(android.R.id.content)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private val rect = Rect()
        private var wasKeyboardVisible = false
        // Starting at Int.MAX_VALUE means the first layout's gap becomes the baseline. For
        // example, a first gap of 0, then 800 with the keyboard open counts as visible, and 0
        // again counts as hidden.
        private var baseDiff = Int.MAX_VALUE

        override fun onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(rect)
            val diff = rootView.height - rect.bottom
            // The smallest gap seen so far is taken as the gap without the keyboard; a larger gap
            // counts as the keyboard being shown.
            if (diff < baseDiff) baseDiff = diff
            val isKeyboardVisible = diff > baseDiff

            // 如果键盘刚刚隐藏
            if (wasKeyboardVisible && !isKeyboardVisible && imm.isActive) {
                onHide()
            }

            // The state is saved so the next layout can detect the change from visible to hidden,
            // which fires onHide once per hide.
            wasKeyboardVisible = isKeyboardVisible
        }
    })
}
