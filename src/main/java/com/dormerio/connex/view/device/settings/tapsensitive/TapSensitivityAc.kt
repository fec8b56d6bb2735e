/*
 * Hosts the tap sensitivity screen and picks its fragment from the cached tapSensitivity reply:
 * mode 4 gets the sport layout, and any other mode gets the standard one.
 */
package com.dormerio.connex.view.device.settings.tapsensitive

import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.parser.CommandParser

class TapSensitivityAc : BaseContainerActivity() {

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true,ResManager.txt.tapSensitiveTitleId).setBottomLine(true, null)

        CommandManager.getInstance().run {
            // If nothing is cached or parsing yields null, no fragment is set and the container
            // stays empty.
            getCache(tapSensitivity)?.let {
                CommandParser.getInstance().parseTapSensitivity(it)?.let {
                    when(it.first){
                        4 -> {
                            setContentFragment(TapSensitiveSportFragment())
                        }
                        else -> {
                            setContentFragment(TapSensitiveFragment())
                        }
                    }
                }
            }
        }
    }


}
