/*
 * Checks the volume guard screen, VolGuardAc, against a StandInHeadphone. atHome connects the
 * headphone, stores the patched D8 reply in GlobalDataManager and registers an observer that feeds
 * guard replies into VolGuardMgr, as the home screen does. The tests then flip switches or pick
 * rows and read the headphone's hearing and healthyTip arrays to see what was written. All this
 * state lives in shared singletons, so leaveHome undoes what atHome sets.
 */
package com.dormerio.connex.view.device.volGuard

import android.view.View
import androidx.lifecycle.Observer
import com.dormerio.connex.manager.VolGuardMgr
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.patch.PatchManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The volume guard against the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class VolGuardTest : HeadphoneTest() {
    /** The home screen's part: it reads the guard's replies into VolGuardMgr while the guard's screens are open. */
    private val home = Observer<CommandBean> {
        // Only these four command indices are parsed; any other reply passes through unhandled.
        when (it.commandIndex) {
            0x73, 0x74 -> VolGuardMgr.parseHearingProtect(it)
            0xAB, 0xAC -> VolGuardMgr.parseHealthMind(it)
        }
    }

    @After
    fun leaveHome() {
        // The observer was added with observeForever, so unless it is removed here it would keep
        // feeding VolGuardMgr during the next test.
        CommonDeliver.gReceiveCommandBeanLD.removeObserver(home)
        GlobalDataManager.d8Bean = null
        GlobalDataManager.liveIsReceiveD8.value = false
        // Puts listenB0 back to -1 so the value left by one test does not carry into the next.
        VolGuardMgr.listenB0 = -1
    }

    /** Connected to a headphone with hearing protection (D8 byte 20, bit 4) and the reminder (byte 22, bit 5), as home leaves it. */
    private fun atHome(): StandInHeadphone {
        // All 23 D8 bytes start at 1. Bytes 20 and 22 get 0x10 and 0x20, which set only bits 4 and
        // 5.
        val device = StandInHeadphone().apply { d8 = ByteArray(23) { 1 }.also { it[20] = 0x10; it[22] = 0x20 } }
        connect(device)
        // as BaseCmdActivity keeps the D8 reply
        GlobalDataManager.d8Bean = PatchManager.patchD8(D8Bean(awaitReply(0xD8).payload))
        GlobalDataManager.liveIsReceiveD8.value = true
        CommonDeliver.gReceiveCommandBeanLD.observeForever(home)
        // Requests the guard's state. Waiting for the 0x73 reply then ensures the observer has
        // parsed it before any screen opens.
        VolGuardMgr.cmdGetListenSafe()
        awaitReply(0x73)
        return device
    }

    @Test
    fun theLimiterItsLevelAndTheReminderAreSetOnTheHeadphone() {
        val device = atHome()
        val screen = Robolectric.buildActivity(VolGuardAc::class.java).setup()
        val db = screen.get().mDb
        // The limiter's section, sec1, stays GONE until the limiter is switched on.
        await("the guard's state") { VolGuardMgr.liveHmCur.value != null && db.layout1.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, db.sec1.visibility)

        db.layout1.sw.performClick()
        await("the limiter on") { device.hearing[1] == 1.toByte() && db.sec1.visibility == View.VISIBLE }
        val levels = db.rv1
        // A RecyclerView binds no holders until it has been measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition returns null.
        levels.measure(0, 0)
        levels.layout(0, 0, 1080, 1920)
        // There are three levels, so position 2 is the last one.
        assertEquals(3, levels.adapter!!.itemCount)
        // 85 dB
        levels.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        await("the level set") { device.hearing[2] == 2.toByte() }
        // After both taps the headphone holds 2, 1, 2. Index 1 is the limiter switch set to 1, and
        // index 2 holds the tapped position, 2.
        assertArrayEquals(byteArrayOf(2, 1, 2), device.hearing)

        db.layout2.sw.performClick()
        await("the reminder on") { device.healthyTip[1] == 1.toByte() && db.sec2.visibility == View.VISIBLE }
        screen.pause().stop().destroy()
    }

    @Test
    fun aReminderOfTheFirstKindThatIsOnReadsOn() {
        val device = atHome()
        // The reminder is set on the headphone after atHome but before the screen opens, so the
        // screen reads 1, 1, 0 when it asks.
        device.healthyTip = byteArrayOf(1, 1, 0)
        val screen = Robolectric.buildActivity(VolGuardAc::class.java).setup()
        val on = screen.get().getString(com.dormerio.lib_resources.R.string.on)
        val rows = screen.get().mDb.rv2
        await("the reminder's rows") { VolGuardMgr.liveHmCur.value?.index == 1 && rows.adapter!!.itemCount == 2 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // single requires exactly one of the two rows to be checked; it throws on none or on both.
        val chosen = (0..1).map { rows.findViewHolderForAdapterPosition(it) as VolGuardAdapter.VH }.single { it.binding.rbSelect.isChecked }
        assertEquals(on, chosen.binding.tvTitle.text.toString())
        // The same "on" label must also reach the home text that VolGuardMgr publishes.
        await("the home text") { VolGuardMgr.liveHomeText.value == on }
        screen.pause().stop().destroy()
    }
}
