/*
 * Keeps heart-rate and blood-oxygen data in the local Room database and turns it into models for
 * the screens. getHealthInfo posts overall averages to liveHealthInfo. getHealthRecordSince2024
 * sends one range query to getHrRecord or getBloodOxygenRecord, and that function returns the
 * mapped rows through a callback on the main dispatcher. httpGetHistoryAndDeleteWithCheck copies
 * server records into the database and then calls httpDelRecords, which deletes the server copies
 * one at a time and flags the matching local rows. The lazy CalendarUtil and AppRepository are
 * shared by every call.
 */
package com.dormerio.connex.view.device.health

import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.model.SportHealthStatisticsBean
import com.dormerio.lib_common.utils.CalendarUtil
import com.dormerio.lib_common.utils.HealthTimeEnum
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

object HealthManager {
    /**
     * Created on first use and kept for the life of the process; its timeSince2024 is the start of
     * every time range queried here.
     */
    val time: CalendarUtil by lazy {
        CalendarUtil()
    }

    /**
     * The property above already compiles to a JVM getter named getTime, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("timeOf")
    fun getTime() = time
    /**
     * Returns false when no d8Bean is loaded.
     */
    fun isSupportHealth(): Boolean {
        return GlobalDataManager.d8Bean?.isSupportHealth() ?: false
    }

    /**
     * The JvmName keeps this property getter from clashing with the function of the same name
     * below.
     */
    val isShowHealthEntry: Boolean @JvmName("isShowHealthEntryProperty") get() = isShowHealthEntry()
    /**
     * Reads each whole table only to test whether it is empty. The blood-oxygen table is read only
     * when the heart-rate table has no rows.
     */
    fun isShowHealthEntry(): Boolean {
        //要么有心率
        val hrRecordTables = AppDatabase.instance.hrRecordDao.all
        if (!hrRecordTables.isEmpty()){
            return true
        }
        //要么有血氧
        val boRecordTables = AppDatabase.instance.bloodORecordDao.all
        if (!boRecordTables.isEmpty()){
            return true
        }
        return false
    }
    private val appRepository by lazy {
        AppRepository()
    }
    /**
     * Starts as null and holds the last bean posted by getHealthInfo.
     */
    val liveHealthInfo = MutableLiveData<SportHealthStatisticsBean?>(null)

    /**
     * 从本地数据库对历史数据进行整理
     */
    fun getHealthInfo(lifecycleScope: CoroutineScope = globalScope) {
        // Each section is attached only when its average is above zero, so an average of 0 leaves
        // that section of the bean null. postValue lets this run off the main thread, and
        // observers receive the value later on the main thread.
        val healthStatisticsBean = SportHealthStatisticsBean()
        val averageHr = AppDatabase.instance.hrRecordDao.overallAverageHr
        if (averageHr > 0) {
            val userHeartRateInfo = SportHealthStatisticsBean.UserHeartRateInfo()
            userHeartRateInfo.id = 0
            userHeartRateInfo.average_hr = averageHr
            healthStatisticsBean.user_heart_rate_info = userHeartRateInfo
        }

        val averageO2 = AppDatabase.instance.bloodORecordDao.getOverallAverO()
        if (averageO2 > 0) {
            val userBloodOxygenInfo = SportHealthStatisticsBean.UserBloodOxygenInfo()
            userBloodOxygenInfo.id = 0
            userBloodOxygenInfo.average_spo2 = averageO2
            healthStatisticsBean.user_blood_oxygen_info = userBloodOxygenInfo
        }
        liveHealthInfo.postValue(healthStatisticsBean)

    }


    fun getHealthRecordSince2024(
        isHr: Boolean,
        timeEnum: HealthTimeEnum,
        currentPage: Int,
        hrCallbackInMain: (
            isSuccess: Boolean,
            list: MutableList<HeartRateRecordPage.RateRecord>,
            isQuiesceRequest: Boolean,
            isMoreData: Boolean,
        ) -> Unit,
        bloodCallbackInMain: (
            isSuccess: Boolean,
            list: MutableList<BloodOxygenRecord.OxygenRecord>,
            isQuiesceRequest: Boolean,
            isMoreData: Boolean,
        ) -> Unit,
    ) {
        // The upper bound Int.MAX_VALUE serves as an open end, so every record from timeSince2024
        // onward is read in a single call.
        val startTime = time.timeSince2024
        val endTime = Int.MAX_VALUE.toLong()
        if (isHr) {
            getHrRecord(startTime, endTime, currentPage, false, hrCallbackInMain)
        } else {
            getBloodOxygenRecord(startTime, endTime, currentPage, false, bloodCallbackInMain)
        }

    }


