/*
 * An Int callback with an empty body, so any value passed to it has no effect.
 */
package com.dormerio.connex.view.device

object SetComfoClipLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Intentionally does nothing.
    }
}
