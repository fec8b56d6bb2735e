package com.dormerio.lib_connect.listener

import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode

/**
 * Connection-layer callbacks to the app; every event carries the ConnectType channel it came from,
 * so one listener serves several channels.
 */
interface DeviceConnectListener {

    /**
     * App接收到数据
     * @param commandArray App需要应答的数据
     * @param connectType 通道类型
     */
    fun appReceiveDataListener(commandArray: ByteArray, connectType: ConnectType)

    /**
     * APP和音箱的连接状态已经改变
     * @param statusCode 连接状态
     * @param connectType 通道类型
     */
    fun deviceStatusChangeListener(statusCode: ConnectionStatusCode, connectType: ConnectType)

    /**
     * 切换链接方法
     * @param type 目标切换通道类型
     */
    fun switchConnectionMethod(type: ConnectType)

}
