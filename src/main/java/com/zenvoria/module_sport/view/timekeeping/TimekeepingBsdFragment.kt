/*
 * Shows the live workout panel inside a bottom sheet and turns the user's taps into calls on the
 * shared sport logic. onCreate takes the shared view models from SportLogic and registers a sheet
 * callback. initData and createObserver then bind LiveData values to the views, so both rely on
 * onCreate having run first. Short taps mostly show tips. Stop and unlock need a long press that
 * runs a scale-then-progress animation before it acts. Stopping saves the record and a map
 * snapshot, then waits on a one-second ticker before it opens the share screen and calls dismiss,
 * which releases SportLogic and removes this fragment.
 */
package com.zenvoria.module_sport.view.timekeeping

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.databinding.FragmentSportTimekeepingBsdBinding
import com.zenvoria.module_sport.dialog.SportTipsPop
import com.zenvoria.module_sport.manager.SportLogic
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.logSport
import com.zenvoria.module_sport.view.UiUtils
import com.zenvoria.module_sport.view.sport_share.SportShareActivity
import com.zenvoria.module_sport.viewmodel.SportsActivityViewModel
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_connect.model.CommandBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lxj.xpopup.impl.LoadingPopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-arg constructor. When
 * the system recreates the fragment through it, behavior is null and every behavior?. call below
 * does nothing.
 */
