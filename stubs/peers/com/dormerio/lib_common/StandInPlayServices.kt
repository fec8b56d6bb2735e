/*
 * Stands in for Google Play services' presence on the phone, a host program that Robolectric doesn't have; it is not
 * Play services. A Robolectric shadow (src/test/resources/robolectric.properties, so the tests and the app's launcher
 * have it): GoogleApiAvailability answers SUCCESS. Robolectric's own shadows-playservices (4.12.2, the newest served)
 * doesn't load with Robolectric 4.18.1: its ShadowProvider lacks reset(ClassTracker), so each test ends in an error.
 * The services the app then uses have their stand-ins beside this file (StandInFusedLocation, StandInMap).
 */
package com.dormerio.lib_common

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class StandInPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
