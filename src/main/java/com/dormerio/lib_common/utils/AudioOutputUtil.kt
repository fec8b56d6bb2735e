package com.dormerio.lib_common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.util.Log
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.registerReceiver14
import com.dormerio.lib_common.manager.AudioPlayer

/**
 * Where the app's speech and tones are heard: the headset (Bluetooth SCO), the phone's speaker, or
 * the media route (A2DP).
 */
object AudioOutputUtil {
    private const val TAG = "AudioOutputUtil"

    /** Plays the app's tones (res/raw). */
    val audioPlayer by lazy { AudioPlayer() }

    private val audioManager by lazy { appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private var scoState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED
    private var isListening = false

    private val scoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            scoState = intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
                ?: AudioManager.SCO_AUDIO_STATE_ERROR
            Log.d(TAG, "sco state:$scoState")
        }
    }

    /** Follows the Bluetooth SCO state from now on (once). */
    fun initLister() {
        if (isListening) return
        isListening = true
        appContext.registerReceiver14(scoReceiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
    }

    fun isScoOn(): Boolean = scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED || audioManager.isBluetoothScoOn

    /** Speech to the headset, over SCO. */
    fun changeToHeadset() = safe {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = false
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
    }

    /** Speech to the phone's speaker. */
    fun changeToSpeaker() = safe {
        stopSco()
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true
    }

    /** Back to the phone's normal routing. */
    fun changeToNormal() = safe {
        stopSco()
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    /** [isA2dp]: the media route (the connected headphones); else the phone's speaker. */
    fun switchAudioDeviceSafe(isA2dp: Boolean) {
        if (isA2dp) changeToNormal() else changeToSpeaker()
    }

    /** The output to prefer: a Bluetooth one for [isBluetooth] (A2DP first, then SCO), else the built-in speaker. */
    fun getPreferAudioDevice(isBluetooth: Boolean): AudioDeviceInfo? {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        val types = if (isBluetooth) {
            listOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        } else {
            listOf(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        }
        return types.firstNotNullOfOrNull { type -> devices.firstOrNull { it.type == type } }
    }

    private fun stopSco() {
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }

    private fun safe(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.e(TAG, "audio route: ${e.message}")
        }
    }
}
