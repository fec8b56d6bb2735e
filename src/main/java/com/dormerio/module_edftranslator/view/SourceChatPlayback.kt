/*
 * Marks the newest source-list item as loading, then has TTSHelper synthesize the chat's
 * translated text with the source generator. SourceChatLoadingCallback ends that loading view when
 * a status comes back.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

class SourceChatPlayback(
    private val activity: TransFaceToFaceActivity,
    private val chatBean: ChatDetailBean
) {
    suspend fun play() {
        var selectedLanguageKey = SpManager.getInt("record_type", 0)
        // Bluetooth playback is used only when the stored "record_type" is 0, which is also the
        // default when it is unset.
        val isBluetoothPlay = selectedLanguageKey == 0
        activity.setSourceLoadingView(
            activity.adapterSource.datas.size - 1, true,
            LanguageType.TARGET_LANGUAGE.value, false, LanguageType.SOURCE_LANGUAGE.value
        )

        TTSHelper.generateSourceAudio(
            chatBean.longTime, chatBean.translatedText
            , 1f, isBluetoothPlay, callback = SourceChatLoadingCallback(activity)
        )
    }
}
