/*
 * Holds one audio item with its source and target languages and texts, speech language, URL,
 * creation time, owner and file size.
 */
package com.dormerio.lib_common.model

data class PageDetail(
    val audioId: String,
    val audioName: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val sourceContent: String,
    val targetContent: String,
    val speechLanguage: String,
    val languagePair: String,
    val audioUrl: String,
    val createTime: String,
    val userId: String,
    val fileSize: Float
)
