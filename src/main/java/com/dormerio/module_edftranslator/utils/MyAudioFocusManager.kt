package com.dormerio.module_edftranslator.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.dormerio.lib_base.ext.appContext

/**
 * The translator's audio focus: held while it listens or speaks a translation, so that other audio
 * pauses meanwhile; abandoning it lets that audio go on.
 */
object MyAudioFocusManager {
    private val audioManager by lazy { appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var request: AudioFocusRequest? = null

    @Synchronized
    fun requestAudioFocus(): Boolean {
        val focusRequest = request ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            ).build()
        request = focusRequest
        return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Synchronized
    fun abandonAudioFocus() {
        request?.let { audioManager.abandonAudioFocusRequest(it) }
        request = null
    }
}
