package com.zenvoria.module_sport

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.module_sport.bean.Point
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.view.sport_mein.SportMeinActivity
import com.zenvoria.module_sport.view.sport_records.SportRecordActivity
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.standin.StandInServers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sport profile and record screens, on what the stand-in server keeps of a logged-in user's run. */
@RunWith(RobolectricTestRunner::class)
class SportScreensTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun logOut() {
        // Clears the account user and the sport login, so no test inherits a session.
        AUCManagerImpl.getThis().userBean = null
        SportUtil.logout()
    }

    /** A run of 5 km this month (at most 30 minutes, from the month's start on), kept on the server. */
    private fun aRunOnTheServer(): SportTraceRecordBean {
        UserCentreCalls.register("screens.${System.nanoTime()}@vendor.example", "secret-1")
        val now = System.currentTimeMillis() / 1000
        // Midnight on the first of this month in local time; milliseconds are not reset, which
        // does not matter for the whole-second start.
        val monthStart = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The run starts 30 minutes ago, or at the month's start if that is later, so it stays
        // inside this month. At 00:10 on the 1st, for example, it starts at 00:00.
        val start = maxOf(now - 1800, monthStart.timeInMillis / 1000)
        val trid = answerOf { done ->
            SportRepository.setUserTraceData(globalScope, listOf(SportPointBean(true, Point(52.37, 4.89)))) { _, bean -> done(bean!!.trid) }
        }
        // These values give the expected screen texts: 350 kcal, 5000 m shown as "5" and 1800 s
        // shown as "30".
        val run = SportTraceRecordBean(trid = trid, type = 1, start_time = start, end_time = now, duration = 1800, step_count = 4200,
            distance = 5000, calorie_count = 350, average_pace = 360)
        assertTrue(answerOf { done -> SportRepository.addUserTraceRecord(globalScope, run) { ok, _ -> done(ok) } })
        return run
    }

    @Test
    fun theProfileShowsTodayAndAllTime() {
        aRunOnTheServer()
        val screen = Robolectric.buildActivity(SportMeinActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        waitFor("the statistics") { text(R.id.step) == "4200" }
        assertEquals("Today 350 kcal", text(R.id.todayConsume))
        // 1800 s of running are shown as 30 minutes.
        assertEquals("30", text(R.id.sportTotal))
        assertEquals("In all 350 kcal", text(R.id.totalConsume))
        assertEquals("5", text(R.id.mileage))
        // The week row holds one child for each day.
        assertEquals("a day of this week a row", 7, screen.findViewById<android.view.ViewGroup>(R.id.sportDateLL).childCount)
    }

    @Test
    fun theWeekKeepsItsSevenDaysWhenTheScreenTurns() {
        aRunOnTheServer()
        val controller = Robolectric.buildActivity(SportMeinActivity::class.java).setup()
        waitFor("the statistics") { controller.get().findViewById<TextView>(R.id.step).text.toString() == "4200" }
        // Recreating the activity rebuilds the screen from the statistics it kept, then loads them
        // again.
        controller.recreate()
        // the kept statistics, then those loaded anew
        runFor(2000)
        // After both loads, the week must still hold exactly seven day views.
        assertEquals(7, controller.get().findViewById<android.view.ViewGroup>(R.id.sportDateLL).childCount)
    }

    @Test
    fun theRecordsListThisMonthsRuns() {
        aRunOnTheServer()
        val screen = Robolectric.buildActivity(SportRecordActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        waitFor("the run in the list") { screen.findViewById<RecyclerView>(R.id.rv_date).adapter!!.itemCount == 1 }
        // The month name comes from an English formatter, to match the screen's English text.
        val month = SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().time)
        assertEquals("1 workouts in $month", text(R.id.currentSportTimes))
        waitFor("the totals") { text(R.id.sportMileage) == "5" }
        assertEquals("30", text(R.id.sportTime))
        // The run took place on a single day of the month.
        assertEquals("1", text(R.id.sportDay))
    }
}
