/*
 * Answers whether the active network reports internet capability. No connectivity service, no
 * active network or no capabilities each give false.
 */
package com.dormerio.lib_common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dormerio.lib_base.ext.appContext

object NetworkUtils {

    /** Whether the phone has a network with internet access now. */
    fun isConnected(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
