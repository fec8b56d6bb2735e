/*
 * Handles a guide click by advancing the highlight and counting steps in a shared IntRef.
 */
package com.dormerio.module_edftranslator.view

import android.widget.TextView

import com.dormerio.lib_base.base.BaseData

import kotlin.jvm.internal.Ref

import zhy.com.highlight.HighLight

/**
 * 跳转下一步指导
 *
 */
class NextGuideStepAction(
    private val highLight: HighLight,
    private val step: Ref.IntRef
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        highLight.next()
        // The count is shared with the caller; from 0, the fifth click reaches 5 and clears
        // showTransUserGuide, and only exactly 5 triggers that.
        step.element++
        if (step.element == 5) {
            BaseData.showTransUserGuide = false
        }
    }

}
