/*
 * Starts each settings activity with the extra "data" that the settings list puts in its intent,
 * after connecting a StandInHeadphone with a chosen D8. Each test then acts on lists, popups,
 * fragments or a drag, and awaits the headphone's fields or the screen's state. connectWith takes
 * the D8 from CommandManager's cache after connect and publishes it in GlobalDataManager.
 * forgetTheDevice clears that D8, its flag, bondMac and the wearing guide rows after every test,
 * so the next test starts without them. The drainage tests also use StandInServers, shadow network
 * capabilities and the AudioManager stream volume.
 */
package com.dormerio.connex.view.device.settings

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogAc
import com.dormerio.connex.view.device.settings.drainage.DrainageAc
import com.dormerio.connex.view.device.settings.lansw.LanSwSettingAc
import com.dormerio.connex.view.device.settings.promptones.PromptTones03Fragment
import com.dormerio.connex.view.device.settings.promptones.PromptTonesContainAc
import com.dormerio.connex.view.device.settings.promptones.TipVolAc
import com.dormerio.connex.view.device.settings.tapsensitive.TapSensitiveFragment
import com.dormerio.connex.view.device.settings.tapsensitive.TapSensitivityAc
import com.dormerio.connex.view.tap
import com.dormerio.edifierconnect.page.common.drainage.viewmodel.DrainageUtils
import com.dormerio.edifierconnect.page.common.wearingguide.WearingGuideAc
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.ProgressScaleView
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.WearingGuideTable
import com.dormerio.standin.StandInServers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL

