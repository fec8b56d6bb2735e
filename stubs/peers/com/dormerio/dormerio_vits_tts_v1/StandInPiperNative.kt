/*
 * Stands in for the offline TTS's native libraries (onnxruntime and dormerio_vits_tts_v1, with their voice models),
 * which can't run here: a Robolectric shadow of PiperNativeFun's native calls, named in
 * src/test/resources/robolectric.properties, so every run (the tests, the app's launcher) has it. Robolectric then
 * instruments PiperNativeFun: its System.loadLibrary calls do nothing, its external funs land here.
 */
package com.dormerio.dormerio_vits_tts_v1

import com.dormerio.dormerio_vits_tts_v1.callback.TtsCallback
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A voice for each init: the handle of a model folder that exists (-2, a native error code, for one that doesn't).
 * Generating speaks a text as a plain tone, 16 kHz, with a syllable-like swell for each letter or digit, so that the
 * speech lasts as long as the text takes to say: [MS_PER_CHARACTER] for each one (spaces and signs a pause of half
 * that), over the speed; its pitch is the voice's language and speaker.
 */
@Implements(className = "com.dormerio.dormerio_vits_tts_v1.PiperNativeFun")
class StandInPiperNative {
    private class Voice(val language: Int)

    @Implementation
    protected fun sherpaOnnxTTSInit(model_path: String, langId: Int): Long {
        if (!File(model_path).isDirectory) return -2
        val handle = next.incrementAndGet()
        voices[handle] = Voice(langId)
        return handle
    }

    @Implementation
    protected fun sherpaOnnxTTSGenerate(handle: Long, text: String, speed: Float, spkId: Int, callback: TtsCallback) {
        val voice = voices[handle] ?: return callback.onError(-1, "no voice for handle $handle")
        if (speed <= 0f) return callback.onError(-3, "speed $speed")
        callback.onSuccess(GeneratedAudio(speak(text, speed, 180.0 + 10 * (voice.language % 12) + 5 * spkId), RATE))
    }

    @Implementation
    protected fun sherpaOnnxTTSDestory(handle: Long) {
        voices.remove(handle)
    }

    companion object {
        const val RATE = 16000
        const val MS_PER_CHARACTER = 80

        private val next = AtomicLong(0)
        private val voices = ConcurrentHashMap<Long, Voice>()

        /** The samples a text is spoken as (its length is what [MS_PER_CHARACTER] gives). */
        fun speak(text: String, speed: Float, pitch: Double): FloatArray {
            val out = ArrayList<Float>()
            for (c in text) {
                val voiced = c.isLetterOrDigit()
                val n = (RATE * MS_PER_CHARACTER / 1000 / speed / (if (voiced) 1 else 2)).toInt()
                for (i in 0 until n) {
                    out += if (voiced) (0.3 * sin(PI * i / n) * sin(2 * PI * pitch * i / RATE)).toFloat() else 0f
                }
            }
            return out.toFloatArray()
        }
    }
}
