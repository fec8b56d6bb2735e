/*
 * Shorthand wrappers that send a message to EDLog under one of three fixed tags. Debug output goes
 * through fullD, so long text is split into pieces instead of being cut.
 */
package com.dormerio.lib_base.utils

// 日志

fun logZD(content: String) {
    EDLog.fullD("alex ----", content)
}

fun logZE(content: String) {
    EDLog.e("alex ----", content)
}

fun logBtD(content: String) {
    EDLog.fullD("BTConnect ----", content)
}

fun logBtV(content: String) {
    // Verbose output goes through EDLog.v, which does not split long messages.
    EDLog.v("BTConnect ----", content)
}

fun logBtW(content: String) {
    EDLog.w("BTConnect ----", content)
}

fun logBtE(content: String) {
    EDLog.e("BTConnect ----", content)
}

fun logTransD(content: String) {
    EDLog.fullD("translator ----", content)
}

fun logTransE(content: String) {
    EDLog.e("translator ----", content)
}
