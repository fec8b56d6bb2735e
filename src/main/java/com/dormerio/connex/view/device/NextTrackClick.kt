/*
 * Click handler that sends an AVRCP command with code 5 through the command manager, ignoring the
 * clicked view.
 */
package com.dormerio.connex.view.device

import android.widget.ImageView
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager

object NextTrackClick : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        CommandManager.getInstance().setAVRCP(5).sendCmd()
    }
}
