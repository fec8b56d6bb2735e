package com.dormerio.lib_common.utils

import android.graphics.Bitmap
import android.net.Uri
import com.dormerio.lib_base.ext.appContext
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers; saveObjectToFile/readObjectFromFile are its extensions (FileUtilExtKt).
 */
class FileUtil {
    companion object {

        /** Writes [bitmap] as a JPEG of [quality] to [path] (its folder is made) and returns the file. */
        fun saveBitmapToFile(path: String, bitmap: Bitmap, quality: Int): File {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return file
        }

        fun readFileToByteArray(file: File): ByteArray = file.readBytes()

        /** Copies [uri] (e.g. a picture chosen in the album) into the cache and returns the copy's path. */
        fun getTempFilePath(uri: Uri): String {
            val file = File(appContext.cacheDir, "temp_${System.currentTimeMillis()}")
            appContext.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            }
            return file.absolutePath
        }

        /** Copies [src] over [dst] (its folder is made); [deleteSrc] then removes [src]. */
        fun copyFile(src: File, dst: File, deleteSrc: Boolean): Boolean {
            if (!src.exists()) return false
            dst.parentFile?.mkdirs()
            src.copyTo(dst, overwrite = true)
            if (deleteSrc) src.delete()
            return true
        }
    }
}
