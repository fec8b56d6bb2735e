/*
 * Removes quotation marks of several languages from text, using a language-to-pair table that is
 * rebuilt on every call.
 */
package com.dormerio.lib_common.utils

class TranslateUtils {
    enum class LanEnum{
        cn, en, hk, fr, sp, pu, jp, ru, Polish, gk
    }

    /**
     * Removes every occurrence of each mark, not just surrounding pairs, so „Tak” loses both
     * marks. Null or empty input gives "".
     */
    fun clearQuotationMarks(input:String?):String{
        if (input.isNullOrEmpty())return ""
        var outPut=input
        getQuotationMarks().forEach{
            outPut = outPut?.replace(it.value.first, "")?.replace(it.value.second,"")
        }
        return outPut ?: ""
    }

    fun getQuotationMarks():LinkedHashMap<LanEnum, Pair<String, String>>{
        return linkedMapOf(
            LanEnum.cn to ("“" to "”"),
            LanEnum.en to ("\"" to "\""),
            LanEnum.fr to ("«" to "»"),
            LanEnum.Polish to ("„" to "”"),
            LanEnum.jp to ("「" to "」"),
        )
    }
}
