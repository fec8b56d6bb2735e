/*
 * Queues outgoing device commands: each one is checked against phone-call state and a product
 * patch, saved to the command table for the current product, then either sent once or registered
 * with ResendLooperImpl for retries. One background job, started when the singleton is built, runs
 * the resend loop, which calls back into sendCommand for each retry. First sends and retries both
 * pass through one mutex, so calls to ConnectManager never overlap. Replies arrive through
 * removeCommandByCommandIndex, which drops the pending entry, while clearCommand cancels and
 * restarts the loop.
 */
package com.dormerio.lib_connect.manager

import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_base.utils.logBtE
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.handle.ReceiveHandler
import com.dormerio.lib_connect.looper.ResendLooperImpl
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.SystemUtil
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CommandTable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * @description  FIFO数据管理(first in first out)
 */
class CommandFIFOManager {

    /**
     * The holder object is only initialised on the first getInstance call, so the instance, and
     * with it the resend loop, is created lazily and only once.
     */
    companion object {
        private object SingletonHolder {
            val mInstance = CommandFIFOManager()
        }
        @JvmStatic
        fun getInstance() = SingletonHolder.mInstance

        /**
         * JvmName is needed because this property's default getter would also be named getInstance
         * on the JVM and clash with the function above.
         */
        val instance: CommandFIFOManager @JvmName("instanceProperty") get() = getInstance()
    }

    /**
     * Holds the job running loopSend; clearCommand cancels it and puts a fresh job here.
     */
    private var mResendCommandJob: Job? = null//重发指令轮循器
    /**
     * Shared by addCommand and the resend loop so each sendData2Device call finishes before the
     * next starts.
     */
    private val mMutex = Mutex()
    /**
     * When false, addCommand sends every command once without registering it, and
     * removeCommandByCommandIndex ignores replies.
     */
    var isEnable = AtomicBoolean(true)//是否启用FIFO功能

    init {
        // The loop is running before the first addCommand can be called, because it starts during
        // construction.
        startResendCommandChannel()
    }


    fun addCommand(commandBean: CommandBean) {
        // All work runs in a launched coroutine, so the caller returns before the command is
        // checked, saved or sent.
        globalLaunch {
            // During a telephony or audio call the command is neither saved nor sent, and CALLING
            // is reported to ReceiveHandler instead.
            if (SystemUtil.isTelephonyCalling(appContext)) {
                logBtE("------> addCommand 正在通话中，不支持发送")
                ReceiveHandler.handleData(ConnectionStatusCode.CALLING)
                return@globalLaunch
            } else if (SystemUtil.isAudioCallActive(appContext)) {
                logBtE("------> addCommand 正在通话中，不支持发送")
                ReceiveHandler.handleData(ConnectionStatusCode.CALLING)
                return@globalLaunch
            }

            // Under this patch, indices 0x43 to 0x47 are dropped silently, before they reach the
            // database.
            if (PatchManager.patchX2PlusHiddenCustom()) {   //X2_PLUS 定制功能不支持以下指令
                when (commandBean.commandIndex) {
                    0x43, 0x44, 0x45, 0x46, 0x47 -> return@globalLaunch
                }
            }

            //保存指令
            ProductManager.getProductTable()?.let { productTable ->
                AppDatabase.getInstance().commandDao().insertOrUpdate(
                    CommandTable(
                        productSearchUuid = productTable.productSearchUuid,
                        header = commandBean.header,
                        appCode = commandBean.appCode,
                        commandIndex = commandBean.commandIndex,
                        length = commandBean.length,
                        payload = commandBean.payload,
                        crc = commandBean.crc,
                        rawData = commandBean.rawData,
                        packageSize = commandBean.packageSize
                    )
                )
            }

            logBtD("addCommand isEnable=${isEnable} ${if (isEnable.get()) "启用FIFO" else "透传数据"},commandIndex:${Integer.toHexString(commandBean.commandIndex)}")

            // For example, with FIFO on, 0x16 is not in the no-response list, so it is marked not
            // delivered before its first send; 0x10 is in the list and goes straight to the single
            // send below.
            if (isEnable.get() && !isCmdNoResponse(commandBean.commandIndex)) {
                ResendLooperImpl.putNotDeliveredMsg(commandBean)
                // sendData on the looper runs before the actual send, inside the mutex-guarded
                // sendCommand.
                launch {
                    ResendLooperImpl.sendData(commandBean)
                    sendCommand(commandBean)
                }
                return@globalLaunch
            }
            sendCommand(commandBean)
        }
    }

    private fun startResendCommandChannel() {
        mResendCommandJob = globalLaunch {
            //支持重发机制的指令
            ResendLooperImpl.loopSend({ commandBean, maxTimes, currentTime ->
                sendCommand(commandBean)
                logBtD("重发数据：最多" +
                        "${maxTimes}次（当前第${currentTime}次）" +
                        "\n${Integer.toHexString(commandBean.commandIndex)}")
            }, { commandBean ->
                logBtD("重发数据已完成:commandIndex=${Integer.toHexString(commandBean.commandIndex)}")
            })
        }
    }

    /**
     * Depends only on the index list, so it can return true even while isEnable is false.
     */
    fun isCmdWillResend(commandIndex: Int): Boolean {
        return !isCmdNoResponse(commandIndex)
    }

