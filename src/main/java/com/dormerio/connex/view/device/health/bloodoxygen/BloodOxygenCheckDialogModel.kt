/*
 * Runs one blood oxygen measurement for a dialog and reports each phase through LiveData. init
 * must be called first: it stores the lifecycle owner and observes the helper's start signal, the
 * helper's readings, the wear state and the connection status. startBloodOxygenCheck posts Ready,
 * starts the helper and arms a 5 second timeout. The helper's start signal then begins a 30 second
 * countdown, during which readings are collected and checked. When the countdown ends, the
 * collected samples are judged and the result is posted; a success also pushes the samples and
 * calls successAction.
 */
package com.dormerio.connex.view.device.health.bloodoxygen

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.utils.TTSHelper
import com.dormerio.connex.view.device.health.heartrate.WearStateHelper
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_room.table.BloodOxygenTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BloodOxygenCheckDialogModel : ViewModel() {
    /**
     * The second value carries the averaged Int result on CheckSuccess and is null for every other
     * state.
     */
    val stateUpdateLive = MutableLiveData<Pair<BloodOxygenCheckState, Any?>>()
    val bloodOxygenUpdateLive = MutableLiveData<Int>()
    /**
     * Holds elapsed seconds as a Float, paired with the total duration in seconds.
     */
    val countDownUpdateLive = MutableLiveData<Pair<Float, Int>>()
    val finishLive = MutableLiveData<Boolean>()
    var successAction: (() -> Unit)? = null

    /**
     * The public var successAction already generates a JVM setter with this signature, so renaming
     * the function avoids a platform declaration clash.
     */
    @JvmName("setSuccessActionOf")
    fun setSuccessAction(doAction: (() -> Unit)?) {
        successAction = doAction
    }

    private var owner: LifecycleOwner? = null
    private var countDownTimer: CountDownTimer? = null
    private var timeoutCheckJob: Job? = null
    val bloodOxygenHelper: BloodOxygenHelper by lazy { BloodOxygenHelper.getInstance() }
    private var countDownTime = 30

    private var isCheckState = false
    private var isTryAgain = false
    private var isResultError = false
    private var isStartRecord = false

    /**
     * Readings collected during the countdown. The list is cleared on stop and on each start
     * signal, and is read when the countdown finishes.
     */
    private val bloodOxygenTempRecord = mutableListOf<BloodOxygenTable>()

    /**
     * Counts consecutive readings that have no side in state 1 and are not terminal; five in a row
     * fail the check.
     */
    private var errorCheckTimes = 0
    private var ttsState = false

    fun init(owner: LifecycleOwner) {
        this.owner = owner

        initObserver(owner)

        TTSHelper.init(getAppContext(), TTSHelper.TTSEnum.HEALTH)

        // A wear state of 0 fails the check only while a check is running, so taking the device
        // off between checks posts nothing.
        WearStateHelper.observerDeviceWearState(owner) { wearState ->
            if (wearState == 0 && isCheckState) {
                stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
                stopBloodOxygenCheck()
            }
        }
    }

    fun startBloodOxygenCheck(isTryAgain: Boolean? = null) {
        // Only an explicit true keeps isResultError from the previous run, so a retry can accept a
        // lower result.
        this@BloodOxygenCheckDialogModel.isTryAgain = isTryAgain ?: false
        if (isTryAgain != true) {
            isResultError = false
        }

        if (!ConnectManager.getInstance().isConnectedProduct &&
            GlobalDataManager.getD8Bean()?.isSupportBloodOxygen == true) {
            stateUpdateLive.postValue(BloodOxygenCheckState.Disconnect to null)
            return
        }

        if (!isCheckState) {
            isCheckState = true
            ttsState = false
            stateUpdateLive.postValue(BloodOxygenCheckState.Ready to null)

            // The 1.5 s delay lets the UI show Ready first. If stopBloodOxygenCheck runs during
            // the delay, isCheckState is false and the helper is never started. With no Looper on
            // the calling thread, the helper starts at once.
            Looper.myLooper()?.apply {
                Handler(this).postDelayed({
                    if (isCheckState) {
                        bloodOxygenHelper.startBloodOxygenCheck()
                        startTimeoutCheck()
                    }
                }, 1500)
            } ?: run {
                bloodOxygenHelper.startBloodOxygenCheck()
                startTimeoutCheck()
            }
        }
    }

    fun stopBloodOxygenCheck() {
        isCheckState = false
        isStartRecord = false
        errorCheckTimes = 0
        bloodOxygenTempRecord.clear()
        countDownTimer?.cancel()
        timeoutCheckJob?.cancel()

        // If init was never called, owner is null and the helper's own stop is skipped; only the
        // local state is reset.
        owner?.lifecycleScope?.launch(Dispatchers.IO) {
            bloodOxygenHelper.stopBloodOxygenCheck()
        }
    }

    private fun startTimeoutCheck() {
        timeoutCheckJob?.cancel()
        // After 5 s, the check fails unless the helper's start signal has set isStartRecord.
        // Stopping before posting CheckFailed ensures the countdown cannot post progress
        // afterward.
        timeoutCheckJob = globalLaunch {
            delay(5 * 1000)
            if (!isStartRecord) {
                stopBloodOxygenCheck()
                stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
            }
        }
    }

    private fun initObserver(owner: LifecycleOwner) {
        // A false value, or a signal while no check is running, is ignored. A true value restarts
        // recording from an empty sample list and starts the countdown.
        bloodOxygenHelper.bloodOxygenSetLive.observe(owner) {
            if (!it || !isCheckState) {
                if (ttsState) {
                    ttsState = false
                }
                return@observe
            }

            isStartRecord = false
            errorCheckTimes = 0
            bloodOxygenTempRecord.clear()

            if (!isStartRecord) {
                isStartRecord = true
                startCountDown()
                stateUpdateLive.postValue(BloodOxygenCheckState.Checking to null)
            }

            if (!ttsState) {
                ttsState = true
            }
        }

        // Readings are used only between the start signal and a stop or finish. Every reading
        // updates the displayed value, but only readings that carry a table are recorded and
        // classified.
        bloodOxygenHelper.bloodOxygenQueryLive.observe(owner) {
            if (isStartRecord && isCheckState) {
                bloodOxygenUpdateLive.postValue(it.first)
                it.second?.let { bloodOxygenTable ->
                    bloodOxygenTempRecord.add(bloodOxygenTable)
                    // abnormal sensor states end the check at once
                    if (bloodOxygenTable.rightState == 0 && bloodOxygenTable.leftState == 0 ||
                        (bloodOxygenTable.rightState == 5 || bloodOxygenTable.leftState == 5) ||
                        (bloodOxygenTable.rightState == 4 && bloodOxygenTable.leftState == 4) ||
                        (bloodOxygenTable.rightState == 0 && bloodOxygenTable.leftState == 4) ||
                        (bloodOxygenTable.rightState == 4 && bloodOxygenTable.leftState == 0)) {

                        if (bloodOxygenTable.rightState != 5)  {
                            if (bloodOxygenTable.leftState == 5) {
                                ttsState = false
                            }
                        } else {
                            ttsState = false
                        }

                        stopBloodOxygenCheck()
                        stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
                    } else if (bloodOxygenTable.rightState == 1 || bloodOxygenTable.leftState == 1) {
                        errorCheckTimes = 0
                    } else {
                        errorCheckTimes ++
                        if (errorCheckTimes >= 5) {
                            stopBloodOxygenCheck()
                            stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
                        }
                    }
                }
            }
        }

        CommonDeliver.getGConnectStatusLD().observe(owner) {
            when {
                (it == ConnectionStatusCode.ConnectSuccess || it == ConnectionStatusCode.CALLING) &&
                        ConnectManager.getInstance().isConnectedProduct -> {
                    if (stateUpdateLive.value?.first == BloodOxygenCheckState.Disconnect) {
                        finishLive.postValue(true)
                    }
                }
                else -> {
                    stopBloodOxygenCheck()
                    stateUpdateLive.postValue(BloodOxygenCheckState.Disconnect to null)
                }
            }
        }
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // Ticks every 50 ms. With 12,000 ms left of 30 s, it posts 30 − 12 = 18.0 elapsed, paired
        // with 30.
        countDownTimer = object : CountDownTimer(countDownTime * 1000L, 50) {
            override fun onTick(millisUntilFinished: Long) {
                if (isStartRecord && isCheckState) {
                    countDownUpdateLive.postValue(countDownTime - millisUntilFinished * 1f * 0.001f to countDownTime)
                }
            }

            // Only the helper is stopped here, not stopBloodOxygenCheck, so the sample list
            // survives for finishAndCheckResult.
            override fun onFinish() {
                bloodOxygenHelper.stopBloodOxygenCheck()
                finishAndCheckResult()
            }
        }.apply { start() }
    }

    private fun finishAndCheckResult() {
        // Once a previous run set isResultError, the eligibility check is bypassed and any nonzero
        // average is accepted.
        if (checkDataEligible() || isResultError) {
            var bloodOxygen = 0
            val bloodOxygenList = bloodOxygenTempRecord.filter {
                ((it.leftState == 1) || (it.rightState == 1)).and(it.oxygen ?: 0 > 0)
            }
            if (bloodOxygenList.isNotEmpty()) {
                // Uses integer division over the samples with a state 1 side and positive oxygen.
                // For example, samples 95, 97 and 0 give (95 + 97) / 2 = 96.
                bloodOxygen = bloodOxygenList.sumOf { it.oxygen ?: 0 } / bloodOxygenList.size
            }

            // The first result of 92 or lower fails and sets isResultError. A later retry then
            // reports a nonzero result as a success.
            if (bloodOxygen == 0 || (bloodOxygen <= 92 && !isResultError)) {
                isResultError = true
                stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
            } else {
                isResultError = false
                stateUpdateLive.postValue(BloodOxygenCheckState.CheckSuccess to bloodOxygen)

                // The snapshot is a separate list, so a later clear of the sample list by
                // stopBloodOxygenCheck does not empty the records being pushed or cached.
                val pushRecords = bloodOxygenTempRecord.toMutableList()
                BloodOxygenPushHelper.pushData(pushRecords) {
                    // push failed, cache data
                    if (!it) {
                        BloodOxygenPushHelper.cachePushData(pushRecords)
                    }

                    // callback
                    successAction?.invoke()
                }
            }
        } else {
            stateUpdateLive.postValue(BloodOxygenCheckState.CheckFailed to null)
        }

        // Ends the run without calling the helper again, because onFinish has already stopped it.
        isCheckState = false
        isStartRecord = false
        timeoutCheckJob?.cancel()
    }



    private fun checkDataEligible(): Boolean {
        if (bloodOxygenTempRecord.isEmpty()) {
            return false
        }

        // Leading samples with no positive per-side value are skipped before ratios are computed.
        val startIndex = bloodOxygenTempRecord.indexOfFirst { (it.rightBloodOxygen ?: 0 > 0).or(it.leftBloodOxygen ?: 0 > 0) }
        if (startIndex == -1) {
            return false
        }

        val dataSubList = bloodOxygenTempRecord.subList(startIndex, bloodOxygenTempRecord.size)
        if (dataSubList.isEmpty()) {
            return false
        }

        // A sample counts as valid when at least one side is in state 1 with a positive value for
        // that same side.
        val bloodOxygenList = dataSubList.filter {
            (it.rightState == 1).and(it.rightBloodOxygen ?: 0 > 0) or
                    (it.leftState == 1).and(it.leftBloodOxygen ?: 0 > 0)
        }

        if (bloodOxygenList.isEmpty()) {
            return false
        }

        // 数据条件一：有效数据大于等于3组
        val isCheckHeartRate = bloodOxygenList.size > 2
        // 数据条件二：有效数据占比测量时长50%以上
        val isCheckEffectiveData = bloodOxygenList.size > 0.5f * dataSubList.size

        // Both conditions must hold. For example, 10 samples whose first positive value is at
        // index 2 give a sublist of 8; this needs at least 5 valid samples, because 5 > 0.5 × 8 =
        // 4 and 5 > 2.
        return isCheckHeartRate && isCheckEffectiveData
    }
}
