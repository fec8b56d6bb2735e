/*
 * Hosts the ear pad setup screen: it sets up the title bar and then puts EarpadsFragment into the
 * shared container.
 */
package com.dormerio.connex.view.device.earpads

import com.dormerio.connex.R
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.view.dlg.DlgHelper

class EarpadsAc : BaseContainerActivity() {
    override fun initView() {
        super.initView()

        mDb.titleBar.getConfig(this)
            .setStartIv(true) //设置左边为图片
            .setTitleTv(true, getString(com.dormerio.lib_resources.R.string.earpads_setup))//title
            .setEndIv(true, com.dormerio.lib_resources.R.mipmap.ic_query) {//右边视图
                // A new dialog is built on each tap of the query icon, showing the ear pad tips
                // under a warm tips title.
                DlgHelper(this)
                    .dlgMsg(
                        title = com.dormerio.lib_resources.R.string.warm_tips,
                        msg = com.dormerio.lib_resources.R.string.earpads_tips
                    )
                    .show()
            }
            .setEndTv(false)
            .setBottomLine(true, null)

        // Replace swaps out whatever fragment is already in R.id.container rather than stacking on
        // top of it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EarpadsFragment())
            .commit()
    }

    override fun initData() {
    }
}
