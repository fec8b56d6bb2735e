/*
 * Asks TTSHelper to generate audio for the text, passing the bean's longTime, a fixed 1.0f and the
 * Bluetooth flag, then forwards each callback value to the handler onTtsAudioReady builds for this
 * activity, position and chat type.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.utils.TTSHelper

 suspend fun playTtsAudio(
    bean: ChatDetailBean,
    text:String,
    isBluetoothPlay:Boolean,
    activity: TransFaceToFaceActivity,
    position: Int,
    chatType: Int) {
    TTSHelper.generateTargetAudio(
        bean.longTime, text, 1.0f, isBluetoothPlay
    ) { onTtsAudioReady(activity, position, chatType)(it) }
}
