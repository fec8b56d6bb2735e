/*
 * Fragment that only inflates fragment_placeholder; its data, view and observer setup hooks do
 * nothing.
 */
package com.dormerio.connex.view.shop

import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentPlaceholderBinding
import com.dormerio.lib_base.mvvm.BaseFragment

class PlaceHolderFragment : BaseFragment<FragmentPlaceholderBinding>() {
    override fun initData() {
    }

    override fun initView() {
    }

    override fun createObserver() {
    }

    /**
     * The only override with content: it returns the layout to show.
     */
    override fun initContentView(): Int {
        return R.layout.fragment_placeholder
    }
}
