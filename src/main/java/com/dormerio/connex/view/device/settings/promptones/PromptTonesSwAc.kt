/*
 * Single-switch prompt-tone screen built on BaseSwAc and marked deprecated. initContent wires the
 * switch, shows loading, and sends both the getBeepNew and getBeepState queries, and a reply to
 * either one sets the switch. fromDevice is raised around every programmatic change, so the change
 * listener skips it and no command is sent back to the device.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.widget.TextView
import com.dormerio.connex.view.device.settings.BaseSwAc
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.TitleBarView
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * 描述：提示音
 */
@Deprecated("只有单一开关")
class PromptTonesSwAc : BaseSwAc() {
    override fun initContent(titleBar: TitleBarView, tv: TextView, sw: SwitchMaterial) {
        titleBar.getConfig(this).setTitleTv(true, com.dormerio.lib_resources.R.string.prompt_tones)
        sw.setOnCheckedChangeListener { compoundButton, b ->
            if (fromDevice) return@setOnCheckedChangeListener
            // Once an index-2 reply has been stored, writes go through setBeepNew with that index
            // and parameter 1, and until then the setBeepState command is used. For example,
            // turning the switch on after that reply sends setBeepNew(2, 1, 1).
            if (beepNewBean == null)
                sendCmd(CommandManager.instance.setBeepState(if (b) 1 else 0))
            else
                sendCmd(
                    CommandManager.instance.setBeepNew(
                        beepNewBean!!.index,
                        1,
                        if (b) 1 else 0
                    )
                )

        }
        showLoading(true, 3000)
        sendCmd(CommandManager.instance.getBeepNew())
        sendCmd(CommandManager.instance.getBeepState(),100)
    }

    /**
     * Set only from index-2 replies, and read by the switch listener to choose which write command
     * to send.
     */
    var beepNewBean: BeepNewBean? = null

    private var fromDevice = false

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.instance.parseBeepNew(commandBean)?.let {
                    dismissLoading(300)
                    // Only index 2 drives the switch, through btBeep. Other indexes are neither
                    // stored nor shown.
                    if (it.index == 2) {
                        beepNewBean = it
                        getMDb().tv.setText(com.dormerio.lib_resources.R.string.bluetooth_connection_tone)
                        fromDevice = true
                        getMDb().sw.isChecked = it.btBeep == 1
                        fromDevice = false
                    }

                }
            }
            249, 250 -> {
                // Command indexes 249 and 250 are parsed the same way, and the parsed value is
                // used directly as the switch state.
                CommandParser.instance.parseBeepState(commandBean).let {
                    dismissLoading(300)
                    fromDevice = true
                    getMDb().sw.isChecked = it
                    fromDevice = false
                }
            }
        }
    }

}
