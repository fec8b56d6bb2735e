/*
 * Drives the sport screens end to end on Robolectric. Each screen is built by hand from the intent
 * the previous screen started, and the service starts the app asks for are replayed by
 * runStartedServices. Asynchronous repository calls are turned into plain return values with
 * answerOf, and waitFor and runFor keep the main looper going until a condition holds. Each test
 * registers a new user, and the login is cleared afterwards.
 */
package com.zenvoria.module_sport

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.module_sport.bean.Point
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.manager.SportLogic
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.service.SportService
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.view.SportsActivity
import com.zenvoria.module_sport.view.sport_mein.SportMeinActivity
import com.zenvoria.module_sport.view.sport_person_info.SportPersonInfoActivity
import com.zenvoria.module_sport.view.sport_records.SportRecordActivity
import com.zenvoria.module_sport.view.sport_share.SportShareActivity
import com.zenvoria.module_sport.view.sport_share.SportShareChooseActivity
import com.dormerio.connex.view.loadingOver
import com.dormerio.connex.view.tap
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.StandInFusedLocation
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.standin.StandInServers
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast

/**
 * A run that counts (over 500 m) from the sport screen to the server, through the Play services stand-ins: the map's
 * snapshot goes to the S3 stand-in, the record to the API; then the statistics and records read it back. And a kept
 * run's poster, made on the share screen and saved for sharing.
 */
