package com.dormerio.lib_connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.hardware.usb.UsbDeviceConnection
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowUsbDeviceConnection

/*
 * Robolectric shadows (robolectric.properties, tests and launcher) through which the stand-in headphone
 * (StandInHeadphone) takes the phone's other links; they stand in for the phone's USB host and Bluetooth audio,
 * not for any code of the device.
 */

/** The USB link of a plugged-in stand-in headphone: the app's control transfers go to it (none answer without). */
@Implements(UsbDeviceConnection::class)
class StandInUsbLink : ShadowUsbDeviceConnection() {
    @Implementation
    override fun controlTransfer(requestType: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int) =
        headphone?.usbTransfer(requestType, buffer ?: ByteArray(0), length) ?: -1

    companion object {
        @Volatile
        var headphone: StandInHeadphone? = null
    }
}

/** The SCO link: a headset connected over HFP takes it when the phone asks, and lets it go; Android reports each. */
@Implements(AudioManager::class)
class StandInSco : ShadowAudioManager() {
    @Implementation
    protected fun startBluetoothSco() {
        if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) != BluetoothProfile.STATE_CONNECTED) return
        setBluetoothScoOn(true)
        report(AudioManager.SCO_AUDIO_STATE_CONNECTED)
    }

    @Implementation
    protected fun stopBluetoothSco() {
        setBluetoothScoOn(false)
        report(AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
    }

    private fun report(state: Int) = RuntimeEnvironment.getApplication()
        .sendBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, state))
}
