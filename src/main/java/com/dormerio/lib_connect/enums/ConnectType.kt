package com.dormerio.lib_connect.enums

//  连接方式
enum class ConnectType {
    SPP,  //经典蓝牙
    BLE,  //低功耗蓝牙
    /**
     * Only USB makes PayloadHandler ask for USBSupportFunction before supportFunction.
     */
    USB
}
