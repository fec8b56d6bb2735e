/*
 * Pairs each trigger type with the string code held in value.
 */
package com.dormerio.connex.view.device.health.heartrate

// 枚举声明
enum class TriggerType(val value: String) {
    START("1"),
    END("2"),
    COUNTDOWN("3")
}
