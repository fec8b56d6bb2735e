/*
 * Base activity with a list layout. Its title bar shows a start icon, the my_device title and a
 * bottom line, and hides both end views.
 */
package com.dormerio.lib_common.base

import com.dormerio.lib_common.R
import com.dormerio.lib_common.databinding.ActivityBaseListBinding
import com.dormerio.lib_common.view.TitleBarView

abstract class BaseListActivity : BaseCmdActivity<ActivityBaseListBinding>() {

    override fun initContentView(): Int {
        return R.layout.activity_base_list
    }

    override fun initView() {
        // Base setup runs before the title bar is configured.
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.my_device)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
    }
}
