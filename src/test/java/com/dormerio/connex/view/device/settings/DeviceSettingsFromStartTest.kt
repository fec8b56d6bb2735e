package com.dormerio.connex.view.device.settings

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.adapter.ControlSettingAdapter
import com.dormerio.connex.view.adapter.SubHeadPhoneMultiSelectAdapter
import com.dormerio.connex.view.drag
import com.dormerio.connex.view.loadingOver
import com.dormerio.connex.view.tap
import com.dormerio.connex.view.touch
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.device.`is`.InputSourceActivity
import com.dormerio.connex.view.device.powerDelivery.PowerDeliveryAc
import com.dormerio.connex.view.device.settings.promptones.TipVolAc
import com.dormerio.lib_common.ext.getCacheCmdAnc
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The device settings from the app's start: the dashboard, its gear and rows, each screen they open. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsFromStartTest : LaunchedAppTest() {
    /**
     * Filled only by next, in the order screens open.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** A new install has no cached replies, and leaves none: the database object outlives each test's files. */
    @get:Rule
    val noCachedReplies = object : ExternalResource() {
        override fun before() = AppDatabase.instance.openHelper.writableDatabase.execSQL("DELETE FROM CommandTable")
        // The same delete as before(), so no cached reply passes to the next test.
        override fun after() = before()
    }

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /** The dashboard of a headphone whose D8 has [bytes] set (bytes 0..5 on). */
    private fun home(vararg bytes: Pair<Int, Int>, state: StandInHeadphone.() -> Unit = {}) = dashboard(StandInHeadphone().apply {
        // Bytes 0..5 are 1 and the rest 0 before the pairs apply; each value is cut to a byte, so
        // 23 to 0x80 stores -128, which is the same bit pattern.
        d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
        // Runs on the headphone after its D8 is set and before the dashboard connects to it.
        state()
    })

    /** Starts the screen [from] asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> next(from: Activity): A {
        // The peek leaves the intent in place; the following nextStartedActivity takes it, so each
        // start is used once.
        waitFor("a screen started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        // The caller's type argument decides the cast; a screen of another type would fail with a
        // ClassCastException where the result is assigned.
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Taps the dashboard's row titled [title]. */
    private fun <A : Activity> homeRow(dash: DeviceFragment, title: String): A {
        dash.mDb.rvFun.tapRowTitled(title)
        // Dashboard rows start their screens from the main activity, not from the fragment.
        return next(main)
    }

    /** Taps the gear, then the settings row titled [title]. */
    private fun <A : Activity> settingsRow(dash: DeviceFragment, title: String): A {
        // The gear opens the settings screen from main; the row tapped there starts the target
        // from settings, so next is asked of that activity.
        tap(dash.mDb.titleBar.mDb.ivTopRight)
        val settings = next<SettingActivity>(main)
        settings.mDb.rv.tapRowTitled(title)
        return next(settings)
    }

    /** Scrolls down to the row titled [title], as a user does, and taps it. */
    private fun RecyclerView.tapRowTitled(title: String) = waitFor("the row $title") {
        // Only attached children are searched; when none shows the title the list scrolls 200 px
        // and returns false, so waitFor tries again.
        val row = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.shows(title) }
        when {
            row == null -> { scrollBy(0, 200); false }
            // a user waits for the loading popup over the screen to go
            loadingOver(this) -> false
            else -> { tap(row); true }
        }
    }

    /**
     * Searches TextViews at any depth for the exact text, so a row matches through its nested
     * layouts.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    private fun Activity.tapInPopup(id: Int) {
        // The popup is attached to the decor view after the tap, so the test waits for it to
        // appear before clicking.
        waitFor("the popup") { window.decorView.findViewById<View>(id) != null }
        window.decorView.findViewById<View>(id).performClick()
    }

    /**
     * A press and release at the same x, 50 ms apart and with no move between; y 1f keeps the
     * touch inside the view's top edge.
     */
    private fun drag(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1f, 0))
    }

    @Test
    fun twoPointFourGIsSwitchedToOnlyAfterAConfirm() {
        val dash = home(19 to 0x01) { inputLayout = 20; inputSource = 1 }
        // The reply to 0x61 brings the source in use before the screen opens, so the list starts
        // on source 1.
        waitFor("the source in use") { replies.any { it.commandIndex == 0x61 } }
        val screen = homeRow<InputSourceActivity>(dash, main.getString(R.string.input_sources))
        screen.mDb.rv.tapRowTitled(main.getString(R.string.input_source_gprs))
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        waitFor("2.4G") { headphone!!.inputSource == 2 }
    }

    @Test
    fun eachPowerReportIsShown() {
        val dash = home(21 to 0x40)
        val screen = homeRow<PowerDeliveryAc>(dash, main.getString(R.string.power_delivery))
        // Each report is shown divided by 1000: 9000 and 2000 read 9.0V/2.0A, and 20000 and 3250
        // read 20.0V/3.25A, two decimals where needed.
        headphone!!.apply { pdVoltage = 9000; pdCurrent = 2000 }.reportPowerDelivery()
        waitFor("the first report") { screen.mDb.rvOutput.shows("${main.getString(R.string.power_delivery_vol_current_tip)} 9.0V/2.0A") }
        headphone!!.apply { pdVoltage = 20000; pdCurrent = 3250 }.reportPowerDelivery()
        waitFor("the second report") { screen.mDb.rvOutput.shows("${main.getString(R.string.power_delivery_vol_current_tip)} 20.0V/3.25A") }
    }

    @Test
    fun choosingASideMarksItsButtonsActionAndATapMapsIt() {
        // a TWS table (P24): the left's slots 1, 3, 8 and the right's 2, 4, 9; the right's tap does action 5, noise control, in its first two modes
        val dash = home(16 to 0x24) { controls[2] = byteArrayOf(5, 3); anc = byteArrayOf(12, 3, 6) }
        // The cached noise-mode reply must exist before the controls screen is opened.
        waitFor("the noise modes") { CommandManager.instance.getCacheCmdAnc() != null }
        // The product row is copied with HeadsetType 1 before the settings screen opens.
        ProductManager.productTable = ProductManager.productTable!!.copy(HeadsetType = 1)
        val screen = settingsRow<ControlSettingActivity>(dash, "Controls")
        tap(screen.mDb.rbRight)
        // slot 2's title, then its actions 1..7: the fifth marked
        waitFor("the right tap's action marked") { screen.mDb.rv.findViewHolderForAdapterPosition(5)?.itemView?.isSelected == true }
        assertTrue(screen.mDb.rbRight.isChecked && !screen.mDb.rbLeft.isChecked)
        val row = (screen.mDb.rv.findViewHolderForAdapterPosition(5) as ControlSettingAdapter.VH).binding
        assertTrue(row.rbSelect.isChecked)
        // its modes below it, the two in use drawn unlike the third
        waitFor("the noise modes under it") { row.rvSub.childCount == 3 }
        val modes = (0 until 3).map { (row.rvSub.findViewHolderForAdapterPosition(it) as SubHeadPhoneMultiSelectAdapter.VH).binding.tvTitle.currentTextColor }
        assertTrue(modes[0] == modes[1] && modes[1] != modes[2])
        // Position 4 holds action 4; after the tap the right slot holds the single byte 4, with no
        // modes after it.
        tap(screen.mDb.rv.findViewHolderForAdapterPosition(4)!!.itemView)
        waitFor("the right tap mapped to action 4") { headphone!!.controls[2]?.contentEquals(byteArrayOf(4)) == true }
    }

    @Test
    fun thePromptVolumeGoesUpToTheDevicesMax() {
        val dash = home(17 to 0x10)
        val screen = settingsRow<TipVolAc>(dash, main.getString(R.string.prompt_volume))
        val bar = screen.mDb.psv
        // The bar must be laid out, so that a width exists to drag past, and must show the
        // device's level of 8.
        waitFor("the device's level") { bar.progress == 8 && bar.width > 0 }
        // Releasing 10 px past the right end takes the level to its top, which the headphone
        // receives as 15.
        drag(bar, bar.width + 10f)
        waitFor("the top level") { headphone!!.beepLevel == 15 }
    }

    @Test
    fun theSensitivityDraggedIsSent() {
        val dash = home(25 to 0x40) { smartNoTakeOff = byteArrayOf(1, 1, 1) }
        val screen = settingsRow<SmartNoTakeOffAc>(dash, main.getString(R.string.smart_no_take_off))
        val range = screen.mDb.rangeSb
        waitFor("the sensitivity enabled") { range.isEnabled }
        // A drag from mid-bar to 0.99 of its width moves the third byte from 1 to 3, while the
        // first two stay 1.
        touch(range, drag(0.5f, 0.99f))
        waitFor("the top sensitivity") { headphone!!.smartNoTakeOff.contentEquals(byteArrayOf(1, 1, 3)) }
    }

    @Test
    fun stepCountingStartsFromItsButton() {
        val dash = home(12 to 0x40)
        // the step counter is the product 0x7a00's
        ProductManager.productTable = ProductManager.productTable!!.copy(ProductSearchUuid = "00007a00-0000-1000-8000-00805f9b34fb")
        val screen = settingsRow<StepCountActivity>(dash, main.getString(R.string.step_count))
        // The screen's own start button and the title bar's start icon share the id name, so the
        // test checks that the click goes to the screen's button.
        assertNotSame(screen.mDb.titleBar.mDb.ivStart, screen.mDb.ivStart)
        screen.mDb.ivStart.performClick()
        waitFor("counting") { headphone!!.sportState == 1 }
    }

    @Test
    fun stereoPairingIsSet() {
        val dash = home(23 to 0x80) { soundChannel = byteArrayOf(1, 1) }
        val screen = settingsRow<StereoPairingSetupActivity>(dash, main.getString(R.string.stereo_pairing_setup))
        screen.mDb.rv.tapRowTitled(main.getString(R.string.audio_channel_config_2))
        // Only the second byte changes, from 1 to 2.
        waitFor("the second channel option") { headphone!!.soundChannel.contentEquals(byteArrayOf(1, 2)) }
    }

    @Test
    fun theHeadphonePlaysItsFindSoundAfterAConfirmUntilStopped() {
        val dash = home()
        // IsFind is set to 1 before the gear is tapped, so the find row appears among the
        // settings.
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFind = 1)
        val screen = settingsRow<FindDeviceActivity>(dash, ResManager.getTxt().findMyProduct)
        screen.mDb.btnBottom.performClick()
        screen.tapInPopup(com.dormerio.lib_common.R.id.tvConfirm)
        // The sound starts only after the confirm, and the tip text changes with it.
        waitFor("the find sound") { headphone!!.finding == 1 && screen.mDb.tvTips.text.toString() == main.getString(R.string.find_my_headphones_tips_playing) }
        screen.mDb.btnBottom.performClick()
        // A second press of the same button stops the sound and clears the tip.
        waitFor("the sound stopped") { headphone!!.finding == 0 && screen.mDb.tvTips.text.isEmpty() }
    }
}
