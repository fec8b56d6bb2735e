package com.dormerio.connex.view

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.ext.getSettingBean
import com.dormerio.connex.ota.OtaActivity
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.device.settings.HDAudioCodeActivity
import com.dormerio.connex.view.device.settings.SettingActivity
import com.dormerio.connex.view.device.settings.lansw.LanSwOtaAc
import com.dormerio.connex.view.device.settings.lansw.LanSwSettingAc
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.standin.StandInServers
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A change that restarts the headphone: it drops, comes back by itself, and the app connects it again. */
@RunWith(RobolectricTestRunner::class)
class ReconnectTest : LaunchedAppTest() {
    /**
     * Controllers of the screens this test opened, oldest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** As a new install: no reply cached for an earlier test's headphone (the dashboard takes the oldest D8). */
    @Before
    fun newInstall() = AppDatabase.instance.openHelper.writableDatabase.execSQL("DELETE FROM CommandTable")

    @After
    fun closeScreens() {
        // Newest first, so each screen is destroyed before the one it was opened over.
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Cleared so a bond address set during one test is not seen by the next.
        GlobalDataManager.bondMac = ""
    }

    /** Shows the screen [intent] starts, with window focus as the phone gives it: the screens below lose it. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(intent: Intent): A {
        (listOfNotNull(screen) + screens).forEach { it.windowFocusChanged(false) }
        // The class comes from the intent's component name, hence the unchecked cast; setup() runs
        // create, start and resume before focus is given.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
            .windowFocusChanged(true).also { screens += it }.get()
    }

    /** The dashboard's gear opens the settings. */
    private fun settings(dash: DeviceFragment): SettingActivity {
        dash.mDb.titleBar.mDb.ivTopRight.performClick()
        // The click only records the intent on the main activity's shadow; open() is what builds
        // the screen.
        return open(shadowOf(main).nextStartedActivity)
    }

    /** On the dashboard of a headphone whose D8 has [bytes] set, the settings' row [funIndex] opens its screen. */
    private fun <A : Activity> fromSettings(funIndex: Int, vararg bytes: Pair<Int, Int>, device: StandInHeadphone = StandInHeadphone()): A {
        // Starts from 27 bytes, the first six 1 and the rest 0, then applies each (position,
        // value) pair; for example 22 to 0x01 sets byte 22 to 1.
        device.d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
        val settings = settings(dashboard(device))
        settings.mDb.rv.apply {
            // A 1080 by 20000 layout gives every settings row room, so the view holder for the
            // wanted position exists; idle() runs the pending layout work.
            measure(0, 0)
            layout(0, 0, 1080, 20000)
            shadowOf(Looper.getMainLooper()).idle()
            // If no bean has that funIndex the position is -1, no holder is found and !! throws.
            findViewHolderForAdapterPosition(CommandParser.instance.getSettingBean()!!.indexOfFirst { it.funIndex == funIndex })!!
                .itemView.performClick()
        }
        // The row starts its screen from the settings activity, so that activity's shadow holds
        // the intent.
        return open(shadowOf(settings).nextStartedActivity)
    }

