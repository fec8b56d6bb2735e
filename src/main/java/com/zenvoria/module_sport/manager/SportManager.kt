/*
 * SportManager is a single shared object that holds one workout session: the Google map, the last
 * accepted position, the summed distance, the recorded point list, the status and the server track
 * id. Fixes from requestLocationPeriodic are filtered by accuracy, converted and passed to
 * updateSportInfo, which adds to the distance, records points and redraws the marker, camera and
 * polyline. startSport, pauseSport, continueSport and stopSport change the status and start or
 * stop SportService, and stopSport uploads the points before resetSport clears the map state.
 * restoreSport only loads saved state, which initGoogleMap later replays onto the map. Changes to
 * the point list are made inside synchronized(this) on this object.
 */
package com.zenvoria.module_sport.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.util.Log
import com.zenvoria.module_sport.bean.Point
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.bean.SportRestoreData
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.sensors.SensorRotation
import com.zenvoria.module_sport.service.SportService
import com.zenvoria.module_sport.utils.PathSmoothHelper
import com.zenvoria.module_sport.view.SportsActivity
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_base.utils.logZE
import com.dormerio.lib_common.utils.GoogleLocationUtil
import com.dormerio.lib_common.utils.LocationConvertUtils
import com.dormerio.lib_resources.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

object SportManager {

    private const val MAX_DISTANCE = 500
    private const val MAX_POINTS_COUNT = 1
    /**
     * Last accepted position, in the converted coordinates. updateSportInfo measures distance from
     * it and ignores a fix equal to it. It also moves while paused, and stopSport keeps it.
     */
    private var mMyLatLng: LatLng? = null
    /**
     * Metres, summed only from segments travelled while running at 10 m/s or less; resetSport sets
     * it back to zero.
     */
    private var mCurrentDistance: Double = 0.0
    private var mGoogleMap: GoogleMap? = null
    /**
     * startSport and restoreSport replace this list, updateSportInfo appends to it, and
     * getCurrentFullPoints returns it directly rather than a copy.
     */
    private var mMyFullSportPoints = mutableListOf<SportPointBean>()
    /**
     * Set back to null whenever the map is replaced or cleared, so showMyLocationMarker creates a
     * new marker on the current map.
     */
    internal var mMyMarker: Marker? = null
    internal var onGPSLevelListener: ((Int) -> Unit)? = null

    /**
     * Collects every vertex of the live track. Each drawTimedSportTrack call adds another polyline
     * built from all vertices so far.
     */
    private var polylineOptions: PolylineOptions? = null
    /**
     * Status values 3 (continued) and 4 (stopped) are also used. Status 2 (paused) still counts as
     * started in isStartRunning.
     */
    internal var currentSportStatus = SPORT_DEFAULT// 0 初始状态 1 运动中 2 暂停运动
    internal var currentTrackId: Int? = null
    /**
     * Set only when a point is recorded, so the speed in updateSportInfo is measured over the time
     * since the last recorded point.
     */
    private var mLastPointTime: Long = 0 //上一个点位的时间
    private var mCurrentPointTime: Long = 0 //当前点位的时间
    private val sensorRotation = SensorRotation() //方向传感器
    /**
     * While true, updateSportInfo skips both the pause check and the 3 m check, so every replayed
     * point is recorded. The first accepted live fix sets it back to false.
     */
    internal var isFromRestore = false //是否从外部恢复运动

    /**
     * True from the start of a camera move until the camera is idle. initSensor does not rotate
     * the marker while it is true.
     */
    internal var isMapBusy = false

    const val SPORT_DEFAULT = 0
    const val SPORT_START = 1
    const val SPORT_PAUSE = 2
    const val SPORT_CONTINUE = 3
    const val SPORT_STOP = 4

    /**
     * GPS信号质量
     */
    const val GPS_ACCURACY_LEVEL_WEAK = 0
    /**
     * Levels returned by handleGPSAccuracy, from weak (0) to strong (2).
     */
    const val GPS_ACCURACY_LEVEL_MID = 1
    const val GPS_ACCURACY_LEVEL_STRONG = 2

