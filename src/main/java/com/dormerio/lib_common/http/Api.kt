/*
 * Declares the Retrofit service for the app's backend: OTA and language-pack lookups, settings and
 * crash uploads, location reports and queries, storage token fetches, volume-guard password
 * handling, heart-rate and blood-oxygen records, and product asset lists. Retrofit builds the
 * implementation at runtime from these annotations, so each method becomes one HTTP request whose
 * reply is decoded into a BaseResponse around a model type. Two calling styles are mixed: suspend
 * functions return the decoded body directly inside a coroutine, while Observable methods send
 * nothing until subscribed. Some calls take the Authorization header as an argument, so the caller
 * supplies the token on every request; many others pass a timestamp and sign pair as query or form
 * fields instead.
 */
package com.dormerio.lib_common.http

import com.dormerio.lib_common.auc.pojo.STSS3Bean
import com.dormerio.lib_common.entity.HeartRateDetail
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeadphoneLocationRecordsBean
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.model.LanSwBean
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.lib_common.model.LocationInfoBean
import com.dormerio.lib_common.model.OssFileTokenResult
import com.dormerio.lib_common.model.SportHealthStatisticsBean
import com.dormerio.lib_common.model.VerifyVolGuardBean
import com.dormerio.lib_common.model.VerifycationBean
import com.dormerio.lib_common.model.VoicePackageBean
import com.dormerio.lib_common.model.VolGuardBean
import com.dormerio.lib_common.model.WearingGuideBean
import com.dormerio.lib_connect.model.HoneyColorBean
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import com.dormerio.lib_room.table.DiyFileTable

import io.reactivex.Observable

import java.io.File

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every path here starts with "/", so Retrofit resolves it against the host of the base URL and
 * replaces any path the base URL carries; the /home, /dormerio_connex and /dormerio_provider
 * prefixes all sit on that same host.
 */
interface Api {
    /**
     * 获取升级信息
     */
    @GET("/home/api/v1/ota-upgrade")
    suspend fun getOtaUpdate(
        @Header("Authorization") token: String,
        @QueryMap body: MutableMap<String, String>
    ): BaseResponse<FirmwareVersionBeanNew>

    /**
     * Unlike getOtaUpdate, no Authorization header is sent and every query parameter comes from
     * the map; Retrofit rejects null map values, and the non-null String value type keeps them out
     * on the Kotlin side.
     */
    @GET("/dormerio_connex/api/v1/ota-item-upgrade")
    suspend fun getOtaUpdateLanSw(
        @QueryMap body: MutableMap<String, String>
    ): BaseResponse<List<LanSwBean>>

    /**
     * A v2 endpoint with the same map-only query shape as getOtaUpdateLanSw, returning a list of
     * language entries.
     */
    @GET("/dormerio_connex/api/v2/all-tts-language-packs")
    suspend fun getTTSLanguagePacksV2(
        @QueryMap body: MutableMap<String, String>
    ): BaseResponse<List<LanguagesBean>>

    /**
     * 更新app设置信息
     */
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/bath-enable-user-setting")
    fun pushAppModuleSetting(
        @Header("Authorization") token: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("key") key: String
    ): Observable<BaseResponse<Any>>