@RunWith(RobolectricTestRunner::class)
class SportPostTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One controller is kept for the whole test, so later start intents reach the service that was
     * already created instead of a new one.
     */
    private var service: ServiceController<SportService>? = null
    /**
     * Counts up so that each startCommand gets a new start id: 1, then 2, and so on.
     */
    private var startId = 0

    @Before
    fun phone() {
        StandInServers.start()
        // Granted up front, so the screens and the service find location and activity recognition
        // already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION)
    }

    @After
    fun logOut() {
        // Clears both the account user and the sport login, so the next test starts logged out.
        AUCManagerImpl.getThis().userBean = null
        SportUtil.logout()
    }

    /** Runs the service starts the app asked for, as the system does. */
    private fun runStartedServices() {
        // Drains the queue of started-service intents and returns once it is empty.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // Intents for any other service are taken off the queue but not run.
            if (intent.component?.className != SportService::class.java.name) continue
            // The first intent creates the service; later ones only deliver another start command
            // to it.
            service = (service ?: Robolectric.buildService(SportService::class.java, intent).create()).also {
                it.withIntent(intent).startCommand(0, ++startId)
            }
        }
    }

    @Test
    fun aRunIsPostedWithItsMapAndReadBackInTheStatisticsAndRecords() {
        UserCentreCalls.register("post.${System.nanoTime()}@vendor.example", "secret-1")
        // A step counter and an accelerometer are registered with the shadow sensor manager so the
        // app finds both sensors.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The step counter reports a running total, so steps(total) sends that total rather than
        // an increment.
        fun steps(total: Int) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter)
            .setValues(floatArrayOf(total.toFloat())).setTimestamp(SystemClock.elapsedRealtimeNanos()).build())

        val profile = Robolectric.buildActivity(SportPersonInfoActivity::class.java).setup().get()
        // Each value is appended one character at a time instead of being set in one call.
        mapOf(R.id.etHeight to "170", R.id.etWeight to "70", R.id.etAge to "30").forEach { (id, keys) ->
            profile.findViewById<EditText>(id).apply { keys.forEach { text.append(it) } }
        }
        tap(profile.findViewById(R.id.tvComplete))
        var next: Intent? = null
        // Keeps the intent the profile screen started, so the sport screen is built from it.
        waitFor("the sport screen") { shadowOf(profile).nextStartedActivity?.also { next = it } != null }
        val screen = Robolectric.buildActivity(SportsActivity::class.java, next).setup()
        val sports = screen.get()
        // Replays the service starts made while the sport screen was set up.
        runStartedServices()
        // A first location fix is given before the run starts.
        StandInFusedLocation.deliver(StandInFusedLocation.fix(52.37, 4.89))
        sports.findViewById<View>(R.id.btnStartRun).performClick()
        waitFor("the countdown") { sports.findViewById<View>(R.id.tv_count).visibility == View.VISIBLE }
        runStartedServices()
        // The track id of the current run is kept so the posted record can be found by it later.
        val trid = SportLogic.vm.curTrackId!!
        // Each fix moves i * 4.5 m north, since one degree of latitude is taken as 111,195 m,
        // giving 4.5, 9 and 13.5 m from the start at 600 ms intervals; the distance that passes
        // 500 m comes from the steps.
        for (i in 1..3) {
            runFor(600)
            StandInFusedLocation.deliver(StandInFusedLocation.fix(52.37 + i * 4.5 / 111_195.0, 4.89))
        }
        waitFor("the timekeeping sheet") { sports.findViewById<View?>(R.id.tv_mid_steps) != null }
        // 700 steps of 170 cm x 0.45: 535.5 m
        steps(5000)
        // The counter goes from 5000 to 5700, so the run counts 700 steps.
        steps(5700)
        // Waits until the live distance reaches 500 m, the length a run must pass to count.
        waitFor("half a kilometre") { (SportLogic.vm.liveDistance.value?.second ?: 0.0) >= 500 }
        sports.findViewById<View>(R.id.iv_pause).performClick()

        // A long click on stop; the two seconds of looper time that follow let the delayed work
        // after it run.
        sports.findViewById<View>(R.id.iv_stop).performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var share: Intent? = null
        waitFor("the share screen") { shadowOf(sports).nextStartedActivity?.also { share = it } != null }
        // Ending the run is expected to open the share screen.
        assertEquals(SportShareActivity::class.java.name, share!!.component!!.className)
        val shared = Robolectric.buildActivity(SportShareActivity::class.java, share).setup()

        // the share screen posts the run with the map's snapshot, which the S3 stand-in serves back
        val kept = { answerOf<List<SportTraceRecordBean>> { done ->
            SportRepository.queryUserTraceRecords(globalScope, 1, 20, 0, Long.MAX_VALUE, Unit) { _, _, _, _, list -> done(list ?: emptyList()) }
        } }
        // kept queries again on every call, so this polls the server for up to 30 s until the
        // run's trid appears.
        waitFor("the posted run", 30) { kept().any { it.trid == trid } }
        val run = kept().first { it.trid == trid }
        // The 535.5 m is stored as the whole number 535.
        assertEquals(535L, run.distance)
        assertEquals(700, run.step_count)
        assertTrue(run.image, run.image.startsWith("https://standin-sport.s3.amazonaws.com/sport_trace_image/"))
        assertEquals(0xFF.toByte(), URL(run.image).readBytes()[0])
        shared.pause().stop().destroy()

        // the sport screen's record button: the statistics, then the records of the month
        sports.findViewById<View>(R.id.ivRecord).performClick()
        // Each screen is built from the intent the screen before it started.
        val stats = Robolectric.buildActivity(SportMeinActivity::class.java, shadowOf(sports).nextStartedActivity).setup().get()
        waitFor("the statistics") { stats.findViewById<TextView>(R.id.step).text.toString() == "700" }
        stats.findViewById<View>(R.id.sportTotalInfo).performClick()
        val records = Robolectric.buildActivity(SportRecordActivity::class.java, shadowOf(stats).nextStartedActivity).setup().get()
        waitFor("the run in the records") { records.findViewById<RecyclerView>(R.id.rv_date).adapter!!.itemCount == 1 }
        screen.pause().stop().destroy()
    }

    /** A workout poster, from the sport screen to the phone's gallery. */
    @Test
    fun aKeptRunsPosterIsMadeAndSaved() {
        UserCentreCalls.register("poster.${System.nanoTime()}@vendor.example", "secret-1")
        // The trace points are stored first; the record posted next refers to the trid they
        // return.
        val trid = answerOf { done ->
            SportRepository.setUserTraceData(globalScope, listOf(SportPointBean(true, Point(52.37, 4.89)), SportPointBean(true, Point(52.38, 4.89)))) { _, bean -> done(bean!!.trid) }
        }
        // Times are in seconds: the run starts 600 s before now and ends now.
        val now = System.currentTimeMillis() / 1000
        // The figures fit one another: 1100 m in 600 s gives 600 / 1.1 ≈ 545 s per km, the
        // average_pace given.
        assertTrue(answerOf { done -> SportRepository.addUserTraceRecord(globalScope, SportTraceRecordBean(trid = trid, type = 1,
            start_time = now - 600, end_time = now, duration = 600, step_count = 1500, distance = 1100, calorie_count = 80, average_pace = 545)) { ok, _ -> done(ok) } })

        // the sport screen's record button, the statistics' total, then the records list's run opens its share screen
        val sports = Robolectric.buildActivity(SportsActivity::class.java).setup()
        tap(sports.get().findViewById(R.id.ivRecord))
        val stats = Robolectric.buildActivity(SportMeinActivity::class.java, shadowOf(sports.get()).nextStartedActivity).setup().get()
        tap(stats.findViewById(R.id.sportTotalInfo))
        val records = Robolectric.buildActivity(SportRecordActivity::class.java, shadowOf(stats).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_date)
        // Waits until the row's view holder is laid out as well, since the tap needs its view.
        waitFor("the run in the list") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val shareScreen = Robolectric.buildActivity(SportShareActivity::class.java, shadowOf(records).nextStartedActivity).setup()
        val share = shareScreen.get()
        waitFor("the run's figures") { share.findViewById<TextView>(R.id.tv_steps).text.toString() == "1500" }
        // the white card shows its figures: their colour, whatever its alpha, is not the card's
        assertNotEquals((share.findViewById<View>(R.id.root).background as ColorDrawable).color and 0xFFFFFF,
            share.findViewById<TextView>(R.id.tv_steps).currentTextColor and 0xFFFFFF)

        // the share icon, once the track has loaded: the card over the map's snapshot, then the posters to choose from
        waitFor("the track loaded") { !loadingOver(share.window.decorView) }
        tap(share.findViewById<View>(R.id.ivShare))
        waitFor("the poster screen") { SportShareChooseActivity.shareBitmap != null }
        val choose = Robolectric.buildActivity(SportShareChooseActivity::class.java, shadowOf(share).nextStartedActivity).setup().get()
        // The bitmap handed to the poster screen is expected to be as wide as the map view on the
        // share screen.
        assertEquals(share.findViewById<View>(R.id.sports_share_map).width, SportShareChooseActivity.shareBitmap!!.width)
        val pager = choose.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.shareViewPager)
        // Three pages are expected: the snapshot and two posters.
        waitFor("the snapshot and the posters") { (pager.adapter?.itemCount ?: 0) == 3 }
        // the phone's gallery takes the picture, its first
        shadowOf(choose.contentResolver).setNextDatabaseIdForInserts(0)
        tap(choose.findViewById(R.id.share))
        // The poster screen finishes once the save is done, and then shows the success toast.
        waitFor("the poster saved") { choose.isFinishing }
        assertEquals(app.getString(com.dormerio.lib_resources.R.string.success), ShadowToast.getTextOfLatestToast())
        // Reads back the picture that the save inserted into the image store, at id 1.
        val saved = choose.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))!!
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), saved.use { it.readBytes() }.take(2))
        // Both controllers are taken down in order, the share screen first.
        shareScreen.pause().stop().destroy()
        sports.pause().stop().destroy()
    }
}
