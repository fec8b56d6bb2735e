package com.dormerio.connex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.standin.StandInServers
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Starts the app headless (README "Start"): the stand-in servers and a stand-in headphone, then
 * Robolectric with the app's manifest, resources and Application, which starts the manifest's
 * LAUNCHER activity as Android would. The phone is one in use: its clock moves with the wall clock, the
 * shown activity has window focus, it is online (a network with INTERNET) and its battery is at 80 %.
 * It waits for the dashboard, prints the screen's view tree and writes a PNG of it, then opens the Mine
 * tab and writes that too.
 * Run: mvn -B test-compile exec:exec@run-app (target/screenshots/launch.png, mine.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ConnexApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            StandInServers.start()
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println("${it.testHeader}: ${it.message}\n${it.trace}") }
            // Robolectric leaves threads behind: without exit the JVM (and Maven's exec) never ends
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<ConnexApplication>()
        StandInHeadphone().start()
        // the phone's position (-Dstandin.location), README "Stand-ins"
        System.getProperty("standin.location")?.let { com.dormerio.lib_common.StandInFusedLocation.place(it) }
        // the user allows what the connect screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().windowFocusChanged(true).get()

        // the dashboard (its list of functions) within 30 s, then what the headphone answers to its queries
        val end = System.currentTimeMillis() + 30_000
        while (activity.findViewById<View?>(activity.resources.getIdentifier("rvFun", "id", app.packageName))?.isShown != true &&
            System.currentTimeMillis() < end) runFor(20)
        runFor(3_000)
        shoot(activity, "launch.png")
        // the nav bar's last tab, as a tap selects it
        activity.findViewById<BottomNavigationView>(activity.resources.getIdentifier("nav", "id", app.packageName)).run {
            selectedItemId = menu.getItem(menu.size() - 1).itemId
        }
        runFor(1_000)
        shoot(activity, "mine.png")
    }

    /** Runs the main looper for [ms] of wall-clock time, its clock moving with it (delayed work comes due). */
    private fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        do {
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        } while (now < end)
    }

    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("Started ${activity.application.javaClass.name} / ${activity.javaClass.name} (${root.width}x${root.height})")
        dump(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // a first frame starts the cross-fades (a picture loaded from the server), which end by the next one
        root.draw(Canvas(bitmap))
        runFor(500)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("app.screenshot.dir", "target/screenshots"), name)
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0x00ffffff) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = if (v is TextView) " \"${v.text}\"" else ""
        println("$indent${v.javaClass.simpleName}$id$text [${v.width}x${v.height}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
