/*
 * Holds the shared LiveData that the handler layer writes and the UI observes: connection status
 * and the latest command.
 */
package com.dormerio.lib_connect.deliver

import androidx.lifecycle.MutableLiveData

import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.model.CommandBean

/**
 * 数据交付 类 用于存储所有设备需要使用数据
 *          接受数据统一处理 到UI层
 */
internal object CommonDeliver {


    /**
     * 连接状态更新 到UI
      */
    var gConnectStatusLD = MutableLiveData<ConnectionStatusCode>()

    /**
     * Renamed for the JVM because the property already produces a getter with this signature.
     */
    @JvmName("gConnectStatusLDOf")
    fun getGConnectStatusLD() = gConnectStatusLD

    /**
     * 相关设备数据 到UI
     */
    var gReceiveCommandBeanLD = MutableLiveData<CommandBean>()



}
