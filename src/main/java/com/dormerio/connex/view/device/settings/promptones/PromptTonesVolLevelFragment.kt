/*
 * Shows a prompt-tone switch and, for some tone indexes, a volume slider, filling both from device
 * replies. initData queries with getBeepNew when b21Bean reports isBeepSet, and with getBeepState
 * when b17Bean supports switch settings, so either or both replies may arrive. A command 134 reply
 * sets beepNewBean, the switch label and the slider. A 249 or 250 reply sets only the switch and
 * uses the default label. The switch writes through setBeepNew once beepNewBean is known and
 * through setBeepState before that. Slider releases always write through setBeepNew.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.view.View
import android.widget.SeekBar
import com.dormerio.connex.databinding.FragPromptTonesVolBinding
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

/**
 * 描述：提示音 音量级别 蓝牙开启
 */
class PromptTonesVolLevelFragment : BaseEasyCmdFragment<FragPromptTonesVolBinding>() {
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.frag_prompt_tones_vol
    }

    override fun initView() {
        super.initView()
        getMDb().layoutSw.sw.setOnClickListener {
            // The switch has already toggled when this runs, so checked is the new state. Unlike
            // in PromptTones0DFragment, the switch stays as clicked instead of being reverted.
            val checked = if (getMDb().layoutSw.sw.isChecked) 1 else 0
            val bean = beepNewBean
            if (bean == null) {
                sendCmd(CommandManager.instance.setBeepState(checked))
            } else {
                sendCmd(CommandManager.instance.setBeepNew(bean.index, 1, checked))
            }
        }

    }

    override fun initData() {
        super.initData()
        GlobalDataManager.d8Bean?.b21Bean?.let {
            logZD("多种提示音开关:${it.isBeepSet}")
            if (it.isBeepSet) {
                sendCmd(CommandManager.instance.getBeepNew())
            }
        }
        GlobalDataManager.d8Bean?.b17Bean?.let {
            logZD("提示音开关:${it.isSupportBeepSwitchSettings}")
            if (it.isSupportBeepSwitchSettings) {
                sendCmd(CommandManager.instance.getBeepState(), 100)
            }
        }

    }

    private var beepNewBean: BeepNewBean2? = null
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {

            134 -> {
                CommandParser.instance.parseBeepNew2(commandBean)?.let {
                    beepNewBean = it
                    getMDb().layoutSw.apply {
                        // A p1v of 8 hides the switch row, any other value shows it, and only 1
                        // shows the switch as on.
                        root.visibility = if (it.p1v==8) View.GONE else View.VISIBLE
                        sw.isChecked = it.p1v == 1
                        tv.setText(getBeepDesc(it.index))
                    }
                    getMDb().layoutVol.apply {
                        // Only indexes 4 and 7 show the volume row. For example, index 7 shows it
                        // with the tapping_prompt label, while index 2 hides it and uses the
                        // Bluetooth connection label.
                        visibility = if (listOf(4, 7).contains(it.index)) View.VISIBLE else View.GONE
                        if (visibility == View.VISIBLE) {
                            if (sbVolListener == null) {
                                // The listener is built once, and the index sent on release comes
                                // from the latest reply.
                                sbVolListener = object : SeekBar.OnSeekBarChangeListener {
                                    override fun onProgressChanged(
                                        p0: SeekBar?,
                                        progress: Int,
                                        p2: Boolean
                                    ) {
                                        getMDb().tvVol.text = progress.toString()
                                    }

                                    override fun onStartTrackingTouch(p0: SeekBar?) {

                                    }

                                    // Sends a command only when the finger lifts, as parameter 2
                                    // with the slider's progress, so dragging updates just the
                                    // text and sends nothing per step.
                                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                        seekBar?.let { bar ->
                                            sendCmd(
                                                CommandManager.instance.setBeepNew(
                                                    (beepNewBean ?: it).index,
                                                    2,
                                                    bar.progress
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                            // The listener is attached before progress is set, so the programmatic
                            // progress change below also reaches onProgressChanged whenever the
                            // value differs.
                            getMDb().sbVol.setOnSeekBarChangeListener(sbVolListener)
                            // A null p2v is shown as 0.
                            getMDb().sbVol.progress = it.p2v ?: 0
                            getMDb().tvVol.text = (it.p2v ?: 0).toString()
                        }

                    }
                    baseCmdAc?.dismissLoading(300)
                }

            }
            249, 250 -> {
                CommandParser.instance.parseBeepState(commandBean).let {

                    getMDb().layoutSw.apply {
                        sw.isChecked = it
                        // getBeepDesc(0) falls to the else branch, so this path always labels the
                        // row as the Bluetooth connection tone.
                        tv.setText(getBeepDesc(0))
                    }

                    baseCmdAc?.dismissLoading(300)
                }
            }
        }
    }

    /**
     * Maps a reply index to a label string resource, and any index other than 4 or 7 gets the
     * Bluetooth connection tone.
     */
    private fun getBeepDesc(index: Int): Int {
        return when (index) {
            7 -> com.dormerio.lib_resources.R.string.tapping_prompt
            4 -> com.dormerio.lib_resources.R.string.tapping_prompt_1
            else->com.dormerio.lib_resources.R.string.bluetooth_connection_tone

        }
    }

    /**
     * Created on the first 134 reply that shows the volume row, then reused for later replies.
     */
    private var sbVolListener: SeekBar.OnSeekBarChangeListener? = null
}
