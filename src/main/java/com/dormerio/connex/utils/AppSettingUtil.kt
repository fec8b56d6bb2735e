package com.dormerio.connex.utils

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.CountDownTimer
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.ConnectManager

/**
 * Brings a device back after a change that drops its link (LDAC, multipoint): MainActivity asks
 * for its A2DP link again and runs the find timer until the link is back.
 */
object AppSettingUtil {

    /**
     * Once a second for 30 s it looks whether A2DP is connected again; then bondMac is cleared, so
     * that ConnectManager connects the product it finds. At the end bondMac is cleared anyway.
     * MainActivity cancels it when the link is back.
     */
    val mFindCountDownTimer = object : CountDownTimer(30_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            if (ConnectManager.getInstance().isConnectedA2DP) {
                logZD("bleStatus_A2DP_SEARCHING:found ${GlobalDataManager.bondMac}")
                GlobalDataManager.bondMac = ""
                ConnectManager.getInstance().startScan(appContext)
            }
        }

        override fun onFinish() {
            GlobalDataManager.bondMac = ""
        }
    }

    /**
     * Asks the phone to connect [device]'s A2DP profile (BluetoothA2dp.connect, which the SDK hides).
     */
    fun createA2dp(context: Context, device: BluetoothDevice) {
        BluetoothAdapter.getDefaultAdapter()?.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                ReflectHelper.method(BluetoothA2dp::class.java, "connect", BluetoothDevice::class.java)?.let {
                    logZD("bleStatus_A2DP_SEARCHING:createA2dp ${device.address} ${ReflectHelper.invoke(it, proxy, device)}")
                }
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {}
        }, BluetoothProfile.A2DP)
    }
}
