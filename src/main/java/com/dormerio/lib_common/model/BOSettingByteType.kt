package com.dormerio.lib_common.model

//血氧测量指令解析的字节数据定义
enum class BOSettingByteType {
    /**
     * Default is what a SettingByte holds until it is given a field type.
     */
    Default,
    Status, //设备状态
    LeftState, //左耳状态
    LeftBloodOxygen, //左耳血氧
    LeftHeartRate, //左耳心率
    LeftRespiratoryRate, // 左耳呼吸率
    RightState, // 右耳状态
    RightBloodOxygen, // 右耳血氧
    RightHeartRate, // 右耳心率
    RightRespiratoryRate // 右耳呼吸率
}
