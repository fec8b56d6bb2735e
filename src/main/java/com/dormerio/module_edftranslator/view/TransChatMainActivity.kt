/*
 * Runs the main translation chat screen, which lists saved messages for the current language pair,
 * streams live results into that list, and plays text-to-speech when a bubble is tapped. Live
 * results arrive through the ChatBeanCallback registered on audioWebSocketHelper. Each one either
 * replaces the last row or adds a new row, and final results are saved off the main thread.
 * Changes of language reach the screen through LiveData observers, which reload the list from the
 * database. Recording is started and stopped only by performing clicks on rlSpeaker1 and
 * rlSpeaker2. Translation-mode state goes out through viewModel.setTranMode from onResume,
 * onPause, the background event and onDestroy.
 */
package com.dormerio.module_edftranslator.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.listenSoftKeyboardHideWithIMM
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.manager.SkinManager
import com.dormerio.lib_common.model.DataType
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
import com.dormerio.module_edftranslator.adapter.ChatListAdapter
import com.dormerio.module_edftranslator.databinding.ActivityTransChatMainBinding
import com.dormerio.module_edftranslator.dialog.TransliterateChooseNewDialog
import com.dormerio.module_edftranslator.event.EventType
import com.dormerio.module_edftranslator.event.MessageEvent
import com.dormerio.module_edftranslator.utils.NetworkQualityMonitor
import com.dormerio.module_edftranslator.utils.TTSHelper
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel
import com.dormerio.module_edftranslator.viewmodel.TranslationState
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zhy.com.highlight.HighLight
import zhy.com.highlight.shape.CircleLightShape
import zhy.com.highlight.shape.RectLightShape

/**
 * mDb and audioWebSocketHelper are not declared in this class, and every view and socket call
 * below goes through them.
 */
class TransChatMainActivity : BaseTransActivity<ActivityTransChatMainBinding>() {

    /**
     * Keeps the last network tip popup so that showWebSocketDisconnectDialog can refuse to stack a
     * second one while it is still showing.
     */
    private var dialog: BasePopupView? = null
    /**
     * First-run tip popup, kept so that a headset command in onCmdData can dismiss it before
     * toggling recording.
     */
    private var modeTipsDialog: BasePopupView? = null
    /**
     * Internal so that setTargetNoRecord and setSourceNoRecord, which are also internal, can
     * report END_CONVERSATION through it.
     */
    internal val viewModel: ChatMainViewModel by viewModels()
    /**
     * Built lazily on first access, which happens in initView before the adapter is attached to
     * rvChatList.
     */
    internal val adapter by lazy {
        ChatListAdapter(this)
    }
    /**
     * Started only on Android N and later in initView, and stopped in onDestroy.
     */
    private val monitor by lazy { NetworkQualityMonitor(this) }

    /**
     * Time of the last accepted TTS tap, used for a two-second debounce in onTTSClick.
     */
    private var lastClickTime: Long = 0L

    /**
     * Label put back on the source button when recording ends, and overwritten by
     * updateRecordButtonStyle whenever sourceBeanEvent emits.
     */
    private var speakStateSourceText: String? = "English（US）"
    private var speakStateTargetText: String? = "Spanish（Spain）"
    /**
     * Created once on first use and then reused, so later calls only reselect the language and
     * show it again.
     */
    private var transliterateChooseDialog: TransliterateChooseNewDialog? = null

    override fun initContentView(): Int {
        return com.dormerio.module_edftranslator.R.layout.activity_trans_chat_main
    }

    override fun initSkin() {
        super.initSkin()
        SkinManager.setBgColor(window, ContextCompat.getColor(this, R.color.black_24))
    }

    /**
     * Rows currently in the adapter; setAdapterData replaces this list and DeleteAllChatList
     * clears it in place.
     */
    private var allChat: MutableList<ChatDetailBean> = mutableListOf()
    /**
     * Stays true except when the user opens settings or face-to-face from here; onPause then skips
     * the exit command, and onResume sets it back to true.
     */
    private var needExitTranMode = true

