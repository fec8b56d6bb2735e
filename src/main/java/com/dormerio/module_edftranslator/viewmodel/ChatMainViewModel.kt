/*
 * Downloads language-pack zip archives, unpacks them into the app files directory and sends
 * translation-mode and media commands to the connected device. downloadFile derives both the
 * archive path and the extraction folder from the URL's last path segment. If the archive is
 * already on disk it skips the network, otherwise OkHttpOtaUtils writes it to that path first.
 * Both branches then run the same extraction step, which sets bean.downloaded, deletes the
 * archive, reports progress and starts source or target TTS when the pack matches a language
 * stored in SpManager. setTranMode turns a TranslationState into a numeric command for
 * CommandManager.
 */
package com.dormerio.module_edftranslator.viewmodel

import android.os.Build
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_base.utils.logTransE
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.http.OkHttpOtaUtils
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.utils.SingleLiveEvent
import com.dormerio.module_edftranslator.utils.TTSHelper
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

class ChatMainViewModel : BaseViewModel() {

    /**
     * One-shot Boolean event for chat-list observers, also returned by getChatList below.
     */
    val chatList = SingleLiveEvent<Boolean>()

    /**
     * Without the JvmName, this function would clash on the JVM with the getChatList getter
     * generated for the chatList property.
     */
    @JvmName("chatListOf")
    fun getChatList() = chatList

    /**
     * The optional callback receives 1 at start, download percentages above 1, 90 when an archive
     * already exists, 100 after extraction and deletion, and 0 on download failure; extraction
     * failure reports nothing.
     */
    fun downloadFile(bean: LanguagesBean, function: ((Float) -> Unit)? = null) {
        //下载文件
        scopeLaunch {
            logTransD("downloadFile ${bean.tag}")
            // For a URL whose path is "/packs/es_ES.zip", the archive is filesDir/es_ES.zip and it
            // is extracted into filesDir/es_ES.
            val fileNameFromUrl = getFileNameFromUrl(bean.url)
            val pathName = fileNameFromUrl.substringBeforeLast(".")

            val downLoadPathNmae = File(getAppContext().filesDir, pathName)
            val preFileZip = File(getAppContext().filesDir, fileNameFromUrl)
            //如果文件已下载
            if (preFileZip.exists()) {
                bean.downloaded = true
                function?.invoke(90F)
                logTransD("语言包 $fileNameFromUrl 已存在")
                extractZipWithPassword(preFileZip.absolutePath, downLoadPathNmae.path, "ZIP_PASSWORD_PLACEHOLDER") { extractSuccess ->
                    if (!extractSuccess) {
                        getResString(R.string.extract_zip_error).showToast()
                        logTransD("解压失败")
                        bean.downloaded = false
                        if (preFileZip.exists()) {
                            preFileZip.delete()
                        }
                        return@extractZipWithPassword
                    }
                    logTransD("解压成功 zip:${preFileZip.absolutePath}")
                    bean.downloaded = true
                    //删除本地文件
                    val delSuc = preFileZip.delete()
                    if (delSuc) {
                        function?.invoke(100F)
                    }
                    // These keys and defaults have to match what the language settings store. A
                    // pack only starts TTS when its tag equals the current source or target
                    // language, and the source language is checked first.
                    val originalLanguageCode =
                        SpManager.getString("orginal_lan_tag", "en_US")
                    val targetLanguageCode = SpManager.getString("target_lan_tag", "es_ES")
                    if (bean.tag == originalLanguageCode) {
                        TTSHelper.initSourceTTS()
                    } else if (bean.tag == targetLanguageCode) {
                        TTSHelper.initTargetTTS()
                    }
                    if (!delSuc) {
                        preFileZip.delete()
                        logTransD("删除本地文件 zip:${preFileZip.absolutePath} $delSuc")
                        function?.invoke(100F)
                    }
                }
            } else {
                logTransD("downloadFile 00 ${bean.tag}")
                function?.invoke(1F)
                //下载语言包压缩文件
                OkHttpOtaUtils.getInstance()
                    .downloadFile(preFileZip.getAbsolutePath(), bean.url, object : OkHttpOtaUtils.CallBackPro {
                        override fun onSuccess(file: File?) {
                            logTransD("语言包" + bean.tag+"已下载，下载路径：filePath:${file?.absolutePath},preFileZip:${preFileZip.absolutePath}")
                            getResString(R.string.extract_zip_ing).showToast(duration = 1)
                            extractZipWithPassword(preFileZip.absolutePath, downLoadPathNmae.path, "ZIP_PASSWORD_PLACEHOLDER") { extractSuccess ->
                                if (!extractSuccess) {
                                    getResString(R.string.extract_zip_error).showToast()
                                    logTransD("解压失败")
                                    bean.downloaded = false
                                    if (preFileZip.exists()) {
                                        preFileZip.delete()
                                    }
                                    return@extractZipWithPassword
                                }
                                logTransD("解压成功 zip:${preFileZip.absolutePath}")
                                bean.downloaded = true
                                //删除本地文件
                                val delSuc = preFileZip.delete()
                                if (delSuc) {
                                    function?.invoke(100F)
                                }
                                val originalLanguageCode =
                                    SpManager.getString("orginal_lan_tag", "en_US")
                                val targetLanguageCode = SpManager.getString("target_lan_tag", "es_ES")
                                if (bean.tag == originalLanguageCode) {
                                    TTSHelper.initSourceTTS()
                                } else if (bean.tag == targetLanguageCode) {
                                    TTSHelper.initTargetTTS()
                                }
                                if (!delSuc) {
                                    preFileZip.delete()
                                    logTransD("删除本地文件 zip:${preFileZip.absolutePath} $delSuc")
                                    function?.invoke(100F)
                                }
                            }
                        }

                        // Removing the partial archive stops the exists() shortcut above from
                        // extracting a truncated file on the next call.
                        override fun onFailed(e: Exception?) {
                            logTransE("下载语言包 ${bean.tag} 失败: ${e?.message}")
                            bean.downloaded = false
                            if (preFileZip.exists()) {
                                preFileZip.delete()
                            }
                            function?.invoke(0F)
                        }

                        override fun onProgressBar(progress: Int) {
                            // Values of 0 and 1 are not forwarded, so the caller keeps the initial
                            // 1 until real progress arrives.
                            if (progress > 1) {
                                function?.invoke(progress.toFloat())
                            }
                            logTransD("下载语言包 ${bean.tag} 进度:$progress")
                        }

                    })
            }
        }
    }

