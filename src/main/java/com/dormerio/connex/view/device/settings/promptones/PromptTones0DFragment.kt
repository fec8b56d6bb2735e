/*
 * Shows three prompt-tone switches for the device and writes each change back through setBeepNew.
 * initData sends the multi-tone query built from GlobalDataManager.d8Bean. A command 134 reply is
 * parsed into a BeepNewBean2, which sets the switches and also supplies the index for later
 * writes. A click sends the requested value and then restores the switch, so the switch only
 * changes when a later 134 reply arrives. A 135 message re-sends the query to get that reply.
 */
package com.dormerio.connex.view.device.settings.promptones

import com.dormerio.connex.databinding.FragPromptTones0dBinding
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

/**
 * 描述：0D
 */
class PromptTones0DFragment : BaseEasyCmdFragment<FragPromptTones0dBinding>() {
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.frag_prompt_tones_0d
    }

    override fun initView() {
        super.initView()
        getMDb().layoutSw.sw.setOnClickListener {
            // The switch has already toggled when the click listener runs, so checked is the
            // requested new state, for example 1 when turning a switch on.
            val checked = if (getMDb().layoutSw.sw.isChecked) 1 else 0
            beepNewBean?.let {
                // Parameter 1 addresses the first switch, and the second and third switches send 2
                // and 3. Until the first 134 reply, beepNewBean is null and a click sends nothing.
                sendCmd(CommandManager.instance.setBeepNew(it.index, 1, checked))
            }
            // Undoes the click's toggle so the switch keeps showing the device's last reported
            // state.
            getMDb().layoutSw.sw.isChecked = !getMDb().layoutSw.sw.isChecked
        }
        getMDb().layoutSw2.sw.setOnClickListener {
            val checked = if (getMDb().layoutSw2.sw.isChecked) 1 else 0
            beepNewBean?.let {
                sendCmd(CommandManager.instance.setBeepNew(it.index, 2, checked))
            }
            getMDb().layoutSw2.sw.isChecked = !getMDb().layoutSw2.sw.isChecked
        }
        getMDb().layoutSw3.sw.setOnClickListener {
            val checked = if (getMDb().layoutSw3.sw.isChecked) 1 else 0
            beepNewBean?.let {
                sendCmd(CommandManager.instance.setBeepNew(it.index, 3, checked))
            }
            getMDb().layoutSw3.sw.isChecked = !getMDb().layoutSw3.sw.isChecked
        }
    }

    override fun initData() {
        super.initData()
        // When getBeepMultiWithCheck returns null, no query is sent and the switches keep their
        // layout defaults.
        CommandManager.instance.getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.let { sendCmd(it) }
    }

    /**
     * Latest parsed 134 reply, whose index is sent with every switch write.
     */
    private var beepNewBean: BeepNewBean2? = null
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.instance.parseBeepNew2(commandBean)?.let {
                    beepNewBean = it
                    getMDb().layoutSw.apply {
                        sw.isChecked = it.p1v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.bluetooth_connection_tone)
                    }
                    getMDb().layoutSw2.apply {
                        sw.isChecked = it.p2v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.low_battery_tone)
                    }
                    getMDb().layoutSw3.apply {
                        sw.isChecked = it.p3v == 1
                        tv.setText(com.dormerio.lib_resources.R.string.beep_bt_tws)
                    }

                }

            }
            135->{
            // Re-queries so that a fresh 134 reply redraws all three switches.
            CommandManager.instance.getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.let { sendCmd(it) }
        }
        }
    }


}
