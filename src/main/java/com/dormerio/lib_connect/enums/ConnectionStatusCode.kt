/*
 * Lists connection states with integer codes: positive for progress, zero as Default, negative for
 * failures and other non-connected states.
 */
package com.dormerio.lib_connect.enums

//  连接状态
enum class ConnectionStatusCode(val value: Int) {

    //连接成功
    ConnectSuccess(4),

    //连接中
    Connecting(3),

    A2DPConnected(2),
    Scanning(1),
    Default(0),

    // 连接失败
    ConnectFailed(-1),

    Disconnected(-2),
    ConnectTimeOut(-3),
    BluetoothOff(-4),
    NoPermission(-5), // 权限报错

    A2DPDisConnected(-6), // 经典蓝牙断开连接
    NonDormerioProducts(-7),
    CALLING(-8)
}