    /**
     * Binds a newly created map, sets its gestures and redraws the last known position. It starts
     * the service if no session is active or one is being restored, and registers camera listeners
     * that keep isMapBusy up to date.
     */
    fun initGoogleMap(map: GoogleMap) {
        mMyMarker = null
        mGoogleMap = map
        mGoogleMap?.apply {
            isMyLocationEnabled = false
            uiSettings.apply {
                isZoomControlsEnabled = false
                isZoomGesturesEnabled = true
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isCompassEnabled = true
                isScrollGesturesEnabled = true
                isMyLocationButtonEnabled = true //右侧定位按钮
            }
        }
        mMyLatLng?.let {
            showMySportView(it)
        }

        // Replaying the saved points through updateSportInfo rebuilds the distance, marker and
        // polyline. Because restore mode records every new position, each replay call can append
        // the point again. For example, 5 saved points could become up to 10, so the list is
        // copied first and put back afterwards. synchronized is reentrant, so the lock taken again
        // inside updateSportInfo does not block.
        if (isInit() || isFromRestore) {
            if (isFromRestore) {
                // 恢复位置
                synchronized(this) {
                    val restoredPoints = mMyFullSportPoints.toList()
                    for (index in 0 until restoredPoints.size) {
                        val point = restoredPoints[index]
                        //这里是我上次运动的轨迹数据
                        updateSportInfo(LatLng(point.point.lat, point.point.lng))
                    }
                    mMyFullSportPoints = restoredPoints.toMutableList()
                }
            }
            setSportServiceState(true)
        }

        mGoogleMap?.apply {

            // 1. At the start of any camera move
            setOnCameraMoveStartedListener { reason ->
                isMapBusy = true
                Log.d("Map", "setOnCameraMoveStartedListener:${reason}")
            }

            // 2. In case the above action continuously change camera position
            setOnCameraMoveListener {
                isMapBusy = true
                Log.d("Map", "User is moving the map")
            }

            // 3. Register onCameraIdleListener, the camera motion is now idle
            setOnCameraIdleListener {
                isMapBusy = false
                Log.d("Map", "User has stopped moving the map")
            }
        }
    }

    /**
     * 周期性采集位置点
     */
    fun requestLocationPeriodic() {
        // The GPS level is reported for every fix, including ones discarded below.
        val handlePosBlock: (Location) -> Unit = {
            onGPSLevelListener?.invoke(handleGPSAccuracy(it.accuracy))

            if (!it.hasAccuracy() || it.accuracy > 150) { //精度不足，丢弃该点
                SportLogic.updateDebugViewData { bean ->
                    bean.abandonPos++
                    bean
                }
            } else {
                // The converted result is indexed as [0] latitude and [1] longitude.
                val coordinate = LocationConvertUtils.gps84_To_Gcj02(it.latitude, it.longitude)
                updateSportInfo(
                    LatLng(
                        coordinate[0], coordinate[1]
                    )
                )
                isFromRestore = false
                // Reverse geocoding uses the unconverted coordinates and only fills the country
                // fields of the debug data.
                LocationConvertUtils.getAddressFromLocation(
                    it.latitude, it.longitude
                ) { address ->
                    SportLogic.updateDebugViewData { bean ->
                        bean.countryName = address.countryName
                        bean.countryCode = address.countryCode
                        bean
                    }
                }
            }
        }

        GoogleLocationUtil.requestPeriodicUpdateLocationV2(handlePosBlock)
    }

    fun setOnGPSLevelListener(onGPSLevelListener: (Int) -> Unit) {
        SportManager.onGPSLevelListener = onGPSLevelListener
    }

    /**
     * Starts the service right away, then registers an empty trace to get a track id. Only on
     * success are the points cleared, the status set to started and the id stored. On failure the
     * status stays unchanged while the service keeps running.
     */
    fun startSport(callBack: ((Boolean, Int?) -> Unit)? = null) {
        setSportServiceState(true)
        SportRepository.setUserTraceData(
            globalScope,
            listOf()
        ) { isSuccess, data ->
            logZD("startSport success=$isSuccess,data=$data")
            if (isSuccess && data != null) {
                synchronized(this) {
                    mMyFullSportPoints = mutableListOf()
                }
                currentSportStatus = SPORT_START
                currentTrackId = data.trid
                callBack?.invoke(true, data.trid)
            } else {
                callBack?.invoke(false, null)
            }
        }
    }

    /**
     * 恢复上次运动状态
     */
    fun restoreSport(data: SportRestoreData?) {
        logZD("restoreSport")
        if (data == null) {
            return
        }
        isFromRestore = true
        currentSportStatus = SPORT_START
        currentTrackId = data.data.trid
        mMyFullSportPoints = data.points.toMutableList()
    }

    /**
     * True when no session has begun or the last one has stopped.
     */
    private fun isInit(): Boolean {
        return currentSportStatus == SPORT_DEFAULT || currentSportStatus == SPORT_STOP
    }

