/*
 * Shows a static screen whose title bar displays the dormerio string with a bottom line. It sets
 * nothing else up, and initData is left empty, so the screen loads no data.
 */
package com.dormerio.connex.view.device.settings

import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityAuthenticityQueryBinding
import com.dormerio.lib_common.base.BaseDefaultActivity

class AuthenticityQueryActivity: BaseDefaultActivity<ActivityAuthenticityQueryBinding>() {
    override fun initContentView() = R.layout.activity_authenticity_query
    override fun initView() {
        mDb.run {
            titleBar.getConfig(this@AuthenticityQueryActivity)
                .setTitleTv(true, com.dormerio.lib_resources.R.string.dormerio).setBottomLine(true, null)

        }
    }

    override fun initData() {
    }
}
