package com.dormerio.connex.view.device.health

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dormerio.connex.R
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.tap
import com.dormerio.connex.view.device.health.record.HealthRecordAc
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.SensitivityScaleView
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.BloodORecordTable
import com.dormerio.lib_room.table.HrRecordTable
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.standin.StandInServers
import com.google.gson.Gson
import com.zyyoona7.wheel.WheelView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** From the dashboard's health row: a measurement and the records by month, on worn TWS buds that measure both. */
@RunWith(RobolectricTestRunner::class)
class HealthMeasureTest : LaunchedAppTest() {
    private val hr = AppDatabase.instance.hrRecordDao

    /** Worn TWS buds whose D8 measures heart rate (byte 23) and blood oxygen (byte 25), and their catalogue row. */
    private val buds = StandInHeadphone(searchUuid = "5a4e0002-0000-1000-8000-00805f9b34fb").apply {
        d8 = ByteArray(27) { if (it < 6) 1 else 0 }.also { it[23] = 8; it[25] = 8 }
        peer = 3
    }
    private val row = Gson().toJsonTree(buds.productRow(9002).copy(Name = "Stand-in T1", HeadsetType = 1, IsTWS = true,
        IsSupportHeartRate = 1, IsSupportBloodOxygen = 1))

    private val zone = TimeZone.getDefault()

    /**
     * The vendor's catalogue lists the buds, as the phone's copy does; Room outlives each test: no heart-rate or blood-oxygen records.
     * It is noon where the phone is, so that no measurement crosses midnight onto another day's page.
     */
    @Before
    fun budsListed() {
        TimeZone.setDefault(SimpleTimeZone((12 - System.currentTimeMillis() / 3600_000 % 24).toInt() * 3600_000, "noon"))
        StandInServers.api.data.products.add(row)
        AppDatabase.instance.productDao.insertOrUpdate(Gson().fromJson(row, ProductTable::class.java))
        hr.all.forEach { hr.deleteById(it.getIdLocal().toInt()) }
        AppDatabase.instance.bloodORecordDao.run { all.forEach { deleteById(it.getIdLocal().toInt()) } }
    }

    @After
    fun noBuds() {
        StandInServers.api.data.products.remove(row)
        GlobalDataManager.d8Bean = null
        TimeZone.setDefault(zone)
    }

