/*
 * Hosts the main screen: three fragments in a ViewPager2, switched only through a bottom
 * navigation bar built in code. Startup begins a USB scan, queries products, checks for updates
 * and refreshes the login token. Connection callbacks keep the first tab's icon in step with the
 * connected product type. They also share `GlobalDataManager.bondMac` and
 * `AppSettingUtil.mFindCountDownTimer`: a successful connection clears the MAC and cancels the
 * timer. A disconnect with a MAC still set re-creates A2DP for that bonded device after a delay
 * and starts the timer.
 */
package com.dormerio.connex.view

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.connex.databinding.ActivityMainBinding
import com.dormerio.connex.test.TestFragment
import com.dormerio.connex.utils.AppSettingUtil
import com.dormerio.connex.view.device.DeviceHomeFragment
import com.dormerio.connex.view.mine.MineFragment
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.connex.view.viewmodel.MainViewModel
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.listener.OnRefreshTokenListener
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.delay

class MainActivity : BaseCmdActivity<ActivityMainBinding>() {


    /**
     * Position in this list is the pager page index, and it lines up with the index in
     * `tabItemId`.
     */
    val fragments: MutableList<BaseFragment<out ViewDataBinding>> =
        mutableListOf(DeviceHomeFragment(), TestFragment(), MineFragment())

    private val mMainViewModel: MainViewModel by viewModels()

    private val permissionList: List<String> by lazy {
        mutableListOf(
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH
        )
    }


    /**
     * Titles, ids and icons are parallel lists, with index i describing one tab. The titles never
     * show because labels are hidden.
     */
    private val tabTitles = listOf("1", "2", "3")
    private val tabItemId = listOf(1, 2, 3)

