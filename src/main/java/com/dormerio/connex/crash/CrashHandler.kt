/*
 * Installs itself as the process's default uncaught-exception handler, keeping the previous
 * handler, and turns each crash's stack trace into text. On an io thread the text is written to a
 * file under the app's files directory and a Base64 copy is sent through AppRepository, after
 * which the process is killed. init must run before any crash, because mContext is lateinit and
 * handleException reads it. As written handleException returns true, so the saved previous handler
 * is not reached.
 */
package com.dormerio.connex.crash

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_base.utils.AppUtil
import com.dormerio.lib_common.utils.CipherUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

object CrashHandler : Thread.UncaughtExceptionHandler {

    private const val TAG = "CrashHandler"

    var versionName = ""

    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    private lateinit var mContext: WeakReference<Context>

    fun init(context: Context) {
        mContext = WeakReference(context)
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    override fun uncaughtException(t: Thread, e: Throwable) {
        val mHandler = mDefaultHandler
        // handleException runs first in every case; it returns true here, so control takes the
        // else branch.
        if (!handleException(e) && mHandler != null) {
            Log.d(TAG, "<--------------system_deal_log----------------->")
            mHandler.uncaughtException(t, e)
        } else {
            try {
                // The sleep gives the io-thread file write and upload a chance to finish before
                // the process dies; nothing waits for them.
                Thread.sleep(2000)
            } catch (ignore: InterruptedException) {
            }
            Log.d(TAG, "<--------------killProcess--------------->")
            android.os.Process.killProcess(android.os.Process.myPid())
            // Runs only if killProcess has not already ended the process.
            System.exit(-1)
        }
    }

    private fun handleException(ex: Throwable?): Boolean {
        ex?.printStackTrace()
        collectDeviceInfo(ex)
        versionName = AppUtil.getAppVersionName(mContext.get()) //获取版本名称
        return true
    }

    private fun collectDeviceInfo(ex: Throwable?) {
        Log.d(TAG, "<---------------start_collectDeviceInfo-------------->")
        val infos = StringWriter()
        val pw = PrintWriter(infos)
        // Throws if ex is null. printStackTrace writes the top trace and the whole cause chain.
        ex!!.printStackTrace(pw)
        pw.close()
        val result = infos.toString()
        // Observable.just emits the single trace string; with subscribeOn and observeOn on io,
        // both the file write and the upload leave the crashing thread, and subscribe has no error
        // callback.
        Observable.just(result)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map {
                writeTxtToFile(
                    result,
                    "DORMERIO Connex-${versionName}_${System.currentTimeMillis()}"
                )//保存在本地
                it
            }
            .doOnNext {
                // The upload gets the same trace text that was written to the file,
                // Base64-encoded.
                AppRepository().crashReport(CipherUtil().base64Encode(it))
            }
            .subscribe()
    }


    fun writeTxtToFile(str: String, fileName: String) {
        // trimIndent runs after str is inserted, so the indent it strips depends on every line of
        // the trace; the text ends with a line break.
        val str = """
             $str
             
             """.trimIndent()
        try {
            // The report goes in the app's own "Crash" folder.
            val dir = File(mContext.get()?.filesDir, "Crash").apply { mkdirs() }
            // The timestamp has one-second resolution, so two reports in the same second share a
            // name and the later one clears the earlier.
            var file = File(dir, "CrashLog-V${versionName}_${currentTime()}.txt")
            if (!file.exists()) {
                file.createNewFile()
            } else {
                //clear out 文件
                FileWriter(file).use { fileWriter ->
                    fileWriter.write("")
                    fileWriter.flush()
                }
            }
            // Mode "rwd" writes the content synchronously; after clearing or creation, length is
            // 0, so the UTF-8 bytes start at the beginning.
            RandomAccessFile(file, "rwd").use { accessFile ->

                accessFile.seek(file.length())
                accessFile.write(str.toByteArray())
            }
        } catch (e: Exception) {
            // Failures are only logged, so the crash path still goes on to kill the process.
            Log.e(TAG, "writeTxtToFile_exception:${e.message}")
            e.printStackTrace()
        }

    }


    @SuppressLint("SimpleDateFormat")
    private fun currentTime(): String {
        val date = Date(System.currentTimeMillis())
        // The pattern gives local time to the second.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

}
