/*
 * Signs a parameter map in place: it adds a fresh timestamp, then stores under sign a value
 * computed over every entry, including that timestamp.
 */
@file:JvmName("ParamCompatKt")

package com.dormerio.lib_common.http

import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool

@JvmName("addSignParamsOf") fun addSignParams(params: MutableMap<String, String>) = params.addSignParams()
fun MutableMap<String, String>.addSignParams(): MutableMap<String, String> {
    val timestamp = DateUtil.generateTimestamp()
    this["timestamp"] = timestamp
    this["sign"] = SignTool.sign(this)
    return this
}
