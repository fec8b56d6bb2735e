// Stand-in for Silero VAD (not served): the samples in one frame checked.
package com.konovalov.vad.silero.config

enum class FrameSize(val value: Int) {
    FRAME_SIZE_1024(1024)
}