    /**
     * 上传崩溃日记
     */
    @FormUrlEncoded
    @POST("/home/api/v1/app-error-log")
    fun setCrashReport(@FieldMap stringMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /**
     * 上报产品位置信息
     */
    @FormUrlEncoded
    @POST("/home/api/v1/user-position-record")
    suspend fun sendHeadphoneLocation(@FieldMap stringMap: MutableMap<String, String>): BaseResponse<Any>

    /**
     * 产品位置信息查询
     */
    @GET("/home/api/v1/user-id-position-records")
    suspend fun queryLocationRecords(@QueryMap body: MutableMap<String, String>): BaseResponse<List<HeadphoneLocationRecordsBean>>

    /**
     * 下载文件
     */
    @GET
    fun download(
        @Url path: String
    ): Observable<File>

    /**
     * The timestamp and sign pair travels on the URL here, next to the header, whereas
     * pushAppModuleSetting sends the same pair as form fields.
     */
    @GET("/home/api/v1/aliyun-sts-token")
    suspend fun getFileAndToken(
        @Header("Authorization") token: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): BaseResponse<OssFileTokenResult>

    /**
     * user_id is sent as a plain integer query parameter; no Authorization header is attached.
     */
    @GET("/dormerio_connex/api/v1/sport/user-sport-health-statistics")
    suspend fun querySportHealthStatistics(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int
    ): BaseResponse<SportHealthStatisticsBean>




    /**
     * Same timestamp and sign query pair as getFileAndToken but without a header and on the
     * /dormerio_connex prefix, and the reply is decoded as STSS3Bean rather than
     * OssFileTokenResult.
     */
    @GET("/dormerio_connex/api/v1/aws-sts-token")
    suspend fun getAWSFileAndTokenForSport(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): BaseResponse<STSS3Bean>


    @GET("/dormerio_connex/api/v1/product-guide")
    suspend fun getGuide(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("product_id") product_id: Int,
        @Query("type") type: Int? = null
    ): BaseResponse<WearingGuideBean>

    /**
     * 验证码接口
     */
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/captcha")
    suspend fun captcha(@FieldMap map: MutableMap<String, Any>): BaseResponse<VerifycationBean>

    /**
     * 验证音量保护密码
     */
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/user-volume-guard/password/verify")
    suspend fun verifyUserVolumeGuardPassword(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): BaseResponse<VerifyVolGuardBean>

    /**
     * 重置音量保护密码
     */
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/user-volume-guard/password/reset")
    suspend fun resetUserVolumeGuardPassword(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): BaseResponse<Any>

    /**
     * 更改音量保护密码
     */
    @FormUrlEncoded
    @PUT("/dormerio_connex/api/v1/user-volume-guard/password")
    suspend fun changUserVolumeGuardPassword(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): BaseResponse<Any>

    /**
     * 查询音量保护
     */
    @GET("/dormerio_connex/api/v1/user-volume-guard")
    suspend fun queryUserVolumeGuard(
        @Header("Authorization") token: String,
        @QueryMap body: MutableMap<String, String>
    ): BaseResponse<VolGuardBean>

    /**
     * 更新音量保护
     */
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v2/user-volume-guard")
    suspend fun setUserVolumeGuard(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): BaseResponse<Any>

    /**
     * 新需求不上传云端
     */
    @Deprecated("新需求不上传云端1")
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/user-heart-rate")
    fun pushUserHeartRateRecord(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): Observable<BaseResponse<Any>>

    /**
     * 新需求不上传云端
     */
    @Deprecated("新需求不上传云端1")
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/user-blood-oxygen")
    fun pushUserBloodOxygenRecord(
        @Header("Authorization") token: String,
        @FieldMap map: MutableMap<String, Any>
    ): Observable<BaseResponse<Any>>

    /**
     * 新需求不上传云端
     */
    @Deprecated("新需求不上传云端1")
    @GET("/dormerio_connex/api/v1/user-heart-rates")
    fun queryUserHeartRateRecords(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("start_time") start_time: Long,
        @Query("end_time") end_time: Long
    ): Observable<BaseResponse<HeartRateRecordPage>>

    /**
     * 新需求不上传云端
     */
    @Deprecated("新需求不上传云端1")
    @GET("/dormerio_connex/api/v1/user-blood-oxygens")
    fun queryUserBloodOxygenRecords(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("start_time") start_time: Long,
        @Query("end_time") end_time: Long
    ): Observable<BaseResponse<BloodOxygenRecord>>

    @Deprecated("")
    @DELETE("/dormerio_connex/api/v1/user-heart-rate")
    suspend fun deleteUserHr(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("id") id: Int
    ): BaseResponse<Any>

    /**
     * Same pattern as deleteUserHr, aimed at the blood-oxygen path.
     */
    @Deprecated("")
    @DELETE("/dormerio_connex/api/v1/user-blood-oxygen")
    suspend fun deleteUserBloodO2(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("id") id: Int
    ): BaseResponse<Any>

    /**
     * Shares its path with deleteUserHr and pushUserHeartRateRecord, and only the HTTP method
     * selects the operation; unlike those, it is not marked deprecated, and each subscription to
     * the returned Observable issues a fresh request.
     */
    @GET("/dormerio_connex/api/v1/user-heart-rate")
    fun queryUserHeartRateDetail(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("id") id: Int
    ): Observable<BaseResponse<HeartRateDetail>>

    /**
     * 获取产品灯效文件
     */
    @GET("/home/api/v1/product-light-effects")
    fun getDiyFileData(
        @Query("product_id") product_id: Int,
        @Query("firmware_version") firmware_version: String
    ): Observable<BaseResponse<MutableList<DiyFileTable>>>

    /**
     * 获取产品的所有私有声音包
     */
    @GET("/dormerio_connex/api/v1/all-product-voice-packs")
    fun getVoicePackage(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("product_id") product_id: Int
    ): Observable<BaseResponse<MutableList<VoicePackageBean>>>

    /**
     * Takes only product_id, with no header, timestamp or sign, matching getDiyFileData on the
     * /home prefix.
     */
    @GET("/home/api/v1/product-light-colors")
    fun getHoneyColorData(
        @Query("product_id") product_id: Int
    ): Observable<BaseResponse<MutableList<HoneyColorBean>>>

    /**
     * 添加OTA升级记录
     */
    @POST("/dormerio_provider/public/ota-upgrade-record")
    @FormUrlEncoded
    suspend fun addOtaUpgradeRecords(@FieldMap map: MutableMap<String, Any>): BaseResponse<Any>

    /**
     * 查询IP地址地址
     */
    @GET("/dormerio_provider/public/user-ip")
    suspend fun queryLocationInfoByIp(): BaseResponse<LocationInfoBean>

    /**
     * The data is typed Any, so callers must inspect or cast it themselves; the request combines a
     * per-call Authorization header with a free-form query map.
     */
    @GET("/dormerio_connex/api/v1/encrypt-products")
    suspend fun queryProductsEncrypt(@Header("Authorization") token: String,
                                     @QueryMap body:MutableMap<String, String>): BaseResponse<Any>

}
