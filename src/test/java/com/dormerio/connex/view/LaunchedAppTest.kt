package com.dormerio.connex.view

import android.Manifest
import android.os.Looper
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.standin.StandInServers
import androidx.lifecycle.MutableLiveData
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_common.manager.GlobalDataManager
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the launcher starts it: MainActivity, whose first tab connects the stand-in headphone
 * by itself, against the stand-in servers.
 */
abstract class LaunchedAppTest : HeadphoneTest() {
    protected lateinit var main: MainActivity
    protected var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** A new process knows no connection status yet (the tests share one), before HeadphoneTest listens to it, nor a sound mode. */
    @get:Rule
    val newProcess = object : ExternalResource() {
        override fun before() {
            CommonDeliver.gConnectStatusLD = MutableLiveData()
            GlobalDataManager.cmdCacheGameStateQuery = null
        }
    }

    @Before
    fun servers() = StandInServers.start()

    /** The user has allowed what the connect screen asks for. */
    protected fun launch(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen!!.get()
        return main
    }

    /** The app goes, as its process would, before the next test's headphone comes. */
    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    protected fun shown() = main.fragments.first().childFragmentManager.fragments.lastOrNull()

    /** Launches with [device] on, and waits for the dashboard and the replies to its first queries. */
    protected fun dashboard(device: StandInHeadphone = StandInHeadphone()): DeviceFragment {
        headphone = device.start()
        launch()
        waitFor("the dashboard") { (shown() as? DeviceFragment)?.isResumed == true }
        waitFor("the name") { replies.any { it.commandIndex == 0xC9 } }
        return shown() as DeviceFragment
    }

    /** The nav bar's last tab, tapped as a user taps it: the Mine tab, once it shows. */
    protected fun mineTab(): MineFragment {
        val nav = main.findViewById<BottomNavigationView>(com.dormerio.connex.R.id.nav)
        tap(nav.findViewById(nav.menu.getItem(nav.menu.size() - 1).itemId))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        waitFor("the Mine tab") { mine.isResumed }
        return mine
    }

    /** Runs the main looper until [done]: the app's first replies take some seconds after a test before. */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no $what in 20 s; statuses $statuses")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