    override fun initView() {
        super.initView()
        // These global flags stay set for the life of the screen and are cleared again in
        // onDestroy.
        BaseData.isTranMode = true
        TTSHelper.isTranMode = true
        // TTSHelper is given the socket helper here, before any TTS tap can reach initSourceTTS or
        // initTargetTTS.
        TTSHelper.initialize(audioWebSocketHelper)
        // Comparing with true also treats a null LiveData value as not connected.
        if (audioWebSocketHelper.isConnectDormerioDeviceEvent.value == true) {
            EventBus.getDefault().post(MessageEvent(EventType.BluetoothPermission))
        }
        // Sets the icons from the current scene before any emission of recordSenceTypeEvent
        // arrives.
        setBtnImageRes(audioWebSocketHelper.chatSence)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            monitor.startMonitoring()
        }

        mDb.rvChatList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // History is loaded before the adapter is attached and scrolled, so the first layout
        // already ends at the newest message.
        setAdapterData()
        mDb.rvChatList.adapter = adapter
        scrollToLastItem()
        adapter.setOnRecordAdapterListener(object : ChatListAdapter.OnRecordAdapterListener {
            override fun onDownload(chatDetailBean: ChatDetailBean, position: Int) {

            }

            // Checks run in order: the debounce, then a skip while recording, then a language
            // check. If the language needs no setup per isNeedInitTTS, the chooser opens; if its
            // engine is not ready yet, TTS starts initialising and a loading view appears. In
            // either case the tap is dropped and the user must tap again. The loading view is
            // dismissed by the init-result observers in createObserver.
            override fun onTTSClick(chatType: Int, textType: Int, text: String, position: Int, data: ChatDetailBean) {
                val currentTime = System.currentTimeMillis()
                // Example: a tap at 10000 ms followed by one at 11500 ms gives 1500, which is
                // below 2000, so the second tap is ignored and lastClickTime stays 10000.
                if (currentTime - lastClickTime < 2000) {
                    return
                }
                lastClickTime = currentTime

                if (audioWebSocketHelper.isRecording){
                    return
                }

                if (textType == LanguageType.SOURCE_LANGUAGE.value) {
                    if (!TTSHelper.isNeedInitTTS(audioWebSocketHelper.sourceBean.languageId)) {
                        // Type 2 is used for the source language and type 1 for the target, the
                        // same codes the tvSpeakerSource and tvSpeakerTarget handlers pass.
                        showTransliterateChooseDialog(2, audioWebSocketHelper.sourceBean.tag)
                        return
                    }

                    if (TTSHelper.sourceInitResult.value != true){
                        TTSHelper.initSourceTTS()
                        showLoading(getString(R.string.voice_init_loading))
                        return
                    }

                }else{
                    if (!TTSHelper.isNeedInitTTS(audioWebSocketHelper.targetBean.languageId)) {
                        showTransliterateChooseDialog(1, audioWebSocketHelper.targetBean.tag)
                        return
                    }

                    logTransD("TTS调试---> TTSHelper.targetInitResult.value =" + TTSHelper.targetInitResult.value)
                    if (TTSHelper.targetInitResult.value != true){
                        logTransD("TTS调试---> 目标语言初始化中")
                        TTSHelper.initTargetTTS()
                        showLoading(getString(R.string.voice_init_loading))
                        return
                    }
                }


                // isPreMode depends on the scene and on which text was tapped. Example for a
                // source-language message: with recordSenceType 0, tapping the source text gives
                // true and the translation gives false; with 1 the result is reversed; any other
                // scene gives false.
                if (chatType == LanguageType.SOURCE_LANGUAGE.value) {
                    val isPreMode: Boolean = when (audioWebSocketHelper.recordSenceType) {
                        1 -> {
                            textType != LanguageType.SOURCE_LANGUAGE.value
                        }

                        0 -> {
                            textType == LanguageType.SOURCE_LANGUAGE.value
                        }

                        else -> false
                    }
                    // Status 1 is applied to the row right away; the last argument is 1 when the
                    // original text was tapped and 2 otherwise, and the update is posted to the UI
                    // thread.
                    setItemStatus(
                        1,
                        position,
                        if (textType == LanguageType.SOURCE_LANGUAGE.value) 1 else 2
                    )
                    // Playback is launched on the IO dispatcher so the tap handler returns at
                    // once.
                    GlobalScope.launch(Dispatchers.IO) {
                        playSourceTts(textType, data, text, isPreMode, this@TransChatMainActivity, position)
                    }

                } else {
                    // Mirrors the source branch but compares against TARGET_LANGUAGE, so in scene
                    // 0 tapping the target text of a target message gives true.
                    val isPreMode: Boolean = when (audioWebSocketHelper.recordSenceType) {
                        1 -> {
                            textType != LanguageType.TARGET_LANGUAGE.value
                        }

                        0 -> {
                            textType == LanguageType.TARGET_LANGUAGE.value
                        }

                        else -> false
                    }
                    setItemStatus(
                        1,
                        position,
                        if (textType == LanguageType.SOURCE_LANGUAGE.value) 1 else 2
                    )
                    GlobalScope.launch(Dispatchers.IO) {
                        playTargetTts(textType, data, text, isPreMode, this@TransChatMainActivity, position)
                    }
                }

            }

            override fun onReTranslate(chatDetailBean: ChatDetailBean, text: String) {
            }

            override fun onChangeLan(chatType: Int) {

            }
        })

