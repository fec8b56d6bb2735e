/*
 * Helpers for app file work: deleting, creating files in the cache and files directories that
 * CommonFileManager resolves, renaming, measuring and reading files, copying to the public
 * Documents directory, writing text, listing a directory and reading WAV durations. The object
 * holds no fields, and each method builds its File objects from the arguments it receives. Most
 * read failures are caught and become 0, null or a partly filled result. On the WAV path,
 * getWavDuration first logs the header through logWavFileBytes, then parses the 44-byte array from
 * getWavHeaderByteArray.
 */
package com.dormerio.lib_common.utils

import android.content.Context
import android.os.Environment

import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.file.CommonFileManager

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 文件操作相关工具类
 */
object EdFileHelper {
    fun deleteFile(filePath: String?): Boolean {
        // A null or empty path returns false, and a path with no file returns true, so true means
        // no file remains there, not that one was deleted.
        if (filePath.isNullOrEmpty()) return false

        var file = File(filePath)
        if (file.exists()) {
            return file.delete()
        }
        return true
    }

    /**
     * 创建缓存文件
     */
    @Throws(IOException::class)
    fun createCacheFile(context: Context, fileName: String): String {
        val cacheDir = CommonFileManager.get().getCacheDirPath(context)
        val rootF = File(cacheDir)
        if (!rootF.exists()) {
            rootF.mkdirs()
        }
        val file = File(cacheDir, fileName)
        // An existing file keeps its content, and only a missing file is created empty; the path
        // is returned in both cases.
        if (!file.exists()) {
            file.delete()
            file.createNewFile()
        }
        return file.path
    }


    /**
     * 创建目录下的文件
     */
    fun createFilesFile(context: Context, fileName: String): String {
        val cacheDir = CommonFileManager.get().getFilesDirPath(context)
        val rootF = File(cacheDir)
        if (!rootF.exists()) {
            rootF.mkdirs()
        }
        val file = File(cacheDir, fileName)
        // Same rule as createCacheFile, applied under the files directory.
        if (!file.exists()) {
            file.delete()
            file.createNewFile()
        }
        return file.path
    }


