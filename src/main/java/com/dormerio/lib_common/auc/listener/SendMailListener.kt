package com.dormerio.lib_common.auc.listener

/**
 * @file : SendMailListener
 * @description : 发送邮件回调
 */

interface SendMailListener {
    /**
     * @param isSuccess 是否发送成功
     * @param resultCode 业务code
     * @param msg 业务消息，如果失败则会有失败原因
     */
    fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?)
}
