/*
 * States posted while the leakage test audio is being loaded.
 */
package com.dormerio.connex.view.device.settings.drainage.viewmodel

/**
 * 漏音测试音频加载状态
 */
enum class DrainageFileLoadState {
    START,
    COMPLETED,
    ERROR,
}
