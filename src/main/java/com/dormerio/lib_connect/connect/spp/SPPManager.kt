/*
 * Manages a Bluetooth Classic RFCOMM (SPP) link to the device that ConnectManager reports as the
 * connected A2DP device. It first opens a socket to a fixed service UUID, and if that fails it
 * falls back to a reflective channel-1 socket. Once connected it reads in a coroutine and passes
 * each chunk to the listener. Status changes go to the listener tagged ConnectType.SPP. Outgoing
 * commands are written on a coroutine, optionally split into packets paced 300 ms apart.
 * setOnSppListener should run before startConnect so that status changes and data reach a
 * listener.
 */
package com.dormerio.lib_connect.connect.spp

import android.Manifest
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_base.utils.logBtE
import com.dormerio.lib_base.utils.logBtW
import com.dormerio.lib_connect.connect.base.BaseManager
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.DeviceConnectListener
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import kotlinx.coroutines.delay
import java.lang.reflect.Method
import java.util.UUID
import kotlin.LazyThreadSafetyMode

class SPPManager : BaseManager() {

    /**
     * This socket is shared by connect, read, send and disconnect. It is replaced on each connect
     * attempt and again on the fallback path.
     */
    private var bluetoothSocket: BluetoothSocket? = null

    /**
     * createRfcommSocketToServiceRecord uses this UUID to look up the channel through the remote
     * device's SDP records.
     */
    private val sppUUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF")

