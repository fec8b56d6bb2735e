/*
 * Copies each asset folder named in a fixed list, recursively, from the app's assets into its
 * private files directory. copyAssetFoldersToFilesDir skips folders whose top-level directory
 * already exists and otherwise calls copyAssetFolder, which walks the asset tree and uses
 * isAssetDirectory to choose between recursing and copyAssetFile. Errors are caught and printed
 * per folder or per file rather than thrown.
 */
package com.dormerio.dormerio_vits_tts_v1

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use

class AssetFolderCopier(private val context: Context) {

    // 定义要复制的资源文件夹列表
    private val assetFolderNames = listOf("espeak-ng-data")

    /**
     * 将所有指定的资源文件夹复制到Files目录中
     */
    fun copyAssetFoldersToFilesDir() {
        // 获取目标文件夹（应用的私有Files目录）
        val filesDir = context.filesDir
        println("开始拷贝文件")
        var copiedCount = 0

        // 遍历列表中的每个文件夹名称
        assetFolderNames.forEach { folderName ->
            // 检查文件夹是否已存在
            val destDir = File(filesDir, folderName)
            // Only the top-level folder's existence decides the skip; its contents are not
            // compared, so a folder left half-copied is skipped too.
            if (destDir.exists()) {
                println("文件夹 $folderName 已存在，跳过复制")
            } else {
                copyAssetFolder(folderName, filesDir)
                // Counts attempts, not successes: copyAssetFolder catches its own errors and
                // returns nothing.
                copiedCount++
            }
        }

        if (copiedCount == 0) {
            println("所有文件夹均已存在，无需复制")
        } else {
            println("成功复制了 $copiedCount 个文件夹")
        }
    }

    /**
     * 递归复制资源文件夹到目标目录
     */
    private fun copyAssetFolder(folderName: String, targetDir: File) {
        try {
            // 创建目标子目录（与要复制的文件夹同名）
            val newTargetDir = File(targetDir, folderName)
            if (!newTargetDir.exists()) {
                newTargetDir.mkdirs()
            }

            // 获取当前资源路径下的所有文件和文件夹
            val files = context.assets.list(folderName) ?: emptyArray()

            files.forEach { file ->
                val newAssetPath = "$folderName/$file"
                if (isAssetDirectory(context, newAssetPath)) {
                    // 如果是目录，则以完整资源路径相对于同一根目录递归复制
                    copyAssetFolder(newAssetPath, targetDir)
                } else {
                    // 如果是文件，则直接复制
                    copyAssetFile(newAssetPath, newTargetDir)
                }
            }
            println("文件夹 $folderName 已复制到 ${newTargetDir.absolutePath}")

        } catch (e: Exception) {
            e.printStackTrace()
            println("复制文件夹 $folderName 失败: ${e.message}")
        }
    }

    /**
     * 复制单个文件
     */
    private fun copyAssetFile(assetPath: String, targetDir: File) {
        try {
            val inputStream = context.assets.open(assetPath)
            // Only the last path segment names the destination, so a/b/c.dat lands as c.dat inside
            // the directory passed in, and an existing file there is overwritten.
            val destFile = File(targetDir, File(assetPath).name)

            inputStream.use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }

            println("文件 $assetPath 已复制到 ${destFile.absolutePath}")

        } catch (e: Exception) {
            e.printStackTrace()
            println("复制文件 $assetPath 失败: ${e.message}")
        }
    }

    /**
     * 检查 assets 中指定路径是否是一个文件夹
     * @param path assets 中的相对路径，例如 "models" 或 "config.json"
     * @return true 表示是文件夹，false 表示是文件或不存在
     */
    private fun isAssetDirectory(context: Context, path: String): Boolean {
        return try {
            val files = context.assets.list(path)
            // A folder is recognised only by having entries, so an empty asset folder and a plain
            // file both yield false.
            files != null && files.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

}
