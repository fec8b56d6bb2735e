/*
 * Turns text into speech for two languages, a source and a target, each through its own native
 * engine handle, and plays the result with AudioTrack. initialize stores the websocket helper and
 * starts both background inits; each posts a Boolean to its LiveData once its engine is loaded.
 * generateSourceAudio and generateTargetAudio require that posted value to be true. They then
 * check the shared generating and playing flags, reuse samples cached on disk for the chat row, or
 * call the native generator and cache its output. Playback is queued one second later in the
 * single replaceable ttsJob, and progress is reported to the caller through an Int status
 * callback.
 */
package com.dormerio.module_edftranslator.utils

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRouting
import android.media.AudioTrack
import android.os.Build
import com.dormerio.dormerio_vits_tts_v1.GeneratedAudio
import com.dormerio.dormerio_vits_tts_v1.PiperNativeFun
import com.dormerio.dormerio_vits_tts_v1.callback.TtsCallback
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_base.utils.logTransE
import com.dormerio.lib_common.livedata.EventMutableLiveData
import com.dormerio.lib_common.utils.AudioOutputUtil
import com.dormerio.lib_common.utils.AudioWebSocketHelper
import com.dormerio.lib_common.utils.EdFileHelper
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.model.TtsStatus
import com.dormerio.module_edftranslator.view.TargetTtsLoadingCallback
import com.dormerio.module_edftranslator.view.TransFaceToFaceActivity
import com.dormerio.module_edftranslator.view.playTtsAudio
import java.io.File
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TTSHelper {
    /**
     * Set only by initialize. initSourceTTS checks isInitialized before using it, but every other
     * method that reads it needs initialize to have run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioWebSocketHelper: AudioWebSocketHelper

    // 当前是否正在播放TTS
    private var isPlaying: Boolean = false

    // 是否是同传模式
    var isTranMode: Boolean = false
        /**
         * The explicit isTranMode()/setTranMode() functions below would clash with the JVM
         * accessors this property generates, so Java sees the accessors as tranModeOf instead.
         */
        @JvmName("tranModeOf") get
        @JvmName("tranModeOf") set

    // 是否正在生成TTS
    private var isGeneratingTTS: Boolean = false

    // 是否正在初始化TTS
    private var isSourceInitIng: Boolean = false
    /**
     * These flags stop a second init of the same side while the first native init is still
     * running. Each is cleared on the main thread together with publishing the result.
     */
    private var isTargetInitIng: Boolean = false

    /**
     * The generate methods treat value == true as "engine ready". Null (nothing posted yet) and
     * false both lead to status 4.
     */
    var sourceInitResult = EventMutableLiveData<Boolean>()
    var targetInitResult = EventMutableLiveData<Boolean>()

    /**
     * JvmName keeps this function from clashing with the getSourceInitResult accessor the property
     * generates. Both return the same object.
     */
    @JvmName("sourceInitResultOf")
    fun getSourceInitResult() = sourceInitResult

    @JvmName("targetInitResultOf")
    fun getTargetInitResult() = targetInitResult

    /**
     * Initial track at 16000 Hz mono 16-bit. Every playAudio call replaces it with a new track
     * built for the sample rate of that audio, so this one is only used by stop calls made before
     * the first playback.
     */
    var audioTrack = AudioTrack(
        AudioManager.STREAM_MUSIC,
        16000,  // Sample rate
        AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        1024, // Buffer size
        AudioTrack.MODE_STREAM
    )

    /**
     * Holds the single pending playback. Each new schedule cancels the previous job first, so only
     * the most recent request can still be waiting.
     */
    private var ttsJob: Job? = null

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun setPlaying(isPlaying: Boolean) {
        TTSHelper.isPlaying = isPlaying
    }

    fun isTranMode(): Boolean {
        return isTranMode
    }

    fun setTranMode(isTranMode: Boolean) {
        TTSHelper.isTranMode = isTranMode
    }

    fun isGeneratingTTS(): Boolean {
        return isGeneratingTTS
    }

    fun setGeneratingTTS(isGeneratingTTS: Boolean) {
        TTSHelper.isGeneratingTTS = isGeneratingTTS
    }

    fun isSourceInitIng(): Boolean {
        return isSourceInitIng
    }

    fun setSourceInitIng(isSourceInitIng: Boolean) {
        TTSHelper.isSourceInitIng = isSourceInitIng
    }

    fun isTargetInitIng(): Boolean {
        return isTargetInitIng
    }

    fun setTargetInitIng(isTargetInitIng: Boolean) {
        TTSHelper.isTargetInitIng = isTargetInitIng
    }

    /**
     * Only the source handle is compared with -1L. When it matches, both inits start; otherwise
     * neither does.
     */
    fun initialize(audioWebSocketHelper: AudioWebSocketHelper) {
        TTSHelper.audioWebSocketHelper = audioWebSocketHelper
        // 初始化TTS
        if (PiperNativeFun.tts_handler == -1L) {
            initTTS()
        }
    }

    /**
     * Launches two independent coroutines and returns at once. Either may finish first, and each
     * publishes to its own LiveData.
     */
    fun initTTS() {
        logTransD("TTS调试---> initTTS 并发初始化")

        // 原tts初始化
        initSourceTTS()

        // 目标语言 tts初始化
        initTargetTTS()
    }

    /**
     * Swaps the two native handles so each engine serves the other side. The init LiveData values
     * and the init flags are not swapped.
     */
    fun changeTTS() {
        val tts_handler = PiperNativeFun.tts_handler
        PiperNativeFun.tts_handler = PiperNativeFun.tts_handler_target
        PiperNativeFun.tts_handler_target = tts_handler
    }

    /**
     * Returns silently, without posting anything, if the helper is unset, the voice package isn't
     * ready, the id isn't an integer, or an init is already running.
     */
    fun initSourceTTS() {
        GlobalScope.launch(Dispatchers.IO) {
            if (!::audioWebSocketHelper.isInitialized) {
                return@launch
            }
            if (!isNeedInitTTS(audioWebSocketHelper.sourceBean.languageId)) {
                return@launch
            }
            logTransD("TTS调试---> 源语言 ${audioWebSocketHelper.sourceBean.languageId}")
            // For example, "12" becomes 12. A non-numeric id gives null and the coroutine ends
            // without setting the flag or posting a result.
            val language = audioWebSocketHelper.sourceBean.languageId.toIntOrNull() ?: return@launch
            if (isSourceInitIng()) {
                return@launch
            }
            setSourceInitIng(true)
            val initTTSResult = PiperNativeFun.piperTTSInit(
                getAppContext().filesDir.path, language
            )
            // Clearing the flag and publishing the result happen together on the main thread, so
            // observers see the result only after a new init is allowed again.
            withContext(Dispatchers.Main) {
                setSourceInitIng(false)
                sourceInitResult.value = initTTSResult
            }

            logTransD("TTS调试---> 源语言 ${audioWebSocketHelper.sourceBean.languageId} 初始化结果：${initTTSResult}  tts_handler=${PiperNativeFun.tts_handler}")
        }
    }

    /**
     * Same steps as initSourceTTS, but without the isInitialized check, so initialize must have
     * run first.
     */
    fun initTargetTTS() {
        GlobalScope.launch(Dispatchers.IO) {
            // The log line calls isNeedInitTTS, so the file checks run twice on each call.
            logTransD("TTS调试---> isNeedInitTTS(audioWebSocketHelper.targetBean.languageId)=${isNeedInitTTS(audioWebSocketHelper.targetBean.languageId)}")
            if (!isNeedInitTTS(audioWebSocketHelper.targetBean.languageId)) {
                return@launch
            }
            logTransD("TTS调试---> 目标语言 ${audioWebSocketHelper.targetBean.languageId}")
            val targetLanguage =
                audioWebSocketHelper.targetBean.languageId.toIntOrNull() ?: return@launch
            if (isTargetInitIng()) {
                return@launch
            }
            setTargetInitIng(true)
            val initTTSResult = PiperNativeFun.piperTTSTargetInit(
                getAppContext().filesDir.path, targetLanguage
            )
            withContext(Dispatchers.Main) {
                setTargetInitIng(false)
                targetInitResult.value = initTTSResult
            }
            logTransD("TTS调试---> 目标语言 ${audioWebSocketHelper.targetBean.languageId} 初始化结果：${initTTSResult}   tts_handler_target=${PiperNativeFun.tts_handler_target}")
        }
    }

    /**
     * Returns true only when the package's unpacked folder exists and its archive no longer does.
     * For example, URL path "/m/voice12.zip" gives name "voice12.zip": if filesDir/voice12.zip
     * exists it returns false, otherwise it checks for filesDir/voice12. An unknown id or empty
     * url returns false. A url that URI cannot parse throws to the caller.
     */
    fun isNeedInitTTS(languageId: String): Boolean {
        val languageBean =
            audioWebSocketHelper.allReveiveLanuage.find { it.languageId == languageId }
        if (languageBean == null) {
            logTransD("TTS调试---> 未找到该语音包${languageId}")
            return false
        }
        logTransD("TTS调试---> 语音包：${languageBean.url}")
        if (languageBean.url.isEmpty()) {
            return false
        }
        val fileName = File(URI(languageBean.url).path).name
        if (File(getAppContext().filesDir, fileName).exists()) {
            logTransD("TTS调试---> 语音包 压缩包还存在  不能初始化")
            return false
        }
        logTransD("TTS调试---> 语音包 fileName= $fileName")
        // "a.b.zip" becomes "a.b". A name with no dot is kept whole.
        val fileNameNoExt = fileName.substringBeforeLast(".")
        val ttsFile = File(getAppContext().filesDir, fileNameNoExt)
        logTransD("TTS调试---> 语音包是否存在 $fileNameNoExt ${ttsFile.exists()}")
        return ttsFile.exists()
    }

    // 原tts 生成
    suspend fun generateSourceAudio(
        uuid: Long,
        text: String,
        speed: Float,
        isFromBle: Boolean,
        isAutoTTS: Boolean = false,
        callback: ((Int) -> Unit)? = null
    ) {
        // the callers' names: the row's time, Bluetooth play, a new result spoken anew, the state callback
        val time = uuid; val isBluetoothPlay = isFromBle; val isNeedReGenerate = isAutoTTS; val function = callback
        // 文本为空，跳过
        if (text.isEmpty()) {
            // Empty text returns without invoking the callback at all.
            return
        }
        // Status 0 means the source voice package isn't in place, so nothing is generated.
        if (!isNeedInitTTS(audioWebSocketHelper.sourceBean.languageId)) {
            // 跳过播放，该语言不需要tts
            function?.invoke(0)
            return
        }
        logTransD("TTS调试---> generateSourceAudio isInit:${sourceInitResult.value},isPlaying:${isPlaying},text:${text}")
        // The Room query and the native generation run on the IO dispatcher, off the caller's
        // thread.
        withContext(Dispatchers.IO) {

            if (sourceInitResult.value == true) {
                // The checks are ordered: generating first, then playing. A request that arrives
                // while speech is playing only stops that speech and reports 4; nothing new is
                // generated, so the caller must ask again.
                if (isGeneratingTTS()) {
                    logTransD("TTS调试---> generateSourceAudio 正在生成TTS...")
                    function?.invoke(1)
                } else if (isPlaying()) {
                    logTransD("TTS调试---> generateSourceAudio 正在播报，先停止")
                    audioTrack.stop()
                    setPlaying(false)
                    function?.invoke(4)
                } else {
                    // 切换播放设备
                    if (isBluetoothPlay) {
                        AudioOutputUtil.changeToHeadset()
                    } else {
                        AudioOutputUtil.changeToSpeaker()
                    }
                    // Cleared again in onSuccess, in onError, and on a cache hit.
                    setGeneratingTTS(true)

                    // An empty modelSpeakerId becomes "0" and so speaker 0. A non-numeric id makes
                    // toInt throw NumberFormatException.
                    val sid = audioWebSocketHelper.sourceBean.modelSpeakerId.let {
                        it.ifEmpty {
                            "0"
                        }
                    }.toInt()

                    // 查询room数据库，是否有缓存
                    val chatDetailBean = AppDatabase.getInstance().chatListDao
                        ?.getChatDetailBeanByLongTime(time)

                    // The cache is missed when there is no row, no path, no rate, or the file is
                    // gone, and also whenever isNeedReGenerate forces fresh speech.
                    val originalSamples = chatDetailBean?.originalSamples
                    val originalSampleRate = chatDetailBean?.originalSampleRate
                    if (originalSamples == null || originalSampleRate == null || !File(
                            originalSamples
                        ).exists() || isNeedReGenerate
                    ) {
                        logTransD("TTS调试---> generateSourceAudio 未命中缓存")
                        // 未命中缓存
                        val startTime = System.currentTimeMillis()

                        // Generation runs with the text, speed and speaker id. The result arrives
                        // through the callback object.
                        PiperNativeFun.piperTTSSourceGenerate(
                            text,
                            speed,
                            sid,
                            object : TtsCallback {
                                override fun onSuccess(audio: GeneratedAudio) {
                                    // 存房间
                                   val fileName = EdFileHelper.createFilesFile(getAppContext(),"s$time")
                                    saveFloatArrayToFile(audio.samples,fileName)
                                    // Storing the path and rate on the row lets the next request
                                    // with the same time take the cache branch.
                                    AppDatabase.getInstance().chatListDao
                                        ?.updateSourcePcmFields(time, fileName, audio.sampleRate)
                                    // The flag is cleared before playback, so another generation
                                    // may start while this one is playing.
                                    setGeneratingTTS(false)
                                    function?.invoke(TtsStatus.GENERATED)
                                    logTransD("TTS调试---> generateSourceAudio 获取到tts，准备播报 $sid fileName:s$time")
                                    // 双方都不在说话时才播报
                                    if (!audioWebSocketHelper.sourceSpeakState) {
                                        if (!audioWebSocketHelper.targetSpeakState) {
                                            ttsJob?.cancel()
                                            // Canceling before launching keeps at most one pending
                                            // playback, so a newer result replaces an older one
                                            // that is still waiting.
                                            ttsJob = globalLaunch {
                                                // 判断这个播报是否延迟过多
                                                val nowDelayTime = System.currentTimeMillis()
                                                logTransD("TTS调试---> piperTTSSourceGenerate startTime $startTime  endTime=$nowDelayTime  endTime - startTime=${nowDelayTime - startTime}")
                                                // startTime was taken before generation, so the
                                                // elapsed time includes generation. For example,
                                                // 3500 ms reports 4 and plays nothing; 2000 ms waits
                                                // another second and then plays.
                                                if ((nowDelayTime - startTime) > 3000L) { // 延迟过多了，不播
                                                    function?.invoke(4)
                                                } else {
                                                    // The delay is where cancellation takes effect. Once
                                                    // playAudio is running, its blocking write has no
                                                    // suspension point, so canceling the job doesn't
                                                    // interrupt it.
                                                    delay(1000)
                                                    playAudio(
                                                        audio.samples,
                                                        audio.sampleRate,
                                                        isBluetoothPlay,
                                                        function
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                override fun onError(errorCode: Int, errorMessage: String) {
                                    logTransD("TTS调试---> piperTTSSourceGenerate onError $errorCode $errorMessage")
                                    // The flag is cleared so later requests aren't stuck reporting
                                    // 1.
                                    setGeneratingTTS(false)
                                    function?.invoke(4)
                                }
                            })
                    } else {
                        // A cached result is never subject to the 3000 ms lateness check.
                        logTransD("TTS调试---> generateSourceAudio 命中缓存")
                        setGeneratingTTS(false)
                        function?.invoke(TtsStatus.GENERATED)
                        logTransD("TTS调试---> generateSourceAudio 获取到tts，准备播报 $sid fileName:s${time}")
                        // 双方都不在说话时才播报
                        if (!audioWebSocketHelper.sourceSpeakState) {
                            if (!audioWebSocketHelper.targetSpeakState) {
                                ttsJob?.cancel()
                                ttsJob = globalLaunch {
                                    delay(1000)
                                    // 从文件中获取 samples
                                    val samples = loadFloatArrayFromFile(originalSamples)
                                    playAudio(samples, originalSampleRate, isBluetoothPlay, function)
                                }
                            }
                        }
                    }
                }
            } else {
                // The source engine isn't ready, i.e. the init result is null or false.
                function?.invoke(4)
            }
        }
    }

    // 目标语言tts 生成
    suspend fun generateTargetAudio(
        uuid: Long,
        text: String,
        speed: Float,
        isFromBle: Boolean,
        isAutoTTS: Boolean = false,
        callback: ((Int) -> Unit)? = null
    ) {
        // the callers' names: the row's time, Bluetooth play, a new result spoken anew, the state callback
        val time = uuid; val isBluetoothPlay = isFromBle; val isNeedReGenerate = isAutoTTS; val function = callback
        // 文本为空，跳过
        if (text.isEmpty()) {
            return
        }
        // Mirrors generateSourceAudio, but uses the target language, the target engine and the
        // translate* cache fields.
        if (!isNeedInitTTS(audioWebSocketHelper.targetBean.languageId)) {
            // 跳过播放，该语言不需要tts
            function?.invoke(0)
            return
        }
        logTransD("TTS调试---> generateTargetAudio isInit:${targetInitResult.value},isPlaying:${isPlaying},text:${text}")
        withContext(Dispatchers.IO) {
            // Gated by the target init result, not the source one.
            if (targetInitResult.value == true) {
                if (isGeneratingTTS()) {
                    logTransD("TTS调试---> generateTargetAudio 正在生成TTS...")
                    function?.invoke(1)
                } else if (isPlaying()) {
                    logTransD("TTS调试---> generateTargetAudio 正在播报，先停止")
                    audioTrack.stop()
                    setPlaying(false)
                    function?.invoke(4)
                } else {
                    // 切换播放设备
                    if (isBluetoothPlay) {
                        AudioOutputUtil.changeToHeadset()
                    } else {
                        AudioOutputUtil.changeToSpeaker()
                    }
                    // The same shared flag as the source path, so the two languages never generate
                    // at once.
                    setGeneratingTTS(true)

                    val sid = audioWebSocketHelper.targetBean.modelSpeakerId.let {
                        it.ifEmpty {
                            "0"
                        }
                    }.toInt()

                    // 查询room数据库，是否有缓存
                    val chatDetailBean = AppDatabase.getInstance().chatListDao
                        ?.getChatDetailBeanByLongTime(time)

                    val translateSamples = chatDetailBean?.translateSamples
                    val translateSampleRate = chatDetailBean?.translateSampleRate
                    // The cache-miss rule is the same as for source, but applied to
                    // translateSamples and translateSampleRate.
                    if (translateSamples == null || translateSampleRate == null || !File(
                            translateSamples
                        ).exists() || isNeedReGenerate
                    ) {
                        logTransD("TTS调试---> generateTargetAudio 未命中缓存")
                        // 未命中缓存
                        val startTime = System.currentTimeMillis()
                        PiperNativeFun.piperTTSTargetGenerate(
                            text,
                            speed,
                            sid,
                            object : TtsCallback {
                                override fun onSuccess(audio: GeneratedAudio) {
                                    // 存房间
                                    val fileName = EdFileHelper.createFilesFile(getAppContext(),"t$time")
                                    saveFloatArrayToFile(audio.samples,fileName)
                                    // Records the target path and rate so the cached branch is
                                    // taken next time.
                                    AppDatabase.getInstance().chatListDao
                                        .updateTargetPcmFields(time, fileName, audio.sampleRate)
                                    setGeneratingTTS(false)
                                    function?.invoke(TtsStatus.GENERATED)
                                    logTransD("TTS调试---> generateTargetAudio 获取到tts，准备播报 $sid fileName:s$time")
                                    // 双方都不在说话时才播报
                                    if (!audioWebSocketHelper.sourceSpeakState) {
                                        if (!audioWebSocketHelper.targetSpeakState) {
                                            ttsJob?.cancel()
                                            ttsJob = globalLaunch {
                                                // 判断这个播报是否延迟过多
                                                val nowDelayTime = System.currentTimeMillis()
                                                logTransD("TTS调试---> generateTargetAudio startTime $startTime  endTime=$nowDelayTime  endTime - startTime=${nowDelayTime - startTime}")
                                                // The same 3000 ms lateness rule as source, measured
                                                // from before generation.
                                                if ((nowDelayTime - startTime) > 3000L) { // 延迟过多了，不播
                                                    function?.invoke(4)
                                                } else {
                                                    delay(1000)
                                                    playAudio(
                                                        audio.samples,
                                                        audio.sampleRate,
                                                        isBluetoothPlay,
                                                        function
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                override fun onError(errorCode: Int, errorMessage: String) {
                                    logTransD("TTS调试---> piperTTSTargetGenerate onError $errorCode $errorMessage")
                                    // Clears the shared flag and reports 4, matching the source
                                    // error path.
                                    setGeneratingTTS(false)
                                    function?.invoke(4)
                                }
                            })
                    } else {
                        logTransD("TTS调试---> generateTargetAudio 命中缓存")
                        setGeneratingTTS(false)
                        function?.invoke(TtsStatus.GENERATED)
                        logTransD("TTS调试---> generateTargetAudio 获取到tts，准备播报 $sid fileName:s${time}")
                        // 双方都不在说话时才播报
                        if (!audioWebSocketHelper.sourceSpeakState) {
                            if (!audioWebSocketHelper.targetSpeakState) {
                                ttsJob?.cancel()
                                ttsJob = globalLaunch {
                                    // Cancellable wait before the file is read and played.
                                    delay(1000)
                                    // 从文件中获取 samples
                                    val samples = loadFloatArrayFromFile(
                                        translateSamples
                                    )
                                    playAudio(samples, translateSampleRate, isBluetoothPlay, function)
                                }
                            }
                        }
                    }
                }
            } else {
                // The target engine isn't ready.
                function?.invoke(4)
            }
        }
    }

    /**
     * Face to face: speaks [text] in the target voice for the source list's row at [position] (its
     * cached speech when the row is there), which shows the speech's state.
     */
    suspend fun speakTarget(text: String, isBluetoothPlay: Boolean, activity: TransFaceToFaceActivity, position: Int, chatType: Int) {
        // getOrNull returns null for a position that is negative or past the end. The fallback
        // bean gets the current time as longTime, so no stored row matches it.
        val bean = activity.adapterSource.datas.getOrNull(position) ?: ChatDetailBean().apply { longTime = System.currentTimeMillis() }
        playTtsAudio(bean, text, isBluetoothPlay, activity, position, chatType)
    }

    /**
     * Face to face: speaks [text] in the source voice for the target list's row at [position] (its
     * cached speech when the row is there), which shows the speech's state.
     */
    suspend fun speakSource(text: String, isBluetoothPlay: Boolean, activity: TransFaceToFaceActivity, position: Int, chatType: Int) {
        // The row's longTime is the cache key. With the current-time fallback no row matches, so
        // generation always runs. Speed is fixed at 1.0 and regeneration is not forced.
        val time = activity.adapterTarget.datas.getOrNull(position)?.longTime ?: System.currentTimeMillis()
        generateSourceAudio(time, text, 1.0f, isBluetoothPlay, callback = TargetTtsLoadingCallback(activity, position, chatType))
    }

    // 播报
    private fun playAudio(
        samples: FloatArray,
        sampleRate: Int,
        isBluetoothPlay: Boolean,
        function: ((Int) -> Unit)? = null
    ) {
        // Outside tran mode it returns before requesting focus or invoking the callback, so a
        // caller that was sent GENERATED hears nothing more.
        if (!isTranMode) return
        MyAudioFocusManager.requestAudioFocus()
        // Convert float samples to byte array (Int16 format)
        val byteBuffer = ByteArray(samples.size * 2)
        for (i in samples.indices) {
            // Convert each float sample to 16-bit PCM
            val pcmValue = (samples[i] * Short.MAX_VALUE).toInt().toShort()
            byteBuffer[i * 2] = (pcmValue.toInt() and 0xFF).toByte() // Low byte
            byteBuffer[i * 2 + 1] = (pcmValue.toInt() shr 8 and 0xFF).toByte() // High byte
        }
        // Check if the buffer size is valid
        val bufferSize = AudioTrack.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        if (bufferSize == AudioTrack.ERROR_BAD_VALUE || bufferSize == AudioTrack.ERROR) {
            logTransE("TTS调试---> Invalid buffer size")
            return
        }
        // A new track is built for each playback at the sample rate of that audio. The previous
        // track was already released by an earlier finally block or by stopPlayback.
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRate,  // Sample rate
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,  // Buffer size
            AudioTrack.MODE_STREAM
        )


        // The routing listener and preferred device need API 24. The listener only logs; the
        // preferred device is set only when AudioOutputUtil returns one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 路由变化时打印偏好设备和实际设备
            audioTrack.addOnRoutingChangedListener(AudioRouting.OnRoutingChangedListener {
                val preferSpeakerName = it?.preferredDevice?.productName
                val realSpeakerName = it?.routedDevice?.productName
                logTransD("TTS调试---> onRoutingChanged:isBluetoothPlay:${isBluetoothPlay}，(偏好，真实)${preferSpeakerName}, $realSpeakerName, isScoON:${AudioOutputUtil.isScoOn()}")
            }, null)
            // 播放前偏好
            val audioDevice = AudioOutputUtil.getPreferAudioDevice(isBluetoothPlay)
            audioDevice?.let {
                audioTrack.preferredDevice = it
            }
        }

        // When the track failed to initialize, it is released, focus is given up, and the method
        // returns without sending PLAYING or PLAYEND.
        if (audioTrack.state == AudioTrack.STATE_UNINITIALIZED) {
            logTransE("TTS调试---> AudioTrack initialization failed")
            audioTrack.release()
            MyAudioFocusManager.abandonAudioFocus()
            return
        }

        try {
            isPlaying = true
            audioTrack.play()
            function?.invoke(TtsStatus.PLAYING)

            // Write the byte buffer to the AudioTrack
            audioTrack.write(byteBuffer, 0, byteBuffer.size)
            audioTrack.stop()
            logTransD("TTS调试---> audioTrack.state：${audioTrack.state}")
        } catch (e: Exception) {
            logTransE("TTS调试---> AudioTrack play error: ${e.message}")
        } finally {
            isPlaying = false
            MyAudioFocusManager.abandonAudioFocus()
            // PLAYEND is sent on normal end and also after an exception. Callers get it once per
            // started playback.
            function?.invoke(TtsStatus.PLAYEND)
            // Released after every playback, so the field always points to a released track until
            // the next playAudio replaces it.
            audioTrack.release()
        }
    }

    /**
     * Acts only while isPlaying is true: it stops and releases the current track and cancels the
     * pending job. When nothing is playing it only logs, and a job still in its delay is left to
     * run.
     */
    fun stopPlayback() {
        if (isPlaying) {
            try {
                audioTrack.stop()
                audioTrack.release()
                isPlaying = false
                ttsJob?.cancel()
                ttsJob = null
                logTransD("TTS调试---> 停止当前正在播放的内容   停止播放成功")
            } catch (e: Exception) {
                logTransE("TTS调试---> 停止当前正在播放的内容   停止播放时发生错误: ${e.message}")
            }
        } else {
            logTransD("TTS调试---> 停止当前正在播放的内容  当前没有正在播放的内容")
        }
    }

    // 将 FloatArray 转换为 ByteArray
    fun floatArrayToByteArray(floatArray: FloatArray): ByteArray {
        // Four bytes per float in native order, e.g. 3 samples give 12 bytes. Save and load both
        // use native order on the same device, so the data round-trips.
        val buffer = ByteBuffer.allocate(floatArray.size * Float.SIZE_BYTES)
        buffer.order(ByteOrder.nativeOrder()) // 使用本地字节顺序
        for (value in floatArray) {
            buffer.putFloat(value)
        }
        return buffer.array()
    }

    // 将 ByteArray 转换回 FloatArray
    fun byteArrayToFloatArray(byteArray: ByteArray): FloatArray {
        val buffer = ByteBuffer.wrap(byteArray)
        buffer.order(ByteOrder.nativeOrder()) // 使用本地字节顺序
        // Integer division drops a partial float: a 10-byte file yields 2 samples, and the last 2
        // bytes are ignored.
        val floatArray = FloatArray(byteArray.size / Float.SIZE_BYTES)
        for (i in floatArray.indices) {
            floatArray[i] = buffer.float
        }
        return floatArray
    }

    /**
     * Any file already at the path is replaced entirely by the new samples.
     */
    fun saveFloatArrayToFile(floatArray: FloatArray, filePath: String) {
        val byteArray = floatArrayToByteArray(floatArray)
        if (File(filePath).exists()) {
            File(filePath).delete()
        }
        File(filePath).writeBytes(byteArray)
    }

    /**
     * The whole file is read into memory before it is converted.
     */
    fun loadFloatArrayFromFile(filePath: String): FloatArray {
        val byteArray = File(filePath).readBytes()
        return byteArrayToFloatArray(byteArray)
    }

}