    companion object {
        /**
         * 单例
         */
        val getInstance: SPPManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SPPManager() }
    }

    /**
     * 设置当前上下文
     */
    fun setCurrentContext(context: Context) {
        this.context = context
    }

    /**
     * 设置回调监听
     */
    fun setOnSppListener(sppListener: DeviceConnectListener) {
        this.connectListener = sppListener
    }

    /**
     * SPP does no scanning, because the target device comes from ConnectManager.
     */
    override fun startScan(context: Context) {}

    override fun stopScan() {
        logBtW("SPP stopScan...")
    }

    override fun startConnect() {
        startConnectSPP()
    }

    private fun startConnectSPP() {
        // If there is no A2DP device or the permission check fails, nothing further happens and
        // the status stays at Connecting.
        this.connectionStatusChange(ConnectionStatusCode.Connecting)
        val mainDevice = ConnectManager.getInstance().getConnectedA2dpDevice()
        
        if (mainDevice != null && checkPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            try {
                bluetoothSocket = mainDevice.createRfcommSocketToServiceRecord(sppUUID)

                if (bluetoothSocket == null) {
                    this.connectionStatusChange(ConnectionStatusCode.ConnectFailed)
                    return
                }
                logBtD("bluetoothSocket.connect()1")
                // connect() blocks until the link is up or it throws, so startConnect blocks the
                // calling thread for the whole attempt.
                bluetoothSocket?.connect()
                
                isConnected = true
                logBtD("bluetoothSocket.connect()2")

                // Success is reported through ConnectManager, not through this class's own
                // connectionStatusChange.
                ConnectManager.getInstance().connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
                
                // 读线程，不断去读数据
                readSppData()

            } catch (e: Exception) {
                logBtE("spp connect failed:$e")
                try {
                    // 当连接发生错误时，尝试使用备用方法连接
                    logBtD("spp retry connect")
                    // The failed socket is closed before it is replaced. runCatching swallows any
                    // error from close.
                    runCatching { bluetoothSocket?.close() }

                    // This uses the hidden createRfcommSocket(int) through reflection, aiming at
                    // channel 1 directly instead of an SDP lookup. If the method is missing, the
                    // exception lands in the catch below.
                    val m: Method = mainDevice.javaClass.getMethod("createRfcommSocket", Integer.TYPE)

                    bluetoothSocket = m.invoke(mainDevice, 1) as BluetoothSocket

                    logBtD("bluetoothSocket.connect()3")

                    bluetoothSocket?.connect()

                    isConnected = true
                    logBtD("bluetoothSocket.connect()4")

                    ConnectManager.getInstance().connectionStatusChange(ConnectionStatusCode.ConnectSuccess)

                    readSppData()

                } catch (e1: Exception) {
                    logBtE("spp connect retry failed:$e1")
                    runCatching { bluetoothSocket?.close() }
                    // Both attempts have failed at this point, so ConnectFailed reaches the
                    // listener.
                    this.connectionStatusChange(ConnectionStatusCode.ConnectFailed)
                    e1.printStackTrace()
                }
            }
        }
    }
    
    /**
     * This reads the socket's own state, which can differ from the isConnected flag, because that
     * flag is only set on connect and in disConnect.
     */
    fun sppIsConnected(): Boolean {
        return bluetoothSocket?.isConnected ?: false
    }

    /**
     * 获取spp有用的数据
     */

    private fun readSppData(){
        globalLaunch {
            bluetoothSocket?.let { socket ->
                try {
                    val inputStream = socket.inputStream ?: return@globalLaunch
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read blocks until bytes arrive and returns -1 at end of stream. If the
                    // socket is closed during the read, read throws and control goes to the catch
                    // below.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        /*
                            因为buffer是1024的数组，我们会发现当连接智能设备时，接收到的数据长度小于字节数组，其余位置元素也是我们所能显示，所示需要考虑len的值：
                         */
                        val readLen = ByteArray(len)
                        // For example, a 20-byte reply fills buffer[0..19] and len is 20, so only
                        // those 20 bytes are copied and handed on.
                        System.arraycopy(buffer, 0, readLen, 0, len)

                        
                        logBtD("spp 收到数据 rawData:${EDUtils.getInstance().bytes2HexString(readLen)}")
                        
                        // The loop ends quietly on -1, without calling disConnect. Only exceptions
                        // lead to disConnect.
                        connectListener?.appReceiveDataListener(readLen, ConnectType.SPP)
                    }
    
                } catch (e: Exception) {
                    logBtE("readSppData failed:$e")
                    // When disConnect itself closed the socket, this runs disConnect a second time
                    // on the same socket.
                    disConnect()
                    e.printStackTrace() // 将被读取导致阻塞抛出流关闭异常
                }
            }
        }

    }

    override fun disConnect() {
        logBtE("开始断开SPP连接")
        // The field keeps the closed socket afterwards, so each later disConnect call closes it
        // again and reports Disconnected again.
        bluetoothSocket?.let { socket ->
            logBtE("断开SPP连接...")
            socket.outputStream.close()
            socket.inputStream.close()
            socket.close()
            connectionStatusChange(ConnectionStatusCode.Disconnected)  
        }
        
        // The flag is cleared even when there was never a socket.
        isConnected = false
        logBtE("结束断开SPP连接")
    }

    override fun sendData2Device(command: CommandBean) {

        globalLaunch {
            try {
                bluetoothSocket?.let { socket ->

                    if (socket.isConnected) {
                        socket.outputStream?.let { outputStream ->
                            logBtD("spp 发送数据 rawData:${EDUtils.getInstance().bytes2HexString(command.rawData)}")
                            // A packageSize of -1 sends rawData in a single write. Otherwise the
                            // data is cut into chunks of at most packageSize bytes. For example,
                            // 700 bytes with a packageSize of 300 go out as 300, 300 and 100, and
                            // offset and index always move together.
                            if (command.packageSize != -1) {

                                val packageSize = command.packageSize
                                val bytes = command.rawData
                                val length = bytes.size
                                var offset = 0
                                var index = 0

                                while (index < length) {
                                    var nextPackageSize = length - index
                                    if (nextPackageSize >= packageSize) {
                                        nextPackageSize = packageSize
                                    }

                                    val sendData = ByteArray(nextPackageSize)
                                    System.arraycopy(bytes, offset, sendData, 0, nextPackageSize)

                                    outputStream.write(sendData)

                                    logBtD("分包：$nextPackageSize")

                                    index += nextPackageSize;
                                    offset += nextPackageSize;

                                    try {
                                        // delay suspends the coroutine instead of blocking the
                                        // thread. One delay also follows the last packet.
                                        delay(300)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }

                            }else{
                               
                                outputStream.write(command.rawData)

                            }
                        }

                    }else{
                        logBtE("spp closed")
                    }

                }
            } catch (e: Exception) {
                // Write errors are only logged, and no status change is sent.
                logBtE("sendData2Device failed:$e")
                e.printStackTrace()
            }
        }
    }

    override fun connectionStatusChange(statusCode: ConnectionStatusCode) {
        logBtD("SPP ConnectionStatusCode:${statusCode.name}")
        // currentStatus is updated before the listener is called, so a listener that reads it sees
        // the new code.
        currentStatus = statusCode
        connectListener?.deviceStatusChangeListener(statusCode, ConnectType.SPP)
    }

    /**
     * There is nothing to release here. Closing the link is left to disConnect.
     */
    override fun finish() {}

}
