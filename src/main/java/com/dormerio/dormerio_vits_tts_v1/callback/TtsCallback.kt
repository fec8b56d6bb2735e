/*
 * Reports a speech generation outcome: the generated audio on success, or an error code and
 * message.
 */
package com.dormerio.dormerio_vits_tts_v1.callback

import com.dormerio.dormerio_vits_tts_v1.GeneratedAudio
import java.io.IOException

interface TtsCallback {
    @Throws(IOException::class)
    fun onSuccess(audio: GeneratedAudio)
    fun onError(errorCode: Int, errorMessage: String)
}