class TimekeepingBsdFragment(var behavior: BottomSheetBehavior<FrameLayout>? = null) :
    BaseEasyCmdFragment<FragmentSportTimekeepingBsdBinding>() {
    /**
     * Both view models are assigned in onCreate from SportLogic. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: TimekeepingViewModel
    lateinit var vmAc: SportsActivityViewModel

    companion object {
        const val TAG = "TimekeepingBsdFragment"

        @JvmStatic
        fun newInstance(behavior: BottomSheetBehavior<FrameLayout>) =
            TimekeepingBsdFragment(behavior)
    }

    /**
     * Built on first use, which is the first tap. By then the context must be an
     * AppCompatActivity, or the cast throws.
     */
    private val mSportTipsPop by lazy {
        val activity = context as AppCompatActivity
        SportTipsPop(activity)
    }

    /**
     * Each sheet state change updates which views are shown and publishes the new state to the
     * activity view model.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Log.d("bugly-$TAG", "onStateChanged:newState: ${newState} ")
            updateUiVisibility(newState)
            // Setting a LiveData value is only allowed on the main thread, so the write is
            // dispatched there.
            lifecycleScope.launch(Dispatchers.Main) {
                vmAc.liveBootSheetSate.value = newState
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = SportLogic.vm
        vmAc = SportLogic.vmAc
        Log.d("bugly-$TAG", "onCreate: vmBsd:$vm")
        // The callback is registered with this fragment as its LifecycleOwner. It swallows back
        // presses only while the fragment is started and is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //底部弹出界面，返回不处理
                }
            })
        // dismiss removes the same callback, so the two calls must stay paired.
        behavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts sensor listening and pauses the auto-finish logic.
        SportLogic.startSensorListening()
        SportLogic.pauseAutoFinish()
    }

    override fun initContentView() = R.layout.fragment_sport_timekeeping_bsd
    override fun initView() {
        super.initView()
        onClick()
        // The status bar height is added to whatever top margin the layout already has. For
        // example, 16px plus 24px gives 40px.
        mDb.root.run {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
                mlp.topMargin += UiUtils.getStateBarHeight(context)
                layoutParams = mlp
            }
        }
    }


    override fun initData() {
        // The sheet opens fully and cannot be swiped away.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.isHideable = false
        vm.liveLock.observe(viewLifecycleOwner) { lock ->
            mDb.root.setOnClickListener {}
            // While locked, the sheet cannot be dragged and the home button is disabled.
            behavior?.isDraggable = !lock
            mDb.run {
                when (lock) {
                    true -> {
                        ivLockScreen.setImageResource(R.mipmap.ic_timekeeping_bsdlg_lock)
                        setBottomViewVisibility(true)
                    }

                    false -> {
                        ivLockScreen.setImageResource(R.mipmap.ic_lock)
                        setBottomViewVisibility(false)
                    }
                }
                tvHome.isEnabled = !lock
            }

        }
        vm.liveDistance.observe(viewLifecycleOwner) { data ->
            mDb.tvKmValue.text = vm.distanceFormat(data)
        }
        vm.liveAverageSpeed.observe(viewLifecycleOwner) {
            mDb.tvMidSpeed.text = it
        }
        vm.liveSteps.observe(viewLifecycleOwner) {
            mDb.tvMidSteps.text = "$it ${getString(R.string.sport_timekeeping_steps)}"
        }
        vm.liveCalorie.observe(viewLifecycleOwner) {
            mDb.tvMidCalorie.text = "$it"
        }
    }

    override fun createObserver() {
        // Negative values are ignored. A value of 1 shows the running controls, and any other
        // non-negative value shows the paused controls.
        vm.liveFunSetBottomViewVisibility.observe(this) { status ->
            if (status >= 0) {
                setBottomViewVisibility(status == 1)
            }
        }
        // Any non-negative value tears the panel down, and a negative value is ignored.
        vm.liveFunDismiss.observe(this) { res ->
            EDLog.d("--$TAG-liveFunDismiss-$res")
            if (res >= 0) {
                dismiss()
            }
        }
        // A null record is ignored.
        vm.liveFunStopSport.observe(this) { data ->
            data?.let { stopSport(it) }
        }
        vm.liveTimeString.observe(this) { timeString ->
            mDb.tvMidTime.text = timeString
        }
        // Level 1 shows the medium icon and 2 shows the maximum. Anything else, including 0, shows
        // the weak icon.
        vmAc.liveGPSSignal.observe(this) { signalLevel ->
            mDb.ivGPS.setImageResource(
                when (signalLevel) {
                    1 -> R.mipmap.ic_gps_signal_mid
                    2 -> R.mipmap.ic_gps_signal_max
                    else -> R.mipmap.ic_gps_signal_weak
                }
            )
        }
    }


    override fun onConnectStateSuccess() {
        super.onConnectStateSuccess()
    }

    override fun onCmdData(commandBean: CommandBean) {

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun onClick() {
        // A pause shows the auto-finish tip before it pauses.
        mDb.ivPause.setOnClickListener {
            mSportTipsPop.showPop(it, getString(R.string.sport_tips_auto_finish))
            SportLogic.sportPause()
        }
        mDb.ivStart.setOnClickListener {
            SportLogic.sportResume()
        }
        // A short tap on stop only shows a tip. Stopping needs the long press below.
        mDb.ivStop.setOnClickListener {
            mSportTipsPop.showPop(it, getString(R.string.sport_tips_stop))
        }
        mDb.ivStop.setOnLongClickListener {
            setCircleProgress(it, mDb.ccpStop, {
                mSportTipsPop.showPop(
                    it,
                    getString(R.string.sport_tips_stop)
                )
            }, {
                SportLogic.sportExit()
            })
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
        mDb.tvHome.setOnClickListener {
            activity?.finish()
        }

        mDb.layoutUnlock.root.setOnClickListener {
            mSportTipsPop.showPop(it, getString(R.string.sport_tips_lock))
        }

        // Unlocking works the same way as stop: a long press followed by a full progress run.
        mDb.layoutUnlock.root.setOnLongClickListener {
            setCircleProgress(it, mDb.ccpUnlock, {
                mSportTipsPop.showPop(it, getString(R.string.sport_tips_lock))
            }, {
                vm.liveLock.value = false
            })
            true
        }
        mDb.ivLockScreen.setOnClickListener {
            vm.liveLock.value = true
        }

        // SportsActivityViewModel stores this block and invokes it. It reveals the distance value,
        // hides vDis and expands the sheet.
        vmAc.setStartPopBlock {
            mDb.tvKmValue.visibility = View.VISIBLE
            mDb.tvDisKm.visibility = View.VISIBLE
            mDb.vDis.visibility = View.INVISIBLE
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * Expanded shows everything and collapsed hides everything. Every other state, such as
     * dragging or settling, hides the top controls but keeps the stats visible.
     */
    private fun updateUiVisibility(state: Int) {
        mDb.run {
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    ivLockScreen.visibility = View.VISIBLE
                    ivGPS.visibility = View.VISIBLE
                    tvHome.visibility = View.VISIBLE
                    tvKmValue.visibility = View.VISIBLE
                    tvDisKm.visibility = View.VISIBLE
                    tvMidSteps.visibility = View.VISIBLE
                    vDis.visibility = View.VISIBLE
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    ivLockScreen.visibility = View.GONE
                    ivGPS.visibility = View.GONE
                    tvHome.visibility = View.GONE
                    tvKmValue.visibility = View.GONE
                    tvDisKm.visibility = View.GONE
                    tvMidSteps.visibility = View.GONE
                    vDis.visibility = View.GONE
                }

                else -> {
                    ivLockScreen.visibility = View.GONE
                    ivGPS.visibility = View.GONE
                    tvHome.visibility = View.GONE
                    tvKmValue.visibility = View.VISIBLE
                    tvDisKm.visibility = View.VISIBLE
                    tvMidSteps.visibility = View.VISIBLE
                    vDis.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * True shows the running row, which is pause when unlocked and the unlock bar when locked.
     * False shows start and stop only if the session is not running. Otherwise it falls back to
     * the running row.
     */
    private fun setBottomViewVisibility(isOneVisible: Boolean) {
        if (isOneVisible) {
            mDb.run {
                ivStart.visibility = View.GONE
                ivStop.visibility = View.GONE
                if (vm.liveLock.value == true) {
                    ivPause.visibility = View.GONE
                    layoutUnlock.root.visibility = View.VISIBLE
                } else {
                    ivPause.visibility = View.VISIBLE
                    layoutUnlock.root.visibility = View.GONE
                }
            }
        } else {
            if (SportLogic.bean.isRunning()) {
                setBottomViewVisibility(true)
            } else {
                mDb.run {
                    ivPause.visibility = View.GONE
                    ivStart.visibility = View.VISIBLE
                    ivStop.visibility = View.VISIBLE
                    layoutUnlock.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Dragging is disabled first. The view scales 1 to 1.3 to 1 over 400 ms, then the indicator
     * runs from 10 to 100 over 400 ms. Reaching 100 runs endBlock, and releasing the finger
     * earlier aborts. Each call replaces the view's touch listener and has its own isCancel flag.
     */
    private fun setCircleProgress(
        vScale: View,
        ccp: CircularProgressIndicator,
        cancelBlock: () -> Unit,
        endBlock: () -> Unit
    ) {
        behavior?.isDraggable = false
        var isCancel = false
        vScale.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
                // A release at progress 80 or below shows the tip. A release between 81 and 99
                // aborts without a tip. If the finger lifts during the scale phase, progress is
                // still low, and the first update at 10 cancels the run.
                if (ccp.progress <= 80) {
                    cancelBlock()
                }
                isCancel = true
            }
            // Returning false leaves the event to the view's normal handling.
            false
        }
        val scaleX = ObjectAnimator.ofFloat(vScale, "ScaleX", 1f, 1.3f, 1f)
            .setDuration(400)
        val scaleY = ObjectAnimator.ofFloat(vScale, "ScaleY", 1f, 1.3f, 1f)
            .setDuration(400)
        val vpr = ValueAnimator.ofInt(10, 100)
            .setDuration(400)
        scaleX.start()
        scaleY.start()
        // The listener is attached after start(). This is fine because the animation only ends on
        // a later frame.
        scaleX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                ccp.visibility = View.VISIBLE
                vpr.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        vpr.addUpdateListener {
            when (it.animatedValue) {
                // At 100 the sheet becomes draggable again even if locked. Stop is reachable only
                // from the unlocked row, and the unlock path clears the lock.
                100 -> {
                    behavior?.isDraggable = true
                    ccp.visibility = View.GONE
                    endBlock()
                }

                else -> {
                    ccp.progress = it.animatedValue as Int
                    if (isCancel) {
                        it.cancel()
                        // After a cancel, dragging comes back only when the screen is not locked.
                        behavior?.isDraggable = vm.liveLock.value != true
                        ccp.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Disposing the ticker stops later ticks. So a successful stop at tick 1 keeps tick 4 from
     * calling this a second time.
     */
    fun jumpSportShare(queryAddSportBean: SportTraceRecordBean, loading: LoadingPopupView?, disposable: Disposable?) {
        // 无论发生什么，都需要确保 loadingPop 和下次逻辑的执行
        disposable?.dispose()
        lifecycleScope.launch(Dispatchers.Main) {
            loading?.dismiss()
            activity?.let {
                SportShareActivity.start(it, queryAddSportBean, true)
            }
            dismiss()
        }
    }

    /**
     * Interval emits 0 after one second. Tick 1 therefore comes about two seconds after
     * subscribing and asks the view model to stop. Tick 4, about five seconds in, jumps to sharing
     * regardless of that result.
     */
    private fun stopSport(queryAddSportBean: SportTraceRecordBean) {
        logSport("--$TAG-stopSport-")
        SportUtil.playSounds(com.dormerio.lib_resources.R.raw.sport_stop)
        SportUtil.editSportRecord(queryAddSportBean, true)
        // The snapshot is saved under the record's file prefix plus .jpg, and a null bitmap is
        // skipped.
        SportManager.snapshot {
            it?.run {
                SportUtil.saveBmp(
                    appContext,
                    this,
                    fileName = SportUtil.getSportFileNamePrefix(queryAddSportBean) + ".jpg"
                )
            }
        }
        //全局遮罩层
        var disposable: Disposable? = null
        // The loading view is handed to jumpSportShare, which dismisses it.
        val loading = UiUtils.loadingShow(activity)
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { l ->// l是从.0开始
                logSport("--$TAG-stopSport-倒计时：$l")
                if (l == 1L) {
                    // A failed stop only logs nothing and waits for the tick-4 fallback. The error
                    // value is not used.
                    SportLogic.vm.stopSport { b, err ->
                        if (b) {
                            jumpSportShare(queryAddSportBean, loading, disposable)
                        }
                    }
                } else if (l == 4L) {
                    jumpSportShare(queryAddSportBean, loading, disposable)
                }
            }
            .doOnError { throwable ->//异常后走这里，然后onNext不执行
                Log.e("bugly-$TAG", "exit: $throwable")
                // If the stream errors, it goes straight to the share screen so the loading view
                // does not stay up.
                jumpSportShare(queryAddSportBean, loading, disposable)
            }
            .subscribe()
    }


    /**
     * SportLogic is released even when the activity is gone. The view-model clear, fragment
     * removal and callback removal run only while an activity is attached.
     */
    fun dismiss() {
        EDLog.d("--sport-$TAG-dismiss-")
        SportLogic.release()
        activity?.apply {
            runOnUiThread {
                vmAc.clear()
                supportFragmentManager.beginTransaction().remove(this@TimekeepingBsdFragment).commit()
                behavior?.removeBottomSheetCallback(bottomSheetCallback)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
