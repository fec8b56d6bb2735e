/*
 * Top-level helpers that decode text from device bytes and test track metadata and play-state
 * codes. Each extension has a plain twin with its own JVM name, since both would otherwise compile
 * to the same static signature.
 */
package com.dormerio.lib_connect.utils

import java.nio.charset.StandardCharsets

/**
 * ByteArray 扩展函数：将 ByteArray 转换为字符串并过滤无效字符
 * @return 解析后的字符串（过滤掉乱码字符）
 */
fun ByteArray.parseStringHex(): String {
    return try {
        // Malformed UTF-8 decodes to U+FFFD, and those characters are removed.
        String(this, StandardCharsets.UTF_8).replace("\uFFFD", "")
    } catch (e: Exception) {
        ""
    }
}

@JvmName("parseStringHexOf")
fun parseStringHex(bytes: ByteArray) = bytes.parseStringHex()


/**
 * String 扩展函数：判断字符串是否为有效的音乐信息
 * @return 非空且不是未知值时返回 true
 */
fun String.isValidMusicInfo(): Boolean {
    // The comparison is case-sensitive, so "Unknown" counts as valid.
    return this != "unknow" && this != "Not Provided" && this != "unknown" && this.isNotEmpty()
}

@JvmName("isValidMusicInfoOf")
fun isValidMusicInfo(text: String) = text.isValidMusicInfo()

/**
 * 0x01 当前播放状态
 */
fun Int.isPlaying0x01(): Boolean{
    return this == 1
}

@JvmName("isPlaying0x01Of")
fun isPlaying0x01(value: Int) = value.isPlaying0x01()

/**
 * 0x0D 当前播放状态
 */
fun Int.isPlaying0x0D(): Boolean{
    return this == 13
}
