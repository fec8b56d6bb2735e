/*
 * Plays a tapped text of a target-side row, as playTargetTts runs it, with the voices swapped
 * against the source side: source-language text goes to generateTargetAudio, any other type to
 * generateSourceAudio. Each status other than 1 is passed to setItemStatus for the tapped
 * position.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

internal class TargetTtsPlaybackTask(
    private val textType: Int,
    private val data: ChatDetailBean,
    private val text: String,
    private val isBluetoothPlay: Boolean,
    private val activity: TransChatMainActivity,
    private val position: Int
) {
    suspend operator fun invoke() {
        // A text of type SOURCE_LANGUAGE goes to the target voice here, the reverse of
        // SourceTtsPlaybackTask.
        if (textType == LanguageType.SOURCE_LANGUAGE.value) {
            TTSHelper.generateTargetAudio(
                uuid = data.longTime,
                text = text,
                speed = 1.0f,
                isFromBle = isBluetoothPlay
            ) { status ->
                if (status != 1) {
                    activity.setItemStatus(
                        status,
                        position,
                        if (textType == LanguageType.SOURCE_LANGUAGE.value) 1 else 2
                    )
                }
            }
        } else {
            TTSHelper.generateSourceAudio(
                uuid = data.longTime,
                text = text,
                speed = 1.0f,
                isFromBle = isBluetoothPlay
            ) { status ->
                if (status != 1) {
                    // In this branch textType is not the source value, so the last argument is 2;
                    // in the first branch it is 1.
                    activity.setItemStatus(
                        status,
                        position,
                        if (textType == LanguageType.SOURCE_LANGUAGE.value) 1 else 2
                    )
                }
            }
        }
    }
}
