package com.dormerio.lib_common.manager

import android.location.Address
import android.location.Location
import com.dormerio.lib_common.utils.LocationConvertUtils

/**
 * Addresses of map points, from the phone's geocoder.
 */
object GoogleMapManager {

    /** The address line of the point, or "" when the geocoder has none (blocks: call it off the main thread). */
    fun getAddressFromLocation(lat: Double, lon: Double): String =
        LocationConvertUtils.firstAddress(lat, lon)?.addressText() ?: ""

    internal fun Address.addressText(): String =
        if (maxAddressLineIndex >= 0) getAddressLine(0) else listOfNotNull(locality, adminArea, countryName).joinToString(", ")
}

/** Hands the address of [location] to [block] from a background thread ("" when there is none). */
fun getAddressFromLocation(location: Location, block: (String) -> Unit) {
    Thread { block(GoogleMapManager.getAddressFromLocation(location.latitude, location.longitude)) }.start()
}
