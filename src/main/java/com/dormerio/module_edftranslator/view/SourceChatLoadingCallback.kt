/*
 * Ends the loading view on the newest source-list item whenever a status other than 1 arrives.
 */
package com.dormerio.module_edftranslator.view

import com.dormerio.lib_common.model.LanguageType

class SourceChatLoadingCallback(private val activity: TransFaceToFaceActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Status 1 leaves the view as it is; the last flag is true only for status 3.
        if (p1 != 1) {
            activity.setSourceLoadingView(
                activity.adapterSource.datas.size - 1, false,
                LanguageType.TARGET_LANGUAGE.value, p1 == 3
            )
        }
    }
}
