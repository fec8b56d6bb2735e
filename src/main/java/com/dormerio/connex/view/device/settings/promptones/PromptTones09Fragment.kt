/*
 * Shows a device's prompt-tone settings as two switches and, for some device indexes, a volume
 * slider, and sends each change back as a setBeepNew command. initData sends the multi-beep query
 * built from GlobalDataManager.d8Bean. A 134 reply is parsed, kept in beepNewBean and drawn on all
 * three controls, and a 135 reply sends that query again. The click and drag handlers read the
 * device index from beepNewBean, so no command goes out until a 134 reply has been parsed. The
 * second setBeepNew argument matches the reply field it changes: 1 for p1v, 2 for p2v, 3 for p3v.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragPromptTones09Binding
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.setChildrenEnabledWithAlpha
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTones09Fragment : BaseEasyCmdFragment<FragPromptTones09Binding>() {

    /**
     * Holds the latest parsed 134 reply. Its index addresses every setBeepNew command this screen
     * sends.
     */
    private var beepNewBean: BeepNewBean2? = null
    private var sbVolListener: OnSeekBarChangeListener? = null

    override fun initContentView(): Int {
        return R.layout.frag_prompt_tones_09
    }

    override fun initView() {
        super.initView()
        mDb.layoutSw.sw.setOnClickListener {
            // The switch state read when the click handler runs is sent as 1 or 0. A click before
            // any reply has been parsed sends nothing.
            val p1v = if (mDb.layoutSw.sw.isChecked) 1 else 0
            beepNewBean?.run {
                val cmd =
                    CommandManager.getInstance().setBeepNew(index, 1, p1v)
                sendCmd(command = cmd)
            }
        }
        val swSelf = mDb.layoutSw2.sw
        swSelf.setOnClickListener {
            val p1V = if (swSelf.isChecked) 1 else 0
            beepNewBean?.run {
                sendCmd(
                    command = CommandManager.getInstance().setBeepNew(index, 2, p1V)
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.run {
            sendCmd(command = this)
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.getInstance().parseBeepNew2(commandBean)?.let {
                    beepNewBean = it
                    mDb.layoutSw.apply {
                        sw.isChecked = it.p1v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.prompt_tones)
                    }
                    mDb.layoutSw2.apply {
                        // The tapping switch row and the volume row are enabled only while the
                        // main prompt switch value, p1v, is 1.
                        setChildrenEnabledWithAlpha(
                            root,
                            it.p1v == 1
                        )
                        sw.isChecked = it.p2v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.tapping_prompt_1)
                    }
                    mDb.layoutVol.apply {
                        setChildrenEnabledWithAlpha(this, it.p1v == 1)
                        // Only replies with index 4, 7 or 9 show the volume row. For any other
                        // index the row is hidden, and the slider is neither wired nor updated.
                        visibility =
                            if (listOf(4, 7, 9).contains(it.index)) View.VISIBLE else View.GONE
                        if (visibility == View.VISIBLE) {
                            if (sbVolListener == null) {
                                // The listener is built from the first reply that reaches here. A
                                // drag sends the index of the latest reply.
                                sbVolListener = object : OnSeekBarChangeListener {
                                    override fun onProgressChanged(
                                        seekBar: SeekBar?,
                                        progress: Int,
                                        fromUser: Boolean
                                    ) {
                                        mDb.tvVol.text = progress.toString()
                                    }

                                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                                    }

                                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                        // Only the value at release is sent; for example,
                                        // releasing at 6 sends setBeepNew(index, 3, 6).
                                        // onProgressChanged only updates the label.
                                        seekBar?.let { bar ->
                                            val progress = bar.progress
                                            val cmd =
                                                CommandManager.getInstance()
                                                    .setBeepNew((beepNewBean ?: it).index, 3, progress)
                                            sendCmd(command = cmd)
                                        }
                                    }
                                }
                            }
                            mDb.sbVol.apply {
                                // The listener is attached before progress is set, so a changed
                                // progress also runs onProgressChanged, which writes the same
                                // number to tvVol as the next lines. A missing p3v shows as 0.
                                setOnSeekBarChangeListener(sbVolListener)
                                progress = it.p3v ?: 0
                            }
                            mDb.tvVol.text = (it.p3v ?: 0).toString()
                        }
                    }
                }
            }
            135 -> {
                CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.run {
                    sendCmd(this, 0L)
                }
            }
        }
    }

}
