/*
 * Checks the device's location settings through LocationManager. checkGPSIsOpen reports the GPS
 * provider's state only when GPS hardware is present and the API level is below 31; in every other
 * case it returns true. The two location-service checks return true when either the GPS or the
 * network provider is enabled, and the SDK-aware one also returns true from API 31 on.
 */
package com.dormerio.lib_base.utils

import android.content.Context
import android.location.LocationManager
import android.os.Build

/**
 * @return true GPS开关开启或GPS未开启但无GPS硬件
 */
fun Context.checkGPSIsOpen(): Boolean =
    // 既有GPS硬件又打开了GPS或者无GPS模块  android 12使用下面方法
    if (hasGPSDevice(this) && Build.VERSION.SDK_INT < 31) {
        // This is reached only with GPS hardware below API 31. From API 31 the result is true
        // whatever the provider state.
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } else {
        true
    }

fun hasGPSDevice(context: Context): Boolean {
    val mgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // A null provider list is treated as having no GPS hardware.
    val prov = mgr.allProviders ?: return false
    return prov.contains(LocationManager.GPS_PROVIDER)
}

/**
 * 定位服务是否开启
 * 系统定位服务和GPS定位服务是独立的
 * @return 为true则开启，反之则无
 */
fun Context.isLocServiceEnable(): Boolean {
    val locationManager: LocationManager = this
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gps =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) //gps定位
    //指的是基站和wifi双重定位
    val network =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Either provider is enough: GPS off with network on still counts as enabled.
    return gps || network
}

@JvmName("isLocServiceEnableOf")
fun isLocServiceEnable(context: Context): Boolean = context.isLocServiceEnable()

/**
 * 定位服务是否开启
 * 系统定位服务和GPS定位服务是独立的
 * android 12及以上直接视为开启
 * @return 为true则开启，反之则无
 */
fun Context.isLocServiceEnableCheckWithSDK(): Boolean {
    val locationManager: LocationManager = this
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gps =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) //gps定位
    //指的是基站和wifi双重定位
    val network =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Both providers are still queried above, but from API 31 this value alone makes the result
    // true.
    val locationEnabled = Build.VERSION.SDK_INT >= 31

    return gps || network || locationEnabled
}
