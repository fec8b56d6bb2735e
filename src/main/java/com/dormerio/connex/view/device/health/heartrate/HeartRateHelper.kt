/*
 * Keeps one shared helper that turns the device's heart-rate broadcast on and off and turns
 * incoming broadcast frames into stored samples. Construction starts a private lifecycle owner and
 * attaches two observers, one to received device commands and one to connection status. A 0xF5
 * command sets the running flag and a per-run token. After that, each 0xF6 frame is parsed into
 * left and right values, averaged into one rate and posted with a HeartRateTable record. A lost
 * connection, a stop frame or a frame whose State field is not 1 clears the flag, the token and
 * the rate. Results reach callers only through the three SingleLiveEvent fields.
 */
package com.dormerio.connex.view.device.health.heartrate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.ext.getHeartRateSetting
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.HRSettingByteType
import com.dormerio.lib_common.model.HeartRateSettingBean
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.module_edftranslator.utils.SingleLiveEvent
import com.dormerio.lib_room.table.HeartRateTable

import io.reactivex.disposables.CompositeDisposable

class HeartRateHelper {

    /**
     * Posts the running flag after every call to updateHeartRateState, whether the change came
     * from a 0xF5 command, a frame state or a connection loss.
     */
    var heartRateSetLive = SingleLiveEvent<Boolean>()
    /**
     * Posts each accepted 0xF6 sample as the averaged rate paired with the record built from it,
     * or paired with null when userId is negative.
     */
    var heartRateQueryLive = SingleLiveEvent<Pair<Int, HeartRateTable?>>()
    /**
     * Receives true on any 0xD8 command and false when the connection observer sees a status other
     * than a successful product connection.
     */
    var connectStateLive = SingleLiveEvent<Boolean>()
    private var broadcastDisposable: CompositeDisposable? = null
    /**
     * Latest averaged rate, or 0 after the broadcast stops.
     */
    private var currentBroadcastRate = 0
    private val owner: HeartRateOwner by lazy {
        HeartRateOwner()
    }

    /**
     * Null until the first state update, and read as false until then.
     */
    private var heartRateRunning: Boolean? = null
    private var heartRateDataObserve: Observer<CommandBean>? = null
    /**
     * Non-null only between a start and the next stop, so that every record from one run carries
     * the same value.
     */
    private var recordToken: String? = null
    private var connectObserve: Observer<ConnectionStatusCode>? = null
    /**
     * Read on every access. When no saved user exists, the fixed fallback id is used, so samples
     * are still stored.
     */
    private val userId
        get() = SpManager.getObject<UserBean>(
            KeyConstant.KEY_LOGIN_USERINFOBEAN
        )?.id ?: 10086

    init {
        // The owner begins in CREATED. Moving it to STARTED here makes the observers attached next
        // active at once, so they receive values as soon as they are posted.
        owner.onStart()
        initHeartRateReceive()
        initConnectStateReceive()
    }

    companion object {
        private var instance: HeartRateHelper?=null
        /**
         * Builds the helper on first use. After destroy clears the instance, the next call builds
         * a new helper with fresh observers.
         */
        fun getInstance(): HeartRateHelper {
            if (instance == null) {
                instance = HeartRateHelper()
            }
            return instance!!
        }
    }

    private fun isHeartRateRunning(): Boolean {
        return heartRateRunning ?: false
    }

    /**
     * Sends the start command only when the device info reports heart-rate support and the helper
     * is not already running. The running flag is not set here; it changes only when a 0xF5
     * command arrives.
     */
    fun startHeartRateCheck() {
        val d8Bean = GlobalDataManager.d8Bean
        if (d8Bean != null && d8Bean.isSupportHeartRate) {
            if (!isHeartRateRunning()) {
                initHeartRateReceive()
                //开启心率广播
                CommandManager.getInstance()
                    .setHeartRateState(true)
                    .sendCmd()
            }
        }
    }

    /**
     * Unlike start, this sends the stop command even when the helper is not running. Local state
     * is cleared later, by the resulting 0xF5 or 0xF6 frame.
     */
    fun stopHeartRateCheck() {
        val d8Bean = GlobalDataManager.d8Bean
        if (d8Bean != null && d8Bean.isSupportHeartRate) {
            initHeartRateReceive()
            //关闭心率广播
            CommandManager.getInstance()
                .setHeartRateState(false)
                .sendCmd()
        }
    }

