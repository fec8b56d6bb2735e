/*
 * Turns stored per-ear heart-rate samples into a summary record and hands it to a push routine,
 * with a local-cache path for samples still waiting to be sent. pushData maps samples to
 * HeartRateDetail entries, derives the dominant type, time span and average rate, and passes them
 * to pushUserHeartRateRecordLocal, which writes an HrRecordTable row and reports true.
 * cachePushData stamps rows with a user id and a shared record token before saving them.
 * checkAndPushData reloads the current user's rows by token, deletes each group and pushes it,
 * re-caching the group when the callback reports false. An HTTP variant signs the same fields and
 * posts them, sharing the companion's recordPushDisposable.
 */
package com.dormerio.connex.view.device.health.heartrate

import android.text.TextUtils
import com.dormerio.connex.repository.BaseXRepository
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.entity.HeartRateDetail
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.HeartRateTable
import com.dormerio.lib_room.table.HrRecordTable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HeartRatePushHelper:BaseXRepository() {

    companion object {
        /**
         * Shared by both push routines and recreated inside their coroutines whenever it is null
         * or already disposed, so a disposed composite is never reused.
         */
        private var recordPushDisposable: CompositeDisposable? = null

        /**
         * Summarises one batch of samples. The type sent is the most frequent type value; ties go
         * to the type seen first, and an empty list gives 0. The callback runs later from the push
         * routine's coroutine, not during this call.
         */
        fun pushData(data: List<HeartRateTable>, callback: ((Boolean) -> Unit)? = null) {
             val list = data.mapIndexed { index, it ->
                HeartRateDetail.HeartRate().apply {
                    right_ear = HeartRateDetail.Ear().apply {
                        hr = it.rightRate
                        hri = it.rightRateInterval
                        state = it.rightState
                        stress = it.rightPressure
                    }
                    left_ear = HeartRateDetail.Ear().apply {
                        hr = it.leftRate
                        hri = it.leftRateInterval
                        state = it.leftState
                        stress = it.leftPressure
                    }
                    temp = it.timestamp
                    // Position in the input list, so the order of data is kept in the serialised
                    // entries.
                    this.index = index
                }
            }

            // The most frequent type among the records
            val type = data.groupingBy { it.type }.eachCount().maxByOrNull { it.value }?.key?:0
            // A sample with a null timestamp counts as 0, so one such sample pulls startTime to 0;
            // an empty list gives 0 for both bounds.
            val startTime = data.minOfOrNull { it.timestamp ?: 0L }?:0L
            val endTime = data.maxOfOrNull { it.timestamp ?: 0L }?:0L
            // Only samples where at least one ear has state 1 and the combined rate is positive
            // are counted. Example: rates 70 (left state 1), 75 (right state 1), 0, and 80 with
            // both states 0 give (70 + 75) / 2 = 72 by integer division.
            val validRates = data.filter { (it.leftState == 1 || it.rightState == 1)  && (it.rate ?: 0) > 0 }
            val avgRate = if (validRates.isNotEmpty()) {
                validRates.sumOf { it.rate ?: 0 } / validRates.size
            } else {
                0
            }

            // Both time bounds are divided by 1000 before they are passed on.
            pushUserHeartRateRecordLocal(avgRate,list,type,startTime/1000,
                endTime/1000,resultAction = callback)
        }

        /**
         * If any row lacks a record token or has a user id of 0 or less, every row in the list
         * gets the current user id and one new token, so the whole batch regroups as a single
         * record in checkAndPushData. Empty input does nothing.
         */
        fun cachePushData(oxygenData: List<HeartRateTable>) {
            if (oxygenData.isNotEmpty()) {
                val needsUpdate = !oxygenData.filter {
                    TextUtils.isEmpty(it.recordToken) || it.userId?:0 <=0
                }.isNullOrEmpty()
                if (needsUpdate) {
                    val userInfoBean = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                    val uid = userInfoBean?.id?:0
                    // The token is the MD5 of the current millisecond time; with no logged-in user
                    // the id becomes 0.
                    val token = MD5(System.currentTimeMillis().toString())
                    oxygenData.forEach {
                        it.userId = uid
                        it.recordToken = token
                    }
                }
                oxygenData.forEach {
                    AppDatabase.instance.getHeartRateDao().insertOrUpdate(it)
                }
            }
        }

        /**
         * Loads the rows stored under the current user id (0 when nobody is logged in) and handles
         * each record-token group separately.
         */
        fun checkAndPushData() {
            val userInfoBean = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
            val uid = userInfoBean?.id?:0
            AppDatabase.instance.getHeartRateDao().getAllHeartRateBean(uid)?.groupBy { it.recordToken }?.values?.forEach { oxData ->
                AppDatabase.instance.getHeartRateDao().deleteHeartRateBean(oxData)
                // Rows are deleted before the push so a successful push leaves nothing behind; a
                // false result writes the same group back through cachePushData for a later call.
                pushData(oxData) {
                    if (!it) {
                        cachePushData(oxData)
                    }
                }
            }
        }

        /**
         * Builds the stored record from the summary values plus the connected product's model,
         * firmware and MAC, saves it, then reports true.
         */
        private fun pushUserHeartRateRecordLocal(
            avgRate: Int,
            rateData: List<HeartRateDetail.HeartRate>?,
            type: Int,
            startTime: Long,
            endTime: Long,
            traceId: Int? = 0,
            resultAction: ((Boolean) -> Unit)? = null
        ) {
            // Runs on the IO dispatcher, so the callback is invoked on a background thread rather
            // than the main thread.
            MainScope().launch(Dispatchers.IO) {
                if (recordPushDisposable == null || recordPushDisposable!!.isDisposed) {
                    recordPushDisposable = CompositeDisposable()
                }

                val timestamp = DateUtil.generateTimestamp()
                val userInfoBean = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                val uid = userInfoBean?.id?:0
                val hrData = Gson().toJson(rateData).toString()
                val authorization = AUCContent.getAuthorization()
                val model = ProductManager.getProductTable()?.productModel?:""
                val mac = GlobalDataManager.mac
                // Takes the last firmware entry of the product table, or "1.0.0" when there is
                // none.
                val firmwareVersion = ProductManager.getProductTable()?.firmwareVersion?.lastOrNull()?.firmwareVersionNo ?:"1.0.0"

                val hrRecordTable = HrRecordTable(
                    avgRate,
                    startTime,
                    endTime,
                    model,
                    mac,
                    firmwareVersion,
                    "1.0.26",
                    userId = uid
                )
                AppDatabase.instance.getHrRecordDao().insertOrUpdate(hrRecordTable)
                // Reached only after the insert returns.
                resultAction?.invoke(true)
            }
        }

        /**
         * Sends the same summary as a signed request; its callback runs on the main thread and
         * gets false on error, or the response's isSuccess otherwise.
         */
        private fun pushUserHeartRateRecordHttp(
            avgRate: Int,
            rateData: List<HeartRateDetail.HeartRate>?,
            type: Int,
            startTime: Long,
            endTime: Long,
            traceId: Int? = 0,
            resultAction: ((Boolean) -> Unit)? = null
        ) {
            MainScope().launch(Dispatchers.IO) {
                if (recordPushDisposable == null || recordPushDisposable!!.isDisposed) {
                    recordPushDisposable = CompositeDisposable()
                }

                val timestamp = DateUtil.generateTimestamp()
                val userInfoBean = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                val uid = userInfoBean?.id?:0
                val hrData = Gson().toJson(rateData).toString()
                val authorization = AUCContent.getAuthorization()
                val model = ProductManager.getProductTable()?.productModel?:""
                val mac = GlobalDataManager.mac
                val firmwareVersion = ProductManager.getProductTable()?.firmwareVersion?.lastOrNull()?.firmwareVersionNo ?:"1.0.0"
                val appVersion = "1.0.26"
                val os = 1

                // linkedMapOf keeps the fields in insertion order when they are passed to
                // SignTool.sign. The !! on timestamp throws if generateTimestamp returns null.
                val params = linkedMapOf<String, Any>(
                    "timestamp" to timestamp!!,
                    "user_id" to uid.toString(),
                    "type" to type.toString(),
                    "hr_data" to hrData,
                    "average_hr" to avgRate.toString(),
                    "start_time" to startTime.toString(),
                    "end_time" to endTime.toString(),
                    "model" to model,
                    "mac" to mac,
                    "firmware_version" to firmwareVersion,
                    "app_version" to appVersion,
                    "os" to os.toString(),
                    "trace_id" to (traceId?:0).toString()
                )
                // The sign is computed before it is added, so it covers every other field but not
                // itself.
                params["sign"] = SignTool.sign(params)

                // Subscribed on a new thread and observed on the main thread, with the
                // subscription passed the shared composite.
                requestApi.pushUserHeartRateRecord(authorization,params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        resultAction?.invoke(false)
                    }
                    .subscribeWithDisposable(recordPushDisposable!!) {
                        resultAction?.invoke(it.isSuccess)
                    }
            }
        }
    }
}
