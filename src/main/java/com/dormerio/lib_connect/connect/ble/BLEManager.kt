/*
 * Manages the whole BLE lifecycle for one process-wide instance: scanning for advertisements,
 * matching one to a known device and product, opening a GATT link and exchanging data over it. An
 * advertisement is screened in scanCallback, its manufacturer data is turned into a lookup key for
 * ConnectManager, and switchConnectMethod picks the product and tells the listener whether to use
 * SPP or BLE. When startConnect runs, the GATT callbacks go through connect, MTU request, MTU
 * change, service discovery and notification setup before the status becomes ConnectSuccess. The
 * fields connectedBleDevice, BLE_UUID, connectedProductBean, bufferSize, gattRead and gattWrite
 * carry state from one step to the next, so those steps must run in that order. A watchdog
 * restarts the scan when no advertisement arrives within five seconds.
 */
package com.dormerio.lib_connect.connect.ble

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.isLocServiceEnableCheckWithSDK
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_base.utils.logBtE
import com.dormerio.lib_base.utils.logBtW
import com.dormerio.lib_connect.connect.base.BaseManager
import com.dormerio.lib_connect.connect.spp.SPPManager
import com.dormerio.lib_connect.connect.usb.USBManager
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.DeviceConnectListener
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable

import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.delay

/**
 * 蓝牙低功耗(BLE)连接管理器，提供BLE扫描、连接、通信和断开功能
 */
class BLEManager : BaseManager() {

