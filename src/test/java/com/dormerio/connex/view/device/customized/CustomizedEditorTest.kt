package com.dormerio.connex.view.device.customized

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.mine.MineFragment
import com.dormerio.connex.view.drag
import com.dormerio.connex.view.tap
import com.dormerio.connex.view.touch
import com.dormerio.lib_common.utils.BitmapUtil
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.dao.AppDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.zenvoria.module_sport.runFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The custom EQ editor and its entry to the QR import, opened from the Mine tab once the app has connected. */
@RunWith(RobolectricTestRunner::class)
class CustomizedEditorTest : LaunchedAppTest() {
    private val device = StandInHeadphone().apply {
        d8 = ByteArray(14) { 1 }.also { it[13] = 30 }
        customEqDate = byteArrayOf(1, 2, 3, 4)
        customEqName = "Mine"
    }

    private var opened: ActivityController<CustomizedActivity>? = null

    /** A new install: no replies cached from the headphones of tests before (the cache keeps the first reply of each command). */
    @Before
    fun noCachedReplies() = AppDatabase.instance.openHelper.writableDatabase.execSQL("DELETE FROM CommandTable")

    @After
    fun forget() {
        opened?.pause()?.stop()?.destroy()
        AppDatabase.instance.customEqDao.getAll().forEach { AppDatabase.instance.customEqDao.deleteCustomEqTableByDateHex(it.dateHex) }
    }

    /** The dashboard, then Mine's custom EQ row, as a user taps them. */
    private fun editor(): CustomizedActivity {
        dashboard(device)
        main.findViewById<BottomNavigationView>(R.id.nav).run { selectedItemId = menu.getItem(menu.size() - 1).itemId }
        return customEqRow()
    }

    /** Mine's custom EQ row tapped: the editor opens on the headphone's EQ. */
    private fun customEqRow(): CustomizedActivity {
        val mine = main.fragments.filterIsInstance<MineFragment>().first()
        waitFor("the Mine tab") { mine.isResumed }
        val rv = mine.mDb.rv
        val row = mine.adt.items.indexOfFirst { it.targetClass == CustomizedActivity::class.java }
        waitFor("the custom EQ row") { rv.findViewHolderForAdapterPosition(row)?.itemView?.isShown == true }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor("the editor") { shadowOf(main).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(CustomizedActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened = it }.get()
        waitFor("the device's EQ in its tab") { screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text == "Mine" }
        return screen
    }

    private fun Activity.view(id: Int): View = window.decorView.findViewById(id)
    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()

    @Test
    fun moreAndBackAreTappedAndADraggedBandKeepsItsFrequencyGainAndQ() {
        val screen = editor()
        tap(screen.view(com.dormerio.lib_common.R.id.tvEnd))
        val more = (screen.window.decorView as ViewGroup).run { getChildAt(childCount - 1) } as BasePopupView
        assertEquals("Mine", more.findViewById<TextView>(R.id.tvTitle).text.toString())
        more.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val gains = screen.window.decorView.findViewById<RecyclerView>(R.id.rvGain)
        waitFor("the bands") { gains.childCount == 4 }
        // the first band's gain dragged up to its top: +6 dB, the device's 12
        val bar = gains.getChildAt(0).findViewById<View>(R.id.range_sb)
        touch(bar, drag(0.5f, 0f), upright = true)
        waitFor("the band set on the device") { device.customEqBands[0][1] != 6 }
        val gain = device.customEqBands[0][1]
        assertEquals(12, gain)
        // the device's reply back in Room: (frequency, gain, Q, filter) of each band where they were
        waitFor("the band in Room") { AppDatabase.instance.customEqDao.getAll().single().singleEqBeans[0].gain == gain }
        assertEquals(listOf(listOf(100, gain, 10, 0), listOf(500, 6, 10, 0), listOf(2000, 6, 10, 0), listOf(8000, 6, 10, 0)),
            AppDatabase.instance.customEqDao.getAll().single().singleEqBeans.map { listOf(it.freq, it.gain, it.q, it.filter) })
        // its Q knob turned to three o'clock, a quarter turn over 0.5..2.0: Q 0.9, the gain kept
        val knob = screen.window.decorView.findViewById<RecyclerView>(R.id.rvQFactor).getChildAt(0).findViewById<View>(R.id.knob_view)
        touch(knob, listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_UP to 0.9f))
        waitFor("the Q set on the device") { device.customEqBands[0][2] != 10 }
        assertEquals(listOf(100, gain, 9, 0), device.customEqBands[0].toList())

        tap(screen.view(com.dormerio.lib_common.R.id.ivStart))
        assertTrue(screen.isFinishing)
    }

