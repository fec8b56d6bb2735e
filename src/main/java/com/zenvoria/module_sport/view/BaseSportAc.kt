/*
 * Base activity for screens that lay out under the status bar themselves, offering a helper that
 * shifts a view's top padding by the status bar height.
 */
package com.zenvoria.module_sport.view

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.zenvoria.module_sport.utils.StatusBarUtil
import com.dormerio.lib_common.base.BaseCmdActivity

/**
 * 独立处理状态栏时候的布局填充
 */
abstract class BaseSportAc<VB : ViewDataBinding> : BaseCmdActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Each call shifts by the full height again, so one add should be paired with one subtract.
     */
    fun paddingOffsetByStatusBar(view: View, isAdd: Boolean) {
        view.setPadding(
            view.paddingLeft,
            if (isAdd) view.paddingTop + StatusBarUtil.getStatusBarHeight(view.context) else
                view.paddingTop - StatusBarUtil.getStatusBarHeight(view.context),
            view.paddingRight, view.paddingBottom
        )
    }
}