    fun removeCommandByCommandIndex(commandIndex: Int) {
        // With FIFO off nothing was registered, so there is nothing to remove.
        if (!isEnable.get()) return
        logBtD("removeCommand-start:commandIndex=${Integer.toHexString(commandIndex)},isDelivered=${ResendLooperImpl.isDelivered(commandIndex)}")

        when (commandIndex) {
            // A 0x16 reply removes whichever index the looper is currently resending, not 0x16
            // itself.
            0x16 -> {//APP_CODE_RENAME
                ResendLooperImpl.removeNotDeliveredMsg(ResendLooperImpl.getResendCmdIndex())
                logBtD("removeCommand-ex-end:resendingCmdIndex=${ResendLooperImpl.getResendCmdIndex()},isDelivered=${ResendLooperImpl.isDelivered(
                    ResendLooperImpl.getResendCmdIndex()
                )}")
            }

            else -> {
                // Runs before the removal, so the delivery status it reads is the state before
                // this reply is applied.
                handleInputSourceEx(commandIndex)
                ResendLooperImpl.removeNotDeliveredMsg(commandIndex)
                logBtD("removeCommand-end:commandIndex=${Integer.toHexString(commandIndex)},isDelivered=${ResendLooperImpl.isDelivered(commandIndex)}")
            }
        }
    }

    private fun handleInputSourceEx(commandIndex: Int) {
        when (commandIndex) {
            // For 0x61, disconnecting is allowed only while the command is still undelivered; 0x62
            // below uses the opposite value.
            0x61 -> {//APP_CODE_POST_GET_INPUT_SOURCE_EX
                val isDelivered = ResendLooperImpl.isDelivered(commandIndex)
                ProductManager.setCanDisconnect(!isDelivered)
            }
            0x62 -> {//APP_CODE_POST_GET_INPUT_SOURCE
                ProductManager.setCanDisconnect(ResendLooperImpl.isDelivered(commandIndex))
            }
        }
    }

    /**
     * Exceptions are logged rather than thrown, so callers can't tell if the restart failed.
     */
    fun clearCommand() {
        try {
            logBtD("clearCommand")
            mResendCommandJob?.cancel()
            mResendCommandJob = null
            // The channel is cleared after the old job is cancelled and before the new loop
            // starts, so the new loop begins on an empty channel.
            ResendLooperImpl.clearChannel()
            startResendCommandChannel()
        } catch (e: Exception) {
            e.printStackTrace()
            logBtE("--CommandFIFOManager-clearCommand-:" + e.message)
        }
    }

    /**
     * Suspends until the mutex is free, so retries and new commands queue behind any send in
     * progress.
     */
    private suspend fun sendCommand(commandBean: CommandBean) {
        mMutex.withLock {
            ConnectManager.getInstance().sendData2Device(commandBean)
        }
    }

    /**
     * 判断指令是否没有回复 但是会根据对方状态超时自动重发持续发的 也认为是 不需要重发也不需要回复的指令
     */
    private fun isCmdNoResponse(commandIndex: Int): Boolean {
        // Indices listed here (26 of them) are never registered for resend. 0x45 and 0x47 are
        // absent, so outside the X2_PLUS patch they are retried.
        return commandIndex == 0x10 ||//APP_CODE_GET_PRODUCT_VERSION 持续查询版本号指令
                commandIndex == 0x11 || //APP_CODE_GET_PRODUCT_VERSION_REPLY 持续查询版本号指令回复
                commandIndex == 0xc2 || //APP_CODE_GET_GAME_MODE_COEFFICIENT 获取游戏模式补偿参数
                commandIndex == 0xcd || //APP_CODE_GET_EQ_PARAMS 获取eq接口
                commandIndex == 0xc7 || //APP_CODE_AUDIO_PERFORMANCE_MODE 音效调节接口
                commandIndex == 0xce || //APP_CODE_SET_EQ_PARAMS 设置eq接口
                commandIndex == 0xcf || //APP_CODE_DORMERIO_TOOL_SERVICE 带屏蓝牙耳机 连接service上报应用状态
                commandIndex == 0xda || //APP_CODE_GET_BATTERY_PERCENTAGE 耳机获取电量
                commandIndex == 0x8e || //APP_CODE_SET_LIGHT_STATUS 蓝牙耳机 设置灯效
                commandIndex == 0x8d || //APP_CODE_GET_LIGHT_STATUS 蓝牙耳机 获取灯效
                commandIndex == 0x7a || //APP_CODE_X2S_DEVICE_ID 蓝牙耳机 获取系统id
                commandIndex == 0x6b ||//APP_CODE_AUDIO_DELAY_CLEAR 游戏模式复位（后台用，APP不用处理）
                commandIndex == 0x49 ||//APP_CODE_X2S_LEFT_BATTERY_PERCENTAGE 获取左耳电量
                commandIndex == 0xc1 ||//APP_CODE_HEATER 温感开关
                commandIndex == 0x67 || //APP_CODE_USB_REQUEST_ROLE 询问连接角色
                commandIndex == 0x46 || //APP_CODE_X2_PLUS_GET_ANC_VOICE USB耳机 获取降噪/通透+人声开关
                commandIndex == 0x43 ||
                commandIndex == 0x44 || //APP_CODE_X2_PLUS_NOISE_CANCELING 降噪/通透开关
                commandIndex == 0x62 || //APP_CODE_POST_GET_INPUT_SOURCE 贴片耳机 获得音源
                commandIndex == 0xca || //APP_CODE_HP_GET_ANC_LEVEL 头戴式获取降噪等级
                commandIndex == 0xc4 || //APP_CODE_HP_GET_BASS_LEVEL 头戴式获取炮声调节等级
                commandIndex == 0x60 || //APP_CODE_GET_INPUT_SOURCE 获取音源
                commandIndex == 0x09 ||//APP_CODE_GET_DEVICE_VERSION_EX 获取版本信息
                commandIndex == 0xf5 ||//APP_CODE_GET_SOUND_SWITCH 获取音神开关
                commandIndex == 0xe1 ||//APP_CODE_GET_INPUT_SOURCE 获取音源 A50
                commandIndex == 0x18//APP_CODE_GET_EX_FEATURE_LIST 获取功能列表
    }
}
