/*
 * Wraps a PopupWindow around a data-binding layout that is inflated without a parent at
 * construction, and uses the layout's root as the content view. Owners reach the views through
 * binding and can attach refresh logic to notifyContent, which notifyData runs.
 */
package com.zenvoria.module_sport.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

@Suppress("DEPRECATION")
class CommonPopupWindow<T : ViewDataBinding> @JvmOverloads constructor(
    var context: Context,
    layoutId: Int,
    isOutsideTouchable: Boolean = true,
    popWith: Int? = WRAP_CONTENT,
    popHeight: Int? = WRAP_CONTENT
) :
    PopupWindow() {
    lateinit var binding: T
    var notifyContent: (() -> Unit)? = null
    var initBinding: ((T) -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        contentView = binding.root
        this.isOutsideTouchable = isOutsideTouchable
        // A null size falls back to wrap-content, so passing null acts like the default.
        width = popWith ?: WRAP_CONTENT
        height = popHeight ?: WRAP_CONTENT
        initBinding?.invoke(binding)
    }

    fun notifyData() {
        notifyContent?.invoke()
    }
}
