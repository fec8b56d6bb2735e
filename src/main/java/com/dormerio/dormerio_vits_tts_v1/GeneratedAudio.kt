/*
 * Holds one block of synthesized audio as float samples with their rate.
 */
package com.dormerio.dormerio_vits_tts_v1

data class GeneratedAudio(
    val samples: FloatArray,
    val sampleRate: Int
)
