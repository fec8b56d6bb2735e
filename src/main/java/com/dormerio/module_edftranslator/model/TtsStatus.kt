/*
 * Groups six integer text-to-speech state codes, 0 through 5, under an annotation that marks Int
 * values meant to hold one of them, and adds a lookup from code to name.
 */
package com.dormerio.module_edftranslator.model

@Retention(AnnotationRetention.SOURCE) // 注解仅存活于编译期，编译后就会被丢弃
annotation class TtsStatus {

    companion object {
        const val INIT = 0
        const val GENERATING = 1
        const val GENERATED = 2
        const val PLAYING = 3
        const val PLAYEND = 4
        const val WILL_GENERATE = 5

        /**
         * Returns the constant's name for a known code; any other value, such as 6 or -1, gives
         * "UNKNOWN".
         */
        fun toString(@TtsStatus status: Int): String {
            val str = when (status) {
                INIT -> {
                    "INIT"
                }
                GENERATING -> {
                    "GENERATING"
                }
                GENERATED -> {
                    "GENERATED"
                }
                PLAYING -> {
                    "PLAYING"
                }
                PLAYEND -> {
                    "PLAYEND"
                }
                WILL_GENERATE -> {
                    "WILL_GENERATE"
                }
                else -> {
                    "UNKNOWN"
                }
            }
            return str
        }
    }
}
