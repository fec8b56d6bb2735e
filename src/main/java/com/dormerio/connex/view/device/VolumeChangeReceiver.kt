/*
 * Listens for volume-change broadcasts and pushes the music stream's maximum and current volume
 * into the fragment's liveVol as a Pair.
 */
package com.dormerio.connex.view.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class VolumeChangeReceiver(private val deviceFragment: DeviceFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent and any other action are ignored, and the action is matched as a literal
        // string.
        if ("android.media.VOLUME_CHANGED_ACTION" == intent?.action) {
            // Nothing is published while the fragment's audioManager is null.
            deviceFragment.audioManager?.let {
                val maxVol = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVol = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                // The pair puts the maximum first and the current level second, e.g. (15, 7).
                deviceFragment.liveVol.value = (Pair(maxVol, currentVol))
            }
        }

    }

}
