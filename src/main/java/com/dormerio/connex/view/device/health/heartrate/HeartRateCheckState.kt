package com.dormerio.connex.view.device.health.heartrate

/**
 * States of a heart-rate check, from ready through result.
 */
enum class HeartRateCheckState {
    /** 准备 */
    Ready,

    /** 检测中 */
    Checking,

    /** 数据更新 */
    UpdateData,

    /** 停留提示 */
    HoldTips,

    /** 断开连接 */
    Disconnect,

    /** 测试成功 */
    CheckSuccess,

    /** 测试失败 */
    CheckFailed
}
