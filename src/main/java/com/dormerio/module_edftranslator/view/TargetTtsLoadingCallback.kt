/*
 * Ends the target loading view at a fixed position and chat type when a status other than 1
 * arrives; the last flag is true only for status 3.
 */
package com.dormerio.module_edftranslator.view

class TargetTtsLoadingCallback(
    private val activity: TransFaceToFaceActivity,
    private val position: Int,
    private val chatType: Int
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 != 1) {
            activity.setTargetLoadingView(
                position, false, chatType,
                p1 == 3
            )
        }
    }
}