    fun getHrRecord(
        startTime: Long,
        endTime: Long,
        currentPage: Int,
        isQuiesceRequest: Boolean? = false,
        callbackInMain: (
            isSuccess: Boolean,
            list: MutableList<HeartRateRecordPage.RateRecord>,
            isQuiesceRequest: Boolean,
            isMoreData: Boolean,
        ) -> Unit
    ) {
        // The query runs on the calling thread, before the callback is scheduled.
        val dbList = AppDatabase.instance.hrRecordDao.getRanges(startTime, endTime)
        val hrBeans = dbList.map {
            val hrRecord = HeartRateRecordPage.RateRecord()
            // The local Long id is narrowed with toInt, so values outside the Int range wrap
            // around.
            hrRecord.id = it.getIdLocal().toInt()
            hrRecord.average_hr = it.average_hr
            hrRecord.start_time = it.start_time
            hrRecord.end_time = it.end_time
            hrRecord.model = it.model
            hrRecord.mac = it.mac
            hrRecord
        }
        val hrList = hrBeans.toMutableList()
        // Reverses the DAO order. For example, rows [a, b, c] reach the callback as [c, b, a].
        hrList.reverse()
        globalLaunch(Dispatchers.Main) {
            // Always reports success and isMoreData = false, so one call returns the whole range.
            // A null isQuiesceRequest is passed on as false.
            callbackInMain(true, hrList, isQuiesceRequest ?: false, false)
        }

    }

    fun getBloodOxygenRecord(
        startTime: Long,
        endTime: Long,
        currentPage: Int,
        isQuiesceRequest: Boolean? = false,
        callbackInMain: (
            isSuccess: Boolean,
            list: MutableList<BloodOxygenRecord.OxygenRecord>,
            isQuiesceRequest: Boolean,
            isMoreData: Boolean,
        ) -> Unit
    ) {
        // Same flow as getHrRecord, applied to the blood-oxygen table.
        val dbList = AppDatabase.instance.bloodORecordDao.getRanges(startTime, endTime)
        val bloodBeans = dbList.map {
            val bo = BloodOxygenRecord.OxygenRecord()
            bo.id = it.getIdLocal().toInt()
            bo.average_spo2 = it.average_spo2
            bo.start_time = it.start_time
            bo.end_time = it.end_time
            bo.model = it.model
            bo.mac = it.mac
            bo
        }
        val hrList = bloodBeans.toMutableList()
        hrList.reverse()
        globalLaunch(Dispatchers.Main) {
            callbackInMain(true, hrList, isQuiesceRequest ?: false, false)
        }
    }

    // HealthRecordAc names the fourth parameter includeMonth
    @JvmName("getHrRecordIncludeMonth")
    fun getHrRecord(
        startTime: Long, endTime: Long, currentPage: Int, includeMonth: Boolean,
        callbackInMain: (Boolean, MutableList<HeartRateRecordPage.RateRecord>, Boolean, Boolean) -> Unit
    ) = getHrRecord(startTime, endTime, currentPage, isQuiesceRequest = includeMonth, callbackInMain = callbackInMain)

    /**
     * Passes includeMonth as isQuiesceRequest, so the caller gets it back as the callback's third
     * argument.
     */
    @JvmName("getBloodOxygenRecordIncludeMonth")
    fun getBloodOxygenRecord(
        startTime: Long, endTime: Long, currentPage: Int, includeMonth: Boolean,
        callbackInMain: (Boolean, MutableList<BloodOxygenRecord.OxygenRecord>, Boolean, Boolean) -> Unit
    ) = getBloodOxygenRecord(startTime, endTime, currentPage, isQuiesceRequest = includeMonth, callbackInMain = callbackInMain)




