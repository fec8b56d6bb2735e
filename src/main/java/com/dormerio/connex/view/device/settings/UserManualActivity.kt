/*
 * Hosts a UserManualFragment under a title bar that shows the current product's name, or an empty
 * title when no product table is set; initData does nothing.
 */
package com.dormerio.connex.view.device.settings

import com.dormerio.connex.view.device.settings.fragment.UserManualFragment
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_connect.manager.ProductManager

class UserManualActivity : BaseContainerActivity() {

    override fun initView() {
        super.initView()
        getMDb().titleBar.getConfig(this)
            .setTitleTv(true, ProductManager.productTable?.name ?: "")
            .setBottomLine(true, null)
        val fg = UserManualFragment()
        setContentFragment(fg)
    }

    override fun initData() {

    }
}
