package com.dormerio.connex.view.device.fastCharge

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.lib_common.view.ProgressScaleView
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device volume, from its home row. */
@RunWith(RobolectricTestRunner::class)
class VolControlTest : LaunchedAppTest() {

    /** A new install: no replies cached from the headphones of tests before (the cache keeps the first reply of each command). */
    @Before
    fun noCachedReplies() = AppDatabase.instance.openHelper.writableDatabase.execSQL("DELETE FROM CommandTable")

    @Test
    fun theSliderBelowTheTitleBarSendsTheTouchAndWhereADragEnds() {
        // D8 byte 19, bit 1: volume settings
        val device = StandInHeadphone().apply { d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { it[19] = 2 } }
        val rows = dashboard(device).mDb.rvFun
        val found = ArrayList<View>()
        waitFor("the volume row") { rows.findViewsWithText(found, main.getString(com.dormerio.lib_resources.R.string.volume_control), View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        rows.findContainingItemView(found[0])!!.performClick()
        val screen = Robolectric.buildActivity(VolControlAc::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val psv = screen.findViewById<ProgressScaleView>(R.id.psv)
        waitFor("the device's volume") { psv.max == 16 && psv.progress == 8 }

        val bar = IntArray(2).also { psv.getLocationInWindow(it) }
        val title = IntArray(2).also { screen.findViewById<View>(R.id.titleBar).getLocationInWindow(it) }
        assertTrue(bar[1] >= title[1] + screen.findViewById<View>(R.id.titleBar).height)
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.75f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.3f)) {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar[0] + psv.width * at, bar[1] + psv.height / 2f, 0))
            // The touch sends at once and reaches the device before the drag goes on, so the two sends can't cross on their way;
            // the move, within 120 ms of it, is left to the drag's end
            if (action == MotionEvent.ACTION_DOWN) waitFor("the touched volume on the device") { device.volume == 12 }
        }
        waitFor("the volume where the drag ended on the device") { device.volume == 5 }
        assertEquals(5, psv.progress)
    }
}
