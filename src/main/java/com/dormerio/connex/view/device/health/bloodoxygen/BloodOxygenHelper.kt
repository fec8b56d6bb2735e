/*
 * Runs a blood oxygen check on the connected device and publishes its progress. Start and stop
 * commands go out through CommandManager, and a private lifecycle owner observes incoming command
 * beans and connection status. Command 225 sets the running flag, 226 carries a reading and 216
 * reports a connection. updateBloodOxygenState is the one place that changes the running flag,
 * record token and current value, so readings are kept only between a running report and the next
 * stop. Results reach callers through three SingleLiveEvent fields on one shared instance.
 */
package com.dormerio.connex.view.device.health.bloodoxygen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

import com.dormerio.module_edftranslator.utils.SingleLiveEvent
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.ext.getBloodOxygenSetting
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BOSettingByteType
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.table.BloodOxygenTable

class BloodOxygenHelper {

    /**
     * It is moved to STARTED in init, so the LiveData observers registered on it receive values.
     */
    private val owner by lazy {
        BloodOxygenOwner()
    }

    // 血氧检测状态
    var bloodOxygenSetLive = SingleLiveEvent<Boolean>()

    // 查询到的结果，血氧
    var bloodOxygenQueryLive = SingleLiveEvent<Pair<Int, BloodOxygenTable?>>()

    // 连接状态发生变化
    var connectStateLive = SingleLiveEvent<Boolean>()

    /**
     * Kept so that the observer is only built once.
     */
    private var connectObserve: Observer<ConnectionStatusCode>? = null

    /**
     * Non-null once registered, which makes later calls to initBloodOxygenReceive do nothing.
     */
    private var bloodOxygenDataObserve: Observer<CommandBean>? = null

    // 检测状态：true - 正在检测 ； false - 结束检测
    private var bloodOxygenRunning: Boolean? = false

    // 当前广播的血氧
    private var currentBroadcastBloodOxygen: Int = 0

    // 这次检测的唯一id
    private var recordToken: String? = null

    /**
     * Read on each access, so a login change is picked up; with no stored user it falls back to
     * 10086, which passes the userId >= 0 check below.
     */
    private val userId: Int
        get() {
            val user = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
            return user?.id ?: 10086
        }

    /**
     * The owner is started before the observers are registered so that they are active from the
     * first value.
     */
    init {
        owner.onStart()
        initBloodOxygenReceive()
        initConnectStateReceive()
    }

    /**
     * A null flag counts as not running.
     */
    private fun isBloodOxygenRunning(): Boolean {
        return bloodOxygenRunning ?: false
    }

    private fun initConnectStateReceive() {
        if (connectObserve == null) {
            connectObserve = Observer {
                // Any status but ConnectSuccess, or a success with no connected product, ends the
                // check and posts false.
                if (it != ConnectionStatusCode.ConnectSuccess || !ConnectManager.instance.isConnectedProduct) {
                    updateBloodOxygenState(false)
                    connectStateLive.postValue(false)
                }
            }
        }
        CommonDeliver.gConnectStatusLD.observe(owner, connectObserve!!)
    }

    /**
     * Does nothing when there is no device or it lacks blood oxygen support. The running flag is
     * not set here; it changes only when the device answers with command 225.
     */
    fun startBloodOxygenCheck() {
        val device = GlobalDataManager.d8Bean ?: return
        if (!device.isSupportBloodOxygen) {
            return
        }
        if (!isBloodOxygenRunning()) {
            initBloodOxygenReceive()
            CommandManager.instance
                .setBloodOxygenState(true)
                .sendCmd()
        }
    }

    /**
     * Unlike start, the stop command is sent even when no check is running.
     */
    fun stopBloodOxygenCheck() {
        val device = GlobalDataManager.d8Bean ?: return
        if (!device.isSupportBloodOxygen) {
            return
        }
        initBloodOxygenReceive()
        CommandManager.instance
            .setBloodOxygenState(false)
            .sendCmd()
    }

