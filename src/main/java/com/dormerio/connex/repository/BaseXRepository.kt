/*
 * Gives repositories shared request fields and a signing step. These include fixed platform and
 * app codes, version strings, and getters that read the timestamp, app name and device MAC again
 * on every access. The sign helpers write a fresh timestamp into the caller's map, sign the whole
 * map and store the result under sign, changing the map in place and returning it for chaining.
 */
package com.dormerio.connex.repository

import android.os.Build

import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.AppUtil
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool

open class BaseXRepository {

    protected val phoneOs: Int = 1

    protected val appType: Int = 13

    /**
     * 获取当前时间戳字符串
     */
    protected val timestamp: String
        get() = DateUtil.generateTimestamp()


    /**
     * 获取App名称
     */
    protected val appName: String
        get() = AppUtil.getAppName(appContext)

    /**
     * 获取当前产品的MAC
     */
    protected val productMac: String
        get() = GlobalDataManager.mac

    /**
     * 添加签名参数（针对MutableMap<String, String>）
     */
    protected fun MutableMap<String, String>.addSignParams(): MutableMap<String, String> {
        // The timestamp is written before signing so that it is included in the signed map.
        this["timestamp"] = timestamp
        this["sign"] = SignTool.sign(this)
        return this
    }

    /**
     * 添加签名参数（针对MutableMap<String, Any>）
     */
    protected fun MutableMap<String, Any>.addSignParamsAny(): MutableMap<String, Any> {
        this["timestamp"] = timestamp
        this["sign"] = SignTool.sign(this)
        return this
    }

    // Called with the map as the argument too.
    @JvmName("addSignParamsOf") protected fun addSignParams(map: MutableMap<String, String>) = map.addSignParams()
    @JvmName("addSignParamsAnyOf") protected fun addSignParamsAny(map: MutableMap<String, Any>) = map.addSignParamsAny()

    /**
     * 获取应用版本名称
     */
    protected val appVersionName: String
        get() = "1.0.26"

    /**
     * 获取手机系统版本
     */
    protected val phoneOsVersion: String
        get() = "${Build.VERSION.RELEASE}-release"

}
