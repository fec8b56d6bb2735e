/*
 * Gives view models one coroutine scope that runs on the IO dispatcher under a supervisor job with
 * a logging exception handler, and cancels that scope in onCleared. scopeLaunch starts work in the
 * same scope, optionally on another dispatcher, and logs any Exception the block throws.
 */
package com.dormerio.lib_base.mvvm

import androidx.lifecycle.ViewModel
import com.dormerio.lib_base.utils.EDLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * @description: viewModel基类
 */
open class BaseViewModel : ViewModel() {

    /**
     * 捕获全局异常
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        EDLog.e("------------BaseVM异常捕获--------------\n" + exception.stackTraceToString())
        println("------------BaseVM异常捕获--------------")
        exception.printStackTrace()
    }

    /**
     * 全局异常的Viewmodel协程域
     */
    private val supervisorHandlerJob = lazy {
        // Lazy, so the job and handler are built once. The scope and every scopeLaunch call share
        // this one instance, so cancelling the scope also stops coroutines launched with a custom
        // dispatcher.
        SupervisorJob() + handler
    }

    /**
     * This is rebuilt on each read, but its job part is always the same lazy instance.
     */
    private val coroutineContext: CoroutineContext
        get() = supervisorHandlerJob.value + Dispatchers.IO

    /**
     * 默认协程作用域
     */
    val scope: CoroutineScope = CoroutineScope(coroutineContext)

    override fun onCleared() {
        // Cancelling the scope cancels the shared supervisor job and any coroutine still running
        // under it.
        scope.cancel()
        super.onCleared()
    }

    /**
     * 启动新协程。默认使用IO协程
     */
    fun scopeLaunch(dispatchers: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(if (dispatchers != null) supervisorHandlerJob.value + dispatchers else coroutineContext) {
            // An Exception from the block is logged here and does not reach the handler. Other
            // Throwables, such as Errors, still do.
            try {
                block()
            } catch (e: Exception) {
                EDLog.e("全局协程捕获异常：${e.stackTraceToString()}")
            }
        }

}
