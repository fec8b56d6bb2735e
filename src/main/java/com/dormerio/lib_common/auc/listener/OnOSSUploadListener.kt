package com.dormerio.lib_common.auc.listener

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * @desc : OSS上传监听
 */
interface OnOSSUploadListener {
    /**
     * 上传进度
     * @param request 上传请求
     * @param currentSize 已上传大小
     * @param totalSize 总大小
     * @param progress 进度
     */
    fun onProgress(
        request: PutObjectRequest,
        currentSize: Long,
        totalSize: Long,
        progress: Int
    )

    /**
     * 上传成功
     * @param url 访问地址
     * @param request 请求
     * @param result 结果
     */
    fun onSuccess(
        url: String,
        request: PutObjectRequest?,
        result: PutObjectResult
    )

    /**
     * 上传失败
     */
    fun onFailure(e: String?)
}
