/*
 * Handles tap sensitivity for devices whose reply reports mode 4, showing an on/off switch and a
 * seek bar. The current reading lives in liveTriple: onCmdData parses command replies and posts
 * them there, and its observer pushes the values to the views. Listeners are attached only on the
 * first mode-4 emission. After that, the switch and the bar each send setTapSensitivity with the
 * full triple, changing only their own field.
 */
package com.dormerio.connex.view.device.settings.tapsensitive

import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragTapSensitiveSportBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.utils.setChildrenEnabledWithAlpha
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class TapSensitiveSportFragment:BaseEasyCmdFragment<FragTapSensitiveSportBinding>() {
    /**
     * This starting value has a null first field, so the observer leaves the views untouched until
     * a real reply arrives.
     */
    private val liveTriple = MutableLiveData(
        Triple<Int?,Int,Int?>(null, 3, null)
    )
    private var isFirst = true
    override fun initContentView(): Int {
       return R.layout.frag_tap_sensitive_sport
    }

    override fun initView() {
        super.initView()
        mDb.tvTitle.setText(ResManager.txt.tapSensitiveTitleId)
        mDb.layoutSw.tv.setText(com.dormerio.lib_resources.R.string.sport_tapping_sensitivity)
    }

    override fun initData() {
        CommandManager.getInstance().tapSensitivity.sendCmd()
    }

    override fun createObserver() {
        liveTriple.observe(this){
            if (it.first == 4){
                // A third field of 1 means the switch is on, and while it is on the seek bar row
                // is disabled below.
                mDb.layoutSw.sw.isChecked = it.third == 1

                // The switch itself ignores touches so that taps reach the row's click listener,
                // which sends the command before flipping the switch.
                mDb.layoutSw.sw.isClickable = false

                mDb.tvSbValue.text=it.second.toString()

                mDb.sb.progress = it.second

                mDb.layoutSb.setChildrenEnabledWithAlpha(!mDb.layoutSw.sw.isChecked)

                if (isFirst){
                    mDb.layoutSw.root.setOnClickListener {
                        val sOpen = !mDb.layoutSw.sw.isChecked
                        // Reads the latest triple, not the one this observer run received.
                        val value = liveTriple.value
                        if (value != null) {
                            CommandManager.getInstance().setTapSensitivity(value.first,value.second,if (sOpen) 1 else 0).sendCmd(0)
                        }
                        mDb.layoutSw.sw.isChecked = sOpen
                    }

                    mDb.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            mDb.tvSbValue.text=progress.toString()
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            // Here it is the triple from the first emission, so its first field is
                            // fixed from then on, while the progress and switch state are read
                            // live.
                            seekBar?.let { bar ->
                                CommandManager.getInstance().setTapSensitivity(it.first,bar.progress,if (mDb.layoutSw.sw.isChecked) 1 else 0).sendCmd(0)
                            }
                        }
                    })
                    isFirst = false
                }
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when(commandBean.commandIndex){
            254 -> {
                // A 254 reply with a three-byte payload is parsed as data; a payload of any other
                // size makes the fragment send the query again with argument 100.
                if (commandBean.payload.size == 3){
                    val parseTapSensitivity = CommandParser.getInstance().parseTapSensitivity(commandBean)
                    parseTapSensitivity?.let {
                        liveTriple.value = it
                    }
                }else{
                    CommandManager.getInstance().tapSensitivity.sendCmd(100)
                }

            }
            253 -> {
                val parseTapSensitivity = CommandParser.getInstance().parseTapSensitivity(commandBean)
                parseTapSensitivity?.let {
                    EDLog.d("--onCmdData-tap_sensitivity_query: $it")
                    liveTriple.value = it
                }
            }
        }
    }


}
