/*
 * Turns batches of blood-oxygen samples into per-session records and keeps unsent batches in the
 * local database until they are pushed. cachePushData stores a batch under one shared record
 * token. checkAndPushData reloads the current user's rows, deletes them and passes each token
 * group to pushData. pushData reduces a batch to a dominant type, a time span in seconds and an
 * average SpO2, then hands these to pushUserBloodOxygenRecordLocal, which writes one
 * BloodORecordTable row on an IO coroutine. A failed push sends the batch back through
 * cachePushData.
 */
package com.dormerio.connex.view.device.health.bloodoxygen

import android.text.TextUtils
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BloodOxygenDetail
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.BloodORecordTable
import com.dormerio.lib_room.table.BloodOxygenTable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BloodOxygenPushHelper {
    /**
     * 血氧上报
     */
    companion object {
        /**
         * Holds the subscriptions for the server push; both private push methods recreate it when
         * it is null or already disposed.
         */
        private var recordPushDisposable: CompositeDisposable? = null

        /**
         * 缓存推送的数据
         */
        fun cachePushData(oxygenData: List<BloodOxygenTable>) {
            if (oxygenData.isNotEmpty()) {
                // If even one record lacks a token or a positive user id, every record in the
                // batch is stamped with the current user id (0 when nobody is logged in) and one
                // new token from the current time, so the batch regroups as a single upload.
                if (oxygenData.any { TextUtils.isEmpty(it.recordToken) || (it.userId ?: 0) <= 0 }) {
                    val userInfo = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                    val userId = userInfo?.id ?: 0
                    val token = MD5(System.currentTimeMillis().toString())
                    for (item in oxygenData) {
                        item.userId = userId
                        item.recordToken = token
                    }
                }
                // Rows are written one at a time; a batch whose tokens were all valid is stored
                // unchanged.
                for (item in oxygenData) {
                    AppDatabase.getInstance().bloodOxygenDao.insertOrUpdate(item)
                }
            }
        }

        /**
         * 校验是否有未推送的数据
         */
        fun checkAndPushData() {
            val userInfo = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
            val userId = userInfo?.id ?: 0
            // 查询本地缓存数据并清空
            val oxygenData = AppDatabase.getInstance().bloodOxygenDao.getAllBloodOxygenBean(userId)
            // Each distinct recordToken becomes one upload, and records with a null token fall
            // into a single group.
            val dataMap = oxygenData?.groupBy { it.recordToken }
            dataMap?.values?.forEach { item ->
                AppDatabase.getInstance().bloodOxygenDao.deleteBloodOxygenBean(item)
                pushData(item) {
                    // Through pushData, the shown path ends in pushUserBloodOxygenRecordLocal,
                    // which only ever reports true.
                    if (!it) {
                        // 推送失败存储到本地数据库
                        cachePushData(item)
                    }
                }
            }
        }

        /**
         * 推送数据
         */
        fun pushData(data: List<BloodOxygenTable>, callback: ((isSuccess: Boolean) -> Unit)? = null) {
            // index is the position in the list as given, not in time order.
            val oxygenData = data.mapIndexed { index, item ->
                val oxygen = BloodOxygenDetail.BloodOxygen().apply {
                    right_ear = BloodOxygenDetail.Ear().apply { hr = item.rightHeartRate; br = item.rightRespiratoryRate; state = item.rightState; spo2 = item.rightBloodOxygen }
                    left_ear = BloodOxygenDetail.Ear().apply { hr = item.leftHeartRate; br = item.leftRespiratoryRate; state = item.leftState; spo2 = item.leftBloodOxygen }
                    this.temp = item.timestamp
                    this.index = index
                }
                oxygen
            }
            // 找出主要类型（取数量最多的 type）
            val type = data.groupingBy { it.type }.eachCount().maxByOrNull { it.value }?.key ?: 0
            // Missing timestamps count as 0, which lowers startTime to 0 when any record has none.
            val startTime = data.minOfOrNull { it.timestamp ?: 0L } ?: 0L
            val endTime = data.maxOfOrNull { it.timestamp ?: 0L } ?: 0L
            // Only records with at least one ear in state 1 and a positive oxygen value count;
            // e.g. 96 and 95 give 191 / 2 = 95, since integer division truncates.
            val averageOxygen = data.filter { (it.leftState == 1 || it.rightState == 1) && (it.oxygen ?: 0) > 0 }.let { validData ->
                if (validData.isNotEmpty()) {
                    validData.sumOf { it.oxygen ?: 0 } / validData.size
                } else 0
            }
            // Timestamps are divided by 1000 with truncation, e.g. 1700000000500 becomes
            // 1700000000.
            pushUserBloodOxygenRecordLocal(averageOxygen, oxygenData, type, startTime / 1000, endTime / 1000) {
                callback?.invoke(it)
            }
        }

        /** 血氧数据记录上传到本地数据库
         *avgOxygen 平均血氧
         * rateData 上报数据
         * type 数据类型
         * startTime 开始时间
         * endTime 结束时间
         * traceId 暂未确定
         */
        private fun pushUserBloodOxygenRecordLocal(
            avgOxygen: Int, rateData: List<BloodOxygenDetail.BloodOxygen?>, type: Int, startTime: Long, endTime: Long, traceId: Int? = 0, resultAction: ((Boolean) -> Unit)? = null
        ) {
            // The caller returns before the row is written, and resultAction runs on the IO
            // dispatcher.
            MainScope().launch(Dispatchers.IO) {
                if (recordPushDisposable == null || recordPushDisposable?.isDisposed == true) recordPushDisposable = CompositeDisposable()
                DateUtil.generateTimestamp()
                val usrInfo = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                val userId = if (usrInfo != null) usrInfo.id else 0
                Gson().toJson(rateData).toString()
                AUCContent.getAuthorization()
                // Missing product data falls back to an empty model and to firmware "1.0.0".
                val model = ProductManager.getProductTable()?.productModel ?: ""
                val mac = GlobalDataManager.getMac()
                val firmwareVersion = ProductManager.getProductTable()?.firmwareVersion?.lastOrNull()?.firmwareVersionNo ?: "1.0.0"
                // Only the summary (average, span, device and user) is stored; the per-sample
                // rateData is not written to this table.
                AppDatabase.getInstance().bloodORecordDao.insertOrUpdate(
                    BloodORecordTable(averageSpo2 = avgOxygen, startTime = startTime, endTime = endTime, model = model, mac = mac, firmwareVersion = firmwareVersion, appVersion = "1.0.26", userId = userId)
                )
                resultAction?.invoke(true)
            }
        }

        /** 血氧数据记录上传
         * 上报记录推送到服务器
         *avgOxygen 平均血氧
         * rateData 上报数据
         * type 数据类型
         * startTime 开始时间
         * endTime 结束时间
         * traceId 暂未确定
         */
        private fun pushUserBloodOxygenRecord(
            avgOxygen: Int, rateData: List<BloodOxygenDetail.BloodOxygen?>, type: Int, startTime: Long, endTime: Long, traceId: Int? = 0, resultAction: ((Boolean) -> Unit)? = null
        ) {
            // Works like the local variant but sends the record to the server and reports the
            // server result instead of always true.
            MainScope().launch(Dispatchers.IO) {
                if (recordPushDisposable == null || recordPushDisposable?.isDisposed == true) recordPushDisposable = CompositeDisposable()
                val timestamp = DateUtil.generateTimestamp()
                val usrInfo = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
                val userId = if (usrInfo != null) usrInfo.id else 0
                // spo2_data is the JSON array of per-sample left and right ear readings built in
                // pushData.
                val spo2Data = Gson().toJson(rateData).toString()
                val token = AUCContent.getAuthorization()
                val model = ProductManager.getProductTable()?.productModel
                val mac = GlobalDataManager.getMac()
                val firmwareVersion = ProductManager.getProductTable()?.firmwareVersion?.lastOrNull()?.firmwareVersionNo
                val os = 1

                // LinkedHashMap keeps insertion order, so SignTool.sign sees the keys in the order
                // written here.
                val params = LinkedHashMap<String, Any>()
                params["timestamp"] = timestamp
                params["user_id"] = "$userId"
                params["type"] = "$type"
                params["spo2_data"] = spo2Data
                params["average_spo2"] = "$avgOxygen"
                params["start_time"] = "$startTime"
                params["end_time"] = "$endTime"
                params["model"] = model ?: ""
                params["mac"] = mac
                params["firmware_version"] = firmwareVersion ?: "1.0.0"
                params["app_version"] = "1.0.26"
                params["os"] = os.toString()
                params["trace_id"] = "${traceId ?: 0}"
                // The signature is computed before "sign" is added, so it covers every other
                // parameter but not itself.
                val sign = SignTool.sign(params)
                params["sign"] = sign

                val call = requestApi.pushUserBloodOxygenRecord(token, params)
                // The request runs on a new thread and its result is observed on the main thread,
                // so resultAction runs there rather than on IO.
                call.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // Any stream error reports false, which the checkAndPushData callback
                        // treats as a reason to re-cache.
                        resultAction?.invoke(false)
                    }.subscribeWithDisposable(recordPushDisposable!!) {
                        // Success is taken from the response's isSuccess flag, so a reply that
                        // arrives but is not marked successful also reports false.
                        resultAction?.invoke(it.isSuccess)
                    }
            }
        }
    }
}
