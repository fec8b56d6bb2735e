package com.dormerio.lib_common.model

/**
 * Constant names are compared with Bot.engine strings, so renaming breaks bot lookup.
 */
enum class AIEngineEnum {
    deepseek,//deepseek引擎
    doubao,//扣子引擎
}
