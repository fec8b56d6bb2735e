package com.dormerio.connex.view.device

import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device screens of the home page, each started as the app starts it, on the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest : HeadphoneTest() {

    /** J70: the catalogue's products by type; an item opens its manual. */
    @Test
    fun compatibleDevicesOpenTheManual() {
        connect()
        AppDatabase.instance.productDao.insertOrUpdate(
            headphone!!.productRow().copy(Name = "Stand-in H1", ProductManualLink = "https://api.vendor.example/manual.html"))
        val screen = Robolectric.buildActivity(DeviceCompatibleActivity::class.java).setup().get()
        val right = screen.findViewById<RecyclerView>(R.id.rvRight)
        await("the product") { right.adapter?.itemCount == 1 && right.childCount == 1 }
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvLeft).adapter!!.itemCount)
        right.getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, opened.component!!.className)
        assertEquals("https://api.vendor.example/manual.html", opened.getStringExtra(WebViewAc.URL))
    }
}
