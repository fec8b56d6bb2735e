/*
 * Hosts the ambient light screen under a light effects title and chooses which fragment to show
 * from the cached ambient light reply.
 */
package com.dormerio.connex.view.device.ambientLight

import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R

class AmbientLightActivity : BaseContainerActivity() {

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true, R.string.light_effects).setBottomLine(true)
    }

    override fun initData() {
        val cmdBeanCache = CommandManager.getInstance().ambientLight.getCache()
        cmdBeanCache?.run {
            CommandParser.getInstance().parseAmbientLight(cmdBeanCache)?.third?.getOrNull(0)?.run {
                // Arrays 2, 11 and 21 get AmbLight2Fragment with the cache. With no cache, or one
                // that parses to no bean, the chain yields null and the elvis branch shows
                // AmbientLightFragment.
                val fragment = when(lightArrayIndex) {
                    2,11,21-> {
                        AmbLight2Fragment(cmdBeanCache)
                    }
                    else -> {
                        AmbientLightFragment()
                    }
                }
                setContentFragment(fragment)
            }
        } ?: setContentFragment(AmbientLightFragment())
    }

}
