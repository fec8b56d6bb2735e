/*
 * Shows a single-switch settings screen for one device function, chosen by the SettingBean passed
 * in the Intent, and turns a tap on the switch into a confirmation dialog that sends the matching
 * device command. start builds the launch Intent, and initContent reads the bean back, sets the
 * title and label, and for function 14 asks the device for its hearing-protection state. showDlg
 * picks the dialog by funIndex. onCmdData handles replies: index 115 sets the switch from the
 * parsed state, and index 22 cancels the pending disconnect job.
 */
package com.dormerio.connex.view.device.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.lib_common.ext.cmdSetHearingProtection
import com.dormerio.lib_common.ext.cmdSetShutDown
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.TitleBarView
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.Job

class SettingOneSwAc: BaseSwAc() {

    companion object{

        fun start(context: Context,bean: SettingBean?){
            val starter = Intent(context, SettingOneSwAc::class.java)
                .putExtra(EXTRA_SETTING_BEAN, bean)
            // Without an Activity there is no task to join, so a launch from another Context needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity){
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
        private const val EXTRA_SETTING_BEAN = "dataSettingBean"
    }

    /**
     * Holds the job returned by PatchManager.patchBleDisconnect after an A2DP disconnect is sent;
     * a reply with command index 22 cancels it.
     */
    private var jobDisconnect:Job ?=null

    @SuppressLint("SetTextI18n")
    override fun initContent(titleBar: TitleBarView, tv: TextView, sw: SwitchMaterial) {
        // A missing or wrongly typed extra returns at once, leaving the title, label and switch
        // listener unset.
        val bean = intent.getSerializableExtra(EXTRA_SETTING_BEAN) as? SettingBean?:return
        titleBar.getConfig(this@SettingOneSwAc).setTitleTv(true, bean.funName)
        // Function 19 shows the disconnect text as its label instead of its own name.
        tv.text = if (bean.funIndex==19){
            getString(R.string.disconnect_bluetooth)
        }else{
            bean.funName
        }
        // The switch starts off; a tap toggles it before the click listener runs, so showDlg
        // already sees the new state.
        sw.isChecked = false
        sw.setOnClickListener {
            showDlg(bean)
        }
        //获取听力保护状态
        if (bean.funIndex == 14){
            CommandManager.getInstance().hearingProtection.sendCmd()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when(commandBean.commandIndex){
            22 ->{
                // The disconnect job is cancelled before handleException16 processes the reply.
                jobDisconnect?.cancel()
                commandBean.handleException16()
            }
            115 ->{
                // The switch follows the state parsed from the device, not the last tap.
                val isMute = CommandParser.getInstance().parseHearingProtectState(commandBean)
                getMDb().sw.isChecked = isMute
            }
        }
    }

    /**
     * cmd_a2dp与cmd_host_clear_pairing_data
     *  19 蓝牙断开  20 断开重连
     */
    @SuppressLint("SetTextI18n")
    private fun showDlg(bean: SettingBean){
        var isClickConfirm = false
        // Runs however the dialog closes. isClickConfirm is captured by the lambda, and confirm
        // sets it before calling ppw.dismiss(), so only a confirmed dialog leaves the switch on;
        // cancel or back turns it off.
        val cancelDismiss:()->Unit = {
            // the switch stays on only if the dialog was confirmed
            getMDb().sw.isChecked = isClickConfirm
        }
        when(bean.funIndex){
            21->{
                DlgHelper(this@SettingOneSwAc).dlgMsgConfirm(bean.funName,
                    getString(R.string.clear_pairing_tips),
                    cancelDismiss, cancel = {tvCancel,ppw->
                        ppw.dismiss()
                    }, confirm ={tvConfirm,ppw->
                        isClickConfirm = true
                        CommandManager.getInstance().setClearPair().sendCmd()
                        ppw.dismiss()
                    } ).show()
            }
            23->{
                // This check runs before any dialog exists, so the switch must be reset here; no
                // dismiss callback will do it.
                if (!isAllOnlineAndShowTips()){
                    getMDb().sw.isChecked = false
                    return
                }
                DlgHelper(this@SettingOneSwAc).dlgMsgConfirm(bean.funName,
                    getString(R.string.restore_to_factory_settings),
                    cancelDismiss, cancel = {tvCancel,ppw->
                        ppw.dismiss()
                    }, confirm ={tvConfirm,ppw->
                        isClickConfirm = true
                        CommandManager.getInstance().resetDevice().sendCmd()
                        ppw.dismiss()
                    } ).show()
            }
            15->{
                DlgHelper(this@SettingOneSwAc).dlgMsgConfirm(R.string.power_off,
                    R.string.click_confirm_to_power_off,
                    cancelDismiss, cancel = {tvCancel,ppw->
                        ppw.dismiss()
                    }, confirm ={tvConfirm,ppw->
                        isClickConfirm = true
                        showLoading()
                        CommandManager.getInstance().cmdSetShutDown()
                        ppw.dismiss()
                    } ).show()
            }
            14->{
                // The tap has already toggled the switch. If the user just turned it off, isClosed
                // is true and confirming sends 0; turning it on sends 1.
                val isClosed = !getMDb().sw.isChecked
                DlgHelper(this).dlgMsgConfirm(
                    R.string.hearing_protection,
                    if (isClosed){
                        R.string.hearing_protection_close_content
                    }else{
                        R.string.hearing_protection_open_content},
                    cancelDismiss,
                    cancel = {_,ppw->ppw.dismiss()},
                    confirm = {_,ppw->
                        isClickConfirm = true
                        CommandManager.getInstance().cmdSetHearingProtection(if (isClosed) 0 else 1)
                        ppw.dismiss()
                    }
                ).show()
            }
            // Both functions need the Bluetooth mode check, and function 20 must also pass the
            // all-online check.
            20,19 ->{
                if (!isUseBtModeAndShowTips()){
                    getMDb().sw.isChecked = false
                    return
                }
                // i picks both the dialog text from list and the command: 19 gives 0 for
                // disconnect, and 20 gives 1 for repair.
                val i = if (bean.funIndex == 19) 0 else 1
                if (bean.funIndex == 20){
                    if (!isAllOnlineAndShowTips()){
                        getMDb().sw.isChecked = false
                        return
                    }
                }
                val list = arrayListOf(R.string.disconnect_bluetooth_confirm,R.string.repair_confirm)
                DlgHelper(this).dlgMsgConfirm(
                    (if (i == 0) { getString(R.string.disconnect_bluetooth) } else { bean.funName })!!,
                    getString(list[i])
                    , dismissCallback = cancelDismiss,
                    cancel = { tvCancel, ppw ->
                        ppw.dismiss()
                    }, confirm = {tvConfirm, ppw ->
                        if (!isUseBtModeAndShowTips()) {
                            // The mode is checked again on confirm because it may change while the
                            // dialog is open. On failure isClickConfirm stays false, so the switch
                            // goes off.
                            ppw.dismiss()
                        } else {
                            when(i) {
                                0 -> {
                                    isClickConfirm = true
                                    CommandManager.getInstance().setA2DPDisconnect()
                                        .sendCmd().also {
                                            // also runs after sendCmd returns and stores the job,
                                            // so a later reply with index 22 can cancel it.
                                            jobDisconnect = PatchManager.patchBleDisconnect()
                                        }
                                }
                                else -> {
                                    isClickConfirm = true
                                    CommandManager.getInstance().setBluetoothRepair().sendCmd()
                                }
                            }
                            ppw.dismiss()
                        }
                    }).show()
            }
        }
    }
}