    /**
     *  重命名文件
     * @param filePath 原始文件路径
     * @param newPath 新文件路径
     * @return true 重命名成功   false 失败
     */
    fun renameFile(filePath: String, newPath: String): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            return false
        }
        val parentDirectory: String = file.parent.toString()

        EDLog.i("pcmToWav: 重命名   parentDirectory=$parentDirectory")
        EDLog.i("pcmToWav: 重命名   newFileName=$newPath")
        EDLog.i("pcmToWav: 重命名   newFilePath=$newPath")
        // renameTo returns false instead of throwing when the move fails, and that boolean is
        // passed back unchanged; parentDirectory is only logged.
        val renameTo = file.renameTo(File(newPath))
        EDLog.i("pcmToWav: 重命名   renameTo=$renameTo")

        return renameTo
    }


    /**
     * 获取文件的大小
     *
     * @param filePath    文件路径
     * @return 文件的大小
     */
    fun getFileSize(filePath: String): Long {
        var file = File(filePath)
        // Returns 0 both for a missing path and for a directory.
        return if (file.exists() && file.isFile) {
            file.length()
        } else {
            0
        }
    }

    /**
     * 根据流读取文件长度
     *
     * @param filePath    文件路径
     * @return 文件的大小
     */
    fun getFileContentLength(filePath: String): Long {
        var file = File(filePath)
        // Unlike getFileSize, a directory passes this check; opening it then throws an IOException
        // that is caught, so the result is 0.
        if (!file.exists()) {
            // 文件不存在
            return 0
        }

        var inputStream: InputStream? = null
        val buffer = ByteArray(1024)
        var totalBytes = 0L

        try {
            inputStream = FileInputStream(file)
            // Reads 1024-byte chunks until read returns -1. For example, a 2500-byte file reads
            // 1024, 1024 and 452 bytes, for a total of 2500. An IOException during the read keeps
            // the count reached so far.
            var bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                totalBytes += bytesRead
                bytesRead = inputStream.read(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return totalBytes
    }

    fun readFileToByteArray(filePath: String): ByteArray? {
        var fis: InputStream? = null
        var buffer: ByteArray? = null
        try {
            val file = File(filePath)
            if (!file.exists()) return null
            fis = FileInputStream(file)
            // The buffer is sized from length() cast to Int and filled by a single read call; a
            // missing file returns null, and after an IOException the allocated array is still
            // returned.
            buffer = ByteArray(file.length().toInt())
            fis.read(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return buffer
    }


    /**
     *  将指定文件复制到手机的文档目录
     *  @param file 要复制到手机文档目录的文件
     *  @return 复制的新文件的路径，如果复制失败返回空
     */
    @Throws(IOException::class)
    fun saveFileToDocumentsDirectory(file: File): String {
        if (!file.exists()) return ""
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null) {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val destFile = File(directory, file.name)
            // If a file with the same name already exists, FileOutputStream below truncates it
            // before the copy.
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            // The copy runs on a new thread while the destination path is returned at once, so the
            // file may still be empty or partial when the caller receives the path; copy errors
            // are only printed.
            Thread {
                try {
                    val input = FileInputStream(file)
                    val output = FileOutputStream(destFile)
                    val buf = ByteArray(1024)
                    var bytesRead: Int
                    while (input.read(buf).also { bytesRead = it } > 0) {
                        output.write(buf, 0, bytesRead)
                    }
                    output.close()
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
            return destFile.path
        } else {
            return ""
        }
    }

    /**
     *  将字符串写入到指定文件
     */
    @Throws(IOException::class)
    fun writeStringToFile(filePath: String?, data: String) {
        if (filePath.isNullOrEmpty()) return
        // printWriter() replaces any existing content, and println adds a line separator after
        // data.
        File(filePath).printWriter().use { out ->
            out.println(data)
        }
    }

    /**
     *  获取指定路径下的指定类型（为null时代表所有类型的文件）文件列表
     */
    fun getDirectoryFiles(directoryPath: String, type: String? = null): List<String> {
        val list: MutableList<String> = mutableListOf()
        File(directoryPath).listFiles()?.forEach {
            if (it?.isFile == true) {
                if (type == null) {
                    list.add(it.path)
                } else if (it.name.contains(".$type", true)) {
                    list.add(it.path)
                }
            }
        }
        return list
    }


    /* 获取wav头文件的字节数组 */
    fun getWavHeaderByteArray(file: File): ByteArray? {

        try {
            val inputStream = file.inputStream()
            // The array is always 44 bytes long, and one read fills what it can, so a shorter file
            // leaves trailing zeros. Any exception is printed and the method returns null.
            return ByteArray(44).apply {
                inputStream.read(this)
                inputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /* 获取wav文件的音频时长 */
    @Throws(IOException::class)
    fun getWavDuration(file: File): Long {
        // Runs first, so an unreadable file throws here before any header parsing happens.
        logWavFileBytes(file)
        val header = getWavHeaderByteArray(file)
        if (header == null || header.size < 44) {
            EDLog.i("getWavDuration  直接返回0")
            return 0
        }
        // 头部字段为小端序
        val byteRate =
            ((header[31].toInt() and 0xff) shl 24) or ((header[30].toInt() and 0xff) shl 16) or ((header[29].toInt() and 0xff) shl 8) or (header[28].toInt() and 0xff)
        // Bytes 28–31 hold the byte rate and bytes 40–43 the data size, each built with the low
        // byte first; masking with 0xff stops negative bytes from sign-extending.
        val waveSize =
            ((header[43].toInt() and 0xff) shl 24) or ((header[42].toInt() and 0xff) shl 16) or ((header[41].toInt() and 0xff) shl 8) or (header[40].toInt() and 0xff)
        val tempByteRate = Math.abs(byteRate)
        val tempWaveSize = Math.abs(waveSize)
        // Milliseconds are data size × 1000 ÷ bytes per second; for example, 64000 bytes at 32000
        // bytes/s gives 2000 ms.
        val duration = (tempWaveSize * 1000f / tempByteRate).toLong()
        EDLog.i("sssss","FFmpeg   getWavDuration ------------------->1 fileName:${file.name} byteRate:$tempByteRate waveSize:$tempWaveSize  结果=$duration")
        return duration
    }

    /**
     * 读取文件的字节数组，并将其中的指定字节数输出到日志
     *
     * @param file 要读取的文件
     */
    @Throws(IOException::class)
    fun logWavFileBytes(file: File) {
        // 创建一个字节数组，大小为文件的大小
        val bytes = ByteArray(file.length().toInt())

        // 使用输入流读取文件内容到字节数组中
        FileInputStream(file).use { inputStream ->
            inputStream.read(bytes)
        }

        // 从字节数组中提取前 44 个字节
        val headerBytes = bytes.take(44)

        // 输出 header 字节到日志
        EDLog.d("WAV Header", "Header Bytes: ${headerBytes.joinToString(", ") { it.toString() }}")
    }


}
