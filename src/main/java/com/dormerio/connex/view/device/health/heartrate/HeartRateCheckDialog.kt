/*
 * Runs a heart-rate check inside a centered popup and renders the check's progress from the view
 * model's LiveData. The dialog is its own LifecycleOwner, so the observers registered in onCreate
 * only start receiving values once onAttachedToWindow moves the lifecycle to STARTED, which is
 * also when the check starts. The view model pushes four streams: state triples, countdown pairs,
 * heart-rate ints and finish events. updateCheckState turns each state into one fixed set of view
 * visibilities and texts. Detaching from the window stops the check, and onDestroy must be called
 * to move the lifecycle to DESTROYED so LiveData drops the observers.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dormerio.connex.R
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.setAutoSizeIfCanExt
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.SensitivityScaleView
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.utils.SystemUtil
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.abs

class HeartRateCheckDialog(
    context: Context
) : CenterPopupView(context), ViewModelStoreOwner, LifecycleOwner {

    /**
     * Created directly with the dialog, so each dialog instance has its own model and check
     * session.
     */
    private val vm = HeartRateCheckDialogModel()
    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_heart_rate_check
    }

    /**
     * Views must be bound before listeners and observers touch them, and observers must exist
     * before vm.init so no update is missed.
     */
    override fun onCreate() {
        initView()
        initListener()
        initObserver()
        vm.init(this)
    }

    /**
     * Nullable because they are only assigned in initView, which runs from onCreate and not in the
     * constructor.
     */
    private var closeIv: ImageView? = null
    private var heartRateView: ECGView? = null
    private var checkStateTv: TextView? = null
    private var tvProgress: SensitivityScaleView? = null
    private var ldProgress: ProgressBar? = null
    private var resultHeartRateTv: TextView? = null
    private var resultLayout: View? = null
    private var heartRateTv: TextView? = null
    private var heartRateLayout: View? = null
    private var cancelTv: TextView? = null
    private var againTv: TextView? = null
    private var healthCheckTipsTv: TextView? = null

    /**
     * Black is used for the finished "confirm" states (Disconnect, CheckSuccess) and white while
     * detection is running.
     */
    private var colorNormal = Color.parseColor("#000000")
    private var colorDetection = Color.parseColor("#FFFFFF")

    private fun initView() {
        closeIv = findViewById(R.id.close_iv)
        heartRateView = findViewById(R.id.heart_rate_view)
        checkStateTv = findViewById(R.id.check_state_tv)
        tvProgress = findViewById(R.id.tvProgress)
        ldProgress = findViewById(R.id.ldProgress)
        resultHeartRateTv = findViewById(R.id.result_heart_rate_tv)
        resultLayout = findViewById(R.id.result_layout)
        heartRateTv = findViewById(R.id.heart_rate_tv)
        heartRateLayout = findViewById(R.id.heart_rate_layout)
        cancelTv = findViewById(R.id.cancel_tv)
        againTv = findViewById(R.id.again_tv)
        healthCheckTipsTv = findViewById(R.id.health_check_tips_tv)
        healthCheckTipsTv?.setAutoSizeIfCanExt(6, 12)

        // A 0–100 scale, matching the percentage computed in the countdown observer and the 100f
        // set on success or disconnect.
        tvProgress?.max = 100
    }

    override fun doAfterShow() {
        super.doAfterShow()

    }

    override fun onDismiss() {
        super.onDismiss()

    }

    private var wearErrorAction: (() -> Unit)? = null

    private fun initListener() {
        closeIv?.setOnClickListener {
            dismiss()
        }
        cancelTv?.setOnClickListener {
            dismiss()
        }
        // Retry is ignored silently if the device is not connected or any of the three call checks
        // reports an active call.
        againTv?.setOnClickListener {
            // Retry only while connected and no call is active
            if (ConnectManager.instance.currentStatus != ConnectionStatusCode.ConnectSuccess
                || SystemUtil.isTelephonyCalling(context)
                || SystemUtil.isAudioCallActive(context)
                || SystemUtil.isCallingActive(context)
            ) {
                return@setOnClickListener
            }

            // A null device state counts as not worn. When nothing is worn, the dialog is
            // dismissed before the wear-error callback runs.
            val bean = GlobalDataManager.queryDeviceState()
            val isWear = bean?.isAtLeastOneWear ?: false
            if (isWear) vm.startHeartRateCheck(true) else {
                dismiss()
                wearErrorAction?.invoke()
            }
        }
        // Treats the progress view as a tap target. A press that moves more than 10 px on either
        // axis is no longer a tap, and returning true consumes every event so ACTION_DOWN reaches
        // this listener.
        tvProgress?.setOnTouchListener(object : OnTouchListener {

            var isDown: Boolean = false
            var downX: Float = 0f
            var downY: Float = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isDown = true
                        downX = event.x
                        downY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x = event.x
                        val y = event.y
                        val interval = 10f
                        if (abs(x - downX) > interval || abs(y - downY) > interval) {
                            isDown = false
                        }
                    }

                    // Closes the dialog only on a tap while the view shows "confirm", which
                    // happens in CheckSuccess or Disconnect. In other states a tap does nothing.
                    MotionEvent.ACTION_UP -> {
                        val state = vm.stateUpdateLive.value?.first
                        if (isDown
                            && (state == HeartRateCheckState.CheckSuccess || state == HeartRateCheckState.Disconnect)
                        ) {
                            dismiss()
                        }
                    }
                }
                return true
            }

        })
    }

    private fun initObserver() {
        // Each emission is a triple of state, state content and extra detail. The third element is
        // only logged, and only on failure.
        vm.stateUpdateLive.observe(this) {
            updateCheckState(it.first, it.second)

            if (it.first == HeartRateCheckState.CheckFailed) {
                EDLog.e("TAG", "hr-CheckFailed-${it.third}")
            }
        }
        // Pair of elapsed and total. For example, (12.4, 30) rounds to 12, giving progress
        // 12/30·100 = 40 and the label "18s". A total of 0 makes the float division give Infinity
        // or NaN instead of throwing.
        vm.countDownUpdateLive.observe(this) {
            tvProgress?.progress =
                (Math.rint(it.first.toDouble()).toFloat() / it.second) * 100f
            tvProgress?.description =
                "${((it.second.toFloat()) - Math.rint(it.first.toDouble()).toFloat()).toInt()}s"
        }
        vm.heartRateUpdateLive.observe(this) {
            // Values of 0 or below show "--" but are still passed to the ECG view.
            heartRateTv?.text = if (it <= 0) "--" else it.toString()

            heartRateView?.updateHeartInterval(it)
        }

        vm.finishLive.observe(this) {
            dismiss()
        }
    }

    fun setWearErrorAction(action: (() -> Unit)? = null) {
        wearErrorAction = action
    }

    /**
     * The callback is stored on the view model, which decides when it fires.
     */
    fun setSuccessAction(action: (() -> Unit)? = null) {
        vm.successAction = action
    }

    /**
     * Starts as null so the first state is always applied.
     */
    private var currentStateType: HeartRateCheckState? = null

    private fun updateCheckState(state: HeartRateCheckState, content: Any? = null) {

        // Repeated emissions of the same state are ignored, so a second CheckSuccess with a
        // different value does not refresh the result text.
        if (currentStateType == state) {
            return
        }

        currentStateType = state

        when (state) {
            // These four states share one layout: status text, ECG view and progress ring are
            // shown, and the result, tips and buttons are hidden. The inner when then sets the
            // per-state details.
            HeartRateCheckState.Ready,
            HeartRateCheckState.Checking,
            HeartRateCheckState.Disconnect,
            HeartRateCheckState.HoldTips -> {
                checkStateTv?.visibility = View.VISIBLE
                heartRateView?.visibility = View.VISIBLE
                tvProgress?.visibility = View.VISIBLE

                heartRateLayout?.visibility = View.INVISIBLE
                resultLayout?.visibility = View.INVISIBLE
                healthCheckTipsTv?.visibility = View.INVISIBLE
                cancelTv?.visibility = View.INVISIBLE
                againTv?.visibility = View.INVISIBLE

                when (state) {
                    // Shows the loading spinner and clears any previous trace, for example when
                    // Retry restarts the check.
                    HeartRateCheckState.Ready -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.detecting)
                        tvProgress?.progress = 0f
                        tvProgress?.description = ""
                        tvProgress?.setTextColor(colorDetection)
                        ldProgress?.visibility = View.VISIBLE

                        heartRateView?.stopHeartAnimationAndClean()
                    }

                    HeartRateCheckState.Checking -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.detecting)
                        tvProgress?.progress = 0f
                        tvProgress?.description = ""
                        tvProgress?.setTextColor(colorDetection)
                        ldProgress?.visibility = View.INVISIBLE

                        heartRateView?.startHeartAnimation()
                    }

                    // Fills the ring to 100 and labels it "confirm", which enables tap-to-close in
                    // the touch listener.
                    HeartRateCheckState.Disconnect -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.disconnected)
                        tvProgress?.progress = 100.toFloat()
                        tvProgress?.setTextColor(colorNormal)
                        tvProgress?.description = context.getString(com.dormerio.lib_resources.R.string.confirm)
                        ldProgress?.visibility = View.INVISIBLE

                        heartRateView?.stopHeartAnimationWhenEnd()
                    }

                    // Changes only the text and colour and leaves the current progress and label
                    // untouched, so the countdown keeps showing.
                    HeartRateCheckState.HoldTips -> {
                        checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_hold)
                        tvProgress?.setTextColor(colorDetection)
                        ldProgress?.visibility = View.INVISIBLE

                    }

                    else -> {
                        checkStateTv?.text = ""
                        tvProgress?.progress = 0f
                        tvProgress?.description = ""
                        tvProgress?.setTextColor(colorDetection)
                        ldProgress?.visibility = View.INVISIBLE

                        heartRateView?.stopHeartAnimationAndClean()

                    }
                }
            }

            // While live values arrive, the status text is hidden and the heart-rate layout is
            // shown in its place. The text is still set so it is correct if it becomes visible
            // again.
            HeartRateCheckState.UpdateData -> {
                checkStateTv?.visibility = View.INVISIBLE
                heartRateView?.visibility = View.VISIBLE
                tvProgress?.visibility = View.VISIBLE

                ldProgress?.visibility = View.INVISIBLE
                heartRateLayout?.visibility = View.VISIBLE
                resultLayout?.visibility = View.INVISIBLE
                healthCheckTipsTv?.visibility = View.INVISIBLE
                cancelTv?.visibility = View.INVISIBLE
                againTv?.visibility = View.INVISIBLE

                checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.detecting)
                tvProgress?.setTextColor(colorDetection)
            }

            // The only state that shows the tips and the Cancel and Retry buttons. The progress
            // ring is hidden, so tap-to-close is unavailable here.
            HeartRateCheckState.CheckFailed -> {
                checkStateTv?.visibility = View.VISIBLE
                heartRateView?.visibility = View.VISIBLE
                tvProgress?.visibility = View.INVISIBLE

                ldProgress?.visibility = View.INVISIBLE
                heartRateLayout?.visibility = View.INVISIBLE
                resultLayout?.visibility = View.INVISIBLE
                healthCheckTipsTv?.visibility = View.VISIBLE
                cancelTv?.visibility = View.VISIBLE
                againTv?.visibility = View.VISIBLE

                checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_error)

                heartRateView?.stopHeartAnimationWhenEnd()
            }

            // The result value arrives as the state content. Content that is not an Int leaves the
            // previous result text unchanged, and 0 or below shows "--".
            HeartRateCheckState.CheckSuccess -> {
                checkStateTv?.visibility = View.VISIBLE
                heartRateView?.visibility = View.INVISIBLE
                tvProgress?.visibility = View.VISIBLE

                ldProgress?.visibility = View.INVISIBLE
                heartRateLayout?.visibility = View.INVISIBLE
                resultLayout?.visibility = View.VISIBLE
                healthCheckTipsTv?.visibility = View.INVISIBLE
                cancelTv?.visibility = View.INVISIBLE
                againTv?.visibility = View.INVISIBLE

                checkStateTv?.text = context.getString(com.dormerio.lib_resources.R.string.checking_success)
                tvProgress?.progress = 100f
                tvProgress?.description = context.getString(com.dormerio.lib_resources.R.string.confirm)
                heartRateView?.stopHeartAnimationWhenEnd()
                tvProgress?.setTextColor(colorNormal)
                if (content is Int) {
                    resultHeartRateTv?.text = if (content <= 0) "--" else content.toString()
                }
            }

            else -> {}
        }
    }

    /**
     * Moving to STARTED activates the LiveData observers before the check starts, so the first
     * updates from the check reach the UI.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle2.currentState = Lifecycle.State.STARTED
        vm.startHeartRateCheck()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The string tells the view model why the check stopped.
        vm.stopHeartRateCheck("onDetachedFromWindow")
    }

    /**
     * Not called by the popup itself. The owner must call it so observers are removed. After
     * DESTROYED the registry cannot be moved back.
     */
    fun onDestroy() {
        lifecycle2.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Initialised in the constructor, in the INITIALIZED state, before onCreate registers
     * observers against it.
     */
    private val lifecycle2 = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycle2

}
