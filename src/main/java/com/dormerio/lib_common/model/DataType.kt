package com.dormerio.lib_common.model

/**
 * value is the integer code paired with each kind of data.
 */
enum class DataType(val value: Int) {
    UNFORMATTED_FILE(0),  // 未识别格式的文件
    AUDIO(1),  // 音频
    VIDEO(2),  // 视频
    PIC(3),  // 图像
    TEXT(4) // 文本
}
