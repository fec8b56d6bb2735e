/*
 * Drives the device settings activities under Robolectric against a StandInHeadphone connected
 * through HeadphoneTest. Each test builds a D8 array, connects, opens one screen, acts on its
 * views or popups, and then awaits the headphone's fields or the screen's state. connectWith must
 * run before open, so the parsed D8 is already in GlobalDataManager when a screen is built. Every
 * controller that open builds is kept in screens, so closeScreens can tear it down. bondMac is
 * cleared after each test because some flows write it.
 */
package com.dormerio.connex.view.device.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.ext.getAllSupportSettings
import com.dormerio.connex.ext.getSettingBean
import com.dormerio.connex.view.device.customized.ReNameActivity
import com.dormerio.connex.view.tap
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings screens against the stand-in headphone: what they show of its state and what they set on it. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest : HeadphoneTest() {
    /**
     * Controllers returned by open, in the order they were built; closeScreens walks them all.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Takes each controller through the rest of its lifecycle, so no activity from one test is
        // still resumed in the next.
        screens.forEach { it.pause().stop().destroy() }
        // a bound MAC keeps the app from connecting
        GlobalDataManager.bondMac = ""
    }

    /** Connects a headphone whose D8 has the given bytes set (bytes 0..5 on), as the device screen keeps it. */
    private fun connectWith(vararg bytes: Pair<Int, Int>, state: StandInHeadphone.() -> Unit = {}) {
        // Makes 27 bytes with positions 0..5 at 1 and the rest at 0, and then the pairs overwrite
        // single positions. For example, 23 to 1 sets d8[23] = 1, and 20 to 0x80 stores the byte
        // -128, which has the same bits. An index of 27 or more throws.
        val d8 = ByteArray(27) { if (it < 6) 1 else 0 }
        bytes.forEach { (i, v) -> d8[i] = v.toByte() }
        // The state lambda runs inside apply after d8 is assigned, so it can set the headphone's
        // other fields before connect sees them.
        connect(StandInHeadphone().apply { this.d8 = d8; state() })
        // Reads the headphone's reply to 0xD8 back through the parser and PatchManager, so the
        // global bean is the parsed and patched one, not the raw array.
        GlobalDataManager.d8Bean = PatchManager.patchD8(CommandParser.instance.parseD8Bean(awaitReply(0xD8)))
        // Set after d8Bean, so anything reacting to the flag finds the bean already in place.
        GlobalDataManager.liveIsReceiveD8.value = true
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is recorded
     * before the activity is returned; a null intent is passed to Robolectric as it is.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /**
     * Measures and lays the list out on a 1080 by 1920 area, then idles the main looper so view
     * holders exist; the !! throws if the position has no holder after that layout.
     */
    private fun RecyclerView.tapRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps a view of the popup shown over the screen. */
    private fun Activity.tapInPopup(id: Int) {
        // Idles before the search so the posted popup is attached, and idles again after the click
        // so the work it posts runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
        window.decorView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if a test reads it before connectWith has connected a headphone.
     */
    private val hp get() = headphone!!

    @Test
    fun powerSaveModeShowsAndSetsTheDevicesState() {
        // Power saving starts on in the headphone, so the screen must first show its switch
        // checked; one click then turns it off on the device.
        connectWith(23 to 1) { powerSave = 1 }
        val screen = open(PowerSaveModeActivity::class.java)
        await("the switch on") { screen.mDb.sw.isChecked }
        screen.mDb.sw.performClick()
        await("power saving off") { hp.powerSave == 0 }
    }

    @Test
    fun scheduledPowerOffSetsTheTimerAutoOffAndPowersOff() {
        // With 30 minutes on the headphone, row 3 is the selected one; tapping row 4 sets 60, and
        // row 5 reads In 1.5 hours.
        connectWith(8 to 1, 9 to 1) { shutdownMinutes = 30 }
        val screen = open(ScheduledPowerOffActivity::class.java)
        await("the 30-minute row selected") { screen.adt.curSelectPos == 3 }
        screen.mDb.rv.tapRow(4)
        await("a one-hour timer") { hp.shutdownMinutes == 60 }
        assertEquals("In 1.5 hours", screen.mDb.rv.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Waits for a 0xD7 reply, so the auto-off switch changes only after the device's state has
        // arrived.
        await("the auto-off state") { replies.any { it.commandIndex == 0xD7 } }
        // Setting isChecked directly, with the popup's confirm after it, is what the test expects
        // to reach the headphone.
        screen.mDb.sw1.isChecked = true
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("auto-off without input on") { hp.autoOffNoInput == 1 }

        // Runs last because the confirmed change leaves the headphone powered off.
        screen.mDb.sw.isChecked = true
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("powered off") { !hp.poweredOn }
    }

    @Test
    fun wearDetectionShowsAndSetsTheDevicesChoice() {
        // The headphone holds [1, 2]; the expected row is looked up by the item whose first is 2,
        // so the test holds whatever the order of wearingDetectionItemIds.
        connectWith(17 to 4) { wearDetection = byteArrayOf(1, 2) }
        val screen = open(WearingDetectionActivity::class.java)
        val items = ResManager.getResArray(screen).wearingDetectionItemIds
        await("the device's choice selected") { screen.adt!!.curSelectPos == items.indexOfFirst { it.first == 2 } }
        // The item with first 0 changes only the second byte, giving [1, 0].
        screen.getMDb().rv.tapRow(items.indexOfFirst { it.first == 0 })
        await("detection off") { hp.wearDetection.contentEquals(byteArrayOf(1, 0)) }
    }

    @Test
    fun smartNoTakeOffSwitchesAndSetsItsSensitivity() {
        // The headphone's [1, 0, 2] arrives as Triple(1, 0, 2); with the middle value 0, the
        // switch is off and the range bar disabled.
        connectWith(25 to 0x40) { smartNoTakeOff = byteArrayOf(1, 0, 2) }
        val screen = open(SmartNoTakeOffAc::class.java)
        await("the device's state") { screen.liveSmartNoTakeOff.value == Triple(1, 0, 2) }
        assertFalse(screen.mDb.sw.isChecked)
        assertFalse(screen.mDb.rangeSb.isEnabled)
        screen.mDb.sw.performClick()
        await("switched on") { hp.smartNoTakeOff.contentEquals(byteArrayOf(1, 1, 2)) }
        await("the sensitivity enabled") { screen.mDb.rangeSb.isEnabled }
        // Sends the current triple with only the third value changed to 3, without touching the
        // range bar.
        screen.setCmd(screen.liveSmartNoTakeOff.value!!.copy(third = 3))
        await("sensitivity 3") { hp.smartNoTakeOff[2] == 3.toByte() }
    }

    @Test
    fun smartBacklightSetsTheLightingTimeKeepingTheDistance() {
        // The headphone holds [3, 0, 1]; tapping row 3 must change only the middle byte, to 3,
        // keeping the first and last.
        connectWith(21 to 0x10) { smartLight = byteArrayOf(3, 0, 1) }
        val screen = open(IntelligentBacklightContainAc::class.java)
        val rv1 = screen.findViewById<RecyclerView>(R.id.rv1)
        // The four lighting rows are awaited before tapping, and rv2 must be visible at the same
        // time.
        await("the lighting times") { rv1.adapter?.itemCount == 4 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rv2).visibility)
        rv1.tapRow(3)
        await("lighting on, the distance kept") { hp.smartLight.contentEquals(byteArrayOf(3, 3, 1)) }
    }

    @Test
    fun stepCountStartsShowsReportedStepsAndStops() {
        connectWith(12 to 0x40)
        val screen = open(StepCountActivity::class.java)
        screen.mDb.ivStart.performClick()
        await("counting") { hp.sportState == 1 && screen.status == 1 }
        // A 0xF4 message sent by the headphone without a request; the screen must show 120 from
        // it.
        hp.send(0xF4, byteArrayOf(1, 0, 0, 0, 120, 0, 0, 0, 120))
        await("120 steps shown") { screen.mDb.tvSteps.text.toString() == "120" }
        // A second tap while counting asks first; only after the confirm does sportState go back
        // to 0 and the activity finish.
        screen.mDb.ivStart.performClick()
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("stopped") { hp.sportState == 0 }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun clockSyncSendsTheTimeIn24HourFormat() {
        connectWith(21 to 1)
        val screen = open(ClockSyncAc::class.java)
        // btnBottom1 opens a chooser, tv24 picks the 24-hour format and tvConfirm sends the time;
        // the test expects 2 at index 3 of the headphone's clock.
        screen.mDb.btnBottom1.performClick()
        screen.tapInPopup(R.id.tv24)
        screen.tapInPopup(R.id.tvConfirm)
        await("the sync result") { screen.mDb.ivSyncRet.visibility == View.VISIBLE }
        assertEquals(2, hp.clock[3].toInt())
        assertEquals(View.VISIBLE, screen.mDb.btnBottom0.visibility)
    }

    @Test
    fun multipointIsSwitchedOnAndTheMacBound() {
        connectWith(20 to 0x80) { doubleDevice = byteArrayOf(0, 0) }
        // Emptied before opening, so the later assertion shows that the screen itself stored the
        // headphone's MAC.
        GlobalDataManager.bondMac = ""
        val screen = open(DualDeviceConnectionActivity::class.java)
        // The switch is read only after a 0x7C reply has arrived.
        await("the device's state") { replies.any { it.commandIndex == 0x7C } }
        assertFalse(screen.mDb.sw.isChecked)
        screen.mDb.sw.performClick()
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("multipoint on") { hp.doubleDevice.contentEquals(byteArrayOf(0, 1)) }
        assertEquals(hp.mac, GlobalDataManager.bondMac)
        await("the switch on") { screen.mDb.sw.isChecked }
    }

    @Test
    fun bluetoothDisconnectStopsReconnectingAndEndsTheLink() {
        connectWith(6 to 1, 7 to 1)
        val screen = open(BluetoothSettingActivity::class.java)
        // tapRow(0) lays the list out first, so the holder at position 0 exists when the switch
        // inside it is clicked.
        val row = screen.mDb.rv.apply { tapRow(0) }.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.sw).performClick()
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        // The confirm has two effects awaited in turn: the headphone stops reconnecting, and the
        // connection reports Disconnected.
        await("no reconnecting") { !hp.reconnectsA2dp }
        await("the link ended") { ConnectionStatusCode.Disconnected in statuses }
    }

    @Test
    fun dongleBindingIsSentAfterConfirming() {
        connectWith(25 to 1)
        val screen = open(DongleBindActivity::class.java)
        screen.mDb.swCheck.isChecked = true
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("the dongle bound") { hp.dongleBound }
    }

    @Test
    fun findMyHeadphonesIsTitledByTheProductsKind() {
        // With no pairs, only bytes 0..5 are on; the title must equal ResManager's findMyProduct
        // text.
        connectWith()
        val screen = open(FindDeviceActivity::class.java)
        assertEquals(ResManager.getTxt().findMyProduct,
            screen.findViewById<android.widget.TextView>(com.dormerio.lib_common.R.id.tvTitle).text.toString())
    }

    /** Opens SettingActivity, as the device screen's gear does, and taps the row of [funIndex]; returns the screen it starts. */
    private fun openFromSettings(funIndex: Int): Intent {
        // The tapped position is looked up by funIndex in getSettingBean's list, so it follows
        // that list's order. A funIndex that is not present gives -1, and tapRow's !! throws. The
        // next started intent is returned, not opened, so the caller decides how to build its
        // screen.
        val settings = open(SettingActivity::class.java)
        settings.mDb.rv.tapRow(CommandParser.instance.getSettingBean()!!.indexOfFirst { it.funIndex == funIndex })
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun theSettingsListFollowsTheD8Flags() {
        // Builds a D8Bean directly from bytes, without connecting or PatchManager.
        val d8 = ByteArray(27)
        listOf(6 to 1, 9 to 1, 10 to 1, 17 to 0x24, 18 to 0x06, 20 to 0x80, 21 to 1, 23 to 1, 25 to 1).forEach { (i, v) -> d8[i] = v.toByte() }
        // A lambda, so each call reads d8 again after it is changed below.
        val ids = { CommandParser.instance.getAllSupportSettings(D8Bean(d8)).map { it.funIndex } }
        // the manual first; LDAC and LHDC apart; the timer over plain power off; disconnect alone without re-pair
        assertEquals(listOf(0, 37, 44, 4, 27, 6, 8, 22, 16, 19, 23), ids())
        // Sets bytes 7 and 22 and clears 9, all in place; the expected list then shrinks from
        // eleven to ten entries.
        d8[7] = 1; d8[22] = 1; d8[9] = 0
        // re-pair: the Bluetooth settings screen; an HD codec: one entry; no timer: power off
        assertEquals(listOf(0, 37, 44, 29, 6, 8, 22, 15, 18, 23), ids())
    }

    @Test
    fun clearPairingAndFactoryResetAreSentAfterConfirming() {
        connectWith(17 to 0x20, 18 to 0x40) { name = "Desk"; eq = 4 }
        // Both screens are SettingOneSwAc, each built from the intent that its own settings row,
        // 21 or 23, started.
        val clear = open(SettingOneSwAc::class.java, openFromSettings(21))
        clear.mDb.sw.performClick()
        clear.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("no pairing records") { hp.pairRecords == 0 }
        val reset = open(SettingOneSwAc::class.java, openFromSettings(23))
        reset.mDb.sw.performClick()
        reset.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        await("factory settings") { hp.name == "Stand-in H1" && hp.eq == 1 }
    }

    @Test
    fun deviceInfoAndRename() {
        connectWith(3 to 1)
        val settings = open(SettingActivity::class.java)
        await("name and firmware") { settings.mDb.tvName.text.toString() == hp.name && settings.mDb.tvFirmware.text.contains("1.2.10") }
        assertTrue(settings.mDb.tvMac.text.contains(hp.mac))
        // Only the class of the started intent is checked; the rename screen is not built.
        tap(settings.mDb.ivEdi)
        assertEquals(ReNameActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUserManualOpensTheNotesLinkInTheWebView() {
        connectWith()
        // The row gets both a manual link and a Note; the WebViewAc intent must carry the address
        // from Note's version_default tag, not ProductManualLink.
        ProductManager.productTable = hp.productRow().copy(ProductManualLink = "https://manual.vendor.example/si-h1",
            Note = "<version_default>https://manual.vendor.example/si-h1/v2</version_default>")
        val web = openFromSettings(0)
        assertEquals(WebViewAc::class.java.name, web.component!!.className)
        assertEquals("https://manual.vendor.example/si-h1/v2", web.getStringExtra(WebViewAc.URL))
    }
}
