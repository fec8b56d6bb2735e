/*
 * Toggles source-side listening when its speak control is tapped. It first takes audio focus and
 * pauses music, then passes through the gate checks, stops TTS playback and only then reads the
 * recording state. A tap made while the target side is recording only stops that recording.
 * Otherwise the tap starts or stops source recording and data sending together, and updates the
 * speaker views.
 */
package com.dormerio.module_edftranslator.view

import com.bumptech.glide.Glide
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.utils.AudioFocusManager
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.TranslationState

class SourceSpeakClick(private val activity: TransFaceToFaceActivity) : Function0<Unit> {
    override fun invoke() {
        AudioFocusManager.requestAudioFocusGain()
        activity.viewModel.pauseMusic(false)
        // When isNeedInitTTS returns false for the source language, the choose dialog opens with
        // code 2 and the tag instead of recording.
        if (!TTSHelper.isNeedInitTTS(activity.audioWebSocketHelper.sourceBean.languageId)) {
            activity.showTransliterateChooseDialog(
                2,
                activity.audioWebSocketHelper.sourceBean.tag
            )
            return
        }
        // The translating toast blocks the tap only when btnEnable, isBleMic and isPhoneMic are
        // all false.
        if (!activity.audioWebSocketHelper.btnEnable && !activity.audioWebSocketHelper.isBleMic() && !activity.audioWebSocketHelper.isPhoneMic()) {
            activity.getString(R.string.translateing).showToast()
            return
        }

        TTSHelper.stopPlayback()
        if (!activity.audioWebSocketHelper.sourceSpeakState) {
            // Stopping the other side does not switch to this one, so a second tap is needed to
            // start source listening.
            if (activity.audioWebSocketHelper.targetSpeakState) {
                activity.setTargetNoRecord()
                activity.audioWebSocketHelper.stopRecording()
                activity.audioWebSocketHelper.stopSendingData()
                return
            }

            // Playback has already stopped at this point, so a tap with no connection just leaves
            // everything idle.
            if (!activity.audioWebSocketHelper.isConnected()) return
            activity.viewModel.setTranMode(activity.isActive, TranslationState.START_CONVERSATION)
            Glide.with(activity).asGif().load(R.mipmap.icon_small_listen)
                .into(activity.mDb.ivSpeakerSource)
            activity.mDb.tvSpeakerSource.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            activity.mDb.tvSpeakerSource.text = activity.getString(R.string.listening)
            (activity.audioWebSocketHelper.startSendingData(
                LanguageType.SOURCE_LANGUAGE
            ))
            activity.audioWebSocketHelper.startRecording(LanguageType.SOURCE_LANGUAGE)
        }else {
            activity.setSourceNoRecord()
            activity.audioWebSocketHelper.stopRecording()
            activity.audioWebSocketHelper.stopSendingData()
        }
    }
}
