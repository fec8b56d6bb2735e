/*
 * Shows one child fragment in the device-home container, chosen by the connection state. States
 * arrive through onConnectState and, on resume, from the last value of
 * CommonDeliver.gConnectStatusLD; both go through setFragByState, which ignores a repeat of the
 * last handled state. Disconnected, scanning or Bluetooth-off shows the shared ConnectFragment. A
 * successful connection starts a polling coroutine that waits for cached D8 data before showing
 * DeviceFragment. The polling job is cancelled and the remembered state cleared when the view is
 * destroyed.
 */
package com.dormerio.connex.view.device

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentDeviceHomeBinding
import com.dormerio.connex.view.viewmodel.DeviceHomeVm
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DeviceHomeFragment : BaseEasyCmdFragment<FragmentDeviceHomeBinding>() {

    var jobD8: Job? = null
    /**
     * Last state handled by setFragByState. It is cleared in onDestroyView so that a recreated
     * view handles the current state again on resume.
     */
    private var curStatusCode: ConnectionStatusCode? = null
    var curFragment: Fragment? = null
    var connectFragment = ConnectFragment()
    lateinit var vmHome: DeviceHomeVm

    /**
     * init R layout id
     */
    override fun initContentView(): Int = R.layout.fragment_device_home


    override fun initView() {
        super.initView()
        vmHome = ViewModelProvider(this)[DeviceHomeVm::class.java]
        setFragment(connectFragment)
    }

    override fun onResume() {
        super.onResume()
        CommonDeliver.gConnectStatusLD.value?.let {
            setFragByState(it)
        }
    }
    override fun onDestroyView() {
        jobD8?.cancel()
        curStatusCode = null
        super.onDestroyView()
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        EDLog.d("--DeviceHomeFragment-onConnectState连接状态: ${state}")
        setFragByState(state)
    }
    private fun setFragByState(state: ConnectionStatusCode) {
        if (state == curStatusCode) {
            return
        }
        curStatusCode = state
        when (state) {
            ConnectionStatusCode.ConnectSuccess -> ensureD8()

            ConnectionStatusCode.Disconnected, ConnectionStatusCode.Scanning, ConnectionStatusCode.BluetoothOff ->
                setFragment(connectFragment)

            else -> {}
        }

    }

    fun setFragment(fragment: Fragment) {
        try {
            // Compares classes rather than instances, so a fresh DeviceFragment() is skipped while
            // a DeviceFragment is already shown.
            if (curFragment != null && curFragment?.javaClass == fragment.javaClass)
                return
            EDLog.d("--DeviceHomeFragment-setFragment-连接状态：${fragment.javaClass.simpleName}")
            curFragment = fragment
            // commitAllowingStateLoss lets the replace run even after the host's state is saved,
            // as can happen from onResume or the coroutine. The change may then be lost on
            // restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.containerDeviceHome, fragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {

    }


    override fun onCmdData(commandBean: CommandBean) {
    }

    /**
     * Polls once a second, up to maxTime times, for the D8 data and switches to the device page once it is available.
     */
    private fun ensureD8() {
        // Cancels any earlier poll so that only one runs when success comes again after another
        // state.
        jobD8?.cancel()
        jobD8 = globalLaunch {
            var time = 0
            val maxTime = 10
            EDLog.d("--DeviceFragment-ensureD8-start")
            delay(1000)
            while (true) {
                if (BaseData.isReceiveD8Command && CommonDeliver.gConnectStatusLD.value == ConnectionStatusCode.ConnectSuccess) {
                    // If the cached D8 is null, nothing is shown and the loop keeps polling.
                    GlobalDataManager.d8Bean = CommandManager.instance.getCacheD8()
                    GlobalDataManager.d8Bean?.let { it ->
                        withContext(Dispatchers.Main) {
                            // When supported, a skip page is shown for 800 ms before the device
                            // page replaces it.
                            if (it.b19Bean.isSupportDragonSound) {
                                showQcmSkipFragment()
                                withContext(Dispatchers.IO) {
                                    delay(800)
                                }
                            }
                            setFragment(DeviceFragment())
                            // Setting time to maxTime makes the next increment reach 11, so the
                            // loop breaks right after the switch.
                            time = maxTime
                        }
                    }
                }
                EDLog.d("--DeviceFragment-ensureD8-time:$time")

                // Without data, checks run at about 1 s through 10 s. After the tenth check time
                // reaches 10 and polling stops.
                time++
                if (time >= maxTime) {
                    EDLog.d("--DeviceFragment-ensureD8-end")
                    break
                }
                delay(1000)
            }
        }
    }
}
