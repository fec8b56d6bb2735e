/*
 * Shows two prompt-tone switches and keeps them in step with the device. initData requests the
 * tone list through getBeepMultiWithCheck, and nothing is sent when that returns null. A reply
 * with commandIndex 134 is parsed into beepNewBean and sets each switch and label, and a 135 reply
 * triggers the same request again. Each switch click sends setBeepNew with the stored bean's
 * index, the switch slot (1 or 2) and the new state.
 */
package com.dormerio.connex.view.device.settings.promptones

import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragPromptTones03Binding
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTones03Fragment : BaseEasyCmdFragment<FragPromptTones03Binding>() {

    override fun initContentView(): Int = R.layout.frag_prompt_tones_03

    override fun initView() {
        super.initView()
        mDb.layoutSw.sw.setOnClickListener {
            // A Switch toggles before its click listener runs, so isChecked already holds the new
            // state. Turning the switch on gives value 1.
            val value = if (mDb.layoutSw.sw.isChecked) 1 else 0
            beepNewBean?.run {
                CommandManager.getInstance().setBeepNew(index, 1, value).sendCmd()
            }
        }
        mDb.layoutSw2.sw.setOnClickListener {
            val value = if (mDb.layoutSw2.sw.isChecked) 1 else 0
            beepNewBean?.run {
                CommandManager.getInstance().setBeepNew(index, 2, value).sendCmd()
            }
        }
    }

    override fun initData() {
        super.initData()
        CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.sendCmd()
    }

    /**
     * Stays null until the first 134 reply is parsed, so clicks before then send nothing.
     */
    private var beepNewBean: BeepNewBean2? = null

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.getInstance().parseBeepNew2(commandBean)?.apply {
                    beepNewBean = this
                    mDb.layoutSw.sw.isChecked = this.p1v == 1
                    mDb.layoutSw.tv.text = this.getName(1)
                    mDb.layoutSw2.sw.isChecked = this.p2v == 1
                    mDb.layoutSw2.tv.text = this.getName(2)
                }
            }
            135 -> {
                //重新请求提示着列表
                CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.sendCmd(0)
            }
        }
    }
}
