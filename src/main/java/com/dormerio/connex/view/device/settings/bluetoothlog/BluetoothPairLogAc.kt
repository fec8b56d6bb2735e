/*
 * Shows the Bluetooth pairing log for the connected product as two lists: entries currently
 * connected, each with a switch, and other remembered entries that open a bottom sheet to connect
 * or unpair. initData sends a pair-log query, and every command reply reaches onCmdData and goes
 * to the view model. Observers in createObserver turn the view model's live data into list
 * contents, tip visibility, a per-row loading marker and error tips. User actions send connect,
 * disconnect or delete-log commands by MAC and rely on later replies to refresh the screen. The
 * screen finishes on any input-source result, or when the connection drops and no product is still
 * connected.
 */
package com.dormerio.connex.view.device.settings.bluetoothlog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.view.device.settings.bluetoothlog.adapter.BtConnectLogAdapter
import com.dormerio.connex.view.device.settings.bluetoothlog.adapter.BtConnectedLogSwAdapter
import com.dormerio.connex.view.device.settings.bluetoothlog.viewmodel.BluetoothPairLogViewModel
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.parseStringHex
import com.dormerio.lib_resources.R
import com.dormerio.connex.databinding.AcBluetoothPairLogBinding
import com.lxj.xpopup.core.BasePopupView

class BluetoothPairLogAc : BaseCmdActivity<AcBluetoothPairLogBinding>(){

    companion object {
        fun start(context: Context){
            val intent = Intent(context, BluetoothPairLogAc::class.java)
            context.startActivity(intent)
        }
    }

    private val TAG: String = "BluetoothPairLogActivity"
    private var connectedListRv: RecyclerView? = null
    private var connectLogListRv: RecyclerView? = null
    private var connectedLogAdapter: BtConnectedLogSwAdapter?= null
    private var accSettingDialog: BasePopupView? = null
    internal var logAdapter: BtConnectLogAdapter? = null
    /**
     * Receives each command reply through onCmdData and publishes the parsed results that
     * createObserver observes.
     */
    internal val viewModel = BluetoothPairLogViewModel()

