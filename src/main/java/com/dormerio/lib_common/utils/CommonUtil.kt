/*
 * Validates email text with Android's Patterns.EMAIL_ADDRESS after trimming surrounding
 * whitespace.
 */
package com.dormerio.lib_common.utils

import android.util.Patterns

object CommonUtil {

    fun isEmailValid(email: String): Boolean = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
