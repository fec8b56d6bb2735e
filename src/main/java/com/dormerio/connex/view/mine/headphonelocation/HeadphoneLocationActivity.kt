/*
 * Shows a headphone's last recorded location on a Google map and, for a product whose isFind is 1,
 * sends the phone's own position with its address. When the map is ready, initMap queries stored
 * location records through the view model and picks the one matching a chosen mac.
 * showCurrentEarPhoneInfo then fills the info panel and moves one reused marker to that record. At
 * the same time, requestLocation asks for location permission and passes a device fix to
 * searchLatLng, which looks up the address off the main thread and sends it. A record picked in
 * the records screen comes back through onActivityResult and replaces the one shown.
 */
package com.dormerio.connex.view.mine.headphonelocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityHeadphoneLocationBinding
import com.dormerio.connex.view.map.dialog.NavigationPop
import com.dormerio.connex.view.viewmodel.HeadphoneLocationViewModel
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.isLocServiceEnable
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_base.utils.smallImage
import com.dormerio.lib_common.base.BaseMapActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.manager.GoogleMapManager
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.dormerio.lib_common.utils.GoogleLocationUtil
import com.dormerio.lib_common.utils.LocationConvertUtils
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.ProductHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 *耳机位置
 */
class HeadphoneLocationActivity : BaseMapActivity<ActivityHeadphoneLocationBinding>() {

