package com.dormerio.connex.view.device.settings

import com.dormerio.connex.databinding.ActivityFindDeviceBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_connect.model.CommandBean

/**
 * Find my headphones (settings item 9): the screen titled by the product's kind (earbuds,
 * headphones or device).
 */
class FindDeviceActivity : BaseCmdActivity<ActivityFindDeviceBinding>() {
    override fun initContentView() = com.dormerio.connex.R.layout.activity_find_device

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, ResManager.getTxt().findMyProduct)
            .setBottomLine(true, null)
    }

    /**
     * This screen ignores all device responses.
     */
    override fun onCmdData(commandBean: CommandBean) {
    }
}
