/*
 * Pushes a Pair of maximum and current volume into the popup's volume bar and shows the current
 * value passed through the fragment's mapProgressToValue.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.databinding.PpwMusicBinding
import com.dormerio.lib_base.utils.EDLog

class MusicPopupVolumeObserver(
    private val binding: PpwMusicBinding,
    private val fragment: DeviceFragment
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        // Max is set before progress so the new progress is not clamped against the old maximum.
        binding.pgBarVol.max = it.first
        binding.pgBarVol.progress = it.second
        EDLog.i("990音量==== it.second.toString()=${it.second}")
        binding.tvVolValue.text = fragment.mapProgressToValue(it.second).toString()
    }
}
