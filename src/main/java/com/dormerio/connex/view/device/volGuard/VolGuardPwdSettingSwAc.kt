/*
 * Shows whether the volume guard lock is enabled and refreshes that state from the view model on
 * each resume. initView first shows the switch off and clears the GlobalDataManager flag. The
 * onResume query then sets the switch, the flag and the visibility of the change-password and
 * forgot-password rows from the reported value. Tapping the switch hands the requested state to
 * the password input screen and closes this one.
 */
package com.dormerio.connex.view.device.volGuard

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import com.dormerio.connex.databinding.AcVolGuardPwdSettingBinding
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdSetHearingProtection
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_resources.R

class VolGuardPwdSettingSwAc :
    BaseCmdActivity<AcVolGuardPwdSettingBinding>() {

    /**
     * Holds the last enable state delivered by the query in onResume.
     */
    private var mIsEnable: Boolean = false
    private val mViewModel by viewModels<VolGuardViewModel>()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VolGuardPwdSettingSwAc::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent)
        }
    }

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_vol_guard_pwd_setting
    }

    override fun initViewModel(): ViewModel {
        return mViewModel
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, R.string.lock_setting)

        mDb.sw.apply {
            // The switch starts off and the global flag is cleared; the query in onResume, which
            // runs after initView, overwrites both with the real value.
            isChecked = false
            GlobalDataManager.setEnterVolGuard(false)
            setOnClickListener {
                // By the time this listener runs the switch has already flipped, so isChecked is
                // the requested new state; the change goes through the password screen's detail input.
                VolGuardInputPwdAc.start(context = this@VolGuardPwdSettingSwAc, VolGuardInputPwdAc.FROM_VOL_GUARD_DETAIL_INPUT, this.isChecked)
                // This screen is closed after handing off, so the flipped switch is not left on
                // screen without password confirmation.
                finish()
            }
        }

        mDb.llChangePwd.clickWithTrigger {
            VolGuardModifyPwdAc.start(this)
        }
        mDb.llForgetPwd.clickWithTrigger {
            VolGuardForgetPwdAc.start(this)
        }
    }


    override fun onResume() {
        super.onResume()
        // Querying here rather than in initView means that returning from the change, forget or
        // input password screens shows fresh state.
        mViewModel.queryUserVolumeGuardEnable {
            GlobalDataManager.setEnterVolGuard(it)
            mIsEnable = it
            mDb.sw.isChecked = it
            mDb.llChangePwd.isVisible = it
            mDb.llForgetPwd.isVisible = it
        }
    }

    /**
     * @param bean 当前项对象
     */
    private fun showDlg(bean: SettingBean?) {
        // A null bean or any funIndex other than 14 does nothing.
        bean?.also {
            when (it.funIndex) {
                // hearing protection item
                14 -> {
                    // The dialog text and command come from the opposite of the switch: with the
                    // switch unchecked, enable is true, so the close content is shown and type 0
                    // is sent on confirm; with it checked, the open content is shown and type 1 is
                    // sent.
                    val enable = !mDb.sw.isChecked
                    var isClickConfirm = false
                    DlgHelper(this)
                        .dlgMsgConfirm(
                            R.string.hearing_protection,
                            if (enable) R.string.hearing_protection_close_content
                            else R.string.hearing_protection_open_content,
                            close = {
                                EDLog.d("--SaveVolSwAc-showDlg-cmdQuery")
                            },
                            confirmInit = { binding ->
                                binding.tvCancel.setText(R.string.disable)
                            },
                            confirmCallBack = { tvCancel, ppw ->
                                ppw.dismiss()
                            },
                            confirmCallBack2 = { tvConfirm, ppw ->
                                val type: Int = if (enable) {
                                    0
                                } else {
                                    1
                                }
                                isClickConfirm = true
                                CommandManager.getInstance().cmdSetHearingProtection(type)
                                ppw.dismiss()
                            }
                        ).show()
                }
            }
        }
    }

    /**
     * Command data delivered to this activity is ignored; the screen's state comes only from the
     * view model query.
     */
    override fun onCmdData(commandBean: CommandBean) {

    }

}
