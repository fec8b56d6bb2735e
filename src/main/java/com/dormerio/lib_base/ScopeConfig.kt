/*
 * Runs fire-and-forget work on one process-wide scope whose context combines a shared
 * SupervisorJob, a logging exception handler and Dispatchers.IO. globalLaunch catches Exception
 * from the block and logs it. globalLaunchResult delivers the block's result or failure to
 * callbacks on Dispatchers.Main. Because the job is a supervisor, one child's failure leaves its
 * siblings running.
 */
package com.dormerio.lib_base

import com.dormerio.lib_base.utils.EDLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 全局CoroutineScope 扩展
 */

private val globalHandler by lazy {
    // Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets
    // coroutines in the scope find this handler for uncaught throwables, such as an Error that
    // globalLaunch's catch lets through.
    object :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            EDLog.e("------------ScopeConfig异常捕获--------------\n${exception.stackTraceToString()}")
            println("------------BaseViewModel异常捕获--------------\n${exception.stackTraceToString()}")
            exception.printStackTrace()
        }
    }
}

/**
 * Every launch shares this one job, so cancelling it would cancel all running global coroutines.
 */
val globalSupervisorHandlerJob by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SupervisorJob() + globalHandler
}

private val coroutineContext
    get() = globalSupervisorHandlerJob + Dispatchers.IO


val globalScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    CoroutineScope(coroutineContext)
}

/**
 * 使用SupervisorJob 会挂在globalScope全局静态变量上，要注意是否有泄漏的风险
 *
 * block内部实现抛出的异常不需要手动捕获，globalLaunch会捕获，异常捕获逻辑globalHandler
 */
fun globalLaunch(
    dispatchers: CoroutineContext? = null,
    coroutineName: String = "",
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Context addition replaces same-keyed elements, so passing Dispatchers.Main yields supervisor
    // plus handler plus Main instead of IO.
    val coroutineContext =
        dispatchers?.let { globalSupervisorHandlerJob + it }
            ?: coroutineContext
    return globalScope.launch(coroutineContext + CoroutineName(coroutineName)) {
        try {
            block()
        } catch (e: Exception) {
            EDLog.e("全局协程捕获异常：coroutineName:$coroutineName, ${e.stackTraceToString()}")
            println("------------BaseViewModel异常捕获--------------")
            e.printStackTrace()
        }
    }
}

fun <T> globalLaunchResult(
    block: suspend CoroutineScope.() -> T,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Job {
    return globalScope.launch(coroutineContext) {
        runCatching {
            val result = block()
            // If onSuccess throws, runCatching records that failure and onError is then called as
            // well.
            onSuccess?.let {
                withContext(Dispatchers.Main) { it(result) }
            }
        }.onFailure {
            // If onError itself throws, the logging below is skipped and the exception reaches
            // globalHandler.
            onError?.let { onError ->
                withContext(Dispatchers.Main) { onError(it) }
            }
            EDLog.e("全局协程捕获异常：${it.stackTraceToString()}")
            println("------------全局协程异常捕获--------------")
            it.printStackTrace()
        }
    }
}