/** The device settings screens, each started as the settings list starts it, on the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest : HeadphoneTest() {

    @After
    fun forgetTheDevice() {
        // Clears the global D8 and its flag so a later test does not start with this device's
        // capabilities.
        GlobalDataManager.d8Bean = null
        GlobalDataManager.liveIsReceiveD8.value = false
        GlobalDataManager.bondMac = ""
        // Removes the guide rows that wearingGuideStepsThroughRoom inserts, as well as any others.
        AppDatabase.instance.getWearingGuideDao().deleteAll()
    }

    /** Connects a headphone whose capabilities (D8) carry [bytes] (position to value), held as the home page holds them. */
    private fun connectWith(vararg bytes: Pair<Int, Int>, device: StandInHeadphone = StandInHeadphone()) {
        // Builds 27 bytes with positions 0..5 at 1, overlays the pairs, and stores the result in
        // the device passed in, so a device built with other fields keeps them. For example, 22 to
        // 0x01 gives d8[22] = 1.
        device.d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
        connect(device)
        // Read from the cache after connect, so connect must already have brought the D8 in.
        GlobalDataManager.d8Bean = CommandManager.instance.getCacheD8()
        GlobalDataManager.liveIsReceiveD8.value = true
    }

    /** The settings list's row for [screen], as its Intent carries it. */
    private fun <T : Activity> start(screen: Class<T>, title: Int): T {
        val app = RuntimeEnvironment.getApplication()
        // The title resource is resolved to text against the application, and the bean carries
        // that text and the target class.
        val intent = Intent(app, screen).putExtra("data", SimpleListBean(null, app.getString(title), jumpClass = screen))
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.popupView(id: Int): TextView = window.decorView.findViewById(id)

    private fun RecyclerView.clickRow(position: Int) {
        // Waits until at least position + 1 children are attached, then clicks the child at that
        // index; a child index stands for an adapter position only while the list shows its first
        // rows.
        await("row $position") { childCount > position }
        getChildAt(position).performClick()
    }

    /** The codec set the device reports; a choice saved goes to it in one command, and the bond MAC is kept. */
    @Test
    fun hdAudioCodecSavesTheChoice() {
        // With 22 at 0x01, the LDAC list shows three choices. Row 0, then tvEnd, then confirm must
        // leave the headphone's codec bytes at 1 and 2 and store its MAC as bondMac.
        connectWith(22 to 0x01)
        val screen = start(HDAudioCodeActivity::class.java, com.dormerio.lib_resources.R.string.hd_audio_codec)
        val ldac = screen.findViewById<RecyclerView>(R.id.rv1)
        await("the LDAC choices") { ldac.visibility == View.VISIBLE && ldac.adapter?.itemCount == 3 }
        ldac.clickRow(0)
        screen.findViewById<View>(com.dormerio.lib_common.R.id.tvEnd).performClick()
        screen.popupView(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        await("the codec set") { headphone!!.hdAudioCodec[1] == 2.toByte() }
        assertEquals(1, headphone!!.hdAudioCodec[0].toInt())
        assertEquals(headphone!!.mac, GlobalDataManager.bondMac)
    }

    /** A device with LDAC alone has it set by its own command; once the device has taken it, the back icon leaves at once. */
    @Test
    fun ldacAloneIsSetByItsOwnCommand() {
        // Row 1 must start selected from the device's state; choosing row 2 and confirming sets
        // ldac to 0.
        connectWith(18 to 0x04)
        val screen = start(HDAudioJustOneAc::class.java, com.dormerio.lib_resources.R.string.ldac)
        val ldac = screen.findViewById<RecyclerView>(R.id.rv1)
        await("the LDAC choice the device has") { ldac.childCount == 3 && ldac.getChildAt(1).isSelected }
        ldac.clickRow(2)
        screen.findViewById<View>(com.dormerio.lib_common.R.id.tvEnd).performClick()
        screen.popupView(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        await("LDAC off") { headphone!!.ldac == 0 }
        // Waits for reply 73, so the back icon is pressed only after the device has answered; the
        // activity must then finish without asking.
        awaitReply(73)
        screen.findViewById<View>(com.dormerio.lib_common.R.id.ivStart).performClick()
        assertTrue(screen.isFinishing)
    }

    /** The device's tone set picks the screen; a switch goes to the device and is read back. */
    @Test
    fun promptToneSwitchGoesToTheDevice() {
        connectWith(17 to 0x02, 21 to 0x20)
        val screen = start(PromptTonesContainAc::class.java, com.dormerio.lib_resources.R.string.prompt_tones)
        lateinit var tones: PromptTones03Fragment
        // The container adds the fragment after setup, so the test polls the fragment manager and
        // keeps the PromptTones03Fragment once it is there.
        await("the tone set 3") {
            (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PromptTones03Fragment>()
                .firstOrNull()?.also { tones = it } != null
        }
        await("the switches") { tones.mDb.layoutSw.sw.isChecked }
        // The first switch is on and the second off before the click, so the change on the device
        // at index 2 comes from this click.
        assertEquals(false, tones.mDb.layoutSw2.sw.isChecked)
        tones.mDb.layoutSw2.sw.performClick()
        await("the second tone on") { headphone!!.beeps[2] == 1.toByte() }
        // The switch must show the state read back from the device after the write.
        await("the switch read back") { tones.mDb.layoutSw2.sw.isChecked }
    }

    /** The prompt volume shows the device's level; a drag to the end sets it. */
    @Test
    fun promptVolumeDragSetsTheLevel() {
        connectWith(17 to 0x10)
        val screen = start(TipVolAc::class.java, com.dormerio.lib_resources.R.string.prompt_volume)
        val bar = screen.findViewById<ProgressScaleView>(R.id.psv)
        // The width must also be positive, because the touch is placed by x; a point 10 past the
        // right edge must give the maximum.
        await("the device's level") { bar.progress == 8 && bar.width > 0 }
        drag(bar, bar.width + 10f)
        await("the level set") { headphone!!.beepLevel == bar.max }
    }

    /** The cached reply picks the three-way control; a choice goes to the device. */
    @Test
    fun tapSensitivityChoiceGoesToTheDevice() {
        connectWith(17 to 0x08)
        // Queries tap sensitivity before the screen starts, so the cached reply is in place when
        // the container picks its fragment.
        query(CommandManager.instance.getTapSensitivity())
        val screen = start(TapSensitivityAc::class.java, com.dormerio.lib_resources.R.string.tap_sensitivity)
        lateinit var tap: TapSensitiveFragment
        await("the three-way control") {
            (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TapSensitiveFragment>()
                .firstOrNull()?.also { tap = it }?.mDb?.rg?.checkedRadioButtonId == R.id.rbMid
        }
        com.dormerio.connex.view.tap(tap.mDb.root.findViewById<RadioButton>(R.id.rbRight))
        // rbRight must leave the headphone's tap sensitivity at [3, 2].
        await("the level set") { headphone!!.tapSensitivity.contentEquals(byteArrayOf(3, 2)) }
    }

    /** The steps kept for the product's guide type, one card at a time. */
    @Test
    fun wearingGuideStepsThroughRoom() {
        connectWith()
        // One guide row for the current product, type 1, whose step_data holds two steps, each a
        // JSON array of cards.
        AppDatabase.instance.getWearingGuideDao().insert(WearingGuideTable().apply {
            id = 21; product_id = ProductManager.productTable!!.id; type = 1; status = 1
            step_data = """[[{"title":"Put them in","content":"Turn each earbud.","image":""}],
                [{"title":"Check the fit","content":"Press gently.","image":""}]]"""
        })
        val screen = Robolectric.buildActivity(WearingGuideAc::class.java,
            Intent().putExtra(WearingGuideAc.KEY_GUIDE_TYPE, 1)).setup().get()
        val cards = screen.findViewById<RecyclerView>(R.id.rcView)
        assertEquals(2, cards.adapter!!.itemCount)
        val next = screen.findViewById<TextView>(R.id.confirm_tv)
        // Each tap of confirm_tv drops the card shown, from 2 to 1, and the button then reads
        // complete; tapping it on the last card finishes the activity.
        tap(next)
        assertEquals(1, cards.adapter!!.itemCount)
        assertEquals(screen.getString(com.dormerio.lib_resources.R.string.complete), next.text.toString())
        tap(next)
        assertTrue(screen.isFinishing)
    }

    /** The devices the headphone knows; one unpaired leaves the list the device sends again. */
    @Test
    fun pairLogUnpairsADevice() {
        connectWith(22 to 0x40)
        val screen = start(BluetoothPairLogAc::class.java, com.dormerio.lib_resources.R.string.bt_connect_log_title)
        val connected = screen.findViewById<RecyclerView>(R.id.connected_list_rv)
        val others = screen.findViewById<RecyclerView>(R.id.connect_log_list_rv)
        // One device is connected and one is in the log; clicking the logged one and then tv1 in
        // the popup unpairs it.
        await("the log") { connected.adapter?.itemCount == 1 && others.adapter?.itemCount == 1 }
        others.clickRow(0)
        screen.popupView(com.dormerio.lib_common.R.id.tv1).performClick()
        await("the laptop gone") { others.adapter?.itemCount == 0 }
        // Only the phone is left in the headphone's pair log.
        assertEquals(listOf("Stand-in phone"), headphone!!.pairLog.map { it.first })
    }

    /** A language already on the headphone is switched to there. */
    @Test
    fun promptLanguageOnTheDevice() {
        connectWith(23 to 0x40)
        val screen = start(LanSwSettingAc::class.java, com.dormerio.lib_resources.R.string.setting_lan_switch)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Two languages with row 0 selected; row 1 plus the confirm must set the headphone's bytes
        // to [0, 1, 2].
        await("the languages") { list.childCount == 2 && list.getChildAt(0).isSelected }
        list.clickRow(1)
        screen.popupView(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        await("Japanese") { headphone!!.promptLanguage.contentEquals(byteArrayOf(0, 1, 2)) }
    }

    /** After the wear warning the drainage audio is fetched and played at full volume. */
    @Test
    fun drainageFetchesAndPlaysTheAudio() {
        // Started first, so the download of url below gets an answer.
        StandInServers.start()
        // the phone is online
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val url = "https://api.vendor.example/files/voice/drainage.wav"
        connectWith(device = StandInHeadphone().apply { drainageAudio = url })
        SpManager.putString(DrainageUtils.DRAINAGE_MUSIC_URL, "")
        val screen = Robolectric.buildActivity(DrainageAc::class.java).setup().get()
        tap(screen.findViewById<View>(R.id.btnBottom))
        screen.popupView(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        val audio = screen.getSystemService(AudioManager::class.java)
        await("the audio at full volume") {
            audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        // The saved path must name a file holding the same bytes the url serves, and btnBottom
        // must be disabled while the audio plays.
        val file = File(SpManager.getString(DrainageUtils.DRAINAGE_MUSIC_PATH))
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
        assertEquals(false, screen.findViewById<View>(R.id.btnBottom).isEnabled)
    }

    /** Leaving while the audio plays gives the music its volume back. */
    @Test
    fun leavingDrainageRestoresTheVolume() {
        val url = "https://api.vendor.example/files/voice/drainage.wav"
        connectWith(device = StandInHeadphone().apply { drainageAudio = url })
        // Saves the device's url and a new temp file as the cached audio; StandInServers is not
        // started in this test.
        SpManager.putString(DrainageUtils.DRAINAGE_MUSIC_URL, url)
        SpManager.putString(DrainageUtils.DRAINAGE_MUSIC_PATH, File.createTempFile("drainage", ".wav").path)
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        // Music volume 3 before playing; after the controller is destroyed it must read 3 again,
        // though it was raised to the maximum in between.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        val drainage = Robolectric.buildActivity(DrainageAc::class.java).setup()
        tap(drainage.get().findViewById<View>(R.id.btnBottom))
        drainage.get().popupView(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        await("the audio at full volume") {
            audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        drainage.pause().stop().destroy()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * Sends a down and an up at the same x, 50 ms apart, with y at 1 and no move between them.
     */
    private fun drag(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1f, 0))
    }
}
