package com.dormerio.connex

import com.dormerio.lib_connect.handle.ReceiveHandler

/**
 * The app's Application under Robolectric (robolectric.properties), which makes one a test in one
 * process: the connection layer's listener, registered once a process on a phone, is dropped first.
 */
class TestConnexApplication : ConnexApplication() {
    override fun onCreate() {
        ReceiveHandler.endListening("PayloadHandler")
        super.onCreate()
    }
}
