/*
 * Holds the state that every transport manager shares: the connection flag, the listener, the
 * context, the protocol values and the last status. It declares the scan, connect, send, status
 * and teardown operations that each subclass must supply. It also offers a permission check that
 * treats the Bluetooth connect and scan permissions as granted below Android 12.
 */
package com.dormerio.lib_connect.connect.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.DeviceConnectListener
import com.dormerio.lib_connect.model.CommandBean

abstract class BaseManager {
    
    var isConnected = false
    /**
     * This is an alias for isConnected. The JvmName on the setter is needed because the JVM
     * setters of isConnected and connected would both be named setConnected and clash.
     */
    var connected: Boolean get() = isConnected
        @JvmName("connectedSet") set(value) { isConnected = value }
    
    var connectListener: DeviceConnectListener? = null
    
    var context: Context? = null
    
    var encryptionByte: Byte = 0
    
    var bleVersion = 0
    
    var currentStatus = ConnectionStatusCode.Default
    
    abstract fun startScan(context: Context)
    abstract fun stopScan()
    abstract fun startConnect()
    abstract fun disConnect()
    abstract fun sendData2Device(command: CommandBean)
    abstract fun connectionStatusChange(statusCode: ConnectionStatusCode)
    abstract fun finish()

    fun checkPermission(permission: String): Boolean {
        return if (permission == Manifest.permission.BLUETOOTH_CONNECT || permission == Manifest.permission.BLUETOOTH_SCAN) {
            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from API 31 (S),
            // so older versions report them as granted without asking the system.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                true
            }else {
                ActivityCompat.checkSelfPermission(getAppContext(), permission) == PackageManager.PERMISSION_GRANTED
            }
        }else {
            // Every check uses the application context from getAppContext, not the context field
            // above.
            ActivityCompat.checkSelfPermission(getAppContext(), permission) == PackageManager.PERMISSION_GRANTED
        }

    }
}
