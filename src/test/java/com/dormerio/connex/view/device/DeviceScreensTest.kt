/*
 * Starts each device screen of the home page with Robolectric after connecting a StandInHeadphone.
 * Each test checks what the screen shows and then, after a tap or touch, what the device holds.
 * The tests share only the connection from HeadphoneTest and the global state in
 * GlobalDataManager. Lists and texts fill in only after the device or server answers, so each test
 * waits with await before it acts or asserts.
 */
package com.dormerio.connex.view.device

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.adapter.AmbLightAdapter
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.device.ambientLight.AmbientLightActivity
import com.dormerio.connex.view.device.ambientLight.AmbientLightFragment
import com.dormerio.connex.view.device.`is`.InputSourceActivity
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.connex.view.device.fastCharge.FastChargeAc
import com.dormerio.connex.view.device.fastCharge.VolControlAc
import com.dormerio.connex.view.device.powerDelivery.PowerDeliveryAc
import com.dormerio.connex.view.device.powerDelivery.PowerDeliveryAdapter
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.ProgressScaleView
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.standin.StandInServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device screens of the home page, each started as the app starts it, on the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest : HeadphoneTest() {

    /** The catalogue's products by type; an item opens its manual. */
    @Test
    fun compatibleDevicesOpenTheManual() {
        connect()
        // The manual link stored on this product row is what the screen later passes to WebViewAc.
        AppDatabase.instance.productDao.insertOrUpdate(
            headphone!!.productRow().copy(Name = "Stand-in H1", ProductManualLink = "https://api.vendor.example/manual.html"))
        val screen = Robolectric.buildActivity(DeviceCompatibleActivity::class.java).setup().get()
        val right = screen.findViewById<RecyclerView>(R.id.rvRight)
        // Both counts are needed: itemCount shows the data arrived, and childCount shows that a
        // row was laid out to click.
        await("the product") { right.adapter?.itemCount == 1 && right.childCount == 1 }
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvLeft).adapter!!.itemCount)
        right.getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, opened.component!!.className)
        assertEquals("https://api.vendor.example/manual.html", opened.getStringExtra(WebViewAc.URL))
    }

    /** The sources of the speaker's layout, the one in use selected; a tap switches, and the device's yes moves the selection. */
    @Test
    fun inputSourceSwitches() {
        connect()
        // Both values are set to -1 so that the selection checked below comes from the device and
        // not from a value left by another test.
        GlobalDataManager.liveInputSource.value = Pair(-1, -1)
        val screen = Robolectric.buildActivity(InputSourceActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        await("the sources") { rv.childCount == 3 }
        val adapter = rv.adapter as SimpleListAdapter
        assertEquals(0, adapter.curSelectPos)
        rv.getChildAt(2).performClick()
        await("the switch") { adapter.curSelectPos == 2 }
        // List position 2 maps to source 3 on the device, and the global pair holds both as
        // (position, source).
        assertEquals(3, headphone!!.inputSource)
        assertEquals(Pair(2, 3), GlobalDataManager.liveInputSource.value)
    }

    /** The device's volume on its own scale; dragging sets it. */
    @Test
    fun volumeFollowsTheSlider() {
        connect()
        val screen = Robolectric.buildActivity(VolControlAc::class.java).setup().get()
        // Waits for the device's reply to command 102 before the slider is touched.
        awaitReply(102)
        val psv = screen.findViewById<ProgressScaleView>(R.id.psv)
        val time = SystemClock.uptimeMillis()
        // A single down event at three quarters of the width is enough to set the value; the
        // device ends at volume 12.
        psv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, psv.width * 0.75f, 1f, 0))
        await("the new volume") { headphone!!.volume == 12 }
    }

    /** Port reports while the screen is in front, a charging port's readings shown; leaving turns them off. */
    @Test
    fun fastChargeShowsTheChargingPort() {
        connect()
        // the first block: port 1, on, charging, 27.0 W, 9.00 V, 3.00 A, PD FIX
        byteArrayOf(1, 1, 1, 0x01, 0x0E, 0x03, 0x84.toByte(), 0x01, 0x2C, 5, 0).copyInto(headphone!!.ports, 5)
        val controller = Robolectric.buildActivity(FastChargeAc::class.java).setup()
        val port = controller.get().findViewById<android.view.View>(R.id.vUSBA)
        await("the port report") { port.findViewById<TextView>(R.id.tv2).text == "Protocol: PD FIX" }
        // Readings are shown with one decimal: the block's 9.00 V and 3.00 A become 9.0V and 3.0A,
        // and 27.0 W is shown as 27.0W.
        assertEquals("Output: 9.0V⎓3.0A", port.findViewById<TextView>(R.id.tv0).text)
        assertEquals("Power: 27.0W", port.findViewById<TextView>(R.id.tv1).text)
        // Pausing the screen turns the device's reports off, which the wait confirms on the device
        // itself.
        controller.pause()
        await("reports off") { !headphone!!.fastChargeReports }
    }

    /** The power delivery report's input voltage and current, and the power out. */
    @Test
    fun powerDeliveryShowsTheReport() {
        connect()
        // The screen starts before any report is sent, so the list fills only from a report that
        // arrives while it is open.
        val screen = Robolectric.buildActivity(PowerDeliveryAc::class.java).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rvOutput).adapter as PowerDeliveryAdapter
        headphone!!.apply { pdVoltage = 9000; pdCurrent = 2000 }.reportPowerDelivery()
        await("the report") { adapter.itemCount == 2 }
        // The voltage 9000 and current 2000 appear as 9.0V and 2.0A, so the screen divides by 1000
        // and keeps one decimal.
        assertEquals(listOf("Protocol: PD3.0", "Voltage/current: 9.0V/2.0A"), adapter.items[0].context)
        assertEquals(listOf("10W RMS"), adapter.items[1].context)
    }

    /** The device's effects as tiles, the one in use selected, the palette from the server; a tap sets an effect. */
    @Test
    fun lightEffectsFromTheDevice() {
        // The palette comes from the server, so the server must run before the screen loads.
        StandInServers.start()
        connect(row = StandInHeadphone().productRow(id = 1))
        val screen = Robolectric.buildActivity(AmbientLightActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments.first { it is AmbientLightFragment } as AmbientLightFragment
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        await("the effects") { rv.childCount == 2 }
        val adapter = rv.adapter as AmbLightAdapter
        assertEquals(0, adapter.curSelectPos)
        await("the palette") { fragment.honeyColorLive.value != null }
        assertEquals(Triple(255, 96, 0), fragment.honeyColorLive.value!![0])
        rv.getChildAt(1).performClick()
        // Tapping the second tile moves the selection to position 1, and the device's light in use
        // becomes 2, which is checked at the end.
        await("the effect set") { adapter.curSelectPos == 1 }
        fun title(row: Int) = rv.getChildAt(row).findViewById<TextView>(R.id.tvTitle).currentTextColor
        // A selected tile differs only by its title's text colour, so the test compares the two
        // rows rather than checking a fixed colour.
        await("the tile in use drawn as chosen") { title(1) != title(0) }
        assertEquals(2, headphone!!.lightInUse)
    }
}