    private val dlgHelper = DlgHelper(this)

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_bluetooth_pair_log
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this@BluetoothPairLogAc)
            .setTitleTv(true, R.string.bt_connect_log_title)
        connectedListRv = mDb.connectedListRv
        connectLogListRv = mDb.connectLogListRv
        connectedListRv?.layoutManager = LinearLayoutManager(this)
        connectedLogAdapter = BtConnectedLogSwAdapter(this)
        connectedListRv?.adapter = connectedLogAdapter
        connectLogListRv?.layoutManager = LinearLayoutManager(this)
        logAdapter = BtConnectLogAdapter(this)
        connectLogListRv?.adapter = logAdapter
        initListener()
    }

    override fun initData() {
        super.initData()
        // If the command manager returns null, no query is sent and both lists stay empty until
        // some other reply updates the view model.
        val queryBluetoothPairLog = CommandManager.getInstance().queryBluetoothPairLog(GlobalDataManager.d8Bean)
        queryBluetoothPairLog?.apply {
            sendCmd(this)
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        viewModel.commandBean(commandBean)
    }

    private fun initListener() {
        connectedLogAdapter?.setOnCheckedChangeListener { position, isChecked, item ->
            connectItemClicked(position, isChecked, item)
        }
        logAdapter?.setOnItemClickListener { position, mac, name ->
            showAccountSettingDialog(name, mac, position)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.pairLogLive.observe(this) {
            // The pair holds the full log list and how many of its leading entries are connected.
            // For example, 5 entries with a count of 2 put the first 2 in the switch list and the
            // other 3 in the log list. A count below 0 or above the size skips every update except
            // clearing the loading marker.
            val connectedLog = if(it.second >= 0 && it.second <= it.first.size) {
                it.first.take(it.second)
            }else null

            logAdapter?.setLoadingItem(-1)
            if (connectedLog != null) {
                connectedLogAdapter?.data = connectedLog
                // This is the emitted list itself, so removeAll changes it in place. It drops
                // every element equal to one in connectedLog, including later entries equal to a
                // head entry.
                val connectLogs : MutableList<BluetoothPairLogData> = it.first
                connectLogs.removeAll(connectedLog)
                logAdapter?.data = connectLogs
                val isShowTip = connectLogs.isNotEmpty()
                // The first tip follows the view model's device-limit check, not the list
                // contents.
                mDb.tvTips1.visibility = if (viewModel.maxDeviceCheck()) View.VISIBLE else View.GONE
                mDb.tvTips2.visibility = if (isShowTip) View.VISIBLE else View.GONE
                mDb.connectLogListRv.visibility = if (isShowTip) View.VISIBLE else View.GONE
            }
        }
        viewModel.disconnectResultLive.observe(this) {
            logAdapter?.setLoadingItem(-1)
        }
        viewModel.connectResultLive.observe(this) {
            // Code 2 leaves the loading marker in place. Every other code clears it, and codes 0,
            // 3 and 4 also show their own tip.
            when(it.first) {
                2 -> {

                }
                0 -> {
                    logAdapter?.setLoadingItem(-1)
                    showTips(R.string.bluetooth_device_connect_fail_tips)
                }
                3 -> {
                    logAdapter?.setLoadingItem(-1)
                    showTips(R.string.failed_need_disable_hdCode)
                }
                4 -> {
                    logAdapter?.setLoadingItem(-1)
                    showTips(R.string.failed_need_mulDevice_connect)
                }
                else -> {
                    logAdapter?.setLoadingItem(-1)
                }
            }
        }
        // Any emission closes the screen, whatever its value.
        viewModel.inputSourceResultLive.observe(this) {
            finish()
        }
    }

    private fun connectItemClicked(position: Int, isChecked: Boolean, item: SwitchCompat) {
        val bean = connectedLogAdapter?.data?.get(position)
        bean?.mac?.apply {
            // Uses the product table name by default. A cached device-name reply, parsed from hex,
            // overrides it.
            var name = ProductManager.getProductTable()?.productName ?: ""
            getCache(CommandManager.getInstance().deviceName)?.let {
                name = it.payload.parseStringHex()
            }
            // If the first connected entry is the only pairing, the switch is forced back on. The
            // disconnect is sent only after the user confirms the dialog.
            if (position == 0 && viewModel.pairCount == 1) {
                //这里只需要一个设备
                item.isChecked = true
                val title = getString(R.string.disconnected)
                val content = getString(R.string.bluetooth_device_disconnect_tips, name)
                dlgHelper.dlgMsgConfirm(title, content, confirmClick = { tvConfirm, ppw ->
                    val disconnectMac = CommandManager.getInstance().disconnectBluetoothByMac(this)
                    sendCmd(disconnectMac)
                }).show()
                return
            } else {
                // When other pairings exist, the switch state alone picks connect or disconnect.
                // No loading marker is set, and the switch keeps its new state before any reply
                // arrives.
                if (isChecked) {
                    val connect = CommandManager.getInstance().connectBluetoothByMac(this)
                    sendCmd(connect)
                } else {
                    val disconnect = CommandManager.getInstance().disconnectBluetoothByMac(this)
                    sendCmd(disconnect)
                }

            }
        }
    }

    private fun showAccountSettingDialog(name: String, mac: ByteArray, position: Int) {
        accSettingDialog = DlgHelper(this).dlgBottom2TvsAndBtn(onCreate = { tvTitle, tv0, tv1, tvBottom, ppw ->
            tvTitle.text = name
            tv0.text = getString(R.string.ble_connect)
            tv0.setOnClickListener {
                // When the device limit is reached, no connect command is sent and the sheet stays
                // open.
                if (viewModel.maxDeviceCheck()) {
                    showTips(R.string.bluetooth_device_content_tips)
                    return@setOnClickListener
                }
                val connect = CommandManager.getInstance().connectBluetoothByMac(mac)
                sendCmd(connect)
                // Marks this row as loading until a connect, disconnect or pair-log result resets
                // the marker with -1.
                logAdapter?.setLoadingItem(position)
                ppw.dismiss()
            }
            tv1.text = getString(R.string.unpair)
            tv1.setOnClickListener {
                // The row is not removed here. The list changes only when the view model next
                // publishes a pair log.
                sendCmd(CommandManager.getInstance().deleteLogByMac(mac))
                ppw.dismiss()
            }
            tvBottom.text = getString(R.string.cancel)
            tvBottom.setOnClickListener {
                ppw.dismiss()
            }
        }).show()
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        // Any state other than ConnectSuccess closes the screen, unless the connect manager still
        // reports a connected product.
        if (state != ConnectionStatusCode.ConnectSuccess) {
            if (ConnectManager.getInstance().isConnectedProduct) {
                return
            }
            finish()
        }
    }

}
