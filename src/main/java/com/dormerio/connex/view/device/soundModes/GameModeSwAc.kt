/*
 * Shows one switch for the device's game mode: it queries the state on open, sends a set command
 * on tap, and only the device's reply moves the switch.
 */
package com.dormerio.connex.view.device.soundModes

import android.widget.TextView
import com.dormerio.connex.view.device.settings.BaseSwAc
import com.dormerio.lib_common.ext.cmdGetGameState
import com.dormerio.lib_common.ext.cmdSetGameState
import com.dormerio.lib_common.view.TitleBarView
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * 游戏模式设置页面：set-get-game_mode
 */
class GameModeSwAc : BaseSwAc() {
    override fun initContent(titleBar: TitleBarView, tv: TextView, sw: SwitchMaterial) {
        titleBar.getConfig(this).setTitleTv(true, R.string.setting_cs_game_mode)
        tv.setText(R.string.setting_cs_game_mode)

        // Asks the device for the current state; the answer comes back through onCmdData.
        cmdGetGameState(CommandManager.getInstance())

        // 点击后先恢复开关状态，等设备回复后再更新
        sw.setOnClickListener {
            // The switch has already toggled when this listener runs, so b is the requested state;
            // the switch is flipped back right after sending.
            val b = sw.isChecked
            cmdSetGameState(CommandManager.getInstance(), if (b) 1 else 0)
            sw.isChecked = !b
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            8, 9 -> {
                // game_state_query game_state_set
                CommandParser.getInstance().parseGameState(commandBean)?.let {
                    // The switch is checked only when the parsed first value is 1; a null parse
                    // leaves it unchanged.
                    mDb.sw.isChecked = it.first == 1
                }
            }
        }
    }
}
