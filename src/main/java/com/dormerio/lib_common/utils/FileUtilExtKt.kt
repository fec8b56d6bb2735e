/*
 * Stores objects with Java serialization as named files in the app's external cache directory and
 * reads them back.
 */
package com.dormerio.lib_common.utils

import com.dormerio.lib_base.ext.appContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

fun FileUtil.saveObjectToFile(obj: Any, fileName: String) {
    val file = File(appContext.externalCacheDir, fileName)
    ObjectOutputStream(FileOutputStream(file)).use { out ->
        out.writeObject(obj)
    }
}
 inline fun <reified T> FileUtil.readObjectFromFile(fileName: String): T? {
    val file = File(appContext.externalCacheDir, fileName)
    // A missing file, a stream that fails to read, or an object that is not a T all give null
    // instead of throwing.
    if (!file.exists()) {
        return null
    }
    return try {
        ObjectInputStream(FileInputStream(file)).use { input ->
            input.readObject() as T
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
