/*
 * Base activity that hosts a Google map fragment. A subclass calls loadMap with the fragment id.
 * The map then arrives asynchronously in onMapReady, where it is stored and passed to initMap. The
 * marker, camera and snapshot helpers all act on that stored map. They do nothing before it is
 * ready or after onDestroy clears it.
 */
package com.dormerio.lib_common.base

import android.graphics.Bitmap

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

abstract class BaseMapActivity<T : ViewDataBinding> : BaseCmdActivity<T>(), OnMapReadyCallback {

    protected var googleMap: GoogleMap? = null

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        initMap(map)
    }

    abstract fun initMap(map: GoogleMap)

    /**
     * The fragment under resId must be a SupportMapFragment. If it is missing or of another type,
     * the cast throws.
     */
    fun loadMap(@IdRes resId: Int) {
        supportFragmentManager.findFragmentById(resId).let {
            (it as SupportMapFragment).getMapAsync(this)
        }
    }

    /**
     * 添加marker
     * @param latLng Nullable 当经纬度为null时或googleMap为null时不执行添加
     */
    fun addMarker(latLng: LatLng?, @DrawableRes resId: Int, zIndex: Float = 0f): Marker? {
        // Also returns null while the map is not ready yet.
        if (latLng == null) return null
        return googleMap?.addMarker(
            MarkerOptions().position(latLng).zIndex(zIndex)
                .icon(BitmapDescriptorFactory.fromResource(resId))
        )
    }

    /**
     * 移动镜头
     * @param latLng Nullable
     */
    fun moveCamera(latLng: LatLng?) {
        if (latLng == null) return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    fun moveCameraZoom(latLng: LatLng?, zoom: Float) {
        if (latLng == null) return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    fun snapshot(function: (Bitmap) -> Unit) {
        // If the snapshot delivers a null bitmap, the callback is skipped.
        googleMap?.snapshot {
            function.invoke(it ?: return@snapshot)
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Cleared before super, so helpers called during teardown no longer reach the map.
        googleMap = null
        super.onDestroy()
    }
}
