package com.dormerio.connex.view.device

import androidx.appcompat.widget.AppCompatImageView
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager

/**
 * Sends AVRCP command 4; the clicked view is not read.
 */
object SendAvrcp4Lambda : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        CommandManager.getInstance().setAVRCP(4).sendCmd()
    }
}
