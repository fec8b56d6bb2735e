/*
 * Reads the default locale to answer language questions and to build language-country tags. isZh
 * and isEN match substrings of the locale's string form. localeLanguage maps zh and en to fixed
 * tags and joins language and country for any other language. getCountry returns the display
 * country, with fallbacks. getLanTagInside looks up a supported tag in a fixed table, first by
 * language-country and then by language alone.
 */
package com.dormerio.lib_base.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import java.util.Locale

object LanguageUtil {

    private const val TAG = "LanguageUtil"
    const val CN_TAG = "zh-CN"
    const val EN_TAG = "en-US"

    /**
     * 是否为中文
     *
     * @return true--中文 false--非中文
     */
    val isZh: Boolean @JvmName("isZhProperty") get() = isZh()

    fun isZh(): Boolean {
        val language = Locale.getDefault()
            .toString()
        // Matches anywhere in the locale string, such as zh_CN or zh_TW_#Hant, so a locale whose
        // string contains zh in any part counts.
        return language.contains("zh") || language.contains("ZH")
    }

    /**
     * 是否为英文
     *
     * @return true--英文 false--非英文
     */
    fun isEN(): Boolean {
        val language = Locale.getDefault()
            .toString()
        return language.contains("en") || language.contains("EN")
    }

    /**
     * @return 返回当前系统语言 如 zh、en 等
     */
    fun getSystemLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * @return 返回系统可切换的语言列表
     */
    fun getSystemLanguageList(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    /**
     * 判断是中文还是英文系统
     *
     * @param context [Context]
     * @return country
     */
    fun getCountry(context: Context): String {
        // The display country comes back translated for the default display locale and is returned
        // whenever it is non-empty.
        val locale = context.resources.configuration.locale
        val currentCountry = locale.displayCountry
        val language = locale.language
        if (!TextUtils.isEmpty(currentCountry)) {
            return currentCountry
        }
        // This is reached only when the locale has no country.
        if (language.endsWith("zh")) {
            return "中国"
        }
        return "外国"
    }

    /**
     * 获取当前系统语言
     *
     * @return 格式：语言-国家/地区 如：zh-CN
     */
    fun localeLanguage(): String {
        var locale: Locale? = null
        // From API 24 the first entry of the default locale list is used.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        val language = locale!!.language
        // Only the language is checked, so zh_TW still gives zh-CN. fr_CA gives fr-CA from the
        // else branch, and a locale with no country, such as plain de, gives de-.
        return when (language) {
            "zh" -> {
                "zh-CN"
            }
            "en" -> {
                "en-US"
            }
            else -> {
                locale.language + "-" + locale.country
            }
        }
    }

    /**
     * Keys are either a bare language code or a language-country pair, and values are the tags
     * this code reports. Old and new codes share a value, as with iw and he, or in and id.
     */
    private val lanTagMap = mapOf(
        "zh" to "zh-CN", "zh-TW" to "zh-TW", "zh-HK" to "zh-TW",
        "en" to "en-US",
        "fr" to "fr-FR",
        "es" to "es-ES",
        "de" to "de-DE",
        "it" to "it-IT",
        "pt" to "pt-PT",

        "ja" to "ja-JP",
        "pl" to "pl-PL",
        "cs" to "cs-CZ",//cs-czech
        "sk" to "sk-SK",//sk-slovakia
        "uk" to "uk-UA",//uk-ukraine
        "el" to "el-GR",//el-greek
        "ru" to "ru-RU",
        "ar" to "ar-SA",
        "he" to "he-HEB",
        "iw" to "he-HEB",
        "tr" to "tr-TR",//土耳其
        "bg" to "bg-BG",//保加利亚
        "id" to "id-ID",//印尼
        "in" to "id-ID",
        "nl" to "nl-NL",//荷兰
        "ko" to "ko-KR",//韩语
        "da" to "da-DK",
        "vi" to "vi-VI",//vietnam
        "th" to "th-TH",//泰文
        "sv" to "sv-SV",
        "kk" to "kk-KZ"//kazakhstan
    )

    fun getLanTagInside(): String? {
        var languageTag = Locale.getDefault().language
        // The full pair is tried first. For example, zh_TW finds zh-TW, while zh_CN is not a key
        // and falls back to zh, giving zh-CN. A language missing from the map returns null.
        val languageTag2 = languageTag + "-" + Locale.getDefault().country
        Log.d(TAG, "getLanTagInside: $languageTag2")


        return lanTagMap[languageTag2] ?: lanTagMap[languageTag]
    }


}
