/*
 * Wraps the sport backend calls for trace records, person info, poster materials, statistics and
 * trace point data. Each method launches a coroutine on Dispatchers.IO in the caller's scope,
 * takes a fresh timestamp and the current user id, puts the request fields into an ordered map,
 * signs that map with SignTool and sends the same values with the signature to the sport API.
 * getUserId reads the user from GlobalDataManager and yields 0 when there is none, and several
 * methods then report failure without sending anything. queryUserTraceRecordDetail and
 * queryUserTraceRecords switch to Dispatchers.Main before calling back, while the other methods
 * call back on the IO thread. getPersonInfo also stores the returned profile in BaseDataSport.
 */
package com.zenvoria.module_sport.repository

import android.util.Log
import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.bean.PosterMaterialsBean
import com.zenvoria.module_sport.bean.SportMedal
import com.zenvoria.module_sport.bean.SportPointBean
import com.zenvoria.module_sport.bean.SportStatisticsBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.bean.SportUserTraceDataGetBean
import com.zenvoria.module_sport.bean.SportUserTraceDataSetBean
import com.zenvoria.module_sport.utils.BaseDataSport
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the log tag, so methods can be called in any order. Each request runs in
 * its own coroutine inside the scope passed in, and cancelling that scope also drops the pending
 * callback.
 */
object SportRepository {
    /**
     * Used as the log tag, and in queryUserTraceRecords it is prefixed with "bugly-".
     */
    private const val TAG: String = "SportRepository"

    /**
     * 获取用户终端信息
     */

    fun querySportUserTerminal(scope: CoroutineScope, callback: ((Boolean, String) -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()

                val signParams = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId.toString())
                }

