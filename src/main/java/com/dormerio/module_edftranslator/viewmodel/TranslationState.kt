/*
 * Translation session states, mapped in declared order to device commands 0–3 by setTranMode.
 */
package com.dormerio.module_edftranslator.viewmodel

enum class TranslationState {
    EXIT_TRANSLATION_MODE,          //退出翻译
    ENTER_TRANSLATION_MODE,         //进入翻译
    START_CONVERSATION,             //开始交谈
    END_CONVERSATION                //结束交谈
}
