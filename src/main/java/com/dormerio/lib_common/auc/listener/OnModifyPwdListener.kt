package com.dormerio.lib_common.auc.listener

/**
 * @file : OnModifyPwdListener
 * @description : 修改密码回调
 */

interface OnModifyPwdListener {
    /**
     * @param isSuccess 是否修改成功
     * @param code 业务code
     * @param msg 业务消息，如果失败则会有失败原因
     */
    fun onModify(isSuccess: Boolean, code: Int, msg: String?)
}
