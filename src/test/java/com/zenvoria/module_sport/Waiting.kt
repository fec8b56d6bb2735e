package com.zenvoria.module_sport

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the module's LiveData and Dispatchers.Main work go) until [done], [seconds] at most. */
fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("no $what in $seconds s")
        Thread.sleep(10)
    }
}

/** Runs the main looper for [ms] of real time: the module's timers and server calls run on their own threads. */
fun runFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The answer of a callback-style call of the module, awaited on the main looper. */
fun <T> answerOf(call: ((T) -> Unit) -> Unit): T {
    var answer: Result<T>? = null
    call { answer = Result.success(it) }
    waitFor("an answer") { answer != null }
    return answer!!.getOrThrow()
}
