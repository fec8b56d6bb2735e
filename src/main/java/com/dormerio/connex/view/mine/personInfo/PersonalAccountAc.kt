/*
 * Shows the signed-in account's mail and offers sign-out and account deletion, each behind a
 * confirmation dialog. Both paths show a loading indicator, call the shared AUC manager and wait
 * for its listener. On success they clear the GlobalDataManager and SportUtil session data and
 * finish the screen. On failure the dialog stays open.
 */
package com.dormerio.connex.view.mine.personInfo

import android.util.Log
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.connex.databinding.AcPersonalAccountBinding
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.listener.OnLogoffListener
import com.dormerio.lib_common.auc.listener.OnLogoutListener
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper

class PersonalAccountAc : BaseDefaultActivity<AcPersonalAccountBinding>() {

    internal val TAG = "PersonalAccountAc"

    override fun initContentView(): Int = com.dormerio.connex.R.layout.ac_personal_account

    override fun initView() {
        mDb.titleBar.getConfig(this).setStartIv(true).setTitleTv(
            true, com.dormerio.lib_resources.R.string.account
        ).setEndIv(false).setBottomLine(true, null);
        mDb.apply {
            // If the user bean or its mail is missing, the field is left blank.
            tvAccount.text = AUCManagerImpl.getThis().getUserBean()?.mail
            btn1.setOnClickListener {
                logout()
            }
            btn2.setOnClickListener {
                deleteAccount()
            }
        }
    }

    private fun logout() {
        DlgHelper(this).dlgMsgConfirm(com.dormerio.lib_resources.R.string.log_out,com.dormerio.lib_resources.R.string.log_out_content,null,{

        }, block = { tvConfirm, ppw ->
            showLoading()
            AUCManagerImpl.getThis().logout(object : OnLogoutListener{
                override fun onLogout(success: Boolean, resultCode: Int, message: String?) {
                    Log.v(TAG,"logout success:$success,resultCode;$resultCode,message;$message")
                    dismissLoading()
                    // On failure only the loading indicator is removed; the dialog stays open and
                    // no message is shown.
                    if (success) {
                        GlobalDataManager.logout(this@PersonalAccountAc)
                        SportUtil.logout()
                        // Dismissing the dialog and finishing the screen both touch views, so they
                        // are posted to the UI thread.
                        runOnUiThread {
                            ppw.dismiss()
                            finish()
                        }
                    }
                }
            })
        }).show()

    }



    private fun deleteAccount() {
        DlgHelper(this).dlgMsgConfirm(com.dormerio.lib_resources.R.string.delete_account,com.dormerio.lib_resources.R.string.delete_account_content,null,{

            // Relabels the dialog's confirm button so it reads as a delete action.
            it.tvConfirm.setText(com.dormerio.lib_resources.R.string.delete)
        }, block = { tvConfirm, ppw ->
            showLoading()
            AUCManagerImpl.getThis().logoff(object :OnLogoffListener{
                override fun onLogoff(success: Boolean, resultCode: Int, message: String?) {
                    Log.v(TAG,"logoff success:$success,resultCode;$resultCode,message;$message")
                    dismissLoading()
                    // Unlike logout, a successful deletion shows a toast and finishes without
                    // dismissing the dialog first.
                    if (success){
                        getString(com.dormerio.lib_resources.R.string.success).showToast()
                        GlobalDataManager.logout(this@PersonalAccountAc)
                        SportUtil.logout()
                        finish()
                    }else if (message!=null){
                        getString(com.dormerio.lib_resources.R.string.delete_account_fail,message).showToast()
                    }
                }
            })
        }).show()
    }

    override fun initData() {

    }
}