    /** The dashboard's health row opens the health screen. */
    private fun healthScreen(): HealthAc {
        val dash = dashboard(buds)
        waitFor("the state with the wear byte") { replies.any { it.commandIndex == 0xF2 } }
        val rows = dash.mDb.rvFun
        val row = { rows.children.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == "Health" } }
        waitFor("the health row") { row() != null }
        row()!!.performClick()
        return Robolectric.buildActivity(HealthAc::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The health screen's heart-rate or blood-oxygen row opens its measurement screen. */
    private fun detectScreen(health: HealthAc, isHr: Boolean): HeartRateBloodODetectAc {
        (if (isHr) health.mDb.layoutHeartRate else health.mDb.layoutBloodOxygen).root.performClick()
        return Robolectric.buildActivity(HeartRateBloodODetectAc::class.java, shadowOf(health).nextStartedActivity).setup().get()
    }

    /**
     * A measurement: Start, the progress while the buds report, the result shown and kept, and shown as the latest after one
     * measured earlier today; start and stop differ on the wire.
     */
    @Test
    fun aHeartRateAndABloodOxygenMeasurementShowTheirResultsAndAreKept() {
        val health = healthScreen()
        val earlier = System.currentTimeMillis() / 1000 - 600
        hr.insertOrUpdate(HrRecordTable(66, earlier, earlier + 30, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        AppDatabase.instance.bloodORecordDao.insertOrUpdate(BloodORecordTable(95, earlier, earlier + 30, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        for (isHr in listOf(true, false)) {
            val records = { if (isHr) hr.all.sortedBy { it.start_time }.map { it.average_hr } else AppDatabase.instance.bloodORecordDao.all.sortedBy { it.start_time }.map { it.average_spo2 } }
            val kept = records().size
            val screen = detectScreen(health, isHr)
            screen.mDb.btnBottom.performClick()
            // the measurement starts 1.5 s after its dialog shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            val dialog = screen.window.decorView
            val expected = if (isHr) 72 else 98
            val live = dialog.findViewById<TextView>(if (isHr) R.id.heart_rate_tv else R.id.blood_oxygen_tv)
            waitFor("the first report") { live.text == "$expected" }
            // the buds report each second; then the 30 s of the measurement pass, shown on the way
            waitFor("four reports") { replies.count { it.commandIndex == if (isHr) 0xF6 else 0xE2 } >= 4 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue(dialog.findViewById<SensitivityScaleView>(R.id.tvProgress).progress in 10f..99f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26))

            val result = dialog.findViewById<TextView>(if (isHr) R.id.result_heart_rate_tv else R.id.result_blood_oxygen_tv)
            waitFor("the result") { result.text == "$expected" }
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.result_layout).visibility)
            waitFor("the record in Room") { records().size > kept }
            assertEquals(expected, records().last())
            // the screen's pages show it, each filling the pager
            waitFor("the record's page") { screen.mDb.vp2Hr.adapter?.itemCount == 1 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(0, screen.mDb.titleBar.top)
            // the period shown (the day) drawn unlike the others
            screen.mDb.layoutDate.run { assertTrue(listOf(tvTimeWeek, tvTimeMonth, tvTimeYear).none { it.currentTextColor == tvTimeDay.currentTextColor }) }
            assertEquals(screen.mDb.vp2Hr.height, (screen.mDb.vp2Hr.getChildAt(0) as ViewGroup).getChildAt(0).height)
            // the page's range takes the measurement in, and its latest is the measurement
            val unit = HealthManager.getTextUnit(isHr, true)
            waitFor("the measurement in the range") { screen.mDb.layoutDetailRange.tvHdEnd.text == "${if (isHr) 66 else 95}-$expected$unit" }
            assertEquals("$expected$unit", screen.mDb.layoutDetailLatest.tvHdEnd.text.toString())
            // started with 1, stopped with 0
            waitFor("the stop on the wire") { sent(if (isHr) 0xF5 else 0xE1).map { it[5].toInt() }.distinct() == listOf(1, 0) }
        }
    }

    /** The week tab labels a record's week from its Sunday to its Saturday, as its chart runs, also where weeks start on Monday. */
    @Test
    fun theWeekTabLabelsTheRecordsWeekFromSundayToSaturday() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        try {
            // Wednesday 11 June 2025, at noon UTC
            val at = 1749643200L
            hr.insertOrUpdate(HrRecordTable(66, at, at + 30, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
            val screen = detectScreen(healthScreen(), true)
            tap(screen.mDb.layoutDate.tvTimeWeek)
            val label = screen.mDb.layoutInfo.tvHiTime
            waitFor("the week's label") { label.text.contains("-") }
            assertEquals("Jun 8-14, 2025", label.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The records' month picker, from the measurement screen's title icon, shows the month picked. */
    @Test
    fun theMonthPickerShowsThePickedMonthsRecords() {
        val month = Calendar.getInstance()
        // a month before this one, or after it in January
        val shift = if (month.get(Calendar.MONTH) == 0) 1 else -1
        month.add(Calendar.MONTH, shift)
        val at = month.timeInMillis / 1000
        hr.insertOrUpdate(HrRecordTable(66, at, at + 30, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        val screen = detectScreen(healthScreen(), true)
        screen.mDb.titleBar.findViewById<View>(com.dormerio.lib_common.R.id.ivTopRight).performClick()
        val records = Robolectric.buildActivity(HealthRecordAc::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("this month's empty list") { records.mDb.layoutEmpty.root.visibility == View.VISIBLE }

        records.mDb.llTimeHr.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val wheel = records.window.decorView.findViewById<WheelView<Any>>(R.id.wvMonth)
        val y = wheel.height / 2f + shift * wheel.height / 5f
        val down = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        records.window.decorView.findViewById<View>(R.id.tvBtnBottom).performClick()

        waitFor("the picked month's record") { records.mDb.rvHr.adapter?.itemCount == 1 }
        assertEquals(HealthManager.time.getTimeString(com.dormerio.lib_common.utils.HealthTimeEnum.MONTH, at),
            records.mDb.tvHealthRecordMonth.text.toString())
    }
}
