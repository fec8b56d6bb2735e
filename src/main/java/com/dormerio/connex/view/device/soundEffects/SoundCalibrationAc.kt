/*
 * Shows and edits a device's acoustic calibration: low-cutoff frequency, its slope, an
 * acoustic-space choice and a desktop-control switch. The controls are first drawn from the
 * globally cached calibration bean, then an EQ request is sent. A parsed EQ reply (command 213)
 * reassigns liveEq, whose observer redraws the controls. Each control edits the bean inside liveEq
 * in place and passes it to setCmd, so nothing is sent until a reply has filled liveEq. Listeners
 * are attached only on the first redraw, and both seekbar helpers are built from the first bean
 * seen and then reused.
 */
package com.dormerio.connex.view.device.soundEffects

import android.widget.SeekBar
import androidx.annotation.StringRes
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_common.view.seekbar.SeekBarHelpChangeListener
import com.dormerio.lib_common.view.seekbar.SeekbarHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.EqCalibrationBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import com.dormerio.connex.databinding.AcSoundCalibrationBinding
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import androidx.lifecycle.MutableLiveData
import kotlin.math.round as rint

class SoundCalibrationAc : BaseCmdActivity<AcSoundCalibrationBinding>() {
    /**
     * Holds the Int that setCmd passes to setEq together with the last parsed bean. It stays null
     * until the first EQ reply, so every edit before that is dropped in setCmd.
     */
    var liveEq = MutableLiveData<Pair<Int, EqCalibrationBean?>?>(null)
    /**
     * Stays true until uiSetViewByCalibrationBean has run once with a non-null bean. It keeps
     * later redraws from adding listeners again or resetting the frequency max.
     */
    private var isFirstInitUiSetView:Boolean = true
    private var sbHelperFreq:SeekbarHelper? = null
    private var sbHelperSlop:SeekbarHelper? = null
    /**
     * Raised only around the programmatic frequency setProgress. This lets onProgressChanged,
     * which sees fromUser false for arrow clicks too, skip sending device-driven updates back as
     * commands.
     */
    private var isUpdatingFromDevice:Boolean = false

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_sound_calibration
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.acoustic_tuning)
            .setEndTv(false)
            .setBottomLine(true, null)
        mDb.apply{
            //帮助

            ivLow.setOnClickListener {
                uiShowMsg(R.string.low_cutoff_question, R.string.low_cutoff_answer)
            }
            ivSpace.setOnClickListener {
                uiShowMsg(R.string.acoustic_space_question, R.string.acoustic_space_answer)
            }
            ivCtrl.setOnClickListener {
                uiShowMsg(R.string.desktop_control_question, R.string.desktop_control_answer)
            }

            //音频校准恢复默认
            ivLowCutRedo.setOnClickListener {
                // Confirming sets byte 0 of the current bean to 1 and sends it. The controls are
                // not redrawn here; they change only when a later EQ reply reassigns liveEq.
                DlgHelper(this@SoundCalibrationAc)
                    .dlgMsgConfirm(R.string.reset, R.string.low_cutoff_reset_alert) { _, ppw ->
                        liveEq.value?.second.apply {
                            this?.setByte0(1)
                        }
                            .apply {
                                setCmd(this)
                            }
                    }.show()
            }
        }
    }

    override fun initData() {
        // Drawing from the cached bean shows values before the device answers. If the cached bean
        // is null, the view stays unset and the listeners wait for the first reply.
        uiSetViewByCalibrationBean(GlobalDataManager.curEqCalibrationBean)
        //获取校准数据
        sendCmd(CommandManager.getInstance().eq)
    }

    override fun createObserver() {
        super.createObserver()
        // Only reassigning liveEq triggers this, so the in-place edits made by the controls never
        // cause a redraw.
        liveEq.observe(this) {
            if (it != null) {
                uiSetViewByCalibrationBean(it.second)
            }
        }

    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // A headset-state reply that parses to true closes the screen; false or an unparseable
            // reply is ignored.
            192 -> {
                CommandParser.getInstance().parseHeadSetState(commandBean)?.let {
                    if (it) finish()
                }
            }
            213 -> {
                CommandParser.getInstance().parseEQ(commandBean)?.let {
                    liveEq.value = it
                }
            }

        }
    }

    fun setCmd(eqCalibrationBean: EqCalibrationBean?) {
        if(eqCalibrationBean == null) return
        // A zero low-cutoff frequency is logged and replaced by the bean's minimum, so with
        // freqMini 20 a 0 is sent as 20.
        if (eqCalibrationBean.lowCutoffFreq.toInt() == 0) {
            EDLog.e("--SoundCalibrationAc-setCmd-${toJson(eqCalibrationBean)}")
            eqCalibrationBean.lowCutoffFreq = eqCalibrationBean.freqMini.toByte()
        }
        // The command pairs liveEq's Int with the given bean, which is normally the same object
        // that liveEq already holds.
        liveEq.value?.let {
            sendCmd(
                CommandManager.getInstance().setEq(it.first, eqCalibrationBean),
                0
            )
        }
    }

    /**
     * Maps slider progress (first) to the acoustic-space value (second); as listed, the mapping is
     * one-to-one over 0..4.
     */
    private val acousticSpacePvPairs = arrayListOf( Pair(0,0), Pair(1,1), Pair(2,2), Pair(3,3), Pair(4,4))
    private fun uiSetViewByCalibrationBean(eqCalibrationBean: EqCalibrationBean?){
        eqCalibrationBean?: return
        EDLog.w("--SoundCalibrationAc-uiSetViewByCalibrationBean-$eqCalibrationBean")
        mDb.apply {
            //低频截止
            uiSetTvFreq(eqCalibrationBean.lowCutoffFreq.toInt())
            //空间选择
            seekbarSpace.setProgress(getSpaceProgress(eqCalibrationBean.acousticSpace.toInt()))
            //桌面控制
            tvDc.setText(if (eqCalibrationBean.isDesktopControl) R.string.on else R.string.off)
            swDc.isChecked = eqCalibrationBean.isDesktopControl

            sbFreq.apply {
                isUpdatingFromDevice = true
                setProgress(
                    getFreqSbHelp(eqCalibrationBean).valueToProgressSubMin(eqCalibrationBean.lowCutoffFreq.toInt())
                )
                isUpdatingFromDevice = false
                if(isFirstInitUiSetView){
                    // The max comes from the helper built from the first bean's minimum, maximum
                    // and interval, and it is set only once.
                    max = getFreqSbHelp(eqCalibrationBean).progressMaxSubMin()
                    //向下箭头
                    ivFreqDown.setOnClickListener {
                        // Each arrow moves the bar one progress unit. The listener below then
                        // sends the change, because fromUser is false and the device flag is down.
                        sbFreq.progress -= 1
                    }

                    ivFreqAdd.setOnClickListener {
                        sbFreq.progress += 1
                    }

                    setOnSeekBarChangeListener(object :
                        SeekBarHelpChangeListener(getFreqSbHelp(eqCalibrationBean)) {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean,
                            progressValue: Int
                        ) {
                            uiSetTvFreq(progressValue)
                            // Arrow-button changes report fromUser false and are sent here; updates
                            // from device data are not. Drags are sent once, in onStopTrackingTouch.
                            if (!fromUser && !isUpdatingFromDevice) {
                                liveEq.value?.second.apply {
                                    this?.lowCutoffFreq = progressValue.toByte()
                                }
                                    .apply {
                                        setCmd(this)
                                    }
                            }
                        }

                        override fun onStopTrackingTouch(
                            seekBar: SeekBar?,
                            progressValue: Int
                        ) {
                            // The end of a drag writes the final value and sends a single command.
                            liveEq.value?.second.apply {
                                this?.lowCutoffFreq = progressValue.toByte()
                            }
                                .apply {
                                    setCmd(this)
                                }
                        }
                    })
                }



            }


            seekbarSlop.apply{
                // The slope bar's progress is the raw lowCutoffSlope, while the label shows the
                // helper's value with the minimum added.
                setProgress(eqCalibrationBean.lowCutoffSlope.toInt())
                uiSetTvSlope(getSlopSbHelp(eqCalibrationBean).progressToValueAddMin(eqCalibrationBean.lowCutoffSlope.toInt()))
                if(isFirstInitUiSetView){
                    setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onStartTrackingTouch(
                            view: RangeSeekBar,
                            isLeft: Boolean
                        ) {
                        }
                        override fun onStopTrackingTouch(
                            view: RangeSeekBar,
                            isLeft: Boolean
                        ) {
                            liveEq.value?.second.apply {
                                // Progress is a Float and is rounded to the nearest step before
                                // being narrowed to Byte, so 2.6 becomes 3.
                                this?.lowCutoffSlope = rint(view.leftSeekBar.progress).toInt().toByte()
                            }
                                .apply {
                                    setCmd(this)
                                }
                        }
                        override fun onRangeChanged(
                            view: RangeSeekBar?,
                            leftValue: Float,
                            rightValue: Float,
                            isFromUser: Boolean
                        ) {
                            view?.apply{
                                // The label follows the thumb live; nothing is sent until the drag
                                // stops.
                                uiSetTvSlope(getSlopSbHelp(eqCalibrationBean).progressToValueAddMin(rint(leftSeekBar.progress).toInt()))
                            }
                        }
                    })
                }

            }
            seekbarSpace.apply{

                if(isFirstInitUiSetView){
                    setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onStartTrackingTouch(
                            view: RangeSeekBar,
                            isLeft: Boolean
                        ) {
                        }
                        override fun onStopTrackingTouch(
                            view: RangeSeekBar,
                            isLeft: Boolean
                        ) {
                            liveEq.value?.second.apply {
                                // The left thumb's progress is truncated to Int and then mapped;
                                // progress outside 0..4 falls back to space 4.
                                this?.acousticSpace = getSpaceValue(view.leftSeekBar.progress.toInt()).toByte()
                            }.apply {
                                setCmd(this)
                            }
                        }
                        override fun onRangeChanged(
                            view: RangeSeekBar?,
                            leftValue: Float,
                            rightValue: Float,
                            isFromUser: Boolean
                        ) {

                        }
                    })
                }

            }
            if(isFirstInitUiSetView){
                // Sends 1 when the switch reads checked at click time and 0 otherwise. The tvDc
                // label changes only on the next device redraw.
                swDc.setOnClickListener {
                    liveEq.value?.second.apply {
                        this?.setDesktopControl(if (swDc.isChecked) 1 else 0)
                    }.apply {
                        setCmd(this)
                    }
                }
            }
            // Cleared here, after all listeners exist, so later calls only update the shown
            // values.
            isFirstInitUiSetView = false

        }
    }

    fun uiSetTvFreq(value:Int){
        // Appends the unit before formatting, so 80 is shown as "80Hz" inside the string resource.
        mDb.tvFreq.text = String.format(getString(R.string.frequency_s_hz), "${value}Hz")
    }

    fun uiSetTvSlope(value:Int){
        // The slope is always shown with a leading minus, so 12 becomes "-12dB/octave".
        mDb.tvSlop.text = getString(R.string.slope_s_db, "-${value}dB/octave")
    }


    private fun getFreqSbHelp(eqCalibrationBean: EqCalibrationBean) :SeekbarHelper{
        // Built once from the bean passed on the first call; later beans with other frequency
        // ranges reuse this helper.
        sbHelperFreq = sbHelperFreq?:SeekbarHelper(
            eqCalibrationBean.freqMini,
            eqCalibrationBean.freqMax,
            eqCalibrationBean.freqInterval,
        )
        return sbHelperFreq!!
    }

    private fun getSlopSbHelp(eqCalibrationBean: EqCalibrationBean) :SeekbarHelper{
        // Cached the same way as the frequency helper, using the slope minimum, maximum and
        // interval from the first bean.
        sbHelperSlop = sbHelperSlop?:SeekbarHelper(
            eqCalibrationBean.slopeMini,
            eqCalibrationBean.slopeMax,
            eqCalibrationBean.slopeInterval,
        )
        return sbHelperSlop!!
    }

    private fun getSpaceProgress(value:Int):Int{
        // An unknown space value falls back to progress 0, so 7 gives 0. The inner return exits
        // the function directly with the matched progress.
        return acousticSpacePvPairs.firstOrNull{value == it.second}?.let {
            return it.first
        }?:0
    }

    private fun getSpaceValue(progress:Int):Int{
        // An unknown progress falls back to space value 4, so progress 9 gives 4.
        return acousticSpacePvPairs.firstOrNull{progress == it.first}?.let {
            return it.second
        }?:4
    }

    private fun uiShowMsg(@StringRes titleId:Int, @StringRes contentId:Int){
        // Help icons open a plain message dialog that has no callback and sends nothing.
        DlgHelper(this).dlgMsg(titleId, contentId).show()
    }
}
