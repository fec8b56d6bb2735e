package com.dormerio.module_edftranslator.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.module_edftranslator.event.EventType
import com.dormerio.module_edftranslator.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Watches the default network while the translator streams speech: its loss posts
 * EventType.NetworkDisconnect, a network that is not validated or too slow for the stream
 * EventType.NetworkPoor (MessageEvents the translator screens show as tips).
 */
class NetworkQualityMonitor(context: Context) {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            logTransD("network ---> lost")
            EventBus.getDefault().post(MessageEvent(EventType.NetworkDisconnect))
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val kbps = capabilities.linkDownstreamBandwidthKbps
            if (!validated || kbps in 1 until MIN_KBPS) {
                logTransD("network ---> poor: validated=$validated downstream=${kbps}kbps")
                EventBus.getDefault().post(MessageEvent(EventType.NetworkPoor))
            }
        }
    }

    private var registered = false

    /** From API 24 (the default network's callback). */
    fun startMonitoring() {
        if (registered) return
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    /** Unregisters the callback registered by startMonitoring; call it when the screen closes. */
    fun stopMonitoring() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    private companion object {
        /** The Opus speech stream and its results need little, but not less than this. */
        const val MIN_KBPS = 64
    }
}
