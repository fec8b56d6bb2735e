/*
 * Lets the user make the connected headphone play its find sound and stop it again. initData asks
 * for the current state; each answer with command index 0xdb or 0xdc sets playing from its first
 * payload byte and redraws the screen. The bottom button reads playing: stopping sends at once,
 * while starting first shows a confirmation dialog and sends only when the user confirms.
 */
package com.dormerio.connex.view.device.settings

import android.view.View
import com.dormerio.connex.databinding.ActivityFindDeviceBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R

/**
 * Find my headphones (settings item 9): the screen titled by the product's kind (earbuds,
 * headphones or device). The headphone plays its find sound after the user confirms, and stops
 * on a second tap; the screen shows the state the headphone answers.
 */
class FindDeviceActivity : BaseCmdActivity<ActivityFindDeviceBinding>() {
    /**
     * Set only from the headphone's answers in onCmdData, not when a command is sent, so the
     * screen changes only once the device answers.
     */
    private var playing = false

    override fun initContentView() = com.dormerio.connex.R.layout.activity_find_device

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, ResManager.getTxt().findMyProduct)
            .setBottomLine(true, null)
        mDb.btnBottom.setOnClickListener {
            if (playing) {
                CommandManager.instance.setFindDevice(false).sendCmd()
            } else {
                DlgHelper(this).dlgMsgConfirm(
                    getString(R.string.find_product_alert_title),
                    getString(if (ProductHelper.isTws) R.string.find_earbuds_alert_1 else R.string.find_product_alert_content)
                ) { _, _ ->
                    CommandManager.instance.setFindDevice(true).sendCmd()
                }.show()
            }
        }
    }

    override fun initData() {
        CommandManager.instance.getFindDevice().sendCmd()
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Any other command reaching this screen is ignored. A first byte of 1 means playing; 0 or
        // any other value shows the stopped state.
        if (commandBean.commandIndex == 0xdb || commandBean.commandIndex == 0xdc) {
            playing = EDUtils.instance.getByteValue(commandBean.payload, 0) == 1
            mDb.ivFinding.visibility = if (playing) View.VISIBLE else View.INVISIBLE
            mDb.tvTips.text = if (playing) getString(R.string.find_my_headphones_tips_playing) else ""
            mDb.btnBottom.setText(if (playing) R.string.end else R.string.start)
        }
    }
}
