/*
 * Lets the user reset a volume guard password using a verification code sent by email. The code
 * request stores the returned VerifycationBean and starts a per-second countdown on a
 * single-thread scheduler. The reset button validates the fields and sends the stored
 * verification_key along with the account, code and new password. The scheduler is shared with
 * onDestroy, which stops it.
 */
package com.dormerio.connex.view.device.volGuard

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcVolGuardForgetPwdBinding
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.model.VerifycationBean
import com.dormerio.lib_common.utils.CommonUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class VolGuardForgetPwdAc: BaseDefaultActivity<AcVolGuardForgetPwdBinding>() {
    private val mViewModel: VolGuardViewModel by viewModels()
    /**
     * Set only when a code request succeeds. resetPwd reads its verification_key, and while it is
     * null a reset attempt sends nothing.
     */
    private var mVerifycationBean: VerifycationBean? = null
    internal val countTimeLimit = 60
    /**
     * Counted down once per countdown tick and reset to countTimeLimit on each successful code
     * request.
     */
    var countTime = countTimeLimit
    /**
     * At most one countdown runs at a time: the previous scheduler is shut down before a new one
     * is created.
     */
    var scheduler: ScheduledExecutorService? = null
    companion object {
        fun start(context: Context) {
            Intent(context, VolGuardForgetPwdAc::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun initContentView(): Int {
        return R.layout.ac_vol_guard_forget_pwd
    }

    override fun initViewModel(): ViewModel {
        return mViewModel
    }

    override fun initView() {
        mDb.apply {
            // Only the start icon is shown, and it acts as the back button. The title is blank and
            // the end views are hidden.
            titleBar.getConfig(this@VolGuardForgetPwdAc)
                .setStartIv(true, false) {
                    onBackPressed()
                }
                .setTitleTv(false, " ")
                .setEndTv(false)
                .setEndIv(false)

            ediPwd.apply {
                // The "4" fills the format slot in the hint. It matches the minimum length that
                // resetPwd enforces.
                hint = String.format(
                    getString(com.dormerio.lib_resources.R.string.password)
                            + getString(com.dormerio.lib_resources.R.string.count_number),
                    "4"
                )
            }
            ediPwdConfirm.apply {
                hint = String.format(
                    getString(com.dormerio.lib_resources.R.string.confirm_password)
                            + getString(com.dormerio.lib_resources.R.string.count_number),
                    "4"
                )
            }

            ivHide.setOnClickListener {
                it.isSelected = !it.isSelected
                // Flips between masked and plain text. Any transformation other than these two is
                // cleared to null.
                val transformationMethod = if (ediPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    HideReturnsTransformationMethod.getInstance()
                } else if (ediPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    null
                }
                ediPwd.transformationMethod = transformationMethod
                // Moves the cursor back to the end of the text so typing continues after the last
                // character.
                ediPwd.setSelection(ediPwd.text.length)
            }

            ivHideConfirm.setOnClickListener {
                it.isSelected = !it.isSelected
                val transformationMethod = if (ediPwdConfirm.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    HideReturnsTransformationMethod.getInstance()
                } else if (ediPwdConfirm.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    null
                }
                ediPwdConfirm.transformationMethod = transformationMethod
                ediPwdConfirm.setSelection(ediPwdConfirm.text.length)
            }

            btnLogin.clickWithTrigger {
                resetPwd()
            }

            tvGetCode.clickWithTrigger {
                val email = mDb.ediAccount.text.toString()
                // Returns true and shows a toast when the account field is visible but empty or
                // not a valid email, so no request is made.
                if (ediEmptyCheckAndTips(ediAccount)) {
                    return@clickWithTrigger
                }

                showLoading("tvGetCode")
                hideSoftKeyboard()
                // On success, msg carries the VerifycationBean that is later needed to reset the
                // password.
                mViewModel.captcha(email) { isSuc, msg ->
                    dismissLoading()
                    if (isSuc) {
                        showToast(getResString(com.dormerio.lib_resources.R.string.receive_code_successful))
                        mVerifycationBean = msg
                        // Stops any countdown still running from an earlier request so two tasks
                        // don't both write to tvGetCode.
                        scheduler?.shutdown()
                        scheduler = Executors.newScheduledThreadPool(1)
                        countTime = countTimeLimit
                        // Ticks once per second, showing the remaining wait until the code can be requested again
                        val runnable = Runnable {
                            runOnUiThread {
                                // The first tick, one second after success, shows "60S". The 60th
                                // shows "1S", and from the 61st on (countTime 0 or below) each
                                // tick restores the label and re-enables it.
                                if (countTime > 0) {
                                    mDb.tvGetCode.text = "${countTime}S"
                                    mDb.tvGetCode.isEnabled = false
                                } else {
                                    mDb.tvGetCode.setText(com.dormerio.lib_resources.R.string.click_to_get)
                                    mDb.tvGetCode.isEnabled = true
                                }

                                countTime--
                            }
                        }
                        // The first tick runs after a one-second delay, then repeats every second
                        // on the pool thread. The UI is updated through runOnUiThread.
                        scheduler?.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.SECONDS)
                    }
                }
            }
        }
    }

    private fun resetPwd() {
        hideSoftKeyboard()
        if (ediEmptyCheckAndTips(
                mDb.ediAccount,
                mDb.ediPwd,
                mDb.ediSMSCode,
                mDb.ediPwdConfirm
        )) {
            return
        }

        // The email format is checked only when the account field is shown.
        if (mDb.ediAccount.visibility == View.VISIBLE) {
            if (!isEmail(mDb.ediAccount.text.toString())) {
                showToast(getString(com.dormerio.lib_resources.R.string.email_format_is_incorrect))
                mDb.ediAccount.requestFocus()
                return
            }
        }

        if (mDb.ediPwd.visibility == View.VISIBLE && mDb.ediPwdConfirm.visibility == View.VISIBLE) {
            // Both password fields need at least 4 characters. For example, "123" in either field
            // shows the tip and stops here.
            if (mDb.ediPwd.text.length < 4 || mDb.ediPwdConfirm.text.length < 4) {
                showTips(
                    String.format(
                        getString(com.dormerio.lib_resources.R.string.please_input_number_password),
                        "4"
                    )
                )
                return
            }
            // Runs only after the length check passes, so both fields hold at least 4 characters
            // here.
            if (mDb.ediPwd.text.toString() != mDb.ediPwdConfirm.text.toString()) {
                showTips(com.dormerio.lib_resources.R.string.error_2_pw)
                return
            }
        }

        // The verification key comes from the last successful code request.
        mVerifycationBean?.let {
            showLoading()
            // The confirm field is sent as the new password. After the checks above it equals
            // ediPwd whenever both fields are visible.
            mViewModel.resetUserVolumeGuardPassword(
                mDb.ediAccount.text.toString().trim(),
                it.verification_key,
                mDb.ediSMSCode.text.toString().trim(),
                mDb.ediPwdConfirm.text.toString().trim()
            ) {
                // The callback takes no arguments. Whenever it runs, the loading indicator is
                // dismissed and the screen closes.
                dismissLoading()
                finish()
            }
        }
    }

    /**
     * Stops at the first visible field that is empty, or at a visible account field whose text
     * fails CommonUtil.isEmailValid. It shows a matching toast, focuses that field and returns
     * true. Hidden fields are skipped, and with no fields it returns false.
     */
    private fun ediEmptyCheckAndTips(vararg edi: EditText): Boolean {
        if (edi.isNotEmpty()) {
            edi.toList().forEach {
                // View.findViewById on a plain EditText returns the view itself only when its id
                // matches and null otherwise. So these values are non-null only when the current
                // field is the account or password field.
                val ediAccount = it.findViewById<EditText>(R.id.ediAccount)
                val ediPwd = it.findViewById<EditText>(R.id.ediPwd)
                if (TextUtils.isEmpty(it.text) && it.visibility == View.VISIBLE) {
                    when (it) {
                        ediAccount -> {
                            showToast(getString(com.dormerio.lib_resources.R.string.input_email))
                        }
                        ediPwd -> {
                            showToast(
                                String.format(
                                    getString(com.dormerio.lib_resources.R.string.please_input_number_password),
                                    "4"
                                )
                            )
                        }
                        else -> {
                            showToast(getString(com.dormerio.lib_resources.R.string.content_cannot_be_empty))
                        }
                    }
                    it.requestFocus()
                    // Dismisses any loading indicator so a failed check does not leave it showing.
                    dismissLoading()
                    return true
                } else if (!TextUtils.isEmpty(it.text) && it.visibility == View.VISIBLE) {
                    if (!CommonUtil.isEmailValid(it.text.toString()) && it == ediAccount) {
                        showToast(getString(com.dormerio.lib_resources.R.string.email_error))
                        it.requestFocus()
                        dismissLoading()
                        return true
                    }
                }
            }
        }

        return false
    }

    fun isEmail(email: String?): Boolean {
        if (null == email || "" == email) return false
        return if (email.contains("@") && email.contains(".")) true else false
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // shutdownNow also cancels the pending tick so no runnable touches the views after the
        // activity is destroyed.
        scheduler?.shutdownNow()
        scheduler = null
        super.onDestroy()
    }

}
