/*
 * Mutable row for one translated chat entry: source and translated text, audio samples with their
 * rates, and flags for which side is playing. The explicit accessors carry @JvmName so they don't
 * clash with the getters Kotlin generates for the properties.
 */
package com.dormerio.lib_room.table

class ChatDetailBean {

    var id: Int = 0
    var longTime: Long = 0
    var chatType: Int = 1
    var originalText: String = ""
    var translatedText: String = ""
    var headerText: String = ""
    var languagePair: String = ""
    var isNew = false
    var audioId = ""

    var originalSamples = ""
    var originalSampleRate: Int? = null // 原语音采样率

    var translateSamples = ""
    var translateSampleRate: Int? = null // 译语音采样率
    var isOriginalPlaying = false
    var isTranslatePlaying = false

    // the forms the translator's lists call
    val translateText: String @JvmName("translateTextProperty") get() = translatedText
    @JvmName("longTimeOf") fun getLongTime() = longTime
    @JvmName("chatTypeOf") fun getChatType() = chatType
    @JvmName("originalTextOf") fun getOriginalText() = originalText
    @JvmName("translatedTextOf") fun getTranslatedText() = translatedText
    @JvmName("isNewOf") fun isNew() = isNew
    /**
     * These setters write the same backing fields the properties use, so both access paths stay in
     * sync.
     */
    @JvmName("newOf") fun setNew(value: Boolean) { isNew = value }
    @JvmName("isOriginalPlayingOf") fun isOriginalPlaying() = isOriginalPlaying
    @JvmName("originalPlayingOf") fun setOriginalPlaying(value: Boolean) { isOriginalPlaying = value }
    @JvmName("isTranslatePlayingOf") fun isTranslatePlaying() = isTranslatePlaying
    @JvmName("translatePlayingOf") fun setTranslatePlaying(value: Boolean) { isTranslatePlaying = value }
}
