/*
 * Shows and edits a device's tap sensitivity. It queries the current value on start, then shows it
 * as either a three-way radio group or a stepped slider, chosen by the first field of the parsed
 * reply. Replies arrive through onCmdData, which stores that first field in cmdIndex. Every later
 * set command from either control is sent with that field through cmdSetTapSensitivity.
 */
package com.dormerio.connex.view.device.settings.tapsensitive

import android.annotation.SuppressLint
import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityTapSensitivityBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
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

class TapSensitiveFragment : BaseEasyCmdFragment<ActivityTapSensitivityBinding>() {
    /**
     * Order matters: a button's position in this list is both the value sent and the value read
     * back, so reply value 0, 1 or 2 checks rbLeft, rbMid or rbRight.
     */
    private val rbIds= arrayListOf(R.id.rbLeft,R.id.rbMid,R.id.rbRight)

    /**
     * Stays null until a query reply with a non-null first field arrives, so set commands issued
     * before then carry null.
     */
    private var cmdIndex:Int?=null

    override fun initContentView(): Int {
        return R.layout.activity_tap_sensitivity
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.visibility = View.GONE
    }

    override fun initData() {
        ProductManager.getTapImageUrl()?.let {
            mDb.ivDeviceLeft.loadUrlImg(it.first)
            mDb.ivDeviceRight.loadUrlImg(it.second)
        }

        // indexOf maps the checked button to 0..2; an id not in rbIds would give -1.
        mDb.rg.setOnCheckedChangeListener { _, checkedId ->
            CommandManager.getInstance().cmdSetTapSensitivity(cmdIndex,rbIds.indexOf(checkedId))
        }

        CommandManager.getInstance().cmdGetTapSensitivity()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when(commandBean.commandIndex){
            254->{
                CommandManager.getInstance().run {
                    // A reply with index 254 makes the fragment send tapSensitivity again with
                    // argument 100.
                    tapSensitivity.sendCmd(100)
                }
            }
            253->{
                CommandParser.getInstance().parseTapSensitivity(commandBean)?.let {
                    EDLog.d("-onCmdData-tap_sensitivity_query: $it")
                    it.first?.let { cmdIndex = it }
                    when(it.first){
                        // Mode 3 uses the radio group, so the reply's second field must be 0..2 to
                        // index rbIds.
                        3->{
                            mDb.rg.visibility = View.VISIBLE
                            mDb.rg.check(rbIds[it.second])
                            mDb.lllayoutPsv.visibility = View.GONE
                        }
                        2 ->{
                            setSensitivity(it)
                        }
                        else->{
                            setSensitivity(it)
                        }
                    }
                }
            }
        }
    }

   @SuppressLint("SetTextI18n")
   private fun setSensitivity(it: Triple<Int?, Int, Int?>) {
        mDb.rg.visibility = View.GONE
        mDb.lllayoutPsv.visibility = View.VISIBLE
        // Mode 2 gets a 15-step scale and any other mode gets 31. For example, a reply (2, 7, x)
        // shows max 15, progress 7 and a description ending in 7.
        val maxV = if (it.first == 2) 15 else 31
        mDb.psv.max = maxV
        mDb.psv.scaleCount = maxV
        mDb.psv.progress=it.second
        setContentTxt(it.second)
        mDb.psv.setProgressChanging {
            // Progress is fractional while dragging, and ceil rounds it up, so 7.2 is shown and
            // sent as 8.
            setContentTxt(ceil(it).toInt())
        }
        mDb.psv.setProgressChangeEnd {
            CommandManager.getInstance()
                .cmdSetTapSensitivity(cmdIndex,ceil(it).toInt())
        }
        setTapSensitiveTip()
    }

    private fun setContentTxt(value:Int) {
        mDb.psv.setDescription(getString(com.dormerio.lib_resources.R.string.current_sensitivity).trim() + " " + value)
    }

    private fun setTapSensitiveTip() {
        // Missing device data counts as no pressure support, which leaves the tip hidden.
        var isSupportPressure = GlobalDataManager.d8Bean?.b19Bean?.isSupportPressure?:false
        var isSupportTouch = GlobalDataManager.d8Bean?.b19Bean?.isSupportTouch
        if(isSupportPressure){
            mDb.tvTapSensitive.visibility = View.VISIBLE
            mDb.tvTapSensitive.text = getString(com.dormerio.lib_resources.R.string.pressure_sensity_setting)
        }
    }
}
