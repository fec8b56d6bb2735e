package com.dormerio.connex

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.dormerio.connex.crash.CrashHandler
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationActivity
import com.dormerio.lib_base.base.BaseApplication
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_connect.handle.PayloadHandler
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.dormerio.module_edftranslator.view.TransFaceToFaceActivity
import com.dormerio.module_edftranslator.view.TransIntercomSettingActivity
import com.dormerio.module_edftranslator.view.TransSettingActivity
import com.zenvoria.module_sport.view.SportsActivity
import com.zenvoria.module_sport.view.sport_person_info.SportPersonInfoActivity
import com.zenvoria.module_sport.view.sport_share.SportShareActivity

/**
 * The app's Application, named in the manifest: it starts the user centre's client, the connection
 * layer's delivery of status and data, the crash reports, Firebase, and the app's facts that go into
 * the HTTP headers, names the screens that stay open when the device disconnects (those that don't
 * need it), and keeps GlobalDataManager's current activity.
 */
open class ConnexApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AUCManagerImpl.getThis().initGlobalInfo(this, "", "", "", "")
        PayloadHandler.registerHandle()
        CrashHandler.init(this)
        FireBaseUtils.init(this)
        GlobalDataManager.appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "0"
        GlobalDataManager.appVersionRelease = Build.VERSION.RELEASE
        GlobalDataManager.appManufacturer = Build.MANUFACTURER
        GlobalDataManager.appPkgName = packageName
        GlobalDataManager.finishAcWhiteList = listOf(
            TransChatMainActivity::class.java, TransFaceToFaceActivity::class.java,
            TransSettingActivity::class.java, TransIntercomSettingActivity::class.java,
            SportsActivity::class.java, SportShareActivity::class.java, SportPersonInfoActivity::class.java,
            HeadphoneLocationActivity::class.java,
        )
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = GlobalDataManager.updateCurAc(activity)
            override fun onActivityResumed(activity: Activity) = GlobalDataManager.updateCurAc(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
