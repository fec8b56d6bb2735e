/*
 * Shows the device's "smart no take off" setting as a switch plus a sensitivity seek bar, and
 * keeps both in step with the device through commands. liveSmartNoTakeOff holds the latest state:
 * second is the on/off flag and third is a 1-based level. initData asks the device for its current
 * value, and onCmdData turns each reply into a new Triple. The observer then redraws the controls.
 * User changes send a set command built from a copy of that Triple, so the screen only changes
 * once a reply is parsed.
 */
package com.dormerio.connex.view.device.settings

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.databinding.AcSmartNoTakeOffBinding
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getSmartNoTakeOffImageUrl
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

class SmartNoTakeOffAc : BaseCmdActivity<AcSmartNoTakeOffBinding>(){

    private val TAG = "SmartNoTakeOffAc"

    /**
     * Starts as (1, 0, 0) and is written only in onCmdData. setCmd does not write it, so the
     * controls show the last state the device reported, not what the user just picked.
     */
    val liveSmartNoTakeOff = MutableLiveData(Triple(1, 0, 0))

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_smart_no_take_off
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.smart_no_take_off)
            .setEndIv(false)
            .setBottomLine(false, null)

        mDb?.apply {

            // Only the enabled flag (second) is replaced. first and third are resent as last
            // reported. If the value were null, copy would give null and setCmd would send
            // nothing.
            sw?.clickWithTrigger {
                val isChecked = sw != null && sw!!.isChecked
                setCmd(liveSmartNoTakeOff.value?.copy(
                    second = if (isChecked) 1 else 0
                ))
            }

            rangeSb?.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean,
                ) {

                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                }

                // Sends only when the thumb is released, not on every move. The 0-based bar
                // progress becomes the 1-based level, so progress 2 is sent as third = 3.
                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    setCmd(liveSmartNoTakeOff.value?.copy(third = view.leftSeekBar.progress.toInt() + 1))
                }
            })
        }
    }

    /**
     * Passes the three values in order to the command builder along with the localized title, then
     * sends it; a null value sends nothing.
     */
    fun setCmd(value: Triple<Int, Int, Int>?) {
        value?.apply {
            CommandManager.getInstance().setSmartNoTakeOff(
                this.first,
                this.second,
                this.third,
                getString(R.string.smart_no_take_off)
            ).sendCmd()
        }
    }


    /**
     * The read request goes out only if GlobalDataManager has a D8 bean and the builder returns a
     * command; otherwise the controls keep the initial (1, 0, 0) until a reply arrives.
     */
    override fun initData() {
        GlobalDataManager.getD8Bean()?.let {
            CommandManager.getInstance().getSmartNoTakeOff(it)?.sendCmd()
        }
        ProductManager.getSmartNoTakeOffImageUrl()?.apply {
            mDb.ivSmartNOTakeOff.loadUrlImg(this)
        }
    }


    override fun createObserver() {
        super.createObserver()

        // Runs on the initial value and after each parsed reply. It sets the switch and bar, then
        // dims to 0.5 alpha and disables the sensitivity views when second is not 1.
        liveSmartNoTakeOff.observe(this){ triple ->
            Log.d(TAG, "liveSmartNoTakeOff: ")
            mDb?.let {
                val isChecked = triple.second == 1

                it.sw?.isChecked = isChecked

                // Inverse of the mapping in onStopTrackingTouch: level 3 shows as progress 2. A
                // level of 0 or below clamps to 0 instead of going negative.
                it.rangeSb?.progress = if (triple.third >= 1) {
                    (triple.third - 1).toFloat()
                } else {
                    0f
                }

                it.tvTitleSensitive?.apply {
                    this.isEnabled = isChecked
                    alpha = if (isChecked) 1f else 0.5f
                }

                it.rangeSb?.apply {
                    this.isEnabled = isChecked
                    alpha = if (isChecked) 1f else 0.5f
                }

                it.tvSmnoTips.apply {
                    this.isEnabled = isChecked
                    alpha = if (isChecked) 1f else 0.5f
                }
            }
        }

    }

    /**
     * Replies with either index go through the same parser; any other index is ignored by this
     * screen.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when(commandBean.commandIndex){
            0xe9,
            0xea,
            -> {
                CommandParser.getInstance().parseSmartNoTakeOff(commandBean) {
                    first, second, third ->
                    liveSmartNoTakeOff.value = Triple(first, second, third)
                }
            }
        }
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, SmartNoTakeOffAc::class.java))
        }
    }

}
