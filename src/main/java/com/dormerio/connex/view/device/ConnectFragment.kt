/*
 * Drives a connection screen that leads the user from missing permissions, through Bluetooth being
 * off, to scanning and the connection result, showing a tip text and an optional action button for
 * each state. setUIState is the single entry point: it records curUIState, may redirect to another
 * state by calling itself again, and otherwise hands a text and a button label to
 * updateViewByState. Connection callbacks from the base class, onResume and the button's clicks
 * all feed back into setUIState. Once the adapter is on, initBluetooth loads the product list and
 * may start a scan. Permission requests go through two requestPermission overloads, the second
 * wrapping PermissionX.
 */
package com.dormerio.connex.view.device

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentConnectBinding
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.connex.view.viewmodel.MainViewModel
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.isLocServiceEnable
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DeviceUtil
import com.dormerio.lib_common.utils.loadUrlGifNoCache
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_common.view.dlg.dlgMsgConfirm
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.permissionx.guolindev.PermissionX

class ConnectFragment : BaseEasyCmdFragment<FragmentConnectBinding>() {

    override fun initContentView() = R.layout.fragment_connect
    private val mMainViewModel by viewModels<MainViewModel>()
    /**
     * Starting at NoPermission makes the first setUIState call from initData request permissions.
     * The button listener reads this field when clicked, not when it was set.
     */
    private var curUIState = ConnectionStatusCode.NoPermission //默认权限未开启
    /*蓝牙权限列表*/
    private val permissionList:MutableList<String> = mutableListOf("android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH")

    /*初始化视图*/
    override fun initView() {
        super.initView()
        // The finding animation is loaded without caching.
        mDb.ivFinding.loadUrlGifNoCache(com.dormerio.lib_resources.R.mipmap.gif_finding)
    }

    /*初始化数据*/
    override fun initData() {
        mDb.ivTopEnd.setOnClickListener{
            context?.let{
                // The top-end icon opens the device compatibility list, but only while a context
                // exists.
                it.startActivity(Intent(requireContext(), DeviceCompatibleActivity::class.java))
            }
        }

        // Renders the initial state, which runs the permission request.
        setUIState(curUIState)
    }


    override fun onResume() {
        super.onResume()
        // Only BluetoothOff is re-checked, since the user may have turned Bluetooth on in system
        // settings. Re-entering that state with the adapter now enabled goes on to initBluetooth.
        if (curUIState == ConnectionStatusCode.BluetoothOff) {
            //蓝牙关闭时，返回页面后重新检查蓝牙状态
            setUIState(ConnectionStatusCode.BluetoothOff)
        }
    }

    /*连接回调*/
    override fun onConnectState(state: ConnectionStatusCode) {
        // Callbacks can arrive after the fragment has left its activity, so they are dropped and
        // logged instead of touching the views.
        if (context != null && !isDetached && activity != null) {
            setUIState(state)
        }else{
            EDLog.e("--ConnectFragment-onConnectState-context null, isDetached:${isDetached}")
        }
    }

