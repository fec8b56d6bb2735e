package com.dormerio.lib_common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.dormerio.lib_base.ext.appContext

/**
 * The app's one audio focus request: other apps duck or pause while the app speaks.
 */
object AudioFocusManager {
    private val audioManager by lazy { appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var request: AudioFocusRequest? = null

    /** Other audio plays on, lowered (spoken prompts). */
    fun requestAudioFocusDuck(): Boolean = request(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)

    /** Other audio pauses (the translator listening). */
    fun requestAudioFocusGain(): Boolean = request(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

    fun unregisterAudioFocus() {
        request?.let { audioManager.abandonAudioFocusRequest(it) }
        request = null
    }

    private fun request(gain: Int): Boolean {
        unregisterAudioFocus()
        val focusRequest = AudioFocusRequest.Builder(gain)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            ).build()
        request = focusRequest
        return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
