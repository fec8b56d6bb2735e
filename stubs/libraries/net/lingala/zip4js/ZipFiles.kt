// Stand-in for net.lingala.zip4js.ZipFiles (in no library): hands on to zip4j's ZipFile, failing with java.util.zip.ZipException.
package net.lingala.zip4js

import java.util.zip.ZipException
import net.lingala.zip4j.ZipFile

class ZipFiles(zipFilePath: String) {
    private val zip = ZipFile(zipFilePath)

    val isEncrypted: Boolean
        get() = rethrown { zip.isEncrypted }

    fun setPassword(password: CharArray) = zip.setPassword(password)

    fun extractAll(destinationPath: String) = rethrown { zip.extractAll(destinationPath) }

    private fun <T> rethrown(block: () -> T): T =
        try {
            block()
        } catch (e: net.lingala.zip4j.exception.ZipException) {
            throw ZipException(e.message).apply { initCause(e) }
        }
}
