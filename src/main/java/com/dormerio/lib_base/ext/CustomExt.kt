/*
 * Holds small general helpers: two-decimal money formatting, Gson serialization, URL and
 * file-suffix checks, a logging hook whose block is never run, and a coroutine launcher that logs
 * failures.
 */
package com.dormerio.lib_base.ext

import com.dormerio.lib_base.utils.EDLog
import com.google.gson.Gson

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//返回格式化的两位小数金额
@JvmOverloads
fun formatMoney(money: Double, prefix: String = ""): String {
    // Rounds to two decimals with the default locale, e.g. 3.456 with prefix "+" gives "+3.46".
    return String.format("${prefix}%.2f", money)
}

@JvmOverloads
fun formatMoney(money: String?, defValue: String = "", prefix: String = ""): String {
    return try {
        // Null, empty or unparsable input such as "abc" all return defValue.
        if (money.isNullOrEmpty()) defValue else formatMoney(money.toDouble(), prefix)
    } catch (t: Throwable) {
        defValue
    }

}

fun Any?.toJson(): String = Gson().toJson(this)

@JvmName("toJsonOf")
fun toJson(any: Any?): String = any.toJson()


// Intentionally a no-op.
fun Any.log(tag: String = "----", block: () -> String) {
}

@JvmName("logOf")
fun log(any: Any, tag: String = "----", block: () -> String) = any.log(tag, block)

fun String?.isWebUrl(): Boolean {
    return this?.isNotEmpty() == true && (this.startsWith("http://", true) || this.startsWith(
        "https://",
        true
    ))

}

fun File.getSuffix(): String {
    var suffix = "";
    try {
        val name = name.split(".")
        // Takes the text after the last dot, so "a.tar.gz" gives "gz" and a name without a dot
        // returns the whole name.
        suffix = name.get(name.size - 1)
    } catch (e: Exception) {

    }

    return suffix
}

fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, start) {
    try {
        block()
    } catch (t: Throwable) {
        // The job then completes normally, so the parent scope is not cancelled.
        EDLog.e("launchSafe", t.stackTraceToString())
    }
}
