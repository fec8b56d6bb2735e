/*
 * Stands in for Google Play services' fused location provider, a host program of the phone that Robolectric doesn't
 * have; it is not Play services. A Robolectric shadow of LocationServices (src/test/resources/robolectric.properties,
 * so the tests and the app's launcher have it) hands out a client that answers one-shot and periodic requests from
 * the phone's location as Robolectric's LocationManager holds it (the GPS provider): the run's input, which a test
 * or the launcher (-Dstandin.location) gives with place() or deliver().
 */
package com.dormerio.lib_common

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class StandInFusedLocation {
    companion object {
        private const val PROVIDER = LocationManager.GPS_PROVIDER

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        /**
         * The client: the members the app calls (current and last fix, periodic updates and their removal), on the
         * LocationManager of the phone at each call (the app keeps its client while the tests change the phone).
         */
        private fun client(): FusedLocationProviderClient {
            val phone = { RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java) }
            val listeners = HashMap<LocationCallback, LocationListener>()
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" -> Tasks.forResult(phone().getLastKnownLocation(PROVIDER))
                    "requestLocationUpdates" -> {
                        val callback = args[1] as LocationCallback
                        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                        listeners.put(callback, listener)?.let { phone().removeUpdates(it) }
                        phone().requestLocationUpdates(PROVIDER, 0L, 0f, listener, args[2] as Looper)
                        Tasks.forResult<Void>(null)
                    }
                    "removeLocationUpdates" -> {
                        listeners.remove(args[0])?.let { phone().removeUpdates(it) }
                        Tasks.forResult<Void>(null)
                    }
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args[0]
                    "toString" -> "StandInFusedLocationClient"
                    else -> throw UnsupportedOperationException("the fused location stand-in has no ${method.name}")
                }
            } as FusedLocationProviderClient
        }

        /** A fix as the provider makes one: WGS-84 degrees, accuracy in metres, stamped now. */
        fun fix(lat: Double, lng: Double, accuracy: Float = 5f) = Location("fused").apply {
            latitude = lat
            longitude = lng
            this.accuracy = accuracy
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }

        /** The phone is at [fixes], one after the other: each goes to the requests that listen, on their loopers. */
        fun deliver(vararg fixes: Location) {
            val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            fixes.forEach { shadowOf(manager).simulateLocation(PROVIDER, it) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The phone's position from a setting "latitude,longitude" (the launcher's -Dstandin.location). */
        fun place(setting: String) {
            val (lat, lng) = setting.split(',').map { it.trim().toDouble() }
            deliver(fix(lat, lng))
        }
    }
}
