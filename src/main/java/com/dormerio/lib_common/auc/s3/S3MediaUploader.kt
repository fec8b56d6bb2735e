package com.dormerio.lib_common.auc.s3

import android.content.Context
import android.util.Log
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectRequest
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Uploads a picture to an S3 bucket with the temporary credentials the app's server hands out.
 * Blocks until done: call it off the main thread.
 */
class S3MediaUploader {

    interface UploadListener {
        /** [fileName]: the object's key (or the URL a caller makes of it). */
        fun onUploadCompleted(fileName: String)

        fun onUploadFailed()

        /** [current]: percent of upload [id] sent. */
        fun onProgressUpdate(id: Int, current: Int) {}
    }

    fun uploadMediaFile(
        context: Context,
        filePath: String,
        remoteFileName: String,
        accessKeyId: String,
        secretAccessKey: String,
        sessionToken: String,
        bucket: String,
        region: Regions,
        listener: UploadListener
    ) {
        val file = File(filePath)
        if (!file.exists()) {
            listener.onUploadFailed()
            return
        }
        val id = NEXT_ID.incrementAndGet()
        try {
            val client = AmazonS3Client(BasicSessionCredentials(accessKeyId, secretAccessKey, sessionToken), Region.getRegion(region))
            val length = file.length().coerceAtLeast(1)
            var sent = 0L
            val request = PutObjectRequest(bucket, remoteFileName, file).apply {
                setGeneralProgressListener { event: ProgressEvent ->
                    sent += event.bytesTransferred
                    listener.onProgressUpdate(id, (sent * 100 / length).toInt().coerceIn(0, 100))
                }
            }
            client.putObject(request)
            listener.onUploadCompleted(remoteFileName)
        } catch (e: Exception) {
            Log.e(TAG, "uploadMediaFile ${context.packageName}: ${e.message}")
            listener.onUploadFailed()
        }
    }

    private companion object {
        const val TAG = "S3MediaUploader"
        val NEXT_ID = AtomicInteger()
    }
}
