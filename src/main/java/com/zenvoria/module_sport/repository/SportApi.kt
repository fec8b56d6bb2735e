/*
 * Declares the sport module's HTTP endpoints as Retrofit suspend functions, each returning the
 * shared BaseResponse wrapper around a bean. GET and DELETE calls send their arguments as query
 * parameters, while @FormUrlEncoded POST calls send them as a form body. Most calls take timestamp
 * and sign next to user_id; the two @FieldMap calls expect the caller to put every key, those
 * included, into the map. Several paths are shared by a GET, a POST or a DELETE, so the HTTP
 * method alone picks the operation.
 */
package com.zenvoria.module_sport.repository

import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.bean.PosterMaterialsBean
import com.zenvoria.module_sport.bean.SportStatisticsBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.bean.SportUserTraceDataGetBean
import com.zenvoria.module_sport.bean.SportUserTraceDataSetBean
import com.dormerio.lib_base.mvvm.BasePageResp
import com.dormerio.lib_common.http.BaseResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SportApi {
    //根据用户ID获取个人信息
    @GET("/dormerio_connex/api/v1/user")
    suspend fun getPersonInfo(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("user_id") userId:Int
    ): BaseResponse<PersonInfoBean>

    //添加或更改用户信息
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v1/user")
    suspend fun addPersonInfo(
        @Field("timestamp") timestamp:String?,
        @Field("sign") sign:String?,
        @Field("user_id") userId:Int,
        @Field("sex") sex:Int,
        @Field("age") age:Int,
        @Field("height") height:Int,
        @Field("weight") weight:Int,
    ): BaseResponse<Any?>

    //获取行迹运动数据
    @GET("/dormerio_connex/api/v2/sport/user-trace-data")
    suspend fun getUserTraceData(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("user_id") userId:Int,
        @Query("id") id:Int,
    ): BaseResponse<SportUserTraceDataGetBean>

    //设置行迹运动数据
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v2/sport/user-trace-data")
    suspend fun setUserTraceData(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<SportUserTraceDataSetBean>

    //获取运动统计数据
    @GET("/dormerio_connex/api/v2/sport/user-sport-statistics")
    suspend fun querySportStatistics(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("user_id") userId:Int
    ): BaseResponse<SportStatisticsBean>

    //查询用户行迹运动记录
    @GET("/dormerio_connex/api/v2/sport/user-trace-records")
    suspend fun queryUserTraceRecords(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("page") page:Int,
        @Query("page_rows") pageSize:Int,
        @Query("user_id") userId:Int,
        @Query("start_time") startTime:Long,
        @Query("end_time") endTime:Long,
    ): BaseResponse<BasePageResp<SportTraceRecordBean>>

    //查询用户行迹运动记录详情
    @GET("/dormerio_connex/api/v2/sport/user-trace-record")
    suspend fun queryUserTraceRecordDetail(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("user_id") userId:Int,
        @Query("id") id:Int,
    ): BaseResponse<SportTraceRecordBean>

    //添加用户收藏记录
    @FormUrlEncoded
    @POST("/dormerio_connex/api/v2/sport/user-trace-record")
    suspend fun addUserCollectRecord(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>
    ):BaseResponse<Any?>

    //删除用户行迹运动记录
    @DELETE("/dormerio_connex/api/v2/sport/user-trace-record")
    suspend fun deleteUserTraceRecord(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
        @Query("user_id") userId:Int,
        @Query("id") id:Int,
    ): BaseResponse<Any?>

    //获取所有海报元素素材
    @GET("/dormerio_connex/api/v1/sport/all-post-materials")
    suspend fun queryPosterMaterials(
        @Query("timestamp") timestamp:String?,
        @Query("sign") sign:String?,
    ): BaseResponse<PosterMaterialsBean>

}
