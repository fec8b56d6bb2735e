/*
 * Handles a press on the second speaker's button, mirroring the source toggle but for the target
 * language. It opens the chooser with argument 1 and the target tag. Unlike the source toggle, it
 * checks the connection before any recording change. While disconnected, it can only stop an
 * active target recording; otherwise it warns the user and reconnects. Music is paused before
 * audio focus is requested, the reverse of the source toggle.
 */
package com.dormerio.module_edftranslator.view

import com.bumptech.glide.Glide
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.utils.MyAudioFocusManager
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.TranslationState

internal class TargetSpeakToggle(
    private val activity: TransChatMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.pauseMusic(false)
        MyAudioFocusManager.requestAudioFocus()
        if (!TTSHelper.isNeedInitTTS(activity.audioWebSocketHelper.targetBean.languageId)) {
            activity.showTransliterateChooseDialog(
                1,
                activity.audioWebSocketHelper.targetBean.tag
            )
        } else {
            if (!activity.audioWebSocketHelper.btnEnable
                && !activity.audioWebSocketHelper.isBleMic
                && !activity.audioWebSocketHelper.isPhoneMic
            ) {
                activity.getString(R.string.translateing).showToast()
                return
            }
            // Switching away from the source speaker and starting target recording both require a
            // live connection here.
            if (activity.audioWebSocketHelper.isConnected()) {
                TTSHelper.stopPlayback()
                if (!activity.audioWebSocketHelper.targetSpeakState) {
                    // When the source speaker is recording, this press only ends that recording.
                    // Target recording is not started until the next press.
                    if (activity.audioWebSocketHelper.sourceSpeakState) {//已经在录第一个说话人音，先停止再录第二个说话人音
                        activity.setSourceNoRecord()
                        activity.audioWebSocketHelper.stopRecording()
                        activity.audioWebSocketHelper.stopSendingData()
                    } else {
                        activity.viewModel.setTranMode(
                            bActive = activity.isActive,
                            mode = TranslationState.START_CONVERSATION
                        )
                        Glide.with(activity).asGif().load(R.mipmap.icon_small_listen)
                            .into(activity.mDb.ivSpeakerTarget)
                        // Clears the label's drawables, as in the source toggle, while the GIF
                        // plays in ivSpeakerTarget.
                        activity.mDb.tvSpeakerTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        activity.mDb.tvSpeakerTarget.text =
                            activity.getString(R.string.listening)
                        // Sending is started before recording, the same order as in the source
                        // toggle.
                        activity.audioWebSocketHelper.startSendingData(LanguageType.TARGET_LANGUAGE)
                        activity.audioWebSocketHelper.startRecording(LanguageType.TARGET_LANGUAGE)
                    }
                } else {
                    activity.setTargetNoRecord()
                    activity.audioWebSocketHelper.stopRecording()
                    activity.audioWebSocketHelper.stopSendingData()
                }
            } else if (activity.audioWebSocketHelper.targetSpeakState) {
                activity.setTargetNoRecord()
                activity.audioWebSocketHelper.stopRecording()
                activity.audioWebSocketHelper.stopSendingData()
            } else {
                // When disconnected and nothing is recording, the user is warned and a reconnect
                // is attempted. Playback is not stopped on this path.
                activity.getString(R.string.network_poor).showToast()
                activity.audioWebSocketHelper.connectWebSocket()
            }
        }
    }
}
