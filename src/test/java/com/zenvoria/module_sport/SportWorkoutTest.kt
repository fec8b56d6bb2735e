package com.zenvoria.module_sport

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvoria.module_sport.bean.Point
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.manager.SportLogic
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.service.SportService
import com.zenvoria.module_sport.view.SportsActivity
import com.zenvoria.module_sport.view.sport_person_info.SportPersonInfoActivity
import com.dormerio.connex.view.tap
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.StandInFusedLocation
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.standin.StandInServers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Duration
import kotlin.math.roundToLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * A run as a user makes it: the body data on the profile screen, then the sport screen's Run button. Position fixes
 * come through the fused-location stand-in to the request SportService makes, steps from the phone's step counter
 * (Robolectric's sensor shadow); the timekeeping sheet shows distance, pace, steps and calories by SportLogic's rules,
 * and the track ends on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SportWorkoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stepCounter: Sensor
    private var service: ServiceController<SportService>? = null
    private var startId = 0

    @Before
    fun phone() {
        StandInServers.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(stepCounter)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    @After
    fun logOut() {
        AUCManagerImpl.getThis().userBean = null
    }

    /** Runs the service starts the app asked for, as the system does (one service, onStartCommand per start). */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className != SportService::class.java.name) continue
            service = (service ?: Robolectric.buildService(SportService::class.java, intent).create()).also {
                it.withIntent(intent).startCommand(0, ++startId)
            }
        }
    }

    private fun steps(total: Int) = shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(floatArrayOf(total.toFloat()))
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())

    /** [from] moved [north] and [east] metres. */
    private fun moved(from: Location, north: Double, east: Double = 0.0) = StandInFusedLocation.fix(
        from.latitude + north / 111_195.0, from.longitude + east / (111_195.0 * Math.cos(Math.toRadians(from.latitude))))

    private fun metres(a: Location, b: Location) = FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0].toDouble()

    @Test
    fun aRunsTrackAndStepsGiveItsDistancePaceAndCalories() {
        UserCentreCalls.register("run.${System.nanoTime()}@vendor.example", "secret-1")

        // the profile screen, the first time: 170 cm, 95.5 kg, 30 years, each typed once its row is tapped
        val profile = Robolectric.buildActivity(SportPersonInfoActivity::class.java).setup().get()
        fun type(row: Int, id: Int, keys: String) = profile.findViewById<EditText>(id).apply {
            tap(profile.findViewById(row))
            assertTrue(hasFocus())
            keys.forEach { text.append(it) }
        }
        type(R.id.viewHeight, R.id.etHeight, "170")
        assertEquals("the weight takes two decimals", "95.55", type(R.id.viewWeight, R.id.etWeight, "95.555").text.toString())
        profile.findViewById<EditText>(R.id.etWeight).text.delete(4, 5)
        type(R.id.viewAge, R.id.etAge, "30")
        tap(profile.findViewById(R.id.tvComplete))
        var next: Intent? = null
        waitFor("the sport screen") { shadowOf(profile).nextStartedActivity?.also { next = it } != null }
        assertEquals(SportsActivity::class.java.name, next!!.component!!.className)

        val screen = Robolectric.buildActivity(SportsActivity::class.java, next).setup()
        val sports = screen.get()
        runStartedServices()
        assertNotNull("the service is in the foreground", shadowOf(service!!.get()).lastForegroundNotification)

        // where the run starts, before it starts
        val start = StandInFusedLocation.fix(52.370000, 4.890000)
        StandInFusedLocation.deliver(start)

        sports.findViewById<View>(R.id.btnStartRun).performClick()
        waitFor("the countdown") { sports.findViewById<View>(R.id.tv_count).visibility == View.VISIBLE }
        runStartedServices()
        val trid = SportLogic.vm.curTrackId!!
        assertTrue(trid > 0)

        // the track, a fix every 0.6 s at most 8.3 m/s: 5 m, 5 m, an inaccurate fix (dropped), 1 m (counted, but too
        // close to be a point of the track), 5 m from the last point, a 500 m jump (too fast to count, but the track goes
        // on from there), 5 m
        val a = moved(start, 5.0)
        val b = moved(a, 5.0)
        val c = moved(b, 1.0)
        val e = moved(b, 5.0)
        val f = moved(e, 0.0, 500.0)
        val g = moved(f, 5.0)
        for (fix in listOf(a, b, StandInFusedLocation.fix(52.5, 4.9, accuracy = 200f), c, e, f, g)) {
            runFor(600)
            StandInFusedLocation.deliver(fix)
        }
        val trackMetres = metres(start, a) + metres(a, b) + metres(b, c) + metres(b, e) + metres(f, g)
        assertEquals(trackMetres, SportManager.currentDistance, 1e-9)
        val track = listOf(a, b, e, f, g).map { SportPointBean(true, Point(it.latitude, it.longitude)) }
        assertEquals(track, SportManager.currentFullPoints)
        waitFor("the debug line") { sports.findViewById<TextView>(R.id.tvAbandonedPos).text == "abanPos: 1" }

        // the sheet after the countdown; the step counter's first reading is its base, then 20 steps
        waitFor("the timekeeping sheet") { sports.findViewById<View?>(R.id.tv_mid_steps) != null }
        steps(5000)
        for (total in 5002..5020 step 2) {
            runFor(400)
            steps(total)
        }
        // the map distance is read every 5 s: let one reading come after the last fix
        waitFor("the 7th second") { SportLogic.bean.timeSecond >= 7 }
        sports.findViewById<View>(R.id.iv_pause).performClick()
        runFor(100)

        val bean = SportLogic.bean
        assertEquals(20, bean.currentPhoneStepCount)
        assertEquals("20 steps", sports.findViewById<TextView>(R.id.tv_mid_steps).text.toString())
        // by steps, 170 cm x 0.45 x 20 / 100 = 15.3 m for a run; the map's 21 m is more, so it counts
        assertEquals(15.3, bean.currentCustomDistance, 1e-9)
        assertEquals(trackMetres, bean.currentMapDistance, 1e-9)
        assertEquals(DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }.format(trackMetres / 1000),
            sports.findViewById<TextView>(R.id.tv_km_value).text.toString())
        // pace: the seconds with steps per km; calories: 7 (a run) x 95 kg x those seconds / 3600
        val seconds = bean.realTimeSecond
        assertTrue("seconds with steps: $seconds", seconds > 0)
        val pace = Math.round(seconds * 1000 / trackMetres).toInt()
        assertEquals("%02d'%02d\"".format(pace / 60, pace % 60), sports.findViewById<TextView>(R.id.tv_mid_speed).text.toString())
        assertEquals((7.0 * 95 * seconds / 3600).roundToLong().toString(), sports.findViewById<TextView>(R.id.tv_mid_calorie).text.toString())
        assertEquals("00:00:%02d".format(bean.timeSecond), sports.findViewById<TextView>(R.id.tv_mid_time).text.toString())

        // 5 m walked while paused count nothing when the run goes on from there
        val h = moved(g, 5.0)
        StandInFusedLocation.deliver(h)
        sports.findViewById<View>(R.id.iv_start).performClick()
        runFor(600)
        StandInFusedLocation.deliver(h)
        assertEquals(trackMetres, SportManager.currentDistance, 1e-9)
        sports.findViewById<View>(R.id.iv_pause).performClick()

        // too short to keep (under 500 m): the stop asks, and End ends it; the track goes to the server
        sports.findViewById<View>(R.id.iv_stop).performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the end dialog") { sports.window.decorView.findViewById<View?>(com.dormerio.lib_common.R.id.tvCancel) != null }
        sports.window.decorView.findViewById<TextView>(com.dormerio.lib_common.R.id.tvCancel).performClick()
        waitFor("the end of the run and its track's upload") { !SportManager.isStartRunning && SportManager.currentFullPoints.isEmpty() }
        val stored = answerOf { done -> SportRepository.getUserTraceData(globalScope, trid) { _, bean -> done(bean?.trace_data_decode) } }
        assertEquals(track, stored)
        screen.pause().stop().destroy()
    }
}
