/*
 * Receives playback state changes, each given as a bare integer code.
 */
package com.dormerio.dormerio_vits_tts_v1.callback

interface TtsPlayCallback {
    fun onState(ttsState: Int)
}
