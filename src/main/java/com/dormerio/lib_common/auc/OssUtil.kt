/*
 * Uploads local files to cloud storage in two separate flows, each running in a coroutine on the
 * IO dispatcher. uploadFile asks for signed temporary credentials and wraps them in an STSBean.
 * That bean's endpoint and bucket are picked by KeyConstant.IS_TEST_DEV, and OssManager then
 * uploads the file under a newly generated sport path. uploadFileToS3 gets S3 session credentials
 * from one of two APIs, chosen by the business type. It turns the Uri into a local file path,
 * uploads it with S3MediaUploader, and passes the object URL back through the caller's listener.
 * Both flows catch exceptions and report failure to the caller's listener.
 */
package com.dormerio.lib_common.auc

import android.net.Uri
import android.util.Log
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Regions
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.listener.OnOSSUploadListener
import com.dormerio.lib_common.auc.pojo.STSBean
import com.dormerio.lib_common.auc.s3.AmazonS3Utils
import com.dormerio.lib_common.auc.s3.S3MediaUploader
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.http.userCenterApi
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object OssUtil {

    private const val TAG = "OssUtil"

    /**
     * Selects the credential API in uploadFileToS3: SPORT calls getAWSFileAndTokenForSport with a
     * signed timestamp, and any other value calls userCenterApi.getAWSFileAndTokenForUser with no
     * arguments.
     */
    enum class BusinessTypeEnum { //通过枚举来区分不同的业务模块调用所需要的定制化资料
         SPORT, USER
    }

    /**
     * upload sport trace file
     * @param uri
     * @param onOSSUploadListener
     */
    fun uploadFile(scope: CoroutineScope, uri: String, onOSSUploadListener: OnOSSUploadListener) {
        // The network calls run on the IO dispatcher, so the listener's onFailure is also called
        // from that background coroutine.
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                // The map holds only the timestamp, and the same timestamp value is sent both as
                // plain text and inside the signed parameter.
                val signParam = mutableMapOf(
                    "timestamp" to timestamp
                ).run {
                    SignTool.sign(this)
                }
                // When there is no authorization, the request is still sent, with an empty string.
                val authorization = AUCManagerImpl.getThis().getAuthorization()?:""
                val response = requestApi.getFileAndToken(
                    authorization,
                    timestamp,
                    signParam
                )

                // When response.data is null, stsBean stays null and the apply block below is
                // skipped, so no upload starts and no listener method is called.
                val stsBean = response.data?.let {
                    STSBean(
                        accessKeyId = it.accessKeyId,
                        accessKeySecret = it.accessKeySecret,
                        endpoint = if (!KeyConstant.IS_TEST_DEV){
                            "https://dormerio-provider-oss.dormerio.com"
                        }else{
                            "https://test-dormerio-provider-oss.dormerio.com"
                        },
                        bucket = if (!KeyConstant.IS_TEST_DEV){
                            "dormerio-provider"
                        }else{
                            "dormerio-provider-test"
                        },
                        region = "oss-cn-shenzhen.aliyuncs.com",
                        expiration = it.expiration,
                        securityToken = it.securityToken
                    )
                }

                stsBean?.apply {
                    // Each call builds a new object key from getSportFilePath, so two uploads only
                    // share a key if the same user uploads twice within the same millisecond.
                    OssManager.ossManager.upLoadFile(
                        appContext,
                        this,
                        getSportFilePath(),
                        uri,
                        onOSSUploadListener
                    )
                }
            } catch (e: Exception) {
                // e.message may be null, so onFailure can receive null.
                onOSSUploadListener.onFailure(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * JvmName keeps the getter from clashing with getSportFilePath() on the JVM, and each read
     * builds a new path.
     */
    val sportFilePath: String @JvmName("sportFilePathProperty") get() = getSportFilePath()

    fun getSportFilePath(): String {
        val timestamp = System.currentTimeMillis().toString()
        // With no user or no id, 0 is used; for example, user 42 at 1234 ms gives
        // "sport_trace_image/42_1234.png".
        val userId = AUCManagerImpl.getThis().getUserBean()?.id?:0
        return "sport_trace_image/" + userId + "_" + timestamp + ".png"
    }
    val userFilePath: String @JvmName("userFilePathProperty") get() = getUserFilePath()

    fun getUserFilePath(): String {
        val timestamp = System.currentTimeMillis().toString()
        // The formatted time becomes the folder segment and the raw millisecond string becomes the
        // file name.
        val time: String = DateUtil.stampToTime(timestamp, false)
        //上传到OSS 的路径，可自定义
        return "user/$time/$timestamp.png"
    }

    fun uploadFileToS3(
        scope: CoroutineScope,
        businessType: BusinessTypeEnum,
        imageUri: Uri,
        remoteFileName: String,
        uploadCallBack: S3MediaUploader.UploadListener
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = DateUtil.generateTimestamp()
                val signParam = mutableMapOf(
                    "timestamp" to timestamp
                ).run {
                    SignTool.sign(this)
                }
                // These stay empty when the response has no data, and the upload below then goes
                // ahead with empty credentials.
                var ossAccessKeyId = ""
                var ossAccessKeySecret = ""
                var ossSecurityToken = ""
                var ossBucket = ""
                if(businessType == BusinessTypeEnum.SPORT){
                    val response = requestApi.getAWSFileAndTokenForSport(timestamp, signParam)
                    // The two responses use different field names for the same values: sport uses
                    // secretAccessKey and sessionToken, while user uses accessKeySecret and
                    // securityToken.
                    response.data?.run {
                        ossAccessKeyId = accessKeyId
                        ossAccessKeySecret = secretAccessKey
                        ossSecurityToken = sessionToken
                        ossBucket = bucket
                    }
                }else{
                    val response = userCenterApi.getAWSFileAndTokenForUser()
                    response.data?.run {
                        ossAccessKeyId = accessKeyId
                        ossAccessKeySecret = accessKeySecret
                        ossSecurityToken = securityToken
                        ossBucket = bucket
                    }
                }
               val amazonS3Utils = AmazonS3Utils()
                // The uploader takes a file path rather than a Uri; when no path can be resolved,
                // the code only logs and does not call uploadCallBack.
                val imagePath = amazonS3Utils.getFilePathFromUri(appContext, imageUri)
                // The region is fixed for both business types.
                val region = Regions.US_EAST_2
                if (imagePath != null) {
                    Log.e(TAG, "FilePath: $imagePath")
                    val uploader = S3MediaUploader()
                    uploader.uploadMediaFile(
                        appContext,
                        imagePath,
                        remoteFileName,
                        ossAccessKeyId,
                        ossAccessKeySecret,
                        ossSecurityToken,
                        ossBucket,
                        region,
                        object : S3MediaUploader.UploadListener {
                            override fun onUploadCompleted(fileName: String) {
                                Log.w(TAG, "onUploadCompleted: $fileName ")
                                // New credentials are built from the captured key pair, and
                                // getUrl's result replaces the file name in the caller's callback.
                                val awsCredentials = BasicAWSCredentials(ossAccessKeyId, ossAccessKeySecret)
                                val s3 = AmazonS3Utils().getUrl(ossBucket,fileName,awsCredentials)
                                Log.w(TAG, "getUrl: $s3 ")
                                uploadCallBack.onUploadCompleted(s3)
                            }

                            override fun onUploadFailed() {
                                Log.w(TAG, "onUploadCompleted:  ")
                                uploadCallBack.onUploadFailed()
                            }

                            override fun onProgressUpdate(id: Int, current: Int) {
                                super.onProgressUpdate(id, current)
                                uploadCallBack.onProgressUpdate(id, current)
                            }
                        })
                } else {
                    Log.w(TAG, "Null Path")
                }
            } catch (it : Throwable){
                EDLog.e("--OssUtil-uploadFileToS3-it:${it.message}")
                it.printStackTrace()
                uploadCallBack.onUploadFailed()
            }

        }
    }
}
