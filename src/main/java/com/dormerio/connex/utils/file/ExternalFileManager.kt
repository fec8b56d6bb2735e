package com.dormerio.connex.utils.file

import android.os.Environment
import com.dormerio.lib_base.ext.appContext
import java.io.File

/**
 * Files in the app's own folders on external storage (removed with the app, no permission needed).
 */
class ExternalFileManager private constructor() {

    /** The path of [fileName] in the app's pictures folder. */
    fun getExternalImagePath(fileName: String): String =
        File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName).absolutePath

    companion object {
        private val instance by lazy { ExternalFileManager() }

        fun get(): ExternalFileManager = instance
    }
}