    /**
     * The looper is idled first so the dialog holding tvConfirm is on the window before the tap.
     */
    private fun Activity.confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        window.decorView.findViewById<View>(com.dormerio.lib_common.R.id.tvConfirm).performClick()
    }

    @Test
    fun aFirmwareUpdateEndsWithTheNewVersionReadBackAfterTheAppReconnects() {
        val dash = dashboard()
        // its catalogue row offers updates
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFirmwareUpdate = true)
        // Sticky, so whatever reads the battery later gets 60 of 100.
        main.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val settings = settings(dash)
        waitFor("the update icon") { settings.mDb.ivUpdate.visibility == View.VISIBLE }
        settings.mDb.ivUpdate.performClick()
        waitFor("the update dialog") { settings.window.decorView.findViewById<View>(com.dormerio.lib_common.R.id.tvConfirm) != null }
        settings.confirm()
        val ota = open<OtaActivity>(shadowOf(settings).nextStartedActivity)
        // Waits until the headphone has received the image and restarted; the image is 4096 bytes
        // and begins with the version text checked next.
        waitFor("the whole firmware") { headphone!!.restarted }
        assertEquals(4096, headphone!!.firmware.size)
        assertTrue(String(headphone!!.firmware).startsWith("Stand-in H1 firmware 1.2.11"))
        waitFor("the link to drop") { ConnectionStatusCode.Disconnected in statuses }
        // Success is shown only after the drop, once the app has reconnected and read 1.2.11 back.
        waitFor("the new version read back") { ota.mDb.tvContent.text == ota.getString(com.dormerio.lib_resources.R.string.upgrade_successful) }
        assertArrayEquals(byteArrayOf(1, 2, 11), headphone!!.version)
        assertEquals("100%", ota.mDb.tvProgress.text.toString())
        // the report of the end (state 1) comes after those of the start (0) and of the sent image (2)
        waitFor("the report") { StandInServers.lastCall?.params?.get("state") == "1" }
        // By now the last call is the end report, so its path and parameters can be checked.
        val report = StandInServers.lastCall!!
        assertEquals("/dormerio_provider/public/ota-upgrade-record", report.path)
        assertEquals(listOf("1.2.11", "1"), listOf("target_version", "result_state").map { report.params[it] })
    }

    @Test
    fun aCodecChangeRestartsTheHeadphoneAndTheAppConnectsItAgain() {
        // Settings row 29 on a headphone whose D8 byte 22 is 0x01.
        val codec = fromSettings<HDAudioCodeActivity>(29, 22 to 0x01)
        val ldac = codec.findViewById<RecyclerView>(R.id.rv1)
        waitFor("the LDAC choices") { ldac.childCount == 3 }
        ldac.getChildAt(0).performClick()
        codec.findViewById<View>(com.dormerio.lib_common.R.id.tvEnd).performClick()
        codec.confirm()
        waitFor("the restart") { headphone!!.restarted }
        // During the restart the app keeps the headphone's address as its bond address.
        assertEquals(headphone!!.mac, GlobalDataManager.bondMac)
        waitFor("the drop") { ConnectionStatusCode.Disconnected in statuses }
        // Emptied so the waits below only see the reconnection, not what came before the drop.
        statuses.clear()
        replies.clear()
        waitFor("the link again") { ConnectionStatusCode.ConnectSuccess in statuses }
        waitFor("the capabilities again") { replies.any { it.commandIndex == 0xD8 } }
        // After reconnecting, the bond address is cleared again.
        assertEquals("", GlobalDataManager.bondMac)
        assertEquals(2, headphone!!.hdAudioCodec[1].toInt())
    }

    @Test
    fun aPromptLanguageUpdateEndsWithTheLanguageReadBackAfterTheAppReconnects() {
        val device = StandInHeadphone().apply { promptLanguage = byteArrayOf(1, 1, 1) }
        // Settings row 50 on a headphone whose D8 byte 23 is 0x40, with prompt language bytes 1,
        // 1, 1.
        val languages = fromSettings<LanSwSettingAc>(50, 23 to 0x40, device = device)
        languages.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val list = languages.findViewById<RecyclerView>(R.id.rv)
        waitFor("the languages") { list.childCount == 2 }
        // Picks the second of the two languages; the update sends a "prompts ja" image and byte 2
        // reads 2 afterwards.
        list.getChildAt(1).performClick()
        languages.confirm()
        val update = open<LanSwOtaAc>(shadowOf(languages).nextStartedActivity)
        update.mDb.btnUpgrade.performClick()
        waitFor("the language read back") { update.mDb.tvContent.text == update.getString(com.dormerio.lib_resources.R.string.upgrade_successful) }
        assertTrue(String(headphone!!.firmware).startsWith("Stand-in H1 prompts ja"))
        assertEquals(2, headphone!!.promptLanguage[2].toInt())
        assertEquals("100%", update.mDb.tvProgress.text.toString())
    }
}
