/*
 * Shows and sets two device beep settings: a volume slider and a list of four low-battery reminder
 * levels. initData sends the beepNew query. A 134 reply is parsed and fills both controls. A 135
 * reply makes the fragment send the multi-beep query built from GlobalDataManager.d8Bean. User
 * input goes back as commands: a tapped row sends setBeepNew with parameter 2, and releasing the
 * slider calls cmdSetBeepLevel.
 */
package com.dormerio.connex.view.device.settings.promptones

import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragPromptTones08Binding
import com.dormerio.connex.view.device.settings.promptones.adapter.LowBatteryRemindAdapter
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.cmdSetBeepLevel
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PromptTones08Fragment : BaseEasyCmdFragment<FragPromptTones08Binding>() {

    private val adt by lazy {
        LowBatteryRemindAdapter()
    }

    /**
     * Each pair is a row label and the value sent for that row, in row order, so value n sits at
     * adapter position n - 1.
     */
    private val tipsVolConfig by lazy {
        listOf(
            "5%".to(1),
            "10%".to(2),
            "15%".to(3),
            "20%".to(4),
        )
    }


    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            134 -> {
                CommandParser.getInstance().parseBeepNew2(commandBean)?.let {
                    val p1v = it.p1v
                    val desc =
                        "${getText(com.dormerio.lib_resources.R.string.current_volume)} $p1v"
                    mDb.psvVolume.setDescription(desc)
                    mDb.psvVolume.max = 15
                    mDb.psvVolume.progress = p1v
                    // p2v counts from 1 while adapter positions count from 0, so p2v 3 selects row
                    // 2, "15%". A null p2v leaves the current selection unchanged.
                    it.p2v?.let {
                        adt.setSelectPos(it - 1)
                    }
                }
            }
            135 -> {
                CommandManager.getInstance().getBeepMultiWithCheck(GlobalDataManager.d8Bean)
                    ?.let { sendCmd(it, 0L) }
            }

        }

    }

    override fun initContentView(): Int {
        return R.layout.frag_prompt_tones_08
    }

    override fun initView() {
        super.initView()
        adt.submitList(tipsVolConfig)
        // Tapping "15%" sends setBeepNew(8, 2, 3). If getItem returns null, the value sent is 0.
        adt.setOnDebouncedItemClick0 { _, _, position ->
            sendCmd(
                command = CommandManager.getInstance()
                    .setBeepNew(8, 2, adt.getItem(position)?.second ?: 0)
            )
        }
        mDb.rvLowBatteryRemind.apply {
            adapter = adt
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        mDb.psvVolume.apply {
            setProgressChanging {
                // Rounds the live slider value up for the label while dragging, so 7.2 shows as 8.
                setContentTxt(Math.ceil(it.toDouble()).toFloat().toInt())
            }
            setProgressChangeEnd {
                CommandManager.getInstance().cmdSetBeepLevel(it.toInt())
            }
        }
    }

    override fun initData() {
        super.initData()
        sendCmd(command = CommandManager.getInstance().beepNew)
    }

    private fun setContentTxt(progress: Int) {
        mDb.psvVolume.setDescription(
            "${getString(com.dormerio.lib_resources.R.string.current_volume).trim()} $progress"
        )
    }
}