    /** The editor on the MR3 page (EQ table 7: a leading byte, then six bands): Monitor reaches the headphone, which opens it again. */
    @Test
    fun theMr3PagesMonitorIsKeptByTheHeadphone() {
        device.customEqIndex = 7
        val screen = editor()
        val band = screen.window.decorView.findViewById<RecyclerView>(R.id.rvDiy).getChildAt(0)
        assertEquals("100Hz 0dB", "${band.findViewById<TextView>(R.id.tvFreq).text} ${band.findViewById<TextView>(R.id.tvGain).text}")
        tap(screen.view(R.id.tvBottom2))
        waitFor("Monitor on the device") { device.customEqByte0 == 1 }
        // closed, and the phone's copy gone: the page shows what the headphone answers
        forget()
        val (classic, monitor) = customEqRow().run { listOf(R.id.tvBottom1, R.id.tvBottom2).map { view(it) as TextView } }
        // Monitor chosen once the headphone's EQ reaches the page, and drawn unlike Classic
        waitFor("Monitor chosen") { monitor.isSelected }
        assertNotEquals(classic.currentTextColor, monitor.currentTextColor)
    }

    /** The QR import from the start: a shared EQ's QR picture in the phone's gallery, chosen in the album. */
    @Test
    fun theAddButtonScansASharedQrPictureFromTheAlbum() {
        val screen = editor()
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        tap(screen.view(R.id.ivAdd))
        assertEquals("Scan QR code", screen.text(com.dormerio.lib_common.R.id.tv0))
        assertEquals("Cancel", screen.text(com.dormerio.lib_common.R.id.tvCancel))
        tap(screen.view(com.dormerio.lib_common.R.id.tv0))
        waitFor("the scan") { shadowOf(screen).peekNextStartedActivity() != null }
        val scan = shadowOf(screen).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component?.className)
        assertEquals(1, scan.getIntExtra("eqIndex", -1))

        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scan).setup()
        val shared = EDUtils.instance.encryptBase64(EDUtils.instance.bytes2HexString(device.frame(0x43, byteArrayOf(1, 0) +
            ByteArray(24) { if (it % 6 == 2) 1 else 6 } + byteArrayOf(5, 6, 7, 8) + "Shared".toByteArray())) + "&" +
            EDUtils.instance.encodeStrToHex("SI-H1").uppercase() + "&")
        val picture = screen.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        screen.contentResolver.openOutputStream(picture)!!.use { BitmapUtil.createQRCode(shared).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(scanner.get().view(com.dormerio.lib_common.R.id.ivTopRight))
        val album = shadowOf(scanner.get()).nextStartedActivityForResult
        shadowOf(scanner.get()).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(picture))
        waitFor("the shared EQ in Room") { AppDatabase.instance.customEqDao.getAll().any { it.name == "Shared" } }
        scanner.pause().stop().destroy()
    }

    /** A new EQ, named on the name screen, becomes the selected page, and the headphone keeps it, not the old one. */
    @Test
    fun aNewEqBecomesTheSelectedPageAndTheHeadphoneKeepsIt() {
        val screen = editor()
        tap(screen.view(R.id.ivAdd))
        tap(screen.view(com.dormerio.lib_common.R.id.tv1))
        val toName = shadowOf(screen).nextStartedActivityForResult
        val naming = Robolectric.buildActivity(ReNameActivity::class.java, toName.intent).setup().get()
        val name = naming.text(R.id.ediName)
        tap(naming.view(com.dormerio.lib_common.R.id.tvEnd))
        shadowOf(screen).receiveResult(toName.intent, shadowOf(naming).resultCode, shadowOf(naming).resultIntent)

        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        waitFor("the new EQ's tab") { tabs.tabCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(name, tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString())
        assertEquals(name, device.customEqName)
    }

    /** The headphone's exception 16 in the wait after the custom EQ row's tap keeps the editor shut. */
    @Test
    fun anExceptionInTheWaitKeepsTheEditorShut() {
        dashboard(device)
        val mine = mineTab()
        val row = mine.adt.items.indexOfFirst { it.targetClass == CustomizedActivity::class.java }
        waitFor("the custom EQ row") { mine.mDb.rv.findViewHolderForAdapterPosition(row)?.itemView?.isShown == true }
        mine.mDb.rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        runFor(300)
        headphone!!.send(0x16, byteArrayOf(7))
        runFor(2_000)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == CustomizedActivity::class.java.name })
    }
}
