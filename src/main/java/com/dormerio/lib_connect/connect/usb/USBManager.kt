/*
 * Connects the app to a USB accessory whose vendor and product ids match a product row in the Room
 * database, then exchanges data with it through control transfers. startScan registers a broadcast
 * receiver and checks attached devices. On a match, findUSBProduct stores the device, sets
 * ProductManager.productTable, reports Connecting and asks the listener to switch to USB.
 * startConnect checks or requests permission, and the connection opens either at once or when the
 * permission broadcast arrives. sendData2Device writes a command and polls for a reply on a
 * coroutine, and detaching the stored device tears the connection down.
 */
package com.dormerio.lib_connect.connect.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.ext.registerReceiver14
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_base.utils.logBtE
import com.dormerio.lib_base.utils.logBtW
import com.dormerio.lib_connect.connect.base.BaseManager
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.DeviceConnectListener
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable
import kotlinx.coroutines.delay

class USBManager : BaseManager() {

    companion object {
        /**
         * One lazily created instance, built on first access under a lock, so every caller shares
         * the same device, connection and receiver.
         */
        val getInstance: USBManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { USBManager() }
    }

    /**
     * Set by findUSBProduct and by the attach broadcast, and cleared by disConnect. startConnect
     * and the permission receiver open a connection only to this device.
     */
    var usbDevice: UsbDevice? = null
        private set
    private var usbManager: UsbManager? = null
    private var usbDeviceConnection: UsbDeviceConnection? = null
    /**
     * Only its size of 128 is read. Each sendData2Device call allocates its own buffer of that
     * size.
     */
    private val READ_BUFFER: ByteArray = ByteArray(128)
    /**
     * The same action string is used for the PendingIntent in checkPermission and for the
     * receiver's filter, so the permission reply reaches the receiver.
     */
    private val ACTION_USB_PERMISSION: String = "com.usb.device.action.request.permission.ECX"

    var usbPackageSize: Int = -1


    fun setOnUsbListener(usbListener: DeviceConnectListener) {
        this.connectListener = usbListener
    }