                val sign1 = SignTool.sign(signParams)
            }
        }
    }

    /**
     * 查询运动记录详情
     */
    fun queryUserTraceRecordDetail(
        scope: CoroutineScope,
        recordId: Int,
        callback: ((SportTraceRecordBean?) -> Unit)? = null
    ) {
        // runCatching turns any throw in the block, including a null timestamp hitting the !!
        // below, into the onFailure branch.
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                // linkedMapOf keeps fields in the order they are put. Here user_id and id are
                // signed as strings, while the request below passes them as Ints.
                val signParams = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId.toString())
                    put("id", recordId.toString())
                }
                val sign = SignTool.sign(signParams)
                // The timestamp sent is the same value that went into the signature; taking a new
                // timestamp here would make the two disagree.
                val response = requestSportApi.queryUserTraceRecordDetail(
                    timestamp = timestamp,
                    sign = sign,
                    userId = userId,
                    id = recordId
                )
                // The callback receives the data when the response succeeds and carries data.
                // Otherwise, and when anything throws, it receives null.
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        response.data?.let {
                            callback?.invoke(it)
                        } ?: callback?.invoke(null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    callback?.invoke(null)
                }
            }
        }
    }

    /**
     * 查询用户运动记录
     * @param page 页码
     * @param pageSize 每页数量
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callback 回调
     */
    fun queryUserTraceRecords(
        scope: CoroutineScope,
        page: Int,
        pageSize: Int,
        startTime: Long,
        endTime: Long,
        callData: Any,
        callback: ((isSuccess: Boolean, haveData: Boolean, total: Int, callData: Any, List<SportTraceRecordBean>?) -> Unit)? = null
    ) {
        // Only Exception is caught here, so every failure path still calls back with (false,
        // false, 0, callData, null).
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                // The page size is signed under the key "page_rows".
                val signParams = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("page", page.toString())
                    put("page_rows", pageSize.toString())
                    put("user_id", userId.toString())
                    put("start_time", startTime.toString())
                    put("end_time", endTime.toString())
                }
                val sign = SignTool.sign(signParams)
                val response = requestSportApi.queryUserTraceRecords(
                    timestamp = timestamp,
                    sign = sign,
                    page = page,
                    pageSize = pageSize,
                    userId = userId,
                    startTime = startTime,
                    endTime = endTime
                )
                // A success needs a successful response, non-null data and a non-empty list. An
                // empty page gets the same (false, false, 0) answer as a failed request, so
                // callers can't tell them apart. Example: page 2, size 10, total 25 gives 10 items
                // with total 25.
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        response.data?.let { data ->
                            if (data.list.isNotEmpty()) {
                                // Copies the items into a new mutable list, so the callback gets a
                                // list separate from the response object.
                                val list = mutableListOf<SportTraceRecordBean>()
                                for (item in data.list) {
                                    list.add(item)
                                }
                                // callData is handed back unchanged in every branch, which lets
                                // the caller match each result to the request that produced it.
                                callback?.invoke(true, true, data.total, callData, list)
                            } else {
                                callback?.invoke(false, false, 0, callData, null)
                            }
                        } ?: callback?.invoke(false, false, 0, callData, null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, false, 0, callData, null)
                    }
                }
            } catch (e: Exception) {
                // The callback and the log run on the main thread, the same as the success path.
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, false, 0, callData, null)
                    Log.e("bugly-$TAG", "queryUserTraceRecords: $e")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 新增用户运动记录
     * 需要传入运动记录
     */

    fun addUserTraceRecord(
        scope: CoroutineScope,
        sportRecord: SportTraceRecordBean,
        callback: ((isSuccess: Boolean, msg: String) -> Unit?)? = null
    ) {
        // Unlike the detail and list queries, this method never switches to the main thread, so
        // the callback runs on an IO worker.
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                // The whole map, including the signature added below, is sent as the request body.
                // This means each signed field must also be a field the API accepts.
                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                    put("trid",sportRecord.trid)
                    put("type",sportRecord.type)
                    put("image",sportRecord.image)
                    put("start_time",sportRecord.start_time)
                    put("end_time",sportRecord.end_time)
                    put("duration",sportRecord.duration)
                    // A null active_duration is replaced by 0L, so this field is never signed or
                    // sent as null.
                    put("active_duration",sportRecord.active_duration ?: 0L)
                    put("step_count",sportRecord.step_count)
                    put("step_source",sportRecord.step_source)
                    put("step_data",sportRecord.step_data)
                    put("distance",sportRecord.distance)
                    put("distance_source",sportRecord.distance_source)
                    put("distance_data",sportRecord.distance_data)
                    put("calorie_count",sportRecord.calorie_count)
                    put("average_pace",sportRecord.average_pace)
                    put("slowest_pace",sportRecord.slowest_pace)
                    put("fastest_pace",sportRecord.fastest_pace)
                }
                val sign = SignTool.sign(params)
                // The signature is computed before it is added, so it covers every other field but
                // not itself.
                params["sign"] = sign

                val response = requestSportApi.addUserCollectRecord(params)
                // A null server message becomes "请求失败". A response that does not succeed still
                // calls back here, not through the catch.
                callback?.invoke(response.isSuccess, response.message ?: "请求失败")
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(false, e.toString())
            }
        }
    }

    /**
     * 获取人员信息
     */

    fun getPersonInfo(
        scope: CoroutineScope,
        callback: ((isSuccess: Boolean, PersonInfoBean?, msg: String) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                // A user id of 0 means getUserId found no user. The method reports failure without
                // signing or sending anything.
                if(userId == 0){
                    callback?.invoke(false,null,"userId could not be 0")
                    return@launch
                }
                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                }
                val sign = SignTool.sign(params)
                val response = requestSportApi.getPersonInfo(
                    timestamp = timestamp,
                    sign = sign,
                    userId = userId
                )

                // Logs the full response in debug output before it is interpreted.
                EDLog.d(TAG,"运动获取用户信息：$response")

                val data = response.data
                // This is true only when the settings list holds an entry keyed "app-user-health".
                // It is null when the data or its settings list is null.
                val isUploadMoreInfo = data?.app_module_setting?.any { it.key == "app-user-health" }
                // All three conditions must hold. Example: a successful response whose settings
                // lack that key gives isSuccess false, yet the callback below still receives the
                // data.
                val isSuccess = response.isSuccess && data != null&&isUploadMoreInfo == true
                if(isSuccess){
                    //已上传是否完善信息
                    BaseDataSport.setUploadSport(true)
                    data?.let {
                        //记录运动默认的人员信息
                        BaseDataSport.setDefaultPersonInfo(
                            PersonInfoBean(
                                0,
                                age = data.age,
                                height = it.height,
                                sex = it.sex,
                                weight = it.weight,
                                app_module_setting = it.app_module_setting )
                        )
                    }
                }
                // The response data is passed even when isSuccess is false, so callers must check
                // the flag before trusting it.
                callback?.invoke(isSuccess, data, response.message ?: "请求失败")
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(false,null, e.toString())
            }
        }
    }

    /**
     * 添加人员信息
     */

    fun addPersonInfo(
        scope: CoroutineScope,
        personInfoBean: PersonInfoBean,
        callback: ((isSuccess: Boolean, msg: String) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()

                // These values are read once, so the signature and the request carry identical
                // fields.
                val sex = personInfoBean.sex
                val age = personInfoBean.age
                val height = personInfoBean.height
                val weight = personInfoBean.weight

                val signParams = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                    put("sex", sex)
                    put("age", age)
                    put("height", height)
                    put("weight", weight)
                }

                val sign = SignTool.sign(signParams)
                val response = requestSportApi.addPersonInfo(
                    timestamp = timestamp,
                    sign = sign,
                    userId = userId,
                    sex = sex,
                    age = age,
                    height = height,
                    weight = weight
                )
                EDLog.d(TAG,"上传用户信息："+response)
                // The success flag and message come straight from the response. A null message
                // becomes "请求失败".
                callback?.invoke(response.isSuccess, response.message ?: "请求失败")
            } catch (e: Exception) {
                // The exception message is used when present, otherwise "出错". The callback runs
                // before the stack trace is printed.
                callback?.invoke(false, e.message ?: "出错")
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询海报素材
     */

    fun queryPosterMaterials(
        scope: CoroutineScope,
        callback: (isSuccess: Boolean, data: PosterMaterialsBean?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()

                // Only the timestamp is signed and sent, since this request carries no user id.
                val signParams = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)

                }
                val sign = SignTool.sign(signParams)

                val response = requestSportApi.queryPosterMaterials(
                    timestamp = timestamp,
                    sign = sign
                )
                // This runs on the IO thread. If anything throws, the error is logged and the
                // callback receives (false, null).
                callback.invoke(response.isSuccess, response.data)
            }.onFailure {
                callback.invoke(false, null)
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    /**
     * 查询运动统计
     */

    fun querySportStatistics(
        scope: CoroutineScope,
        callback: (isSuccess: Boolean, data: SportStatisticsBean?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()

                // The check runs before signing, so no request is made without a user. Through
                // runCatching, the early return skips onFailure.
                if (userId == 0) {
                    callback.invoke(false, null)
                    return@launch
                }
                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                }
                val sign = SignTool.sign(params)

                val response = requestSportApi.querySportStatistics(
                    timestamp = timestamp,
                    sign = sign,
                    userId = userId
                )
                // Reports the response flag and data as they are; a successful response may still
                // carry null data.
                callback.invoke(response.isSuccess, response.data)
            }.onFailure {
                callback.invoke(false, null)
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    /**
     * 查询运动勋章
     */

    fun queryMySportMedal(
        scope: CoroutineScope,
        callback: (isSuccess: Boolean, List<SportMedal>?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()

                if (userId == 0) {
                    callback.invoke(false, null)
                    return@launch
                }

                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                    put("sign", SignTool.sign(this))
                }
            }.onFailure {
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    /**
     * 获取用户id
     */

    fun getUserId(): Int {
       // Any caller that sees 0 treats it as "no user". The methods that check for it return
       // failure early, while the others send 0 as user_id.
       return GlobalDataManager.getUserBean()?.id ?: 0
    }

    /**
     * 上传用户标识数据
     */

    fun setUserTraceData(
        scope: CoroutineScope,
        traceData : List<SportPointBean>,
        triId : Int = 0,
        callback: (isSuccess: Boolean, SportUserTraceDataSetBean?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                if (userId == 0){
                    callback.invoke(false,null)
                    return@launch
                }
                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                    // The points are serialized to a JSON string with Gson, so the signature
                    // covers that exact text.
                    put("trace_data", Gson().toJson(traceData))
                    // With the default triId of 0, no id field is signed or sent. Example: triId
                    // 12 adds id=12 before signing.
                    if(triId>0){
                        put("id",triId)
                    }
                    // The sign call is evaluated before put runs, so the signature covers the
                    // fields above but not "sign" itself.
                    put("sign",SignTool.sign(this))
                }
                // The signed map, including its signature, is the request body.
                val response = requestSportApi.setUserTraceData(params)
                callback.invoke(response.isSuccess,response.data)
            }.onFailure {
                // Failures from the request or from Gson land here, and the callback receives
                // (false, null) on the IO thread.
                callback.invoke(false,null)
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    /**
     * 获取用户标识数据
     */

    fun getUserTraceData(
        scope: CoroutineScope,
        triId : Int,
        callback: (isSuccess: Boolean, SportUserTraceDataGetBean?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = DateUtil.generateTimestamp()
                val userId = getUserId()
                if(userId == 0){
                    callback.invoke(false,null)
                    return@launch
                }
                // The record id is signed as an Int here, unlike the string form used in
                // queryUserTraceRecordDetail.
                val params = linkedMapOf<String, Any?>().apply {
                    put("timestamp", timestamp!!)
                    put("user_id", userId)
                    put("id", triId)
                }
                val sign = SignTool.sign(params)
                params["sign"] = sign

                // The request sends the same timestamp, sign, user id and id as named arguments,
                // matching the values in the signed map.
                val response = requestSportApi.getUserTraceData(
                    timestamp = timestamp,
                    sign = sign,
                    userId = userId,
                    id = triId
                )
                // This callback runs on the IO thread, so callers must switch threads themselves
                // before touching UI.
                callback.invoke(response.isSuccess,response.data)
            }.onFailure {
                callback.invoke(false,null)
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

}
