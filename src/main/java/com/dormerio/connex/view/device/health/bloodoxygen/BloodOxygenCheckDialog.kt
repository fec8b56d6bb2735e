/*
 * Shows a centered popup that runs a blood oxygen check through BloodOxygenCheckDialogModel and
 * redraws itself from the model's LiveData. The popup is its own LifecycleOwner: observers
 * registered in onCreate start receiving once attaching to the window moves the registry to
 * STARTED, which also starts the check, and detaching stops the check. Each state change goes
 * through updateCheckState, which switches which views are shown and what the progress view says,
 * while countdown and reading updates change only the progress view and reading text. After
 * success or disconnect the progress view doubles as a confirm button.
 */
package com.dormerio.connex.view.device.health.bloodoxygen

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dormerio.connex.R
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlBitmap
import com.dormerio.lib_common.utils.loadUrlGifNoCache
import com.dormerio.lib_common.view.SensitivityScaleView
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.utils.SystemUtil
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.absoluteValue
import kotlin.math.round

class BloodOxygenCheckDialog(context: Context) : CenterPopupView(context), ViewModelStoreOwner, LifecycleOwner {

    /**
     * Created on first use, in onCreate or earlier if setSuccessAction is called first; the lazy
     * delegate then hands the same instance to every observer and listener.
     */
    private val vm by lazy { ViewModelProvider(this).get(BloodOxygenCheckDialogModel::class.java) }
    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    // 体检状态类型
    private var currentStateType: BloodOxygenCheckState? = null

    /**
     * Close button; like cancelTv it only dismisses the popup.
     */
    private var closeIv: ImageView? = null
    // 中间展示区域View
    private var bloodOxygenView: ImageView? = null
    // 体检状态文本
    private var checkStateTv: TextView? = null
    // 体检进度条文本
    private var tvProgress: SensitivityScaleView? = null
    /**
     * Visible only in the Ready state; every other state sets it invisible.
     */
    private var ldProgress: ProgressBar? = null
    // 下半区展示区域View
    private var bloodOxygenTv: TextView? = null
    private var bloodOxygenLayout: View? = null
    private var resultLayout: View? = null
    private var resultBloodOxygenTv: TextView? = null
    // 体检出错的Tips和按钮
    private var healthCheckTipsTv: TextView? = null
    private var cancelTv: TextView? = null
    private var againTv: TextView? = null

    // 未佩戴的回调
    private var wearErrorAction: (() -> Unit)? = null
    // 常规状态
    private var colorNormal = Color.parseColor("#000000")
    // 检测中
    private var colorDetection = Color.parseColor("#FFFFFF")
    // 血氧检测中的gif
    private var gifDetectId = com.dormerio.lib_resources.R.mipmap.gif_oxygen

    override fun getImplLayoutId() = R.layout.dialog_blood_oxygen_check

    /**
     * Views must be looked up before listeners and observers touch them, and observers are
     * attached before vm.init runs.
     */
    override fun onCreate() {
        initView()
        initListener()
        initObserver()

        vm.init(this)
    }

    private fun initView() {
        closeIv = findViewById(R.id.close_iv)
        bloodOxygenView = findViewById(R.id.blood_oxygen_view)
        checkStateTv = findViewById(R.id.check_state_tv)
        tvProgress = findViewById(R.id.tvProgress)
        ldProgress = findViewById(R.id.ldProgress)
        resultBloodOxygenTv = findViewById(R.id.result_blood_oxygen_tv)
        resultLayout = findViewById(R.id.result_layout)
        bloodOxygenTv = findViewById(R.id.blood_oxygen_tv)
        bloodOxygenLayout = findViewById(R.id.blood_oxygen_layout)
        cancelTv = findViewById(R.id.cancel_tv)
        againTv = findViewById(R.id.again_tv)
        healthCheckTipsTv = findViewById(R.id.health_check_tips_tv)


        // A maximum of 100 matches the countdown observer, which turns elapsed time into a
        // percentage.
        tvProgress?.setMax(100)
        // Same resource that the state handlers later load with either the gif loader or the
        // bitmap loader.
        bloodOxygenView?.setImageResource(com.dormerio.lib_resources.R.mipmap.gif_oxygen)
    }

