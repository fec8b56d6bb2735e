/*
 * Ends the loading view on the newest target-list item whenever a status other than 1 arrives.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_common.model.LanguageType

class TargetChatLoadingCallback(private val activity: TransFaceToFaceActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The last flag is true only for status 3, and TARGET_LANGUAGE is passed as the chat type.
        if (p1 != 1) {
            activity.setTargetLoadingView(
                activity.adapterTarget.datas.size - 1, false,
                LanguageType.TARGET_LANGUAGE.value, p1 == 3
            )
        }
    }
}
