// Stand-in for Silero VAD (not served): how loud a frame must be to count as speech (RMS of 16-bit samples).
package com.konovalov.vad.silero.config

enum class Mode(val threshold: Double) {
    NORMAL(500.0)
}
