// Stand-in for Silero VAD (not served): the sample rate of the audio checked.
package com.konovalov.vad.silero.config

enum class SampleRate(val value: Int) {
    SAMPLE_RATE_16K(16000)
}
