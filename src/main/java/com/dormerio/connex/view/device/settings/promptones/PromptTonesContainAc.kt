/*
 * Hosts the prompt-tone screen and picks its content fragment from what the device reports.
 * initData reads GlobalDataManager.d8Bean. When b21Bean reports isBeepSet, it queries with
 * getBeepNew and shows loading until a command 134 reply arrives. Otherwise it shows
 * PromptTonesVolLevelFragment directly, if b17Bean supports switch settings. The index in the 134
 * reply then selects which fragment fills the container.
 */
package com.dormerio.connex.view.device.settings.promptones

import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTonesContainAc : BaseContainerActivity() {
    override fun initView() {
        super.initView()
        // The title comes from a SimpleListBean passed as the "data" extra, and a missing or
        // differently typed extra falls back to the prompt_tones string.
        val title=(intent.getSerializableExtra("data") as? SimpleListBean)?.title?:getString(
            com.dormerio.lib_resources.R.string.prompt_tones
        )
        getMDb().titleBar.getConfig(this).setTitleTv(true,title)
    }

    override fun initData() {
        GlobalDataManager.d8Bean?.apply {
            b21Bean?.let {
                if (it.isBeepSet) {
                    sendCmd(CommandManager.instance.getBeepNew())
                    showLoading(true, 1000)
                } else {
                    // With neither flag set, or with d8Bean or b21Bean null, no fragment is set
                    // here.
                    if (GlobalDataManager.d8Bean?.b17Bean?.isSupportBeepSwitchSettings == true)
                    setContentFragmentOneTime(PromptTonesVolLevelFragment())
                }
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.instance.parseBeepNew2(commandBean)?.let {
                    dismissLoading()
                    EDLog.d("TAG", "onCmdData:提示音适配${it.index} ")
                    // Example: index 13 shows PromptTones0DFragment, while index 4 falls to the
                    // else branch and shows PromptTonesVolLevelFragment.
                    when (it.index) {

                        3 -> {
                            setContentFragmentOneTime(PromptTones03Fragment())
                        }
                        6->{
                            setContentFragmentOneTime(PromptTones06Fragment())
                        }
                        8 -> {
                            setContentFragmentOneTime(PromptTones08Fragment())
                        }
                        9 -> {
                            setContentFragmentOneTime(PromptTones09Fragment())
                        }
                        11->{
                            setContentFragmentOneTime(PromptTones0BFragment())
                        }
                        13->{
                            setContentFragmentOneTime(PromptTones0DFragment())
                        }
                        else -> {
                            setContentFragmentOneTime(PromptTonesVolLevelFragment())
                        }
                    }
                }
            }

        }
    }

}
