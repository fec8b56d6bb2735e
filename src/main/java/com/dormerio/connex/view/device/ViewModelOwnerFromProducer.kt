/*
 * Wraps an owner-producing function; each call runs ownerProducer again, with nothing cached here.
 */
package com.dormerio.connex.view.device

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerFromProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
