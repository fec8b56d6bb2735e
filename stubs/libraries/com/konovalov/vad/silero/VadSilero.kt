// Stand-in for Silero VAD (not served): energy-based speech detection with the model's speech and silence hold times.
package com.konovalov.vad.silero

import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlin.math.sqrt

/**
 * A frame is loud when the RMS of its samples reaches the mode's threshold. isSpeech turns true once loud frames
 * have lasted speechDurationMs, and false again once quiet frames have lasted silenceDurationMs.
 */
class VadSilero internal constructor(
    sampleRate: SampleRate,
    private val frameSize: FrameSize,
    private val mode: Mode,
    silenceDurationMs: Int,
    speechDurationMs: Int,
) {
    private val frameMs = frameSize.value * 1000.0 / sampleRate.value
    private val speechFrames = maxOf(1, Math.ceil(speechDurationMs / frameMs).toInt())
    private val silenceFrames = maxOf(1, Math.ceil(silenceDurationMs / frameMs).toInt())
    private var loudRun = 0
    private var quietRun = 0
    private var speaking = false

    fun isSpeech(audioData: ShortArray): Boolean {
        require(audioData.size == frameSize.value) { "frame of ${audioData.size} samples, expected ${frameSize.value}" }
        var sum = 0.0
        for (s in audioData) sum += s.toDouble() * s
        val loud = sqrt(sum / audioData.size) >= mode.threshold
        if (loud) {
            loudRun++
            quietRun = 0
            if (loudRun >= speechFrames) speaking = true
        } else {
            quietRun++
            loudRun = 0
            if (quietRun >= silenceFrames) speaking = false
        }
        return speaking
    }
}