    /**
     * The JvmName keeps this property getter from clashing on the JVM with the method of the same
     * name. The same applies to the three properties further down.
     */
    val isStartRunning: Boolean @JvmName("isStartRunningProperty") get() = isStartRunning()

    /**
     * True for started, paused, continued and stopped. stopSport sets stopped only briefly before
     * resetSport sets the default status again.
     */
    fun isStartRunning(): Boolean {
        return currentSportStatus > SPORT_DEFAULT
    }

    fun isRunning(): Boolean {
        return currentSportStatus == SPORT_START || currentSportStatus == SPORT_CONTINUE
    }

    /**
     * Stopping the service here is undone by continueSport, which starts it again.
     */
    fun pauseSport() {
        logZD("pauseSport currentTrackId=$currentTrackId")
        currentSportStatus = SPORT_PAUSE
        setSportServiceState(false)
    }

    fun continueSport() {
        logZD("continueSport currentTrackId=$currentTrackId")
        currentSportStatus = SPORT_CONTINUE
        setSportServiceState(true)
    }

    fun stopSport() {
        // The upload gets the id now, because resetSport clears currentTrackId right after. The
        // uploaded list is cleared only after a successful upload; a new session gets its own list.
        currentTrackId?.let {
            // Holds this session's list object. Later sessions replace the field, so clearing this
            // list after upload cannot touch their points.
            val uploadedPoints = mMyFullSportPoints
            SportRepository.setUserTraceData(
                globalScope,
                uploadedPoints,
                it
            ) { success, stopResp ->
                logZD("stopSport success=$success,data=$stopResp")
                if (success) {
                    //上传成功，清空轨迹数据
                    synchronized(this) {
                        uploadedPoints.clear()
                    }
                }
            }
        }
        // After the reset the status is the default, so showMySportView redraws only the marker,
        // without a track, on the cleared map.
        logZD("stopSport currentTrackId=$currentTrackId")
        currentSportStatus = SPORT_STOP
        resetSport()
        mMyLatLng?.let { showMySportView(it) }
    }

    val currentLatLng: LatLng? @JvmName("currentLatLngProperty") get() = getCurrentLatLng()
    val currentFullPoints: MutableList<SportPointBean> @JvmName("currentFullPointsProperty") get() = getCurrentFullPoints()
    val currentDistance: Double @JvmName("currentDistanceProperty") get() = getCurrentDistance()

    fun getCurrentLatLng(): LatLng? {
        return mMyLatLng
    }

    fun getCurrentFullPoints(): MutableList<SportPointBean> {
        logZD("getCurrentDistance mMyFullSportPoints=${mMyFullSportPoints.size},currentSportStatus=${currentSportStatus}")
        return mMyFullSportPoints
    }

    fun getCurrentDistance(): Double {
        logZD("getCurrentDistance mCurrentDistance=${mCurrentDistance},currentSportStatus=${currentSportStatus}")
        return mCurrentDistance
    }

    /**
     * Does nothing when no map is bound. The callback can receive a null bitmap.
     */
    fun snapshot(function: (Bitmap?) -> Unit) {
        mGoogleMap?.snapshot {
            function.invoke(it)
        }
    }

    fun snapshotWithOtherMap(map: GoogleMap, function: (Bitmap?) -> Unit) {
        map.snapshot {
            function.invoke(it)
        }
    }

