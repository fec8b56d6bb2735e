/*
 * Shows and edits translator settings kept in SpManager: subtitle text size, microphone gain, and
 * the voice start and end durations. It also offers clearing the stored chat history. initView
 * reads each stored value, turns it into a slider position and label, and only then calls
 * initListener. Each listener turns a slider position back into the stored unit, saves it at once
 * and refreshes its label. The scene label follows audioWebSocketHelper, and a device command can
 * close the screen while it is resumed.
 */
package com.dormerio.module_edftranslator.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.module_edftranslator.R
import com.dormerio.module_edftranslator.databinding.ActivityTransSettingBinding
import com.dormerio.module_edftranslator.event.EventType
import com.dormerio.module_edftranslator.event.MessageEvent
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel
import com.dormerio.module_edftranslator.viewmodel.TranslationState
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

class TransSettingActivity : BaseTransActivity<ActivityTransSettingBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TransSettingActivity::class.java))
        }
    }

    private val viewModel by viewModels<ChatMainViewModel>()
    private var dialog: BasePopupView? = null

    // Seek bar progress starts at 0, stored values are shifted by these offsets
    private val mSeekbarMin = 1
    private val mSeekbarMicGainOffset = 2
    private val mSeekbarMax = 10

    override fun initContentView(): Int = R.layout.activity_trans_setting

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.trans_setting)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        // A missing key gives 20, which maps to step 0. A stored value outside 20..30 in steps of
        // 2, such as 25, falls to step 2, which the step listener treats as 24.
        val textSize = SpManager.getInt("text_size", 20)
        setupTextContent(textSize)
        val textsizeStep = when (textSize) {
            20 -> 0
            22 -> 1
            24 -> 2
            26 -> 3
            28 -> 4
            30 -> 5
            else -> 2
        }
        mDb.stepSeekBar.setCurrentStep(textsizeStep)
        // Only scene types 0, 1 and 2 set a label; any other value leaves the layout's text as it
        // is. createObserver repeats this mapping for later changes.
        when (audioWebSocketHelper.getRecordSenceType()) {
            0 -> {
                mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.headset_mic)
            }
            1 -> {
                mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.phone_mic)
            }
            2 -> {
                mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.phone_to_phone)
            }
        }
        // Progress is gain plus 2, so a stored 0 dB sits at progress 2 and progress 0 stands for
        // -2 dB. The label shows the stored number unchanged.
        mDb.sbMicGain.progress = SpManager.getInt("mic_gain", 0) + mSeekbarMicGainOffset
        mDb.tvMicGain.text = "${SpManager.getInt("mic_gain", 0)}dB"
        // Stored seconds minus 1 give the progress, so the default 5 s becomes progress 4 and the
        // listener adds the 1 back. abs puts a stored 0 on progress 1, while the label still reads
        // 0s until the slider moves.
        mDb.sbVoiceEnd.progress = abs(SpManager.getInt("voice_end", 5) - mSeekbarMin)
        mDb.tvVoiceEnd.text = "${SpManager.getInt("voice_end", 5)}s"
        mDb.sbVoiceStart.progress = abs(SpManager.getInt("voice_start", 5) - mSeekbarMin)
        mDb.tvVoiceStart.text = "${SpManager.getInt("voice_start", 5)}s"
        // The listeners are attached after the initial positions are set, so setting those
        // positions writes nothing back to SpManager.
        initListener()
    }

    private fun initListener() {
        mDb.stepSeekBar.setOnStepChangedListener { stepLevel ->
            val textsize = when (stepLevel) {
                0 -> 20
                1 -> 22
                2 -> 24
                3 -> 26
                4 -> 28
                5 -> 30
                else -> 24
            }
            setupTextContent(textsize)
            SpManager.putInt("text_size", textsize)
            // The event is posted after putInt, so a subscriber that reads text_size from
            // SpManager sees the new value.
            EventBus.getDefault().post(MessageEvent(EventType.SetTextSize))
        }
        mDb.btnClear.setOnClickListener {
            // History is cleared only from the dialog's confirm action; its view and popup
            // arguments go unused.
            DlgHelper(this).dlgMsgConfirm(
                getString(com.dormerio.lib_resources.R.string.warm_tips),
                getString(com.dormerio.lib_resources.R.string.clear_record_tips),
                eventAction = { v, ppw ->
                    clearChatHistory()
                }
            ).show()
        }
        mDb.llIntercomSceneSetting.setOnClickListener {
            TransIntercomSettingActivity.start(this)
        }
        mDb.ivMicGain.clickWithTrigger {
            // Resets the gain to 0 dB. The progress change fires onProgressChanged, which saves
            // the value and relabels. If the progress is already 2, nothing fires.
            mDb.sbMicGain.progress = mSeekbarMicGainOffset + 0
        }
        mDb.sbMicGain.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                logTransD("sbMicGain onProgressChanged: $progress")
                // The value is saved on every change, including changes during a drag and
                // programmatic resets, not only when the touch stops.
                val valueProgress = progress - mSeekbarMicGainOffset
                SpManager.putInt("mic_gain", valueProgress)
                mDb.tvMicGain.text = "${valueProgress}dB"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        mDb.ivVoiceEnd.clickWithTrigger {
            // Resets the end delay to 2 s, which is progress 1 plus mSeekbarMin.
            mDb.sbVoiceEnd.progress = abs(2 - mSeekbarMin)
        }
        mDb.sbVoiceEnd.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                logTransD("sbVoiceEnd onProgressChanged: $progress")
                val valueProgress = progress + mSeekbarMin
                SpManager.putInt("voice_end", valueProgress)
                mDb.tvVoiceEnd.text = "${valueProgress}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        mDb.ivVoiceStart.clickWithTrigger {
            // Resets the start delay to 2 s in the same way as the end delay.
            mDb.sbVoiceStart.progress = abs(2 - mSeekbarMin)
        }
        mDb.sbVoiceStart.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                logTransD("sbVoiceStart onProgressChanged: $progress")
                val valueProgress = progress + mSeekbarMin
                SpManager.putInt("voice_start", valueProgress)
                mDb.tvVoiceStart.text = "${valueProgress}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    fun clearChatHistory() {
        // Audio files are deleted before the rows because their paths are known only from the
        // rows. If the list is null, no files are removed, but deleteAll still empties the table.
        val row = AppDatabase.getInstance().chatListDao.getAll()
        if (row != null) {
            for (chatBean in row) {
                // Each path is checked on its own, so a row can lose one file while the other path
                // is skipped.
                if (chatBean.originalSamples.isNotEmpty()) {
                    val file = File(chatBean.originalSamples)
                    file.delete()
                }
                if (chatBean.translateSamples.isNotEmpty()) {
                    val file = File(chatBean.translateSamples)
                    file.delete()
                }
            }
        }
        AppDatabase.getInstance().chatListDao.deleteAll()
        getString(com.dormerio.lib_resources.R.string.clear_success).showToast()
        // The event is posted after the table is empty, so a listener that reloads the chat list
        // finds no rows.
        EventBus.getDefault().post(MessageEvent(EventType.DeleteAllChatList))
    }

    override fun createObserver() {
        audioWebSocketHelper.getRecordSenceTypeEvent().observe(this) {
            logTransD("setRecordType type = $it   收到了变化通知")
            when (it) {
                0 -> {
                    mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.headset_mic)
                }
                1 -> {
                    mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.phone_mic)
                }
                2 -> {
                    mDb.tvSpeakerSence.text = getString(com.dormerio.lib_resources.R.string.phone_to_phone)
                }
            }
        }
    }

    private fun setupTextContent(textSize: Int) {
        val formatContent = getString(com.dormerio.lib_resources.R.string.setting_text_size)
        // The placeholder is located in the unformatted string. The formatted text starts the same
        // way, so a span from this index to the end covers the number and anything after it. For
        // example, "Size %s" gives index 5, and "Size 24" has its 24 at 5..7, drawn at 24 dip.
        val formatIndex = formatContent.indexOf("%s")
        val content = getString(com.dormerio.lib_resources.R.string.setting_text_size, textSize.toString())
        val sp = SpannableString(content)
        // A placeholder at index 0, or one that is absent (-1), falls back to plain text with no
        // enlarged part.
        if (formatIndex > 0) {
            sp.setSpan(AbsoluteSizeSpan(textSize, true), formatIndex, content.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mDb.tvTextSize.text = sp
        } else {
            mDb.tvTextSize.text = getString(com.dormerio.lib_resources.R.string.setting_text_size, textSize.toString())
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Command 24 closes this screen when the value read at payload offset 0 is 1. This happens
        // only while the screen is resumed, so a matching command that arrives while it is in the
        // background is ignored.
        if (commandBean.commandIndex == 24) {
            val payloadByte = commandBean.payload
            val sn = EDUtils.getInstance().getByteValue(payloadByte, 0)
            if (sn == 1 && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back here from TransIntercomSettingActivity makes
        // the call again with ENTER_TRANSLATION_MODE.
        viewModel.setTranMode(true, TranslationState.ENTER_TRANSLATION_MODE)
    }
}
