package com.dormerio.lib_common

import android.location.Location
import android.os.SystemClock
import com.dormerio.lib_common.utils.GoogleLocationUtil
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * A stand-in for Google Play services' fused location provider, for tests under Robolectric; it is
 * not Play services. Robolectric has no Play services, so the periodic request GoogleLocationUtil
 * makes (requestPeriodicUpdateLocationV2) gets no fix: this hands fixes to the callback that request
 * registered, as the provider does, one LocationResult at a time, on the calling (main) thread.
 */
object StandInFusedLocation {

    /** The callback of the app's periodic request, or null while it has none. */
    fun callback(): LocationCallback? =
        GoogleLocationUtil::class.java.getDeclaredField("periodicCallback").apply { isAccessible = true }.get(GoogleLocationUtil) as LocationCallback?

    /** A fix as the provider makes one: WGS-84 degrees, accuracy in metres, stamped now. */
    fun fix(lat: Double, lng: Double, accuracy: Float = 5f) = Location("fused").apply {
        latitude = lat
        longitude = lng
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** Delivers [fixes] to the app's periodic request; fails when the app has none. */
    fun deliver(vararg fixes: Location) {
        val callback = checkNotNull(callback()) { "the app asked for no periodic fixes" }
        callback.onLocationResult(LocationResult.create(fixes.toList()))
    }
}
