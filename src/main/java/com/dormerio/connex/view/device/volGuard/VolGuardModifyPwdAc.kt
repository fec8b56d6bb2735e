/*
 * A screen for changing the volume guard password, with old, new and confirm fields, an eye toggle
 * beside each field, and a confirm button. Pressing confirm runs modifyPwd, which checks the
 * fields on the device and then sends the old and new passwords to VolGuardViewModel. A loading
 * indicator is shown before that call and dismissed in its callback. The activity finishes only
 * when the callback reports true.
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
import com.dormerio.connex.databinding.AcVolGuardModifyPwdBinding
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_resources.R

class VolGuardModifyPwdAc : BaseDefaultActivity<AcVolGuardModifyPwdBinding>() {
    /**
     * The view model is scoped to this activity through the viewModels delegate.
     */
    private val mViewModel by viewModels<VolGuardViewModel>()

    companion object {
        // Opens the screen with no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, VolGuardModifyPwdAc::class.java))
        }
    }

    override fun initView() {
        mDb.apply {
            titleBar.getConfig(this@VolGuardModifyPwdAc)
                .setStartIv(true, false) {
                    this@VolGuardModifyPwdAc.onBackPressed()
                }
                .setTitleTv(false, " ")
                .setEndTv(false)
                .setEndIv(false)
            // The required password length, 4, is formatted into each hint through count_number.
            // The same literal is repeated in modifyPwd and ediEmptyCheckAndTips, so changing the
            // length means changing all three.
            val defPwdVersion = 4
            ediOldPwd.hint =
                (resources.getString(R.string.input_old_password) + resources.getString(
                    R.string.count_number
                )).format(defPwdVersion.toString())
            ediNewPwd.hint =
                (resources.getString(R.string.input_new_password) + resources.getString(
                    R.string.count_number
                )).format(defPwdVersion.toString())
            ediNewPwdConfirm.hint =
                (resources.getString(R.string.input_password_again) + resources.getString(
                    R.string.count_number
                )).format(defPwdVersion.toString())

            ivHide.setOnClickListener {
                // The selected state flips on every click, whichever branch below is taken.
                it.isSelected = !it.isSelected
                // Masking switches by comparing against the shared singleton instances. A field
                // whose method is neither instance gets null, and it keeps null on later clicks.
                ediOldPwd.transformationMethod =
                    if (ediOldPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        HideReturnsTransformationMethod.getInstance()
                    } else if (ediOldPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                // Puts the caret back at the end of the text after the transformation changes.
                ediOldPwd.setSelection(ediOldPwd.text.length)
            }

            ivHideNew.setOnClickListener {
                it.isSelected = !it.isSelected
                ediNewPwd.transformationMethod =
                    if (ediNewPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        HideReturnsTransformationMethod.getInstance()
                    } else if (ediNewPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                ediNewPwd.setSelection(ediNewPwd.text.length)
            }

            ivHideNewConfirm.setOnClickListener {
                it.isSelected = !it.isSelected
                ediNewPwdConfirm.transformationMethod =
                    if (ediNewPwdConfirm.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        HideReturnsTransformationMethod.getInstance()
                    } else if (ediNewPwdConfirm.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                ediNewPwdConfirm.setSelection(ediNewPwdConfirm.text.length)
            }

            btnConfirm.clickWithTrigger {
                modifyPwd()
            }
        }

    }

    override fun initData() {

    }

    /**
     * The layout id comes from the app module's R, because the imported R is the resources
     * library's.
     */
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_vol_guard_modify_pwd
    }

    private fun modifyPwd() {
        // The keyboard is hidden even when validation below returns early.
        hideSoftKeyboard()
        // A true result means a visible field was empty and has already been toasted and focused.
        if (ediEmptyCheckAndTips(mDb.ediOldPwd, mDb.ediNewPwd, mDb.ediNewPwdConfirm)) return
        val defPwdVersion = 4
        // Match and length checks run only when both new fields are visible. For example, "1234"
        // and "1235" give error_2_pw, while "123" and "123" give the length tip with "4".
        if (mDb.ediNewPwd.visibility == View.VISIBLE && mDb.ediNewPwdConfirm.visibility == View.VISIBLE) {
            // Mismatch is checked first, so "12" against "123" reports error_2_pw rather than the
            // length tip.
            if (mDb.ediNewPwd.text.toString() != mDb.ediNewPwdConfirm.text.toString()) {
                showTips(R.string.error_2_pw)
                return
            } else if (mDb.ediNewPwd.text.length != defPwdVersion || mDb.ediNewPwdConfirm.text.length != defPwdVersion) {
                showTips(
                    resources.getString(
                        R.string.please_input_number_password,
                        defPwdVersion.toString()
                    )
                )
                return
            }
        }
        // Loading is dismissed in the callback whatever the result, so on false the screen stays
        // open for another try.
        showLoading()
        mViewModel.changUserVolumeGuardPassword(
            mDb.ediOldPwd.text.toString(),
            mDb.ediNewPwd.text.toString()
        ) {
            dismissLoading()
            if (it) finish()
        }
    }

    /**
     * Checks fields in argument order and stops at the first one that is both empty and visible.
     * Hidden fields are skipped even when empty. No fields at all returns false.
     */
    private fun ediEmptyCheckAndTips(
        vararg edi: EditText
    ): Boolean {
        val defPwdVersion = 4
        if (edi.isNotEmpty())
            for (value in edi) {
                if (TextUtils.isEmpty(value.text) && value.visibility == View.VISIBLE) {
                    // The toast reuses the length message rather than a separate empty-field text.
                    resources.getString(
                        R.string.please_input_number_password,
                        defPwdVersion.toString()
                    ).showToast()
                    value.requestFocus()
                    dismissLoading()
                    return true
                }
            }
        return false
    }
}
