package com.dormerio.lib_common.utils

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import android.util.Log
import com.dormerio.lib_base.ext.appContext
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The phone's position from Google Play services' fused location provider. Callers hold the
 * location permission; without Play services nothing is delivered.
 */
object GoogleLocationUtil {
    private const val TAG = "GoogleLocationUtil"
    private const val PERIOD_MS = 2000L

    private val client by lazy { LocationServices.getFusedLocationProviderClient(appContext) }
    private var periodicCallback: LocationCallback? = null

    /**
     * One current fix. Callers name its receiver success, onLocation or block: each one given is
     * called with the fix.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(
        success: ((Location) -> Unit)? = null,
        onLocation: ((Location) -> Unit)? = null,
        block: ((Location) -> Unit)? = null
    ) {
        try {
            client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { location ->
                    location ?: return@addOnSuccessListener
                    success?.invoke(location)
                    onLocation?.invoke(location)
                    block?.invoke(location)
                }
                .addOnFailureListener { Log.w(TAG, "requestLocation: ${it.message}") }
        } catch (e: Exception) {
            Log.w(TAG, "requestLocation: ${e.message}")
        }
    }

    /** A fix every two seconds to [block] until release(). */
    @SuppressLint("MissingPermission")
    fun requestPeriodicUpdateLocationV2(block: (Location) -> Unit) {
        release()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.locations.forEach(block)
            }
        }
        periodicCallback = callback
        try {
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, PERIOD_MS).build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: Exception) {
            Log.w(TAG, "requestPeriodicUpdateLocationV2: ${e.message}")
        }
    }

    fun release() {
        periodicCallback?.let { client.removeLocationUpdates(it) }
        periodicCallback = null
    }
}
