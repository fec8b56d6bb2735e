/*
 * Inflates the add-widget layout and does nothing more. Its view, observer and data hooks are all
 * empty, so the screen is static.
 */
package com.dormerio.connex.view.mine.sec

import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentAddWidgetBinding
import com.dormerio.lib_base.mvvm.BaseFragment

class AddWidgetFragment : BaseFragment<FragmentAddWidgetBinding>() {
    override fun initContentView() = R.layout.fragment_add_widget

    override fun initView() {

    }

    override fun createObserver() {

    }

    override fun initData() {
    }
}
