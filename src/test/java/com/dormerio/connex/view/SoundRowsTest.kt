package com.dormerio.connex.view

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.adapter.SoundEffectsAdapter
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.device.noiseCancel.NoiseCancelControlActivity
import com.dormerio.connex.view.device.noiseCancel.NoiseCancelControlAdapter
import com.dormerio.connex.view.device.soundEffects.SoundCalibrationAc
import com.dormerio.connex.view.device.soundEffects.SoundEffectsActivity
import com.dormerio.connex.view.device.soundModes.SoundModesActivity
import com.dormerio.connex.view.device.soundModes.fragment.SmContentFragment
import com.dormerio.connex.view.device.soundModes.fragment.SmContentSpaceAudioFragment
import com.dormerio.connex.view.device.soundModes.fragment.SoundModesFragment
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The dashboard's sound rows, each tapped from the start on a stand-in headphone with the capabilities (D8) it needs. */
@RunWith(RobolectricTestRunner::class)
class SoundRowsTest : LaunchedAppTest() {

    /** Each test is a phone of its own: no replies cached from a headphone of another test (the home page reads the D8 there). */
    @Before
    fun noCachedReplies() = AppDatabase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM CommandTable")

    /** A headphone whose D8 carries [bytes] (position to value). */
    private fun device(vararg bytes: Pair<Int, Int>) = StandInHeadphone().apply {
        d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { d8 -> bytes.forEach { (at, v) -> d8[at] = v.toByte() } }
    }

    /** The dashboard's row that opens [screen], laid out. */
    private fun row(dash: DeviceFragment, screen: Class<*>): View {
        val rows = dash.mDb.rvFun
        waitFor("the row of ${screen.simpleName}") { dash.funAdapter.items.any { it.targetClass == screen } }
        val at = dash.funAdapter.items.indexOfFirst { it.targetClass == screen }
        rows.scrollToPosition(at)
        waitFor("the row laid out") { rows.findViewHolderForAdapterPosition(at) != null }
        return rows.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Taps the row of [screen] on the dashboard of [device], once it shows the mode in use, and starts what it asks for. */
    private fun <A : Activity> open(screen: Class<A>, device: StandInHeadphone): ActivityController<A> {
        val dash = dashboard(device)
        if (screen == SoundModesActivity::class.java) waitFor("the mode in use") { GlobalDataManager.cmdCacheGameStateQuery != null }
        row(dash, screen).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, started.component?.className)
        return Robolectric.buildActivity(screen, started).setup()
    }

    /** The sound modes screen's pages (the fragments of its pager). */
    private fun pages(screen: ActivityController<SoundModesActivity>) =
        screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /** Its spatial-audio page, once it is there. */
    private fun spatialPage(screen: ActivityController<SoundModesActivity>) =
        pages(screen).filterIsInstance<SmContentSpaceAudioFragment>().firstOrNull()

