/*
 * Connects the app to its backend for several jobs: crash reports, the IP-based country lookup,
 * the product catalogue, OTA upgrade checks and records, headphone locations, paged health records
 * and the volume-guard password flow. Most methods build a parameter map, then pass it through
 * addSignParams or addSignParamsAny, or sign it directly with SignTool, and hand it to requestApi.
 * Token-protected calls first read an authorization value from AUCManagerImpl or AUCContent.
 * Suspend methods return or consume the response directly, while the callback-style methods start
 * their own coroutine or Rx subscription and report back on the main thread. Product data moves
 * from the server (decrypted) or a CipherUtil local fallback into the Room product table, and
 * getProductsDBorLocal reads that table first.
 */
package com.dormerio.connex.repository

import com.dormerio.connex.utils.OtaHelper
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.ext.cmdGetCacheVersion
import com.dormerio.lib_common.ext.cmdGetDeviceName
import com.dormerio.lib_common.http.BaseResponse
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.model.LanSwBean
import com.dormerio.lib_common.model.LocationInfoBean
import com.dormerio.lib_common.model.SportHealthStatisticsBean
import com.dormerio.lib_common.model.VerifyVolGuardBean
import com.dormerio.lib_common.model.VerifycationBean
import com.dormerio.lib_common.model.VolGuardBean
import com.dormerio.lib_common.utils.CipherUtil
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.DeviceUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppRepository : BaseXRepository() {


    /**
     * Passed to subscribeWithDisposable by the heart-rate and blood-oxygen page queries; disposing
     * it is left to whoever owns this repository.
     */
    val disposable = CompositeDisposable()

    /**
     * Describe：崩溃上报
     */
    fun crashReport(errorDataBase64:String) {
        // The sign value is computed over every entry put in before it, so a new field must be
        // added above the SignTool.sign line or the signature will not cover it.
        val params = HashMap<String, Any>()
        params["app_name"] = appName
        params["app_version"] = appVersionName
        params["phone_os"] = phoneOs
        params["phone_os_version"] = phoneOsVersion
        params["phone_model"] = DeviceUtil.getSystemModel()
        params["headset_model"] = "headset_model"
        params["headset_firmware_version"] = "1.0"
        params["phone_code"] = DeviceUtil.getDeviceId(appContext)
        params["user_id"] = "1"
        params["error_data"] = errorDataBase64
        params["timestamp"] = timestamp
        params["sign"] = SignTool.sign(params)

        // Both the success and error handlers are empty, so a failed report is dropped without
        // notice and the subscription is not kept anywhere.
        requestApi.setCrashReport(params).subscribe({}, {})
    }


    /**
     * 请求获取客户端ip所在国家，国家变化时删除该国家的更新时间记录
     * 该接口无签名
     */
    suspend fun queryLocationIp(): BaseResponse<LocationInfoBean> {
        val result = requestApi.queryLocationInfoByIp()
        val response = result
        // If the request fails, the country falls back to the one LanguageUtil derives from the
        // app context, so the stored country is replaced either way.
        val country = if (response.isSuccess) response.data.country else LanguageUtil.getCountry(appContext)
        // The check runs before setCountryName, so the deleted update-time rows belong to the
        // previously stored country; e.g. stored "DE" and new "FR" deletes the DE rows and then
        // saves "FR".
        if (BaseData.getCountryName() != country) {
            AppDatabase.getInstance().updateTimeDao.deleteUpdateTimeByCountry(BaseData.getCountryName())

        }
        //国家更新缓存文件
        BaseData.setCountryName(country )
        // The raw response is returned even when it failed, so callers must check isSuccess
        // themselves.
        return result
    }


    /**
     * 请求获取加密的商品信息，解密后存入数据库
     * 该接口需要token
     */
    suspend fun queryProductsEncrypt() {
        val parameter = mutableMapOf("os" to "1")


        // With no authorization the token stays an empty string and the request is still sent.
        var token = ""
        AUCManagerImpl.getThis().authorization?.let {
            token = it
        }
        val  result =  requestApi.queryProductsEncrypt(
            token,
            addSignParams(parameter)
        )


        if (result.isSuccess){
            // A successful response with null data, or data that is not a String, returns without
            // touching the database.
            if (result.data == null) return
            if (result.data is String){
                // The decrypted text must be a JSON array of ProductTable objects; invalid JSON
                // makes Gson throw, and the exception propagates out of this suspend function.
                val aesCBCDecrypt: String =
                    CipherUtil().aesCBCDecrypt(result.data.toString())

                // The anonymous TypeToken keeps the List<ProductTable> element type, which erasure
                // would otherwise lose, leaving Gson unable to build ProductTable elements.
                val equipmentList: List<ProductTable> = Gson().fromJson<List<ProductTable>>(
                    aesCBCDecrypt,
                    object : TypeToken<List<ProductTable>>() {}.type
                )
                // An empty decrypted list leaves the stored products as they are. A non-empty list
                // fully replaces the table, because clear runs before insert.
                // In one transaction, so that a product matched meanwhile (the start's connect) is never missing.
                if (equipmentList.isNotEmpty()) AppDatabase.getInstance().runInTransaction {
                    AppDatabase.getInstance().productDao.clear()
                    AppDatabase.getInstance().productDao.insertOrUpdate(equipmentList)
                }

            }


        }

    }

    /**
     * Reads the Room product table first. Only when it is empty does it fall back to the
     * CipherUtil local product string, parse it and write it into the table, so later calls are
     * served from the database. If both are empty, the empty database list is returned.
     */
    suspend fun getProductsDBorLocal(): List<ProductTable> {
       var  equipmentList =  AppDatabase.getInstance().productDao.allProducts
        if (equipmentList.isEmpty()) {
            val productsByLocalFile: String = CipherUtil().productsByLocalFile
            // An empty local string skips both parsing and storing.
            if (productsByLocalFile .isNotEmpty()) {
                 equipmentList = Gson().fromJson<List<ProductTable>>(
                    productsByLocalFile,
                    object : TypeToken<List<ProductTable>>() {}.type
                )
                logBtD("本地产品数据（解密后） count:"+ equipmentList.size + " "+
                        equipmentList.toJson())
                // Clear and insert share one transaction, matching queryProductsEncrypt, so the
                // table switches from old contents to new in one step.
                AppDatabase.getInstance().runInTransaction {
                    AppDatabase.getInstance().productDao.clear()
                    AppDatabase.getInstance().productDao.insertOrUpdate(equipmentList)
                }
            }
        }
        return equipmentList
    }


    /**
     * 日志：上报OTA升级记录
     */
    suspend fun addOtaUpgradeRecords(
        deviceName:String,
        model:String,
        mac:String,
        current_version:String,
        target_version:String,
        state:Int,
        result_state: Int ?,
        duration:Int,
        error_code: Int ?
    ) {
        // These fields are always sent. result_state and error_code are added only when non-null,
        // so the server sees them absent rather than null.
        val param = mutableMapOf<String, Any>(
            "name" to deviceName,
            "model" to model,
            "mac" to mac,
            "current_version" to current_version,
            "target_version" to target_version,
            "app_version" to appVersionName,
            "phone_model" to DeviceUtil.getSystemModel(),
            "state" to state,
            "duration" to duration
        )
        if (result_state != null) param["result_state"] = result_state
        if (error_code != null) param["error_code"] = error_code
        // The response is neither checked nor returned.
        requestApi.addOtaUpgradeRecords(addSignParamsAny(param))


    }


    /**
     * 查询是否存在OTA升级-版本-新版本
     */
    suspend fun getOtaUpdate(
        product_id: Int,
        mac: String,
        current_version:String,
        ): BaseResponse<FirmwareVersionBeanNew> {
        // product_id and app are converted to strings because the first entries make this a
        // MutableMap<String, String>, which is what lets lang_code be added below.
        val param = mutableMapOf(
            "product_id" to product_id.toString(),
            "os" to "1",
            "mac" to mac,
            "current_version" to current_version,
            "app_version" to appVersionName,
            "app" to appType.toString()
        )
        // Copied to a local so the null check smart-casts. lang_code is sent only when d8Bean is
        // set, using its b24Lan value mapped through OtaHelper.getLanCode24.
        val d8Bean = GlobalDataManager.d8Bean
        if (d8Bean != null) {
            param["lang_code"] = OtaHelper.getLanCode24(d8Bean.b24Lan)
        }

        // Uses the same empty-token fallback as queryProductsEncrypt.
        var token = ""
        AUCManagerImpl.getThis().authorization?.let {
            token = it
        }
        return requestApi.getOtaUpdate(
            token,
            addSignParams(param)
        )
    }
    /**
     * 查询当前产品固件版本的OTA语言包信息
     */
    suspend fun getOtaLanSw(): BaseResponse<List<LanSwBean>>? {
        // Returns null without sending a request when ProductManager holds no product table or
        // cmdGetCacheVersion yields null; otherwise the request goes out without a token.
        val productTable = ProductManager.productTable
        if (productTable != null) {
            val product_id = productTable.id
            CommandManager.getInstance().cmdGetCacheVersion()?.let { version ->
                val param = mutableMapOf(
                    "product_id" to product_id.toString(),
                    "current_version" to version
                )
                return requestApi.getOtaUpdateLanSw(
                    addSignParams(param)
                )
            }
        }
        return null
    }

    /**
     * 发送耳机经纬度信息到服务端
     */
    fun sendHeadphoneLocationWrap(
        address:String,
        latitude: Double,
        longitude: Double, table: ProductTable
    ) {
        // Runs inside globalLaunch so callers need not suspend. It returns quietly when the user
        // id is 0, which includes having no user, or when the MAC is empty.
        globalLaunch {
            val userBean = GlobalDataManager.userBean
            val user_id = userBean?.id ?: 0
            if (user_id == 0) return@globalLaunch
            val mac = GlobalDataManager.mac
            if (mac.isEmpty()) return@globalLaunch
            // The MAC is recorded as the last located one before the upload, so it is stored
            // whether or not sendHeadphoneLocation succeeds.
            BaseData.setLastMacOfLocation(mac)
            val isConnected = ConnectManager.getInstance().isConnectedProduct()
            val name = CommandManager.getInstance().cmdGetDeviceName(true)
            // A null device name is sent as an empty string.
            var finalName = name ?: ""
            val model = table.productModel
            val finalUser_id = user_id
            val finalLongitude = longitude.toString()
            val finalLatitude = latitude.toString()
            val finalAddress = address
            val map_type = 5
            val os = 1
            // 1 when a product is connected at this moment, 0 otherwise.
            val state = if (isConnected) 1 else 0
            // create_time comes from DateUtil and create_timestamp is in epoch milliseconds;
            // sendHeadphoneLocation sends neither, so they stay in the bean only.
            val timestamp = DateUtil.generateTimestamp()
            val timestampMs = System.currentTimeMillis()

            val bean = HeadphoneLocationBean(
                mac = mac,
                model = model,
                name = finalName,
                user_id =  finalUser_id,
                longitude =  finalLongitude,
                latitude =  finalLatitude,
                address =  finalAddress,
                map_type =  map_type,
                os =  os,
                state =  state,
                create_time = timestamp,
                create_timestamp = timestampMs
            )
            sendHeadphoneLocation(bean)
        }
    }


    /**
     * 发送经纬度信息到服务端
     */
    suspend fun sendHeadphoneLocation(bean: HeadphoneLocationBean){
          // Every value is a string. create_time and create_timestamp from the bean are not part
          // of the request, and app comes from appType rather than from the bean.
          val params = mutableMapOf<String, String>(
            "mac" to bean.mac,
            "name" to bean.name,
            "model" to bean.model,
            "user_id" to bean.user_id.toString(),
            "longitude" to  bean.longitude,
            "latitude" to  bean.latitude,
            "address" to  bean.address,
            "map_type" to  bean.map_type.toString(),
            "os" to  bean.os.toString(),
            "state" to  bean.state.toString(),
            "app" to appType.toString(),
        )

        requestApi.sendHeadphoneLocation(addSignParams(params))
    }

    /**
     * 查询用户耳机的经纬度记录
     */
    suspend fun queryLocationRecords(userId:Int): List<HeadphoneLocationBean> {
        val params = mutableMapOf(
            "user_id" to userId.toString(),
            "app" to appType.toString()
        )

        val result = requestApi.queryLocationRecords(addSignParams(params))

        val dataList = arrayListOf<HeadphoneLocationBean>()
        // A failed response returns an empty list. Each server record adds at most one entry, and
        // records with no location are skipped.
        if (result.isSuccess) {
            for (bean in result.data) {
                val firstByOrNull = bean.location.firstOrNull()  // 只取第一条定位
                if (firstByOrNull != null) {
                    dataList.add(
                        HeadphoneLocationBean(
                            mac = bean.mac,
                            name = bean.name,
                            model = bean.model,
                            user_id = bean.user_id.toInt(),
                            longitude = firstByOrNull.longitude,
                            latitude = firstByOrNull.latitude,
                            address = firstByOrNull.address,
                            state = firstByOrNull.state,
                            create_time = firstByOrNull.create_time,
                            create_timestamp = firstByOrNull.create_timestamp
                        )
                    )
                }
            }
        }
        return dataList
    }


    /**
     * Runs on the IO dispatcher of the given scope, so it stops when that scope is cancelled.
     * Having no user, or any caught error, delivers null to the callback on the main thread;
     * otherwise the callback gets the response data.
     */
    @Deprecated("25、9、10心率血氧不获取服务器1")
    fun querySportHealthStatistics(
        lifecycleScope: CoroutineScope,
        callbackInMain: (SportHealthStatisticsBean?) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val timestamp: String? = DateUtil.generateTimestamp()
                val userBean = GlobalDataManager.userBean
                if (userBean == null) {
                    withContext(Dispatchers.Main){ callbackInMain(null) }
                    return@launch
                }
                // timestamp and user_id are signed as a LinkedHashMap, and the same values then go
                // to the request as separate arguments next to the sign.
                val params = java.util.LinkedHashMap<String, Any>()
                // The !! throws if DateUtil returns null, and the catch below turns that into a
                // null callback.
                params["timestamp"] = timestamp!!
                params["user_id"] = userBean.id
                val sign = SignTool.sign(params)
                val result = requestApi.querySportHealthStatistics(timestamp, sign, userBean.id)
                withContext(Dispatchers.Main){ callbackInMain(result.data) }
            }catch (e: Throwable){

                withContext(Dispatchers.Main){ callbackInMain(null) }
            }
        }
    }



    @Deprecated("" )
    fun queryUserHeartRateRecords(
        startTime: Long, endTime: Long, currentPage: Int,
        isQuiesceRequest: Boolean? = false,
        callbackInMain: (Boolean, MutableList<HeartRateRecordPage.RateRecord>, Boolean, Boolean) -> Unit
    ) {
        val pageSize = 1000
        val timestamp: String = DateUtil.generateTimestamp()
        // The user is read from SpManager rather than GlobalDataManager. With no stored user the
        // id is 0 and the request is still sent.
        val user = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
        val userId = user?.id ?: 0
        val params = LinkedHashMap<String, String>()
        params["timestamp"] = timestamp
        params["page"] = currentPage.toString()
        params["page_rows"] = pageSize.toString()
        params["user_id"] = userId.toString()
        params["start_time"] = startTime.toString()
        params["end_time"] = endTime.toString()
        val sign = SignTool.sign(params)
        // Callback arguments are, in order: whether this is the first page, the records, the
        // quiesce flag passed back unchanged with null read as false, and a has-more flag.
        subscribeWithDisposable(
            requestApi.queryUserHeartRateRecords(
                timestamp,
                sign,
                userId,
                currentPage,
                pageSize,
                startTime,
                endTime
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    callbackInMain(   // 只处理出错时的情况
                        currentPage == 1,
                        arrayListOf<HeartRateRecordPage.RateRecord>(),
                        isQuiesceRequest?:false,
                        false
                    )
                }, disposable
        ){
            // Has-more compares this page's row count with the total; e.g. 1000 rows on page 1
            // with a total of 2500 gives true, and a null list or total counts as 0, so an empty
            // response gives false.
            callbackInMain(
                currentPage == 1,
                it.data.list ?: ArrayList<HeartRateRecordPage.RateRecord>(),
                isQuiesceRequest?:false,
                ((it.data.list?.size ?: 0)
                    < (it.data.total
                        ?: 0))
            )
        }
    }


    /**
     * Uses the same paging, signing and callback order as queryUserHeartRateRecords, here for
     * blood-oxygen records.
     */
    fun queryUserBloodOxygenRecords(
        startTime: Long, endTime: Long, currentPage: Int,
        isQuiesceRequest: Boolean? = false,
        callbackInMain: (Boolean, MutableList<BloodOxygenRecord.OxygenRecord>, Boolean, Boolean) -> Unit
    ) {
        val pageSize = 1000
        val timestamp: String = DateUtil.generateTimestamp()

        val user = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
        val userId = user?.id ?: 0
        val params = LinkedHashMap<String, String>()
        params["timestamp"] = timestamp
        params["page"] = currentPage.toString()
        params["page_rows"] = pageSize.toString()
        params["user_id"] = userId.toString()
        params["start_time"] = startTime.toString()
        params["end_time"] = endTime.toString()
        val sign = SignTool.sign(params)

        subscribeWithDisposable(
            requestApi.queryUserBloodOxygenRecords(
                timestamp,
                sign,
                userId,
                currentPage,
                pageSize,
                startTime,
                endTime
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    callbackInMain(   // 只处理出错时的情况
                        currentPage == 1,
                        arrayListOf(),
                        isQuiesceRequest?:false,
                        false
                    )
                }, disposable
        ){
            callbackInMain(
                currentPage == 1,
                it.data.list ?: ArrayList<BloodOxygenRecord.OxygenRecord>(),
                isQuiesceRequest?:false,
                ((it.data.list?.size ?: 0)
                        < (it.data.total
                    ?: 0)),

            )

        }
    }

    @Deprecated("" )
    fun deleteUserHr(id:Int,   callbackInMain: (Boolean) -> Unit) {
        // When no user id is stored the coroutine returns before the callback, so the caller gets
        // no answer in that case; otherwise it receives result.isSuccess on the main thread.
        globalLaunch {
            val timestamp: String = DateUtil.generateTimestamp()
            val user = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
            val userId = user?.id ?: 0
            if (userId == 0) return@globalLaunch
            val params = java.util.LinkedHashMap<String, String>()
            params["timestamp"] = timestamp
            params["user_id"] = userId.toString()
            params["id"] = id.toString()
            val sign = SignTool.sign(params)
            val result = requestApi.deleteUserHr(
                timestamp,
                sign,
                userId,
                id
            )
            withContext(Dispatchers.Main){   callbackInMain(result.isSuccess)   }
        }
    }

    @Deprecated("" )
    fun deleteUserBloodO2(id:Int,   callbackInMain: (isSuccess:Boolean) -> Unit) {
        // Follows the same flow as deleteUserHr, against the blood-oxygen endpoint, including the
        // missing callback when there is no user.
        globalLaunch {
            val timestamp: String = DateUtil.generateTimestamp()
            val user = SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
            val userId = user?.id ?: 0
            if (userId == 0) return@globalLaunch
            val params = java.util.LinkedHashMap<String, String>()
            params["timestamp"] = timestamp
            params["user_id"] = userId.toString()
            params["id"] = id.toString()
            val sign = SignTool.sign(params)
            val result = requestApi.deleteUserBloodO2(
                timestamp,
                sign,
                userId,
                id
            )
            withContext(Dispatchers.Main){   callbackInMain(result.isSuccess)   }
        }
    }





    /* ---------------------------------
           能量超载防护
          ---------------------------------*/


    suspend fun queryUserVolumeGuard(): BaseResponse<VolGuardBean> {
        // AUCContent.authorization is passed as it is, without the empty-string fallback used with
        // AUCManagerImpl. The map starts empty, so the only parameters are whatever addSignParams
        // contributes.
        val authorization = AUCContent.authorization
        return requestApi.queryUserVolumeGuard(
            authorization,
            addSignParams(mutableMapOf<String, String>())
        )

    }

    suspend fun setUserVolumeGuard(status: Int, password: String): BaseResponse<Any> {
        val authorization = AUCContent.authorization
        // The password goes through cipherUtil.encryptSHA256ToString before sending; status is an
        // Int, which is why the Any-valued map and addSignParamsAny are used.
        val encryptedPassword = cipherUtil.encryptSHA256ToString(password)
        return requestApi.setUserVolumeGuard(
            authorization,
            addSignParamsAny(mutableMapOf<String, Any>("status" to status,"password" to encryptedPassword))
        )

    }

    /**
     * Both the old and the new password are hashed the same way as in setUserVolumeGuard, so the
     * old one is sent in the form it was originally set.
     */
    suspend fun changUserVolumeGuardPassword(oldPassword:String, password:String): BaseResponse<Any> {
        val authorization = AUCContent.authorization
        return requestApi.changUserVolumeGuardPassword(
            authorization,
            addSignParamsAny(
                mutableMapOf<String, Any>("old_password" to cipherUtil.encryptSHA256ToString(oldPassword),
                    "password" to cipherUtil.encryptSHA256ToString(password)
                )
            )
        )

    }
    /**
     * The candidate password is hashed the same way, so it can be checked against the value stored
     * by setUserVolumeGuard or the change call.
     */
    suspend fun verifyUserVolumeGuardPassword(password: String): BaseResponse<VerifyVolGuardBean> {
        val authorization = AUCContent.authorization
        return requestApi.verifyUserVolumeGuardPassword(
            authorization,
            addSignParamsAny(mutableMapOf<String, Any>("password" to cipherUtil.encryptSHA256ToString(password)))
        )

    }
    /**
     * Only the new password is hashed; the email, verification key and verification code are sent
     * as given.
     */
    suspend fun resetUserVolumeGuardPassword(email:String, verificationKey: String, verificationCode: String,password: String): BaseResponse<Any> {
        val authorization = AUCContent.authorization
        val encryptedPassword = cipherUtil.encryptSHA256ToString(password)
        return requestApi.resetUserVolumeGuardPassword(
            authorization,
            addSignParamsAny(
                mutableMapOf<String, Any>("email" to email,"verification_key" to verificationKey,
                    "verification_code" to verificationCode,
                    "password" to encryptedPassword
                )
            )
        )

    }


    /**
     * Needs no authorization. type and scene are fixed, so this call only ever asks for an email
     * code for a password reset.
     */
    suspend fun captcha(email:String): BaseResponse<VerifycationBean> {
        return requestApi.captcha(
            addSignParamsAny(mutableMapOf<String, Any>("type" to "email","email" to email,"scene" to  "reset-password"))
        )

    }


    /**
     * Created on first use by the volume-guard methods and reused afterwards, while the product
     * methods create a new CipherUtil on each call.
     */
    private val cipherUtil : CipherUtil by lazy { CipherUtil() }


}
