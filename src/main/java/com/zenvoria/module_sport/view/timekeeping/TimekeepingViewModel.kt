/*
 * Tracks one timed sport session for a screen and drives it through SportManager and device state
 * commands. Plain flags and millisecond timestamps record whether a session is started or paused.
 * LiveData fields carry distance, pace, steps, calories, elapsed-time text and UI signals to
 * observers. startSport, pauseSport, resumeSport and the two stop methods change the session,
 * clear returns it to idle, and restore rebuilds a paused session from a saved
 * SportTraceRecordBean.
 */
package com.zenvoria.module_sport.view.timekeeping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat

class TimekeepingViewModel : ViewModel(), Serializable {

    private val TAG = "bugly-TimekeepingViewModel"

    var isStarted: Boolean = false

    var isPause: Boolean = false

    var startTime: Long = 0L

    var curTerminalId: Long = 0L

    var endTime: Long = 0L

    var pauseTime: Long = 0L

    var curTrackId :Int ?= 0

    var liveLock = MutableLiveData(false)

    /**
     * The pair holds the same distance twice, first in kilometres and then in metres, as restore
     * builds it: 2500 m becomes (2.5, 2500.0).
     */
    var liveDistance = MutableLiveData<Pair<Double, Double>>()  // km, m

    var liveAverageSpeed = MutableLiveData("00'00\"")  // " 秒

    var liveSteps = MutableLiveData(0)

    var liveCalorie = MutableLiveData(0L)

    var liveFunSetBottomViewVisibility = MutableLiveData(-1)

    var liveFunDismiss = MutableLiveData(-1)

    var liveFunStopSport = MutableLiveData<SportTraceRecordBean?>(null)

    var liveTimeString = MutableLiveData(SportUtil.secondFormat(0))


    /**
     * Setting .value is only allowed on the main thread, so the value is set inside a
     * main-dispatcher coroutine and arrives after this call returns.
     */
    fun setLiveDistanceInMain(lifecycleScope: CoroutineScope, pair: Pair<Double, Double>) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveDistance.value = pair
        }
    }

    fun setLiveAverageSpeedInMain(lifecycleScope: CoroutineScope, value: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveAverageSpeed.value = value
        }
    }

    fun setLiveStepsInMain(lifecycleScope: CoroutineScope, value: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveSteps.value = value
        }
    }

    /**
     * Simple values are posted from any thread, while the rest are set together in one main-thread
     * block, so pauseTime and those fields reset only once that block runs.
     */
    fun clear() {
        startTime = 0L
        endTime = 0L
        curTerminalId = 0L
        curTrackId = 0
        isStarted = false
        isPause = false
        
        liveLock.postValue(false)
        liveDistance.postValue(Pair(0.0, 0.0))
        liveAverageSpeed.postValue("00'00\"")
        liveSteps.postValue(0)
        liveCalorie.postValue(0L)
        globalScope.launch(Dispatchers.Main) {
            liveTimeString.value = SportUtil.secondFormat(0)
            liveFunStopSport.value = null
            liveFunDismiss.value = -1
            liveFunSetBottomViewVisibility.value = -1
            pauseTime = 0L
        }
    }

    /**
     * Record times are in seconds and are multiplied by 1000 to match the millisecond fields. The
     * session comes back started but paused.
     */
    fun restore(data: SportTraceRecordBean){
        startTime = data.start_time * 1000L
        endTime = data.end_time * 1000L
        curTrackId = data.trid
        isStarted = true
        isPause = true

        liveLock.postValue(false)
        liveDistance.postValue(Pair(data.distance.toDouble() / 1000, data.distance.toDouble()))
        liveSteps.postValue(data.step_count)
        liveCalorie.postValue(data.calorie_count)
        globalScope.launch(Dispatchers.Main) {
            liveTimeString.value = SportUtil.secondFormat(data.duration.toInt())
            liveFunStopSport.value = null
            liveFunDismiss.value = -1
            liveFunSetBottomViewVisibility.value = -1
            pauseTime = 0L
        }
    }

    /**
     * startTime is set before the request is sent. curTrackId takes every callback's id, but
     * resultBlock runs only while isStarted is still false. So a failed report can be followed by
     * one later success report, and after that callbacks stop reaching the caller.
     */
    fun startSport(lifecycleScope: CoroutineScope, resultBlock: (Boolean, Int?) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            startTime = System.currentTimeMillis()
            SportManager.startSport { isOk, traceID ->
                curTrackId = traceID
                if (!isStarted) {
                    isStarted = isOk
                    resultBlock(isOk, traceID)
                }
            }
        }
    }

    /**
     * The values sent to the device are 3 for resume, 2 for pause and 0 for stop.
     */
    fun resumeSport() {
        isPause = false
        pauseTime = 0L
        SportManager.continueSport()
        CommandManager.instance.setSportState(3).sendCmd()
    }

    fun pauseSport() {
        isPause = true
        SportManager.pauseSport()
        CommandManager.instance.setSportState(2).sendCmd()
    }

    /**
     * Plays the stop sound and ends the session, but leaves isStarted and isPause unchanged,
     * unlike stopSport.
     */
    fun stopSportAbnormal() {
        SportUtil.playSounds(R.raw.sport_stop)
        SportManager.stopSport()
        CommandManager.instance.setSportState(0).sendCmd()
    }

    /**
     * endBlock runs synchronously, always with true and the fixed text "success".
     */
    fun stopSport(endBlock: (isOk: Boolean, traceId: String) -> Unit) {
        isStarted = false
        isPause = false
        CommandManager.instance.setSportState(0).sendCmd()
        SportManager.stopSport()
        endBlock(true,"success")
    }

    fun queryCurrentIdDistance(function: (Double) -> Unit) {
        function(SportManager.getCurrentDistance())
    }

    /**
     * Formats only the kilometre part to two decimals, rounding down: 2.519 becomes "2.51".
     */
    fun distanceFormat(distance: Pair<Double, Double>): String {
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.DOWN
        return df.format(distance.first).toString()
    }
}