    private fun initHeartRateReceive() {
        // The null check makes the registration happen once, so the calls from start and stop are
        // no-ops after construction.
        if (heartRateDataObserve == null) {
            heartRateDataObserve =
                Observer { promptData ->
                    when (promptData.commandIndex) {
                        0xD8 -> {
                            connectStateLive.postValue(true)
                        }
                        0xF6->{
                            //心率广播
                            if (isHeartRateRunning() && recordToken != null){
                                // The first payload byte picks the setting layout, and each field
                                // below is read from the position that layout gives. A field the
                                // layout lacks reads as 0.
                                val heartRateSetting = CommandParser.getInstance()
                                    .getHeartRateSetting(EDUtils.getInstance()
                                        .getByteValue(promptData.payload, 0))

                                val rightState =
                                    heartRateSetting.getSettingByte(HRSettingByteType.RightState)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                val leftState =
                                    heartRateSetting.getSettingByte(HRSettingByteType.LeftState)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0

                                val rightRate =
                                    heartRateSetting.getSettingByte(HRSettingByteType.RightRate)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                val leftRate =
                                    heartRateSetting.getSettingByte(HRSettingByteType.LeftRate)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                currentBroadcastRate =
                                    getLeftAndRightAvg(leftState, leftRate, rightState, rightRate)

                                val rightPressure =
                                    heartRateSetting.getSettingByte(HRSettingByteType.RightPressure)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                val leftPressure =
                                    heartRateSetting.getSettingByte(HRSettingByteType.LeftPressure)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                val rightRateInterval =
                                    heartRateSetting.getSettingByte(HRSettingByteType.RightRateInterval)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0
                                val leftRateInterval =
                                    heartRateSetting.getSettingByte(HRSettingByteType.LeftRateInterval)?.getByteValue(
                                        promptData.payload
                                    ) ?: 0

                                val heartRateData = userId.let {
                                    // With no saved user, the fallback id passes this check, so a
                                    // record is still built.
                                    if (it.toInt() >= 0) {
                                        HeartRateTable().apply {
                                            this.userId = this@HeartRateHelper.userId
                                            this.rate = currentBroadcastRate
                                            this.leftState = leftState
                                            this.leftRate = leftRate
                                            this.leftPressure = leftPressure
                                            this.leftRateInterval = leftRateInterval

                                            this.rightState = rightState
                                            this.rightRate = rightRate
                                            this.rightPressure = rightPressure
                                            this.rightRateInterval = rightRateInterval
                                            this.timestamp = System.currentTimeMillis()
                                            this.recordToken = this@HeartRateHelper.recordToken
                                        }
                                    } else {
                                        null
                                    }
                                }
                                heartRateQueryLive.postValue(currentBroadcastRate to heartRateData)

                                // A missing State field compares unequal to 1, so the run ends
                                // locally even though this sample was already posted.
                                val state =
                                    heartRateSetting.getSettingByte(HRSettingByteType.State)?.getByteValue(promptData.payload) == 1
                                if (state != true) {
                                    updateHeartRateState(false)
                                }
                            }
                        }
                        0xF5->{
                            // A first payload byte of 1 marks the broadcast as running. Any other
                            // value stops it and clears the token and the rate.
                            updateHeartRateState(
                                EDUtils.getInstance().getByteValue(
                                    promptData.payload,
                                    0
                                ) == 1
                            )
                        }
                    }
                }

            // Tied to the owner, so this observer is removed when destroy sends ON_DESTROY.
            CommonDeliver.gReceiveCommandBeanLD.observe(
                owner,
                heartRateDataObserve!!
            )
        }
    }

    /**
     * Each start makes a new token from the MD5 of the current milliseconds, so records from
     * separate runs can be told apart.
     */
    private fun updateHeartRateState(isRunning: Boolean) {
        heartRateRunning = isRunning
        if (heartRateRunning == true) {
            //开启了心率广播
            //重新生成一个校验唯一值
            recordToken = MD5(System.currentTimeMillis().toString())
        } else {
            recordToken = null
            currentBroadcastRate = 0
        }
        heartRateSetLive.postValue(heartRateRunning)
    }

    private fun initConnectStateReceive() {
        if (connectObserve == null) {
            connectObserve =
                Observer {
                    // Stops unless the status is ConnectSuccess and a product is connected. For
                    // example, ConnectSuccess with no connected product still stops the run and
                    // posts false.
                    if (!(it == ConnectionStatusCode.ConnectSuccess && ConnectManager.getInstance().isConnectedProduct)) {
                        //未连接成功或未连接产品时，停止心率
                        updateHeartRateState(false)
                        connectStateLive.postValue(false)
                    }
                }
        }
        CommonDeliver.gConnectStatusLD.observe(owner, connectObserve!!)
    }

    fun destroy() {
        // Moving the owner to DESTROYED detaches both LiveData observers. The instance is cleared
        // only if it is this helper.
        owner.onDestroy()
        broadcastDisposable?.dispose()
        if (instance === this) instance = null
    }

    /**
     * A side counts only when its state is 1 and its value is above 0. For example, left 70 and
     * right 75 with both states 1 gives 0.5 × 145 = 72.5, truncated to 72. With the right state 0
     * and a left value of 68, the result is 68. With neither side valid, the result is 0.
     */
    fun getLeftAndRightAvg(
        leftState: Int,
        leftValue: Int,
        rightState: Int,
        rightValue: Int
    ): Int {
        return if (rightState == 1 && rightValue > 0 && leftState == 1 && leftValue > 0) {
            //左右两侧都有效，取平均值
            (0.5f * (rightValue + leftValue)).toInt()
        } else if (rightState == 1 && rightValue > 0) {
            rightValue
        } else if (leftState == 1 && leftValue > 0) {
            leftValue
        } else {
            0
        }
    }

    /**
     * Standalone lifecycle that starts in CREATED. The helper moves it to STARTED at construction
     * and to DESTROYED in destroy, and LiveData delivers to its observers only while it is at
     * least STARTED.
     */
    class HeartRateOwner : LifecycleOwner {

        private val registry = LifecycleRegistry(this).also {
            it.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }

        override val lifecycle: Lifecycle
            get() = registry

        fun onStart() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        fun onStop() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        fun onDestroy() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }



    }
}
