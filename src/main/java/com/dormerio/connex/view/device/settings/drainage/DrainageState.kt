/*
 * Stages of the leakage test, from preparation to completion.
 */
package com.dormerio.connex.view.device.settings.drainage

/**
 * 漏音测试状态
 */
enum class DrainageState {
    PREPARE,
    RUNNING,
    COMPLETED,
}
