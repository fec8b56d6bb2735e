/*
 * Stands in for the Play Store's in-app updates, a host program of the phone that Robolectric doesn't have (without it
 * Play Core's AppUpdateManager fails with -9); it is not the Play Store. A Robolectric shadow of AppUpdateManagerFactory
 * (src/test/resources/robolectric.properties, so the tests and the app's launcher have it) hands out the
 * FakeAppUpdateManager that app-update serves, answering from the store's newest version code of the app, the setting
 * [newestVersionCode] (none by default): an update is available when it is above the installed version code.
 */
package com.dormerio.lib_common

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(AppUpdateManagerFactory::class)
class StandInPlayStore {
    companion object {
        /** The newest version code the store has of the app (the launcher's -Dstandin.store.versionCode); null: none. */
        @JvmStatic
        var newestVersionCode: Long? = System.getProperty("standin.store.versionCode")?.toLongOrNull()

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
            val newest = newestVersionCode
            if (newest != null && newest > installed) setUpdateAvailable(newest.toInt()) else setUpdateNotAvailable()
        }
    }
}
