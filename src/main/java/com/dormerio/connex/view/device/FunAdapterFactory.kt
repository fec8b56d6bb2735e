/*
 * Supplies a new DeviceFunAdapter on each invoke, for use wherever a no-argument factory is
 * expected.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.adapter.DeviceFunAdapter

internal object FunAdapterFactory : () -> DeviceFunAdapter {

    override fun invoke(): DeviceFunAdapter = DeviceFunAdapter()
}
