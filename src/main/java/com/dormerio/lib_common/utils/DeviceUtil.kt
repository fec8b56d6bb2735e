/*
 * Answers device questions from build properties and system services: vendor checks, model, brand,
 * a Wi-Fi hardware address and the secure Android ID. It also opens the system Bluetooth enable
 * prompt or the Bluetooth settings screen. Each vendor check lowercases Build.MANUFACTURER and
 * compares it to one fixed lowercase constant, so at most one check is true on a device. The
 * address and ID lookups turn missing permissions, null values and exceptions into a fallback
 * string instead of throwing.
 */
package com.dormerio.lib_common.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.dormerio.lib_base.base.BaseApplication
import com.dormerio.lib_base.ext.getAppContext

/**
 * 设备相关信息获取
 */
object DeviceUtil {
    // 华为
    private const val MANUFACTURER_HUAWEI = "huawei"

    // 荣耀
    private const val MANUFACTURER_HONOR = "honor"

    // 小米
    private const val MANUFACTURER_XIAOMI = "xiaomi"

    // vivo
    private const val MANUFACTURER_VIVO = "vivo"

    // oppo
    private const val MANUFACTURER_OPPO = "oppo"

    // samsung
    private const val MANUFACTURER_SAMSUNG = "samsung"

    // google
    private const val MANUFACTURER_GOOGLE = "google"

    // one plus
    private const val MANUFACTURER_ONE_PLUS = "oneplus"

    /**
     * 是否是华为
     */
    fun isHuaWei(): Boolean {
        // lowercase() does not depend on the device locale, so a manufacturer reported in upper or
        // mixed case still matches its lowercase constant; every vendor check below works the same
        // way.
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_HUAWEI
    }

    /**
     * 是否是荣耀
     */
    fun isHonor(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_HONOR
    }

    /**
     * 是否是小米
     */
    fun isXiaoMi(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_XIAOMI
    }

    /**
     * 是否是vivo
     */
    fun isVIVO(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_VIVO
    }

    /**
     * 是否是OPPO
     */
    fun isOPPO(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_OPPO
    }

    /**
     * 是否是SAMSUNG
     */
    fun isSamsung(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_SAMSUNG
    }

    /**
     * 是否是GOOGLE
     */
    fun isGoogle(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_GOOGLE
    }

    /**
     * 是否是OnePlus
     */
    fun isOnePlus(): Boolean {
        return Build.MANUFACTURER.lowercase() == MANUFACTURER_ONE_PLUS
    }


    /**
     * 获取手机系统型号
     *
     * @return 手机系统
     */
    fun getSystemModel(): String {
        // A null model falls back to the literal "UnKnown", the same fallback getDeviceId uses.
        return if (Build.MODEL == null) "UnKnown" else Build.MODEL
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取Mac地址
     */
    fun getMacAddress(): String {
        // Any exception, a missing Wi-Fi service, null connection info or a null address all
        // produce an empty string, so callers never receive null.
        return try {
            val requiredPermissions = arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE
            )
            // all() requires every one of the three permissions; if even one is denied, the Wi-Fi
            // service is never queried.
            requiredPermissions.all {
                BaseApplication.instance().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }.let { isGranted ->
                if (isGranted) (BaseApplication.instance().getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.macAddress ?: "" else ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取手机唯一标识
     *
     * @param context
     * @return
     */
    fun getDeviceId(context: Context): String {
        // Null, empty and failed lookups all end as "UnKnown".
        val deviceId: String = try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return if (deviceId.isEmpty()) "UnKnown" else deviceId
    }


    /**
     * 请求打开蓝牙
     */
    fun requestBluetoothEnable() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // The flag is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(getAppContext(), intent, null)
    }

    /**
     * 进入蓝牙设置界面
     */
    fun goToBleSetting() {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        // Started the same way as requestBluetoothEnable, with a new task from the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(getAppContext(), intent, null)
    }
}
