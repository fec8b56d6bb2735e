/*
 * Configures the title bar with a back icon, the add-widget title, and the end text shown, then
 * hosts an AddWidgetFragment as the screen's content.
 */
package com.dormerio.connex.view.mine.sec

import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_resources.R

class AddWidgetActivity : BaseContainerActivity() {
    override fun initView() {
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, getString(R.string.add_widget))
            .setEndIv(false)
            .setEndTv(true)
            .setBottomLine(true, null)
        setContentFragment(AddWidgetFragment())
    }

    override fun initData() {
    }
}
