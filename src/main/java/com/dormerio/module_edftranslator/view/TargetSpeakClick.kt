/*
 * Toggles target-side listening when its speak control is tapped. It takes audio focus, pauses
 * music and runs the gate checks, then stops TTS playback before reading the recording state. A
 * tap made while the source side is recording only stops that recording. Otherwise the tap starts
 * or stops target recording and data sending as a pair, and updates the target speaker views.
 */
package com.dormerio.module_edftranslator.view

import com.bumptech.glide.Glide
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.utils.AudioFocusManager
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.TranslationState

class TargetSpeakClick(private val activity: TransFaceToFaceActivity) : Function0<Unit> {
    override fun invoke() {
        AudioFocusManager.requestAudioFocusGain()
        activity.viewModel.pauseMusic(false)

        // When isNeedInitTTS returns false for the target language, the choose dialog opens with
        // code 1 and the tag.
        if (!TTSHelper.isNeedInitTTS(activity.audioWebSocketHelper.targetBean.languageId)) {
            activity.showTransliterateChooseDialog(
                1,
                activity.audioWebSocketHelper.targetBean.tag
            )
            return
        }
        // The translating toast appears only when btnEnable, isBleMic and isPhoneMic are all
        // false.
        if (!activity.audioWebSocketHelper.btnEnable && !activity.audioWebSocketHelper.isBleMic() && !activity.audioWebSocketHelper.isPhoneMic()) {
            activity.getString(R.string.translateing).showToast()
            return
        }
        // The connection check comes before stopPlayback here, so a tap with no connection leaves
        // any playback running.
        if (!activity.audioWebSocketHelper.isConnected()) return
        TTSHelper.stopPlayback()
        if (!activity.audioWebSocketHelper.targetSpeakState) {
            // Stopping the source side does not start the target side; another tap is needed for
            // that.
            if (activity.audioWebSocketHelper.sourceSpeakState) {
                activity.setSourceNoRecord()
                activity.audioWebSocketHelper.stopRecording()
                activity.audioWebSocketHelper.stopSendingData()
                return
            }
            activity.viewModel.setTranMode(activity.isActive, TranslationState.START_CONVERSATION)

            Glide.with(activity).asGif().load(R.mipmap.icon_small_listen)
                .into(activity.mDb.ivSpeakerTarget)
            activity.mDb.tvSpeakerTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            activity.mDb.tvSpeakerTarget.text = activity.getString(R.string.listening)
            // Sending starts before recording; the else branch stops recording and then sending.
            activity.audioWebSocketHelper.startSendingData(LanguageType.TARGET_LANGUAGE)
            activity.audioWebSocketHelper.startRecording(LanguageType.TARGET_LANGUAGE)
        }else {
            activity.setTargetNoRecord()
            activity.audioWebSocketHelper.stopRecording()
            activity.audioWebSocketHelper.stopSendingData()
        }
    }
}
