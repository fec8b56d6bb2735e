/*
 * Passes sport module log text to EDLog.fullD under the tag "sport ----".
 */
@file:JvmName("LogSport")

package com.zenvoria.module_sport.utils

import com.dormerio.lib_base.utils.EDLog

// 运动日志

fun logSport(content: String) {
    EDLog.fullD("sport ----", content)
}
