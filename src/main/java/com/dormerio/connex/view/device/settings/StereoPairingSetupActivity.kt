/*
 * Lets the user choose a stereo pairing channel configuration for the connected device. On start
 * it sends a sound-setting query and shows a loading indicator. A reply with command index 0xBB
 * carries a config-index byte and a current-config byte, which pick the option list from
 * getStereoPairingSetupConfig, the tips and the picture block, and the highlighted row. Tapping a
 * row sends a set command built from the last received config index and the row's config value,
 * and a 0xBC reply triggers a fresh query. A 0xC0 reply reporting a wired headset closes the
 * screen with a result.
 */
package com.dormerio.connex.view.device.settings

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.ActivityStereoPairingSetupBinding
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.connex.view.device.settings.stereopairingsetup.StereoPairingSetupAdapter
import com.dormerio.connex.view.device.settings.stereopairingsetup.StereoPairingSetupBean
import com.dormerio.connex.view.device.settings.stereopairingsetup.StereoPairingSetupConfigBean
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getAudioChannelImageUrl
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils

class StereoPairingSetupActivity : BaseCmdActivity<ActivityStereoPairingSetupBinding>() {
    private val adt = StereoPairingSetupAdapter()
    /**
     * Config index from the last 0xBB reply, read back whenever a row is tapped; it stays -1 until
     * the first reply arrives.
     */
    private var configIndex = -1