    /**
     * Mutable so that `setFirstItemIcon` can replace entry 0 when the product type changes.
     */
    private val tabIconIds = mutableListOf(
        R.mipmap.ic_device_earphone_select,
        R.mipmap.ic_shop_select,
        R.mipmap.ic_mine_select,
    )

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_main
    }

    override fun initView() {
        super.initView()
        // Runs before `initNav` so the pager already has its adapter when the initial selection
        // fires the nav listener.
        initVp2()
        initNav()
        ConnectManager.getInstance().startScanUSB(this)

    }

    override fun initData() {
        mMainViewModel.queryProductsEncrypt()
        checkUpdate(true)
        AUCManagerImpl.getThis().refreshToken(object : OnRefreshTokenListener {
            override fun onRefresh(
                success: Boolean,
                resultCode: Int,
                userBean: UserBean?,
                message: String?
            ) {
                // The `success` flag is ignored. Login counts only when the code is 0 and a user
                // is present; anything else logs out both globally and in the sport module.
                if (resultCode == 0 && userBean != null) {
                    GlobalDataManager.liveIsLogin.postValue(true)
                    AUCManagerImpl.getThis().userBean = userBean
                } else {
                    GlobalDataManager.logout(this@MainActivity)
                    SportUtil.logout()
                }

            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EDLog.d("--DeviceFragment-onActivityResult-requestCode:$requestCode")
        // The chat screen opens only if still logged in when the result arrives.
        if (requestCode == LoginActivity.REQUEST_CODE_TRANSLATE && resultCode == Activity.RESULT_OK && GlobalDataManager.isLogin()) {
            startActivity(Intent(this, TransChatMainActivity::class.java))
        }
    }


    private fun initNav() {
        val nav = mDb.nav
        val menu = nav.menu
        for (i in tabIconIds.indices) {
            // Group 0 and order 0 for every item, so the items keep insertion order.
            menu.add(0, tabItemId[i], 0, tabTitles[i]).setIcon(tabIconIds[i])
        }
        nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED

        nav.setOnItemSelectedListener {
            // Maps a menu id back to a page. For example, id 3 is at index 2, which is
            // MineFragment. Returning true marks the item as selected.
            mDb.vp2.setCurrentItem(tabItemId.indexOf(it.itemId), false)
            true
        }
        // Setting this fires the listener, so page 0 is shown at startup.
        nav.selectedItemId = tabItemId.first()
        //隐藏test页
        val testItem = nav.menu.findItem(tabItemId[1])
        testItem.isVisible = false


    }

    private fun initVp2() {
        val vp2 = mDb.vp2
        // With swiping off, pages change only through the nav bar.
        vp2.isUserInputEnabled = false
        vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]

        }

    }

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
        // Both connected states clear the bonded MAC and stop the timer. A later disconnect
        // therefore skips the A2DP re-creation until `bondMac` is set again.
        if (state == ConnectionStatusCode.A2DPConnected) {
            GlobalDataManager.bondMac = ""
            AppSettingUtil.mFindCountDownTimer.cancel()
        }
        if (state == ConnectionStatusCode.ConnectSuccess) {
            GlobalDataManager.bondMac = ""
            AppSettingUtil.mFindCountDownTimer.cancel()
        }

    }


    /**
     * With no super call, the base class handling of an A2DP drop does not run here.
     */
    override fun onA2dpDisconnect() {
        //不断开蓝牙,当A2DP噶掉时,不断开蓝牙
    }

    override fun onConnectStateSuccess() {
        super.onConnectStateSuccess()
        setFirstItemIcon()
    }

    override fun onConnectStateDisconnect() {
        setFirstItemIcon()
        // Runs after the icon update, and only acts if a bonded MAC is still recorded.
        execuLDACReset()
    }

    /**
     * Picks the icon from the product type, defaulting to the earphone icon. Any disconnected-like
     * status then forces the earphone icon; for example, a speaker in Disconnected shows the
     * earphone. A null status falls into the else branch and keeps the product icon.
     */
    private fun setFirstItemIcon() {
        var resId = R.mipmap.ic_device_earphone_select
        if (ProductHelper.isSpeaker()) {
            resId = R.mipmap.ic_device_sound_select
        } else if (ProductHelper.isHeadPhone()) {
            resId = R.mipmap.ic_device_headphone_select
        } else if (ProductHelper.isNeckband()) {
            resId = R.mipmap.ic_device_neckband_select
        }
        val connectStatus = CommonDeliver.gConnectStatusLD.value
        when (connectStatus) {
            ConnectionStatusCode.Scanning, ConnectionStatusCode.Default, ConnectionStatusCode.ConnectFailed, ConnectionStatusCode.Disconnected, ConnectionStatusCode.ConnectTimeOut, ConnectionStatusCode.BluetoothOff, ConnectionStatusCode.NoPermission, ConnectionStatusCode.A2DPDisConnected ->
                resId = R.mipmap.ic_device_earphone_select

            else -> {

            }
        }
        // Keeps the stored icon list consistent with the menu item changed below.
        tabIconIds[0] = resId
        EDLog.d("--MainActivity-setFirstItemIcon-${resId == R.mipmap.ic_device_earphone_select}")
        try {
            val menu = mDb.nav.menu
            // `findItem` may return null, and the safe call then skips the update.
            menu.findItem(tabItemId.first())?.setIcon(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun execuLDACReset() {
        val mac = GlobalDataManager.bondMac
        // An empty MAC means there is no device to reconnect.
        if (mac.isEmpty()) {
            return
        } else {
            // On Android 12 and later, reading bonded devices needs BLUETOOTH_CONNECT. Without it
            // the method returns silently and the timer is not started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            // Matches bonded devices by address. On the first match it waits 4000 ms, creates A2DP
            // for that device and stops searching.
            lifecycleScopeLaunch {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                val devices = bluetoothAdapter.bondedDevices
                logZD("bleStatus_A2DP_SEARCHING:execuLDACReset bondedDevices.size:${devices.size}")
                for (device in devices) {
                    if (device.address == mac) {
                        logZD("bleStatus_A2DP_SEARCHING:bluetoothDevice_address:${device.address},bondMac:${mac}")
                        delay(4 * 1000)
                        AppSettingUtil.createA2dp(this@MainActivity, device)
                        break
                    }
                }
            }

            // Starts right after the coroutine is launched, not after it finishes, so the
            // countdown overlaps the 4 s wait. A later successful connect cancels it.
            AppSettingUtil.mFindCountDownTimer.start()
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
    }

}
