/*
 * Opens the volume guard password screen in its home-verify mode, using the fragment's context.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.device.volGuard.VolGuardInputPwdAc

class VolGuardVerifyOpener(
    private val fragment: DeviceFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached.
        VolGuardInputPwdAc.start(fragment.requireContext(), VolGuardInputPwdAc.FROM_VOL_GUARD_HOME_VERIFY)
    }
}
