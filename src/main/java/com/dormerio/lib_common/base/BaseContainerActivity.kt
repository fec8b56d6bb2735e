/*
 * Base activity whose layout holds one container that shows a single fragment at a time. Received
 * command data is ignored here.
 */
package com.dormerio.lib_common.base

import androidx.fragment.app.Fragment

import com.dormerio.lib_common.R
import com.dormerio.lib_common.databinding.ActivityBaseContainerBinding
import com.dormerio.lib_connect.model.CommandBean

abstract class BaseContainerActivity : BaseCmdActivity<ActivityBaseContainerBinding>() {

    override fun onCmdData(commandBean: CommandBean) {

    }

    override fun initContentView(): Int = R.layout.activity_base_container

    /**
     * Replaces whatever fragment the container holds, so only the latest one stays shown.
     */
    fun setContentFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * Cleared by the first setContentFragmentOneTime call, so later calls do nothing unless a
     * subclass sets it back to true.
     */
    protected var isOneTimeFirst = true
    fun setContentFragmentOneTime(fragment: Fragment) {
        if (isOneTimeFirst) {
            isOneTimeFirst = false
            setContentFragment(fragment)
        }
    }
}