    /** 设置 UI 状态 */
    private fun setUIState(statusCode: ConnectionStatusCode) {
        // Defaults used by any branch that sets nothing: the connecting text and no button. For
        // example, a device with no adapter in the BluetoothOff branch ends up showing the
        // connecting text with the button hidden.
        var stateTxtResId = com.dormerio.lib_resources.R.string.connecting
        var btnTxtId :Int? = null
        var isContinue = true
        EDLog.d("--ConnectFragment-initData-curState连接状态::${statusCode}")
        // Each redirecting call below overwrites this field again, so the latest state set always
        // wins.
        curUIState = statusCode
        when (statusCode) {
            ConnectionStatusCode.NoPermission -> {//无权限,申请权限
                // isContinue is cleared inside the callback so that, if the callback runs before
                // this call finishes, the permission text below does not overwrite the state the
                // callback set.
                requestPermission {
                    setUIState(ConnectionStatusCode.BluetoothOff)
                    isContinue = false
                }
                stateTxtResId = com.dormerio.lib_resources.R.string.bluetooth_permission_not_enabled
                btnTxtId = com.dormerio.lib_resources.R.string.enable
            }
            ConnectionStatusCode.BluetoothOff -> {//蓝牙关闭
                // getDefaultAdapter returns null when the device has no Bluetooth hardware.
                val bleAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bleAdapter == null) {
                    EDLog.e("--ConnectFragment-initData-设备不支持蓝牙")
                } else {
                    if (bleAdapter.isEnabled) {
                        //已经打开蓝牙了，进行扫描吧~
                        initBluetooth()
                        // Returning skips the view update here, because initBluetooth calls
                        // setUIState itself and that call draws the screen.
                        return
                    } else {
                        stateTxtResId = com.dormerio.lib_resources.R.string.product_not_connected
                        btnTxtId = com.dormerio.lib_resources.R.string.go_to_settings
                    }
                }
            }
            ConnectionStatusCode.Scanning , ConnectionStatusCode.Connecting -> {//扫描中、连接中
                if(statusCode== ConnectionStatusCode.Scanning){
                    // Scanning is shown only while the adapter is on and an A2DP link exists.
                    // Otherwise the screen falls back to the matching earlier state.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        //尚未开启蓝牙
                        setUIState(ConnectionStatusCode.BluetoothOff)
                        return
                    }

                    if (!ConnectManager.getInstance().isConnectedA2DP) {
                        //尚未连接 A2DP
                        setUIState(ConnectionStatusCode.A2DPDisConnected)
                        return
                    }
                }
                // Connecting reaches this text directly, with no adapter or A2DP checks.
                stateTxtResId = com.dormerio.lib_resources.R.string.connecting
            }
            ConnectionStatusCode.ConnectSuccess -> {//连接成功
                stateTxtResId = com.dormerio.lib_resources.R.string.connection_successful
            }
            ConnectionStatusCode.ConnectFailed -> {//连接失败
                stateTxtResId = com.dormerio.lib_resources.R.string.connection_failed
            }
            // When Bluetooth is off, the state becomes BluetoothOff. Otherwise, even with no
            // adapter at all, the screen shows "not connected" with a settings button.
            ConnectionStatusCode.Disconnected, ConnectionStatusCode.A2DPDisConnected -> {
                val bleAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bleAdapter == null) {
                    EDLog.e("--ConnectFragment-initData-设备不支持蓝牙")
                } else {
                    if (!bleAdapter.isEnabled) {
                        //尚未开启蓝牙
                        setUIState(ConnectionStatusCode.BluetoothOff)
                        return
                    }
                }
                //未连接
                stateTxtResId = com.dormerio.lib_resources.R.string.product_not_connected
                btnTxtId = com.dormerio.lib_resources.R.string.go_to_settings
            }
            else -> {
                // Any other status keeps the defaults: the connecting text and no button.
                EDLog.d("--ConnectFragment-initData-连接未适配：-${statusCode.name}")
            }
        }
        if (isContinue) {
            updateViewByState(stateTxtResId, btnTxtId)
        }
    }

    /**
     * 根据状态文案信息和按钮文字信息来进行状态的ui更新
     */
    private fun updateViewByState(tvTipId: Int, btnTxtId: Int?) {
        // Draws the tip text for the current state and shows or hides the action button.
        EDLog.d("--ConnectFragment-updateViewByState-curState:${curUIState}," +getString(tvTipId))
        mDb.tvBottom.setText(tvTipId)
        if (btnTxtId == null) {
            // INVISIBLE keeps the button's layout space, so the text does not shift between
            // states.
            mDb.btnBottom.setVisibility(View.INVISIBLE)
        } else {
            mDb.btnBottom.setVisibility(View.VISIBLE)
            mDb.btnBottom.setText(btnTxtId)
            // The listener is replaced on each update. Its action is chosen from curUIState at
            // click time, so after a redirect it acts on the final state.
            mDb.btnBottom.setOnClickListener {
                EDLog.d("--ConnectFragment-updateViewByState-curState:${curUIState}")
                when (curUIState) {
                    ConnectionStatusCode.NoPermission -> {//无权限,申请权限
                        // Clicking again in the NoPermission state re-runs the permission request.
                        setUIState(ConnectionStatusCode.NoPermission)
                    }
                    ConnectionStatusCode.BluetoothOff -> {//蓝牙关闭，去蓝牙设置页
                        // The user is sent to the system Bluetooth settings. onResume re-checks
                        // the adapter when they return.
                        DeviceUtil.goToBleSetting()
                    }
                    ConnectionStatusCode.Disconnected, ConnectionStatusCode.A2DPDisConnected -> {
                        DeviceUtil.goToBleSetting()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /*初始化蓝牙操作*/
    private fun initBluetooth() {
        // While the products load, the screen shows "not connected" with a settings button. The
        // caller has already confirmed the adapter is on, so this state does not redirect.
        setUIState(ConnectionStatusCode.A2DPDisConnected)
        logBtD("------> 连接状态-ConnectFragment-initBluetooth: start")
        //获取产品列表
        mMainViewModel.getProducts { productTables ->
            if (productTables.isNotEmpty() && GlobalDataManager.mac.isEmpty()) {
                // A scan starts only when at least one product exists and GlobalDataManager.mac is
                // empty.
                context?.run {
                    logBtD("initBluetooth: Start Scan... ${productTables.size}")
                    ConnectManager.getInstance().startScan(this)
                } ?: logBtD("initBluetooth: context is null!!!")
            } else logBtD("initBluetooth: The product list is empty!!!")
            logBtD("initBluetooth: end")
        }
    }

    private fun requestPermission(successBlock:() -> Unit){
        // Below Android 12, scanning also needs the location service. If the service is off, a
        // dialog offers the location settings, but it is shown only while the activity has window
        // focus. This path never calls successBlock.
        if (!isLocServiceEnable(requireContext()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (activity != null && activity?.hasWindowFocus() == true) {
                DlgHelper(requireContext()).dlgMsgConfirm(com.dormerio.lib_resources.R.string.warm_tips, com.dormerio.lib_resources.R.string.permission_bluetooth_scan_get_tip,
                    cancelBlock = { _, popup -> popup.dismiss() },
                    okBlock = { _, popup ->
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                            // NO_HISTORY removes the settings screen from the back stack once the
                            // user leaves it.
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        }, 10086)
                        popup.dismiss()
                    }).show()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and up, the three runtime Bluetooth permissions are appended to
                // the legacy ones held in permissionList.
                permissionList.add("android.permission.BLUETOOTH_SCAN")
                permissionList.add("android.permission.BLUETOOTH_ADVERTISE")
                permissionList.add("android.permission.BLUETOOTH_CONNECT")
                requestPermission(permissionList, com.dormerio.lib_resources.R.string.permission_bluetooth_scan_get_tip) {
                    if (it) {
                        successBlock()
                    }
                }
            } else {
                // Below Android 12, only fine location is requested, because scanning there relies
                // on location access.
                requestPermission(listOf( "android.permission.ACCESS_FINE_LOCATION"),com.dormerio.lib_resources.R.string.permission_location_get_tip) {
                    if (it) {
                        successBlock()
                    }
                }
            }
        }
    }

    private fun requestPermission(persList:List<String>,explainReasonBeforeRequestId:Int, retCallBack: (Boolean) -> Unit){
        // PermissionX explains the reason before asking. For denied permissions it offers a dialog
        // that leads to the app settings, using the same message for both dialogs.
        PermissionX.init(this)
            .permissions(persList)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val msg = getString(explainReasonBeforeRequestId)
                scope.showRequestReasonDialog(
                    deniedList,
                    msg,
                    getString(com.dormerio.lib_resources.R.string.agree),
                    getString(com.dormerio.lib_resources.R.string.disagree)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val msg = getString(explainReasonBeforeRequestId)
                scope.showForwardToSettingsDialog(deniedList,msg,getString(com.dormerio.lib_resources.R.string.agree),getString(com.dormerio.lib_resources.R.string.disagree))
            }
            .request { allGranted, grantedList, deniedList ->
                retCallBack(allGranted)
                if (!allGranted) {
                    // Every outcome is passed to retCallBack, but the denied permissions are
                    // logged only when some were refused.
                    Log.e("bugly-PermissionUtils","onCreate:被拒权限 $deniedList ")
                }
            }
    }

    /*回调指令数据, 这里没用到*/
    override fun onCmdData(commandBean: CommandBean) {}
}
