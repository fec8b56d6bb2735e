/*
 * Wraps Google Play services, Firebase and Play Core calls behind one shared object, and checks
 * Play services availability before Firebase setup, in-app review and Google sign-in. When that
 * check fails, review requests fall back to the Play Store link, either opened directly or handed
 * to a callback. Update checks and the review flow are asynchronous Task chains whose results
 * arrive through listeners and callbacks. No mutable state is kept; the sign-in client ID is
 * chosen once when the object is first loaded.
 */
package com.dormerio.lib_common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_resources.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FireBaseUtils {
    fun init(context: Context) {
        // Firebase is only initialized when Play services report success, so Firebase calls
        // elsewhere can run on an uninitialized app on devices without them.
        if (isCanUseGooglePlay()) {
            FirebaseApp.initializeApp(context)
        }
    }

    fun logEventTest(v: View) {
        // The view's numeric resource id becomes the item id, while the name and content type are
        // fixed strings.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, v.id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, "tvTitle")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "textView")
        })
    }

    /**
     * Tries the Play Store app first and falls back to the web URL in a browser if no store
     * activity exists.
     */
    fun openGooglePlayForReview(packageName: String = "com.github.android") {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the store package makes startActivity throw ActivityNotFoundException when
            // the store app is absent, which selects the browser branch.
            goToMarket.setPackage("com.android.vending")
            // The app context is not an Activity, so starting an activity from it needs a new
            // task.
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            getAppContext().startActivity(goToMarket)
            EDLog.d("--FireBaseUtils-openGooglePlayForReview-startActivity")
        } catch (e: ActivityNotFoundException) {
            EDLog.d("--FireBaseUtils-openGooglePlayForReview-browser")
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW)
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            goToMarket.data = uri
            // A device with no browser either would throw again, so this failure is only logged
            // and swallowed.
            runCatching {
                getAppContext().startActivity(goToMarket)
            }.onFailure {
                EDLog.e("--FireBaseUtils-openGooglePlayForReview-${it.message}")
                it.printStackTrace()
            }
        }
    }

    /**
     * Same as openGooglePlayForReview, except the web URL is handed to the callback instead of
     * being opened.
     */
    fun openGooglePlayForReview2(packageName: String = "com.github.android", callback: (url: String) -> Unit) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.android.vending")
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            getAppContext().startActivity(goToMarket)
            EDLog.d("--FireBaseUtils-openGooglePlayForReview-startActivity")
        } catch (e: ActivityNotFoundException) {
            callback.invoke("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * 弹出应用内评价,失败或完成后会跳转google商店
     */
    fun googleReviewInApp(activity: Activity, pkgName: String, isOpenGoogleWhenComplete: Boolean = true, errorCallBack: (url: String) -> Unit) {
        // Without Play services the review API cannot run, so the store page is opened or its URL
        // goes to errorCallBack.
        if (!isCanUseGooglePlay()) {
            openGooglePlayForReview2(pkgName, errorCallBack)
        } else {
            val manager = ReviewManagerFactory.create(getAppContext())
            val requestTask = manager.requestReviewFlow()
            // Both the request and the launch are asynchronous; activity must still be valid when
            // reviewInfo arrives.
            requestTask.addOnCompleteListener { request: Task<ReviewInfo> ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // The listener ignores the task result and runs whatever the user did in the
                    // dialog, so the store page follows whenever isOpenGoogleWhenComplete is true.
                    flow.addOnCompleteListener {
                        EDLog.w("--FireBaseUtils-googleReviewInApp-addOnCompleteListener:$it")
                        // 此时评价操作已经完成了
                        if (isOpenGoogleWhenComplete) {
                            openGooglePlayForReview(pkgName)
                        }
                    }
                } else {
                    val exception = request.exception
                    val reviewException = exception as? ReviewException
                    // errorCode is null when the failure is not a ReviewException, and it is only
                    // logged.
                    val reviewErrorCode = reviewException?.errorCode
                    EDLog.e("--reviewErrorCode: $reviewErrorCode")
                    // A failed request always opens the store page, whatever
                    // isOpenGoogleWhenComplete says.
                    openGooglePlayForReview(pkgName)
                }
            }
        }
    }

    /**
     * 检查app内更新 updateAvailability()=2说明有更新
     */
    fun checkUpdate(
        lifecycleCoroutineScope: CoroutineScope,
        callback: (info: AppUpdateInfo) -> Unit,
        onError: (Exception) -> Unit = {}
    ) {
        // Only manager creation runs on IO; Task listeners added without an executor run on the
        // main thread, so callback and onError are called there.
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val manager: AppUpdateManager = AppUpdateManagerFactory.create(getAppContext())
            val task = manager.appUpdateInfo
            // The callback receives the whole info and must read updateAvailability itself to
            // decide whether an update exists.
            task.addOnSuccessListener { info ->
                info.updateAvailability()
                EDLog.w("--FireBaseUtils-checkUpdate-: $info， availableVersionCode:${info.availableVersionCode()}, vCode:")
                callback.invoke(info)
            }
            task.addOnFailureListener {
                onError.invoke(it)
                EDLog.e("--FireBaseUtils-checkUpdate-coroutineContext addOnFailureListener:${it.toString()}")
            }
        }
    }

    /**
     * 是否可以使用google play (模拟器或者国内部分手机会不能用)
     */
    fun isCanUseGooglePlay(): Boolean {
        // Any result other than SUCCESS, such as missing, outdated or disabled services, counts as
        // unavailable.
        val isCanUseGooglePlay =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getAppContext()) == ConnectionResult.SUCCESS
        EDLog.d("--FireBaseUtils-isCanUseGooglePlay-isCanUseGooglePlay:${isCanUseGooglePlay}")
        return isCanUseGooglePlay
    }


    /**
     * 是否可以使用google play (模拟器或者国内部分手机会不能用)，不满足的话会弹窗提示
     */
    fun checkGooglePlayServiceAndShowTips(context: Context, isFinishAc: Boolean = false): Boolean {
        //google服务不能使用
        val isCanUseGooglePlay = isCanUseGooglePlay()
        // The dialog does not block, so the method returns false at once while the tip is still
        // showing.
        if (!isCanUseGooglePlay) {
            DlgHelper(context).dlgMsgSingle(
                msgTitle = getResString(R.string.warm_tips),
                msg = getResString(R.string.google_play_service_not_enable)
            ) { tvConfirm, ppw ->
                if (isFinishAc && context is Activity) {
                    context.finish()
                }
            }.show()
        }
        return isCanUseGooglePlay
    }

    private const val GOOGLE_CLIENT_ID17 =
        "YOUR_GOOGLE_CLIENT_ID_A.apps.googleusercontent.com"
    private const val GOOGLE_CLIENT_IDDi0 =
        "YOUR_GOOGLE_CLIENT_ID_B.apps.googleusercontent.com"

    /**
     * Evaluated once at object initialization, so isOfficial() at first access of FireBaseUtils
     * fixes which ID is used.
     */
    val GOOGLE_CLIENT_ID: String =
        if (GlobalDataManager.isOfficial()) GOOGLE_CLIENT_IDDi0 else GOOGLE_CLIENT_ID17
    /**
     * Server client ID passed to requestIdToken so the sign-in result carries an ID token for the
     * backend.
     */
    const val GOOGLE_SERVER_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Returns null without Play services, so callers must handle a missing client before starting
     * sign-in.
     */
    fun getGoogleSignInClient(activity: Activity): GoogleSignInClient? {
        if (!isCanUseGooglePlay()) {
            return null
        }
        // Default sign-in extended with the email address and an ID token.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            //这里是服务器的id
            .requestIdToken(GOOGLE_SERVER_ID)
            .build()
        return GoogleSignIn.getClient(activity, options)
    }
}