    /**
     * Keeps only the last segment of the URI path and drops any query or fragment;
     * "/a/en_US.zip?x=1" gives "en_US.zip". A malformed URL makes URI throw URISyntaxException
     * inside the caller's coroutine.
     */
    fun getFileNameFromUrl(url: String): String {
        val uri = URI(url)
        val path = uri.path
        return File(path).name
    }

    /**
     * This runs in its own launched coroutine, so the callback fires asynchronously after the
     * caller returns. The password is applied only when the archive is encrypted. Only
     * ZipException is caught and reported as false; other exceptions are not caught here.
     */
    private fun extractZipWithPassword(
        zipFilePath: String,
        outputDir: String,
        password: String,
        function: (Boolean) -> Unit
    ) {
        // 解压文件到指定目录
        scopeLaunch {
            try {
                val zipFile = ZipFile(zipFilePath)
                if (zipFile.isEncrypted) {
                    zipFile.setPassword(password.toCharArray()) // 设置解压缩密码
                }
                zipFile.extractAll(outputDir) // 解压文件到指定目录
                function.invoke(true)
                logTransD("解压成功，文件已解压到 $outputDir")
            } catch (e: ZipException) {
                function.invoke(false)
                logTransE("解压失败: ${e.message}")
            }
        }
    }


    /**
     * The mapping is EXIT 0, ENTER 1, START 2 and END 3. The when needs no else because it covers
     * every enum value.
     */
    fun setTranMode(bActive: Boolean, mode: TranslationState) {
        // the callers' names: whether the screen is active (only then it is sent), the state
        val isSend = bActive; val translationState = mode
        if (!isSend) return
        val cmd = when (translationState) {
            TranslationState.EXIT_TRANSLATION_MODE -> 0
            TranslationState.ENTER_TRANSLATION_MODE -> 1
            TranslationState.START_CONVERSATION -> 2
            TranslationState.END_CONVERSATION -> 3
        }
        CommandManager.getInstance().setTranMode(cmd).sendCmd()
    }

    /*
      正则表达式解释：
      ([+-]\d{2}): 捕获时区的前两位数字。
      : 匹配分隔符 :。
      (\d{2})$: 捕获时区的后两位数字。
    */

    private fun isoToTimestamp(isoDate: String): Long {
        // Converts an ISO-8601 timestamp with an offset to epoch milliseconds. Any parse failure
        // falls back to the current time instead of throwing.
        var timestamp = 0L
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                val dateTime = OffsetDateTime.parse(isoDate, formatter)
                timestamp = dateTime.toInstant().toEpochMilli()
            } else {
                // Before API 26, "Z" becomes "+0000" and the colon is removed from the offset
                // ("+02:00" becomes "+0200") so that SimpleDateFormat's Z pattern accepts it. The
                // pattern also requires milliseconds, so strings without ".SSS" fall back to now.
                val formattedIsoDate = isoDate.replace("Z", "+0000")
                val dateStringCorrected = formattedIsoDate.replace("([+-]\\d{2}):(\\d{2})$".toRegex(), "$1$2")
                // 格式化日期字符串为毫秒时间戳
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).apply {
                    // The explicit offset in the string decides the instant; this zone only sets
                    // the formatter's default.
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val date = sdf.parse(dateStringCorrected)
                timestamp = date?.time ?: System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            timestamp = System.currentTimeMillis()
        }
        return timestamp
    }

    //暂停音乐
    fun pauseMusic(isCalling: Boolean) {
        // Sends AVRCP command value 1 to the device through CommandManager.
        CommandManager.getInstance().setAVRCP(1).sendCmd()
    }


}
