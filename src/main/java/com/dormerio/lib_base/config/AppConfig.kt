package com.dormerio.lib_base.config

import com.dormerio.lib_base.ext.appContext
import java.io.File

/**
 * Folders of the app's own storage ("inside": under filesDir, removed with the app). Each is made on
 * first use.
 */
object AppConfig {

    /** Saved images (shared EQ QR codes), handed to other apps through the FileProvider. */
    val insidePathImage: String
        get() = insideDir("image").absolutePath

    /** Downloaded files (light effects, voice packages). */
    fun getInsidePathDownload(): File = insideDir("download")

    /** Firmware and prompt-language OTA images. */
    fun getInsidePathOta(): File = insideDir("ota")

    /** Generated and downloaded speech. */
    fun getInsidePathTts(): File = insideDir("tts")

    private fun insideDir(name: String): File = File(appContext.filesDir, name).apply { if (!exists()) mkdirs() }
}
