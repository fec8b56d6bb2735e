/*
 * Shows a Google map and, once it is ready, asks for location permission, then drops a centred
 * custom marker at the device's position and zooms the camera onto it. onCreate only inflates the
 * layout and asks the map fragment for its map asynchronously. onMapReady stores that map in mMap,
 * so every helper that touches mMap must run after that callback. The device position arrives
 * through GoogleLocationUtil's onLocation callback, which feeds both the marker and the camera. A
 * separate helper queries the Places API for the likely current place and only logs what it gets
 * back.
 */
package com.dormerio.connex.view.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dormerio.connex.R
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.utils.GoogleLocationUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.permissionx.guolindev.PermissionX

/** 谷歌地图 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady; reading it earlier, for example by calling moveCameraZoom
     * before the map is ready, throws because the lateinit is still unset.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Holds only the most recently created location marker; it stays null when addMarker returns
     * null.
     */
    private var mMyMarker: Marker? = null // 用户移动点

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_maps)

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    // 移动点
    private fun createMyLocationMarker(latLng: LatLng) {
        mMyMarker = addMarker(latLng, com.dormerio.lib_resources.R.mipmap.icon_my_location)
        // An anchor of 0.5, 0.5 centres the icon on the coordinate instead of resting its bottom
        // edge on it.
        mMyMarker?.setAnchor(0.5f, 0.5f)
    }

    /**
     * A null position returns null without touching the map; otherwise the result is whatever
     * GoogleMap.addMarker returns.
     */
    private fun addMarker(latLng: LatLng?, resId: Int, zIndex: Float = 0f): Marker? {
        if (latLng == null) return null
        return mMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .zIndex(zIndex)
                .icon(BitmapDescriptorFactory.fromResource(resId))
        )
    }

    // 移动到以latLng为中心的地图
    fun moveCameraZoom(latLng: LatLng?, zoom: Float) {
        // A null position leaves the camera where it is; newLatLngZoom moves and zooms in one
        // step, without animation.
        if (latLng == null) return
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    private fun requestLn() {
        // 使用谷歌地图的客户端从google map检索当前设备的位置
        val placeFields = listOf(
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
        // Only the name, address and coordinates are requested for each candidate place.
        val request = FindCurrentPlaceRequest.newInstance(placeFields)

        // findCurrentPlace needs location permission, so without fine or coarse access nothing is
        // requested and nothing is logged.
        if (ActivityCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            ActivityCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val placeResponse =
                Places.createClient(this@MapsActivity).findCurrentPlace(request)
            // The outcome arrives asynchronously: a successful task with a result logs the likely
            // places, and anything else logs the task's exception.
            placeResponse.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val response = task.result

                    Log.e("Felix", "likelyPlaces:$response")
                } else {
                    Log.e("Felix", "Exception: %s", task.exception)
                }
            }
        }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Map setup below runs only if fine or coarse location was already granted when the map
        // became ready; the location request after it runs either way.
        if (ActivityCompat.checkSelfPermission(
                this@MapsActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            ActivityCompat.checkSelfPermission(
                this@MapsActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = false// 这里的myLocation已经变成了小蓝点,如果不设置false,点击小蓝点会有小气泡效果
            mMap.uiSettings.isCompassEnabled = true // 设置指南针是否可见
        }

        // This runs whether or not the check above passed. allGranted is true only when both
        // permissions are granted, so a user who grants coarse but denies fine location sees the
        // toast and gets no marker.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Each delivered location first adds the marker and then recentres the camera
                    // on that same point at zoom level 15.
                    GoogleLocationUtil.requestLocation(
                        onLocation = { location: Location ->
                            createMyLocationMarker(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                            moveCameraZoom(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ), 15f
                            )
                        })
                } else {
                    "You haven't granted the Location Permission,can not get the information of location!".showToast()
                }
            }
    }
}
