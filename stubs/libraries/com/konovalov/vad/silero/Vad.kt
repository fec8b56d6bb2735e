// Stand-in for Silero VAD (not served): builds the detector; the model is replaced by an energy measure.
package com.konovalov.vad.silero

import android.content.Context
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate

object Vad {
    fun builder() = Builder()

    class Builder {
        private var sampleRate = SampleRate.SAMPLE_RATE_16K
        private var frameSize = FrameSize.FRAME_SIZE_1024
        private var mode = Mode.NORMAL
        private var silenceDurationMs = 300
        private var speechDurationMs = 50

        // This stub ignores the context; the library needs it to load the Silero model from its
        // assets.
        fun setContext(context: Context) = this
        fun setSampleRate(sampleRate: SampleRate) = apply { this.sampleRate = sampleRate }
        fun setFrameSize(frameSize: FrameSize) = apply { this.frameSize = frameSize }
        fun setMode(mode: Mode) = apply { this.mode = mode }
        fun setSilenceDurationMs(ms: Int) = apply { silenceDurationMs = ms }
        fun setSpeechDurationMs(ms: Int) = apply { speechDurationMs = ms }
        fun build() = VadSilero(sampleRate, frameSize, mode, silenceDurationMs, speechDurationMs)
    }
}