    /**
     * Speed is 1000 × metres ÷ elapsed ms, which gives m/s. For example, 25 m in 2000 ms is 12.5
     * m/s: the position is accepted but not added to the distance. 8 m in 1000 ms is added. The
     * distance stays 0 unless the session is running and a different previous position exists.
     */
    internal fun updateSportInfo(currentLatLng: LatLng) {
        logZD("currentSportStatus=$currentSportStatus,isRunning=${isRunning()}")
        mCurrentPointTime = System.currentTimeMillis()
        var currentDistance = 0.0
        if (isRunning()) {
            mMyLatLng?.let {
                if (it != currentLatLng) {
                    // 距离
                    val distance: Double = getDistanceBetween(it, currentLatLng)
                    currentDistance = distance
                    // 速度
                    val speed: Double =
                        (1000 * distance) / (mCurrentPointTime - mLastPointTime)
                    logZD(
                        """
                        |currentSportStatus=$currentSportStatus,
                        |currentDistance=$distance,
                        |mCurrentPointTime=$mCurrentPointTime,
                        |mLastPointTime=$mLastPointTime,
                        |speed=$speed
                    """.trimMargin()
                    )
                    if (speed <= 10) {
                        mCurrentDistance += distance
                    } else {
                        logZD("不累加里程")
                    }
                }
            }
        }
        // A fix identical to the last position is ignored entirely, with no recording and no
        // redraw.
        if (mMyLatLng != currentLatLng) {
            if (isStartRunning()) {
                // The first argument records whether the session is running, so points built while
                // paused carry false.
                val point = SportPointBean(
                    isRunning(),
                    Point(currentLatLng.latitude, currentLatLng.longitude)
                )
                // Without a track id nothing is recorded, but the position and view are still
                // updated below.
                currentTrackId?.let {
                    // While paused, the position and marker follow each move but no point is
                    // recorded.
                    if (!isRunning() && !isFromRestore) {
                        // The camera follows the marker here, because showMyLocationMarker moves
                        // the camera by default.
                        mMyLatLng = currentLatLng
                        showMyLocationMarker(currentLatLng)
                        return
                    }
                    // While running, only fixes at least 3 m from the previous one are recorded.
                    if (currentDistance < 3 && !isFromRestore) {
                        logZD("不记录点位")
                        return
                    }

                    synchronized(this) {
                        mMyFullSportPoints.add(point)
                    }
                    // Marks the recording time that the next speed is measured against.
                    mLastPointTime = mCurrentPointTime
                }
            }
            mMyLatLng = currentLatLng
            showMySportView(currentLatLng)
        }
    }

    /**
     * Places the marker without a separate camera move, then centres the camera at zoom 18 and
     * extends the track while a session has started.
     */
    private fun showMySportView(currentLatLng: LatLng) {
        showMyLocationMarker(currentLatLng, false)
        moveCameraZoom(currentLatLng, 18f)
        if (isStartRunning()) {
            drawTimedSportTrack(currentLatLng)
        }
    }

    /**
     * The style is created the first time it is needed and dropped by resetSport. Polylines from
     * earlier calls stay on the map until it is cleared.
     */
    private fun drawTimedSportTrack(latLng: LatLng) {
        if (polylineOptions == null) {
            polylineOptions = setDrawStyle(PolylineOptions())
            polylineOptions?.color(Color.argb(235, 229, 83, 47))
            polylineOptions?.width(20f)
        }

        val builder = LatLngBounds.Builder()
        polylineOptions?.add(latLng)
        builder.include(latLng)
        polylineOptions?.let { mGoogleMap?.addPolyline(it) }
    }

    /**
     * Returns null when the position is null or no map is bound.
     */
    private fun addMarker(latLng: LatLng?, markerResId: Int, zIndexR: Float = 0f): Marker? {
        return if (latLng == null) {
            null
        } else {
            mGoogleMap?.addMarker(
                MarkerOptions().position(latLng)
                    .zIndex(zIndexR)
                    .icon(BitmapDescriptorFactory.fromResource(markerResId))
            )
        }
    }

