/*
 * Handles a press on the first speaker's button. It requests audio focus and pauses music. When
 * TTSHelper.isNeedInitTTS returns false for the source language id, it opens the transliteration
 * chooser instead of recording. Otherwise it stops any TTS playback and starts, switches or stops
 * source-language recording. The source and target speak-state flags on
 * activity.audioWebSocketHelper decide which branch runs.
 */
package com.dormerio.module_edftranslator.view

import com.bumptech.glide.Glide
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.utils.MyAudioFocusManager
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.TranslationState

/**
 * Implements a no-argument function type, so an instance can be passed wherever a plain click
 * callback is expected.
 */
internal class SourceSpeakToggle(
    private val activity: TransChatMainActivity
) : () -> Unit {
    override fun invoke() {
        MyAudioFocusManager.requestAudioFocus()
        activity.viewModel.pauseMusic(false)
        if (!TTSHelper.isNeedInitTTS(activity.audioWebSocketHelper.sourceBean.languageId)) {
            activity.showTransliterateChooseDialog(
                2,
                activity.audioWebSocketHelper.sourceBean.tag
            )
        } else {
            // The press is blocked only when all three flags are false. Any one of btnEnable,
            // isBleMic or isPhoneMic being true lets it continue.
            if (!activity.audioWebSocketHelper.btnEnable
                && !activity.audioWebSocketHelper.isBleMic
                && !activity.audioWebSocketHelper.isPhoneMic
            ) {
                activity.getString(R.string.translateing).showToast()
                return
            }
            TTSHelper.stopPlayback()
            if (!activity.audioWebSocketHelper.sourceSpeakState) {
                // When the target speaker is recording, this press only ends that recording.
                // Source recording is not started in the same call, so a second press is needed.
                if (activity.audioWebSocketHelper.targetSpeakState) {//已经在录第二个说话人音，先停止再录第一个说话人音
                    activity.setTargetNoRecord()
                    activity.audioWebSocketHelper.stopRecording()
                    activity.audioWebSocketHelper.stopSendingData()
                } else {
                    // The connection is checked only before starting. Stopping a source recording
                    // works even while disconnected.
                    if (activity.audioWebSocketHelper.isConnected()) {
                        activity.viewModel.setTranMode(
                            bActive = activity.isActive,
                            mode = TranslationState.START_CONVERSATION
                        )
                        Glide.with(activity).asGif().load(R.mipmap.icon_small_listen)
                            .into(activity.mDb.ivSpeakerSource)
                        // Passing 0 for all four positions removes every compound drawable from
                        // the label while the listening GIF is shown.
                        activity.mDb.tvSpeakerSource.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        activity.mDb.tvSpeakerSource.text =
                            activity.getString(R.string.listening)
                        // Sending is started before recording, so captured audio already has an
                        // open stream to go to.
                        activity.audioWebSocketHelper.startSendingData(LanguageType.SOURCE_LANGUAGE)
                        activity.audioWebSocketHelper.startRecording(LanguageType.SOURCE_LANGUAGE)
                    } else {
                        activity.getString(R.string.network_poor).showToast()
                        // This only starts a reconnect. The user has to press again once the
                        // socket is connected.
                        activity.audioWebSocketHelper.connectWebSocket()
                    }
                }
            } else {
                activity.setSourceNoRecord()
                activity.audioWebSocketHelper.stopRecording()
                activity.audioWebSocketHelper.stopSendingData()
            }
        }
    }
}
