/*
 * Click handler that toggles playback by sending an AVRCP command chosen from the fragment's
 * current play state.
 */
package com.dormerio.connex.view.device

import android.widget.ImageView
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager

class PlayPauseClick(private val fragment: DeviceFragment) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        // With no known state nothing is sent; a true first value sends 1, and anything else sends
        // 0.
        if (fragment.livePlayStateAndLRC.value == null) {
            return
        }
        logZD("点击音乐播放暂停")
        CommandManager.getInstance()
            .setAVRCP(if (fragment.livePlayStateAndLRC.value?.first == true) 1 else 0)
            .sendCmd()
    }
}
