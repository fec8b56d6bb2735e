/*
 * Records microphone audio for a two-sided spoken translation session, streams it Opus-compressed
 * over a websocket, and turns the server's replies into chat records and listener callbacks. One
 * shared instance comes from getInstance, which runs init and then connectWebSocket. For each
 * utterance, startSendingData and then startRecording open it. A reader thread runs VAD on each
 * frame and ends the utterance after the configured silence, and stopRecording plus
 * stopSendingData close it. Incoming binary frames are split, decoded and applied to tempChatBean,
 * which setEndStatus writes to the database once the server marks recognition or translation as
 * ended. Flags such as isRecording, sourceSpeakState, btnEnable, asrEnd and tranEnd are shared
 * between the main thread, the reader thread, OkHttp callbacks and the timers.
 */
package com.dormerio.lib_common.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.EnvConfig
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_base.utils.logTransE
import com.dormerio.lib_common.ext.toFourByteArray
import com.dormerio.lib_common.ext.toStringUTF8
import com.dormerio.lib_common.http.BaseResponse
import com.dormerio.lib_common.http.FileWriterUtil
import com.dormerio.lib_common.livedata.EventMutableLiveData
import com.dormerio.lib_common.model.DataType
import com.dormerio.lib_common.model.HeaderParam
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.lib_common.model.MsgReceiveResp
import com.dormerio.lib_common.model.MsgSendReq
import com.dormerio.lib_common.model.ReceiveData
import com.dormerio.lib_common.model.SendParam
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ChatDetailBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.konovalov.vad.silero.Vad
import com.konovalov.vad.silero.VadSilero
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate

import java.io.File
import java.io.FileWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import okio.ByteString.Companion.toByteString

import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance. BUFFER_SIZE defaults to
 * AudioRecord.getMinBufferSize for the given rate, channel and encoding, and it is used only as
 * the AudioRecord internal buffer size. The read loop uses its own 6400-sample array.
 */
