package com.dormerio.lib_common.auc.listener

/**
 * @file : OnResetPwdListener
 * @description : 重置密码回调
 */

interface OnResetPwdListener {
    /**
     * @param isSuccess 是否重置成功
     * @param code 业务code
     * @param msg 业务消息，如果失败则会有失败原因
     */
    fun onReset(isSuccess: Boolean, code: Int, msg: String?)
}
