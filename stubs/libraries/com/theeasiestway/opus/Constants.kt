// Stand-in for the Opus JNI wrapper (not served): the codec settings the app passes, as values.
package com.theeasiestway.opus

class Constants {
    class SampleRate private constructor(val v: Int) {
        companion object {
            fun _16000() = SampleRate(16000)
        }
    }

    class Channels private constructor(val v: Int) {
        companion object {
            fun mono() = Channels(1)
        }
    }

    class Application private constructor(internal val kind: io.github.jaredmdobson.concentus.OpusApplication) {
        companion object {
            fun audio() = Application(io.github.jaredmdobson.concentus.OpusApplication.OPUS_APPLICATION_AUDIO)
        }
    }

    /** Samples per channel in one frame. */
    class FrameSize private constructor(val v: Int) {
        companion object {
            fun _320() = FrameSize(320)
        }
    }
}