    /**
     * Stores the context, which checkPermission and finish use later. It also fetches the system
     * UsbManager, which the rest of the class reaches through usbManager.
     */
    private fun initUSB(context: Context) {
        this.context = context
        usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val intentFilter = IntentFilter().apply {
            addAction(ACTION_USB_PERMISSION)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)//连接
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)//断开连接
        }
        context.registerReceiver14(receiver, intentFilter)
    }

    override fun startScan(context: Context) {
        logBtD("usb startScan")
        //已经连接成功时直接回报成功状态，不再重新扫描
        if (currentStatus == ConnectionStatusCode.ConnectSuccess) {
            connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
            return
        }
        // Must run before the loop, because usbManager stays null until initUSB sets it.
        initUSB(context)

        usbManager?.let {
            val deviceList: HashMap<String, UsbDevice> = it.deviceList
            logBtD("usb devices count = " + deviceList.size)
            for (usbDevice in deviceList.values) {
                // The product list is queried again for each device. The loop stops at the first
                // device that matches, and with no attached devices nothing is reported.
                val productBean2UsbConnectList = AppDatabase.getInstance().productDao.allProductBean2UsbConnect()
                if (findUSBProduct(usbDevice, productBean2UsbConnectList)) break
            }
        }
    }

    /**
     * Returns true only for a non-null device whose ids equal a stored row's ids as decimal
     * strings. For example, vendorId 1234 and productId 5 match a row holding "1234" and "5", but
     * a row holding "04D2" for the vendor does not.
     */
    private fun findUSBProduct(usbDevice: UsbDevice?, array: List<ProductTable>): Boolean {
        logBtD("开始查找USB设备___ BEGIN\n[array] -> " + array.size)

        var connectProduct: ProductTable? = null
        usbDevice?.let { device ->
            val finalArray = array.filter { !it.productId.isNullOrEmpty() && !it.vendorId.isNullOrEmpty() }
            logBtD("[FILTER] -----> " + finalArray.size)
            for (product in finalArray) {
                logBtD("开始匹配... product.ProductId =${product.productId},product.vendorId=${product.vendorId}")
                // The first matching row wins, so duplicate rows with the same ids never change
                // which product is chosen.
                if (device.productId.toString() == product.productId && device.vendorId.toString() == product.vendorId
                ) {
                    connectProduct = product
                    break
                }
            }
            // A match only reports Connecting and switches the listener to USB. The connection
            // itself is opened later by startConnect or by the permission broadcast.
            connectProduct?.let { connect ->
                logBtD("匹配成功，发起USB连接")
                this.usbDevice = device
                ProductManager.productTable = connect
                connectionStatusChange(ConnectionStatusCode.Connecting)
                connectListener?.switchConnectionMethod(ConnectType.USB)
                return true
            } ?: return false
        } ?: return false
    }

    override fun stopScan() {
        logBtW("USB stopScan...")
    }

    /**
     * If permission is missing, checkPermission sends the request and returns false, so nothing
     * opens here. The receiver connects once permission arrives.
     */
    override fun startConnect() {
        logBtD("USB startConnect... vendorId${usbDevice?.vendorId}, productId${usbDevice?.productId}")
        usbDevice?.let { device ->
            val check = checkPermission(device)//检测USB是否授权
            logBtD("USB startConnect...USB 是否授权${check}")
            if (check) {//USB设备已授权
                logBtD("USB startConnect...USB 设备已授权")
                usbDevice?.let {
                    connectUSBManager(it)
                }
            }
        }
    }

    /**
     * Does not notify the listener. The detach handler calls connectionStatusChange itself right
     * after this.
     */
    override fun disConnect() {
        logBtE("开始断开USB连接")
        usbDevice = null
        usbDeviceConnection?.apply {
            close()
        }
        usbDeviceConnection = null
        connected = false
        currentStatus = ConnectionStatusCode.Disconnected
        logBtE("结束断开USB连接")
    }

    /**
     * Runs on a coroutine, so the caller returns before the write and read finish. It returns
     * silently when no connection is open.
     */
    override fun sendData2Device(command: CommandBean) {
        globalLaunch {
            logBtD("USB 开始写入数据")
            val usbDeviceCon = usbDeviceConnection
            if (usbDeviceCon == null) {
                return@globalLaunch
            } else {
                // Request type 64 (0x40) is a host-to-device vendor request with a 4000 ms
                // timeout. Its return value is only logged.
                logBtD(
                    "USB 写入数据：" + usbDeviceCon.controlTransfer(
                        64, 6, 0,
                        0, command.rawData, command.rawData.size, 4000
                    )
                )
                // With timeout starting at 3, the loop runs at most once. A failed first read
                // leads to one retry, timeout becomes 4, and after a one-second delay the
                // condition ends the loop, giving two reads in total.
                var timeout = 3
                val readBuffer = ByteArray(READ_BUFFER.size)
                // Request type 0xC0 is a vendor request read from the device to the host. The
                // reply lands in a buffer the size of READ_BUFFER, so at most 128 bytes are returned.
                var usbRecSize = usbDeviceCon.controlTransfer(
                    0xC0, 12, 0, 0,
                    readBuffer, readBuffer.size, 500
                )
                logBtD("USB 读取数据：$usbRecSize")
                while (usbRecSize < 0 && timeout <= 3) {
                    usbRecSize = usbDeviceCon.controlTransfer(
                        0xC0, 12, 0, 0,
                        readBuffer, readBuffer.size, 500
                    )
                    timeout++
                    delay(1000)
                }
                // A result of zero or below counts as failure, and the listener gets nothing.
                if (usbRecSize > 0) {
                    // The received bytes are copied into an exact-size array before the listener
                    // gets them.
                    val tmp = ByteArray(usbRecSize)
                    System.arraycopy(readBuffer, 0, tmp, 0, usbRecSize)
                    connectListener?.appReceiveDataListener(tmp, ConnectType.USB)
                } else {
                    logBtE("USB 数据发送失败")
                }
            }
        }
    }

    /**
     * connected is true only for ConnectSuccess, and every status change is forwarded to the
     * listener tagged as USB.
     */
    override fun connectionStatusChange(statusCode: ConnectionStatusCode) {
        connected = statusCode == ConnectionStatusCode.ConnectSuccess
        currentStatus = statusCode
        connectListener?.deviceStatusChangeListener(statusCode, ConnectType.USB)
    }

    /**
     * Clears the listener so later events are not forwarded, and unregisters the receiver with the
     * context stored by initUSB.
     */
    override fun finish() {
        this.connectListener = null
        context?.unregisterReceiver(receiver)
    }

    /**
     * Any earlier connection is closed before the new one replaces it. CommandManager's bleVersion
     * and encryption are set before success is reported, so listeners reacting to ConnectSuccess
     * see those values.
     */
    private fun connectUSBManager(usbDevice: UsbDevice) {
        usbManager?.let { usbManager ->
            logBtD("connectUSBManager--deviceName ${usbDevice.deviceName}")
            val usbConn = usbManager.openDevice(usbDevice)
            if (null != usbConn) {
                logBtD("connectUSBManager--serial ${usbConn.serial}")
                usbDeviceConnection?.close()
                usbDeviceConnection = usbConn
                CommandManager.getInstance().bleVersion = 2
                CommandManager.getInstance().encryption = 0
                connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
            } else {
                connectionStatusChange(ConnectionStatusCode.ConnectFailed)
            }
        }
    }

    /**
     * Returns the current permission. When permission is missing, it starts the system request and
     * returns false; the answer comes back as an ACTION_USB_PERMISSION broadcast.
     */
    private fun checkPermission(device: UsbDevice): Boolean {
        var result = false
        usbManager?.let {
            result = it.hasPermission(device)
            if (!result) {
                // 没有权限，询问用户是否授予权限
                it.requestPermission(
                    device, PendingIntent.getBroadcast(
                        context, 0,
                        Intent(ACTION_USB_PERMISSION), getIntentType()
                    )
                )
            }
        }
        return result
    }

    /**
     * From Android 12 (S) on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
     * added there.
     */
    private fun getIntentType(): Int {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logBtD("USB 设备onReceive action:" + intent.action)
            // The grant extra is not read. Instead, permission is checked again on the stored
            // device, and the connection opens only if it is now granted.
            if (intent.action == ACTION_USB_PERMISSION) {
                usbDevice?.let { usbDevice ->
                    usbManager?.let {
                        if (it.hasPermission(usbDevice)) {// 已经获得权限
                            connectUSBManager(usbDevice)//连接USB
                        }
                    }
                }
            } else if (intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED) {
                logBtD("USB 设备已连接")
                val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                val productBean2UsbConnectList = AppDatabase.getInstance().productDao.allProductBean2UsbConnect()
                logBtD("USB 设备已连接--耳机设备->productId ${usbDevice?.productId}, vendorId ${usbDevice?.vendorId}, ")
                // On a match, findUSBProduct has already stored the device and reported
                // Connecting. An attach event does not open a connection on its own.
                if(findUSBProduct(usbDevice, productBean2UsbConnectList)){
                    this@USBManager.usbDevice = usbDevice
                }
            } else if (intent.action == UsbManager.ACTION_USB_DEVICE_DETACHED) {// 设备已断开
                logBtD("USB 设备已断开连接")
                val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                // Compares product and vendor ids rather than the device object, so any detached
                // device with the stored ids tears the connection down.
                if (usbDevice?.productId == this@USBManager.usbDevice?.productId && usbDevice?.vendorId == this@USBManager.usbDevice?.vendorId) {
                    disConnect()
                    // Sent after disConnect because disConnect changes the state without telling
                    // the listener.
                    connectionStatusChange(ConnectionStatusCode.Disconnected)
                }
            }
        }
    }

}
