/*
 * Holds one language entry and picks its display label from the UI language: when
 * LanguageUtil.isZh() is true the Chinese form is used, otherwise the other one, and the zh_CN and
 * zh_TW tags take fixed names from tagMapList.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_base.utils.LanguageUtil

class LanguagesBean(
    var languageId: String,
    var chineseName: String,
    var tag: String,
    var languageShowList: String,
    var languageShowBtn: String,
    var languageShowHeader: String,
    var url: String,
    var modelSpeakerId: String = "0",
    var asrId: String = "",
    var isAvail: Int = 0,
    var availDesc: String = "",
    var isDownloaded: Boolean = false
) {
    fun getShowName():String{
        val languageShowList =if (LanguageUtil.isZh())chineseName else languageShowList
        // For example, tag zh_TW outside Chinese yields Chinese (Traditional) whatever
        // languageShowList holds.
        return tagMapList[tag]?.let { if (LanguageUtil.isZh())it.first else it.second } ?: languageShowList
    }
    fun getShowBtn():String{
        return getShowName()
    }

    val showName: String @JvmName("showNameProperty") get() = getShowName()
    val showBtn: String @JvmName("showBtnProperty") get() = getShowBtn()

    /**
     * Reads and writes the same isDownloaded flag.
     */
    var downloaded: Boolean
        @JvmName("downloadedOf") get() = isDownloaded
        @JvmName("downloadedOf") set(value) { isDownloaded = value }

    @JvmName("isDownloadedOf")
    fun isDownloaded() = isDownloaded
}
