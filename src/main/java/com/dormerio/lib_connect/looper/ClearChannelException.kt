/*
 * Cancellation cause used when ResendLooperImpl.clearChannel cancels its resend queue.
 */
package com.dormerio.lib_connect.looper

import java.util.concurrent.CancellationException

internal class ClearChannelException : CancellationException("clearChannel")
