/*
 * Picks the localized text out of strings that wrap each language in tags such as
 * <en-US>…</en-US>. It tries the device locale first, then en-US, then zh-CN, and returns an empty
 * string if none of them matches.
 */
package com.dormerio.connex.view.device.settings.wearingguide.adapter

import android.os.Build
import android.os.LocaleList

import java.util.Locale

fun xmlString2LocalString(seriesName: String): String {
    var readedString = seriesName.readXmlTag(localeLanguage())
    if (readedString.isNotEmpty()) return readedString

    readedString = seriesName.readXmlTag("en-US")
    if (readedString.isNotEmpty()) return readedString

    readedString = seriesName.readXmlTag("zh-CN")
    if (readedString.isNotEmpty()) return readedString

    return ""
}

fun String.readXmlTag(tag: String): String {
    // Text with no '<' is treated as already plain and returned whole, so xmlString2LocalString
    // returns it on the first attempt.
    if (!this.contains("<")) return this

    val seriesNameIndex1 = this.indexOf("<$tag>", 0)
    if (seriesNameIndex1 == -1) return ""
    // Both offsets skip tag.length + 2 for the angle brackets. For "<en-US>Hi</en-US>" the content
    // starts at 7 and the closing tag at 9, giving "Hi". A missing closing tag yields -1, so
    // substring throws and the catch returns an empty string.
    val seriesNameIndex2 = this.indexOf("</$tag>", seriesNameIndex1 + tag.length + 2)

    var resultString = ""
    try {
        val readString = substring(seriesNameIndex1 + tag.length + 2, seriesNameIndex2).trim()
        var left = 0
        var right = readString.length - 1
        var stage = 0
        while (left <= right) {
            // 检查要移除的字符
            val checkIndex = if (stage == 0) left else right
            val checkChar = readString[checkIndex]
            val skip = checkChar == '\n'

            // 移除前面或后面的换行符
            if (stage == 0) {
                if (skip) {
                    left++
                } else {
                    stage = 1
                }
            } else {
                if (skip) {
                    right--
                } else {
                    break
                }
            }
        }
        // 返回移除后的字符串
        return readString.subSequence(left, right + 1).toString()
    } catch (e: Exception) {
        e.printStackTrace()
        return resultString
    }
}

fun localeLanguage(): String {
    val locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.getDefault()[0] else Locale.getDefault()
    val language = locale.language
    // zh and en map to fixed regions whatever the device country is. Other languages combine
    // language and country: de with DE gives "de-DE".
    return when {
        language == "zh" -> "zh-CN"
        language == "en" -> "en-US"
        else -> "${locale.language}-${locale.country}"
    }
}