    private fun moveCamera(latLng: LatLng?) {
        if (latLng == null) {
            return
        }
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun moveCameraZoom(latLng: LatLng?, zoom: Float) {
        if (latLng == null) {
            return
        }
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * The marker is created once per map and anchored at its centre, so sensor rotation turns it
     * around its own centre.
     */
    private fun showMyLocationMarker(latLng: LatLng, isCamera: Boolean = true) {
        if (mMyMarker == null) {
            mMyMarker = addMarker(latLng, R.mipmap.icon_sport_location_big, 1f).apply {
                this?.setAnchor(0.5f, 0.5f)
            }
        } else {
            mMyMarker?.position = latLng
        }
        if (isCamera) {
            moveCamera(latLng)
        }
    }

    /**
     * 处理GPS信号强度
     */
    internal fun handleGPSAccuracy(accuracy: Float): Int {
        logZD("handleGPSAccuracy accuracy:${accuracy}")
        return if (accuracy < 0 || accuracy > 143) {
            GPS_ACCURACY_LEVEL_WEAK
        } else {
            if (accuracy > 48) {
                GPS_ACCURACY_LEVEL_MID
            } else {
                GPS_ACCURACY_LEVEL_STRONG
            }
        }
    }

    /**
     * Returns metres. Any exception gives 0, which updateSportInfo treats as a move under 3 m.
     */
    private fun getDistanceBetween(latlng1: LatLng, latlng2: LatLng): Double {
        var distance: Double
        try {
            val results = FloatArray(1)
            Location.distanceBetween(
                latlng1.latitude,
                latlng1.longitude,
                latlng2.latitude,
                latlng2.longitude,
                results
            )
            distance = results[0].toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            distance = 0.0
        }
        return distance
    }

    private fun fitBounds(points: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (point in points) {
            builder.include(point)
        }
        val bounds = builder.build()
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
    }

    /**
     * Clearing the map removes the marker and every polyline, which is why their references are
     * dropped here. mMyLatLng and the point list are left unchanged.
     */
    private fun resetSport() {
        mCurrentDistance = 0.0
        currentSportStatus = SPORT_DEFAULT
        mGoogleMap?.clear()
        polylineOptions = null
        currentTrackId = null
        mMyMarker = null
    }

    /**
     * Always starts the service, whatever the session status.
     */
    fun onResume() {
        mMyLatLng?.let { showMySportView(it) }
        setSportServiceState(true)
    }

    /**
     * Stops the service only when SportLogic.bean.isRunning is false.
     */
    fun onPause() {
        if (!SportLogic.bean.isRunning) {
            setSportServiceState(false)
        }
    }

    /**
     * Only releases when no session is active, so a started or paused session keeps its map,
     * listener, location updates and service.
     */
    fun release() {
        if (isInit()) {
            resetSport()
            GoogleLocationUtil.release()
            setSportServiceState(false)
            onGPSLevelListener = null
            mMyLatLng = null
            mGoogleMap = null
        }
    }

    /**
     * Draws a finished track on any map. The empty check comes before LatLngBounds.Builder.build,
     * which needs at least one point. The line and bounds use the smoothed path, but the start and
     * end markers use the first and last raw points.
     */
    fun drawHistorySportTrack(map: GoogleMap, drawPoints: List<SportPointBean>) {
        if (drawPoints.isEmpty()) {
            logZE("drawHistorySportTrack: 没有轨迹信息！")
            return
        }
        map.uiSettings.apply {
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = true
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isScrollGesturesEnabled = true
        }

        val originalTrack = drawPoints.map {
            LatLng(
                it.point.lat,
                it.point.lng
            )
        }
        val smoothedTrack = PathSmoothHelper.pathOptimize(originalTrack)
        logZD("drawHistorySportTrack originalTrack=${originalTrack.size},smoothedTrack=${smoothedTrack.size}")

        map.addPolyline(
            setDrawStyle(
                PolylineOptions()
                    .color(Color.argb(235, 229, 83, 47))
                    .jointType(JointType.ROUND)
                    .startCap(RoundCap())
                    .endCap(RoundCap())
                    .addAll(smoothedTrack)
                    .width(18f)
            )
        )

        val builder = LatLngBounds.Builder()

        smoothedTrack.forEach {
            builder.include(it)
        }
        val bounds = builder.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))

        val startPoint = drawPoints.firstOrNull()
        startPoint?.let {
            map.addMarker(
                MarkerOptions()
                    .position(LatLng(it.point.lat, it.point.lng))
                    .zIndex(0f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_sport_start_point))
            )?.apply {
                this.setAnchor(0.5f, 0.5f)
            }
        }

        val endPoint = drawPoints.lastOrNull()
        endPoint?.let {
            map.addMarker(
                MarkerOptions()
                    .position(LatLng(it.point.lat, it.point.lng))
                    .zIndex(0f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_sport_end_point))
            )?.apply {
                this.setAnchor(0.5f, 0.5f)
            }
        }
    }

    /**
     * Gives both the live and the history tracks a dotted pattern with 20 px gaps.
     */
    private fun setDrawStyle(polylineOptions: PolylineOptions): PolylineOptions {
        polylineOptions.pattern(arrayListOf(Dot(), Gap(20f)))
        return polylineOptions
    }

    /**
     * Marker rotation follows the values from SensorRotation, except while the user is moving the
     * camera.
     */
    fun initSensor(activity: SportsActivity) {
        sensorRotation.init(activity) {
            // 地图拖动时 不进行marker旋转
            if (!isMapBusy) {
                mMyMarker?.rotation = it
            }
        }
    }

    /**
     * startService on a running service delivers another start to the same instance. stopService
     * ends it whatever the number of starts.
     */
    private fun setSportServiceState(isStart: Boolean) {
        if (isStart) {
            appContext.startService(Intent(
                appContext, SportService::class.java
            ))
        } else {
            appContext.stopService(Intent(
                appContext, SportService::class.java
            ))
        }
    }
}
