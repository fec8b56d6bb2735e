// Stand-in for the Places SDK (not served at a usable version): finds the current place from the device's last known location.
package com.google.android.libraries.places.api.net

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.Place

/**
 * The newest last known fix of any provider is the place; the Geocoder, where the device has one, names it and
 * gives its address. No fix fails the task with IllegalStateException.
 */
class PlacesClient internal constructor(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> {
        val result = TaskCompletionSource<FindCurrentPlaceResponse>()
        Thread {
            try {
                val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val fix = lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
                    ?: throw IllegalStateException("no last known location")
                val fields = request.placeFields
                val geo = if ((Place.Field.NAME in fields || Place.Field.ADDRESS in fields) && Geocoder.isPresent()) {
                    @Suppress("DEPRECATION") // the blocking form: this runs on its own thread
                    runCatching { Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull() }.getOrNull()
                } else null
                val place = Place(
                    name = if (Place.Field.NAME in fields) geo?.featureName else null,
                    address = if (Place.Field.ADDRESS in fields) geo?.getAddressLine(0) else null,
                    latLng = if (Place.Field.LAT_LNG in fields) LatLng(fix.latitude, fix.longitude) else null,
                )
                result.setResult(FindCurrentPlaceResponse(place))
            } catch (e: Exception) {
                result.setException(e)
            }
        }.start()
        return result.task
    }
}
