/*
 * Sets the confirm button of a message-confirm popup to the log-in text, the same label
 * HandlePosConfirmText uses.
 */
package com.dormerio.connex.view.device

import com.dormerio.lib_common.databinding.PpwMsgConfirmBinding

internal object InitDataConfirmText : (PpwMsgConfirmBinding) -> Unit {

    override fun invoke(msgConfirmBinding: PpwMsgConfirmBinding) {
        msgConfirmBinding.tvConfirm.setText(com.dormerio.lib_resources.R.string.log_in)
    }
}
