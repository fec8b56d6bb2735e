package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.STSBean

/**
 * @desc : sts 回调
 */
interface OnSTSListener {
    /**
     * stsBean is null when the request failed.
     */
    fun onSts(
        success: Boolean,
        resultCode: Int,
        stsBean: STSBean?,
        message: String?
    )
}
