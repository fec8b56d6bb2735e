/*
 * Creates a new, empty, insertion-ordered map from Int keys to DeviceFunBean on each call.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.beans.DeviceFunBean

object OrderMapFactory : () -> LinkedHashMap<Int, DeviceFunBean> {
    override fun invoke(): LinkedHashMap<Int, DeviceFunBean> {
        return LinkedHashMap()
    }
}
