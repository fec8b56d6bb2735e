/*
 * Speaks a final source-side result's translation in the target voice, as saveSourceChat runs it,
 * but only while the chat screen is resumed; otherwise nothing happens. The newest row is marked
 * status 1 before TTSHelper starts, with auto TTS on.
 */
package com.dormerio.module_edftranslator.view

import androidx.lifecycle.Lifecycle
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

internal class SourceChatTtsTask(
    private val activity: TransChatMainActivity,
    private val chatBean: ChatDetailBean
) {
    suspend operator fun invoke() {
        val recordSenceType = activity.audioWebSocketHelper.recordSenceType
        // recordSenceType 0 gives false and 1 gives true; any other value also gives false.
        val isBluetoothPlay = when {
            recordSenceType == 0 -> false
            else -> recordSenceType == 1
        }
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.setItemStatus(1, activity.adapter.itemCount - 1, 2)
            TTSHelper.generateTargetAudio(
                uuid = chatBean.longTime,
                text = chatBean.translatedText,
                speed = 1.0f,
                isFromBle = isBluetoothPlay,
                isAutoTTS = true
            ) { status ->
                if (status != 1) {
                    // The last position is read when each status arrives, not when playback began.
                    activity.setItemStatus(
                        status,
                        activity.adapter.itemCount - 1,
                        2
                    )
                }
            }
        }
    }
}
