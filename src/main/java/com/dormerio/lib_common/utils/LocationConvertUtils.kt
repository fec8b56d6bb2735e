/*
 * Shifts GPS coordinates into GCJ-02 and on into BD-09, and reverse-geocodes points.
 * gps84_To_Gcj02 sums two polynomial-and-sine series, transformLat and transformLon, and scales
 * them into degree offsets at the point's latitude. gcj02_To_Bd09 then perturbs the point's radius
 * and angle. The top-level Location overload wraps the first conversion, and
 * getAddressFromLocation runs firstAddress on its own thread.
 */
package com.dormerio.lib_common.utils

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.dormerio.lib_base.ext.appContext
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Conversions between the coordinate systems maps use: WGS-84 (GPS), GCJ-02 (maps of mainland
 * China; outside it equal to WGS-84) and BD-09 (Baidu). Results are [latitude, longitude].
 */
object LocationConvertUtils {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    fun gps84_To_Gcj02(lat: Double, lon: Double): DoubleArray {
        // Points outside this box come back unchanged: (35.0, 139.0) has a longitude above
        // 137.8347, so no offset is added.
        if (outOfChina(lat, lon)) return doubleArrayOf(lat, lon)
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // These two lines turn the series values into degree offsets, and the longitude one is
        // also divided by cos(latitude).
        dLat = dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(lat + dLat, lon + dLon)
    }

    fun gcj02_To_Bd09(lat: Double, lon: Double): DoubleArray {
        // Here x is the longitude and y the latitude, so z*sin(theta) gives the new latitude
        // before its fixed shift.
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /** Reverse-geocodes the point on a background thread and hands the first address to [block]; nothing when there is none. */
    fun getAddressFromLocation(lat: Double, lon: Double, block: (Address) -> Unit) {
        // Geocoder lookups can block, so block runs on this new thread, not on the caller's.
        Thread {
            firstAddress(lat, lon)?.let(block)
        }.start()
    }

    internal fun firstAddress(lat: Double, lon: Double): Address? = try {
        @Suppress("DEPRECATION")
        Geocoder(appContext, Locale.getDefault()).getFromLocation(lat, lon, 1)?.firstOrNull()
    } catch (e: Exception) {
        // Any Geocoder exception yields null, so block is never called.
        null
    }

    private fun outOfChina(lat: Double, lon: Double) = lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}

/** [location] moved from WGS-84 to GCJ-02 (a copy). */
fun gps84_To_Gcj02(location: Location): Location = Location(location).apply {
    // Location(location) copies the fix, so the source keeps its WGS-84 values.
    val coordinate = LocationConvertUtils.gps84_To_Gcj02(location.latitude, location.longitude)
    latitude = coordinate[0]
    longitude = coordinate[1]
}
