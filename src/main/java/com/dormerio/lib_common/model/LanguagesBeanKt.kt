/*
 * Maps the zh_CN and zh_TW tags to fixed pairs of Chinese and English labels, which LanguagesBean
 * reads for display names.
 */
@file:JvmName("LanguagesBeanKt")

package com.dormerio.lib_common.model

internal val tagMapList: Map<String, Pair<String, String>> = mapOf(
    "zh_CN" to Pair("中文(普通话，简体)","Chinese (Simplified)"),
    "zh_TW" to Pair("中文(普通话，繁体)","Chinese (Traditional)"),
)

private val tagShowBtnMapList: Map<String, Pair<String, String>> = mapOf(
    "zh_CN" to Pair("点击讲中文","Chinese (Simplified)"),
    "zh_TW" to Pair("點擊講中文","Chinese (Traditional)"),
)
