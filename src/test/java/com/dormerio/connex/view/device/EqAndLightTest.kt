package com.dormerio.connex.view.device

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.device.customized.CustomizedActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.HeadphoneTest
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_room.dao.AppDatabase
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The custom EQ editor and its share (J21, J22) and the light colour and library screens (J25, J26) on the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class EqAndLightTest : HeadphoneTest() {

    /** Connected, with the D8 the app keeps (b13 = 30: the custom EQ); the device's custom EQ is named "Mine". */
    private fun connected(): StandInHeadphone {
        val device = StandInHeadphone().apply {
            d8 = ByteArray(14) { 1 }.also { it[13] = 30 }
            customEqDate = byteArrayOf(1, 2, 3, 4)
            customEqName = "Mine"
        }
        connect(device)
        GlobalDataManager.d8Bean = CommandParser.instance.parseD8Bean(replies.first { it.commandIndex == 0xD8 })
        GlobalDataManager.liveIsReceiveD8.value = true
        GlobalDataManager.connect = true
        return device
    }

    @After
    fun forget() {
        AppDatabase.instance.customEqDao.getAll().forEach { AppDatabase.instance.customEqDao.deleteCustomEqTableByDateHex(it.dateHex) }
        GlobalDataManager.d8Bean = null
        GlobalDataManager.liveIsReceiveD8.value = false
        GlobalDataManager.connect = false
        GlobalDataManager.bondMac = ""
    }

    private fun editor(): CustomizedActivity {
        val screen = Robolectric.buildActivity(CustomizedActivity::class.java).setup().get()
        await("the device's EQ in Room") { AppDatabase.instance.customEqDao.getAll().any { it.name == "Mine" } }
        return screen
    }

    /** J21: the device's custom EQ is kept in Room; dragging a band's gain sets that band on the device. */
    @Test
    fun j21BandGainGoesToTheDevice() {
        val device = connected()
        val screen = editor()
        fun gains() = screen.window.decorView.findViewById<RecyclerView>(R.id.rvGain)
        await("the bands") { gains()?.childCount == 4 }
        val gains = gains()
        val before = device.customEqBands[0][1]
        val bar = gains.getChildAt(0).findViewById<android.view.View>(R.id.range_sb)
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, bar.width / 2f)
        touch(MotionEvent.ACTION_MOVE, bar.width * 0.9f)
        touch(MotionEvent.ACTION_UP, bar.width * 0.9f)
        await("the band set on the device") { device.customEqBands[0][1] != before }
    }
}
