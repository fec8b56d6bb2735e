/*
 * Shows and edits a device's tap sensitivity. initData wires the radio group to send set commands
 * and then sends the first query. onCmdData reads the reply under command index 253 and picks a
 * control from its first value: three radio buttons for mode 3, or a slider for any other mode.
 * Both controls send cmdSetTapSensitivity with the mode held in cmdIndex.
 */
package com.dormerio.connex.view.device.settings.tapsensitive

import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityTapSensitivityBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetTapSensitivity
import com.dormerio.lib_common.ext.cmdSetTapSensitivity
import com.dormerio.lib_common.ext.getTapImageUrl
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import kotlin.math.ceil

@Deprecated("不再满足需求")
class TapSensitivityActivity : BaseCmdActivity<ActivityTapSensitivityBinding>() {

    /**
     * A button's position in this list (0, 1 or 2) is the level sent and received in mode 3.
     */
    private val rbIds = arrayListOf(R.id.rbLeft, R.id.rbMid, R.id.rbRight)
    /**
     * Mode from the last reply that carried one; it stays null until then and is passed as-is with
     * every set command.
     */
    var cmdIndex: Int? = null
    override fun initContentView(): Int = R.layout.activity_tap_sensitivity

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true,
            titleId).setBottomLine(true, null)
    }

    override fun initData() {
        ProductManager.getTapImageUrl()?.let {
            mDb.ivDeviceLeft.loadUrlImg(it.first)
            mDb.ivDeviceRight.loadUrlImg(it.second)
        }

        // indexOf gives -1 for an id not in rbIds. The listener is set before the query, so the
        // check() call for a mode-3 reply also reaches it and sends a set command whenever the
        // checked button changes.
        mDb.rg.setOnCheckedChangeListener { group, checkedId ->
            CommandManager.instance.cmdSetTapSensitivity(cmdIndex, rbIds.indexOf(checkedId))
        }
        CommandManager.instance.cmdGetTapSensitivity()

    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // tap sensitivity query result
            253 -> {
                CommandParser.instance.parseTapSensitivity(commandBean)?.let {
                    EDLog.d("--HDAudioCodeActivity-onCmdData-tap_sensitivity_query: $it")
                    // A null mode keeps the previous cmdIndex instead of clearing it.
                    it.first?.let {
                        cmdIndex = it
                    }
                    when (it.first) {
                        3 -> {
                            mDb.rg.visibility = View.VISIBLE
                            // it.second must be 0..2 here, as it indexes rbIds directly.
                            mDb.rg.check(rbIds[it.second])
                            mDb.lllayoutPsv.visibility = View.GONE
                        }
                        2 -> {
                            //兼容 0-15和0-31
                            setSensitivity(it)
                        }
                        else -> {
                            setSensitivity(it)
                        }
                    }
                }
            }
            // query the sensitivity again
            254 -> {
                CommandManager.instance.getTapSensitivity().sendCmd(100L)
            }
        }
    }

    /**
     * The Triple holds the mode, the current level and a third value that is not read here.
     */
    private fun setSensitivity(pair: Triple<Int?, Int, Int?>) {
        mDb.rg.visibility = View.GONE
        mDb.lllayoutPsv.visibility = View.VISIBLE

        // Mode 2 gives a 0–15 scale, and any other mode, null included, gives 0–31.
        val maxProgress = if (pair.first == 2) 15 else 31

        mDb.psv.apply {
            setMax(maxProgress)
            setScaleCount(maxProgress)
            setProgress(pair.second)
            setContentTxt(pair.second)
            // Slider positions are fractional and ceil rounds them up, so 7.2 is shown and sent as
            // 8. Only the value at drag end reaches the device.
            setProgressChanging {
                setContentTxt(ceil(it).toInt())
            }
            setProgressChangeEnd {
                CommandManager.instance.cmdSetTapSensitivity(cmdIndex, ceil(it).toInt())
            }
        }
    }

    private fun setContentTxt(it: Int) {
        mDb.psv.setDescription("${getString(com.dormerio.lib_resources.R.string.current_sensitivity).trim()} $it")
    }

    private val titleId: Int
        get() {
            // Each flag is false when d8Bean or b19Bean is null, which gives the plain tap title;
            // pressure support wins when both flags are set.
            val supportPressure = GlobalDataManager.d8Bean?.b19Bean?.isSupportPressure ?:false
            val supportTouch = GlobalDataManager.d8Bean?.b19Bean?.isSupportTouch ?: false
            return when {
                supportPressure -> com.dormerio.lib_resources.R.string.pinch_sensitivity
                supportTouch -> com.dormerio.lib_resources.R.string.tap_ck_sensitivity
                else -> com.dormerio.lib_resources.R.string.tap_sensitivity
            }
        }
}
