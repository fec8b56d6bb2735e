package com.dormerio.connex

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.dormerio.lib_base.base.BaseApplication
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_connect.handle.PayloadHandler

/**
 * The app's Application, named in the manifest: it starts the user centre's client, the connection
 * layer's delivery of status and data, Firebase, and the app's facts that go into the HTTP headers,
 * and keeps GlobalDataManager's current activity.
 */
open class ConnexApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AUCManagerImpl.getThis().initGlobalInfo(this, "", "", "", "")
        PayloadHandler.registerHandle()
        FireBaseUtils.init(this)
        GlobalDataManager.appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "0"
        GlobalDataManager.appVersionRelease = Build.VERSION.RELEASE
        GlobalDataManager.appManufacturer = Build.MANUFACTURER
        GlobalDataManager.appPkgName = packageName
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