    private fun initListener() {
        closeIv?.setOnClickListener { dismiss() }
        cancelTv?.setOnClickListener { dismiss() }

        // A retry only happens while the connection status is ConnectSuccess and none of the three
        // call checks reports an active call; otherwise the tap does nothing.
        againTv?.setOnClickListener {
            if (ConnectManager.getInstance().currentStatus == ConnectionStatusCode.ConnectSuccess
                && !SystemUtil.isTelephonyCalling(context) && !SystemUtil.isAudioCallActive(context)
                && !SystemUtil.isCallingActive(context)) {
                // 外设状态
                val isWear = GlobalDataManager.queryDeviceState()?.isAtLeastOneWear() ?: false
                // A missing device state counts as not worn, so the popup closes and the wear
                // error callback runs after dismiss.
                if (isWear) {
                    // Passes true, unlike the automatic start in onAttachedToWindow, which uses
                    // the model's default argument.
                    vm.startBloodOxygenCheck(true)
                } else {
                    dismiss()
                    wearErrorAction?.invoke()
                }
            }
        }


        // 未按下前视为已移出，抬起时不关闭
        var isMoveOut = true
        // Touch-down position, compared on each move to decide whether the finger drifted off.
        var downX = 0F
        var downY = 0F
        // The progress view acts as the confirm button: a tap dismisses only if the finger stayed
        // within 10 px on both axes since down and the state is CheckSuccess or Disconnect, the
        // two states that show the confirm label at 100 percent. For example, down at (50, 50) and
        // a move to (55, 62) is 12 px in y, so the following up does not dismiss.
        tvProgress?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                // Read on every event, so the state at the moment of UP decides whether the tap
                // dismisses.
                val state = vm.stateUpdateLive.value?.first
                when (p1?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = p1.x
                        downY = p1.y
                        // Each gesture starts as a possible tap; an UP with no DOWN before it
                        // keeps the initial true and is ignored.
                        isMoveOut = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val currentX = p1.x
                        val currentY = p1.y
                        val gapX = (currentX - downX).absoluteValue
                        val gapY = (currentY - downY).absoluteValue
                        if (gapX > 10|| gapY > 10) {
                            isMoveOut = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (!isMoveOut
                            && (state == BloodOxygenCheckState.CheckSuccess
                                    || state == BloodOxygenCheckState.Disconnect)) {
                            dismiss()
                        }
                    }
                }
                // Consumes every event, including taps in other states, so nothing else on this
                // view handles touches.
                return true
            }
        })
    }

    private fun initObserver() {
        // All four observers use the popup as owner, so they deliver only while lifecycle2 is at
        // least STARTED and are removed when it reaches DESTROYED.
        vm.stateUpdateLive.observe(
            this
        ) { pair ->
            updateCheckState(pair.first, pair.second)
        }
        vm.countDownUpdateLive.observe(
            this
        ) { pair ->
            tvProgress?.setProgress(round(pair.first) / pair.second * 100)
            // Elapsed time is rounded first; with the pair (3.4, 10) progress is 3 / 10 * 100 = 30
            // and the label is 10 - 3 = 7, shown as "7s".
            tvProgress?.setDescription("${(pair.second.toFloat() - round(pair.first)).toInt()}s")
        }
        // Zero or negative readings show "--" instead of a number.
        vm.bloodOxygenUpdateLive.observe(
            this
        ) { bp ->
            bloodOxygenTv?.setText(if (bp <= 0) "--" else "$bp")
        }
        // Lets the model close the popup itself.
        vm.finishLive.observe(
            this
        ) {
            dismiss()
        }
    }


    /**
     * 设置未佩戴的回调
     */
    fun setWearErrorAction(doAction: (() -> Unit)? = null) {
        wearErrorAction = doAction
    }

    /**
     * Stored in the model rather than the popup; calling it before onCreate creates the model
     * early through the lazy delegate.
     */
    fun setSuccessAction(doAction: (() -> Unit)? = null) = vm.setSuccessAction(doAction)

    /**
     * 体检状态变更
     */
    private fun updateCheckState(state: BloodOxygenCheckState, result: Any? = null) {
        // Repeated deliveries of the same state are ignored together with their result, so a
        // second CheckSuccess carrying a new value leaves the shown value unchanged.
        // currentStateType starts null, so the first state is always applied.
        if (currentStateType == state) {
            return
        }
        currentStateType = state

        // Each branch sets the visibility of the views it uses, since the previous state may have
        // left any of them shown or hidden.
        when(state) {
            BloodOxygenCheckState.Ready, BloodOxygenCheckState.Checking, BloodOxygenCheckState.Disconnect -> {
                // 状态文本和图标展示
                checkStateTv?.isVisible = true
                bloodOxygenView?.isVisible = true
                tvProgress?.isVisible = true

                // 结果、错误区域隐藏
                bloodOxygenLayout?.isInvisible = true
                // isInvisible hides without giving up layout space, so hidden views still take
                // their place in the layout.
                resultLayout?.isInvisible = true
                healthCheckTipsTv?.isInvisible = true
                cancelTv?.isInvisible = true
                againTv?.isInvisible = true

                when (state) {
                    BloodOxygenCheckState.Ready -> {
                        checkStateTv?.text = ""
                        tvProgress?.setProgress(0F)
                        tvProgress?.setDescription("")
                        tvProgress?.setTextColor(colorNormal)
                        ldProgress?.isVisible = true
                        (bloodOxygenView?.drawable as? GifDrawable)?.start()
                        // Starts the current drawable if it is already a GifDrawable, then reloads
                        // the animation through the no-cache gif loader.
                        bloodOxygenView?.loadUrlGifNoCache(gifDetectId)
                    }
                    BloodOxygenCheckState.Checking -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_now_alert)
                        tvProgress?.setProgress(0F)
                        tvProgress?.setDescription("")
                        // White text only while checking; every other state uses colorNormal.
                        tvProgress?.setTextColor(colorDetection)
                        ldProgress?.isInvisible = true
                    }
                    BloodOxygenCheckState.Disconnect -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.disconnected)
                        // Disconnect fills the ring and shows the confirm label, which the touch
                        // listener accepts as a tap to close.
                        tvProgress?.setProgress(100F)
                        tvProgress?.setDescription(context.getString(com.dormerio.lib_resources.R.string.confirm))
                        tvProgress?.setTextColor(colorNormal)
                        ldProgress?.isInvisible = true
                        // Same resource as the animation, loaded through the bitmap loader instead
                        // of the gif loader.
                        bloodOxygenView?.loadUrlBitmap(gifDetectId)
                    }
                    else -> {
                        checkStateTv?.text = ""
                        tvProgress?.setProgress(0F)
                        tvProgress?.setDescription("")
                        tvProgress?.setTextColor(colorNormal)
                        ldProgress?.isInvisible = true
                    }
                }

            }
            BloodOxygenCheckState.CheckFailed -> {
                // 状态文本和图标展示
                checkStateTv?.isVisible = true
                bloodOxygenView?.isVisible = true

                // 结果相关隐藏
                tvProgress?.isInvisible = true
                ldProgress?.isInvisible = true
                bloodOxygenLayout?.isInvisible = true
                resultLayout?.isInvisible = true

                // 错误区域指示
                healthCheckTipsTv?.isVisible = true
                // The error state shows the tips and both buttons; againTv retries through the
                // connection and wear checks in initListener.
                cancelTv?.isVisible = true
                againTv?.isVisible = true

                checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_error)
                bloodOxygenView?.loadUrlBitmap(gifDetectId)
            }
            BloodOxygenCheckState.CheckSuccess -> {
                // 状态文本和图标展示
                checkStateTv?.isVisible = true
                // The image is hidden here while resultLayout shows the reading.
                bloodOxygenView?.isInvisible = true

                // 结果展示
                tvProgress?.isVisible = true
                ldProgress?.isInvisible = true
                bloodOxygenLayout?.isInvisible = true
                resultLayout?.isVisible = true

                // 错误区域隐藏
                cancelTv?.isInvisible = true
                againTv?.isInvisible = true

                checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_success)
                tvProgress?.setProgress(100F)
                tvProgress?.setDescription(context.getString(com.dormerio.lib_resources.R.string.confirm))
                tvProgress?.setTextColor(colorNormal)
                bloodOxygenView?.loadUrlBitmap(gifDetectId)

                // Only an Int result is written; any other type leaves the previous text, and
                // values of 0 or below show "--".
                if (result is Int) {
                    resultBloodOxygenTv?.text = if (result <= 0) "--" else "${result}"
                }
            }
        }
    }


    // 体检依赖于弹窗展示的周期
    private val lifecycle2 = LifecycleRegistry(this)
    /**
     * lifecycle2 is advanced by hand in the attach, detach and onDestroy callbacks below.
     */
    override val lifecycle: Lifecycle
        get() = lifecycle2
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moving to STARTED activates the LiveData observers registered in onCreate before the
        // check starts.
        lifecycle2.currentState = Lifecycle.State.STARTED
        vm.startBloodOxygenCheck()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the check stops here; the lifecycle stays STARTED until onDestroy is called.
        vm.stopBloodOxygenCheck()
    }
    fun onDestroy() {
        // Moving to DESTROYED removes the observers; nothing in this class calls onDestroy, so its
        // caller must.
        lifecycle2.currentState = Lifecycle.State.DESTROYED
    }




}
