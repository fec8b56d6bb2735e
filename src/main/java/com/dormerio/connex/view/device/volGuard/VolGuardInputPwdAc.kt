/*
 * Screen where the user types a numeric password for the volume guard feature. The launch source
 * and enable flag are passed by start() as extras and read lazily. initView uses the source to lay
 * out the title bar and labels. It also uses the source to pick the view model call made when
 * Confirm is pressed. Each call's callback dismisses the loading state, then navigates on success
 * or stays put on failure.
 */
package com.dormerio.connex.view.device.volGuard

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.dormerio.connex.databinding.AcVolGuardInputPwdBinding
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.showKeyboard
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_resources.R

class VolGuardInputPwdAc : BaseDefaultActivity<AcVolGuardInputPwdBinding>() {
    companion object {
        /**
         * Launch sources; FROM_VOL_GUARD_SET is also the fallback when no sourceType extra is
         * present.
         */
        const val FROM_VOL_GUARD_SET = 0
        const val FROM_VOL_GUARD_HOME_VERIFY = 1
        const val FROM_VOL_GUARD_DETAIL_INPUT = 2

        /**
         * The extra keys "sourceType" and "isEnable" must match the ones read by the lazy fields
         * below, or the screen falls back to the SET source with isEnable false.
         */
        fun start(
            context: Context,
            source: Int,
            isEnable: Boolean = false,
        ) {
            val intent = Intent(context, VolGuardInputPwdAc::class.java)
            intent.putExtra("sourceType", source)
            intent.putExtra("isEnable", isEnable)
            context.startActivity(intent)
        }
    }

    private val mViewModel: VolGuardViewModel by viewModels()
    /**
     * Lazy, so the intent is only read on first use, after the activity has its launch intent.
     */
    private val mSourceType: Int by lazy { intent.getIntExtra("sourceType", FROM_VOL_GUARD_SET) }

    private val isEnable: Boolean by lazy { intent.getBooleanExtra("isEnable", false) }


    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_vol_guard_input_pwd
    }

    override fun initViewModel(): ViewModel {
        return mViewModel
    }

    override fun initView() {

        mDb.btnConfirm.clickWithTrigger {
            val pwd = mDb.etCode.text.toString()
            // Requires at least 4 characters, e.g. "123" or an empty field shows the toast and
            // "1234" proceeds.
            if (pwd.isNotEmpty() && pwd.length >= 4) {
                showLoading()
                when (mSourceType) {
                    FROM_VOL_GUARD_SET -> {
                        // On failure the loading state is dismissed but the user stays on this
                        // screen with no message from this code.
                        mViewModel.setUserVolumeGuard(isEnable, pwd) { success ->
                            dismissLoading()
                            if (success) {
                                // The global flag is stored before opening VolGuardAc, and
                                // finish() removes this screen so back does not return to it.
                                GlobalDataManager.setEnterVolGuard(isEnable)
                                startActivity(Intent(this, VolGuardAc::class.java))
                                finish()
                            }
                        }
                    }

                    FROM_VOL_GUARD_HOME_VERIFY -> {
                        mViewModel.verifyUserVolumeGuardPassword(pwd) { success ->
                            dismissLoading()
                            if (success) {
                                startActivity(Intent(this, VolGuardAc::class.java))
                                finish()
                            } else {
                                // A wrong password keeps the screen open and shows the failure
                                // dialog.
                                showDlg()
                            }
                        }
                    }

                    FROM_VOL_GUARD_DETAIL_INPUT -> {
                        // Same call as the SET source, but on success it only closes this screen
                        // instead of opening VolGuardAc.
                        mViewModel.setUserVolumeGuard(isEnable, pwd) { success ->
                            dismissLoading()
                            if (success) {
                                GlobalDataManager.setEnterVolGuard(isEnable)
                                finish()
                            }
                        }
                    }
                }
            } else {
                // Fills the string's placeholder with "4" so the message matches the minimum
                // length checked above.
                String.format(
                    getString(R.string.please_input_number_password),
                    "4"
                ).showToast()
            }
        }
        mDb.tvForget.clickWithTrigger {
            // The keyboard is hidden before leaving, and this screen is not finished, so back
            // returns here.
            hideSoftKeyboard()
            VolGuardForgetPwdAc.start(this)
        }
        // SET and DETAIL_INPUT leave the bar title blank and show their own heading. HOME_VERIFY
        // puts the text in the bar and hides the heading with INVISIBLE, which keeps its space.
        when (mSourceType) {
            FROM_VOL_GUARD_SET -> {
                mDb.titleBar.getConfig(this)
                    .setStartIv(true, false) {
                        onBackPressed()
                    }
                    .setTitleTv(true, " ")
                    .setEndTv(false)
                    .setEndIv(false)
                mDb.tvForget.visibility = View.GONE
                mDb.tvTitle.visibility = View.VISIBLE
                mDb.tvTitle.text = getString(R.string.setting_password)
                mDb.tvSubTitle.visibility = View.VISIBLE
            }

            FROM_VOL_GUARD_HOME_VERIFY -> {
                mDb.titleBar.getConfig(this)
                    .setStartIv(true, false) {
                        onBackPressed()
                    }
                    .setTitleTv(true, getString(R.string.input_password))
                    .setEndTv(false)
                    .setEndIv(false)
                mDb.tvForget.visibility = View.VISIBLE
                mDb.tvTitle.visibility = View.INVISIBLE
                mDb.tvSubTitle.visibility = View.INVISIBLE

            }

            FROM_VOL_GUARD_DETAIL_INPUT -> {
                // isEnable true shows the "setting password" heading, false shows "input
                // password".
                val title =
                    if (isEnable) getString(R.string.setting_password) else getString(R.string.input_password)
                mDb.titleBar.getConfig(this)
                    .setStartIv(true, false) {
                        onBackPressed()
                    }
                    .setTitleTv(true, " ")
                    .setEndTv(false)
                    .setEndIv(false)
                mDb.tvForget.visibility = View.GONE
                mDb.tvTitle.visibility = View.VISIBLE
                mDb.tvTitle.text = title
                mDb.tvSubTitle.visibility = View.VISIBLE
            }
        }
        // Posted with a 100 ms delay rather than called directly, so the request runs after
        // initView has returned.
        mDb.etCode.postDelayed({
            mDb.etCode.showKeyboard()
        }, 100)
    }

    override fun initData() {

    }

    /**
     * Shown only when verification from the home source fails.
     */
    private fun showDlg() {
        DlgHelper(this)
            .dlgMsgConfirm(
                R.string.warm_tips,
                R.string.verify_failure
            ).show()
    }
}
