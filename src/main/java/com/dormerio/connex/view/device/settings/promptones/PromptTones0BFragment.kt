/*
 * Shows a device's prompt-tone switch and a volume slider and sends each change as a setBeepNew
 * command. initData sends the multi-beep query built from GlobalDataManager.d8Bean. A 134 reply is
 * parsed, stored in beepNewBean and drawn on the switch and slider, and a 135 reply sends that
 * query again. The switch is written with parameter 2 and read from p2v, while the slider is
 * written with parameter 1 and read from p1v.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragPromptTones0bBinding
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTones0BFragment : BaseEasyCmdFragment<FragPromptTones0bBinding>() {

    private val TAG = "PromptTones0BFragment"
    /**
     * Null until the first 134 reply is parsed. Both handlers take their index from it, so a
     * switch click before then sends nothing.
     */
    private var beepNewBean: BeepNewBean2? = null
    private var sbVolListener: OnSeekBarChangeListener? = null

    override fun initView() {
        Log.d(TAG, "initView: ")
        super.initView()
        mDb.layoutSw.sw.setOnClickListener {
            // Sends 1 or 0 under parameter 2, the field a reply returns as p2v.
            val p1v = if (mDb.layoutSw.sw.isChecked) 1 else 0
            beepNewBean?.run {
                val cmd =
                    CommandManager.getInstance().setBeepNew(index, 2, p1v)
                sendCmd(command = cmd)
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
                        sw.isChecked = it.p2v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.prompt_switch_on_off)
                    }

                    mDb.layoutVol.apply {
                        // The slider is wired and refreshed only while rootView reports VISIBLE.
                        // Otherwise the reply updates just the switch.
                        if (rootView.visibility == View.VISIBLE) {
                            if (sbVolListener == null) {
                                // Created once. A drag sends the index of the latest reply.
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
                                        // Releasing at 9 sends setBeepNew(index, 1, 9). The index
                                        // comes from beepNewBean, or from the reply that created
                                        // the listener if that field is null.
                                        seekBar?.let { bar ->
                                            val progress = bar.progress
                                            val cmd =
                                                CommandManager.getInstance()
                                                    .setBeepNew((beepNewBean ?: it).index, 1, progress)
                                            sendCmd(command = cmd)
                                        }
                                    }
                                }
                            }
                            mDb.sbVol.apply {
                                // The listener is attached before progress is set, so a changed
                                // value also reaches onProgressChanged and tvVol. p1v is used as
                                // it stands, with no default.
                                setOnSeekBarChangeListener(sbVolListener)
                                progress = it.p1v
                            }
                            mDb.tvVol.text = it.p1v.toString()
                        }
                    }
                }
            }
            135 -> {
                // Sends the same query as initData. Nothing is sent if the builder returns null.
                CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.run {
                    sendCmd(this, 0L)
                }
            }
        }
    }


    override fun initContentView(): Int {
        return R.layout.frag_prompt_tones_0b
    }

}
