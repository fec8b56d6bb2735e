/*
 * Stands in for Google Maps, which runs inside Play services, a host program of the phone that Robolectric doesn't
 * have; it is not Maps. Robolectric shadows (src/test/resources/robolectric.properties, so the tests and the app's
 * launcher have them): SupportMapFragment.getMapAsync calls back, on the main looper, with the fragment's one map; the
 * map's delegate does nothing (each call answers false, 0 or another such delegate), so the calls that the app makes
 * (markers, lines, settings, listeners) do nothing visible; moving its camera does nothing, and its snapshot is a plain
 * bitmap of the map view's size. The camera and icon factories answer null, which only such a map takes.
 */
package com.dormerio.lib_common

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

@Implements(SupportMapFragment::class)
class StandInMapFragment {
    @RealObject
    private lateinit var fragment: SupportMapFragment
    private var map: GoogleMap? = null

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = map ?: GoogleMap(nothing(IGoogleMapDelegate::class.java)).also {
            map = it
            Shadow.extract<StandInGoogleMap>(it).fragment = fragment
        }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        /** A delegate whose calls do nothing: they answer false or 0, or a delegate of this kind. */
        fun <T> nothing(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            val answer = method.returnType
            when {
                answer.isInterface -> nothing(answer)
                answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
                else -> null
            }
        })
    }
}

@Implements(GoogleMap::class)
class StandInGoogleMap {
    var fragment: SupportMapFragment? = null

    @Implementation
    fun moveCamera(update: CameraUpdate?) {
    }

    @Implementation
    fun snapshot(callback: GoogleMap.SnapshotReadyCallback) = snapshot(callback, null)

    @Implementation
    fun snapshot(callback: GoogleMap.SnapshotReadyCallback, bitmap: Bitmap?) {
        val view = fragment?.view
        val shot = bitmap ?: Bitmap.createBitmap(maxOf(view?.width ?: 0, 1), maxOf(view?.height ?: 0, 1), Bitmap.Config.ARGB_8888)
        shot.eraseColor(Color.rgb(170, 211, 223))
        Handler(Looper.getMainLooper()).post { callback.onSnapshotReady(shot) }
    }
}

@Implements(CameraUpdateFactory::class)
class StandInCameraUpdates {
    companion object {
        @JvmStatic
        @Implementation
        fun newLatLng(latLng: LatLng): CameraUpdate? = null

        @JvmStatic
        @Implementation
        fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate? = null

        @JvmStatic
        @Implementation
        fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate? = null
    }
}

@Implements(BitmapDescriptorFactory::class)
class StandInMapIcons {
    companion object {
        @JvmStatic
        @Implementation
        fun fromResource(resourceId: Int): BitmapDescriptor? = null
    }
}