    /** The ambient level's slider, dragged past its end, stops at its max: the highest level goes to the device. */
    @Test
    fun theAmbientSliderStopsAtItsMax() {
        val device = device().apply { anc = byteArrayOf(12, 3, 6) }
        val screen = open(NoiseCancelControlActivity::class.java, device).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvNoiseCancel)
        waitFor("the modes") { rv.childCount == 3 }
        val rows = (0 until 3).map { (rv.findViewHolderForAdapterPosition(it) as NoiseCancelControlAdapter.VH).binding }
        assertEquals(listOf(false, false, true), rows.map { it.lllayoutAmbSound.isShown })
        val bar = rows[2].pgBarVol
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to bar.width / 2f, MotionEvent.ACTION_MOVE to bar.width * 2f, MotionEvent.ACTION_UP to bar.width * 2f)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0)) }
        waitFor("the highest level on the device") { device.anc.contentEquals(byteArrayOf(12, 3, 9)) }
        assertEquals("3", rows[2].tvVolValue.text.toString())
    }

    /** Presets that end in "customized" (D8 byte 13 = 0x31: Dormerio, Jazz, Rock, customized) show, without the noise-cancel parts, and the title's "?" explains each. */
    @Test
    fun soundEffectsShowTheCustomizedPresetAndExplainThePresets() {
        val screen = open(SoundEffectsActivity::class.java, device(13 to 0x31)).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvSoundEffects)
        waitFor("the presets") { rv.adapter!!.itemCount == 4 }
        rv.scrollToPosition(3)
        waitFor("the customized preset") { rv.findViewHolderForAdapterPosition(3) != null }
        val customized = (rv.findViewHolderForAdapterPosition(3) as SoundEffectsAdapter.VH).binding
        assertTrue(customized.tvTitle.isShown && listOf(customized.lllayoutAmbSound, customized.viewAncProgress, customized.rvSub).none { it.isShown })

        tap(screen.findViewById(com.dormerio.lib_common.R.id.ivTopRight))
        waitFor("the explanations") { screen.window.decorView.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 4 }
    }

    /** The sound row's tuning entry tapped on the dashboard, and the tuning screen showing the device's tuning. */
    private fun tuningScreen(device: StandInHeadphone): SoundCalibrationAc {
        val dash = dashboard(device)
        val entry = row(dash, SoundEffectsActivity::class.java).findViewById<TextView>(R.id.tvCaSubTitle2)
        waitFor("the preset") { dash.funAdapter.items.any { it.subTitle == "Music" } }

        tap(entry)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SoundCalibrationAc::class.java.name, started.component?.className)
        val read = replies.count { it.commandIndex == 0xD5 }
        val tuning = Robolectric.buildActivity(SoundCalibrationAc::class.java, started).setup().get()
        // the reply to the screen's own query, as a user sees it before a change
        waitFor("the device's tuning") { tuning.liveEq.value != null && replies.count { it.commandIndex == 0xD5 } > read }
        return tuning
    }

    /**
     * With acoustic tuning (D8 byte 13 = 30) the row shows the device's preset, and its tuning entry opens the
     * tuning: the frequency's up arrow and the slope dragged to its end set the device, the slope in its four steps.
     */
    @Test
    fun theSoundEffectsRowOpensTheAcousticTuning() {
        val device = device(13 to 30).apply { calibration = byteArrayOf(1, 1, 40, 1, 2, 0) }
        val tuning = tuningScreen(device)
        tap(tuning.mDb.ivFreqAdd)
        waitFor("45 Hz on the device") { device.calibration!![2] == 45.toByte() }
        touch(tuning.mDb.seekbarSlop, drag(0.5f, 0.99f))
        waitFor("the steepest slope on the device") { device.calibration!![3] == 3.toByte() }
        assertTrue(tuning.mDb.tvSlop.text.toString(), tuning.mDb.tvSlop.text.endsWith("-24dB/octave"))
    }

    /** The frequency's thumb touched and let go where it is leaves the device's frequency as it was. */
    @Test
    fun theFrequencysThumbLetGoInPlaceKeepsTheDevicesFrequency() {
        val device = device(13 to 30).apply { calibration = byteArrayOf(1, 1, 40, 1, 2, 0) }
        val tuning = tuningScreen(device)
        val bar = tuning.mDb.sbFreq
        val thumb = (bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * bar.progress / bar.max.toFloat()) / bar.width
        val set = replies.count { it.commandIndex == 0xC4 }
        touch(bar, listOf(MotionEvent.ACTION_DOWN to thumb, MotionEvent.ACTION_UP to thumb))
        waitFor("the device's answer") { replies.count { it.commandIndex == 0xC4 } > set }
        assertEquals(40, device.calibration!![2].toInt())
    }

    /**
     * In spatial audio (mode group 3, mode 2) its page shows; head tracking is on while it shows, with the head's
     * angles, which a calibration levels, and off when it goes.
     */
    @Test
    fun theSpatialAudioPageShowsTheHeadsAnglesAndCalibratesThem() {
        val device = device(17 to 0x40).apply { gameState = byteArrayOf(2, 3, 0) }
        val screen = open(SoundModesActivity::class.java, device)
        val page = { spatialPage(screen) }
        waitFor("the spatial-audio page") { page()?.isResumed == true }
        waitFor("head tracking on") { sent(0x8E).lastOrNull()?.get(5) == 1.toByte() }
        fun angles() = page()!!.mDb.run { listOf(tvPitchValue, tvYawValue, tvRollValue).map { it.text.toString() } }
        device.headPose = intArrayOf(-20, 35, 5)
        waitFor("the head's angles") { angles() == listOf("-20", "35", "5") }
        waitFor("the head loaded") { !loadingOver(screen.get().window.decorView) }

        tap(page()!!.mDb.btnCalibrate)
        assertEquals("Calibrating", page()!!.mDb.tvTitle.text.toString())
        waitFor("the calibration") { page()!!.mDb.tvTitle.text.toString() == "Calibrated" }
        device.headPose = intArrayOf(-10, 35, 5)
        waitFor("the angles from the new level") { angles() == listOf("10", "0", "0") }

        screen.pause().stop().destroy()
        waitFor("head tracking off") { sent(0x8E).last().let { it[3] == 0.toByte() && it[4] == 1.toByte() && it[5] == 0.toByte() } }
    }

    /**
     * Sound modes 14: the music page's two options show under its picture, each with a word, the one in use drawn
     * unlike the other, as the mode in use is in the list; a tap sends the other, which shows as chosen.
     */
    @Test
    fun theMusicPagesOptionsShowAndATapSetsOne() {
        val device = device(17 to 0x40).apply { gameState = byteArrayOf(0, 14, 0) }
        val screen = open(SoundModesActivity::class.java, device)
        val page = { pages(screen).filterIsInstance<SmContentFragment>().firstOrNull { it.type == SmBean.TypeEnum.MUSIC } }
        waitFor("the music page's options") { page()?.mDb?.layoutM0?.rbM0Left?.isSelected == true }
        val menu = page()!!.mDb.layoutM0
        assertEquals(listOf("Off", "On"), listOf(menu.rbM0Left, menu.rbM0Right).map { it.text.toString() })
        assertNotEquals(menu.rbM0Left.currentTextColor, menu.rbM0Right.currentTextColor)
        val modes = screen.get().supportFragmentManager.fragments.filterIsInstance<SoundModesFragment>().first().mDb.rv
        fun drawn(row: Int) = fillOf(modes.getChildAt(row).findViewById(R.id.iv))
        assertTrue((1 until modes.childCount).none { drawn(it) == drawn(0) })

        tap(menu.rbM0Right)
        waitFor("the right option chosen") { device.gameState[2] == 1.toByte() && menu.rbM0Right.isSelected }
        assertNotEquals(menu.rbM0Left.currentTextColor, menu.rbM0Right.currentTextColor)
    }

    /** Sound modes 9: the spatial page's switch, fixed or head tracking, shows the one in use unlike the other. */
    @Test
    fun theSpatialPagesSwitchShowsTheOneInUse() {
        val screen = open(SoundModesActivity::class.java, device(17 to 0x40).apply { gameState = byteArrayOf(2, 9, 0) })
        val page = { spatialPage(screen) }
        waitFor("fixed chosen") { page()?.mDb?.layoutSwSpaceAudio?.tvM2Left?.isSelected == true }
        page()!!.mDb.layoutSwSpaceAudio.run { assertNotEquals(tvM2Left.currentTextColor, tvM2Right.currentTextColor) }
    }

    /** Sound modes 10: the spatial page's EQ list reads light on its dark popup; the one picked is kept by the headphone and shown. */
    @Test
    fun theSpatialPagesEqPickIsKept() {
        val device = device(17 to 0x40).apply { gameState = byteArrayOf(2, 10, 38, 1) }
        val screen = open(SoundModesActivity::class.java, device)
        val page = { spatialPage(screen) }
        waitFor("the EQ in use") { page()?.mDb?.tvSpaceAudioEqName?.text?.toString() == "Cinema" }
        waitFor("the head loaded") { !loadingOver(screen.get().window.decorView) }
        tap(page()!!.mDb.llSpaceAudioEq)
        val list = screen.get().window.decorView.findViewById<RecyclerView>(R.id.rvEq)
        waitFor("the EQ list") { list.childCount == 3 }
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(Color.luminance(row.findViewById<TextView>(R.id.tvName).currentTextColor) > 0.5f)
        tap(row)
        waitFor("HiFi live on the headphone") { device.gameState.contentEquals(byteArrayOf(2, 10, 38, 2)) }
        waitFor("HiFi live shown") { page()!!.mDb.tvSpaceAudioEqName.text.toString() == "HiFi live" }
    }
}
