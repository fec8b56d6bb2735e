package com.dormerio.connex

import androidx.lifecycle.MutableLiveData
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.handle.ReceiveHandler

/**
 * The app's Application under Robolectric (robolectric.properties), which makes one a test in one
 * process: the connection layer's listener, registered once a process on a phone, is dropped first, and the
 * login state is new (a value an earlier test posted and never delivered would hold back every later post).
 * CrashHandler is set up but left out of the JVM's uncaught-exception handling: its handler ends the
 * process, which here is the test run.
 */
class TestConnexApplication : ConnexApplication() {
    override fun onCreate() {
        ReceiveHandler.endListening("PayloadHandler")
        GlobalDataManager.liveIsLogin = MutableLiveData(false)
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }
}
