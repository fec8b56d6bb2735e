/*
 * Callback contract for whoever consumes this connection layer's events: it is told about
 * connection status changes and gets each incoming command as a CommandBean.
 */
package com.dormerio.lib_connect.listener

import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.model.CommandBean

interface EDBusListener {

    /**
     * 状态变更
     * @param connectionStatusCode 连接状态
     */
    fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode)

    /**
     * 接收到的数据回调
     * @param commandBean 数据载体
     */
    fun commandUpdateListener(commandBean: CommandBean)
}
