/*
 * Synthesizes the given text for one chat item with TTSHelper's source generator, passing 1f. It
 * binds the item's position and chat type into the callback that later ends its loading view.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

class SourceTtsPlayback(
    private val data: ChatDetailBean,
    private val text: String,
    private val isBluetoothPlay: Boolean,
    private val activity: TransFaceToFaceActivity,
    private val position: Int,
    private val chatType: Int
) {
    suspend fun play() {
        TTSHelper.generateSourceAudio(
            data.longTime, text, 1f,
            isBluetoothPlay, callback = SourceTtsLoadingCallback(activity, position, chatType)
        )
    }
}
