/*
 * Base Application that, in onCreate, finds whether it runs in the app's main process by matching
 * its own pid and the package name against the running process list. Only in that process does it
 * store itself as the singleton returned by instance() and run initBase. In any other process
 * onCreate returns early, so instance() throws there. onTrimMemory only logs the level, naming two
 * of the running levels. mFactory caches an AndroidViewModelFactory built on first read of
 * appFactory.
 */
package com.dormerio.lib_base.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.dormerio.lib_base.utils.EDLog

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        EDLog.d("--BaseApplication-onCreate0-")
        // Processes other than the main one stop here, leaving instance null in them.
        if (!isMainProcess()) {
            EDLog.d("--BaseApplication-onCreate1-")
            return
        }
        // Set before initBase so code run from initBase can already call instance().
        instance = this
        EDLog.d("--BaseApplication-onCreate-")
        initBase()
    }

    override fun onTerminate() {
        super.onTerminate()
        EDLog.d("--BaseApplication-onTerminate-")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.e("APP", "[onTrimMemory]-----------------------$level")
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE -> {
                Log.e("APP", "[onTrimMemory]-----------------------TRIM_MEMORY_RUNNING_MODERATE")
            }
            TRIM_MEMORY_RUNNING_LOW -> {
                Log.e("APP", "[onTrimMemory]-----------------------TRIM_MEMORY_RUNNING_LOW")
            }
        }
    }

    private var mFactory: ViewModelProvider.Factory? = null

    companion object {
        private var instance: BaseApplication? = null

        @JvmStatic
        fun instance(): BaseApplication {
            EDLog.d("--BaseApplication-onCreate-instance")
            // Throws NullPointerException if called before main-process onCreate has run;
            // SpManager's lazy preferences rely on this.
            return instance!!
        }
    }

    /**
     * 应用初始化
     */
    private fun initBase() {
    }

    /**
     * 懒加载应用级的 AndroidViewModelFactory
     */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory!!
        }

    /**
     * 判断是否是主进程
     */
    private fun isMainProcess(): Boolean {
        //1）通过ActivityManager获取RunningAppProcesses列表
        val am = this
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        //2)通过Process.myPid()来获得自己的pid
        val myPid = Process.myPid()
        //3）循环比对pid和进程名，如果满足条件，就返回true
        for (info in processInfos) {
            // The name check tells the main process apart from other processes of the same app,
            // whose names differ from the package name.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        // Also reached when the running process list is empty.
        return false
    }
}
