package com.dormerio.lib_common.manager.file

import android.content.Context

/**
 * The app's two private folders: the cache (the system may clear it) and the files.
 */
class CommonFileManager private constructor() {

    fun getCacheDirPath(context: Context): String = context.cacheDir.absolutePath

    fun getFilesDirPath(context: Context): String = context.filesDir.absolutePath

    companion object {
        private val instance by lazy { CommonFileManager() }

        fun get(): CommonFileManager = instance
    }
}
