/*
 * Relabels the confirm button of a message-confirm popup binding with the shared log-in string.
 */
package com.dormerio.connex.view.device

import com.dormerio.lib_common.databinding.PpwMsgConfirmBinding

internal object HandlePosConfirmText : (PpwMsgConfirmBinding) -> Unit {

    override fun invoke(msgConfirmBinding: PpwMsgConfirmBinding) {
        msgConfirmBinding.tvConfirm.setText(com.dormerio.lib_resources.R.string.log_in)
    }
}
