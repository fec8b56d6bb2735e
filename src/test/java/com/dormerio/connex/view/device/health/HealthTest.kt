package com.dormerio.connex.view.device.health

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dormerio.connex.view.device.health.record.HealthRecordAc
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.HrRecordTable
import com.dormerio.standin.StandInServers
import com.zenvoria.module_sport.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health overview from Room, the records: the month's list and its delete, and the server history moved to the phone. */
@RunWith(RobolectricTestRunner::class)
class HealthTest {
    private val hr = AppDatabase.instance.hrRecordDao
    /**
     * Seconds, like the start and end times that HrRecordTable takes and that the server query
     * below receives.
     */
    private val now = System.currentTimeMillis() / 1000

    /** Room outlives each test here: every test starts with no heart-rate records. */
    @Before
    fun noRecords() {
        // deleteById takes an Int, so each local id is narrowed with toInt before the delete.
        hr.all.forEach { hr.deleteById(it.getIdLocal().toInt()) }
    }

    /**
     * Only the server test sets these two globals, but they are reset after every test so that no
     * later test sees a logged-in user or a heart-rate headphone.
     */
    @After
    fun noDevice() {
        GlobalDataManager.d8Bean = null
        GlobalDataManager.liveIsLogin.value = false
    }

    @Test
    fun theOverviewShowsTheAveragesKeptAndOpensTheMeasurement() {
        // Two records of 70 and 80 make the overview's average (70 + 80) / 2 = 75; blood oxygen
        // has no record at all, so its row shows the placeholder.
        hr.insertOrUpdate(HrRecordTable(70, now - 900, now - 870, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        hr.insertOrUpdate(HrRecordTable(80, now - 600, now - 570, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        // Built with no intent; the overview reads Room only.
        val screen = Robolectric.buildActivity(HealthAc::class.java).setup()
        val db = screen.get().mDb
        waitFor("the averages") { db.layoutHeartRate.tvEndValue.text.toString() == "75 bpm" }
        assertEquals("--", db.layoutBloodOxygen.tvEndValue.text.toString())

        db.layoutHeartRate.root.performClick()
        assertEquals(HeartRateBloodODetectAc::class.java.name,
            shadowOf(screen.get()).nextStartedActivity.component?.className)
        screen.pause().stop().destroy()
    }

    @Test
    fun theMonthsHeartRateRecordsAreListedAndOneIsDeleted() {
        hr.insertOrUpdate(HrRecordTable(71, now - 600, now - 570, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        hr.insertOrUpdate(HrRecordTable(64, now - 300, now - 270, "SI-H1", "C8:24:78:5A:00:01", "1.2.10"))
        // The record screen reads this static flag for which list to show, so it must be set
        // before the activity is built.
        HealthRecordAc.isHr = true
        val screen = Robolectric.buildActivity(HealthRecordAc::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HealthRecordAc::class.java)).setup()
        val list = screen.get().mDb.rvHr
        waitFor("the month's records") { list.adapter?.itemCount == 2 }
        // Without a measure and layout pass the list binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // oldest first
        val first = list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
        assertEquals("71 bpm", first.itemView.findViewById<TextView>(com.dormerio.connex.R.id.tvTitle).text.toString())

        // A long press opens a confirm popup on the screen's decor view; its confirm deletes the
        // pressed record from both Room and the list.
        first.itemView.performLongClick()
        screen.get().window.decorView.findViewById<TextView>(com.dormerio.lib_common.R.id.tvConfirm)!!.performClick()
        assertEquals(listOf(64), hr.all.map { it.average_hr })
        assertEquals(1, list.adapter?.itemCount)
        screen.pause().stop().destroy()
    }

    @Test
    fun theServersHeartRateHistoryMovesToThePhone() {
        StandInServers.start()
        AUCManagerImpl.getThis().initGlobalInfo(ApplicationProvider.getApplicationContext(), "", "", "", "")
        // System.nanoTime makes the account new on each run, so registration does not meet an
        // existing user.
        val user = UserCentreCalls.register("hm.${System.nanoTime()}@vendor.example", "secret-1")
        // as the login screen leaves it
        GlobalDataManager.liveIsLogin.value = true
        // a headphone whose D8 says it measures heart rate (byte 23, bit 3)
        GlobalDataManager.d8Bean = D8Bean(ByteArray(26).also { it[23] = 8 })
        // The sign is computed over the fields and their order as they stand, so it is added last.
        val record = linkedMapOf<String, Any>("timestamp" to DateUtil.generateTimestamp(), "average_hr" to 77,
            "start_time" to now - 900, "end_time" to now - 870, "model" to "SI-H1", "mac" to "C8:24:78:5A:00:01", "user_id" to user.id)
        record["sign"] = SignTool.sign(record)
        assertTrue(requestApi.pushUserHeartRateRecord(AUCContent.authorization, record).blockingFirst().isSuccess)

        HealthManager.httpGetHistoryAndDeleteWithCheck()

        // The sync must both write the record to Room and mark it as deleted on the server.
        waitFor("the record kept on the phone and deleted on the server") { hr.all.any { it.average_hr == 77 && it.isDelServer } }
        // -1 marks that no answer has arrived yet; the callback sets it to the list size, which is
        // 0 or more.
        var left = -1
        // The window covers the last hour, which takes in the record pushed 900 s ago, so a size
        // of 0 shows the server no longer holds it.
        com.dormerio.connex.repository.AppRepository().queryUserHeartRateRecords(now - 3600, now, 1) { _, list, _, _ -> left = list.size }
        waitFor("the server's list") { left >= 0 }
        assertEquals(0, left)
    }
}