        // Registered once per initView, and every update is posted with runOnUiThread so the
        // adapter is only changed on the main thread, whichever thread the helper calls from.
        audioWebSocketHelper.addChatBeanCallback(object : AudioWebSocketHelper.ChatBeanCallback {

            override fun onChatBeanReceived(isFinal: Boolean, chatBean: ChatDetailBean) {
                runOnUiThread {
                    val historyList: MutableList<ChatDetailBean> = adapter.datas

                    logTransD("列表调试---> 首页收到的回调,当前数据的时间戳=" + chatBean.longTime + "  当前adapter的列表的数量=" + historyList.size)
                    // longTime acts as the key of a message. Example: if the last row has 1000 and
                    // a bean with 1000 arrives, the row is updated; if 1200 arrives, a new row is
                    // appended. Only the last row is compared, so a bean matching an older row is
                    // appended rather than merged.
                    if (historyList.isEmpty()) {
                        adapter.insertData(chatBean)
                        logTransD("列表调试---> 首页收到的回调,列表为空,插入一条数据");
                    } else if (historyList.last().longTime == chatBean.longTime) {
                        logTransD(
                            "列表调试---> onMessage receive... 首页收到的回调，时间戳相等，更新数据 longTime:" + chatBean.longTime + ", msgId:" + chatBean.id
                                    + ", originalText:" + chatBean.originalText
                                + ", translatedText:" + chatBean.translatedText
                        )
                        adapter.updateData(chatBean, isFinal)
                    } else {
                        logTransD(
                            "列表调试---> onMessage receive... 首页收到的回调，时间戳不相等，插入数据 longTime:" + chatBean.longTime + ", msgId:" + chatBean.id
                                + ", originalText:" + chatBean.originalText
                                + ", translatedText:" + chatBean.translatedText
                        )
                        adapter.insertData(chatBean)
                    }
                    scrollToLastItem()
                    // Only final results are saved, and chatType picks the save routine; partial
                    // results live only in the adapter.
                    if (isFinal) {
                        logTransD("TTS调试---> 收到通知mark等于end了  ,开始后面的逻辑");
                        if (chatBean.chatType == LanguageType.SOURCE_LANGUAGE.value) {
                            GlobalScope.launch(Dispatchers.IO) {
                                saveSourceChat(this@TransChatMainActivity, chatBean)
                            }
                        } else {
                            GlobalScope.launch(Dispatchers.IO) {
                                saveTargetChat(this@TransChatMainActivity, chatBean)
                            }

                        }
                    }
                }


            }

            override fun onReceiveMsg(data: MsgReceiveResp) {
                // Only mark 1 resets the record button; other marks are ignored here.
                if (data.mark == 1) {
                    logTransD("列表调试---> 收到END了 接收主动结束的情况 ");
                    setRecordBtnNoRecord()
                }
            }

            override fun onNoServerMsg(data: String) {
                // showTips is called directly from the callback, while setRecordBtnNoRecord posts
                // itself to the UI thread.
                showTips(data)
                setRecordBtnNoRecord()
            }

            override fun onServerErrorMsg(data: String) {
                showTips(data)
                setRecordBtnNoRecord()
            }

            override fun onWebSocketDisconnect() {

            }

            override fun onClientStop() {
                // Audio playback is resumed before the record button is reset.
                AudioOutputUtil.audioPlayer.playAudio()
                setRecordBtnNoRecord()
            }

            override fun onTestStart() {
                runOnUiThread {
                    // Starts or stops source recording by the same path a user tap takes,
                    // including the permission check.
                    mDb.rlSpeaker1.performClick()
                }
            }

            override fun onTimeCountDownFinish() {
                setRecordBtnNoRecord()
            }

        }
        )
        // The first-run tip appears only when the device bean reports translation support and the
        // first_translate_state preference is still true. The flag is cleared only when the tip's
        // confirm action runs, and the guide then starts in the lifecycle scope.
        val isSupportTrans =
            GlobalDataManager.getD8Bean()?.b26Bean?.isSupportTranslate == true
        if (isSupportTrans) {
            if (SpManager.getBoolean("first_translate_state", true)) {
                modeTipsDialog =
                    showTips(getString(R.string.tran_mode_tips_content)) {
                        SpManager.putBoolean("first_translate_state", false)
                        lifecycleScopeLaunch {
                            runFirstTranslateTips(this@TransChatMainActivity)
                        }
                    }
            }
        }