    /**
     * The leading space is added only for heart rate. For example, isHr = true with isNeedHrSpace
     * = true gives " " followed by the bpm string; the blood-oxygen unit never gets a space.
     */
    fun getTextUnit(isHr: Boolean, isNeedHrSpace: Boolean = false): String {
        return if (isHr) {
            "${if (isNeedHrSpace)" " else ""}${getResString(R.string.bpm)}"
        } else {
            "${getResString(R.string.blood_oxygen_unit)}"
        }
    }

    /**
     * 拉取服务器上的心率和血氧记录保存到本地，再删除服务器上的记录。
     */
    fun httpGetHistoryAndDeleteWithCheck() {
        // Nothing is fetched unless the user is logged in and the device reports health support.
        if (!GlobalDataManager.isLogin()) return
        if (!HealthManager.isSupportHealth()) return
        // One timestamp is shared by both queries, so both record types are fetched from the same
        // start.
        val thisTimestamp = time.timeSince2024
        //检测服务器是否有数据，有的话要覆盖到本地

        appRepository.queryUserHeartRateRecords(
            thisTimestamp,
            Int.MAX_VALUE.toLong(),
            1,
            true,
        ) { isSuccess, list, isQuiesceRequest, isMoreData ->
            list.forEach {
                // httpDelRecords starts only after every fetched record has been merged into the
                // table. It runs whatever isSuccess is, and then works on all unflagged local
                // rows, not just the ones fetched here.
                AppDatabase.instance.hrRecordDao.smartInsertOrUpdate(it.trans2Table())
            }
            httpDelRecords(true)
        }
        //检测服务器是否有数据，有的话要覆盖到本地

        appRepository.queryUserBloodOxygenRecords(
            thisTimestamp,
            Int.MAX_VALUE.toLong(),
            1,
            true,
        ) { isSuccess, list, isQuiesceRequest, isMoreData ->
            list.forEach {
                // Same merge-then-delete order as the heart-rate branch, applied to blood oxygen.
                AppDatabase.instance.bloodORecordDao.smartInsertOrUpdate(it.trans2Table())
            }
            httpDelRecords(false)
        }
    }

    fun logg(msg: String) {
        // Every health log line uses the "-health" tag, which makes these lines easy to filter.
        EDLog.d("-health","-$msg")
    }

    /**
     * 逐条删除服务器上尚未删除的记录，成功后在本地标记为已删除。
     * [isHr] 是否是心率，否则是血氧
     */
    private fun httpDelRecords(isHr: Boolean) {

        // The branches are identical except for the table and the delete call. Each one snapshots
        // the matching rows once, when it starts.
        globalLaunch {
            if (!isHr) {
                //本地数据库中，所有的列表
                val blooListTable =
                    AppDatabase.instance.bloodORecordDao.all.filter { it.id > 0 && it.isDelServer == false }
                // Only rows with a positive id that are not yet flagged isDelServer are sent.
                blooListTable.forEach {
                    logg("血氧删除服务器${it.id}")
                    appRepository.deleteUserBloodO2(it.id) { isSuc ->
                        logg("血氧删除服务器${it.id}结果：$isSuc")
                        if (isSuc)
                            // Flagging and writing the row back keeps it out of the filter on
                            // later runs. A failed delete leaves the row unflagged, so the next
                            // run retries it.
                            AppDatabase.instance.bloodORecordDao.smartInsertOrUpdate(it.also { tb ->
                                tb.isDelServer = true
                            })
                    }
                    // Spaces out the requests. For example, 10 pending rows take at least 5
                    // seconds. The delete result arrives in a callback, so a row may be flagged
                    // after the loop has moved on.
                    delay(500)
                }
            } else {
                //本地数据库中，所有的列表
                val heraListTable =
                    AppDatabase.instance.hrRecordDao.all.filter { it.id > 0 && it.isDelServer == false }
                // Heart-rate rows follow the same filter, pacing and flagging as the blood-oxygen
                // branch.
                heraListTable.forEach {
                    logg("心率删除服务器${it.id}")
                    appRepository.deleteUserHr(it.id) { isSuc ->
                        logg("心率删除服务器${it.id}结果：$isSuc")
                        if (isSuc)
                            AppDatabase.instance.hrRecordDao.smartInsertOrUpdate(
                                it.also { tb ->
                                    tb.isDelServer = true
                                })
                    }
                    delay(500)
                }
            }
        }

    }
}
