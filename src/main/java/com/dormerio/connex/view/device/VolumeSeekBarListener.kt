/*
 * Seek bar listener for the popup volume bar: each change updates the shown value at once, and the
 * final position is applied only when the drag ends.
 */
package com.dormerio.connex.view.device

import android.media.AudioManager
import android.widget.SeekBar
import com.dormerio.connex.databinding.PpwMusicBinding
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager

class VolumeSeekBarListener(
    private val binding: PpwMusicBinding,
    private val fragment: DeviceFragment
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the last reported progress, starting from the bar's progress at construction;
     * onStopTrackingTouch applies this value.
     */
    var curProcess = binding.pgBarVol.progress

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so programmatic progress changes also update curProcess and the
        // label.
        curProcess = progress
        binding.tvVolValue.text = fragment.mapProgressToValue(progress).toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The value goes to the device as a volume command when isSupportVolSet is true; otherwise
        // it becomes the phone's music stream volume.
        if (fragment.isSupportVolSet()) {
            CommandManager.getInstance().setDeviceVolume(curProcess).sendCmd()
        } else {
            val vol = (curProcess)
            // The raw progress is used as the stream volume index, not the mapped display value,
            // and nothing happens when audioManager is null.
            fragment.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC,vol,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
    }
}