    /**
     * Builds the option list for a config index: 1 yields three options (values 1 to 3), 2 yields
     * one (value 1), and 4 yields two (values 1 and 2, with their own strings). Any other index
     * leaves configs unassigned by this method. The config numbers are what the adapter matches as
     * current and what a tap sends back.
     */
    private fun getStereoPairingSetupConfig(configIndex: Int): StereoPairingSetupBean {
        return StereoPairingSetupBean().apply {
            this.index = configIndex
            when (configIndex) {
                1 -> {
                    this.configs = arrayListOf(
                        StereoPairingSetupConfigBean(
                            1,
                           this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_1
                            )
                        ),
                        StereoPairingSetupConfigBean(
                            2,
                            this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_2
                            )
                        ),
                        StereoPairingSetupConfigBean(
                            3,
                            this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_3
                            )
                        ),
                    )
                }
                2 -> {
                    this.configs = arrayListOf(
                        StereoPairingSetupConfigBean(
                            1,
                            this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_1
                            )
                        ),
                    )
                }
                4 -> {
                    this.configs = arrayListOf(
                        StereoPairingSetupConfigBean(
                            1,
                            this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_4
                            )
                        ),
                        StereoPairingSetupConfigBean(
                            2,
                            this@StereoPairingSetupActivity.getResString(
                               com.dormerio.lib_resources.R.string.audio_channel_config_5
                            )
                        ),
                    )
                }
            }
        }
    }


    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_stereo_pairing_setup
    }

    override fun initView() {
        super.initView()
        (intent.getSerializableExtra("data") as? SimpleListBean)?.let {
            // The title bar is set up only when the launching intent carries a SimpleListBean
            // under "data"; its title becomes the bar title, and the back button goes through
            // returnConfirm.
            getMDb().titleBar.getConfig(this)
                .setStartIv(true, false) {
                    returnConfirm()
                }
                .setTitleTv(true, it.title)
                .setEndTv(false, "")
                .setBottomLine(true, null)
        }
    }

    override fun initData() {
        super.initData()
        // The query is sent before loading is shown, and the reply arrives asynchronously in
        // onCmdData.
        CommandManager.getInstance().querySoundSetting().sendCmd()
        showLoading(true, 1000)
        adt.setOnItemClickListener(object : StereoPairingSetupAdapter.OnItemClickListener {
            // Sends configIndex as last received, together with the tapped option's config value;
            // for example, index 4 and option 2 send (4, 2).
            override fun onItemClick(position: Int, bean: StereoPairingSetupConfigBean) {
                CommandManager.getInstance()
                    .setSoundSetting(configIndex, bean.config).sendCmd()

            }

        })
        val rv = getMDb().rv
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adt
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            0xBB -> {
                // Byte 0 of the payload is the config index and byte 1 the current config, and
                // both feed the list, tips and picture below. For example, payload bytes 4 and 1
                // give two options, show the tips, place the sub picture on the left, and mark
                // config 1 as current.
                configIndex = EDUtils.getInstance().getByteValue(commandBean.payload, 0)
                val config = EDUtils.getInstance().getByteValue(commandBean.payload, 1)
                val stereoPairingSetupBean = getStereoPairingSetupConfig(configIndex)
                showChannelTips(configIndex)
                showChannelPic(configIndex, config)
                adt.updateData(stereoPairingSetupBean.configs)
                adt.setCurrentConfig(config)
            }

            // Re-sends the same query as initData, so the screen reloads its state.
            0xBC -> {
                CommandManager.getInstance().querySoundSetting().sendCmd()
                showLoading(true, 1000)
            }
            WIRED_HEADSET_CODE -> {
                val b = CommandParser.getInstance().parseHeadSetState(commandBean)
                // Only an explicit true closes the screen; null or false is ignored.
                if (b != null && b) {
                    val data = Intent().putExtra(SHOW_TIP_KEY, SHOW_TIP_CONTEXT)
                    // The result code is WIRED_HEADSET_CODE itself, with SHOW_TIP_CONTEXT stored
                    // under SHOW_TIP_KEY for the caller to read.
                    setResult(WIRED_HEADSET_CODE, data)
                    finish()
                }
            }
        }
    }

    private fun returnConfirm() {
        finish()
    }

    private fun showChannelTips(index: Int?) {
        // Tips are shown only for config index 4; for any other index the view is not touched
        // here.
        if (index == 4) {
            getMDb().tvTips.isVisible = true
            getMDb().tvTips.text =
                getResString(com.dormerio.lib_resources.R.string.audio_channel_tips)
        }
    }

    /**
     * Only for config index 4, shows two images and labels ordered by config: 1 puts the sub image
     * and label first and the main ones second, and 2 reverses them. Any other config value makes
     * the block visible without changing its content.
     */
    private fun showChannelPic(configIndex: Int?, config: Int?) {
        if (configIndex == 4) {
            val imageUrl = ProductManager.getAudioChannelImageUrl()
            // The pair's first element is used as the main image and its second as the sub image;
            // a null pair loads empty strings into both.
            val mainUrl = imageUrl?.first ?: ""
            val subUrl = imageUrl?.second ?: ""
            getMDb().llChannelSetupPic.isVisible = true
            when (config) {
                1 -> {
                    getMDb().ivAudioChannelSetupFirst.loadUrlImg(subUrl)
                    getMDb().ivAudioChannelSetupSecond.loadUrlImg(mainUrl)
                    getMDb().tvAudioChannelSetupFirst.text =
                        getResString(com.dormerio.lib_resources.R.string.audio_channel_sub_on_left)
                    getMDb().tvAudioChannelSetupSecond.text =
                        getResString(com.dormerio.lib_resources.R.string.audio_channel_main_on_right)
                }
                2 -> {
                    getMDb().ivAudioChannelSetupFirst.loadUrlImg(mainUrl)
                    getMDb().ivAudioChannelSetupSecond.loadUrlImg(subUrl)
                    getMDb().tvAudioChannelSetupFirst.text =
                        getResString(com.dormerio.lib_resources.R.string.audio_channel_main_on_left)
                    getMDb().tvAudioChannelSetupSecond.text =
                        getResString(com.dormerio.lib_resources.R.string.audio_channel_sub_on_right)
                }
            }
        }
    }

    companion object {
        const val SHOW_TIP_KEY = "show_tip_key"
        const val SHOW_TIP_CONTEXT = "show_tip"
        /**
         * Used both as a command index matched in onCmdData and as the activity result code.
         */
        const val WIRED_HEADSET_CODE = 0xC0
    }
}
