/*
 * Runs one timed heart-rate measurement against the connected device and reports its progress to
 * the UI through LiveData. init must run first: it stores the owner and registers observers on the
 * helper's start flag and packet stream, the wear state and the connection status.
 * startHeartRateCheck posts Ready, then asks the helper to start and arms a 5-second timeout. A
 * true start flag begins recording and the countdown. Each packet is stored and classified, and
 * when the countdown ends the stored packets are judged and averaged. The flags isCheckState and
 * isStartRecord gate every callback, so packets that arrive after a stop or finish are ignored.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.utils.TTSHelper
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_room.table.HeartRateTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 心率检测本地通讯
 */
class HeartRateCheckDialogModel : ViewModel() {

    /**
     * The triple holds the state, an optional payload (the averaged heart rate on CheckSuccess)
     * and a message, which is the stop reason, an "unknow" code or empty.
     */
    val stateUpdateLive = MutableLiveData<Triple<HeartRateCheckState, Any?, String>>()
    val heartRateUpdateLive = MutableLiveData<Int>()
    /**
     * Holds the elapsed seconds as a float and the total countdown seconds.
     */
    val countDownUpdateLive = MutableLiveData<Pair<Float, Int>>()
    /**
     * Posted true only when the connection returns while the last state read is Disconnect.
     */
    val finishLive = MutableLiveData<Boolean>()

    val heartRateHelper: HeartRateHelper by lazy { HeartRateHelper.getInstance() }

    /**
     * Packets gathered during one recording. They are cleared on stop and whenever recording
     * starts again, and kept after the countdown finishes until one of those happens.
     */
    private val heartRateTempRecord = ArrayList<HeartRateTable>()

    // 检测倒计时时长，秒为单位
    var countDownTime = 30

    // 是否为重试
    private var isTryAgain = false

    // 是否开始心率记录
    private var isStartRecord = false

    // 检测数据错误次数
    private var errorCheckTimes = 0

    // 检测状态：是否在计算心率任务
    private var isCheckState = false

    // 倒计时·用来完成计算任务标识
    private var countDownTimer: CountDownTimer? = null

    // 检测超时任务
    private var timeoutCheckJob: Job? = null

    // TTS状态
    private var ttsState = false

    /**
     * Set when a finished result is zero or outside the accepted range. While it is set, the next
     * finish skips checkDataEligible. Only a success or a start without the retry flag clears it.
     */
    private var isResultError = false

    /**
     * stopHeartRateCheck uses this owner's lifecycleScope, so it does not reach the helper before
     * init has run.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Invoked after the push callback, whether the push succeeded or the records were cached.
     */
    var successAction: (() -> Unit)? = null

