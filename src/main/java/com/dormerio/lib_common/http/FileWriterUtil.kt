/*
 * Keeps one shared file output stream, opened by path and fed raw bytes or strings, and drops
 * writes while no stream is open. openFileOutputSteam and close are synchronized on the instance.
 * writeToFileAsync also locks the instance, and its single-slot IO dispatcher runs queued writes
 * one after another, in submission order.
 */
package com.dormerio.lib_common.http

import android.text.TextUtils
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileWriterUtil {
    companion object {
        private var instance: FileWriterUtil? = null
            /**
             * Creates the instance on first access, so getInstance never sees null.
             */
            @JvmName("instanceOrNew") get() {
                if (null == field) {
                    field = FileWriterUtil()
                }
                return field
            }

        // 以单例的方式获取该对象
        fun getInstance(): FileWriterUtil {
            return instance!!
        }
    }

    private var fileOutputSteamPath: String? = null
    var fileOutputSteam: FileOutputStream? = null
    var isFileOutputSteamOpened: Boolean = false
    /**
     * limitedParallelism(1) lets at most one write coroutine run at a time.
     */
    private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)
    fun writeToFileAsync(data: ByteArray) {
        CoroutineScope(writeDispatcher).launch {
            synchronized(this@FileWriterUtil) {
                if (isFileOutputSteamOpened) {
                    fileOutputSteam?.write(data)
                }
            }
        }
    }

    fun writeToFile(data: ByteArray) {
        if (isFileOutputSteamOpened) {
            fileOutputSteam?.write(data)
        }
    }

    fun writeToFile(data: String) {
        val dataToWrite = data.toByteArray()

        if (isFileOutputSteamOpened) {
            fileOutputSteam?.write(dataToWrite)
        }
    }


    @Synchronized
    fun openFileOutputSteam(filePath: String?) {
        // A blank or different path closes the current stream, and the same path keeps it. For
        // example, a stream open on "a" and a call with "b" close it and reopen on "b".
        if (TextUtils.isEmpty(filePath) || !TextUtils.equals(fileOutputSteamPath, filePath)) {
            close()
        }
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        // With the path unchanged the flag is still set, so a repeated call is a no-op.
        if (!isFileOutputSteamOpened) {
            fileOutputSteam = FileOutputStream(filePath)
            fileOutputSteamPath = filePath
            isFileOutputSteamOpened = true
        }
    }


    @Synchronized
    fun close() {
        // The flag is cleared before flushing, so later writes are skipped.
        isFileOutputSteamOpened = false
        fileOutputSteam?.flush()
        fileOutputSteam?.close()
    }
}
