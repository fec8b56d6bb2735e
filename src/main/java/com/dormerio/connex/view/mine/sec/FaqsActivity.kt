/*
 * Sets the title bar to a back icon and the FAQs title and hides the end icon and text. It sets no
 * content fragment.
 */
package com.dormerio.connex.view.mine.sec

import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_resources.R

class FaqsActivity : BaseContainerActivity() {

    override fun initView() {
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.faqs)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
    }

    override fun initData() {
    }
}
