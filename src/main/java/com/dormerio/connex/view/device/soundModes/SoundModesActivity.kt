/*
 * Hosts the sound-mode screen by setting up the title bar and placing SoundModesFragment in the
 * container view.
 */
package com.dormerio.connex.view.device.soundModes

import com.dormerio.connex.R
import com.dormerio.connex.view.device.soundModes.fragment.SoundModesFragment
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_connect.manager.CommandManager

class SoundModesActivity : BaseContainerActivity() {
    override fun initData() {

    }

    override fun initView() {
        super.initView()
        // The start icon's handler turns head tracking off on the device.
        mDb.titleBar.getConfig(this)
                .setStartIv(true) {
                    CommandManager.getInstance().enableHeadTracking(false)
                }
                .setTitleTv(true, getString(R.string.setting_cs_sound_mode))
                .setEndIv(false)
                .setEndTv(false)
                .setBottomLine(true, null)


        // Uses replace rather than add, so running initView again still leaves a single
        // SoundModesFragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, SoundModesFragment())
                .commit()
    }


}
