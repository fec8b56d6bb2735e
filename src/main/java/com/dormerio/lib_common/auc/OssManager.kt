/*
 * Uploads one file to an OSS bucket with temporary STS credentials and reports progress, the
 * public URL of the stored object, or an error text to a listener. Each call to upLoadFile builds
 * a new client, turns the file string into a put request, and starts an asynchronous upload. The
 * client and the task are kept in fields, so cancelUpload reaches only the most recent upload. One
 * shared instance is reached through the companion object.
 */
package com.dormerio.lib_common.auc

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.listener.OnOSSUploadListener
import com.dormerio.lib_common.auc.pojo.STSBean
import kotlin.LazyThreadSafetyMode

class OssManager {
    private var oss: OSSClient? = null
    /**
     * Replaced on every upload, so an earlier upload that is still running can no longer be
     * cancelled.
     */
    private var task: OSSAsyncTask<PutObjectResult>? = null

    /**
     * oss文件上传
     * @param context Context
     * @param stsBean STSBean
     * @param namePath String key you want to save to oss
     * @param uri String
     * @param onOSSUploadListener OnOSSUploadListener
     */
    fun upLoadFile(
            context: Context,
            stsBean: STSBean,
            namePath: String,
            uri: String,
            onOSSUploadListener: OnOSSUploadListener
    ) {
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds: 15 * 1000 gives 15000, or 15 seconds.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        OSSLog.enableLog()
        val credentialProvider = OSSStsTokenCredentialProvider(stsBean.accessKeyId, stsBean.accessKeySecret, stsBean.securityToken)
        oss = OSSClient(context.applicationContext, stsBean.endpoint, credentialProvider, conf)
        val putObjectRequest = getSinglePutRequest(stsBean, namePath, uri)
        // Percent is currentSize / totalSize * 100, cut to an integer: 512 of 2048 bytes gives
        // 0.25 * 100, so 25.
        putObjectRequest.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            onOSSUploadListener.onProgress(request, currentSize, totalSize, (currentSize * 1.00f / totalSize * 100).toInt())
        }
        EDLog.d("OssManager","upLoadFile: oss:${oss == null}")
        task = oss?.asyncPutObject(
                putObjectRequest,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                        // The reported URL joins baseUrl and the object key with a slash: baseUrl
                        // "X" and key "a/b.jpg" give "X/a/b.jpg".
                        onOSSUploadListener.onSuccess(
                                "${stsBean.baseUrl}/$namePath",
                                request,
                                result
                        )
                    }

                    // Only one of the two exceptions is set, depending on where the failure happened
                    override fun onFailure(
                            request: PutObjectRequest?,
                            clientExcepion: ClientException?,
                            serviceException: ServiceException?
                    ) {
                        // The exception that is not set prints as "null", so a service failure
                        // arrives as "null/<service message>".
                        onOSSUploadListener.onFailure("${clientExcepion?.message}/${serviceException?.message}")
                    }
                })
    }

    /**
     * 取消上传
     */
    fun cancelUpload() {
        // Does nothing if no upload has been started.
        task?.cancel()
    }

    /**
     * @param keyName String object key
     * @param uri String "file://storage..." or "content://media..."
     */
    private fun getSinglePutRequest(stsBean: STSBean, keyName: String, uri: String): PutObjectRequest {
        val request: PutObjectRequest
        if (uri.startsWith("content://")) {
            request = PutObjectRequest(stsBean.bucket, keyName, Uri.parse(uri))
        } else {
            val path: String = uri.replace("file://", "")
            request = PutObjectRequest(stsBean.bucket, keyName, path)
        }
        return request
    }

    companion object {
        /**
         * Synchronized lazy creation builds the instance once, on first access, even when several
         * threads reach it at the same time.
         */
        val ossManager: OssManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OssManager() }

        /**
         * Java callers see this method as ossManagerOf, because the name getOssManager is already
         * taken by the property getter.
         */
        @JvmName("ossManagerOf")
        fun getOssManager(): OssManager = ossManager
    }
}
