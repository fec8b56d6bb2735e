package com.dormerio.lib_common.auc.s3

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File

class AmazonS3Utils {

    /**
     * A file path for [uri]: its own path for a file Uri; for a content Uri, a copy in the cache
     * (null when it can't be read).
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: "upload_${System.currentTimeMillis()}"
            val file = File(context.cacheDir, File(name).name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** The address of object [key] in [bucket]. */
    fun getUrl(bucket: String, key: String, credentials: AWSCredentials): String =
        AmazonS3Client(credentials).getUrl(bucket, key).toString()
}
