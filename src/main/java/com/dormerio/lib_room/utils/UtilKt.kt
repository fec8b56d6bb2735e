/*
 * Gson extension helpers for JSON, plus a plain-text scan that returns the text between two
 * occurrences of a tag name.
 */
package com.dormerio.lib_room.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any.toJson(): String {
    return Gson().toJson(this)
}

inline fun <reified T> String.toObject(): T {
    // The anonymous TypeToken subclass keeps the reified type, generic arguments included, so Gson
    // can build the right target.
    return Gson().fromJson(this, object : TypeToken<T>() {}.type)
}


inline fun <reified T> String.toObjList(): List<T> {
    return Gson().fromJson(this, object : TypeToken<List<T>>() {}.type)
}

fun String.readXmlContentByTagName(tag: String): String {
    val firstLabelIndex = this.indexOf(tag) // 我们想要获取<title>Today</title>内的内容，所以从索引处开始搜索
    if (firstLabelIndex == -1) {
        return "" // 没有找到<title>标签
    }
    // For "<title>Today</title>" and tag "title", the first match is at 1 and the search resumes
    // at 7, so the second match is at 14.
    val lastLabelIndex = this.indexOf(tag, firstLabelIndex + tag.length + 1) // < 1>代表从这个索引处开始搜索
    try {
        // Going on from that example, this is substring(7, 12), which is "Today". The -2 skips
        // "</". If the closing tag is missing, lastLabelIndex is -1, substring throws and "" is
        // returned.
        return this.substring(firstLabelIndex + tag.length + 1, lastLabelIndex - 2).trim().trim('\n')
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}
