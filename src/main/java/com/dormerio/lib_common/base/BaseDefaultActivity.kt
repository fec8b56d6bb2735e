/*
 * Adds skin setup, one shared loading popup, tip dialogs and a Play in-app update check on top of
 * BaseActivity. The loading popup lives in ppw: both showLoading overloads create it on the main
 * thread only when none is showing, and dismissLoading hides it after a delay. checkUpdate shows
 * that popup for manual checks and asks FireBaseUtils for update info. When an update is
 * available, a confirm dialog starts an immediate update flow, and the outcome comes back through
 * launcherUpdate. RxJava subscriptions collected in disposable are disposed in onDestroy.
 */
package com.dormerio.lib_common.base

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_base.mvvm.BaseActivity
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.SkinManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_resources.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseDefaultActivity<T : ViewDataBinding> : BaseActivity<T>() {

    /**
     * Shared by both showLoading overloads and dismissLoading; it is replaced with a new popup
     * each time showLoading runs while nothing is showing.
     */
    var ppw : BasePopupView? = null
    val disposable = CompositeDisposable()

    public override fun initSkin(){
        SkinManager.initView(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; it receives the result of the update flow launched in checkUpdate.
     */
    private val launcherUpdate: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()){ result ->
            EDLog.w("--AboutUsActivity-launcherUpdate-resultCode: ${result.resultCode}")
            when (result.resultCode) {
                RESULT_OK -> {

                }
                RESULT_CANCELED -> {

                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {

                }
            }
        }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the CompositeDisposable also disposes any subscription added to it later.
        disposable.dispose()
    }

    /**
     * delay is in milliseconds and only matters when isAutoDismiss is true; showLoading(true, 100)
     * hides the popup about 100 ms after showing it.
     */
    fun showLoading(isAutoDismiss: Boolean = false, delay : Int = 100) {
        lifecycleScope.launch (Dispatchers.Main){
            EDLog.d("--BaseDefaultActivity-showLoading-showLoading isAutoDismiss=${isAutoDismiss}")
            // Keeps a single popup on screen, so repeated calls while it is showing do nothing.
            if (ppw?.isShow == true) {
                return@launch
            }
            // Clears an existing but hidden instance before the reference is overwritten.
            ppw?.dismiss()
            ppw = XPopup.Builder(this@BaseDefaultActivity)
                .asLoading()
            ppw?.show()
            if (isAutoDismiss) {
                // The wait runs off the main thread, and the dismiss switches back to Main. It
                // hides whatever ppw refers to at that moment, which may be a newer popup.
                lifecycleScopeLaunch (Dispatchers.IO){
                    delay(delay.toLong())
                    withContext(Dispatchers.Main) {
                        ppw?.dismiss()
                    }
                }
            }
        }
    }

    fun showLoading(tag : String = ""){
        lifecycleScope.launch(Dispatchers.Main) {
            EDLog.d("--BaseDefaultActivity-showLoading-showLoading-$tag")
            if (ppw?.isShow == true) {
                return@launch
            }
            ppw?.dismiss()
            ppw = XPopup.Builder(this@BaseDefaultActivity)
                .asLoading()
            ppw?.show()
            EDLog.d("--BaseDefaultActivity-showLoading-showLoading-show-$tag")
        }
    }

    fun dismissLoading(delay: Int = 300) {
        // Uses the global scope, so the delayed dismiss still runs if the activity's lifecycle
        // scope is cancelled; runOnUiThread moves the view call onto the UI thread.
        globalLaunch {
            delay(delay.toLong())
            runOnUiThread {
                EDLog.d("--BaseDefaultActivity-showLoading-dismissLoading")
                ppw?.dismiss()
            }
        }
    }

    fun showTips(@StringRes contentId : Int, onDismissCallback : (() -> Unit)? = null) = showTips(getString(contentId), onDismissCallback)

    fun showTips(content: String, onDismissCallback : (() -> Unit)? = null) : BasePopupView {
        return DlgHelper(this).dlgMsgSingle(
            getString(R.string.warm_tips),
            content,
            onDismissCallback,
        ).show()
    }

    fun showTips(content: String, onDismissCallback : (() -> Unit)? = null, tvContentGravity : Boolean = false) : BasePopupView {
        return DlgHelper(this).dlgMsgSingle(getString(R.string.warm_tips), content, tvContentGravity, onDismissCallback).show()
    }

    /**
     * 检测更新
     * [isFromMain]为true时在全局作用域中静默检查，否则显示加载框并提示检查结果
     */
    fun checkUpdate(isFromMain : Boolean) {
        // A manual check shows loading and runs in lifecycleScope, so it ends with the activity; a
        // check from main runs silently in globalScope.
        if (!isFromMain) {
            showLoading("")
        }
        FireBaseUtils.checkUpdate(
            if (isFromMain) globalScope else lifecycleScope, { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // A silent check prompts only when an IMMEDIATE update is allowed. Returning
                    // at the checkUpdate label exits the callback early, which skips no dismiss
                    // because no loading was shown.
                    if (isFromMain) {
                        val updateTypeAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        EDLog.d("--BaseDefaultActivity-checkUpdate-IMMEDIATE: $updateTypeAllowed")
                        if (!updateTypeAllowed) {
                            return@checkUpdate
                        }
                    }
                    DlgHelper(this).dlgMsgConfirm("", this.getString(R.string.found_new_version)) { _, _ ->
                        AppUpdateManagerFactory.create(appContext).startUpdateFlowForResult(info, launcherUpdate, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                    }.show()
                } else if (!isFromMain){
                    this.getString(R.string.no_new_version).showToast()
                }
                // Manual checks hide the loading popup 300 ms after either outcome.
                if (!isFromMain) {
                    dismissLoading(300)
                }
            }, {
                EDLog.e("--BaseDefaultActivity-checkUpdate-${it}")
                if (!isFromMain) {
                    dismissLoading(300)
                    // On failure, the no-new-version toast appears only when
                    // checkGooglePlayServiceAndShowTips returns true.
                    if (FireBaseUtils.checkGooglePlayServiceAndShowTips(this)) {
                        this.getString(R.string.no_new_version).showToast()
                    }
                }
            })
    }
}
