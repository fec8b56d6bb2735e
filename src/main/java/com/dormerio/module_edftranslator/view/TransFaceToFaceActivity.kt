/*
 * Runs a face-to-face speech translation screen where two lists show the same chat history, one
 * per side, and two speaker buttons start or stop recording in the source or target language.
 * Recognition results come in through a callback registered on the inherited audioWebSocketHelper.
 * Each result either adds a row or updates the last row in both adapters, and a final result is
 * also spoken in the other language through TTSHelper after a short delay. History is read from
 * Room by a key built from the current source and target tags, and it is reloaded whenever either
 * language changes. Pausing, a device command, a test hook and the stop dialog all toggle
 * recording by simulating taps on the speaker buttons, so they share the same click logic and
 * permission check.
 */
package com.dormerio.module_edftranslator.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.manager.SkinManager
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.lib_common.model.MsgReceiveResp
import com.dormerio.lib_common.utils.AudioOutputUtil
import com.dormerio.lib_common.utils.AudioWebSocketHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.adapter.FaceToFaceSourceAdapter
import com.dormerio.module_edftranslator.adapter.FaceToFaceTargetAdapter
import com.dormerio.module_edftranslator.databinding.ActivityTransFaceToFaceBinding
import com.dormerio.module_edftranslator.dialog.TransliterateChooseNewDialog
import com.dormerio.module_edftranslator.event.EventType
import com.dormerio.module_edftranslator.event.MessageEvent
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel
import com.dormerio.module_edftranslator.viewmodel.TranslationState
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * Screen for a two-sided conversation: the source side uses rvChatList and llSpeaker1, and the
 * target side uses rvChatList2 and llSpeaker2.
 */
class TransFaceToFaceActivity : BaseTransActivity<ActivityTransFaceToFaceBinding>() {
    /**
     * Gets translation-mode updates on each start and stop of recording and on resume, and
     * supplies the chat-list refresh signal.
     */
    internal val viewModel: ChatMainViewModel by viewModels()

    /**
     * True from onResume, and from each recording start, until onPause. It is passed to
     * viewModel.setTranMode with every state change, so a stop triggered by onPause reports false.
     */
    internal var isActive: Boolean = false

    /**
     * Created on first use in showTransliterateChooseDialog and reused afterwards. onCmdData
     * dismisses it when a device command arrives while it is showing.
     */
    private var transliterateChooseDialog: TransliterateChooseNewDialog? = null
    internal val adapterSource by lazy { FaceToFaceSourceAdapter(this) }
    internal val adapterTarget by lazy { FaceToFaceTargetAdapter(this) }
    /**
     * Filled with every stored row while the activity is constructed. initView and setAdapterData
     * replace it with the rows for the current language pair before anything is shown.
     */
    private var allChat: MutableList<ChatDetailBean> = AppDatabase.instance.chatListDao.getAll()