    private fun initBloodOxygenReceive() {
        if (bloodOxygenDataObserve == null) {
            bloodOxygenDataObserve = Observer {
                when (it.commandIndex) {
                    // Byte 0 of the payload equal to 1 means the device is checking; any other
                    // value ends the check.
                    225 -> {
                        updateBloodOxygenState(EDUtils.instance.getByteValue(it.payload, 0) == 1)
                    }
                    226 -> {
                        // Readings that arrive while not running, or before a token exists, are
                        // dropped.
                        if (isBloodOxygenRunning() && recordToken != null) {
                            // Byte 0 selects the setting layout that locates each field in the
                            // payload; a field the layout lacks reads as 0.
                            val settingId = EDUtils.instance.getByteValue(it.payload, 0)
                            val bloodOxygenSettingBean = CommandParser.instance.getBloodOxygenSetting(settingId)
                            val rightState = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.RightState)?.getByteValue(it.payload) ?: 0
                            val leftState = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.LeftState)?.getByteValue(it.payload) ?: 0
                            val rightBloodOxygen = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.RightBloodOxygen)?.getByteValue(it.payload) ?: 0
                            val leftBloodOxygen = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.LeftBloodOxygen)?.getByteValue(it.payload) ?: 0
                            // For example, left state 1 with 95 and right state 1 with 97 gives
                            // 97.
                            currentBroadcastBloodOxygen = getLeftAndRightAvg(leftState, leftBloodOxygen, rightState, rightBloodOxygen)

                            val rightHeartRate = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.RightHeartRate)?.getByteValue(it.payload) ?: 0
                            val leftHeartRate = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.LeftHeartRate)?.getByteValue(it.payload) ?: 0
                            val rightRespiratoryRate = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.RightRespiratoryRate)?.getByteValue(it.payload) ?: 0
                            val leftRespiratoryRate = bloodOxygenSettingBean.getSettingByte(BOSettingByteType.LeftRespiratoryRate)?.getByteValue(it.payload) ?: 0
                            // A negative user id gives no table, but the value is still posted.
                            val bloodOxygenTable: BloodOxygenTable? = if (userId >= 0) {
                                val temp = BloodOxygenTable()
                                temp.userId = userId
                                temp.oxygen = currentBroadcastBloodOxygen
                                temp.leftState = leftState
                                temp.leftBloodOxygen = leftBloodOxygen
                                temp.leftHeartRate = leftHeartRate
                                temp.leftRespiratoryRate = leftRespiratoryRate
                                temp.rightState = rightState
                                temp.rightBloodOxygen = rightBloodOxygen
                                temp.rightHeartRate = rightHeartRate
                                temp.rightRespiratoryRate = rightRespiratoryRate
                                // The timestamp is the time of receipt, not of measurement.
                                temp.timestamp = System.currentTimeMillis()
                                temp.recordToken = recordToken
                                temp
                            } else {
                                null
                            }
                            bloodOxygenQueryLive.postValue(Pair(currentBroadcastBloodOxygen, bloodOxygenTable))
                            // Status 1 keeps the check running; any other or missing status ends
                            // it after this reading has been posted.
                            when (bloodOxygenSettingBean.getSettingByte(BOSettingByteType.Status)?.getByteValue(it.payload)) {
                                1 -> {
                                }
                                else -> {
                                    updateBloodOxygenState(false)
                                }
                            }
                        }
                    }
                    // 216 only reports that the device is connected.
                    216 -> {
                        connectStateLive.postValue(true)
                    }
                }
            }
            // Registration sits inside the null check, so repeated calls never add a second
            // observer.
            CommonDeliver.gReceiveCommandBeanLD.observe(owner, bloodOxygenDataObserve!!)
        }
    }

    /**
     * 更新血氧检测是否进行中
     */
    private fun updateBloodOxygenState(isBloodOxygenRunning: Boolean) {
        // A true value makes a new token each time, even if a check is already running, so
        // readings after it belong to a new record.
        bloodOxygenRunning = isBloodOxygenRunning
        if (isBloodOxygenRunning) {
            // 开始检测, 重置唯一id
            recordToken = MD5("${System.currentTimeMillis()}")
        } else {
            // 结束检测，重置唯一id
            recordToken = null
            // Clearing the token makes the 226 handler ignore later readings until the next start.
            currentBroadcastBloodOxygen = 0
        }
        bloodOxygenSetLive.postValue(isBloodOxygenRunning)
    }

    // 取左右耳有效值中的较大者，均无效时为 0
    fun getLeftAndRightAvg(leftState: Int, leftValue: Int, rightState: Int, rightValue: Int): Int {
        return if (rightState != 1 || rightValue <= 0) {
            if (leftState == 1 && leftValue > 0) leftValue else 0
        } else {
            if (leftState == 1 && leftValue > 0 && leftValue > rightValue) leftValue else rightValue
        }
    }

    /**
     * Moves to CREATED at construction; onStart, onStop and onDestroy move it on to the later
     * states.
     */
    class BloodOxygenOwner : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        init {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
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

    companion object {
        /**
         * The getter builds the helper on first access, and getInstance reads through it, so the
         * !! there finds a value.
         */
        private var instance: BloodOxygenHelper? = null
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    field = BloodOxygenHelper()
                }
                return field
            }

        fun getInstance(): BloodOxygenHelper {
            return instance!!
        }
    }

}
