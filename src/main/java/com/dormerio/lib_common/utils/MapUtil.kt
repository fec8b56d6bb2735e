/*
 * Launches driving directions to a destination in one of four map apps by building an app-specific
 * URI string and starting an intent with it. Each open* method first checks the target package
 * through isInstallPackage, then calls the matching get*UriNav builder and starts the activity.
 * Every failure is caught and only printed or logged, so callers never learn whether a map opened.
 * Only the Baidu path converts coordinates (GCJ-02 to BD-09) and needs the caller's package name
 * from getPackageName; the others pass the coordinates through as given.
 */
package com.dormerio.lib_common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.utils.logZD
import com.google.android.gms.maps.model.LatLng

object MapUtil {
    /**
     * Package names used for the install checks and, on the Google and Gaode paths, to pin the
     * intent to that app.
     */
    private const val GoogleMapPackage = "com.google.android.apps.maps"
    private const val BaiduMapPackage = "com.baidu.BaiduMap"
    private const val GaodeMapPackage = "com.autonavi.minimap"
    private const val TencentMapPackage = "com.tencent.map"

    /**
     * 打开Google地图
     *
     * @param context activity
     * @param dlat    gps坐标
     * @param dlon
     * @param dname   目的地
     */
    fun openGoogleMap(context: Activity, dlat: Double, dlon: Double, dname: String) {
        if (isGoogleMapInstalled()) {
            // LatLng clamps latitude into -90..90 and wraps longitude into -180..180, so a dlon of
            // 190 reaches the URI as -170; the web fallback below uses the raw values instead.
            var resCoord = LatLng(dlat, dlon)

            try {
                val uri = Uri.parse(
                    getGoogleMapUriNav(resCoord.latitude, resCoord.longitude, dname)
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Pinning the package keeps the http URI from being opened by a browser or another
                // map handler.
                intent.setPackage(GoogleMapPackage)
                context.startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // Without the app, a plain web URL lets any handler, usually a browser, show a pin
                // at the point; if no handler exists, the exception is caught and only logged.
                val uri = Uri.parse("https://www.google.com/maps?q=${dlat},${dlon}")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: java.lang.Exception) {
                logZD("openGoogleMap fail")
            }
        }
    }


    /**
     * 打开百度地图
     *
     * @param context activity
     * @param dlat    目的地：gcj02坐标
     * @param dlon
     * @param dname   目的地名字
     * @param city    城市
     */
    fun openBaiduMap(
        context: Activity,
        dlat: Double,
        dlon: Double,
        dname: String,
        city: String = ""
    ) {
        if (isBaiduMapInstalled()) {
            try {
                // GCJ-02 转 BD-09
                val ds = LocationConvertUtils.gcj02_To_Bd09(dlat, dlon)
                val dpos = LatLng(ds[0], ds[1])
                //打开地图
                val intent = Intent.parseUri(
                    getBaiduMapUriNav(
                        dpos.latitude,
                        dpos.longitude,
                        dname,
                        city,
                        getPackageName(context)
                    ), 0
                )
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            logZD("openBaiduMap fail")
        }
    }

    /**
     * 打开高德地图
     *
     * @param context
     * @param dlat
     * @param dlon
     * @param dname
     */
    fun openGaoDeMap(context: Activity, dlat: Double, dlon: Double, dname: String) {
        if (isGdMapInstalled()) {
            try {
                var gdMapUri = getGdMapUriNav(dlat, dlon, dname)

                var intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage(GaodeMapPackage);
                intent.setData(Uri.parse(gdMapUri))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            logZD("openGaoDeMap fail")
        }

    }

    /**
     * 打开腾讯地图
     *
     * @param context 当前页面activity
     * @param slat    起点纬度
     * @param slon    起点经度
     * @param sname   起点名称
     * @param dlat    终点纬度
     * @param dlon    终点经度
     * @param dname   终点名称
     */
    fun openTencentMap(
        context: Activity,
        slat: Double?,
        slon: Double?,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String,
        city: String = "")
    {

        if (isTencentMapInstalled()) {
            try {
                var tMapUri = getTencentMapUriNav(dlat, dlon, dname)
                // Unlike the Google and Gaode paths, no package is set, so whichever app handles
                // the qqmap scheme receives the intent; the install check above only looked for
                // the Tencent package.
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(tMapUri)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }else{
            logZD("openTencentMap fail")
        }

    }

    /**
     * 判断高德地图是否安装
     */
    fun isGdMapInstalled(): Boolean {
        return isInstallPackage(GaodeMapPackage)
    }

    /**
     * 判断百度地图是否安装
     */
    fun isBaiduMapInstalled(): Boolean {
        return isInstallPackage(BaiduMapPackage)
    }

    /**
     * 判断谷歌地图是否安装
     */
    private fun isGoogleMapInstalled(): Boolean {
        return isInstallPackage(GoogleMapPackage)
    }

    /**
     * 判断腾讯地图是否安装
     */
    fun isTencentMapInstalled(): Boolean {
        return isInstallPackage(TencentMapPackage)
    }


    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private fun isInstallPackage(packageName: String): Boolean {
        var packageInfo: ApplicationInfo? = null
        try {
            val packageManager = getAppContext().packageManager
            packageInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // A package that is missing leaves packageInfo null, and one that is installed but has
        // enabled == false also fails the check, so both cases return false.
        return  packageInfo?.enabled?: false

    }


    /**
     * 获取百度地图导航URI
     *
     * @param desLat 终点纬度值
     * @param desLon 终点经度值
     * @param destination 终点名称
     * @param region 城市
     * @param src 来源应用
     * @return uri url
     */
    fun getBaiduMapUriNav(
        desLat: Double?,
        desLon: Double?,
        destination: String?,
        region: String?,
        src: String?
    ): String? {
        var buffer = StringBuffer("intent://map/direction?destination=latlng:")
        buffer.append(desLat).append(",").append(desLon).append("|name:").append(Uri.encode(destination))
        buffer.append("&mode=driving&region=").append(region).append("&src=").append(src)
        buffer.append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end")
        return buffer.toString()
    }

    /**
     * 高德地图uri
     *
     * @param dlat
     * @param dlon
     * @param dname
     */
    fun getGdMapUriNav(dlat: Double?, dlon: Double?, dname: String?): String? {
        // Coordinates go in unconverted; dname is URI-encoded, so "A B" becomes A%20B.
        val buffer = StringBuffer("androidamap://route?sourceApplication=amap&dlat=")
        buffer.append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname))
        buffer.append("&dev=0&t=0")
        return buffer.toString()
    }

    /**
     * 谷歌uri
     *
     * @param desLat
     * @param desLon
     * @param destination
     */
    fun getGoogleMapUriNav(desLat: Double?, desLon: Double?, destination: String?): String {
        val buffer = StringBuffer("http://maps.google.com/maps?daddr=")
        buffer.append(desLat).append(",").append(desLon).append(" (").append(Uri.encode(destination)).append(")")
        return buffer.toString()
    }


    /**
     * 腾讯地图uri
     *
     * @param dlat
     * @param dlon
     * @param dname
     */
    fun getTencentMapUriNav(dlat: Double?, dlon: Double?, dname: String?): String? {
        // policy=2：躲避拥堵
        val buffer =
            StringBuffer("qqmap://map/routeplan?type=drive&from=").append("&to=").append(Uri.encode(dname))
                .append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&policy=2&referer=trydriver")

        return buffer.toString()
    }

    /**
     * Get application package name
     * @param context Context instance
     * @return package name if exists, else null
     */
    @Synchronized
    fun getPackageName(context: Context): String? {
        // The @Synchronized lock is on the MapUtil object. Any exception from the package lookup
        // is printed and turned into null, which getBaiduMapUriNav then writes into the src
        // parameter as the text null.
        return try {
            val packInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            packInfo.packageName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }

    }


}
