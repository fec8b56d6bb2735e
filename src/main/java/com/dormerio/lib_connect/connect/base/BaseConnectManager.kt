/*
 * Extends the shared manager base with a hook for handling a command that came from the device.
 */
package com.dormerio.lib_connect.connect.base

import com.dormerio.lib_connect.model.CommandBean

abstract class BaseConnectManager : BaseManager() {
    abstract fun receiveDataFromDevice(command: CommandBean)
}
