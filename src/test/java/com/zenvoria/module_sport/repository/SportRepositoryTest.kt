package com.zenvoria.module_sport.repository

import com.zenvoria.module_sport.answerOf
import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.bean.Point
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.utils.BaseDataSport
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.standin.StandInServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SportRepository against the API stand-in: what a workout leaves on the server, read back as the sport screens read it. */
@RunWith(RobolectricTestRunner::class)
class SportRepositoryTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun logOut() {
        // The repository's calls go out for this user; clearing it here, and SportUtil's state on
        // the next line, keeps one test's login and totals out of the next.
        AUCManagerImpl.getThis().userBean = null
        SportUtil.logout()
    }

    /**
     * The nanoTime suffix gives each test a new account with no records, which the exact counts in
     * statisticsCountTheRecords rely on.
     */
    private fun logIn() = UserCentreCalls.register("sport.${System.nanoTime()}@vendor.example", "secret-1")

    /**
     * Whole seconds, like start_time and end_time (their difference is the 1800 s duration); it is
     * read once per test instance, so the records and the query ranges share it.
     */
    private val now = System.currentTimeMillis() / 1000

    /** A workout of 30 minutes that ended now, on the track [trid]. */
    private fun workout(trid: Int) = SportTraceRecordBean(trid = trid, type = 1,
        image = "https://standin-sport.s3.standin.example/sport_trace_image/run.png", start_time = now - 1800, end_time = now,
        duration = 1800, step_count = 4200, distance = 5000, calorie_count = 350, average_pace = 360, slowest_pace = 400,
        fastest_pace = 330, step_source = 1, distance_source = 2, active_duration = 1750L,
        step_data = """[{"count":4200,"type":1},{"count":3900,"type":2}]""",
        distance_data = """[{"distance":4800,"type":1},{"distance":5000,"type":2}]""")

    /**
     * The whole list, the false flag of the third point included, must come back equal from
     * getUserTraceData.
     */
    private val track = listOf(SportPointBean(true, Point(52.3702, 4.8952)), SportPointBean(true, Point(52.3712, 4.8962)),
        SportPointBean(false, Point(52.3722, 4.8972)))

    @Test
    fun withoutLoginNothingIsAsked() {
        // Without a login, each call answers with ok false and a null bean rather than throwing.
        val person = answerOf { done -> SportRepository.getPersonInfo(globalScope) { ok, bean, msg -> done(Triple(ok, bean, msg)) } }
        assertFalse(person.first)
        assertNull(person.second)
        val statistics = answerOf { done -> SportRepository.querySportStatistics(globalScope) { ok, bean -> done(ok to bean) } }
        assertEquals(false to null, statistics)
        val trace = answerOf { done -> SportRepository.setUserTraceData(globalScope, track) { ok, bean -> done(ok to bean) } }
        assertEquals(false to null, trace)
    }

    @Test
    fun bodyDataCountsOnceTheHealthModuleIsOn() {
        val user = logIn()
        val saved = answerOf { done -> SportRepository.addPersonInfo(globalScope, PersonInfoBean(0, 34, 178, 1, 72500)) { ok, _ -> done(ok) } }
        assertTrue(saved)
        val before = answerOf { done -> SportRepository.getPersonInfo(globalScope) { ok, bean, _ -> done(ok to bean) } }
        // The body data is stored and returned, but ok stays false and uploadSport off until the
        // module is turned on.
        assertFalse("the health module is not on yet", before.first)
        assertEquals(listOf(user.id, 34, 178, 1, 72500), before.second!!.run { listOf(user_id, age, height, sex, weight) })
        assertFalse(BaseDataSport.uploadSport)

        // the app turns the module on for a headphone that measures health (AppModuleSettingHelper)
        val timestamp = DateUtil.generateTimestamp()
        // The signature covers the timestamp and the key in that order (a linkedMapOf keeps
        // insertion order); the same two values go with the request.
        val sign = SignTool.sign(linkedMapOf("timestamp" to timestamp, "key" to "app-user-health"))
        // blockingFirst waits on the Rx call directly, not on the main looper.
        assertTrue(requestApi.pushAppModuleSetting(AUCManagerImpl.getThis().getAuthorization()!!, timestamp, sign, "app-user-health").blockingFirst().isSuccess)

        val after = answerOf { done -> SportRepository.getPersonInfo(globalScope) { ok, bean, _ -> done(ok to bean) } }
        assertTrue(after.first)
        // Once the module is on, getPersonInfo turns on uploadSport and fills defaultPersonInfo
        // with the stored values.
        assertTrue(BaseDataSport.uploadSport)
        assertEquals(listOf(34, 178, 1, 72500), BaseDataSport.defaultPersonInfo!!.run { listOf(age, height, sex, weight) })
    }

    @Test
    fun aWorkoutsTrackAndRecordAreReadBack() {
        logIn()
        // An empty list creates the track; its trid comes from the answer's bean.
        val trid = answerOf { done -> SportRepository.setUserTraceData(globalScope, listOf()) { ok, bean -> done(ok to bean) } }
            .also { assertTrue(it.first) }.second!!.trid
        assertTrue(answerOf { done -> SportRepository.setUserTraceData(globalScope, track, trid) { ok, _ -> done(ok) } })
        val sent = workout(trid)
        assertTrue(answerOf { done -> SportRepository.addUserTraceRecord(globalScope, sent) { ok, _ -> done(ok) } })

        val page = answerOf { done ->
            SportRepository.queryUserTraceRecords(globalScope, 1, 20, now - 3600, now + 60, "range") { ok, more, total, range, list ->
                done(listOf(ok, more, total, range, list))
            }
        }
        // The tag passed as the last argument is handed back unchanged as the fourth answer.
        assertEquals(listOf(true, true, 1, "range"), page.take(4))
        @Suppress("UNCHECKED_CAST")
        val read = (page[4] as List<SportTraceRecordBean>).single()
        // The server adds id and create_time and returns the image as image_url; every other field
        // must match what was sent.
        assertEquals(sent.copy(id = read.id, image_url = sent.image, create_time = read.create_time), read)
        assertEquals(read, answerOf { done -> SportRepository.queryUserTraceRecordDetail(globalScope, read.id) { done(it) } })

        val trace = answerOf { done -> SportRepository.getUserTraceData(globalScope, trid) { ok, bean -> done(ok to bean) } }
        assertTrue(trace.first)
        assertEquals(track, trace.second!!.trace_data_decode)

        // none in the hour before
        val earlier = answerOf { done ->
            SportRepository.queryUserTraceRecords(globalScope, 1, 20, now - 7200, now - 3600, "earlier") { ok, _, total, _, list -> done(Triple(ok, total, list)) }
        }
        // A range with no records answers ok false, total 0 and a null list, not an empty list.
        assertEquals(Triple(false, 0, null), earlier)
    }

    @Test
    fun statisticsCountTheRecords() {
        logIn()
        repeat(2) {
            val trid = answerOf { done -> SportRepository.setUserTraceData(globalScope, track) { _, bean -> done(bean!!.trid) } }
            assertTrue(answerOf { done -> SportRepository.addUserTraceRecord(globalScope, workout(trid)) { ok, _ -> done(ok) } })
        }
        val statistics = answerOf { done -> SportRepository.querySportStatistics(globalScope) { ok, bean -> done(ok to bean) } }
        assertTrue(statistics.first)
        statistics.second!!.run {
            // Two records of 4200 steps, 350 kcal, 1800 s and 5000 m each give 8400, 700, 3600 and
            // 10000; both end today, so date_count is 1.
            assertEquals(8400L to 700L, today_trace_statistics.total_step_count to today_trace_statistics.total_calorie_count)
            assertEquals(listOf(8400L, 700L, 3600L, 10000L), total_trace_statistics.run { listOf(total_step_count, total_calorie_count, total_duration, total_distance) })
            assertEquals(1, total_trace_statistics.date_count)
            assertEquals(listOf("0", "1", "2", "3", "4", "5", "6"), week_trace_statistics.map { it.date_w })
            // Of the seven week entries, only today's has data, with both records.
            assertEquals(listOf(2), week_trace_statistics.filter { it.hasData }.map { it.count })
        }
        // The 10000 m in total come back as 10.0 km.
        assertEquals(10.0, answerOf { done -> SportUtil.getUserTotalKm(globalScope) { done(it) } }, 0.0)
    }

    @Test
    fun posterMaterialsComeWithTheirImages() {
        // No login: the poster materials are read without a user.
        val materials = answerOf { done -> SportRepository.queryPosterMaterials(globalScope) { ok, bean -> done(ok to bean) } }
        assertTrue(materials.first)
        assertEquals(listOf("Every step counts.", "Slow miles are miles too."), materials.second!!.text_list.map { it.content })
        val image = materials.second!!.image_list.first()
        // The image URL is fetched with a plain OkHttpClient, and the bytes must decode as a
        // bitmap 108 pixels wide.
        val bytes = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(image.img_url).build()).execute().body!!.bytes()
        assertEquals(108, android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }
}
