/*
 * Retry settings: BLE reconnect waits 1000 × 5 = 5000 ms and EC resend waits 500 ms, each with a
 * count of 3.
 */
package com.dormerio.lib_connect.constant

object BTConnectConfig {
    /**
     * BLE设备重连间隔时间
     */
    const val BLE_RETRY_INTERVAL_TIME = 1000L * 5

    /**
     * BLE设备重连次数
     */
    const val BLE_RETRY_CONNECT_COUNT = 3

    /**
     * EC指令重发间隔
     */
    const val EC_RESEND_INTERVAL_TIME: Long = 500

    /**
     * EC指令重试次数
     */
    const val EC_RESEND_COUNT = 3
}
