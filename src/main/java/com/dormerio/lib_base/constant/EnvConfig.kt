package com.dormerio.lib_base.constant

/**
 * Addresses of the services the app's environment provides.
 */
object EnvConfig {
    /** The translator's websocket (AudioWebSocketHelper). */
    const val transWebSocketUrl = "wss://trans-api.vendor.example/ws/translate"
}
