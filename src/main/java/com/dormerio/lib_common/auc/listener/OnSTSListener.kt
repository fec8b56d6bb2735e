package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.STSBean

/**
 * @desc : sts 回调
 */
interface OnSTSListener {
    /**
     * stsBean is non-nullable, so a value is passed even on failure.
     */
    fun onSts(
        success: Boolean,
        resultCode: Int,
        stsBean: STSBean,
        message: String
    )
}
