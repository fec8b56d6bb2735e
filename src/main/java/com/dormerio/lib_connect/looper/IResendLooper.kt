/*
 * Contract for a resend queue. Commands are queued with sendData and consumed by a long-running
 * loopSend. A separate not-delivered set tracks pending commands, and removing an entry marks that
 * command as delivered, which stops its resends.
 */
package com.dormerio.lib_connect.looper

import com.dormerio.lib_connect.model.CommandBean

interface IResendLooper {

    /**
     * 将数据添加到待重发队列中
     * @param data CommandBean
     */
    suspend fun sendData(data: CommandBean)

    /**
     * 重发
     * @param sendCall 重发回调（数据、总次数、当前重发次数）
     * @param resendTimeOutCall 重发结束回调
     */
    suspend fun loopSend(
        sendCall: suspend (sendData: CommandBean, total: Int, resendIndex: Int) -> Unit,
        resendTimeOutCall: suspend (sendData: CommandBean) -> Unit
    )

    fun getResendCmdIndex(): Int

    fun clearChannel()

    fun clearNotDeliverMsg()

    fun putNotDeliveredMsg(sendData: CommandBean)

    fun removeNotDeliveredMsg(cmdIndex: Int)

    fun isDelivered(cmdIndex: Int): Boolean

    fun handleDeliverChat(cmdIndex: Int)

}
