/*
 * Shows three prompt-tone switches kept in sync with the device. initData asks for the tone list
 * via getBeepMultiWithCheck and sends nothing when that returns null. A 134 reply is parsed into
 * beepNewBean and sets the checked state and label for slots 1 to 3, while a 135 reply repeats the
 * request. Clicking a switch sends setBeepNew with the stored bean's index, that switch's slot,
 * and 1 or 0 for its new state.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.util.Log
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragPromptTones06Binding
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTones06Fragment : BaseEasyCmdFragment<FragPromptTones06Binding>() {

    override fun initContentView(): Int = R.layout.frag_prompt_tones_06

    override fun initView() {
        Log.d("koala logs", "initView: PromptTones06Fragment ")
        super.initView()
        mDb.layoutSw.sw.setOnClickListener {
            val value = if (mDb.layoutSw.sw.isChecked) 1 else 0
            beepNewBean?.run {
                // run reads index from beepNewBean, so the command targets the tone set from the
                // last parsed 134 reply.
                CommandManager.getInstance().setBeepNew(index, 1, value).sendCmd()
            }
        }
        mDb.layoutSw2.sw.setOnClickListener {
            val value = if (mDb.layoutSw2.sw.isChecked) 1 else 0
            beepNewBean?.run {
                CommandManager.getInstance().setBeepNew(index, 2, value).sendCmd()
            }
        }
        mDb.layoutSw3.sw.setOnClickListener {
            val value = if (mDb.layoutSw3.sw.isChecked) 1 else 0
            beepNewBean?.run {
                CommandManager.getInstance().setBeepNew(index, 3, value).sendCmd()
            }
        }
    }

    override fun initData() {
        super.initData()
        CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.sendCmd()
    }

    /**
     * Null until a 134 reply parses, so clicks before then send nothing.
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
                    // A slot shows checked only when its value is exactly 1, and any other value
                    // leaves it off.
                    mDb.layoutSw3.sw.isChecked = this.p3v == 1
                    mDb.layoutSw3.tv.text = this.getName(3)
                }
            }
            135 -> {
                //重新请求提示着列表
                CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)?.sendCmd(0)
            }
        }
    }
}
