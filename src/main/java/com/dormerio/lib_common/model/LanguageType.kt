/*
 * Target and source language roles, carrying integer codes 1 and 2.
 */
package com.dormerio.lib_common.model

enum class LanguageType(val value: Int) {
    TARGET_LANGUAGE(1), // 目标语言
    SOURCE_LANGUAGE(2); // 源语言

    @JvmName("valueOfType")
    fun getValue() = value
}
