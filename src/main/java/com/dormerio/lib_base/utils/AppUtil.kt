package com.dormerio.lib_base.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's name and version, as the package manager reports them.
 */
object AppUtil {

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** "" when there is no context or the package can't be read. */
    fun getAppVersionName(context: Context?): String {
        context ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
