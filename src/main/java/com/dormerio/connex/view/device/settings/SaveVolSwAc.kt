/*
 * Shows an on/off screen for the SettingBean passed in the launch intent; function index 14
 * controls hearing protection. initContent sets the labels, sends the state query and sends switch
 * clicks to a confirm dialog. Replies with index 0x73 or 0x74 set the switch, and confirming sends
 * the set command.
 */
package com.dormerio.connex.view.device.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dormerio.connex.databinding.AcSwBinding
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.cmdSetHearingProtection
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.TitleBarView
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.google.android.material.switchmaterial.SwitchMaterial

class SaveVolSwAc : BaseSwAc() {
    companion object {
        private const val EXTRA_SETTING_BEAN = "dataSettingBean"
        fun start(context: Context, bean: SettingBean?) {
            val intent = Intent(context, SaveVolSwAc::class.java)
            intent.putExtra(EXTRA_SETTING_BEAN, bean)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun initContent(titleBar: TitleBarView, tv: TextView, sw: SwitchMaterial) {
        // If the extra is missing or not a SettingBean, setup stops here and the switch gets no
        // listener.
        val bean = intent.getSerializableExtra(EXTRA_SETTING_BEAN) as? SettingBean ?: return
        titleBar.getConfig(this).setTitleTv(true, bean.funName)
        tv.text = bean.funName
        // Starts unchecked until a reply reaches onCmdData.
        sw.isChecked = false
        sw.setOnClickListener {
            showDlg(bean)
        }
        //初始化协议
        cmdQuery = if (bean.funIndex == 14) CommandManager.instance.hearingProtection else null
        // Sends nothing for any funIndex other than 14, because cmdQuery stays null.
        cmdQuery?.sendCmd(100)
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * showDlg reuses this command to query the state again.
     */
    var cmdQuery: CommandBean? = null
    override fun onCmdData(commandBean: CommandBean) {
        when(commandBean.commandIndex){
            // hearing protection state replies
            0x73,0x74->{
                // Both reply indices share one parser, and its Boolean overrides whatever the
                // switch shows.
                val state = CommandParser.instance.parseHearingProtectState(commandBean)
                mDb.sw.isChecked = state
            }
        }
    }

    private fun showDlg(bean: SettingBean?) {
        var isClickConfirm = false
        // A null bean or another funIndex shows no dialog.
        if (bean?.funIndex == 14) {
            // When true, the dialog uses the close text and confirm sends 0; when false, the open
            // text and 1.
            val isOpen = !(mDb as AcSwBinding).sw.isChecked
            DlgHelper(this).dlgMsgConfirm(
                R.string.hearing_protection,
                if (isOpen) R.string.hearing_protection_close_content else R.string.hearing_protection_open_content,
                {
                    EDLog.d("--SaveVolSwAc-showDlg-cmdQuery")
                    // Queries again so a reply can reset the switch.
                    cmdQuery?.sendCmd()
                },
                {
                    it.tvCancel.setText(R.string.disable)
                },
                { tv, ppw ->
                    ppw.dismiss()
                },
                { tv, ppw ->
                    isClickConfirm = true
                    CommandManager.instance.cmdSetHearingProtection(if (isOpen) 0 else 1)
                    ppw.dismiss()
                }).show()
        }
    }


}
