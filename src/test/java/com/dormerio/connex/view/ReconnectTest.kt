package com.dormerio.connex.view

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.ext.getSettingBean
import com.dormerio.connex.view.device.settings.HDAudioCodeActivity
import com.dormerio.connex.view.device.settings.SettingActivity
import com.dormerio.connex.view.device.settings.lansw.LanSwOtaAc
import com.dormerio.connex.view.device.settings.lansw.LanSwSettingAc
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.parser.CommandParser
import org.junit.After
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
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        GlobalDataManager.bondMac = ""
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
            .also { screens += it }.get()

    /** The dashboard of a headphone whose D8 has [bytes] set; its gear opens the settings, their row [funIndex] a screen. */
    private fun <A : Activity> fromSettings(funIndex: Int, vararg bytes: Pair<Int, Int>, device: StandInHeadphone = StandInHeadphone()): A {
        device.d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
        dashboard(device).mDb.titleBar.mDb.ivTopRight.performClick()
        val settings = open<SettingActivity>(shadowOf(main).nextStartedActivity)
        settings.mDb.rv.apply {
            measure(0, 0)
            layout(0, 0, 1080, 20000)
            shadowOf(Looper.getMainLooper()).idle()
            findViewHolderForAdapterPosition(CommandParser.instance.getSettingBean()!!.indexOfFirst { it.funIndex == funIndex })!!
                .itemView.performClick()
        }
        return open(shadowOf(settings).nextStartedActivity)
    }

    private fun Activity.confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        window.decorView.findViewById<View>(com.dormerio.lib_common.R.id.tvConfirm).performClick()
    }

    @Test
    fun aCodecChangeRestartsTheHeadphoneAndTheAppConnectsItAgain() { // J9, from J20
        val codec = fromSettings<HDAudioCodeActivity>(29, 22 to 0x01)
        val ldac = codec.findViewById<RecyclerView>(R.id.rv1)
        waitFor("the LDAC choices") { ldac.childCount == 3 }
        ldac.getChildAt(0).performClick()
        codec.findViewById<View>(com.dormerio.lib_common.R.id.tvEnd).performClick()
        codec.confirm()
        waitFor("the restart") { headphone!!.restarted }
        assertEquals(headphone!!.mac, GlobalDataManager.bondMac)
        waitFor("the drop") { ConnectionStatusCode.Disconnected in statuses }
        statuses.clear()
        replies.clear()
        waitFor("the link again") { ConnectionStatusCode.ConnectSuccess in statuses }
        waitFor("the capabilities again") { replies.any { it.commandIndex == 0xD8 } }
        assertEquals("", GlobalDataManager.bondMac)
        assertEquals(2, headphone!!.hdAudioCodec[1].toInt())
    }

    @Test
    fun aPromptLanguageUpdateEndsWithTheLanguageReadBackAfterTheAppReconnects() { // J39
        val device = StandInHeadphone().apply { promptLanguage = byteArrayOf(1, 1, 1) }
        val languages = fromSettings<LanSwSettingAc>(50, 23 to 0x40, device = device)
        languages.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val list = languages.findViewById<RecyclerView>(R.id.rv)
        waitFor("the languages") { list.childCount == 2 }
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
