package com.dormerio.lib_common.model

/**
 * Incoming message holding both the original and translated text, each with its own language code.
 */
data class MsgReceiveResp(
    val cmd: Int,
    val msgId: Int,//消息的编号
    val index: Int,//BOX消息记录的编号
    val originalText: String,//原始内容
    val translatedText: String,//译文内容
    val originalLanguage: String,//原文的编码类型
    val translatedLanguage: String,//译文的编码类型，优先取操作用户选择的语言编码，默认取UE用户选择的语言编码
    val mark: Int,
    val pId: String //consume 是 PId

)
