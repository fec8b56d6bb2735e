/*
 * Starts the volume guard screen from the fragment. requireContext throws if the fragment is not
 * attached.
 */
package com.dormerio.connex.view.device

import android.content.Intent
import com.dormerio.connex.view.device.volGuard.VolGuardAc

/**
 * 打开音量保护页面。
 */
internal class VolGuardOpener(
    private val fragment: DeviceFragment
) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), VolGuardAc::class.java))
    }
}