    /**
     * start opens the screen with no extras; the records screen is opened separately, under
     * CODE_REQUEST_FINISH.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HeadphoneLocationActivity::class.java))
        }

        /**
         * Request code for the records screen; onActivityResult only reacts to it when the result
         * is RESULT_OK and data is non-null.
         */
        const val CODE_REQUEST_FINISH = 101
    }

    private val viewModel: HeadphoneLocationViewModel by viewModels()
    /**
     * Lazy, so the popup is only built on the first navigation tap.
     */
    private val mNavigationPop: NavigationPop by lazy { NavigationPop() }

    /**
     * The single marker used for every shown location; showMyLocationMarker creates it once, then
     * only moves it.
     */
    private var mMyMarker: Marker? = null
    /**
     * The record on display; while it is null, the locate and navigate buttons do nothing.
     */
    private var currentLocationBean: HeadphoneLocationBean? = null
    /**
     * The pending address lookup and upload; searchLatLng cancels it before starting another, so
     * only the newest fix finishes.
     */
    private var job: Job? = null

    override fun initContentView(): Int {
        return R.layout.activity_headphone_location
    }

    override fun initView() {
        super.initView()

        loadMap(R.id.locationMap)

        mDb.titleBar.getConfig(this).setStartIv(true)
            .setTitleTv(true, getString(R.string.headphone_position))
            .setEndIv(true, R.mipmap.icon_location_records) {
                // The end icon opens the location records screen and expects a result under
                // CODE_REQUEST_FINISH.
                HeadphoneLocationRecordActivity.startAcForResult(this, CODE_REQUEST_FINISH)
            }
            .setBottomLine(true, null)

        mDb.ivProduct.smallImage(
            ProductManager.getProductTable()?.productImageLink,
            R.mipmap.icon_logo_small
        )
        mDb.ivLocate.clickWithTrigger {
            currentLocationBean?.let {
                // Index 0 of the converted pair is used as latitude and index 1 as longitude, the
                // same conversion as in showCurrentEarPhoneInfo.
                val coord = LocationConvertUtils.gps84_To_Gcj02(
                    it.latitude.toDouble(),
                    it.longitude.toDouble()
                )
                showMyLocationMarker(LatLng(coord[0], coord[1]))
            }
        }
        mDb.ivNavi.clickWithTrigger {
            currentLocationBean?.let {
                // Navigation gets the raw stored coordinates, without the gps84_To_Gcj02
                // conversion used for the marker.
                mNavigationPop.showNavigation(
                    this,
                    LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_REQUEST_FINISH -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra gives null, which clears currentLocationBean but leaves the
                    // panel as it was; an extra of another type makes the cast throw.
                    val locationInfo = data.getSerializableExtra("bean") as HeadphoneLocationBean?
                    showCurrentEarPhoneInfo(locationInfo)
                }
            }
        }
    }

    override fun initMap(map: GoogleMap) {
        // The built-in my-location layer stays off; positions are shown only through mMyMarker.
        map.isMyLocationEnabled = false

        // 优先使用当前耳机的mac，否则使用最近一次定位的耳机mac
        val mac = if (ProductManager.getProductTable()?.isFind == 1) {
            // If there is no product table, the null-safe isFind check is false, so
            // lastMacOfLocation is used instead.
            GlobalDataManager.mac
        } else {
            BaseData.lastMacOfLocation
        }
        logZD("-------> searchLatLng mac=${GlobalDataManager.mac},lastMacOfLocation=${BaseData.lastMacOfLocation}")
        // The loading state lasts until the query callback below dismisses it.
        showLoading()
        viewModel.queryLocationInfo {
            dismissLoading()
            // If no record has the chosen mac, the first record is shown; on an empty list,
            // firstOrNull gives null, so the empty view stays and no marker is drawn.
            it.firstOrNull { it.mac == mac }?.let {
                showCurrentEarPhoneInfo(it)
            } ?: run {
                showCurrentEarPhoneInfo(it.firstOrNull())
            }

        }
        // The permission and fix request starts right away, without waiting for the query.
        requestLocation()
    }

    /**
     * 显示耳机位置
     */
    private fun showCurrentEarPhoneInfo(headphoneLocationBean: HeadphoneLocationBean?) {

        // Stored even when null, which turns the locate and navigate buttons into no-ops.
        currentLocationBean = headphoneLocationBean

        // The panel is only ever made visible here; a later null record does not hide it again.
        currentLocationBean?.let {
            mDb.groupLocationInfo.visibility = View.VISIBLE
            mDb.tvEmpty.visibility = View.GONE
        }
        // 填充上一个耳机型号
        currentLocationBean?.let {
            mDb.ivProduct.smallImage(
                ProductHelper.getProductImgUrlByModel(it.model),
                R.mipmap.icon_logo_small
            )

            mDb.tvLocationDetail.text = it.address
            //更新时间
            mDb.tvPreConnectDate.text =
                it.getTimeDesc(it.create_timestamp * 1000,it.state)
            mDb.tvProductName.text =
                getResString(R.string.product_name1) + it.name
            mDb.tvMac.text =
                getResString(R.string.mac_addr) + it.mac
            //显示地图位置
            it.let {
                val coord = LocationConvertUtils.gps84_To_Gcj02(
                    it.latitude.toDouble(),
                    it.longitude.toDouble()
                )
                showMyLocationMarker(LatLng(coord[0], coord[1]))
            }
        }

    }


    /**
     * 将地图定位到显示“My Location”。
     *
     * @param latLng           纬度，经度
     * @param isCameraPosition 是否定位镜头
     */
    private fun showMyLocationMarker(latLng: LatLng, isCameraPosition: Boolean = true) {
        //显示mMarker
        if (mMyMarker == null) {
            mMyMarker = addMarker(latLng, R.mipmap.icon_my_location, 1f)
            // Anchor (0.5, 0.5) centres the icon on the point instead of placing its bottom edge
            // there.
            mMyMarker?.setAnchor(0.5f, 0.5f)
        } else {
            mMyMarker?.position = latLng
        }
        if (isCameraPosition) {
            // Every caller here uses the default, so each shown location also moves the camera to
            // zoom 16.
            moveCameraZoom(latLng, 16f)
        }
    }


    private fun requestLocation() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.location_page_permission_tips),
                    getString(R.string.agree),
                    getString(R.string.disagree)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.location_page_permission_tips),
                    getString(R.string.agree),
                    getString(R.string.disagree)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // If location services are off, the dialog can open system settings;
                    // onActivityResult only handles CODE_REQUEST_FINISH, so returning from
                    // settings does not request a fix again.
                    if (!this.isLocServiceEnable()) {
                        //需要开启GPS位置服务
                        DlgHelper(this).dlgMsgConfirm(
                            R.string.warm_tips,
                            R.string.location_page_no_gps_tips,
                            ppwCancel = { _, ppw ->
                                ppw.dismiss()
                            },
                            ppwConfirm = { _, ppw ->
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                startActivityForResult(intent, 10086)
                                ppw.dismiss()
                            }).show()
                    } else {
                        // 获取最近位置
                        GoogleLocationUtil.requestLocation(block = {
                            searchLatLng(LatLng(it.latitude, it.longitude))
                        })
                    }
                } else {
                    // On denial, the result is only logged; the stored record stays on the map.
                    logZD("You haven't granted the Location Permission, can not get the information of location!")
                }
            }
    }

    /**
     * 搜索定位（通过经纬度定位）
     */
    private fun searchLatLng(mapLatLng: LatLng?) {
        // A null fix is ignored.
        if (mapLatLng == null) {
            return
        }
        ProductManager.getProductTable()?.let { product ->
            logZD("-------> searchLatLng IsFind=${product.isFind}")
            // The fix is only sent when the current product has isFind 1; otherwise, or with no
            // product table, it is dropped.
            if (product.isFind == 1) {
                job?.cancel()
                // The address lookup and the send run on the IO dispatcher, one after the other,
                // so the sent address is the one looked up.
                job = lifecycleScopeLaunch(Dispatchers.IO) {
                    val address = GoogleMapManager.getAddressFromLocation(
                        mapLatLng.latitude,
                        mapLatLng.longitude
                    )
                    viewModel.sendHeadphoneLocation(
                        address,
                        mapLatLng.latitude,
                        mapLatLng.longitude,
                        product
                    )
                    // The view is written on the main thread, and the looked-up address replaces
                    // the detail text of whatever record is currently shown.
                    withContext(Dispatchers.Main) {
                        mDb.tvLocationDetail.text = address
                    }
                }
            }
        }
    }

    /**
     * Device command data is not handled on this screen.
     */
    override fun onCmdData(commandBean: CommandBean) {
    }
}
