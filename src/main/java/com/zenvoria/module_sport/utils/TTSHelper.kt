/*
 * A singleton wraps the platform TextToSpeech engine and one MediaPlayer to speak strings aloud,
 * with an optional on-disk cache of synthesized audio. init builds the engine, and onInit applies
 * the default locale and voice, marks the helper ready, runs the caller's callback and installs a
 * progress listener that ducks other audio around live speech. preload writes a WAV file named by
 * an MD5 of the lowercased text; speakPreload plays that file when it exists and otherwise, or on
 * player error, falls back to live speech. Utterance ids held in preloadIds mark file-synthesis
 * jobs so the listener leaves audio focus alone for them. The state lives in shared fields, so
 * onInit must succeed before preload or speak do anything.
 */
package com.zenvoria.module_sport.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.text.TextUtils
import android.util.Log
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.utils.AudioFocusManager
import java.io.File
import java.util.Collections
import java.util.Locale

/**
 * Android 自带 TTS
 */
object TTSHelper : TextToSpeech.OnInitListener {

    // 禁用的模块
    private val STOP_TTS_MODULE = listOf(TTSEnum.HEALTH)

    /**
     * Set only in onInit after the language is accepted and cleared by release; preload and speak
     * return early while it is false.
     */
    private var isInitialized = false // 记录是否已经完成初始化
    /**
     * Path of the file the MediaPlayer last prepared; playAudio compares against it to restart
     * playback without preparing again. Cleared whenever the player is reset or the cached file is
     * deleted.
     */
    private var prepareFilePath: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var textToSpeech: TextToSpeech
    private var initCallback: (() -> Unit)? = null
    private var voice: Voice? = null
    /**
     * preload adds ids here and the progress listener callbacks read and remove them, so the set
     * is synchronized.
     */
    private val preloadIds: MutableSet<String?> = Collections.synchronizedSet(HashSet<String?>())

    enum class TTSEnum {
        SPORT, // 运动模块
        HEALTH, // 健康模块
    }

    /**
     * 根据模块来判断是否禁用TTS
     * @param type TTSType 类型
     */
    private fun isStopUseTTS(type: TTSEnum): Boolean {
        return STOP_TTS_MODULE.contains(type)
    }

    /**
     * For a disabled module (HEALTH), this returns before storing the callback, so the callback
     * never runs. If already initialized, the callback runs at once; otherwise any earlier engine
     * is shut down and replaced, and the callback waits for onInit. Two calls before onInit leave
     * only the second callback stored.
     */
    fun init(context: Context, ttsEnum: TTSEnum, initCallback: (() -> Unit)? = null) {
        if (isStopUseTTS(ttsEnum)) {
            return
        }
        this.initCallback = initCallback
        if (!isInitialized) {
            if (this::textToSpeech.isInitialized) {
                textToSpeech.shutdown()
            }
            textToSpeech = TextToSpeech(context, this)
        } else {
            this.initCallback?.invoke()
        }
    }


