/*
 * Enables or disables the music bar controls together. When disabled, the play icon drops to half
 * alpha, so the state is visible, and any open music popup is closed.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.databinding.FragmentDeviceBinding

/**
 * 音乐控制按钮状态。
 */
internal class MusicControlState(
    private val binding: FragmentDeviceBinding,
    private val fragment: DeviceFragment
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        binding.ivMusicBarPlay.apply {
            isClickable = enabled
            alpha = if (enabled) 1f else 0.5f
        }
        binding.layoutLLMusicBar.isClickable = enabled
        // Closing the popup keeps it from staying usable while the controls are off.
        if (!enabled) {
            fragment.mPpwMusic?.dismiss()
        }
    }
}