class AudioWebSocketHelper private constructor(
    private val context: Context = appContext,
    private val webSocketUrl: String = EnvConfig.transWebSocketUrl,
    private val sampleRate: Int = 16000,
    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    private val BUFFER_SIZE: Int = AudioRecord.getMinBufferSize(
        sampleRate,
        channelConfig,
        audioFormat
    ),
    private val lifecycleOwner: LifecycleOwner
) {
    companion object {
        @Volatile
        private var instance: AudioWebSocketHelper? = null

        /**
         * Double-checked singleton. The arguments, including lifecycleOwner, matter only when no
         * instance exists: on the first call, or after closeWebSocket has cleared instance. Later
         * calls ignore them and return the existing helper.
         */
        fun getInstance(
            context: Context = appContext,
            webSocketUrl: String = EnvConfig.transWebSocketUrl,
            sampleRate: Int = 16000,
            channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
            audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
            bufferSize: Int = AudioRecord.getMinBufferSize(
                sampleRate,
                channelConfig,
                audioFormat
            ),
            lifecycleOwner: LifecycleOwner
        ): AudioWebSocketHelper {
            return instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both passed the unlocked
                // check from building two helpers.
                instance ?: AudioWebSocketHelper(
                    context,
                    webSocketUrl,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize,
                    lifecycleOwner
                ).also {
                    // init assigns the lateinit fields pcmFileWriterOriginal, countDownTimerUtil
                    // and audioManager, which the recording and stop paths read, so it runs before
                    // the socket is opened.
                    instance = it
                    it.init()
                    it.connectWebSocket()
                }
            }
        }


    }

    /**
     * Every send call is dispatched to this one thread, so audio and status frames reach
     * webSocket.send one at a time in the order they were queued.
     */
    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        singleThreadExecutor.asCoroutineDispatcher()

    /**
     * connectWebSocket sets this to true and closeWebSocket sets it to false. onFailure schedules
     * a reconnect only while it is true, so a deliberate close does not bring the socket back.
     */
    private var isReconnect = true

    /**
     * Every registered listener receives each event on the thread that raised it, such as OkHttp's
     * websocket thread, the audio reader thread or the countdown callback.
     */
    interface ChatBeanCallback {
        /**
         * isFinal is false for interim replies and true only from setEndStatus when both texts are
         * non-empty. The same tempChatBean object is passed every time, so a listener that keeps
         * it will see later changes.
         */
        fun onChatBeanReceived(isFinal: Boolean, chatBean: ChatDetailBean)
        fun onWebSocketDisconnect()
        /**
         * Raised when the 30-second countdown set up in init fires while either side is still
         * marked as speaking.
         */
        fun onTimeCountDownFinish()
        /**
         * Raised by the reader thread when the VAD silence passes voice_start (no speech yet) or
         * voice_end (after speech).
         */
        fun onClientStop()
        /**
         * Raised for server result code 2, carrying the R.string.error_hint_tip text.
         */
        fun onServerErrorMsg(data: String)
        /**
         * Raised for server result code 1, carrying the R.string.error_hint text.
         */
        fun onNoServerMsg(data: String)
        /**
         * Raised for every decoded JSON reply, after tempChatBean has been updated from it.
         */
        fun onReceiveMsg(data: MsgReceiveResp)
        fun onTestStart()

    }

    /**
     * Copy-on-write, so listeners can be added or removed from any thread while a forEach walks a
     * snapshot without a ConcurrentModificationException.
     */
    private val chatBeanCallbacks = CopyOnWriteArrayList<ChatBeanCallback>()
    /**
     * The side currently speaking. startSendingData sets it. It decides which bean's asrId is sent
     * as source or target, and it sets the chatType of tempChatBean.
     */
    var type: LanguageType = LanguageType.SOURCE_LANGUAGE
    /**
     * The record for the current utterance. startSendingData replaces it, deliverMsgBags and
     * sendStartEndVoiceMessage fill in its texts, and stopSendingData and setEndStatus persist it.
     */
    private var tempChatBean: ChatDetailBean = ChatDetailBean()

    //    翻译完成的完整文字
    private var originalText: String = ""
    /**
     * originalText and translatedText are only reset to empty in startSendingData and copied into
     * the new tempChatBean. The live texts are kept on tempChatBean itself.
     */
    private var translatedText: String = ""
    /**
     * source and target capture the beans' tags at startSendingData.
     */
    private var source: String = ""
    private var target: String = ""

    // 待保存到文件的音频数据
    private val trimmedArraysList = mutableListOf<ShortArray>()

    private val DEFAULT_SAMPLE_RATE = SampleRate.SAMPLE_RATE_16K
    /**
     * The reader loop steps through its 6400-sample buffer in DEFAULT_FRAME_SIZE.value steps, so
     * changing this value changes how each read is split for the VAD.
     */
    private val DEFAULT_FRAME_SIZE = FrameSize.FRAME_SIZE_1024
    private val DEFAULT_MODE = Mode.NORMAL
    /**
     * These two millisecond values only configure the VAD builder. The timeouts that end an
     * utterance are separate: voice_start and voice_end, counted in whole seconds.
     */
    private val DEFAULT_SILENCE_DURATION_MS = 300
    private val DEFAULT_SPEECH_DURATION_MS = 50

    /**
     * Main-looper handler, used here only to delay reconnects.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set once in init to whether ProductManager.productTable is non-null at that moment.
     */
    var isConnectDormerioDeviceEvent = EventMutableLiveData<Boolean>()

    // 喇叭场景跟耳机场景使用的麦克风不一样
    var chatSence = 2
    /**
     * Path of the per-utterance file that startSendingData opens and stopSendingData deletes. It
     * stays empty until the first utterance.
     */
    var filePath: String = ""

    /**
     * Serialises buildUniqueMsgId.
     */
    private val lock = Any() // 锁对象
    /**
     * stopSendingData clears it. An end mark, server error code 1 or 2, or a socket failure sets
     * it back to true, and otherCannotSpeak reads it.
     */
    var btnEnable = true
    /**
     * Holds the cmdCode of the last sendStartEndVoiceMessage call. deliverMsgBags uses it to pick
     * which end marks finish an utterance: 1 needs asrEnd, 2 needs tranEnd, and 3 needs both.
     */
    var currentCmd: Int = 3

    //    当前是不是前台
    var isForeground: Boolean = true

    @JvmName("foregroundOf")
    fun setForeground(isForeground: Boolean) {
        this.isForeground = isForeground
    }

    /**
     * Built once with the constants above. isSpeech is then called for each 1024-sample frame on
     * the reader thread.
     */
    private val vad: VadSilero = Vad.builder()
        .setContext(context)
        .setSampleRate(DEFAULT_SAMPLE_RATE)
        .setFrameSize(DEFAULT_FRAME_SIZE)
        .setMode(DEFAULT_MODE)
        .setSilenceDurationMs(DEFAULT_SILENCE_DURATION_MS)
        .setSpeechDurationMs(DEFAULT_SPEECH_DURATION_MS)
        .build()

    /**
     * setRecordType posts the scene here, and the observer registered in init copies each value
     * into chatSence, which changeMic reads.
     */
    val recordSenceTypeEvent = EventMutableLiveData<Int>()

    //    目前服务器支持的所有语种
    public var allReveiveLanuage = arrayListOf<LanguagesBean>(
        LanguagesBean("1", "阿拉伯语", "ar_SA", "Arabic", "Arabic", "SA", ""),
        LanguagesBean("2", "荷兰语", "nl_NL", "Dutch", "Dutch", "NL", ""),
        LanguagesBean("3", "英语 (英国)", "en_GB", "English (UK)", "English (UK)", "GB", ""),
        LanguagesBean("4", "英语 (美国)", "en_US", "English (US)", "English (US)", "US", ""),
        LanguagesBean("5", "法语", "fr_FR", "French", "French", "FR", ""),
        LanguagesBean("6", "德语", "de_DE", "German", "German", "DE", ""),
        LanguagesBean("7", "印地语", "hi_IN", "Hindi", "Hindi", "IN", ""),
        LanguagesBean("8", "印度尼西亚语", "id_ID", "Indonesian", "Indonesian", "ID", ""),
        LanguagesBean("9", "意大利语", "it_IT", "Italian", "Italian", "IT", ""),
        LanguagesBean("10", "日语", "ja_JP", "Japanese", "Japanese", "JP", ""),
        LanguagesBean("11", "韩语", "ko_KR", "Korean", "Korean", "KR", ""),
        LanguagesBean("12", "波兰语", "pl_PL", "Polish", "Polish", "PL", ""),
        LanguagesBean(
            "13",
            "葡萄牙语(巴西)",
            "pt_BR",
            "Portuguese (Brazil)",
            "Portuguese (Brazil)",
            "BR",
            ""
        ),
        LanguagesBean("14", "俄语", "ru_RU", "PRussian", "Russian", "RU", ""),
        LanguagesBean(
            "15",
            "西班牙语(西班牙)",
            "es_ES",
            "Spanish (Spain)",
            "Spanish (Spain)",
            "ES",
            ""
        ),
        LanguagesBean("16", "泰语", "th_TH", "Thai", "Thai", "TH", ""),
        LanguagesBean("17", "土耳其语", "tr_TR", "Turkish", "Turkish", "TR", ""),
        LanguagesBean("18", "乌克兰语", "uk_UA", "Ukrainian", "Ukrainian", "UA", ""),
        LanguagesBean("19", "越南语", "vi_VN", "Vietnamese", "Vietnamese", "VN", ""),
        LanguagesBean(
            "20",
            "中文(普通话，简体)",
            "zh_CN",
            "中文(普通话，简体)",
            "点击讲中文",
            "简中",
            ""
        ),
        LanguagesBean(
            "21",
            "中文(普通话，繁体)",
            "zh_TW",
            "中文(普通话，繁体)",
            "點擊講中文",
            "繁中",
            ""
        )
    )

    /**
     * initLanBean posts the chosen source and target beans to these two events.
     */
    val sourceBeanEvent = EventMutableLiveData<LanguagesBean>()
    val targetBeanEvent = EventMutableLiveData<LanguagesBean>()

    @JvmName("sourceBeanEventOf")
    fun getSourceBeanEvent() = sourceBeanEvent

    @JvmName("targetBeanEventOf")
    fun getTargetBeanEvent() = targetBeanEvent

    @JvmName("recordSenceTypeEventOf")
    fun getRecordSenceTypeEvent() = recordSenceTypeEvent

    /**
     * Before init these are positions 4 and 15 of the built-in list (fr_FR and th_TH). initLanBean
     * replaces them from the stored tags, so these values only matter before init runs.
     */
    var sourceBean: LanguagesBean = allReveiveLanuage[4]
    var targetBean: LanguagesBean = allReveiveLanuage[15]

    /**
     * initLanBean overwrites both. They form tempChatBean.languagePair, for example "en_US-es_ES".
     */
    var sourceTags: String = "en_US"
    var targetTags: String = "es_ES"

    /**
     * A value of -1 means "use the saved record_type", which defaults to 0. For example,
     * setRecordType() with a stored 1 sets recordSenceType to 1 and posts it, and chatSence then
     * becomes 1, so changeMic picks the Bluetooth mic.
     */
    fun setRecordType(type: Int = -1) {
        recordSenceType = if (type == -1) {
            SpManager.getInt("record_type", 0)
        } else {
            type
        }
        logTransD("TTS调试---> setRecordType type = $type   recordSenceType=$recordSenceType")
        recordSenceTypeEvent.postValue(recordSenceType)
    }

    /**
     * Called once from getInstance. initLanBean needs the language list loaded first, and
     * setRecordType needs the observer registered so that chatSence follows the posted scene.
     */
    fun init() {
        // A stored list replaces the built-in one only when the JSON is non-empty. A Gson parse
        // error is not caught here and propagates out of init.
        val languageJson = SpManager.getString("key_tts_language_v2")
        if (!languageJson.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<LanguagesBean>>() {}.type
            val allReveiveLanuageTemp: ArrayList<LanguagesBean> =
                Gson().fromJson(languageJson, type)
            logTransD("获取语言包成功 allReveiveLanuage.size:${allReveiveLanuage.size}, allReveiveLanuage:${allReveiveLanuageTemp.toJson()}")
            allReveiveLanuage = allReveiveLanuageTemp
        }
        // 连接耳机标志位设置
        isConnectDormerioDeviceEvent.value = ProductManager.productTable != null
        // OpusHelper is initialised before any recording, because compressByteArray calls its
        // encoder on every read.
        OpusHelper.getInstance().init()
        recordSenceTypeEvent.observe(lifecycleOwner) {
            chatSence = it
        }
        // One writer is shared by all utterances. startSendingData reopens it on a new path each
        // time, and closeWebSocket closes it.
        pcmFileWriterOriginal = FileWriterUtil()
        initLanBean()
        setRecordType()
        // The 30,000 ms countdown is started by startSendingData and cancelled by stopSendingData.
        // If it fires while a side is speaking, it stops recording, notifies listeners, then ends
        // the utterance the same way a manual stop does.
        countDownTimerUtil = CountDownTimerUtil(30 * 1000L, {
            if (sourceSpeakState || targetSpeakState) {
                stopRecording()
                chatBeanCallbacks.forEach {
                    it.onTimeCountDownFinish()
                }
                stopSendingData()
                logTransD("TTS调试---> 倒计时结束")
            }
        })

        // 蓝牙SCO状态监听
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val scoFilter = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        // closeWebSocket unregisters this receiver again.
        context.registerReceiver(scoReceiver, scoFilter)
    }

    //  SCO状态监听
    private val scoReceiver = object : BroadcastReceiver() {
        // isBleMic and isPhoneMic act as one-shot pending flags, set when a switch has to wait for
        // SCO to change. Each is cleared here before the saved audioRecordCallback continues, so a
        // broadcast that arrives with no switch pending does nothing.
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
            when (state) {
                // SCO 已连接
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                    logTransD("scoReceiver SCO_AUDIO_STATE_CONNECTED")
                    if (isBleMic) {
                        isBleMic = false
                        audioRecordCallback?.let {
                            switchToBluetoothMicNext(it)
                        }
                    }
                }
                // SCO 已断开
                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                    logTransD("scoReceiver SCO_AUDIO_STATE_DISCONNECTED")
                    if (isPhoneMic) {
                        isPhoneMic = false
                        audioRecordCallback?.let {
                            switchToPhoneMicNext(it)
                        }
                    }
                }

                AudioManager.SCO_AUDIO_STATE_ERROR -> {
                    // An SCO error is only logged, so any pending switch stays pending until a
                    // later connected or disconnected broadcast.
                    logTransD("scoReceiver SCO_AUDIO_STATE_DISCONNECTED")
                }
            }
        }
    }

    /**
     * The stored tags default to en_US and es_ES. A tag missing from the list falls back to the
     * first entry, so the !! below throws only if the list is empty. Example: source "de_DE" and
     * an unknown target give German and, with the built-in list, ar_SA.
     */
    fun initLanBean() {
        val sourceLan = SpManager.getString("orginal_lan_tag", "en_US")
        val targetLan = SpManager.getString("target_lan_tag", "es_ES")

        // 查找 source 和 target 的 LanguagesBean
        val sourceLanguage = allReveiveLanuage
            .firstOrNull { it.tag == sourceLan }
            ?: allReveiveLanuage.firstOrNull() // 兜底
        val targetLanguage = allReveiveLanuage
            .firstOrNull { it.tag == targetLan }
            ?: allReveiveLanuage.firstOrNull() // 兜底
        sourceBean = sourceLanguage!!
        targetBean = targetLanguage!!

        sourceTags = sourceBean.tag
        targetTags = targetBean.tag
        sourceBeanEvent.postValue(sourceBean)
        targetBeanEvent.postValue(targetBean)
    }

    /**
     * Each call builds a new OkHttpClient with 10-second connect, read and write timeouts and
     * replaces webSocket. The listener methods run on OkHttp's websocket thread.
     */
    fun connectWebSocket() {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder()
            .url(webSocketUrl)
            .build()
        logTransD("connectWebSocket webSocketUrl:$webSocketUrl")
        // Reset here so that a reconnect scheduled from onFailure keeps reconnecting until
        // closeWebSocket clears the flag.
        isReconnect = true
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // isConnected gates both sendHeartBeat and send. Frames queued before onOpen are
                // dropped, not buffered.
                isConnected = true
                startHeartBeat() // 启动心跳
                logTransD("webSocket ---> 连接成功")
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                logTransD(
                    "webSocket ---> onMessage received origin data:${
                        bytes.toByteArray().toHexString()
                    }"
                )

                // Frame layout: a header parsed from the start by HeaderParam.parserHeader, then a
                // 4-byte int payload size (ByteBuffer's default big-endian order), then everything
                // left as the payload. deliverMsgBags drops the frame if the two sizes differ.
                // Example: size 20 with 18 bytes left is rejected.
                val byteBuffer: ByteBuffer = bytes.asByteBuffer()
                // 先读取header
                val headerParam: HeaderParam = HeaderParam.parserHeader(byteBuffer)
                logTransD("webSocket ---> onMessage received header:$headerParam")
                // 读取实际的数据包大小
                val payloadSize: Int = byteBuffer.int
                // 读取实际的数据包报文
                val payload = ByteArray(byteBuffer.remaining())
                byteBuffer.get(payload)
                logTransD("onMessage received payloadSize:${payloadSize}")
                logTransD("onMessage received payload:${payload.toHexString()}")
                deliverMsgBags(ReceiveData(headerParam, payloadSize, payload))
            }

            // Text frames, such as replies to the heartbeat, are only checked for "start" and are
            // otherwise ignored.
            override fun onMessage(webSocket: WebSocket, bytes: String) {
                super.onMessage(webSocket, bytes)
                if (bytes.isNotEmpty()) {
                    // 收到 start 暂不处理
                    if (bytes.contains("start")) {
                    }
                }
            }

            // After a failure, a reconnect is scheduled 200 ms later, but only while the app is in
            // the foreground and closeWebSocket has not run. btnEnable is reset either way so the
            // buttons do not stay locked.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isConnected = false
                stopHeartBeat() // 停止心跳
                logTransD("webSocket ---> WebSocket连接失败: ${t.message}")
                if (isForeground && isReconnect) { // 仅在前台重连
                    reconnectWebSocket()
                }
                btnEnable = true
            }

            // A normal close stops the heartbeat but schedules no reconnect.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                isConnected = false
                stopHeartBeat() // 停止心跳
                logTransD("webSocket ---> WebSocket连接已关闭: $reason")
            }
        })
        // The client is never reused, since each connectWebSocket builds its own.
        client.dispatcher.executorService.shutdown()
    }

    private var heartBeatTimer: Timer? = null

    /**
     * The Timer runs sendHeartBeat on its own thread at once and then every 10,000 ms. onOpen
     * creates a new Timer on each connection, and onFailure and onClosed cancel it through
     * stopHeartBeat.
     */
    private fun startHeartBeat() {
        heartBeatTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    sendHeartBeat()
                }
            }, 0, 10000) // 每10秒发送一次心跳
        }
    }

    /**
     * Sends the text frame {"cmd":"heart"}, or only logs when the socket is marked as not
     * connected.
     */
    private fun sendHeartBeat() {
        if (isConnected) {
            val heartBeatMessage = JSONObject().apply {
                put("cmd", "heart")
            }
            webSocket?.send(heartBeatMessage.toString())
        } else {
            logTransE("WebSocket is not connected, can't send heart beat")
        }
    }

    private fun stopHeartBeat() {
        heartBeatTimer?.cancel()
        heartBeatTimer = null
    }

    /**
     * msgType 0 (binary) is logged and dropped, 1 is decoded as JSON, and any other type is
     * ignored. Any exception, including one from the database calls in setEndStatus, is caught and
     * only logged, so a bad frame never ends the socket listener.
     */
    private fun deliverMsgBags(data: ReceiveData) {
        try {
            if (data.payloadSize == 0 || data.payloadSize != data.payload.size) {
                logTransE("deliverMsgBags payloadSize error: ${data.payloadSize}")
                return
            }
            val currentMsgType = data.header.msgType

            when (currentMsgType.toInt()) {
                // 二进制数据
                0 -> {
                    logTransE("目前暂不支持二进制")
                }
                // JSON格式
                1 -> {
                    logTransD("接收到JSON消息")
                    // decodeRespBody always stores data as a String through optString. A reply
                    // with no "data" key therefore yields "" and goes to the error branch, where
                    // code decides the action. Example: {"code":1,"msg":"x"} leads to the code 1
                    // handling.
                    val result = decodeRespBody(data.payload)
                    val dataStr = result.data
                    if (dataStr is String) {
                        val dataString = dataStr.toString()
                        if (dataString.isNotEmpty()) {
                            val gson = Gson()

                            val obj: MsgReceiveResp =
                                gson.fromJson(dataString, object : TypeToken<MsgReceiveResp>() {}.type)
                            tempChatBean.chatType = type.value;
                            if (!TextUtils.isEmpty(obj.originalText)) {
                                tempChatBean.originalText = obj.originalText
                                logTransD("webSocket ---> receive tempChatBean.originalText赋值后=${tempChatBean.originalText}")

                            }
                            // Empty text, or the literal strings "null" or "Null", keep the
                            // previous translation, so a partial reply never wipes a translation
                            // already received.
                            if (!TextUtils.isEmpty(obj.translatedText) && obj.translatedText != "null" && obj.translatedText != "Null") {
                                tempChatBean.translatedText = obj.translatedText
                            }

                            logTransD("翻译=中" + obj.originalText + " 翻译=英" + obj.translatedText)

                            // mark 1 is an end marker. cmd 1 sets asrEnd and cmd 2 sets tranEnd,
                            // and both flags persist across messages until setEndStatus clears
                            // them. Example: with currentCmd 3, a mark carrying cmd 1 only sets
                            // asrEnd. A later mark carrying cmd 2 sets tranEnd, and then
                            // setEndStatus(false) runs.
                            if (obj.mark == 1) {
                                logTransD("webSocket ---> receive stopRecording mark:${obj.mark}")
                                if (obj.cmd == 1) {
                                    asrEnd = true;
                                }
                                if (obj.cmd == 2) {
                                    tranEnd = true
                                }
                                when (currentCmd) {
                                    1 -> {
                                        if (asrEnd) {
                                            setEndStatus(false)
                                        }

                                    }

                                    2 -> {
                                        if (tranEnd) {
                                            logTransD("webSocket ---> receive 文字翻译，编辑文字")
                                            setEndStatus(true)
                                        }
                                    }

                                    3 -> {
                                        if (asrEnd && tranEnd) {
                                            setEndStatus(false)
                                        }
                                    }
                                }
                            } else {
                                // Replies without an end mark are sent to listeners as interim
                                // updates with isFinal false.
                                chatBeanCallbacks.forEach { callback ->
                                    callback.onChatBeanReceived(
                                        false,
                                        tempChatBean
                                    )
                                }
                            }

                            // onReceiveMsg is raised for every decoded reply, end marks included.
                            chatBeanCallbacks.forEach { callback ->
                                callback.onReceiveMsg(
                                    obj
                                )
                            }

                        } else {
                            logTransD("audio ---> remote error ${result.code} ${result.message}")
                            // Result codes other than 1 and 2 are only logged.
                            when (result.code) {
                                1 -> {
                                    logTransE("result.message=${result.message}")
                                    // Both speaking flags are cleared before stopRecording, so the
                                    // reader thread's silence checks see no active side.
                                    // stopSendingData is not called on this path, so no end frame
                                    // is sent and tempChatBean is not inserted here.
                                    sourceSpeakState = false
                                    targetSpeakState = false
                                    btnEnable = true
                                    stopRecording()
                                    chatBeanCallbacks.forEach { callback ->
                                        callback.onNoServerMsg(getResString(R.string.error_hint))
                                    }
                                }

                                2 -> {
                                    logTransE("result.message=${result.message}")
                                    sourceSpeakState = false
                                    targetSpeakState = false
                                    btnEnable = true
                                    stopRecording()
                                    chatBeanCallbacks.forEach { callback ->
                                        val template = appContext.getString(R.string.error_hint_tip)
                                        callback.onServerErrorMsg(template)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            logTransE("deliverMsgBags ex: ${ex.message}")
        }
    }

    // 状态放在这里来处理  不要在stopSendingData 里处理
    private fun setEndStatus(isTran: Boolean) {
        // Runs on the websocket thread, so its database calls run there too. It marks the
        // utterance done, writes any changed text to the stored row, raises the final callback,
        // and stops recording if that has not already happened.
        sourceSpeakState = false
        targetSpeakState = false
        btnEnable = true;
        tempChatBean.isNew = true
        logTransD("webSocket ---> receive isRecording=$isRecording tempChatBean.id=${tempChatBean.id} isTran =$isTran  tempChatBean.isNew=${tempChatBean.isNew}")
//   收到服务器返回的文字的时候   更新数据库的数据
        if (isTran) {
            // isTran is true only when currentCmd is 2 (a text edit), and in that case the row is
            // updated by id without comparing the texts.
            logTransD("edit text success.  tempChatBean.originalText=${tempChatBean.originalText}   tempChatBean.translatedText=${tempChatBean.translatedText}")
            AppDatabase.getInstance().chatListDao
                .updateTextFieldsByMsgId(
                    tempChatBean.id,
                    tempChatBean.originalText,
                    tempChatBean.translatedText
                )
        }
//    数据库中已有该记录且文字有变化时更新
        AppDatabase.getInstance().chatListDao.getChatDetailBeanByLongTime(tempChatBean.longTime)
            ?.let {
                // The row is looked up by the longTime that startSendingData set. It exists only
                // if stopSendingData has already inserted it. Example: the user stops, the row is
                // inserted, and then a corrected text arrives with the end mark and is written
                // here.
                if (tempChatBean.originalText != it.originalText || tempChatBean.translatedText != it.translatedText) {
                    logTransD("edit text success.  tempChatBean.originalText=${tempChatBean.originalText}   tempChatBean.translatedText=${tempChatBean.translatedText}")
                    AppDatabase.getInstance().chatListDao
                        .updateTextFieldsByMsgId(
                            tempChatBean.id,
                            tempChatBean.originalText,
                            tempChatBean.translatedText
                        )
                }
            }
        // The final callback requires both texts, so an utterance that received only a transcript
        // raises no final event.
        if (tempChatBean.originalText.length > 0 && tempChatBean.translatedText.length > 0) {
            chatBeanCallbacks.forEach { callback ->
                callback.onChatBeanReceived(
                    true,
                    tempChatBean
                )
            }
        }
        // Cleared so the next utterance needs fresh end marks for its own command.
        asrEnd = false
        tranEnd = false
        if (isRecording) {  // 有可能已经由别的地方调用了该方法 如倒计时结束
            logTransD("audio ---> app stopRecording 55")
            stopRecording()
        }
    }

    /**
     * 数据解析   服务端二进制数据解析
     */
    private fun decodeRespBody(body: ByteArray): BaseResponse<Any?> {
        // Returns RESP_PARSE_ERROR when the decoded bytes are empty or the JSON fails to parse.
        // The decryptAES128ECB call sits outside the try, so its exceptions reach the catch in
        // deliverMsgBags instead.
        var result: BaseResponse<Any?> = BaseResponse.RESP_PARSE_ERROR
        val decryptBody = CipherUtil().decryptAES128ECB(body)
        try {
            if (decryptBody.isNotEmpty()) {
                val respBody = decryptBody.toStringUTF8()

                logTransD("decodeRespBody(数据解析) body:$respBody")
                val jsonObject = JSONObject(respBody) // 转换为JSONObject
                // A missing code becomes -1. optString turns a nested object or array in "data"
                // into its JSON text, and that text is what deliverMsgBags parses as
                // MsgReceiveResp.
                val code = jsonObject.optInt("code", -1)
                val msg = jsonObject.optString("msg")
                val data = jsonObject.optString("data")
                result = BaseResponse(code, msg, data, null)
            } else {
                logTransE("decodeRespBody(数据解析为空)")
            }
        } catch (ex: Exception) {
            logTransE("decodeRespBody(数据解析) ${ex.stackTraceToString()}")
        }

        return result
    }

    fun buildUniqueMsgId(): Int {
        // Long.hashCode is the low 32 bits XOR the high 32 bits. Masking with 0x7FFFFFFF makes the
        // value non-negative, so abs then changes nothing. Two calls in the same millisecond
        // return the same id. Example: timestamp 4294967297 (high 1, low 1) gives 0.
        return synchronized(lock) {
            val timestamp = System.currentTimeMillis()
            val result = Math.abs(timestamp.hashCode() and 0x7FFFFFFF) // 保证为非负整数
            logTransD("buildUniqueMsgId: $result")
            result
        }
    }


    // 公共ID
    var msgId = 0

    /**
     * Written by the OkHttp callbacks. Read by the heartbeat timer, by send on the dispatcher
     * thread, and by isNotActive.
     */
    var isConnected = false

    /**
     * Set to true in onStatusInited once the recorder starts, and to false by stopRecording. The
     * reader loop and sendMessage(ByteArray) both stop when it is false.
     */
    var isRecording: Boolean = false

    var recordSenceType = 0

    /**
     * Pending-switch flags that scoReceiver consumes, described there.
     */
    var isBleMic = false
    var isPhoneMic = false

    @JvmName("isConnectedOf")
    fun isConnected() = isConnected

    @JvmName("isRecordingOf")
    fun isRecording() = isRecording

    @JvmName("recordSenceTypeOf")
    fun getRecordSenceType() = recordSenceType

    @JvmName("isBleMicOf")
    fun isBleMic() = isBleMic

    @JvmName("isPhoneMicOf")
    fun isPhoneMic() = isPhoneMic

    /** The translator's websocket is not open: nothing can be translated now. */
    fun isNotActive() = !isConnected

    /** The last utterance is still being translated, on no Bluetooth or phone mic switch (the buttons wait). */
    fun otherCannotSpeak() = !btnEnable && !isBleMic && !isPhoneMic

    /**
     * A test session the server starts (its "start" text, which onMessage does not act on yet): none
     * runs so far.
     */
    fun isTesting() = false

    /** Face to face, the source speaker's button: the target side stops, the source side records. */
    fun sourceClick() = speak(LanguageType.SOURCE_LANGUAGE)

    /** Face to face, the target speaker's button: the source side stops, the target side records. */
    fun targetClick() = speak(LanguageType.TARGET_LANGUAGE)

    /** Face to face: the side that records stops and its utterance ends. */
    fun stopClick() {
        // Recording is stopped first so that isRecording is false before the end frame.
        // sendMessage(ByteArray) then drops any audio the reader thread encodes afterwards.
        stopRecording()
        stopSendingData()
    }

    /**
     * Any active side is ended first. startSendingData then runs before startRecording so the
     * start frame and every audio frame carry the new msgId. Calling sourceClick while the source
     * side already speaks ends that utterance and starts a new one.
     */
    private fun speak(side: LanguageType) {
        if (sourceSpeakState || targetSpeakState) stopClick()
        startSendingData(side)
        startRecording(side)
    }

    /**
     * noSpeechTimeStart is set when recording begins and measures the wait for first speech.
     * noSpeechTimeEnd is updated on every speech frame and measures the silence after it.
     */
    private var noSpeechTimeStart = 0L
    private var noSpeechTimeEnd = 0L

    var asrEnd = false
    var tranEnd = false


    private lateinit var audioManager: AudioManager

    lateinit var pcmFileWriterOriginal: FileWriterUtil

    /**
     * Created in init. startSendingData starts it and stopSendingData cancels it.
     */
    lateinit var countDownTimerUtil: CountDownTimerUtil
    private var audioRecord: AudioRecord? = null
    /**
     * Held so that scoReceiver can finish a mic switch that had to wait for an SCO state change.
     */
    private var audioRecordCallback: AudioRecordCallback? = null
    interface AudioRecordCallback {
        fun onStatusInited()
    }

    private var webSocket: WebSocket? = null

    /**
     * The delayed call runs connectWebSocket on the main thread, 200 ms after the failure.
     */
    private fun reconnectWebSocket() {
        handler.postDelayed({
            logTransD("webSocket ---> 重连WebSocket...")
            connectWebSocket()
        }, 200) // 200毫秒后重连
    }

    /**
     * Each frame is sent from the single-thread dispatcher. When the socket is marked disconnected
     * the frame is silently dropped. OkHttp's send returns false once the socket is closing or its
     * outgoing queue is full, and that case is only logged.
     */
    fun send(sendData: SendParam) {
        globalLaunch(singleThreadDispatcher) {

            if (isConnected) {
                val bytes = sendData.dataBags.toByteString()
                if (webSocket?.send(bytes) == true) {
                    logTransD("MIC调试--->  发送成功")
                } else {
                    logTransE("MIC调试--->   发送 失败")
                }
            }
        }
    }

    /**
     * Sends raw 16-bit PCM as little-endian bytes, without Opus and without the isRecording check
     * that the ByteArray overload applies.
     */
    fun sendMessage(data: ShortArray) {
        sendStartEndVoiceMessage(
            cmdCode = 3,
            2,
            data = shortArrayToByteArray(data)
        )
    }

    // 发送消息的方法
    fun sendMessage(data: ByteArray) {
        // Audio chunks use cmd 3 with status 2. startSendingData sends status 0 and
        // stopSendingData sends status 1 for the same command.
        if (!isRecording) {
            // 录音已经结束了   不要发送了
            logTransD("webSocket ---> send btnEnable设置为了true   拦截了最后一包++++++++++++++")
            return
        }
        sendStartEndVoiceMessage(
            cmdCode = 3,
            2,
            data = data
        )
    }

    /**
     * isReconnect is cleared before close so that the failure callback cannot reconnect.
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
     * which runCatching absorbs. Clearing instance makes the next getInstance build and connect a
     * fresh helper.
     */
    fun closeWebSocket() {
        isReconnect = false
        webSocket?.close(1000, "关闭连接")
        runCatching { context.unregisterReceiver(scoReceiver) }
        instance = null
        pcmFileWriterOriginal.close()
        logTransD("webSocket ---> closeWebSocket主动关闭连接")
    }


    /**
     * Returns quietly without RECORD_AUDIO permission. Otherwise changeMic creates the recorder,
     * and recording begins inside onStatusInited. When SCO has to change first, that callback runs
     * later from scoReceiver on the main thread.
     */
    fun startRecording(typeTarget: LanguageType) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 没有录音权限，不能录音
            return
        }
        // 开始录音前 先 播放音频
        AudioOutputUtil.audioPlayer.playAudio()
        // 初始化 AudioRecord
        changeMic(typeTarget, object : AudioRecordCallback {
            override fun onStatusInited() {
                logTransD("audio ---> audioRecord?.初始化成功了  即将调用startRecording ")
                try {
                    audioRecord?.startRecording()
                } catch (e: Exception) {
                    logTransD("audio ---> audioRecord?.startRecording()报错了 ")
                }
                isRecording = true
                logTransD("audio ---> ~~~~~~~~~~~~changeMic收到了回调 开始录音了 ~~~~~~~~~isRecording=${isRecording}~~~~~~~~~~~~~~~~~~~~~~~~~")
                noSpeechTimeStart = System.currentTimeMillis()
                var isStartDelay = true
                // 启动线程读取音频数据并发送给服务端
                logTransD("audio ---> 发送消息...BUFFER_SIZE=$BUFFER_SIZE   ")
                // 6400 samples are 400 ms of 16 kHz mono audio, and each read fills this array
                // before VAD, Opus and send run on it.
                val buffer = ShortArray(6400)
                logTransD("audio ---> 发送消息...buffer.size=${buffer.size}   ")
                // The loop also ends when audioRecord is released or replaced. A reader thread
                // from an earlier utterance therefore exits even if isRecording turns true again
                // for a new one.
                val recorder = audioRecord
                Thread {
                    while (isRecording && audioRecord === recorder) {
                        // Zero or negative results from read are skipped, so errors and empty
                        // reads send nothing.
                        val recorded = recorder?.read(buffer, 0, buffer.size) ?: 0
                        if (recorded > 0) {
                            // Frames start at 0, 1024 and so on up to 6144. The last one covers
                            // samples 6144 to 6399 (256 samples) and is padded with 768 zeros to
                            // fill a 1024-sample VAD frame.
                            for (i in 0 until buffer.size step DEFAULT_FRAME_SIZE.value) {
                                logTransD("检测语音 $i ${DEFAULT_FRAME_SIZE.value}")
                                val frameEnd = (i + DEFAULT_FRAME_SIZE.value).coerceAtMost(buffer.size)
                                // 不足一帧时补零
                                val frame = if (frameEnd - i == DEFAULT_FRAME_SIZE.value) {
                                    buffer.copyOfRange(i, frameEnd)
                                } else {
                                    ShortArray(DEFAULT_FRAME_SIZE.value) { 0 }.also {
                                        buffer.copyInto(it, 0, i, frameEnd)
                                    }
                                }
                                try {
                                    // 检测语音
                                    val isSpeech = vad.isSpeech(frame)
                                    logTransD("audio ---> VAD 结果: $isSpeech, isStartDelay=$isStartDelay")
                                    // The first speech frame ends the start delay. From then on,
                                    // silence is measured from the most recent speech frame.
                                    if (isSpeech) {
                                        if (isStartDelay) {
                                            isStartDelay = false
                                        }
                                        noSpeechTimeEnd = System.currentTimeMillis()
                                        logTransD("audio ---> 检测到语音")
                                    } else {
                                        if (isStartDelay) {
                                            // voice_start is the number of seconds, default 5,
                                            // allowed from the start with no speech at all.
                                            // Integer division truncates, so 4999 ms counts as 4
                                            // and does not yet reach 5.
                                            val startTimeInterval = SpManager.getInt("voice_start", 5)
                                            logTransD("audio ---> VAD isStartDelay=$isStartDelay   startTimeInterval=$startTimeInterval")
                                            val noSpeechTime =
                                                System.currentTimeMillis() - noSpeechTimeStart
                                            if ((noSpeechTime / 1000) >= startTimeInterval) {
                                                // If neither side is marked as speaking, for example
                                                // after a server error cleared both flags, the
                                                // timeout is ignored and the loop keeps reading
                                                // until isRecording turns false.
                                                if (sourceSpeakState || targetSpeakState) {
                                                    logTransD("audio ---> 等待前   app vad 无语音已持续 ${noSpeechTime / 1000} 秒 $noSpeechTime 毫秒，$startTimeInterval")// 无语音超过设定的阈值，停止录音
                                                    stopRecording()
                                                    logTransD("audio ---> 停止录音")
                                                    chatBeanCallbacks.forEach { callback ->
                                                        callback.onClientStop()
                                                    }
                                                    stopSendingData()
                                                    // Ends the reader thread. stopRecording has already
                                                    // released the recorder.
                                                    return@Thread
                                                }
                                            }
                                        } else {
                                            // voice_end is the number of seconds, default 5, of
                                            // silence after the last speech frame before the
                                            // utterance ends.
                                            val endTimeInterval = SpManager.getInt("voice_end", 5)
                                            val noSpeechTime =
                                                System.currentTimeMillis() - noSpeechTimeEnd
                                            logTransD("audio ---> 无语音已持续 ${noSpeechTime / 1000} 秒   后等待时间=:$endTimeInterval")
                                            if (noSpeechTime / 1000 >= endTimeInterval) {
                                                if (sourceSpeakState || targetSpeakState) {
                                                    logTransD("audio ---> 等待后   app vad 无语音已持续 ${noSpeechTime / 1000} 秒 $noSpeechTime 毫秒，后等待时间=:$endTimeInterval")// 无语音超过设定的阈值，停止录音
                                                    stopRecording()
                                                    logTransD("audio ---> 停止录音")
                                                    chatBeanCallbacks.forEach { callback ->
                                                        callback.onClientStop()
                                                    }
                                                    stopSendingData()
                                                    return@Thread
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    logTransE("VAD 处理失败: ${e.message}")
                                }
                            }
                            // The whole 6400-sample buffer becomes 12800 little-endian bytes,
                            // which are Opus-compressed, written to the utterance file, and then
                            // sent. sendMessage drops the chunk if recording stopped in the
                            // meantime.
                            val voice = compressByteArray(shortArrayToByteArray(buffer))
                            pcmFileWriterOriginal.writeToFile(voice)
                            sendMessage(voice)
                        }
                    }
                }.start()

            }

        })

    }

    /**
     * Multiplies the first length samples and clamps them to the 16-bit range. Example: 20000 with
     * gainFactor 2.0 gives 40000, which clamps to 32767.
     */
    private fun adjustGain(buffer: ShortArray, length: Int, gainFactor: Float) {
        for (i in 0 until length) {
            var sample = buffer[i]
            sample = (sample * gainFactor).toInt().coerceIn(-32768, 32767).toShort()
            buffer[i] = sample
        }
    }

    /**
     * 按 640 字节分块进行 Opus 编码后拼接
     */
    fun compressByteArray(input: ByteArray): ByteArray {
        // 640 bytes are 320 16-bit samples, which is 20 ms at 16 kHz, so one 12800-byte read gives
        // 20 chunks. The encoded chunks are joined with no length prefixes, and any chunk the
        // encoder returns as null is left out.
        val chunkSize = 640
        // 存储编码后的 ByteArray 列表
        val encodedChunks = mutableListOf<ByteArray>()
        for (i in input.indices step chunkSize) {
            val chunkEnd = minOf(i + chunkSize, input.size)
            val chunk = input.copyOfRange(i, chunkEnd)
            val encodedChunk = OpusHelper.getInstance().encoder(320, chunk)
            encodedChunk?.let { encodedChunks.add(it) }
        }
        logTransD("audio ---> ~~~~~~~~~~~~Opus还在持续的工作~~~~~~~~~~~~~~~isRecording=${isRecording}~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        var totalSize = 0
        for (chunk in encodedChunks) {
            totalSize += chunk.size
        }
        val result = ByteArray(totalSize)
        var offset = 0
        for (chunk in encodedChunks) {
            chunk.copyInto(result, offset)
            offset += chunk.size
        }
        return result
    }

    /**
     * Example: the short 0x1234 becomes the bytes 0x34, 0x12 in little-endian order, or 0x12, 0x34
     * in big-endian order.
     */
    fun shortArrayToByteArray(shortArray: ShortArray, littleEndian: Boolean = true): ByteArray {
        // 每个 Short 占 2 字节
        val byteBuffer = ByteBuffer.allocate(shortArray.size * 2) // 二进制存储数据的缓存区
        // 设置字节顺序
        byteBuffer.order(if (littleEndian) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN)
        shortArray.forEach { value ->
            byteBuffer.putShort(value)
        }
        return byteBuffer.array()
    }

    // 根据不同的场景使用不同的麦克风
    private fun changeMic(
        typeTarget: LanguageType,
        audioRecordCallback: AudioRecordCallback
    ) {
        // chatSence 0 or 1 uses the Bluetooth mic and 2 uses the phone mic. Any other value
        // creates no recorder and never calls the callback, so no recording starts.
        if (chatSence == 0 || chatSence == 1) {
            // 耳机拾音
            logTransD("audio ---> ----统一耳机拾音chatSence：$chatSence ")
            switchToBluetoothMic(audioRecordCallback)
        } else if (chatSence == 2) {  // 只使用手机麦克风
            switchToPhoneMic(audioRecordCallback)
        }
    }

    var sourceSpeakState = false // 源语言是否正在说话
    var targetSpeakState = false

    // 切换到蓝牙麦克风
    @SuppressLint("MissingPermission")
    private fun switchToBluetoothMic(audioRecordCallback: AudioRecordCallback) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 没有录音权限，不能录音
            return
        }
        this.audioRecordCallback = audioRecordCallback
        logTransD("audio ---> switchToBluetoothMic: 切换到蓝牙麦克风,将bleMic置为true下一步 sco的状态 =${audioManager.isBluetoothScoOn}")
        // If SCO is already on, the recorder is created now. Otherwise SCO is started and isBleMic
        // marks the switch as pending, so scoReceiver finishes it when SCO connects.
        if (audioManager.isBluetoothScoOn) {
            switchToBluetoothMicNext(audioRecordCallback)
        } else {
            // SCO 连接后由 scoReceiver 继续
            audioManager.startBluetoothSco()
            isBleMic = true
        }
    }

    // SCO 已连接后创建蓝牙录音，并等待 AudioRecord 初始化完成
    @SuppressLint("MissingPermission")
    private fun switchToBluetoothMicNext(audioRecordCallback: AudioRecordCallback) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 没有录音权限，不能录音
            return
        }
        // Sets communication mode and SCO routing before creating a VOICE_COMMUNICATION recorder.
        // The callback runs only if the recorder reaches STATE_INITIALIZED. Otherwise the failure
        // is only logged and recording does not start.
        try {
            // 切换到通话模式
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // 确保使用蓝牙SCO设备进行录音
            audioManager.isBluetoothScoOn = true;
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                sampleRate,
                channelConfig,
                audioFormat,
                BUFFER_SIZE
            )
        } catch (e: IllegalArgumentException) {
            logTransD("audio ---> 初始化失败: ${e.message}")
        }
        if (!(audioRecord != null && audioRecord?.state == AudioRecord.STATE_INITIALIZED)) {
            logTransD("audio ---> 状态不对,不是初始化完成的状态  audioRecord?.state=${audioRecord?.state}")
        }
        logTransD("audio ---> 切换到蓝牙麦克风 ")
        var buldingMic = true
        while (buldingMic) {
            if (audioRecord != null && audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                logTransD("audio ---> 收到INITIALIZED结果了  onStatusInited回调 audioRecord?.state =${audioRecord?.state}")
                buldingMic = false
                audioRecordCallback.onStatusInited()
            } else {
                logTransE("audio ---> 还没初始化成功....")
                buldingMic = false
            }
        }
    }

    // 切换到手机麦克风
    private fun switchToPhoneMic(audioRecordCallback: AudioRecordCallback) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 没有录音权限，不能录音
            return
        }
        this.audioRecordCallback = audioRecordCallback
        logTransD("audio ---> switchToPhoneMic下一步 sco的状态 =${audioManager.isBluetoothScoOn}")
//       SCO 开启时先关闭，断开后由 scoReceiver 继续
        if (audioManager.isBluetoothScoOn) {
            // isPhoneMic marks the switch as pending until scoReceiver sees SCO disconnected.
            audioManager.stopBluetoothSco()
            isPhoneMic = true
        } else {
            switchToPhoneMicNext(audioRecordCallback)
        }
    }

    /**
     * 按麦克风增益设置选择音频源，创建手机录音并等待初始化完成
     */
    private fun switchToPhoneMicNext(audioRecordCallback: AudioRecordCallback) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 没有录音权限，不能录音
            return
        }
        // mic_gain picks the audio source: -2 gives MIC, -1 CAMCORDER, 0 and 2 VOICE_RECOGNITION,
        // 1 VOICE_COMMUNICATION, and any other value MIC. The default is 0.
        val gain = SpManager.getInt("mic_gain", 0)
        val audioSource: Int = when (gain) {
            -2 -> MediaRecorder.AudioSource.MIC
            -1 -> MediaRecorder.AudioSource.CAMCORDER
            0 -> MediaRecorder.AudioSource.VOICE_RECOGNITION
            1 -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
            2 -> MediaRecorder.AudioSource.VOICE_RECOGNITION
            else -> MediaRecorder.AudioSource.MIC
        }
        logTransD("audio ---> audioSource=$audioSource")
        try {
            audioRecord =
                AudioRecord(
                    audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    BUFFER_SIZE
                )
            logTransD("audio ---> 切换到手机麦克风")

        } catch (e: IllegalArgumentException) {
            // 失败时重试创建
            try {
                // Creation is retried once with the same arguments. If both attempts fail,
                // audioRecord keeps whatever value it had and the state check below decides.
                audioRecord = AudioRecord(
                    audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    BUFFER_SIZE
                )
            } catch (e2: IllegalArgumentException) {
                logTransE("audio ---> 初始化失败: ${e2.message}")
            }
            logTransE("audio ---> 初始化失败: ${e.message}")

        }
        // Clears any pending Bluetooth continuation, so a later SCO-connected broadcast does not
        // switch the mic back.
        isBleMic = false
        var buldingMic = true
        // Runs once. onStatusInited is called only for an initialised recorder, and otherwise the
        // failure is only logged.
        while (buldingMic) {
            if (audioRecord != null && audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                logTransD("audio ---> 收到INITIALIZED结果了  onStatusInited回调 audioRecord?.state =${audioRecord?.state}")
                buldingMic = false
                audioRecordCallback.onStatusInited()
            } else {
                logTransD("audio ---> 还没初始化成功....")
                buldingMic = false
            }
        }
    }


    /**
     * 数据写入本地文件中
     *
     */
    private fun saveTrimmedArraysToFile() {
        // 输出到本地 JSON 文件
        val file = File(context.filesDir, "test1.json")
        // Writes trimmedArraysList as JSON into test1.json in filesDir, replacing earlier content.
        // The list is cleared only when the write succeeds.
        val gson = Gson()
        val json = gson.toJson(trimmedArraysList)

        try {
            FileWriter(file).use { writer ->
                writer.write(json)
            }
            logTransD("audio ---> 数据已保存到 test1.json")
            trimmedArraysList.clear()
        } catch (e: Exception) {
            logTransE("audio ---> 保存文件时出错: ${e.message}")
        }
    }

    /**
     * Opens an utterance: captures the tags, takes a new msgId, sets the side, sends the start
     * frame, starts the countdown, replaces tempChatBean and opens the audio file.
     */
    fun startSendingData(languageType: LanguageType) {
        source = sourceBean.tag
        target = targetBean.tag
        msgId = buildUniqueMsgId()
        type = languageType
        // The start frame (status 0) goes out with the new msgId before the speaking flag is set.
        sendStartEndVoiceMessage(3, 0)
        if (type == LanguageType.SOURCE_LANGUAGE) {
            sourceSpeakState = true
        } else {
            targetSpeakState = true
        }
        countDownTimerUtil.start()
        val curLongTime = System.currentTimeMillis()
        val tempHeaderText =
            (if (type == (LanguageType.SOURCE_LANGUAGE)) sourceBean else targetBean).languageShowHeader
        originalText = ""
        translatedText = ""
        // longTime is the key setEndStatus later uses to find this row. headerText comes from
        // whichever bean is speaking.
        tempChatBean = ChatDetailBean().apply {
            this.longTime = curLongTime
            this.chatType = type.value
            this.originalText = this@AudioWebSocketHelper.originalText
            this.translatedText = this@AudioWebSocketHelper.translatedText
            this.headerText = tempHeaderText
            this.languagePair = sourceTags + "-" + targetTags
        }

        // The file is named after the current milliseconds and receives the Opus bytes from the
        // reader loop until the utterance ends.
        filePath =
            EdFileHelper.createFilesFile(
                context,
                "" + System.currentTimeMillis()
            )
        logTransD("audio ---> msgId =$msgId  filePath=$filePath")
        pcmFileWriterOriginal.openFileOutputSteam(filePath)
    }

    /**
     * Ends an utterance from the client side. The audio file is deleted in both branches, and the
     * record is inserted only when some text arrived.
     */
    fun stopSendingData() {
        logTransD("audio ---> app stopSendingData")
        val translatedLanguageTag =
            if ((type == (LanguageType.SOURCE_LANGUAGE))) sourceBean.tag else targetBean.tag
        val originalLength = tempChatBean.originalText.length
        if (originalLength == 0 && tempChatBean.translatedText.length == 0) {
            logTransD("audio ---> 源文本 和 目标文本都为空  直接删除")
            if (filePath.isNotEmpty()) {
                val fileDelete = File(filePath)
                fileDelete.delete()
            }
        } else {
            if (filePath.isNotEmpty()) {
                val fileDelete = File(filePath)
                fileDelete.delete()
            }
            AppDatabase.getInstance().chatListDao.insertOrUpdate(tempChatBean)
        }
        logTransD("webSocket ---> send stopSendingData TransStatus.END")
        // The end frame (status 1) is sent after the insert, so a reply to it can find the row by
        // longTime in setEndStatus.
        sendStartEndVoiceMessage(3, 1)
        if (type == (LanguageType.SOURCE_LANGUAGE)) {
            sourceSpeakState = false
        } else {
            targetSpeakState = false
        }
        // The buttons stay locked until an end mark, server error code 1 or 2, or a socket failure
        // sets this back to true.
        btnEnable = false
        countDownTimerUtil.cancel()
    }

    fun stopRecording() {
        logTransD("audio ---> app stopRecording before. audioRecord?.state=${audioRecord?.state}")
        // Cleared first so the reader loop and sendMessage stop before the recorder is stopped and
        // released.
        isRecording = false
        try {
            audioRecord?.stop()
            // SCO routing and normal mode are restored whichever mic was used. A repeat call finds
            // audioRecord null and only resets the routing and plays audio again.
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
            // 恢复音频为正常模式
            audioManager.mode = AudioManager.MODE_NORMAL

            AudioOutputUtil.audioPlayer.playAudio()
        } catch (e: IllegalStateException) {
            logTransE("audio ---> audioRecord?.stop()报错了 ")
        }
        logTransD("audio ---> app stopRecording after. audioRecord?.state=${audioRecord?.state}")
        releaseAudioRecord()
    }


    /**
     * Nulling audioRecord after release also ends the reader loop through its identity check.
     */
    private fun releaseAudioRecord() {
        try {
            audioRecord?.release()
        } catch (e: Exception) {
            logTransE("audio ---> audioRecord?.release()报错了 ")
        }

        audioRecord = null

    }

    // 不同的命令码  展示不同的数据
    fun sendStartEndVoiceMessage(
        cmdCode: Int,
        status: Int,
        dataType: Int = DataType.AUDIO.value,
        data: ByteArray = ByteArray(0),
        text: String = ""
    ) {
        // Records the command for deliverMsgBags. cmd 2 with usable text stores that text as
        // tempChatBean.originalText, the text-edit case.
        currentCmd = cmdCode;
        if (cmdCode == 2 && text.isNotEmpty() && text != "null" && text != "Null") {
            tempChatBean.originalText = text
            logTransD("webSocket ---> send tempChatBean.originalText赋值后=${tempChatBean.originalText}  text$text")

        }
        // When the target side speaks, the asrIds swap: source becomes targetBean.asrId and target
        // becomes sourceBean.asrId. voice_start and voice_end are sent as single bytes, so a
        // stored 200 would wrap to -56.
        var sendMsg = MsgSendReq(
            cmdCode = cmdCode.toByte(),
            msgId = (msgId).toFourByteArray(),
            source = (if (type == LanguageType.SOURCE_LANGUAGE) sourceBean else targetBean).asrId.toByte(),
            target = (if (type == LanguageType.SOURCE_LANGUAGE) targetBean else sourceBean).asrId.toByte(),
            state = status.toByte(),
            voice_start = SpManager.getInt("voice_start", 5).toByte(),
            voice_end = SpManager.getInt("voice_end", 5).toByte(),
            data = data
        )
        // version, type and code are always 0. The payload is whatever buildPayload produces from
        // sendMsg.
        send(
            SendParam(
                version = 0,
                type = 0,
                dataType = dataType,
                code = 0,
                payload = sendMsg.buildPayload()
            )
        )
    }

    /**
     * Duplicates are allowed, so a listener added twice receives each event twice.
     */
    fun addChatBeanCallback(callback: ChatBeanCallback) {
        chatBeanCallbacks.add(callback)
    }

    /**
     * Removes one occurrence of the listener.
     */
    fun removeChatBeanCallback(callback: ChatBeanCallback) {
        chatBeanCallbacks.remove(callback)
    }

    /**
     * Replaces the callback that scoReceiver uses to finish a pending mic switch.
     */
    fun setAudioRecordCallback(callback: AudioRecordCallback) {
        audioRecordCallback = callback
    }
}
