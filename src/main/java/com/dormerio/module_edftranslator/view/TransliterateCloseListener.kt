/*
 * Close listener for the transliterate choose dialog that only logs the close type.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.module_edftranslator.dialog.TransliterateChooseNewDialog

class TransliterateCloseListener: TransliterateChooseNewDialog.OnTransliterateChooseListener {
    override fun onClose(input: LanguagesBean?, type: Int) {
        // Logs only when a language was passed; a null input does nothing.
        input?.let {
            logTransD("TTS调试---> onClose回调进来了  type=${type}    ")
        }
    }
}