        initListener()
        // Called after all click listeners are set.
        AudioOutputUtil.initLister()
    }

    private fun initListener() {
        mDb.ivBack.setOnClickListener {
            pressBack()
        }

        // clickWithTrigger(1000L) throttles repeated taps, and the speaker action runs only after
        // RECORD_AUDIO is granted.
        mDb.rlSpeaker1.clickWithTrigger(1000L) {
            logTransD("audio ---> rlSpeaker1 click")
            checkPermission { speaker1Action(this) }
        }

        mDb.rlSpeaker2.clickWithTrigger(1000L) {
            logTransD("audio ---> rlSpeaker2 click")
            checkPermission { speaker2Action(this) }

        }

        // Playback stops first. While either side is recording, the stop prompt appears instead of
        // navigating; otherwise needExitTranMode is cleared so the following onPause keeps
        // translation mode on.
        mDb.ivSetting.setOnClickListener {
            TTSHelper.stopPlayback()
            if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
                showStopDialog()
            } else {
                needExitTranMode = false
                TransSettingActivity.start(this)
            }

        }

        mDb.tvFaceToFace.setOnClickListener {
            // At least one of btnEnable, isBleMic or isPhoneMic must be true; otherwise a toast is
            // shown and nothing else happens.
            if (!(audioWebSocketHelper.btnEnable || audioWebSocketHelper.isBleMic || audioWebSocketHelper.isPhoneMic)) {
                showToast(getString(R.string.translateing))
                return@setOnClickListener
            }
            TTSHelper.stopPlayback()

            if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
                showStopDialog()
            } else {
                //禁用其它页面的动画
                needExitTranMode = false
                TransFaceToFaceActivity.start(this)
                // Zero resources remove the transition animation between the two screens.
                overridePendingTransition(0, 0)
            }

        }

        mDb.tvSpeakerSource.clickWithTrigger {
            // 打开语言选择界面
            showTransliterateChooseDialog(2, audioWebSocketHelper.sourceBean.tag)
        }

        mDb.tvSpeakerTarget.clickWithTrigger {
            // 打开语言选择界面
            showTransliterateChooseDialog(1, audioWebSocketHelper.targetBean.tag)
        }

        // 交换源语言与目标语言
        mDb.ivChange.clickWithTrigger {
            // The swap is done by writing each current tag under the opposite preference key and
            // then letting initLanBean rebuild both beans from those keys, so the writes must come
            // first.
            SpManager.putString(
                "target_lan_tag",
                audioWebSocketHelper.sourceBean.tag
            )

            SpManager.putString(
                "orginal_lan_tag",
                audioWebSocketHelper.targetBean.tag
            )
            audioWebSocketHelper.initLanBean()
            TTSHelper.changeTTS()
        }

        // Hiding the keyboard is what commits an in-place edit of a message.
        listenSoftKeyboardHideWithIMM(this) {
            logTransD("软键盘已隐藏")
            extractedModify()
        }
    }

    override fun createObserver() {
        // Each language emission relabels its button and reloads the list, because the
        // language-pair key used by the database query has changed.
        audioWebSocketHelper.sourceBeanEvent.observe(this){
            updateRecordButtonStyle(LanguageType.SOURCE_LANGUAGE.value, it)
        }
        audioWebSocketHelper.targetBeanEvent.observe(this){
            updateRecordButtonStyle(LanguageType.TARGET_LANGUAGE.value, it)
        }
        audioWebSocketHelper.recordSenceTypeEvent.observe(this){
            setBtnImageRes(it)
            adapter.setRecordSceneType(it)
        }
        // The loading view from onTTSClick is dismissed only on a true result; a false result
        // leaves it showing.
        TTSHelper.sourceInitResult.observe(this){
            if (it){
                dismissLoading()
            }
        }
        TTSHelper.targetInitResult.observe(this){
            if (it){
                dismissLoading()
            }
        }
        // The list reloads only on true, but the pull-to-refresh indicator is finished either way.
        viewModel.chatList.observe(this) {
            if (it) {
                setAdapterData()
            }
            mDb.refreshLayout.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // isActive is set before the delayed call reads it; the 100 ms delay on Main sends
        // ENTER_TRANSLATION_MODE after resume has finished.
        isActive = true
        viewModel.pauseMusic(false)
        needExitTranMode = true
        audioWebSocketHelper.setForeground(true)
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            viewModel.setTranMode(isActive, TranslationState.ENTER_TRANSLATION_MODE)
        } // 发送进入翻译模式

    }

    override fun onPause() {
        super.onPause()
        isActive = false

        // Any active recording is stopped by a performed click, with the target side checked
        // first. The exit command is sent only when no in-module screen was opened from here.
        if (audioWebSocketHelper.targetSpeakState) {
            runOnUiThread {
                mDb.rlSpeaker2.performClick()
            }

        } else if (audioWebSocketHelper.sourceSpeakState) {
            runOnUiThread {
                mDb.rlSpeaker1.performClick()
            }
        }
        if (needExitTranMode) {
            viewModel.setTranMode(true, TranslationState.EXIT_TRANSLATION_MODE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        monitor.stopMonitoring()
        // Global flags and playback are reset before the socket is closed and the exit command is
        // sent.
        BaseData.isTranMode = false
        TTSHelper.stopPlayback()
        TTSHelper.isTranMode = false
        AudioOutputUtil.changeToNormal()
        audioWebSocketHelper.closeWebSocket()
        viewModel.setTranMode(true, TranslationState.EXIT_TRANSLATION_MODE)
    }

    override fun onCmdData(commandBean: CommandBean) {
        // 耳机主动发来翻译启动的事件
        if (commandBean.commandIndex == 24
            && EDUtils.getInstance().getByteValue(commandBean.payload, 0) == 1
            && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            runOnUiThread {
                // When the language chooser is open, the command only closes it and recording is
                // not toggled; an open tip, by contrast, is closed and toggling continues.
                if (transliterateChooseDialog?.isShowing == true) {
                    transliterateChooseDialog?.dismiss()
                    return@runOnUiThread
                }

                if (modeTipsDialog?.isShow == true) {
                    modeTipsDialog?.dismiss()
                }

                logTransD("tone ---> 耳机主动唤起，模拟点击")
                // If the target side is recording, its button is clicked to stop it; in every
                // other case the source button is clicked, which starts or stops source recording.
                if (audioWebSocketHelper.targetSpeakState) {
                    mDb.rlSpeaker2.performClick()
                } else {
                    mDb.rlSpeaker1.performClick()
                }
            }
        }
    }

    override fun onMessageEvent(event: MessageEvent?) {
        super.onMessageEvent(event)
        when (event?.type) {
            EventType.DeleteAllChatList -> {
                // allChat is cleared and passed back to the adapter as its data.
                allChat.clear()
                adapter.setDatas(allChat)
            }

            EventType.SetTextSize -> {
                adapter.setTextSize()
            }

            EventType.NetworkDisconnect -> {
                // Network warnings are shown only while resumed, and showWebSocketDisconnectDialog
                // keeps them to one popup at a time.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Activity 处于前台
                    Log.d("Lifecycle", "Activity 处于前台")
                    showWebSocketDisconnectDialog(getString(R.string.network_disconnect))
                }
            }

            EventType.NetworkPoor -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Activity 处于前台
                    Log.d("Lifecycle", "Activity 处于前台")
                    showWebSocketDisconnectDialog(getString(R.string.network_poor))
                }
            }

            EventType.AppInBackground -> {
                // The socket helper is told the app is in the background, and exit is sent with
                // true rather than isActive.
                audioWebSocketHelper.setForeground(false)
                Log.d("首页生命周期---> Lifecycle", "发送指令退出翻译模式")
                // 退出主界面切后台
                viewModel.setTranMode(true, TranslationState.EXIT_TRANSLATION_MODE)
            }

            else -> {

            }
        }
    }

    override fun onBackPressed() {
        pressBack()
    }

    internal var isActive = false
    /**
     * At most one network popup is shown at a time; if showTips returns null, the previous
     * reference is kept.
     */
    private fun showWebSocketDisconnectDialog(context: String) {

        if (dialog?.isShow == true) {
            return
        }

        val disconnectDialog = showTips(context)

        disconnectDialog?.let {
            dialog = it
        }
    }


    /**
     * The confirm action stops whichever side is recording, checking the target side first, by
     * performing that button's click.
     */
    private fun showStopDialog() {
        showTips(getString(R.string.now_is_recording)) {
            if (audioWebSocketHelper.targetSpeakState) {
                runOnUiThread {
                    mDb.rlSpeaker2.performClick()
                }

            } else if (audioWebSocketHelper.sourceSpeakState) {
                runOnUiThread {
                    mDb.rlSpeaker1.performClick()
                }
            }
        }
    }

    /**
     * Scene 0 puts the headset icon on the source button and scene 1 puts it on the target button;
     * scene 2 shows the small speaker on both, and any other value leaves the icons as they are.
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
        }


    }

    /**
     * Back first offers to stop an active recording and leaves the screen only when nothing is
     * recording, so a confirmed stop still keeps the user on this screen.
     */
    private fun pressBack() {
        if (audioWebSocketHelper.targetSpeakState || audioWebSocketHelper.sourceSpeakState) {
            showTips(getString(R.string.now_is_recording)) {
                if (audioWebSocketHelper.targetSpeakState) {
                    runOnUiThread {
                        mDb.rlSpeaker2.performClick()
                    }

                } else if (audioWebSocketHelper.sourceSpeakState) {
                    runOnUiThread {
                        mDb.rlSpeaker1.performClick()
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * PermissionX shows the explanation dialog before asking. nextAction runs only if RECORD_AUDIO
     * ends up granted; otherwise a toast is shown and no action runs.
     */
    private fun checkPermission(nextAction: () -> Unit) {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.permission_hint),
                    getString(R.string.agree),
                    getString(R.string.disagree)
                )
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    nextAction()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.permission_denied_hint),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
    }

    /**
     * 更新录音按钮上显示的语言文本，并刷新会话列表
     */
    private fun updateRecordButtonStyle(type: Int, bean: LanguagesBean) {
        // Any type other than TARGET_LANGUAGE updates the source button.
        if (type == LanguageType.TARGET_LANGUAGE.value) {
            mDb.tvSpeakerTarget.text = bean.showBtn
            speakStateTargetText = bean.showBtn
        } else {
            mDb.tvSpeakerSource.text = bean.showBtn
            speakStateSourceText = bean.showBtn
        }
        this.setAdapterData()

    }


    /**
     * 设置会话列表的数据源。
     *
     * 该方法设置会话列表的数据源，包括源语和目标语的会话数据。
     */
    private fun setAdapterData() {
        // The pair key is built from the two tags joined by a dash; for example, source "a" and
        // target "b" give "a-b". A null result from the query shows an empty list.
        val sourceTag = audioWebSocketHelper.sourceTags
        val targetTag = audioWebSocketHelper.targetTags
        val languagePairTag = "$sourceTag-$targetTag"
        val chatList =
            AppDatabase.getInstance().chatListDao.getChatDetailBeansByLanguagePair(languagePairTag)
        allChat = chatList ?: mutableListOf()
        adapter.setDatas(allChat)
    }


    /**
     * 显示样例语言选择弹窗
     */
    internal fun showTransliterateChooseDialog(type: Int = 1, lan: String = "zh_CN") {
        // On first creation, preselection waits for onDialogInitialized, because the adapter data
        // is only ready then; on later calls it runs at once. In both paths, only a matching
        // language that is not yet downloaded is clicked, which starts its selection.
        if (transliterateChooseDialog == null) {
            transliterateChooseDialog =
                TransliterateChooseNewDialog(this, audioWebSocketHelper, object : TransliterateChooseNewDialog.OnDialogInitializedListener {
                    override fun onDialogInitialized() {
                        val index = transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.indexOfFirst {
                            it is LanguagesBean && it.tag == lan
                        }
                        transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.forEach {
                            logTransD("TTS调试---> onDialogInitialized回调进来了  tag=" +(it as LanguagesBean).tag + " ")
                        }
                        if (index != null && index != -1) {
                            val item = transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.get(index)
                            if (!(item as LanguagesBean).isDownloaded) {
                                transliterateChooseDialog?.simulateItemClick(index)
                            }
                        }
                    }
                })
            transliterateChooseDialog?.setOnTransliterateChooseListener(this.transliterateChooseListener())

        } else {
            val index = transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.indexOfFirst {
                it is LanguagesBean && it.tag == lan
            }
            logTransD("TTS调试---> setOnTransliterateChooseListener回调进来了  lan=" + lan + "   index=" +index + " ")
            if (index != null && index != -1) {
                val item = transliterateChooseDialog?.unTransliterateChooseAdapter?.data?.get(index)
                if (!(item as LanguagesBean).isDownloaded) {
                    transliterateChooseDialog?.simulateItemClick(index)
                }
            }

        }

        // The dialog is shown only if it is not already visible, but setTypeAndLan runs on every
        // call so the type and language always match the latest request.
        if (transliterateChooseDialog?.isShowing != true) {
            transliterateChooseDialog?.show()
        }
        transliterateChooseDialog?.setTypeAndLan(type, lan)
    }

    private fun scrollToLastItem() {
        // Without this guard an empty list would scroll to position -1.
        if (adapter.datas.size > 0) {
            mDb.rvChatList.scrollToPosition(adapter.datas.size - 1)
        }
    }


    private fun extractedModify() {
        // The edited field is locked first, and the edit is then compared against the content held
        // by the adapter; nothing is sent if the text is unchanged.
        adapter.currentEditText?.let {
            adapter.setEditTextEditable(it, false, null, "外部")
        }

        if (adapter.content != adapter.currentEditText?.text.toString()) {
            // A non-empty change is sent as three calls in a fixed order, and only the middle call
            // carries the text as UTF-8 bytes. An empty edit shows a toast and puts back the
            // adapter's content.
            if (adapter.currentEditText?.text.toString()
                    .isNotEmpty()
            ) { // 这里用户修改为空时不处理，恢复原始内容
                // 发送修改消息
                audioWebSocketHelper.sendStartEndVoiceMessage(
                    2,
                    0
                )
                audioWebSocketHelper.sendStartEndVoiceMessage(
                    2,
                    2,
                    DataType.TEXT.value,
                    adapter.currentEditText?.text.toString()
                        .toByteArray(Charsets.UTF_8),
                    adapter.currentEditText?.text.toString()
                )
                audioWebSocketHelper.sendStartEndVoiceMessage(
                    2,
                    1
                )
            } else {
                showToast(getString(R.string.edit_content_can_not_empty))
                adapter.currentEditText?.setText(
                    Editable.Factory.getInstance()
                        .newEditable(adapter.content)
                )
            }
        }
    }


    private fun setRecordBtnNoRecord() {
        // Posted to the UI thread because callers include socket callbacks;
        // audioWebSocketHelper.type decides which side is reset.
        runOnUiThread {
            if (audioWebSocketHelper.type == LanguageType.TARGET_LANGUAGE) {
                setTargetNoRecord()
            } else {
                setSourceNoRecord()
            }
        }
    }

    internal fun setTargetNoRecord() {
        // Reports END_CONVERSATION, puts back the drop-down arrow, shows the headset icon only
        // when chatSence is 1, and restores the saved target label.
        viewModel.setTranMode(isActive, TranslationState.END_CONVERSATION)
        mDb.tvSpeakerTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_trans_arrow_down,
            0
        )
        mDb.ivSpeakerTarget.setImageResource(
            if (audioWebSocketHelper.chatSence == 1) {
                R.mipmap.icon_headset
            } else {
                R.mipmap.icon_small_speak
            }
        )
        mDb.tvSpeakerTarget.text = speakStateTargetText
    }


    internal fun setSourceNoRecord() {
        // Same reset as the target side, except that the headset icon appears when chatSence is 0.
        viewModel.setTranMode(isActive, TranslationState.END_CONVERSATION)
        mDb.tvSpeakerSource.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_trans_arrow_down,
            0
        )
        logTransD("TTS调试---> audioWebSocketHelper.chatSence = " + audioWebSocketHelper.chatSence)

        mDb.ivSpeakerSource.setImageResource(
            if (audioWebSocketHelper.chatSence == 0) {
                R.mipmap.icon_headset
            } else {
                R.mipmap.icon_small_speak
            }
        )
        mDb.tvSpeakerSource.text = speakStateSourceText
    }

    fun setItemStatus(status: Int, position: Int, textType: Int) {
        runOnUiThread {
            // Only rows on screen have a view holder; for an off-screen position both casts yield
            // null and nothing changes.
            val isChineseView =
                mDb.rvChatList.findViewHolderForAdapterPosition(position) is ChatListAdapter.ChineseViewHolder

            if (isChineseView) {
                (mDb.rvChatList.findViewHolderForAdapterPosition(position) as? ChatListAdapter.ChineseViewHolder)?.updateSourceSpeakerIcon(
                    status,
                    textType
                )
            } else {
                (mDb.rvChatList.findViewHolderForAdapterPosition(position) as? ChatListAdapter.EnglishViewHolder)?.updateTragetSpeakerIcon(
                    status,
                    textType
                )
            }
        }

    }


    internal fun showTransGuideView(
        activity: Activity,
        targetView: View,
        changSourceLanView: View,
        changTargetLanView: View,
        startTargetLanView: View,
        startSourceLanView: View
    ) {

        // Runs only when the user-guide flag is set. The five highlights are shown in the order
        // they are added, and any exception thrown while building or showing them is caught and
        // ignored.
        if (BaseData.isShowTransUserGuide) {
            try {
                // A mutable step counter that starts at 1 and is shared with NextGuideStepAction
                // across every Next tap.
                val step = kotlin.jvm.internal.Ref.IntRef().apply { element = 1 }
                val startTargetShape = CircleLightShape(0f, 0f, 0f)
                val startSourceShape = CircleLightShape(0f, 0f, 0f)
                // space is passed as the last two arguments of the three RectLightShape
                // highlights.
                val space = 24.dp

                val highLight = HighLight(activity)
                highLight
                    .autoRemove(false)
                    .enableNext()
                    .addHighLight(
                        targetView,
                        com.dormerio.module_edftranslator.R.layout.layout_tran_guide_view_face,
                        faceGuidePos(targetView),
                        RectLightShape(0f, 0f, 0f, space, space)
                    )
                    .addHighLight(
                        changSourceLanView,
                        com.dormerio.module_edftranslator.R.layout.layout_tran_guide_view_change_target,
                        changeTargetGuidePos(20.dp),
                        RectLightShape(-32f, -20f, 0f, space, space)
                    )
                    .addHighLight(
                        changTargetLanView,
                        com.dormerio.module_edftranslator.R.layout.layout_tran_guide_view_change_source,
                        changeSourceGuidePos(20.dp),
                        RectLightShape(-32f, -20f, 0f, space, space)
                    )
                    .addHighLight(
                        startSourceLanView,
                        com.dormerio.module_edftranslator.R.layout.layout_tran_guide_view_speak_target,
                        speakTargetGuidePos(8.dp),
                        startSourceShape
                    )
                    .addHighLight(
                        startTargetLanView,
                        com.dormerio.module_edftranslator.R.layout.layout_tran_guide_view_speak_source,
                        speakSourceGuidePos(8.dp),
                        startTargetShape
                    )
                    .setOnNextCallback { lightView, _, _ ->
                        // 进入下一步引导
                        lightView.findViewById<TextView>(com.dormerio.module_edftranslator.R.id.tvNext).clickWithTrigger(block = NextGuideStepAction(highLight, step))
                    }
                    .show()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Starts this screen from any Context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TransChatMainActivity::class.java))
        }
    }
}
