/*
 * Shows a switch that opens a confirmation dialog when it is turned on and sends a dongle-bind
 * command only after the user confirms. Cancelling turns the switch back off. Command replies are
 * not acted on here.
 */
package com.dormerio.connex.view.device.settings

import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcDongleBindBinding
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean

class DongleBindActivity : BaseCmdActivity<AcDongleBindBinding>()  {
    override fun initContentView() = R.layout.ac_dongle_bind

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.dongle_binding)
        initEvent()
    }

    private fun initEvent() = mDb.run {
        // Only turning the switch on opens the dialog, and turning it off sends nothing. Resetting
        // isChecked on cancel calls this listener again with false, which does nothing.
        swCheck.setOnCheckedChangeListener { _, b ->
            if (b) {
                DlgHelper(this@DongleBindActivity).dlgMsgConfirm(
                    com.dormerio.lib_resources.R.string.dongle_binding,
                    com.dormerio.lib_resources.R.string.dongle_binding_alert,
                    create = {
                        it.tvConfirm.setText(com.dormerio.lib_resources.R.string.confirm)
                        it.tvCancel.setText(com.dormerio.lib_resources.R.string.cancel)

                    },
                    onCancelClick = {tv, ppv ->
                        mDb.swCheck.isChecked = false
                    },
                    onConfirmClick = { tv,ppv ->
                        CommandManager.instance.setDongleBind().sendCmd()
                    }
                ).show()
            }
        }
    }

    /**
     * Left empty, so no command reply changes this screen, including the reply to the bind
     * command.
     */
    override fun onCmdData(commandBean: CommandBean) {
    }
}
