/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each changed value to it. Equality and
 * hash both come from the wrapped function, so two wrappers around the same lambda count as one
 * observer in hash-based lookups.
 */
package com.dormerio.lib_common.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioWebSocketHelperSam(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // 两个适配器包装同一个函数时视为相等
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
