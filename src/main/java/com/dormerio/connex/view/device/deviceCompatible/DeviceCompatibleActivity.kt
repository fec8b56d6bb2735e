/*
 * Hosts the compatible-devices screen, whose `start` helpers launch it with a health flag and,
 * optionally, a heart-rate flag. `initView` sets up the title bar and then picks the content
 * fragment from the health flag. If the flag is set, it shows `HealthCompatibleFragment` and
 * passes the heart-rate flag in that fragment's arguments; otherwise it shows
 * `DeviceCompatibleFragment`. `initData` and `createObserver` are empty.
 */
package com.dormerio.connex.view.device.deviceCompatible

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dormerio.connex.R
import com.dormerio.lib_common.base.BaseContainerActivity

class DeviceCompatibleActivity : BaseContainerActivity() {
    companion object {
        private const val KEY_IS_HEALTH = "KEY_IS_HEALTH"
        /**
         * This overload never puts the heart-rate extra, so `initView` reads it as false.
         */
        fun start(context: Context, isHealth: Boolean) {
            val intent = Intent(context, DeviceCompatibleActivity::class.java)
            intent.putExtra(KEY_IS_HEALTH, isHealth)
            context.startActivity(intent)
        }

        private const val KEY_IS_HEART_RATE_AC = "KEY_IS_HEART_RATE_AC"
        fun start(context: Context, isHealth: Boolean, isHeartRate: Boolean) {
            val intent = Intent(context, DeviceCompatibleActivity::class.java)
            intent.putExtra(KEY_IS_HEALTH, isHealth)
            intent.putExtra(KEY_IS_HEART_RATE_AC, isHeartRate)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.devices_compatible)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        //判断是否从健康入口进入
        if (intent.getBooleanExtra(KEY_IS_HEALTH, false)) {
            // Defaults to false when the activity was opened through the two-argument `start`.
            val isHR = intent.getBooleanExtra(KEY_IS_HEART_RATE_AC, false)
            setContentFragment(HealthCompatibleFragment().apply {
                arguments = Bundle().apply {
                    // The flag is stored under a different key from the activity extra, so the two
                    // names must not be mixed up.
                    putBoolean("KEY_IS_HEART_RATE_FRAGMENT", isHR)
                }
            })
        } else {
            // This branch commits its own transaction into `R.id.container` instead of going
            // through `setContentFragment`.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DeviceCompatibleFragment())
                .commit()
        }
    }


    override fun initData() {
    }

    override fun createObserver() {
    }
}
