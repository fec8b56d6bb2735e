/*
 * Flags that a D8 report arrived, runs whenD8Query, and raises the shared counter to maxTime.
 */
package com.dormerio.connex.view.device

import kotlin.jvm.internal.Ref

/**
 * 标记已收到 D8 上报。
 */
internal fun DeviceFragment.markD8Received(ret: Ref.IntRef, maxTime: Int) {
    isReceiveD8Here = true
    whenD8Query()
    ret.element = maxTime
}
