/*
 * Implements the transliteration dialog's choose listener with an empty onClose, so closing the
 * dialog triggers nothing through this listener.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.module_edftranslator.dialog.TransliterateChooseNewDialog

class TransFaceToFaceActivityTransliterateChooseListener :
    TransliterateChooseNewDialog.OnTransliterateChooseListener {
    override fun onClose(input: LanguagesBean, type: Int) {
    }
}