    companion object {
        /**
         * Lazy with SYNCHRONIZED mode, so every caller in the process shares one manager and
         * therefore one scanner, GATT and listener.
         */
        val getInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BLEManager() }
    }
    private val TAG = "BLEManager"

    /** 系统蓝牙适配器实例 */
    private var bluetoothAdapter: BluetoothAdapter? = null

    /** BLE GATT客户端引用，用于与BLE设备通信 */
    private var mBluetoothGatt: BluetoothGatt? = null

    /** BLE扫描器，用于发现附近的BLE设备 */
    private var bluetoothLeScanner: BluetoothLeScanner? = null

    /** 标记BLE扫描是否成功 */
    private var bleScanSuccess = false

    /** 匹配到的产品搜索UUID，用于确定MTU */
    private var BLE_UUID = ""

    /** 当前连接的产品信息 */
    private var connectedProductBean: ProductTable? = null

    /** 连接的BLE设备信息，用于保存已连接的蓝牙设备引用 */
    var connectedBleDevice: BluetoothDevice? = null

    /** 通知特征值，用于接收设备数据 */
    var gattRead: BluetoothGattCharacteristic? = null

    /** 写入特征值，用于向设备发送数据 */
    var gattWrite: BluetoothGattCharacteristic? = null

    /** 当前BLE连接数据包大小 */
    internal var bufferSize = 20

    /** 扫描错误检测Handler，用于处理扫描超时 */
    private var scannerErrorCheckHandler: Handler? = null

    /** 扫描错误检测Runnable，执行扫描错误检查逻辑 */
    private var scannerErrorCheckRunnable: Runnable? = null

    /** DORMERIO 厂商ID，用于识别特定厂商的BLE设备 */
    private val dormerioManufacturerID = 0x7E0

    /** 重试次数原子计数器，用于线程安全的重试计数管理 */
    private val retryCount = AtomicInteger(0)

    /** 过滤UUID列表，用于存储需要扫描的设备UUID */
    private val filterUUIDList: MutableList<String> = mutableListOf()

    /**
     * Both the scan path and the GATT callbacks report through this listener; until it is set,
     * their events reach nobody.
     */
    fun setOnBleListener(bleListener: DeviceConnectListener) {
        this.connectListener = bleListener
    }

    /**
     * 开始扫描BLE设备
     * @param context Android应用上下文
     */
    override fun startScan(context: Context) {
        // The context is kept because the watchdog, the disconnect-rescan path and connectGatt use
        // it later.
        this.context = context
        startScanBle()
    }

    /**
     * 执行实际的BLE扫描操作
     * 过滤并扫描符合条件的蓝牙设备，包括Edifier品牌设备
     */
    private fun startScanBle() {
        // 检查位置服务是否开启
        context?.let {
            // The location check runs only when a context is present; a null context skips it and
            // scanning goes on.
            if (it.isLocServiceEnableCheckWithSDK().not()) {
                logBtE("isLocationEnable:false")
                return
            }
        }

        // 从连接管理器获取系统蓝牙适配器
        bluetoothAdapter = ConnectManager.getInstance().bluetoothAdapter
        // 检查是否已连接到SPP/USB/BLE设备
        val isSppConnect = SPPManager.getInstance.isConnected
        // The scan is refused while any transport (SPP, USB or this BLE link) is connected, so
        // only one link is set up at a time.
        val isUsbConnect = USBManager.getInstance.isConnected
        val isBleConnect = isConnected
        // 如果已连接任何设备，则停止扫描
        if (isSppConnect || isUsbConnect || isBleConnect) {
            logBtE("停止搜索BLE 连接状态:sppState=$isSppConnect,usbState=$isUsbConnect,bleState=$isBleConnect ${currentStatus.name}")
            return
        }
        // 更新连接状态为扫描中
        connectionStatusChange(ConnectionStatusCode.Scanning)

        // If the adapter is null, nothing below runs and the status stays Scanning with no scan
        // and no watchdog.
        bluetoothAdapter?.let { bluetoothAdapter ->
            // 添加扫描过滤器
            filterSearchUUID()
            // 获取BLE扫描器
            bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
            // 设置扫描参数
            val scanSettings = ScanSettings.Builder().apply {
                this.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)// 低延迟扫描模式
                this.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)// 全匹配回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Android 8.0及以上，不只扫描传统广播
                    this.setLegacy(false)
                }
            }
            when {
                // Before Android 12 a BLE scan needs fine location permission; from Android 12 on
                // it needs BLUETOOTH_SCAN. If the permission is missing, no scan starts, yet the
                // watchdog below is still armed.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {// Android 11及以下版本
                    if (checkPermission(permission.ACCESS_FINE_LOCATION)) {// 检查位置权限
                        bluetoothLeScanner?.let {
                            logBtD("注册监听... " + Build.VERSION.SDK_INT + " < ${Build.VERSION_CODES.S}")
                            scanWithCallback(scanSettings, this@BLEManager, it)
                        }
                    }
                }
                else -> {// Android 12及以上版本
                    if (checkPermission(permission.BLUETOOTH_SCAN)) {// 检查蓝牙扫描权限
                        bluetoothLeScanner?.let {
                            logBtD("注册监听... " + Build.VERSION.SDK_INT + " >= ${Build.VERSION_CODES.S}")
                            scanWithCallback(scanSettings, this@BLEManager, it)
                        }
                    }
                }
            }
            // Armed after the scan starts. If no advertisement arrives, it disconnects and calls
            // startScan again every five seconds; this happens also when the permission check
            // blocked the scan.
            scannerErrorCheck()// 启动扫描错误检测
        }
    }

    /**
     * 使用指定设置执行BLE扫描
     * @param scanSettings 扫描设置参数
     * @param manager BLEManager实例
     * @param scanner BLE扫描器实例
     */
    private fun scanWithCallback(
        scanSettings: ScanSettings.Builder, manager: BLEManager, scanner: BluetoothLeScanner
    ) {
        try {
            // The scan start time goes to ConnectManager before the scan starts, so it is recorded
            // even when startScan throws.
            ConnectManager.getInstance().scanTime = System.currentTimeMillis()
            // Null filters let every advertisement through; onScanResult does the screening
            // against filterUUIDList.
            scanner.startScan(null, scanSettings.build(), manager.scanCallback)// 开始扫描
        } catch (e: Exception) {
            logBtE("注册监听异常 ${e.message}")// 记录扫描异常
            e.printStackTrace()
        }
    }

    /**
     * BLE扫描回调实现
     * 处理扫描结果、批量扫描和扫描失败事件
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        /**
         * 扫描结果回调
         * @param callbackType 回调类型
         * @param result 扫描结果
         */
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // Any link already established elsewhere makes each further result a cue to stop
            // scanning, not to connect.
            val isConnectedProduct = ConnectManager.getInstance().isConnectedProduct
            logBtD("onScanResult callback success. isConnectedProduct=$isConnectedProduct") // 这个方法在每次搜索到蓝牙广播时被调用
            if (isConnectedProduct) {
                logBtW("已有设备成功连接，此次onScanResult无效")
                stopScan()
                return
            }
            // Set before any content check, so any advertisement at all, even one later rejected,
            // counts as scan activity for the watchdog.
            bleScanSuccess = true
            // Advertisements without manufacturer-specific data are ignored, as are those without
            // service UUIDs on the next line.
            val manufacturerSpecificData = result?.scanRecord?.manufacturerSpecificData ?: return
            result.scanRecord?.serviceUuids?.takeIf {
                it.isNotEmpty()
            }?.let {
                // Only the first advertised service UUID is used, both for the filter check and
                // later for product matching.
                val searchUUID = it[0].uuid.toString()
                // Compared without regard to case. An empty filterUUIDList accepts every
                // advertisement; otherwise the UUID must be one taken from the product table.
                if (filterUUIDList.filter { uuid -> uuid.equals(searchUUID, true) }.firstOrNull() == null && filterUUIDList.isNotEmpty()){// 不包含过滤后的uuidList，不连接
                    logBtE("onScanResult 不符合条件的广播 searchUUID=$searchUUID, size:${filterUUIDList.size}")
                    return
                }
                if (manufacturerSpecificData.size() == 0){
                    return
                }
                // Only the first manufacturer entry is used; its key is the manufacturer ID and
                // its value is the payload.
                val manufacturer = manufacturerSpecificData.keyAt(0)
                logBtD("onScanResult manufacturer=$manufacturer,dormerioManufacturerID=$dormerioManufacturerID")
                val originData = manufacturerSpecificData.valueAt(0)
                originData?.let { byteArray ->
                    logBtD("onScanResult originData=${EDUtils.getInstance().bytes2HexString(byteArray)}")
                    // Keeps indexes 0 to 5, so a payload of 10 bytes becomes its first 6; a
                    // shorter payload is kept whole.
                    val manufacturerData: ByteArray = byteArray.filterIndexed { index, _ ->// 只保留前6个字节
                        index <= 5
                    }.toByteArray()

                    // When the advertiser's manufacturer ID differs from dormerioManufacturerID,
                    // its two ID bytes are put in front, low byte first, to form the lookup key.
                    // For example, ID 0x1234 with data AA BB CC DD EE FF gives 34 12 AA BB CC DD
                    // EE FF. For dormerioManufacturerID the key is just the first six data bytes.
                    val mfBytes = if (manufacturer != dormerioManufacturerID) {
                        val pre0 = ((manufacturer) and (0xff)).toByte()
                        val pre1 = ((manufacturer.shr(8)) and (0xff)).toByte()
                        byteArrayOf(pre0, pre1).plus(manufacturerData)// 拼装上2个字节厂商ID，低位在前
                    } else {
                        manufacturerData
                    }

                    // This hex string is the key ConnectManager uses to find the matching classic
                    // device; a null result means this advertisement is skipped and scanning goes
                    // on.
                    val scanRecordA2DPAddress = EDUtils.getInstance().bytes2HexString(mfBytes)// 类MAC地址
                    val scanRecordMac = EDUtils.getInstance().bytes2HexString(byteArray)

                    logBtD("搜索到ble：deviceName=${result.scanRecord?.deviceName},scanRecordA2DPAddress=$scanRecordA2DPAddress,scanRecordMac=$scanRecordMac,searchUUID=$searchUUID")

                    val correctDevice: BluetoothDevice? =
                        ConnectManager.getInstance().getCorrectDevice(scanRecordA2DPAddress)
                    if (correctDevice != null) {// 找到对应的设备
                        // Scanning stops as soon as a device matches, so a later advertisement
                        // cannot start a second connection.
                        stopScan()
                        logBtD("停止扫描，准备去匹配产品... device:$correctDevice,address:$scanRecordA2DPAddress---")
                        if (manufacturer == dormerioManufacturerID) {// 新版本数据结构
                            CommandManager.getInstance().manufacturerID = manufacturer// 厂商ID
                            // Read from the full payload, not the six-byte key. For a payload
                            // ending in 02 01, bleVersion becomes 2 and encryption becomes 1.
                            CommandManager.getInstance().encryption = byteArray[byteArray.size - 1].toUByte().toInt()// 最后一个字节为加密类型
                            CommandManager.getInstance().bleVersion = byteArray[byteArray.size - 2].toUByte().toInt()// 倒数第二个字节为BLE版本
                        } else {// 老版本的广播数据
                            // For other manufacturer IDs, the values are reset to fixed defaults
                            // so none remain from an earlier device.
                            CommandManager.getInstance().manufacturerID = 0
                            CommandManager.getInstance().encryption = 0
                            CommandManager.getInstance().bleVersion = 1
                        }
                        // The advertising device is kept for startConnect, while correctDevice
                        // from ConnectManager is only used for the SPP cache.
                        connectedBleDevice = result.device// 记录连接设备
                        switchConnectMethod(correctDevice, searchUUID)// 根据结果切换连接方式，退出BLE
                    }
                }
            }
        }

        /**
         * 批量扫描结果回调
         * @param results 批量扫描结果列表
         */
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            logBtD("onBatchScanResults")
        }

        /**
         * 扫描失败回调
         * @param errorCode 错误码
         */
        override fun onScanFailed(errorCode: Int) {
            logBtE("onScanFailed:$errorCode")
        }
    }

    /**
     * BLE扫描错误检查
     * 如果5秒内没有扫描结果，则断开并重新扫描
     */
    private fun scannerErrorCheck() {
        bleScanSuccess = false
        if (scannerErrorCheckHandler == null) {
            // The Handler is bound to the looper of the thread running this call the first time;
            // on a thread without a looper it stays null, and the watchdog never fires.
            scannerErrorCheckHandler = Looper.myLooper()?.let { Handler(it) }
        }
        if (scannerErrorCheckRunnable == null) {
            // Created once and reused, so removeCallbacks below can cancel the check posted by the
            // previous scan before posting a new one.
            scannerErrorCheckRunnable = kotlinx.coroutines.Runnable {
                if (!bleScanSuccess) {
                    disConnect()// 断开BLE
                    context?.let {
                        startScan(it)
                    }
                }
            }
        }
        scannerErrorCheckRunnable?.let { runnable ->
            scannerErrorCheckHandler?.removeCallbacks(runnable)
            scannerErrorCheckHandler?.postDelayed(runnable, 1000 * 5)
        }
    }

    /**
     * 根据搜索到的UUID切换连接方式
     * 匹配到的产品有SPP UUID时切换为SPP连接，否则切换为BLE连接
     * @param correctDevice 匹配的蓝牙设备，EDIFIER经典蓝牙设备
     * @param searchUUID 搜索到的UUID
     */
    private fun switchConnectMethod(correctDevice: BluetoothDevice, searchUUID: String) {
        // A non-empty bondMac makes this method return before matching, so connectedProductBean
        // keeps its earlier value and the listener is not told.
        if (ConnectManager.getInstance().bondMac.isNotEmpty()) {
            logBtE("bondMac不为空，不连接")
            return
        }

        logBtD("开始匹配...  $searchUUID")
        val productBean = ProductManager.matchProduct(searchUUID)
        logBtD("匹配结果 ${productBean != null}")
        connectedProductBean = productBean
        // With no matching product nothing is switched and connectedProductBean becomes null, so
        // onServicesDiscovered later finds no service and disconnects.
        productBean?.let { product ->
            if (product.productSPPUuid.isNotEmpty()) {// 匹配成功，发起SPP传统连接
                logBtD("匹配成功，发起SPP连接")
                // The SPP side is expected to find the classic device by its address in this
                // cache.
                ConnectManager.getInstance().sppDeviceCache.put(
                    correctDevice.address, correctDevice
                )
                connectListener?.switchConnectionMethod(ConnectType.SPP)
            } else {// 匹配成功，发起BLE连接，赋值UUID
                // Used by getMtu to choose the MTU that the connect step will request.
                BLE_UUID = product.productSearchUuid
                logBtD("匹配成功，发起BLE连接")
                connectListener?.switchConnectionMethod(ConnectType.BLE)
            }
        }
    }

    /**
     * Needs the device from onScanResult and BLUETOOTH_CONNECT. The status guard skips the call
     * when the status is already Connecting or higher, so a repeated call does not open a second
     * GATT.
     */
    public override fun startConnect() {
        val bleDevice = connectedBleDevice
        if (bleDevice != null && checkPermission(permission.BLUETOOTH_CONNECT)) {
            if (currentStatus.value < ConnectionStatusCode.Connecting.value) {// 发起连接
                connectionStatusChange(ConnectionStatusCode.Connecting)
                // The connect is posted to the current thread's looper; on a thread without a
                // looper the status still becomes Connecting, but connectGatt is never called.
                Looper.myLooper()?.let {
                    Handler(it).post {
                        // autoConnect is false, for a direct connection attempt, and TRANSPORT_LE
                        // forces the LE transport for dual-mode devices.
                        mBluetoothGatt = bluetoothAdapter?.getRemoteDevice(bleDevice.address)?.connectGatt(context,
                            false,
                            bleConnectListener,
                            BluetoothDevice.TRANSPORT_LE)
                        logBtD("startConnect mBluetoothGatt:$mBluetoothGatt")
                    }
                }
            }
        }
    }

    /**
     * BLE GATT连接监听器
     * 处理GATT连接状态变化、MTU变化、服务发现、特征值读写等事件
     */
    private val bleConnectListener: BluetoothGattCallback = object : BluetoothGattCallback() {
        /**
         * MTU变化回调
         * MTU设置完成后，开始发现BLE服务
         * @param gatt GATT客户端
         * @param mtu 新的MTU值
         * @param status 操作状态
         */
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            logBtD("onMtuChanged mtu=$mtu,status=$status,isConnected:$isConnected")
            // Once connected, an MTU change from setMTU returns here, so services are not
            // discovered again and bufferSize stays as setMTU set it.
            if (isConnected) return
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // This takes the payload size from the mtu the peer negotiated, less the ATT header.
                bufferSize = mtu - 3
                if (gatt != null && checkPermission(permission.BLUETOOTH_CONNECT)) {
                    // Service discovery starts only after the MTU exchange succeeds; a failed
                    // exchange leaves the link open without discovery.
                    gatt.discoverServices()
                    logBtD("BLE连接成功：正在搜索服务")
                }
            }
        }

        /**
         * 连接状态变化回调
         * 处理连接成功和断开连接事件
         * @param gatt GATT客户端
         * @param status 操作状态
         * @param newState 新的连接状态
         */
        override fun onConnectionStateChange(
            gatt: BluetoothGatt?, status: Int, newState: Int
        ) {
            super.onConnectionStateChange(gatt, status, newState)
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    logBtW("onConnectionStateChange,status=STATE_CONNECTED")
                    // retryCount is only reset in this class; nothing shown here increments it.
                    retryCount.set(0)// 连接成功时重置计数器
                    if (gatt != null && checkPermission(permission.BLUETOOTH_CONNECT)) {
                        // Step one of setup: the MTU exchange comes first, and onMtuChanged then
                        // starts service discovery.
                        gatt.requestMtu(getMtu())// 设置MTU后，开始发现BLE服务
                    }
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    logBtW("onConnectionStateChange,status=STATE_DISCONNECTED")
                    logBtE("[设备主动]BLE连接失败")
                    // Runs for any disconnect, whether started by the peer or by disConnect. The
                    // characteristics are cleared so sendData2BLE drops writes until a new setup
                    // finishes.
                    isConnected = false
                    connectListener?.deviceStatusChangeListener(
                        ConnectionStatusCode.Disconnected, ConnectType.BLE
                    )
                    gattRead = null// 清空已注册的通知特征值
                    gattWrite = null// 清空已注册的写入特征值
                    // The GATT is closed but the reference is kept; startConnect replaces it on
                    // the next connection.
                    mBluetoothGatt?.close()// 关闭GATT连接
                    // A2DP仍连接时，5秒后重新扫描
                    if (ConnectManager.getInstance().isConnectedA2DP) {
                        // The rescan goes through ConnectManager, not this class, so it can again
                        // choose SPP or BLE; the coroutine waits five seconds before scanning.
                        globalLaunch {
                            logBtE("[设备主动]BLE连接失败，但A2DP仍连接，准备重连...")
                            context?.let {
                                delay(5000)
                                ConnectManager.getInstance().startScan(it)
                            }
                        }
                    }
                }
            }
        }

        /**
         * 服务发现完成回调
         * 查找并配置BLE服务特征值
         * @param gatt GATT客户端
         * @param status 操作状态
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // With no product selected, the block is skipped and the check at the end disconnects.
            connectedProductBean?.let { bean ->
                val serviceUUID = UUID.fromString(bean.productServiceUuid)// 需要连接的服务uuid
                val readUUID = UUID.fromString(bean.productReadUuid)// 需要订阅通知的特征值uuid
                val writeUUID = UUID.fromString(bean.productWriteUuid) // 需要写入数据的特征值uuid
                gatt?.services?.forEach { service ->
                    if (service.uuid.equals(serviceUUID)) {
                        // Every characteristic of the matching service is checked, so both the
                        // notify and the write characteristic are found in one pass.
                        service.characteristics.forEach { bluetoothGattCharacteristic ->
                            if (bluetoothGattCharacteristic.uuid.equals(readUUID)) {// 找到需要订阅通知的特征值
                                gattRead = service.getCharacteristic(bluetoothGattCharacteristic.uuid)
                                gattRead?.let {
                                    if (checkPermission(permission.BLUETOOTH_CONNECT)) {
                                        // 设置特征值的通知
                                        if (gatt.setCharacteristicNotification(it, true)) {
                                            // Only the client characteristic configuration
                                            // descriptor of the notify characteristic is written.
                                            it.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.let { descriptor ->
                                                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                                // The write goes through mBluetoothGatt, the object
                                                // returned by connectGatt, and not through the gatt
                                                // argument.
                                                mBluetoothGatt?.writeDescriptor(descriptor) // 写入描述符以接收通知
                                            }
                                        } else {
                                            logBtE("设置数据监听失败")
                                        }
                                    }
                                }
                            } else if (bluetoothGattCharacteristic.uuid.equals(writeUUID)) {// 找到写入的特征值
                                gattWrite = service.getCharacteristic(bluetoothGattCharacteristic.uuid)
                            }
                        }
                        // Both characteristics are needed. Only this branch sets isConnected, so
                        // the link counts as usable only after notifications are enabled and a
                        // write target is known.
                        if (gattRead != null && gattWrite != null) {
                            logBtD("BLE连接完成")
                            isConnected = true
                            mBluetoothGatt = gatt
                            // The success status goes through ConnectManager, not through this
                            // class's connectionStatusChange.
                            ConnectManager.getInstance()
                                .connectionStatusChange(ConnectionStatusCode.ConnectSuccess) // 连接成功
                        } else {
                            logBtE("BLE连接失败，服务UUID错误 gattRead=${gattRead == null},gattWrite=${gattWrite == null}")
                            isConnected = false
                            disConnect()
                        }
                    }
                }
            }
            // Also catches the case where the service UUID never matched, so a device without the
            // expected service is disconnected rather than left half-open.
            if (!isConnected) {
                logBtE("BLE连接失败，未找到匹配的服务")
                disConnect()
            }

        }

        /**
         * 通知特征值变化回调
         * 收到设备发送的数据时触发
         * @param gatt GATT客户端
         * @param characteristic 发生变化的特征值
         */
        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            characteristic?.let {
                // The characteristic value is read here and passed to the listener; each
                // notification is passed on as it arrives, and packets are not joined.
                logBtD("origin receive data:${EDUtils.getInstance().bytes2HexString(it.value)}")
                connectListener?.appReceiveDataListener(
                    it.value, ConnectType.BLE
                ) // 上报收到的数据
            }
        }

        /**
         * 描述符写入完成回调
         * @param gatt GATT客户端
         * @param descriptor 写入的描述符
         * @param status 操作状态
         */
        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            // Only logged; ConnectSuccess was already sent in onServicesDiscovered and does not
            // wait for this write to finish.
            super.onDescriptorWrite(gatt, descriptor, status)
            logBtD("onDescriptorWrite status:$status")
        }

        /**
         * 特征值写入完成回调
         * @param gatt GATT客户端
         * @param characteristic 写入的特征值
         * @param status 操作状态
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            logBtD("onCharacteristicWrite status:$status")
        }

        /**
         * 特征值读取完成回调
         * @param gatt GATT客户端
         * @param characteristic 读取的特征值
         * @param status 操作状态
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            logBtD("onCharacteristicRead status:$status")
        }
    }

    /**
     * 停止BLE扫描
     */
    override fun stopScan() {
        logBtW("BLE stopScan...")
        // The same scanCallback object must be passed to stop the scan that startScan registered;
        // without permission, the scan goes on.
        bluetoothLeScanner?.apply {
            if (checkPermission(permission.BLUETOOTH_SCAN)) {
                try {
                    this.stopScan(scanCallback)// 停止扫描，传入扫描时的回调请求
                    logBtE("------stopScan------")
                } catch (e: Exception) {
                    logBtE("stopScan Exception:${e.message}")
                }
            }
        }
    }

    /**
     * 断开BLE连接：the GATT then reports STATE_DISCONNECTED, which clears the characteristics and
     * closes it.
     */
    override fun disConnect() {
        logBtE("断开BLE连接")
        if (checkPermission(permission.BLUETOOTH_CONNECT)) {
            // Only asks for a disconnect. Without the permission, or with no GATT yet, nothing
            // happens and no disconnect callback follows.
            mBluetoothGatt?.disconnect()
        }
    }

    /**
     * 向BLE设备发送数据，支持大包分包发送
     * @param command 命令对象，包含要发送的数据
     */
    override fun sendData2Device(command: CommandBean) {
        val data = command.rawData
        // A packageSize other than -1 replaces bufferSize for good, so later commands without
        // their own size use it as well.
        if (command.packageSize != -1){
            bufferSize = command.packageSize
            logBtD("数据分包处理 rawData:${data.size}  bufferSize:$bufferSize")
        }
        logBtD("数据发送 rawData:${data.size}  bufferSize:$bufferSize")
        if (data.size > bufferSize) {// 分包发送
            // Large payloads are sent from a coroutine, so this method returns before all chunks
            // are written; small payloads are written on the caller's thread.
            globalLaunch {
                val totalAmount = data.size // 总数量
                var currentAmount = 0 // 起步
                while (currentAmount < totalAmount) {
                    // Each chunk is bufferSize long except the last. For example, 700 bytes with
                    // bufferSize 297 go out as 297, 297 and 106 bytes, with a 300 ms pause after
                    // each.
                    val length =
                        if (totalAmount - currentAmount >= bufferSize) bufferSize else totalAmount - currentAmount
                    val tempByteArray = ByteArray(length)
                    System.arraycopy(data, currentAmount, tempByteArray, 0, length)
                    sendData2BLE(tempByteArray)// 发送数据
                    currentAmount += length
                    try {
                        delay(300)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {// 直接发送
            sendData2BLE(data)
        }
    }

    /**
     * Records the status that startConnect's guard reads and passes it to the listener as a BLE
     * event.
     */
    override fun connectionStatusChange(statusCode: ConnectionStatusCode) {
        logBtD("BLE ConnectionStatusCode:${statusCode.name}")
        currentStatus = statusCode
        connectListener?.deviceStatusChangeListener(statusCode, ConnectType.BLE)
    }

    /**
     * 根据服务UUID获取过滤设备
     * 从数据库中获取所有已知产品的UUID，并设置扫描过滤器
     * @return 扫描过滤器列表
     */
    private fun filterSearchUUID(): List<ScanFilter> {
        // The product table is read on the calling thread each time a scan starts.
        val products = AppDatabase.getInstance().productDao.getAllProducts()
        logBtD("Prepare to add filter SearchUUID... products size:${products.size}")

        return mutableListOf<ScanFilter>().apply {

            this.add(
                ScanFilter.Builder().setDeviceName("DORMERIO").build()
            )
            products.forEach {
                val uuid = it.productSearchUuid
                // Empty or malformed UUIDs are skipped, so a bad product row cannot make
                // ParcelUuid.fromString throw here.
                if (uuid.isNotEmpty() && checkUUID(uuid)) {
                    this.add(
                        ScanFilter.Builder()
                            .setServiceUuid(ParcelUuid.fromString(it.productSearchUuid)).build()
                    )
                    // The list is not cleared between scans, so entries pile up; duplicates do not
                    // change the membership check in onScanResult.
                    filterUUIDList.add(uuid)
                }
            }

        }
    }

    /**
     * 检查字符串是否为合法的UUID
     */
    private fun checkUUID(uuidStr: String): Boolean {
        return try {
            // Used only for its exception: a malformed string throws IllegalArgumentException, a
            // RuntimeException, and gives false.
            UUID.fromString(uuidStr)
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * 方法结束，释放资源
     */
    override fun finish() {
        // Only the listener is dropped; the scan, the watchdog and the GATT are left as they are,
        // and their later events notify nobody.
        connectListener = null
    }

    /**
     * 根据不同的搜索UUID设置不同的MTU值
     * @return MTU值
     */
    private fun getMtu(): Int {
        // BLE_UUID is set only on the BLE branch of switchConnectMethod. One listed search UUID
        // asks for 512 and every other value, including the initial empty one, asks for 300.
        return when (BLE_UUID) {
            "00005d00-0000-1000-8000-00805f9b34fb" -> 512
            else -> 300
        }
    }

    /**
     * 设置指定的MTU值
     * @param otaMTU 要设置的MTU值
     * @return 设置是否成功
     */
    fun setMTU(otaMTU: Int): Boolean {
        logBtD("setMTU isSppConnect:${SPPManager.getInstance.isConnected}")
        // Returns true without any request when the size already matches or SPP is connected,
        // since SPP does not use this MTU.
        if (bufferSize != otaMTU && !SPPManager.getInstance.isConnected) {
            if (checkPermission(permission.BLUETOOTH_CONNECT)) {
                mBluetoothGatt?.let {
                    val isSuccess = it.requestMtu(otaMTU)
                    logBtD("setMTU isSuccess:$isSuccess")
                    if (isSuccess) {
                        // bufferSize is set as soon as the request is accepted, without waiting
                        // for the negotiated value; onMtuChanged then returns early because the
                        // link is connected.
                        bufferSize = otaMTU// 请求成功，使用传入的值
                        return true
                    }
                    return false
                }
                return false
            }
            return false
        }
        return true
    }

    /**
     * 向BLE设备发送数据
     * @param byteArray 要发送的数据字节数组
     */
    internal fun sendData2BLE(byteArray: ByteArray) {
        // Writes are dropped without notice until onServicesDiscovered has set gattWrite, and
        // again after a disconnect clears it.
        mBluetoothGatt?.let { bluetoothGatt ->
            gattWrite?.let {
                if (checkPermission(permission.BLUETOOTH_CONNECT)) {
                    it.value = byteArray
                    logBtD("sendData2BLE hexData:${EDUtils.getInstance().bytes2HexString(byteArray)}")
                    // The logged boolean only says the write was queued; the outcome is only
                    // logged later in onCharacteristicWrite.
                    logBtD( "sendData2BLE result:${bluetoothGatt.writeCharacteristic(it)}") // 写入数据
                }
            }
        }
    }

    /**
     * 刷新BLE设备缓存
     */
    @Synchronized
    fun refreshDeviceCache() {
        try {
            // The method is looked up by name via reflection; if it is missing, getMethod throws
            // and the catch below logs it.
            val method: Method? = BluetoothGatt::class.java.getMethod("refresh")
            if (method != null ) {
                mBluetoothGatt?.let {
                    // Called on the current GATT; without a connection the call is skipped and
                    // nothing is logged.
                    val isSuccess = method.invoke(it) as Boolean
                    logBtD("refreshDeviceCache, is success:  $isSuccess")
                }

            }
        } catch (e: Exception) {
            logBtE("refreshDeviceCache exception occur while refreshing device: ${e.message}")
            e.printStackTrace()
        }
    }

}
