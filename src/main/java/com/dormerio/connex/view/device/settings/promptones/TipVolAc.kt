/*
 * Shows the prompt-tone volume screen and keeps its slider in step with the device's beep level.
 * Product art is either one cover image or separate left and right images, depending on whether
 * the product is TWS. On start, initData sends a get-beep-level command. Replies come back through
 * onCmdData, which moves the slider and rewrites its label. Dragging updates only the label, and
 * releasing the slider sends a set-beep-level command with the final value.
 */
package com.dormerio.connex.view.device.settings.promptones

import android.view.View
import com.dormerio.connex.databinding.AcTipVolBinding
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetBeepLevel
import com.dormerio.lib_common.ext.cmdSetBeepLevel
import com.dormerio.lib_common.ext.getDeviceImageUrl
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import kotlin.math.ceil

//提示音音量
class TipVolAc : BaseCmdActivity<AcTipVolBinding>() {
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_tip_vol
    }

    override fun initView() {
        super.initView()
        mDb.run {
            titleBar.getConfig(this@TipVolAc)
                .setStartIv(true)
                .setTitleTv(true, R.string.prompt_volume)
                .setEndIv(false)
                .setBottomLine(true, null)
        }
    }

    override fun initData() {
        val isTws = ProductHelper.isTws()
        // The single cover and the left and right pair are mutually exclusive, so exactly one
        // layout is visible for each product type.
        mDb.ivProductCover.visibility = if (!isTws) View.VISIBLE else View.GONE
        mDb.ivProductLeft.visibility = if (isTws) View.VISIBLE else View.GONE
        mDb.ivProductRight.visibility = if (isTws) View.VISIBLE else View.GONE

        if (isTws) {
            // The pair's first URL goes to the left image and its second to the right one. If the
            // pair is null, neither image is loaded.
            ProductManager.getDeviceImageUrl()?.let { pair ->
                mDb.ivProductLeft.loadUrlImg(true, pair.first)
                mDb.ivProductRight.loadUrlImg(true, pair.second)
            }
        } else {
            ProductManager.getProductImg()?.let { res ->
                mDb.ivProductCover.loadUrlImg(res)
            }
        }

        CommandManager.getInstance().cmdGetBeepLevel()

        mDb.psv.run {
            // While dragging, the label rounds up, so a progress of 3.2 shows as 4.
            setProgressChanging {
                setContentTxt(ceil(it).toInt())
            }

            setProgressChangeEnd {
                CommandManager.getInstance().cmdSetBeepLevel(it.toInt())
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        val commandIndex = commandBean.commandIndex
        // Responses with command index 5 and 6 are parsed the same way. A null parse result leaves
        // the slider and label untouched.
        if (commandIndex == 5 || commandIndex == 6) {
            val level = CommandParser.getInstance().parseBeepLevel(commandBean)
            level?.let {
                mDb.psv.setProgress(it)
                setContentTxt(it)
            }
        }
    }

    private fun setContentTxt(level: Int) {
        mDb.run {
            // The string resource is trimmed before the level is added after a single space.
            psv.setDescription("${getString(R.string.current_volume).trim()} $level")
        }
    }
}