    // 实现 OnInitListener 接口的方法
    override fun onInit(status: Int) {
        EDLog.d("--TTSHelper-onInit-status:$status")
        // On failure or an unsupported language, isInitialized stays false and initCallback is
        // never invoked.
        if (status == TextToSpeech.SUCCESS) {
            // 设置 TTS 语言
            val result = textToSpeech.setLanguage(Locale.getDefault())
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTSHelper", "Language not supported:${Locale.getDefault()}, result:$result")
            } else {
                isInitialized = true // 标记初始化已完成
                textToSpeech.defaultVoice?.let {
                    // Copies the default voice's name and features onto the default locale with
                    // the fixed quality and latency values given and no network requirement.
                    voice = Voice(it.name, Locale.getDefault(), 500, 100, false, it.features)
                    textToSpeech.voice = voice
                }
                this.initCallback?.invoke()
                // 设置进度状态监听回调
                textToSpeech.setOnUtteranceProgressListener(object :
                    UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        // 语音播放开始时的处理
                        EDLog.d("--TTSHelper-onStart-utteranceId:$utteranceId")
                        // Only live speech ducks other audio; preload ids belong to file
                        // synthesis, which makes no sound.
                        if (!preloadIds.contains(utteranceId)) {
                            AudioFocusManager.requestAudioFocusDuck()
                        }

                    }

                    override fun onDone(utteranceId: String?) {
                        // 语音播放完成时的处理
                        EDLog.d("--TTSHelper-onDone-utteranceId:$utteranceId")
                        // remove both tests and clears a preload id in one step, so each preload
                        // job skips releasing focus exactly once.
                        if (!preloadIds.remove(utteranceId)) {
                            AudioFocusManager.unregisterAudioFocus()
                        }
                    }

                    override fun onError(utteranceId: String?) {
                        // 发生错误时的处理
                        EDLog.d("--TTSHelper-onError-utteranceId:$utteranceId")
                        if (!preloadIds.remove(utteranceId)) {
                            AudioFocusManager.unregisterAudioFocus()
                        }
                    }

                    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                        super.onAudioAvailable(utteranceId, audio)
                        EDLog.d("--TTSHelper-onAudioAvailable-utteranceId:$utteranceId")
                    }
                })
            }
        } else {
            Log.e("--TTSHelper", "Initialization failed")
        }
    }

    /**
     * 预加载
     * @param isForcePreload 是否强制生成预加载数据
     */
    fun preload(
        text: String,
        voicePitch: Float? = null,
        voiceSpeechRate: Float? = null,
        voiceLanguage: Locale? = null,
        isForcePreload: Boolean? = false,
    ) {
        if (!isInitialized) {
            return
        }
        val params = getTextPreloadParams(text)
        val file = params.third
        // A null file means no usable cache path. An existing file is kept unless isForcePreload
        // is true, in which case it is deleted and synthesized again.
        if (file == null || (file.exists() && isForcePreload != true)) {
            return
        }
        if (file.exists()) {
            file.delete()
            // Clears the prepared path so playAudio cannot restart data prepared from the deleted
            // file.
            prepareFilePath = null
        }
        // These settings stay on the engine after synthesis; speak resets pitch, rate and language
        // before every live utterance.
        voicePitch?.let {
            textToSpeech.setPitch(it)
        }
        voiceSpeechRate?.let {
            textToSpeech.setSpeechRate(it)
        }
        voiceLanguage?.let {
            textToSpeech.language = it
        }
        // The id is added before enqueuing so that onStart for this job already finds it.
        preloadIds.add(params.second)
        textToSpeech.synthesizeToFile(params.first, null, file, params.second)
    }

    /**
     * Returns null when the name is empty, the cache directory path is empty or any exception is
     * thrown; otherwise the name is voice_tts_<hash>.wav.
     */
    private fun getSaveFile(fileName: String?): File? {
        return try {
            var audioFile: File? = null
            if (!TextUtils.isEmpty(fileName)) {
                val name = "voice_tts_$fileName.wav"
                val cacheFilePath = AppConfig.getInsidePathTts().absolutePath
                if (!TextUtils.isEmpty(cacheFilePath)) {
                    audioFile = File(cacheFilePath, name)
                }
            }
            audioFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * TTS文字转小写，以其 MD5 值作为缓存文件名
     */
    private fun getTextPreloadParams(text: String): Triple<String, String, File?> {
        // Lowercasing with Locale.ROOT makes "Hello" and "HELLO" share one hash and one file, and
        // the lowercased text is what gets synthesized.
        val format = text.lowercase(Locale.ROOT)
        val md5 = MD5.MD5_16(format)
        return Triple(format, md5, getSaveFile(md5))
    }

    /**
     * Cached playback does not check isInitialized; only the live-speech fallback does.
     */
    fun speakPreload(text: String) {
        val file = getTextPreloadParams(text).third
        if (file != null && file.exists()) {
            playAudio(file) {
                speakFlush(text)
            }
        } else {
            speakFlush(text)
        }
    }

    fun speakAdd(text: String) {
        speak(text, TextToSpeech.QUEUE_ADD)
    }

    fun speakFlush(text: String) {
        speak(text, TextToSpeech.QUEUE_FLUSH)
    }

    /**
     * QUEUE_FLUSH drops pending utterances and QUEUE_ADD appends. The text itself serves as the
     * utterance id, unlike the hashes preload records.
     */
    private fun speak(text: String, queueMode: Int) {
        if (!isInitialized) {
            Log.e("TTSHelper", "TTS not initialized")
            return
        }
        textToSpeech.setPitch(1f)
        textToSpeech.setSpeechRate(1F)
        textToSpeech.language = Locale.getDefault()
        val ret = textToSpeech.speak(text, queueMode, null, text)
        EDLog.d("--TTSHelper-queueMode:$queueMode-$text, ret:$ret")
    }

    /**
     * With isPrepare true, the file is prepared without playing and focus is released. Listeners
     * are reassigned on each call, so errors report to the latest errorAction.
     */
    private fun playAudio(file: File?, isPrepare: Boolean? = false, errorAction: (() -> Unit)? = null) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
                mediaPlayer?.setAudioAttributes(audioAttributes)
            }
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                mediaPlayer?.reset()
                prepareFilePath = null
                errorAction?.invoke()
                AudioFocusManager.unregisterAudioFocus()
                true
            }
            mediaPlayer?.setOnPreparedListener {
                prepareFilePath = file?.path
                if (isPrepare != true) {
                    AudioFocusManager.requestAudioFocusDuck()
                    it.start()
                } else {
                    AudioFocusManager.unregisterAudioFocus()
                }
            }
            mediaPlayer?.setOnCompletionListener {
                AudioFocusManager.unregisterAudioFocus()
            }
            val audioFile = file?.path
            if (!TextUtils.isEmpty(audioFile)) {
                // If the path matches the last prepared file, playback starts directly. Otherwise
                // the player is reset, loaded and prepared asynchronously, and onPrepared records
                // the path and starts it.
                if (TextUtils.equals(audioFile, prepareFilePath)) {
                    AudioFocusManager.requestAudioFocusDuck()
                    mediaPlayer?.start()
                } else {
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(audioFile)
                    mediaPlayer?.prepareAsync()
                }
            }
        } catch (e: Exception) {
            // Exceptions from setDataSource or prepareAsync are handled the same way as the
            // player's error listener.
            mediaPlayer?.reset()
            prepareFilePath = null
            errorAction?.invoke()
            AudioFocusManager.unregisterAudioFocus()
        }
    }

    // 停止播放 TTS
    fun stop() {
        // The lateinit check lets stop run safely even if init never built an engine.
        if (this::textToSpeech.isInitialized) {
            textToSpeech.stop()
        }
        mediaPlayer?.reset()
        prepareFilePath = null
        AudioFocusManager.unregisterAudioFocus()
    }

    // 释放 TTS 资源
    fun release() {
        // Clearing the flag first makes later preload and speak calls return early; the next init
        // then builds a fresh engine.
        isInitialized = false
        if (this::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        AudioFocusManager.unregisterAudioFocus()
    }
}
