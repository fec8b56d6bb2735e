/*
 * Retrofit service with one suspend GET returning a BaseResponse of STSBean.
 */
package com.dormerio.lib_common.http

import com.dormerio.lib_common.auc.pojo.STSBean
import retrofit2.http.GET

interface UserCenterApi {

    //获取aws上传文件签名
    @GET("/api/s3/v1/sts")
    suspend fun getAWSFileAndTokenForUser(): BaseResponse<STSBean>
}