    /**
     * Labels restored on the speaker buttons when recording stops. They keep these defaults until
     * updateRecordButtonStyle stores the labels of the selected languages.
     */
    private var speakStateSourceText = "English（US）"
    private var speakStateTargetText = "Spanish（Spain）"
    companion object {
        /**
         * Opens the screen with a plain intent and no extras, so the languages come from the
         * shared helper state and not from the caller.
         */
        fun start(context: Context) {
            val starter = Intent(context, TransFaceToFaceActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initContentView(): Int {
        return com.dormerio.module_edftranslator.R.layout.activity_trans_face_to_face
    }

    override fun initSkin() {
        super.initSkin()
        SkinManager.setBgColor(window, ContextCompat.getColor(this, R.color.black_24))
    }


    override fun initView() {
        super.initView()
        // Button labels come from the helper's current language beans. setBtnImageRes then sets
        // the headset and speaker icons for the current scene value.
        mDb.tvSpeakerTarget.text = audioWebSocketHelper.targetBean.showBtn
        mDb.tvSpeakerSource.text = audioWebSocketHelper.sourceBean.showBtn
        setBtnImageRes(audioWebSocketHelper.chatSence)
        // Registration is paired with removeChatBeanCallback in onDestroy. Without that removal,
        // the helper would keep calling into a destroyed activity.
        audioWebSocketHelper.addChatBeanCallback(calBack)
        mDb.rvChatList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDb.rvChatList.adapter = adapterSource
        // The history key joins the two tag strings with a dash. For example, hypothetical tags
        // "en" and "es" give "en-es", so each language pair keeps its own history.
        val languagePairKey =
            audioWebSocketHelper.sourceTags + "-" + audioWebSocketHelper.targetTags
        allChat = AppDatabase.instance.chatListDao.getChatDetailBeansByLanguagePair(languagePairKey)
        adapterSource.setDatas(allChat)
        scrollSourceToLastItem()

        mDb.rvChatList2.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDb.rvChatList2.adapter = adapterTarget
        // Both lists are filled from the same query result. Row positions therefore match between
        // the adapters, and the TTS callbacks depend on that.
        adapterTarget.setDatas(allChat)
        scrollTargetToLastItem()
        adapterSource.setOnRecordAdapterListener(object :
            FaceToFaceSourceAdapter.OnRecordAdapterListener {
            override fun onTTSClick(
                chatType: Int,
                textType: Int,
                text: String,
                position: Int,
                data: ChatDetailBean
            ) {
                // Taps on the source list are ignored while recording is in progress.
                if (audioWebSocketHelper.isRecording()) {
                    return
                }

                    // When the target engine is not ready yet, the tap starts its initialisation
                    // and shows a loading popup, then drops the request. The TTSHelper observer in
                    // createObserver hides the popup once initialisation reports true, and the
                    // user must tap again.
                    if (TTSHelper.getTargetInitResult().value != true) {
                        TTSHelper.initTargetTTS()
                        showLoading(getString(R.string.voice_init_loading))
                        return
                    }

                    // record_type 0 (the default when unset) selects external playback, and any
                    // other stored value selects the other output.
                    val isExternalPlay =
                        SpManager.getInt("record_type", 0) == 0

                    // The row's loading state is shown right away on the UI thread. Speech starts
                    // on the IO dispatcher after a 500 ms delay, so the indicator is visible
                    // before playback begins.
                    setSourceLoadingView(position, true, chatType, false)
                    logTransD("TTS调试---> onTTSClick: position:$position chatType:$chatType textType:$textType text:$text")
                    lifecycleScopeLaunch(Dispatchers.IO) {
                        delay(500)
                        TTSHelper.speakTarget(
                            text,
                            isExternalPlay,
                            this@TransFaceToFaceActivity,
                            position,
                            chatType
                        )
                    }

            }

        })
        adapterTarget.setOnRecordAdapterListener(object :
            FaceToFaceTargetAdapter.OnRecordAdapterListener {
            override fun onTTSClick(
                chatType: Int,
                textType: Int,
                text: String,
                position: Int,
                data: ChatDetailBean
            ) {
                // This list speaks through the source-language engine, the reverse of the other
                // list. A tap also starts initialisation and returns when that engine is not
                // ready.
                if (TTSHelper.getSourceInitResult().value != true) {
                    TTSHelper.initSourceTTS()
                    showLoading(getString(R.string.voice_init_loading))
                    return
                }

                // This reads record_type the same way as the source list: the value 0 counts
                // as external play.
                val recordType = SpManager.getInt("record_type", 0)
                val isExternalPlay = recordType == 0
                logTransD("TTS调试---> chatType=$chatType   textType=$textType  position=$position")
                // The row is marked as loading first, then speakSource runs off the main thread
                // after 500 ms.
                setTargetLoadingView(position, true, chatType, false)
                lifecycleScopeLaunch(Dispatchers.IO) {
                    delay(500)
                    TTSHelper.speakSource(
                        text,
                        isExternalPlay,
                        this@TransFaceToFaceActivity,
                        position,
                        chatType
                    )
                }
            }
        })
        initListener()
    }



    /**
     * Receives recognition results and session events from the helper. Results are applied on the
     * UI thread because the helper may call in from another thread.
     */
    private val calBack = object : AudioWebSocketHelper.ChatBeanCallback {
        override fun onChatBeanReceived(
            isFinal: Boolean,
            chatBean: ChatDetailBean
        ) {
            runOnUiThread {
                // chatType 1 compares against the target adapter's rows, and any other value
                // against the source adapter's rows. A row with a new longTime is inserted, while
                // repeated results with the same longTime rewrite that last row. For example,
                // three partial results that share one longTime end up as one row that is updated
                // twice.
                val showList = if (chatBean.chatType == 1) {
                    adapterTarget.datas
                } else {
                    adapterSource.datas
                }
                if (showList.isEmpty() || showList.last().longTime != chatBean.longTime) {
                    // Both adapters always receive the same change, which keeps their row counts
                    // and positions equal.
                    adapterTarget.insertData(chatBean)
                    adapterSource.insertData(chatBean)
                } else {
                    adapterTarget.updateData(chatBean)
                    adapterSource.updateData(chatBean)
                }
                // The lists scroll after every insert or update, so a partial result that is still
                // growing stays in view.
                scrollSourceToLastItem()
                scrollTargetToLastItem()

                // Only final results are spoken. The translation is voiced in the opposite
                // language: a source-language result goes through speakTarget, anything else
                // through speakSource. The last row of each list is the row position.
                val sourcePosition = adapterSource.datas.size - 1
                val targetPosition = adapterTarget.datas.size - 1
                if (isFinal) {
                    if (chatBean.chatType == LanguageType.SOURCE_LANGUAGE.value) {
                        // A 300 ms delay on the IO dispatcher comes before the translated text is
                        // spoken, and the row position is captured before the coroutine starts.
                        // The captured chatType is the constant for the side that spoke, not the
                        // value on the bean.
                        lifecycleScopeLaunch(Dispatchers.IO) {
                            delay(300)
                            TTSHelper.speakTarget(
                                chatBean.translateText,
                                SpManager.getInt(
                                    "record_type",
                                    0
                                ) == 0,
                                this@TransFaceToFaceActivity,
                                sourcePosition,
                                LanguageType.SOURCE_LANGUAGE.value
                            )
                        }
                    } else {
                        lifecycleScopeLaunch(Dispatchers.IO) {
                            delay(300)
                            TTSHelper.speakSource(
                                chatBean.translateText,
                                SpManager.getInt(
                                    "record_type",
                                    0
                                ) == 0,
                                this@TransFaceToFaceActivity,
                                targetPosition,
                                LanguageType.TARGET_LANGUAGE.value
                            )
                        }
                    }

                }
            }
        }

        override fun onWebSocketDisconnect() {
        }

        override fun onReceiveMsg(data: MsgReceiveResp) {
            // mark 1 reports that the session ended from the server side, so both buttons go back
            // to idle.
            if (data.mark == 1) {
                logTransD("webSocket ---> receive 收到END了 接收主动结束的情况 ")
                setRecordBtnNoRecord()
            }
        }

        // Server-side failures show the message in a tips popup, then reset both buttons, so the
        // UI never stays in a listening state.
        override fun onNoServerMsg(data: String) {
            showTips(data)
            setRecordBtnNoRecord()
        }

        override fun onServerErrorMsg(data: String) {
            showTips(data)
            setRecordBtnNoRecord()
        }

        // Calls playAudio with no argument before resetting the buttons, while a recording start
        // calls playAudio(null).
        override fun onClientStop() {
            logTransD("onClientStop")
            AudioOutputUtil.audioPlayer.playAudio()
            setRecordBtnNoRecord()
        }

        override fun onTestStart() {
            // Simulates a tap on the source speaker, so the test start goes through the permission
            // check and the same start/stop decision as a real tap.
            runOnUiThread { mDb.llSpeaker1.performClick() }
        }

        override fun onTimeCountDownFinish() {
            setRecordBtnNoRecord()
        }

    }

    private fun initListener() {

        mDb.llSpeaker1.clickWithTrigger(1000L) {
            // Each button action waits for RECORD_AUDIO to be granted. It then refuses to act
            // while the helper reports it is not active, showing a short toast instead.
            checkPermission {
                if (audioWebSocketHelper.isNotActive()) {
                    runOnUiThread { Toast.makeText(this, "网络断开，请稍后重试。", Toast.LENGTH_SHORT).show() }
                    return@checkPermission
                }
                // Starts source recording if the target side is speaking, if the source side is
                // not speaking, or if the other side cannot speak outside a test. Otherwise it
                // stops. For example, source speaking, target silent and otherCannotSpeak false
                // lead to stopClick, so a second tap ends the recording.
                if (audioWebSocketHelper.targetSpeakState || !audioWebSocketHelper.sourceSpeakState ||
                    (audioWebSocketHelper.otherCannotSpeak() && !audioWebSocketHelper.isTesting())
                ) {
                    isActive = true
                    // The source button is reset first so that its saved label and drawables are
                    // in place. The listening icon, the exchange drawable and the "..." label are
                    // then set on top.
                    setSourceNoRecord()
                    audioWebSocketHelper.sourceClick()
                    AudioOutputUtil.audioPlayer.playAudio(null)
                    mDb.tvSpeakerSource.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_trans_exchange,
                        0
                    )
                    mDb.ivSpeakerSource.setImageResource(R.mipmap.icon_blue_speaking)
                    mDb.tvSpeakerSource.text = "..."
                    viewModel.setTranMode(isActive, TranslationState.START_CONVERSATION)
                } else {
                    setSourceNoRecord()
                    audioWebSocketHelper.stopClick()
                }
            }
        }
        mDb.llSpeaker2.clickWithTrigger(1000L) {
            checkPermission {
                if (audioWebSocketHelper.isNotActive()) {
                    runOnUiThread { Toast.makeText(this, "网络断开，请稍后重试。", Toast.LENGTH_SHORT).show() }
                    return@checkPermission
                }
                // Mirror of the source rule: source speaking, target not speaking, or the other
                // side unable to speak outside a test starts target recording, and anything else
                // stops it.
                if (audioWebSocketHelper.sourceSpeakState || !audioWebSocketHelper.targetSpeakState ||
                    (audioWebSocketHelper.otherCannotSpeak() && !audioWebSocketHelper.isTesting())

                ) {
                    isActive = true
                    setTargetNoRecord()
                    audioWebSocketHelper.targetClick()
                    AudioOutputUtil.audioPlayer.playAudio(null)
                    mDb.tvSpeakerTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_trans_exchange,
                        0
                    )
                    mDb.ivSpeakerTarget.setImageResource(R.mipmap.icon_blue_speaking)
                    // The target side shows the listening string while the source side shows
                    // "...". setTargetNoRecord restores the saved label in both cases.
                    mDb.tvSpeakerTarget.text = getString(R.string.listening)
                    viewModel.setTranMode(isActive, TranslationState.START_CONVERSATION)
                } else {
                    setTargetNoRecord()
                    audioWebSocketHelper.stopClick()
                }
            }
        }


        mDb.ivChangeMonitor.setOnClickListener {
            SpManager.putString("target_lan_tag", audioWebSocketHelper.sourceBean.tag)  // 原语言变成目标语言
            SpManager.putString("orginal_lan_tag", audioWebSocketHelper.targetBean.tag)  // 目标语言变成原语言
            // The helper reloads its language beans from the swapped tags, and TTSHelper.changeTTS
            // switches the speech engines to match.
            audioWebSocketHelper.initLanBean()
            TTSHelper.changeTTS()
        }
        // Playback is always stopped. If either side is recording, closing first asks through
        // showStopDialog, and otherwise the screen finishes without a transition animation.
        mDb.ivClose.setOnClickListener {
            TTSHelper.stopPlayback()
            if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
                showStopDialog()
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        }
        // The language picker opens only while nothing is recording. The target label passes type
        // 1 with the target tag, and the source label passes type 2 with the source tag.
        mDb.tvSpeakerTarget.clickWithTrigger {
            TTSHelper.stopPlayback()
            if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
                showStopDialog()
            } else
                showTransliterateChooseDialog(1, audioWebSocketHelper.targetBean.tag)


        }
        mDb.tvSpeakerSource.clickWithTrigger {
            TTSHelper.stopPlayback()
            if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
                showStopDialog()
            } else
                showTransliterateChooseDialog(2, audioWebSocketHelper.sourceBean.tag)
        }
    }

    override fun createObserver() {
        // A change to either language bean updates that button's label and saved text, then
        // reloads the history for the new pair key. Role 2 is the source side and role 1 is the
        // target side.
        audioWebSocketHelper.getSourceBeanEvent().observe(this) {
                updateRecordButtonStyle(2, it)
        }
        audioWebSocketHelper.getTargetBeanEvent().observe(this) {
                updateRecordButtonStyle(1, it)
        }


        // When the scene value changes, the headset and speaker icons are redrawn with the same
        // mapping used by setBtnImageRes.
        audioWebSocketHelper.getRecordSenceTypeEvent().observe(this) {
            setBtnImageRes(it)
        }
        // Hides the loading popup once the engine that a list tap was waiting for reports a
        // successful initialisation. A false result leaves the popup as it is.
        TTSHelper.getSourceInitResult().observe(this) {
            if (it) {
                dismissLoading()
            }
            logTransD("TTS调试---> 监听  源语言   初始化结果：$it  ")
        }
        TTSHelper.getTargetInitResult().observe(this) {
            if (it) {
                dismissLoading()
            }
            logTransD("TTS调试---> 监听  目标语言   初始化结果：$it  ")
        }
        // The history is reloaded only when the emitted value is true. Both pull-to-refresh
        // layouts are finished in every case, so their spinners stop even when nothing reloads.
        viewModel.getChatList().observe(this) { isClear ->
            if (isClear) {
                setAdapterData()
            }
            mDb.refreshLayout.finishRefresh()
            mDb.refreshLayout2.finishRefresh()
        }
    }


    override fun onMessageEvent(event: MessageEvent?) {
        super.onMessageEvent(event)
        when (event?.type) {
            EventType.SetTextSize->{
                adapterTarget.setTextSize()
            }
            EventType.NetworkDisconnect -> {
                // Network dialogs appear only while the screen is at least resumed.
                // showWebSocketDisconnectDialog keeps a second one from stacking on a popup that
                // is already shown.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    logTransD("Activity 处于前台")
                    showWebSocketDisconnectDialog(getString(R.string.network_disconnect))
                }
            }
            EventType.NetworkPoor -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    logTransD("Activity 处于前台")
                    showWebSocketDisconnectDialog(getString(R.string.network_poor))
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen active before entering translation mode, so later state changes report
        // an active screen.
        isActive = true
        viewModel.pauseMusic(false)
        viewModel.setTranMode(isActive, TranslationState.ENTER_TRANSLATION_MODE)
    }

    override fun onPause() {
        super.onPause()
        // isActive is cleared before the simulated tap. The resulting setTranMode calls therefore
        // report an inactive screen, and the tap takes the stop branch of the click rule whenever
        // the other side is silent.
        isActive = false
        if (audioWebSocketHelper.targetSpeakState)
            runOnUiThread {
                mDb.llSpeaker2.performClick()
            }
        else if (audioWebSocketHelper.sourceSpeakState)
            runOnUiThread {
                mDb.llSpeaker1.performClick()
            }
    }

    /**
     * Back uses the same rules as the close button: stop playback, ask if recording, otherwise
     * finish without animation.
     */
    override fun onBackPressed() {
        TTSHelper.stopPlayback()
        if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
            showStopDialog()
        } else {
            finish()
            overridePendingTransition(0, 0)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        audioWebSocketHelper.removeChatBeanCallback(calBack)
    }

    /**
     * Only command index 24 is handled, and only when the first payload byte is 1 and the screen
     * is at least resumed. A showing language dialog is dismissed; otherwise source recording is
     * toggled by a simulated tap.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            24 -> if (EDUtils.instance.getByteValue(commandBean.payload, 0) == 1) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (transliterateChooseDialog?.isShowing == true) {
                        runOnUiThread {
                            transliterateChooseDialog?.dismiss()
                        }
                    } else {
                        logTransD("耳机主动唤起，模拟点击")
                        runOnUiThread {
                            mDb.llSpeaker1.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Last popup returned by showTips for network problems. It is checked so that repeated events
     * show a single dialog.
     */
    private var dialog: BasePopupView? = null;

    /**
     * Asks for RECORD_AUDIO through PermissionX, showing the reason dialog before the request.
     * nextAction runs from the asynchronous result callback and only when every requested
     * permission is granted; otherwise a denial toast is shown.
     */
    private fun checkPermission(nextAction: () -> Unit) {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    this.getString(R.string.permission_hint),
                    this.getString(R.string.agree),
                    this.getString(R.string.disagree)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    nextAction.invoke()
                } else {
                    Toast.makeText(
                        this,
                        this.getString(R.string.permission_denied_hint),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    private fun showWebSocketDisconnectDialog(content: String) {
        // A new dialog is created only when none exists or the previous one is no longer shown.
        if (dialog != null && dialog!!.isShow) {
            return
        }
        dialog = showTips(content)
    }

    /**
     * roleType 1 updates the target button, and any other value updates the source button. The
     * label is also saved so that the idle reset restores the current language and not the "..."
     * or listening text.
     */
    private fun updateRecordButtonStyle(roleType: Int, chatRoleBean: LanguagesBean) {
        if (roleType == 1) {
            mDb.tvSpeakerTarget.text = chatRoleBean.showBtn
            speakStateTargetText = chatRoleBean.showBtn
        } else {
            mDb.tvSpeakerSource.text = chatRoleBean.showBtn
            speakStateSourceText = chatRoleBean.showBtn
        }
        setAdapterData()
    }

    /**
     * Rebuilds the pair key from the current tags and replaces both adapters' data with the same
     * query result. After a language change, each pair shows only its own history.
     */
    private fun setAdapterData() {
        val languagePairKey =
            audioWebSocketHelper.sourceTags + "-" + audioWebSocketHelper.targetTags
        allChat = AppDatabase.instance.chatListDao.getChatDetailBeansByLanguagePair(languagePairKey)
        adapterTarget.setDatas(allChat)
        adapterSource.setDatas(allChat)
    }

     /**
      * Posted with runOnUiThread so that it can be called from background threads such as the IO
      * coroutines in this screen. playTTSLanType defaults to 0.
      */
     fun setTargetLoadingView(
        position: Int,
        isShowLoading: Boolean,
        playType: Int,
        isPlaying: Boolean,
        playTTSLanType: Int = 0
    ) {
        runOnUiThread {
            adapterTarget.refreshLoadingView(position, isShowLoading, playType, isPlaying, playTTSLanType)
        }
    }

     fun setSourceLoadingView(
        position: Int,
        isShowLoading: Boolean,
        playType: Int,
        isPlaying: Boolean,
        playTTSLanType: Int = 0
    ) {
        runOnUiThread {
            adapterSource.refreshLoadingView(position, isShowLoading, playType, isPlaying, playTTSLanType)
        }
    }

    /**
     * The tips popup's action stops whichever side is recording, checking the target side first,
     * by simulating a tap on its speaker button.
     */
    private fun showStopDialog() {
        showTips(getString(R.string.now_is_recording)) {
            if (audioWebSocketHelper.targetSpeakState) {
                runOnUiThread {
                    mDb.llSpeaker2.performClick()
                }
            } else if (audioWebSocketHelper.sourceSpeakState) {
                runOnUiThread {
                    mDb.llSpeaker1.performClick()
                }
            }
        }
    }

    /**
     * Scene 0 puts the headset icon on the source side, scene 1 on the target side, and scene 2
     * uses the speaker icon on both. Any other value leaves the icons unchanged.
     */
    private fun setBtnImageRes(it: Int) {
        when (it) {
            0 -> {
                mDb.ivSpeakerSource.setImageResource(R.mipmap.icon_headset)
                mDb.ivSpeakerTarget.setImageResource(R.mipmap.icon_small_speak)
            }

            1 -> {
                mDb.ivSpeakerTarget.setImageResource(R.mipmap.icon_headset)
                mDb.ivSpeakerSource.setImageResource(R.mipmap.icon_small_speak)
            }

            2 -> {
                mDb.ivSpeakerTarget.setImageResource(R.mipmap.icon_small_speak)
                mDb.ivSpeakerSource.setImageResource(R.mipmap.icon_small_speak)
            }

            else -> {}
        }
    }

     fun showTransliterateChooseDialog(type: Int = 1, lan: String = "zh_CN") {
        //创建dialog实例
        // 如果 transliterateChooseDialog 还没有初始化，先初始化
        if (transliterateChooseDialog == null) {
            // On first creation the language lookup runs in onDialogInitialized, because the
            // dialog's adapter data is only available after initialisation.
            transliterateChooseDialog = TransliterateChooseNewDialog(
                this,
                audioWebSocketHelper,
                object : TransliterateChooseNewDialog.OnDialogInitializedListener {
                    override fun onDialogInitialized() {
                        val index =
                            transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.indexOfFirst { it is LanguagesBean && it.tag == lan }
                        logTransD("TTS调试---> 当前的index=$index")
                        if (index != null && index != -1) {
                            val languagesBean =
                                transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.get(
                                    index
                                ) as LanguagesBean
                            if (!languagesBean.isDownloaded())
                                transliterateChooseDialog?.simulateItemClick(index)
                        }
                    }
                })
            // Registers a listener object that overrides nothing, so every callback uses the
            // interface's default bodies.
            transliterateChooseDialog!!.setOnTransliterateChooseListener(object :
                TransliterateChooseNewDialog.OnTransliterateChooseListener {})
        } else {
            // When the dialog is reused its adapter data already exists, so the same lookup and
            // simulated click run right away. A missing match gives -1 and is skipped.
            val index =
                transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.indexOfFirst { it is LanguagesBean && it.tag == lan }
                    ?: -1
            if (index != null && index != -1) {
                val languagesBean =
                    transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.get(index) as LanguagesBean
                if (!languagesBean.isDownloaded())
                    transliterateChooseDialog?.simulateItemClick(index)
            }
        }

        // show is called only when the dialog is not already showing. setTypeAndLan runs on every
        // call, so a reused dialog switches to the side and language just requested.
        if (transliterateChooseDialog?.isShowing != true) {
            transliterateChooseDialog?.show()
        }
        transliterateChooseDialog?.setTypeAndLan(type, lan)

    }

    private fun scrollSourceToLastItem() {
        // Guards against an empty list, where size - 1 would give position -1.
        if (adapterSource.datas.size > 0) {
            mDb.rvChatList.scrollToPosition(adapterSource.datas.size - 1)
        }
    }

    private fun scrollTargetToLastItem() {
        if (adapterTarget.datas.size > 0) {
            mDb.rvChatList2.scrollToPosition(adapterTarget.datas.size - 1)
        }
    }


    /**
     * Resets both buttons on the UI thread because the session callbacks that call this may run on
     * another thread.
     */
    private fun setRecordBtnNoRecord() {
        runOnUiThread {
            setSourceNoRecord()
            setTargetNoRecord()
        }
    }

     /**
      * Ends conversation mode with the current isActive and restores the down-arrow drawable and
      * the saved label. The headset icon is shown only when chatSence is 1, matching
      * setBtnImageRes.
      */
     fun setTargetNoRecord() {
        logTransD("setTargetNoRecord chatSence = ${audioWebSocketHelper.chatSence}")
        viewModel.setTranMode(isActive, TranslationState.END_CONVERSATION)
        mDb.tvSpeakerTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.mipmap.icon_trans_arrow_down, 0
        )
        mDb.ivSpeakerTarget.setImageResource(if (audioWebSocketHelper.chatSence == 1) R.mipmap.icon_headset else R.mipmap.icon_small_speak)
        mDb.tvSpeakerTarget.text = speakStateTargetText
    }

     /**
      * Source counterpart of setTargetNoRecord. Here the headset icon is shown only when chatSence
      * is 0.
      */
     fun setSourceNoRecord() {
        viewModel.setTranMode(isActive, TranslationState.END_CONVERSATION)
        mDb.tvSpeakerSource.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.mipmap.icon_trans_arrow_down, 0
        )
        logTransD("setSourceNoRecord chatSence = ${audioWebSocketHelper.chatSence}")
        mDb.ivSpeakerSource.setImageResource(if (audioWebSocketHelper.chatSence == 0) R.mipmap.icon_headset else R.mipmap.icon_small_speak)
        mDb.tvSpeakerSource.text = speakStateSourceText
    }
}
