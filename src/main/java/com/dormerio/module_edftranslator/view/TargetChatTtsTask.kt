/*
 * Speaks a chat entry's translated text and mirrors playback status on the adapter's last item.
 */
package com.dormerio.module_edftranslator.view

import androidx.lifecycle.Lifecycle

import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

class TargetChatTtsTask(
    private val activity: TransChatMainActivity,
    private val chatBean: ChatDetailBean
) {

    suspend operator fun invoke() {
        // recordSenceType 0 selects the default player; any other value passes false.
        val defaultPlayer = activity.audioWebSocketHelper.recordSenceType == 0
        // Below RESUMED nothing happens, so no status change or audio starts.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.setItemStatus(1, activity.adapter.itemCount - 1, 2)
            TTSHelper.generateSourceAudio(
                chatBean.longTime, chatBean.translatedText, 1.0f,
                defaultPlayer, true
            ) {
                // Statuses other than 1 go to itemCount - 1 as computed when the callback runs; 1
                // was already set.
                if (it != 1) {
                    activity.setItemStatus(it, activity.adapter.itemCount - 1, 2)
                }
            }
        }
    }

}
