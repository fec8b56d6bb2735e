package com.dormerio.lib_connect.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * 通话状态：通话中不向设备发送指令
 */
object SystemUtil {

    /**
     * A cellular call rings, is dialled or is up. Without READ_PHONE_STATE this can't be read and is
     * false.
     */
    fun isTelephonyCalling(context: Context): Boolean {
        if (!hasPhoneState(context)) return false
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return telephony.callState != TelephonyManager.CALL_STATE_IDLE
    }

    /**
     * The audio is routed for a call: a phone call, or a VoIP call in communication mode.
     */
    fun isAudioCallActive(context: Context): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audio.mode == AudioManager.MODE_IN_CALL || audio.mode == AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Any call the telecom service knows of, managed by any app. Needs READ_PHONE_STATE too.
     */
    fun isCallingActive(context: Context): Boolean {
        if (!hasPhoneState(context)) return false
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager ?: return false
        return telecom.isInCall
    }

    private fun hasPhoneState(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
}
