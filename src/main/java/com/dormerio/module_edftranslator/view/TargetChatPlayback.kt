/*
 * Marks the newest target-list item as loading, then has TTSHelper synthesize the chat's
 * translated text with the target generator. TargetChatLoadingCallback ends that loading view when
 * a status comes back.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

class TargetChatPlayback(
    private val activity: TransFaceToFaceActivity,
    private val chatBean: ChatDetailBean
) {
    suspend fun play() {
        var selectedLanguageKey = SpManager.getInt("record_type", 0)
        // This reduces to record_type == 1, the reverse of source playback: the default 0 gives
        // false, 1 gives true and 2 gives false.
        val isBluetoothPlay = selectedLanguageKey != 0 && selectedLanguageKey==1
        activity.setTargetLoadingView(
            activity.adapterTarget.datas.size - 1, true,
            LanguageType.TARGET_LANGUAGE.value, false, LanguageType.SOURCE_LANGUAGE.value
        )
        TTSHelper.generateTargetAudio(
            chatBean.longTime, chatBean.translatedText
            , 1f, isBluetoothPlay, callback = TargetChatLoadingCallback(activity)
        )
    }
}
