/*
 * Resends unacknowledged commands. Senders register a command with putNotDeliveredMsg and queue it
 * with sendData. One loopSend coroutine takes each command in turn and resends it through sendCall
 * until an acknowledgement removes its entry via handleDeliverChat or the retry limit is hit.
 * clearChannel resets all of this state.
 */
package com.dormerio.lib_connect.looper

import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_connect.constant.BTConnectConfig
import com.dormerio.lib_connect.model.CommandBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel

internal object ResendLooperImpl : IResendLooper {

    /**
     * Holds up to 50 commands, and sendData suspends when it is full. It is a var because
     * clearChannel replaces it.
     */
    private var mResendCommandChannel = Channel<CommandBean>(50)
    /**
     * Keyed by commandIndex. An entry means the command is not yet delivered.
     */
    private val mMsgNotDeliverMap =
        ConcurrentHashMap<Int, CommandBean>()
    /**
     * Index of the command currently being resent, or 0 when idle.
     */
    private var mResendCmdIndex = AtomicInteger(0)

    /**
     * 将数据添加到待重发队列中
     * @param data CommandBean
     */
    override suspend fun sendData(data: CommandBean) {
        mResendCommandChannel.send(data)
    }

    /**
     * 重发
     * @param sendCall 重发回调（数据、总次数、当前重发次数）
     * @param resendTimeOutCall 重发结束回调
     */
    override suspend fun loopSend(
        sendCall: suspend (sendData: CommandBean, total: Int, resendIndex: Int) -> Unit,
        resendTimeOutCall: suspend (sendData: CommandBean) -> Unit
    ) {
        while (true) {
            // If clearChannel cancels the channel while this receive is suspended, the receive
            // throws, which ends loopSend.
            val sendData = mResendCommandChannel.receive()
            val cmdIndex = sendData.commandIndex
            //允许重发3次
            val total = BTConnectConfig.EC_RESEND_COUNT
            var index = 0
            // The wait comes before each resend. With a total of 3 and no acknowledgement, the
            // command is resent with index 1, 2 and 3, one interval apart, and then falls through
            // to the timeout callback.
            while (index < total && !isDelivered(cmdIndex)) {
                mResendCmdIndex.set(cmdIndex)
                delay(BTConnectConfig.EC_RESEND_INTERVAL_TIME)
                if (isDelivered(cmdIndex)) {
                    logBtD(
                        "loopSend(重发消息已到达) cmdIndex=${
                            Integer.toHexString(cmdIndex)
                        } 重发了${index}次"
                    )
                    break
                }
                logBtD(
                    "loopSend(重发消息) cmdIndex=${
                        Integer.toHexString(
                            cmdIndex
                        )
                    } 重发次数${index}次"
                )
                index++
                sendCall.invoke(sendData, total, index)
            }
            //重发结束，回调并清理
            resendTimeOutCall(sendData)
            mResendCmdIndex.set(0)
            removeNotDeliveredMsg(cmdIndex)
        }
    }

    override fun getResendCmdIndex(): Int {
        return mResendCmdIndex.get()
    }

    override fun clearChannel() {
        try {
            mResendCmdIndex.set(0)
            clearNotDeliverMsg()
            mResendCommandChannel.cancel(ClearChannelException())
        } catch (e: Exception) {

        } finally {
            // Runs even if cancel throws, so later sendData and receive calls use a fresh, empty
            // channel. Commands still queued in the old channel are dropped.
            mResendCommandChannel = Channel(50)
        }
    }


    override fun clearNotDeliverMsg() {
        mMsgNotDeliverMap.clear()
    }

    override fun putNotDeliveredMsg(sendData: CommandBean) {
        mMsgNotDeliverMap[sendData.commandIndex] = sendData
    }

    override fun removeNotDeliveredMsg(cmdIndex: Int) {
        mMsgNotDeliverMap.remove(cmdIndex)
    }

    override fun isDelivered(cmdIndex: Int): Boolean {
        // A missing entry counts as delivered. So a command queued without putNotDeliveredMsg is
        // never resent and goes straight to resendTimeOutCall.
        val delivered = mMsgNotDeliverMap[cmdIndex] == null
        return delivered
    }

    override fun handleDeliverChat(cmdIndex: Int) {
        removeNotDeliveredMsg(cmdIndex)
    }
}