    /**
     * Each call registers a fresh set of observers, so calling it twice for one owner doubles
     * every callback.
     */
    fun init(owner: LifecycleOwner) {
        this.owner = owner

        initObserver(owner)

        TTSHelper.init(appContext, TTSHelper.TTSEnum.HEALTH)

        WearStateHelper.observerDeviceWearState(owner) {
            if (it == 0) {// 检测过程中，摘戴状态变换直接结束检测
                if (isCheckState) {
                    stopHeartRateCheck("如果检测过程中都没佩戴则停止检测")
                    stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "如果检测过程中都没佩戴则停止检测"))
                }
            }
        }
    }

    /**
     * A null argument counts as false. Only true keeps isResultError from the previous attempt.
     */
    fun startHeartRateCheck(isTryAgain: Boolean? = null) {
        this.isTryAgain = isTryAgain ?: false
        if (isTryAgain != true) {
            this.isResultError = false
        }

        // Returns with Disconnect only when no product is connected and d8Bean reports heart-rate
        // support.
        if (!ConnectManager.getInstance().isConnectedProduct() && GlobalDataManager.d8Bean?.isSupportHeartRate() == true) {
            stateUpdateLive.postValue(Triple(HeartRateCheckState.Disconnect, null, ""))
            return
        }

        // A call made while a check is already running changes nothing.
        if (!isCheckState) {
            isCheckState = true
            ttsState = false

            stateUpdateLive.postValue(Triple(HeartRateCheckState.Ready, null, ""))

            EDLog.d("TAG" + this, "-startHeartRateCheck-isCheckState:" + isCheckState)
            // On a Looper thread the helper starts 1500 ms after Ready, and it is skipped if a
            // stop cleared isCheckState during the wait. Without a Looper it starts at once.
            Looper.myLooper()?.let {
                Handler(it).postDelayed({
                    if (isCheckState) {
                        heartRateHelper.startHeartRateCheck()
                        startTimeoutCheck()
                    }
                }, 1500)
            } ?: let {
                heartRateHelper.startHeartRateCheck()
                startTimeoutCheck()
            }
        }
        EDLog.d("TAG" + this, "-startHeartRateCheck-isCheckState:" + isCheckState)
    }

    /**
     * Resets every per-check flag and cancels the countdown and the timeout so neither can fire
     * later. isResultError is not reset here.
     */
    fun stopHeartRateCheck(msg: String) {
        isCheckState = false
        isStartRecord = false
        errorCheckTimes = 0
        heartRateTempRecord.clear()

        countDownTimer?.cancel()
        timeoutCheckJob?.cancel()

        owner?.lifecycleScope?.launch(Dispatchers.IO) {
            heartRateHelper.stopHeartRateCheck()
        }
    }

    /**
     * 检测超时停止检测逻辑
     */
    private fun startTimeoutCheck() {
        timeoutCheckJob?.cancel()
        // If the helper has not begun recording within 5000 ms, the check fails.
        // stopHeartRateCheck and finishAndCheckResult cancel this job.
        timeoutCheckJob = globalLaunch {
            delay(5000)
            if (!isStartRecord) {
                // 如果5秒后仍然未开始即停止检测
                stopHeartRateCheck("如果5秒后仍然未开始即停止检测")
                stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "如果5秒后仍然未开始即停止检测"))
            }
        }
    }

    /**
     * 获取数据
     */
    private fun initObserver(owner: LifecycleOwner) {
        // Each true value during a check restarts recording. It discards collected packets, resets
        // the error count and restarts the countdown, so a repeated true mid-measurement begins
        // the full duration again.
        heartRateHelper.heartRateSetLive.observe(owner) {
            EDLog.d("TAG" + this, "-heartRateSetLive-" + it + ", isCheckState:" + isCheckState)
            if (it && isCheckState) {
                // 开始检测实时数据上报

                // 开始数据上报时，中断由停开始检测带来的重复数据干扰
                isStartRecord = false
                errorCheckTimes = 0
                heartRateTempRecord.clear()

                if (!isStartRecord) {
                    isStartRecord = true
                    startCountDown()
                    stateUpdateLive.postValue(Triple(HeartRateCheckState.Checking, null, ""))
                }

                if (!ttsState) {
                    ttsState = true
                }
            } else {
                if (ttsState) {
                    ttsState = false
                }
            }
        }

        // The first field of a packet is the live rate and the second is the optional record.
        // Nothing is posted unless recording is active.
        heartRateHelper.heartRateQueryLive.observe(owner) {
            // 开始检测后的数据：解析心率
            if (isStartRecord && isCheckState) {
                heartRateUpdateLive.postValue(it.first)

                it.second?.let { heartRate ->
                    heartRateTempRecord.add(heartRate)

                    Log.d("ooo", "------------>hr rs:${heartRate.rightState}  ls:${heartRate.leftState}")

                    // Fails immediately if either side is in state 5, both sides are in state 0 or
                    // 4, or one side is 0 and the other is 4. For example, right 1 with left 5
                    // fails, while right 1 with left 0 goes on.
                    if ((heartRate.rightState == 0 && heartRate.leftState == 0) || (heartRate.rightState == 5) || (heartRate.leftState == 5) || (heartRate.rightState == 4 && heartRate.leftState == 4) || (heartRate.rightState == 0 && heartRate.leftState == 4) || (heartRate.rightState == 4 && heartRate.leftState == 0)) {
                        // 数据状态异常：双耳都未佩戴 | 双耳同时不为入耳状态，直接停止检测

                        if (heartRate.rightState == 5 || heartRate.leftState == 5) {
                            ttsState = false
                        }
                        stopHeartRateCheck("0x05不播放结束提示")
                        stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "unknow"))
                        return@let
                    }

                    // The counter counts consecutive packets with no side in state 1. With states
                    // 2,2,2,2,2 the first four packets post HoldTips and the fifth fails.
                    if (heartRate.rightState == 1 || heartRate.leftState == 1) {
                        // 重置数据状态错误总数
                        errorCheckTimes = 0
                    } else {
                        // 数据状态错误总数自增
                        errorCheckTimes++

                        if (errorCheckTimes >= 5) {
                            // 检测数据错误次数超过阈值，直接停止检测
                            stopHeartRateCheck("连续5次异常数据或者两耳都不为入耳状态即检测失败")
                            stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "连续5次异常数据或者两耳都不为入耳状态即检测失败"))
                            return@let
                        }
                    }

                    // This is reached even when the other side is in state 1. For example, right 1
                    // with left 2 resets the counter but still posts HoldTips.
                    if ((heartRate.rightState == 2 || heartRate.leftState == 2)) {
                        // 数据状态：一耳或双耳为入耳状态等待数据

                        stateUpdateLive.postValue(Triple(HeartRateCheckState.HoldTips, null, ""))
                        return@let
                    }

                    if ((heartRate.rightState == 1 && (heartRate.rightRate ?: 0) > 0) || (heartRate.leftState == 1 && (heartRate.leftRate ?: 0) > 0)) {
                        stateUpdateLive.postValue(Triple(HeartRateCheckState.UpdateData, null, ""))
                    } else {
                        stateUpdateLive.postValue(Triple(HeartRateCheckState.Checking, null, ""))
                    }
                }
            }
        }

        // Any status other than ConnectSuccess or CALLING stops and posts Disconnect, even when no
        // check is running. The same happens when no product is connected.
        CommonDeliver.gConnectStatusLD.observe(owner) {
            if (!(it == ConnectionStatusCode.ConnectSuccess || it == ConnectionStatusCode.CALLING) || !ConnectManager.getInstance().isConnectedProduct()) {
                stopHeartRateCheck("!isConnected")
                stateUpdateLive.postValue(Triple(HeartRateCheckState.Disconnect, null, ""))
            } else {
                // value shows a posted state only after it has been dispatched on the main thread.
                val pair = stateUpdateLive.value
                if (pair?.first == HeartRateCheckState.Disconnect) {
                    // 检测遭遇连接异常断开，重新连接成功直接结束页面
                    finishLive.postValue(true)
                }
            }
        }
    }

    /**
     * 开始倒计时方法
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        // The timer ticks every 50 ms and p0 is the milliseconds remaining. With 30 s and 12000 ms
        // left, the elapsed value is 30 - 12.0 = 18.0.
        countDownTimer = object : CountDownTimer(countDownTime * 1000L, 50) {
            override fun onTick(p0: Long) {
                if (isStartRecord && isCheckState)
                    countDownUpdateLive.postValue(Pair(countDownTime - p0 * 0.001f, countDownTime))
            }

            override fun onFinish() {
                // Stops the helper directly instead of through stopHeartRateCheck, so the
                // collected packets survive for evaluation.
                heartRateHelper.stopHeartRateCheck()

                finishAndCheckResult()
            }

        }
        countDownTimer?.start()
    }

    /**
     * 核查数据是否合理
     */
    private fun finishAndCheckResult() {
        var heartRate = 0
        if (checkDataEligible() || isResultError) {
            // 数据合法，进行最终数据处理
            val temp = heartRateTempRecord.filter {
                (it.leftState == 1 || it.rightState == 1) && (it.rate ?: 0) > 0
            }
            if (temp.isNotEmpty()) {
                // Averages the rate field with integer division. For example, rates 70, 71 and 73
                // give 214 / 3 = 71.
                heartRate = temp.sumOf { it.rate ?: 0 }.div(temp.size)
            }

            // A result outside 51..119 bpm fails only once: isResultError is set, and the next
            // retry accepts any nonzero average it gets, because line 269 then skips the eligibility
            // check. For example, 48 bpm fails, and a retry giving 47 bpm succeeds.
            if (heartRate == 0 || (heartRate !in 51..119 && isResultError.not())) {
                isResultError = true
                stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "unknow1"))
            } else {
                // 提交最终数据，上传失败则进行缓存
                isResultError = false
                stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckSuccess, heartRate, ""))

                // The copy gives the push and the cache a snapshot that later clearing of
                // heartRateTempRecord cannot change.
                val pushRecords = heartRateTempRecord.toMutableList()
                HeartRatePushHelper.pushData(pushRecords) {
                    if (!it) {
                        HeartRatePushHelper.cachePushData(pushRecords)
                    }

                    successAction?.invoke()
                }
            }
        } else {
            // 数据不合法
            stateUpdateLive.postValue(Triple(HeartRateCheckState.CheckFailed, null, "unknow2"))
        }

        // Clears the flags but keeps the packets. The next recording start or stop clears them.
        isCheckState = false
        isStartRecord = false
        timeoutCheckJob?.cancel()
        EDLog.d("TAG", "-finishAndCheckResult-整个过程标识为结束")
    }

    /**
     * 检测数据是否合法
     */
    private fun checkDataEligible(): Boolean {
        // Leading packets without a positive left or right rate are skipped. Of the rest, a packet
        // is valid when a side in state 1 has a positive rate for that side.
        if (heartRateTempRecord.isEmpty()) return false

        // 数据第一条拥有心率值的位置，存在第一条数据不存在心率的可能，计算时跳过前面
        val eligibleDataIndex = heartRateTempRecord.indexOfFirst {
            (it.rightRate ?: 0) > 0 || (it.leftRate ?: 0) > 0
        }

        // 首条心率数据都不存在，即视为不合法
        if (eligibleDataIndex == -1) return false

        val subList = heartRateTempRecord.subList(eligibleDataIndex, heartRateTempRecord.size)

        if (subList.isEmpty()) return false

        val availablePacket = subList.filter {
            (it.rightState == 1 && (it.rightRate ?: 0) > 0) || (it.leftState == 1 && (it.leftRate ?: 0) > 0)
        }

        if (availablePacket.isEmpty()) return false

        // The check needs more than 2 valid packets, and more than half of the counted packets.
        // For example, with 8 counted, 5 valid passes (5 > 4.0) and 4 valid fails.
        return availablePacket.size > 2 && availablePacket.size > (subList.size * 0.5f)
    }

}
