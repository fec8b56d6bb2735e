package com.dormerio.lib_common.auc.listener

/**
 * @file : ValidSMSListener
 * @description : 短信验证码校验回调
 */

interface ValidSMSListener {
    /**
     * @param isSuccess 是否校验成功
     * @param resultCode 业务code
     * @param msg 业务消息，如果失败则会有失败原因
     */
    fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?)
}
