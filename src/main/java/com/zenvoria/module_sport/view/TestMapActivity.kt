/*
 * Developer test screen that loads a Google map and drives SportManager by button: start, pause,
 * continue and stop a session, read the current point count, coordinates and distance, and render
 * a map snapshot into an image view. When the map is ready, a session already running is attached
 * to it at once. Otherwise location permission is requested and the GPS switch is checked first,
 * with a possible detour through the system location settings; the map held in pendingMap lets
 * onActivityResult finish the setup. Destroying the screen releases SportManager.
 */
package com.zenvoria.module_sport.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View

import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.databinding.ActivityTestMapBinding
import com.zenvoria.module_sport.manager.SportManager
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.isLocServiceEnable
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseMapActivity
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.google.android.gms.maps.GoogleMap
import com.permissionx.guolindev.PermissionX

class TestMapActivity : BaseMapActivity<ActivityTestMapBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestMapActivity::class.java))
        }
    }

    override fun initContentView(): Int = R.layout.activity_test_map

    override fun initView() {
        super.initView()
        loadMap(R.id.locationMap)
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, "开发测试")
            .setEndIv(true, com.dormerio.lib_resources.R.mipmap.icon_location_records, {
                // The end icon flips the map group between visible and gone on each tap.
                mDb.groupMap.visibility = if (mDb.groupMap.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            })
            .setBottomLine(true, null)

        mDb.tvStart.clickWithTrigger {
            // The callback's second argument is the track id of the new session, shown as a toast;
            // the first is ignored.
            SportManager.startSport { _, curTrackId ->
                showToast("curTrackId=${curTrackId}")
            }
        }

        mDb.tvPause.clickWithTrigger {
            SportManager.pauseSport()
            showToast("tvPause click")
        }

        mDb.tvContinue.clickWithTrigger {
            SportManager.continueSport()
            showToast("tvContinue click")
        }

        mDb.tvStop.clickWithTrigger {
            SportManager.stopSport()
            showToast("tvStop click")
        }

        mDb.tvLatLng.clickWithTrigger {
            // Reads SportManager's shared state at tap time; the coordinates print as null while
            // no location is known, since they are read with safe calls.
            mDb.tvPointContent.text = "(${SportManager.currentFullPoints.size})经纬度：${SportManager.currentLatLng?.latitude},${SportManager.currentLatLng?.longitude}"
        }

        mDb.tvDistance.clickWithTrigger {
            mDb.tvDistanceContent.text = "里程：${SportManager.currentDistance}"
        }

        mDb.tvSnapShot.clickWithTrigger {
            // The bitmap handed back is shown in ivMap, so the captured map can be compared with
            // the live one.
            SportManager.snapshot {
                mDb.ivMap.setImageBitmap(it)
            }
        }
    }

    override fun initMap(map: GoogleMap) {
        //运动进行中直接接入地图，否则先申请定位权限
        if (SportManager.isStartRunning) {
            // Logs the point count, distance and location already held, before attaching the map.
            logZD("isStartRunning (${SportManager.currentFullPoints.size})distance=${SportManager.currentDistance},LatLng=${SportManager.currentLatLng}")
           SportManager.initGoogleMap(map)
        } else {
            requestLocation(map)
        }
        // Set on every map init, replacing any earlier listener; each GPS level value is shown as
        // text in tvGps.
        SportManager.onGPSLevelListener = {
            mDb.tvGps.text = it.toString()
        }
    }

    /**
     * Holds the map while the user is in the system location settings so setup can finish
     * afterwards; null when nothing is waiting.
     */
    private var pendingMap: GoogleMap? = null

    private fun requestLocation(map: GoogleMap) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, getString(com.dormerio.lib_resources.R.string.location_page_permission_tips),
                    getString(com.dormerio.lib_resources.R.string.agree), getString(com.dormerio.lib_resources.R.string.disagree)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList, getString(com.dormerio.lib_resources.R.string.location_page_permission_tips),
                    getString(com.dormerio.lib_resources.R.string.agree), getString(com.dormerio.lib_resources.R.string.disagree)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //判断GPS开关是否开启
                    if (!isLocServiceEnable(this)) {
                        // Permissions are granted but location services are off: the negative
                        // button just dismisses and leaves the map unattached, while the positive
                        // one stores the map and opens location settings under request code 10086.
                        DlgHelper(this).dlgMsgConfirm(
                            com.dormerio.lib_resources.R.string.warm_tips,
                            com.dormerio.lib_resources.R.string.location_page_no_gps_tips,
                            onNegtiveListener = { _, ppw -> ppw.dismiss() },
                            onPositiveListener = { _, ppw ->
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                pendingMap = map
                                startActivityForResult(intent, 10086)
                                ppw.dismiss()
                            }
                        ).show()
                    } else {
                        SportManager.initGoogleMap(map)
                    }
                } else {
                    // On denial the map stays unattached and only a log line is written.
                    logZD("You haven't granted the Location Permission, can not get the information of location!")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val map = pendingMap
        // Setup resumes only for request code 10086, with a map waiting, and only if location was
        // actually switched on; the result code is not checked, the service state is tested
        // instead. If location is still off, pendingMap is kept and nothing happens.
        if (requestCode == 10086 && map != null && isLocServiceEnable(this)) {
            // Cleared before init so a later result cannot attach the same map twice.
            pendingMap = null
            SportManager.initGoogleMap(map)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // SportManager is shared state, so its resources are released when this test screen is
        // destroyed.
        SportManager.release()
    }

    /**
     * Command data is ignored on this screen.
     */
    override fun onCmdData(commandBean: CommandBean) {
    }
}
