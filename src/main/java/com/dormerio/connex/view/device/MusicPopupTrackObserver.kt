/*
 * Updates the music popup from a Triple: the Boolean picks the centre button icon, the second
 * string fills the content line and the third fills the title.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.databinding.PpwMusicBinding
import com.dormerio.lib_resources.R

class MusicPopupTrackObserver(
    private val binding: PpwMusicBinding,
    private val fragment: DeviceFragment
) : (Triple<Boolean, String, String>) -> Unit {
    override fun invoke(it: Triple<Boolean, String, String>) {
        // A false first value shows the play icon and true shows pause, so the button shows the
        // action opposite to the current state.
        binding.ivMid.setImageResource(
            if (!it.first) R.mipmap.ic_music_pop_play
            else R.mipmap.ic_music_pop_pause
        )

        val albumName = if (it.second.isEmpty()) "" else it.second
        // Text is only reassigned when it differs from what is already shown; isSelected is set to
        // true on every call.
        if (albumName!=binding.tvContent.text) {
            binding.tvContent.text = albumName
        }
        binding.tvContent.isSelected = true

        // The no-audio text appears only when both strings are empty; an empty third string with a
        // non-empty second string leaves the title empty.
        val title = if (it.third.isEmpty() && it.second.isEmpty()) {
            fragment.getString(R.string.no_audio_play)
        }
        else{
            it.third
        }
        if (title!=binding.tvTitle.text) {
            binding.tvTitle.text = title
        }
        binding.tvTitle.isSelected = true
    }
}
