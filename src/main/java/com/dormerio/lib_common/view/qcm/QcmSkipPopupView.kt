/*
 * A centred XPopup that acts as a timed start page. It may swap in a logo chosen by
 * PatchManager.searchId, then closes itself after 3000 ms or on the first touch down or move.
 * applySize pins the content to the top and, in portrait, pads its bottom by the navigation bar
 * height that getHasVirtualKey measures; refreshWindow runs that step again. The context must be
 * an Activity, since it is cast both during construction and in applySize.
 */
package com.dormerio.lib_common.view.qcm

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.R
import com.dormerio.lib_connect.patch.PatchManager
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.lang.reflect.Method
import com.dormerio.lib_base.R as commonR
import com.dormerio.lib_resources.R as resR

class QcmSkipPopupView(
    private val mContext: Context,
    private val config: Configuration
) : CenterPopupView(mContext) {

    private var skinValue: Int = 0// 换肤值
    private var isBigScreen = false

    var shadowRect: Rect? = null


    var paint: Paint? = Paint()

    override fun getImplLayoutId(): Int {
        return R.layout.activity_qcm_start_page_big
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    /**
     * The shadow flag is turned off after the base setup and before initView wires up the logo,
     * the timer and the touch listener.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        // 不显示阴影
        popupInfo.hasShadowBg = false
        initView()
    }

    private fun initView() {
        var logoImgId: Int? = null
        findViewById<ImageView>(R.id.logo_iv).run {
            // With no searchId, the layout's own logo stays.
            if (PatchManager.searchId != null) {
                val searchId = PatchManager.searchId
                val isChinese = LanguageUtil.isZh()
                // The id is lower-cased before the comparison, so case does not matter.
                // Unmatched ids give null.
                logoImgId = when (searchId?.lowercase()) {
                    "00000f01-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_planar
                    "0000c600-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s5_abr
                    "0000d900-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s5_abr
                    "00007000-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_lolipods_3_abr
                    "0000f000-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s10_abr
                    "00003e00-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s10_abr
                    "00006e00-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s3_abr
                    "00005400-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_s3_abr
                    "00005500-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_w220t_abr
                    "00006a00-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_nbs_abr
                    "00007200-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_nbs_abr
                    "00006f00-0000-1000-8000-00805f9b34fb" -> resR.mipmap.qualcomm_logo_minibuds2
                    else -> null
                }
                // Only a matched id replaces the image, so an unmatched id also keeps the layout's
                // logo.
                if (logoImgId != null) {
                    setImageResource(logoImgId ?: 0)
                }
            }
        }

        // The delayed dismiss is posted on the calling thread's looper. It fires 3000 ms later
        // whether or not a touch has already closed the popup.
        Handler().postDelayed({ dismiss() }, 3000)
        // Returning false leaves the touch unconsumed, so it still reaches other handlers. An
        // ACTION_UP on its own does not close the popup.
        findViewById<View>(R.id.parent_rlyt).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                dismiss()
            }
            false
        }
    }

    /**
     * 添加透明着色图层
     *
     * @param activity
     */
    fun addTransParentStatusView(activity: Activity?, contentView: ViewGroup) {
        // The view is inserted at index 0, so it becomes the first child of contentView, with its
        // height set to the status bar height read from appContext.
        val statusView = View(activity)
        val params =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(appContext)
            )
        statusView.setBackgroundColor(resources.getColor(commonR.color.transparent))
        statusView.layoutParams = params
        contentView.addView(statusView, 0)
    }

    override fun applySize(isShowNavBar: Boolean) {
        // isShowNavBar is not read here; the padding depends only on the default display's
        // rotation and the measured bar height.
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager


        val rotation = wm.defaultDisplay.rotation
        val contentView = popupContentView
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        contentView.layoutParams = params
        val actualNabBarHeight = getHasVirtualKey(mContext as Activity)
        Log.i(TAG, "actualNabBarHeight actualNabBarHeight:$actualNabBarHeight,rotation:$rotation")
        // ROTATION_180 matches neither branch, so the bottom padding keeps whatever value it had
        // before.
        when (rotation) {
            Surface.ROTATION_0 -> {
                // 竖屏时底部留出虚拟按键栏的高度
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    actualNabBarHeight
                )
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                // 横屏时去掉底部留白
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    0
                )
            }
        }

    }

    /**
     * This is initialised during construction, so a non-Activity context throws ClassCastException
     * as soon as the popup is created.
     */
    private val mActivity = mContext as Activity

    companion object {
        private const val TAG = "PlayScreenPopupView"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The paint is released on detach, so any code that reads it afterwards must allow for
        // null.
        paint = null

    }

    override fun getPopupAnimator(): PopupAnimator? {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun onShow() {
        super.onShow()

    }

    /**
     * 刷新一下窗口
     */
    public fun refreshWindow(isShowNavBar: Boolean) {
        // Re-applies the top gravity and the rotation-based bottom padding, for example after the
        // screen rotates.
        applySize(isShowNavBar)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * 改变StatusBar图标的颜色
     */
    protected fun changStatusIconCollor(activity: Activity, setDark: Boolean) {
        val decorView = activity.window.decorView
        var vis = decorView.systemUiVisibility
        // When setDark is true, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is added, which asks for dark
        // status-bar icons. Otherwise only that bit is cleared, and the other visibility flags are
        // kept.
        vis = if (setDark) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }


    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources =
            context.resources
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height is then reported as 0.
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 判断是否有虚拟按键栏
     * @return 虚拟按键栏高度
     */
    fun getHasVirtualKey(activity: Activity): Int {
        val display: Display = activity.getWindowManager().getDefaultDisplay()
        val outMetrics: DisplayMetrics = DisplayMetrics()
        var screenHeight = 0
        try {
            val c: Class<*> = Class.forName("android.view.Display")
            // getRealMetrics fills in the full display size, including the system bars. If the
            // reflective call throws, the trace is printed and screenHeight stays 0.
            val method: Method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, outMetrics)
            screenHeight = outMetrics.heightPixels


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 获取窗口可见区域
        val rectangle = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rectangle)
        // The gap between the real screen bottom and the visible frame's bottom is the bar height.
        // For example, a 2400 px real height and a visible bottom of 2256 give 144 px.
        return screenHeight - rectangle.bottom
    }
}
