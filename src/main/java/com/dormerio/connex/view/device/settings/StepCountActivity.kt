/*
 * Runs a step-count session on the device from a single start/stop button and a counter display.
 * status (0 idle, 1 counting) and step are set only from device replies in onCmdData. The button,
 * title back arrow and system back all go through that status: when idle they start counting or
 * leave, and when counting they open endStep's confirm dialog. Confirming sends the stop command,
 * plays a sound and closes the screen.
 */
package com.dormerio.connex.view.device.settings

import android.view.View
import android.widget.TextView
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.logSport
import com.dormerio.connex.databinding.AcStepCountBinding
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.lxj.xpopup.core.BasePopupView

class StepCountActivity : BaseCmdActivity<AcStepCountBinding>() {
    /**
     * 0 means idle and 1 means counting, as set from parseStepCount. Any other value makes the
     * start button do nothing.
     */
    var status = 0
    /**
     * Last current-step count reported while counting, shown in the end dialog text.
     */
    var step = 0

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_step_count
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true, false, 0) {
                if (status == 0) {
                    finish()
                } else {
                    endStep(1)
                }
            }
            .setTitleTv(true, R.string.step_count)
            .setEndIv(false)
            .setBottomLine(false, null)
    }

    override fun initData() {
        mDb.ivStart.setOnClickListener{
            // Only sends the start command. The button image and text change when the device reply
            // sets status to 1.
            if (status == 0) {
                CommandManager.getInstance().setSportState(1).sendCmd()
                SportUtil.playSounds(R.raw.sport_start)
            } else if (status == 1) {
                    endStep(2)
            }
        }
    }

    /**
     * hint selects the message: 1 (back) uses hint3, 2 (button) uses hint2. Both embed step.
     */
    private fun endStep(hint:Int) {
        if (status == 0) {
            finish()
            return
        }
        DlgHelper(this).dlgMsgConfirm(
            resources.getString(R.string.step_count),
            if(hint == 1) getString(R.string.step_content_hint3, step.toString()) else getString(R.string.step_content_hint2, step.toString()),
            null
        ) { tv: TextView, ppw: BasePopupView ->
            showLoading()
            // Sent before finish, so the device is told to stop even though the screen closes
            // without waiting for a reply.
            CommandManager.getInstance().setSportState(0).sendCmd()
            SportUtil.playSounds(R.raw.sport_stop)
            finish()
        }.show()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            0xf3, 0xf4 -> {
                CommandParser.getInstance().parseStepCount(commandBean) { status, stepsCurrent, stepsTotal ->
                    this.status = status.toInt()
                    logSport(" status:$status, stepsCurrent:$stepsCurrent, stepsTotal:$stepsTotal")
                    if (status.toInt() == 1) {
                        mDb.ivStart.setImageResource(R.mipmap.ic_step_end)
                        mDb.tvSteps.text = stepsCurrent.toString()
                        mDb.tvTips.visibility = View.VISIBLE
                        this.step = stepsCurrent
                        // Counting ends here. Any non-1 status falls through and resets the
                        // button, text and tips to the idle look.
                        return@parseStepCount
                    }
                    mDb.ivStart.setImageResource(R.mipmap.ic_start_step)
                    mDb.tvSteps.text = resources.getString(R.string.starts)
                    mDb.tvTips.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * super is not called, so back never closes the screen directly; endStep finishes at once when
     * idle and asks first otherwise.
     */
    override fun onBackPressed() {
        endStep(1)
    }
}
