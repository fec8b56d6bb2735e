/*
 * Wraps CountDownTimer as a one-shot delay.
 */
package com.dormerio.lib_common.utils

import android.os.CountDownTimer

/**
 * Runs [onFinish] once [millisInFuture] after start(), unless cancel() comes first.
 */
class CountDownTimerUtil(millisInFuture: Long, private val onFinish: () -> Unit) {

    /**
     * The interval equals the span, so ticks are ignored.
     */
    private val timer = object : CountDownTimer(millisInFuture, millisInFuture) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            this@CountDownTimerUtil.onFinish()
        }
    }

    fun start() {
        // Cancelling first makes a restart begin a fresh countdown rather than run alongside the
        // old one.
        timer.cancel()
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
