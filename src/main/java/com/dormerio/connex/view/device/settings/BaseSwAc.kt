/*
 * Base for single-switch screens. It inflates the ac_sw layout, then hands the bound title bar,
 * text view and switch to initContent, which each subclass implements to fill in its own text and
 * switch behaviour.
 */
package com.dormerio.connex.view.device.settings

import android.widget.TextView
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcSwBinding
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.view.TitleBarView
import com.google.android.material.switchmaterial.SwitchMaterial

abstract class BaseSwAc : BaseCmdActivity<AcSwBinding>() {
    abstract fun initContent(titleBar: TitleBarView, tv: TextView, sw: SwitchMaterial)

    override fun initContentView(): Int {
        return R.layout.ac_sw
    }

    override fun initView() {
        // The parent setup runs first, so each subclass's initContent runs after it.
        super.initView()
        mDb.run {
            initContent(titleBar, tv, sw)
        }
    }
}
