/*
 * Shows the device's ambient light effects in a grid and lets the user pick one and tune its
 * breathing rate, brightness and color, sending each change as a set command. Replies with command
 * index 106 or 107 arrive through onCmdData. A full list rebuilds beans and the adapter, while a
 * single-bean reply patches beans and moves the selection. After either kind, mCurBean is taken
 * from the adapter's selection and the three isCanAdjust methods rebind their controls to it, so
 * the controls follow the selected bean rather than the last tapped one.
 */
package com.dormerio.connex.view.device.ambientLight

import android.graphics.Rect
import android.widget.SeekBar
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.FragmentAmbLight2Binding
import com.dormerio.connex.view.adapter.AmbLightAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.visibleOrGone
import com.dormerio.lib_base.ext.visibleOrInvisible
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.utils.exParseColor
import com.dormerio.lib_common.utils.exParseColor2Hex
import com.dormerio.lib_common.utils.exParseColorHex2ByteArray
import com.dormerio.lib_common.view.colorpicker.ActionMode
import com.dormerio.lib_common.view.colorpicker.listeners.ColorListener
import com.dormerio.lib_common.view.seekarc.SeekArc
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt
import java.lang.Integer as Util

/**
 * cmdBeanCache is an earlier ambient light reply that is replayed in initData, so the grid fills
 * before the fresh query is answered; null skips that step.
 */
class AmbLight2Fragment(private val cmdBeanCache: CommandBean? = null) :
    BaseEasyCmdFragment<FragmentAmbLight2Binding>() {

    /**
     * beans backs adt. A full-list reply replaces the whole list object, while a single-bean reply
     * edits entries in place.
     */
    private var beans = mutableListOf<AmbientLightBean>()
    /**
     * The controls are bound to this bean. It is reassigned only at the end of onCmdData, never
     * when an item is tapped.
     */
    private var mCurBean : AmbientLightBean? = null

    var adt = AmbLightAdapter()

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.fragment_amb_light2
    }

    override fun initView() {
        super.initView()
        // Picker changes are stored without moving the picker again, and a command goes out only
        // when fromUser is true, so a color set from code is not echoed back to the device.
        mDb.colorPickerView.setColorListener(object : ColorListener {
            override fun onColorSelected(color: Int, fromUser: Boolean) {
                EDLog.d("--AmbLight2Fragment-onColorSelected-fromUser:${fromUser}")
                setColorChange(color, false, fromUser)
            }
        })
    }

    override fun initData() {
        // The cached reply is handled first so the screen has data at once; the query sent next
        // lets a newer reply overwrite it.
        cmdBeanCache?.let {
            onCmdData(it)
        }
        CommandManager.getInstance().ambientLight.sendCmd()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            106, 107 -> {
                EDLog.w("--AmbLight2Fragment-onCmdData-0x${Util.toHexString(commandBean.commandIndex)}: ${this}")
                // The triple is read as follows: first tells whether third is the full list,
                // second is the lightIndex to select, and third holds the beans.
                val triple = CommandParser.getInstance().parseAmbientLight(commandBean)
                triple?.run {
                    // getBeanIndexByValue returns 0 when no bean has this lightIndex, so the
                    // write below is guarded by a real match.
                    val index = getBeanIndexByValue(second)
                    if (first) {
                        // A full list replaces beans and rebuilds the grid with second as the
                        // selected lightIndex.
                        beans = third as MutableList<AmbientLightBean>
                        initRv(second)
                    } else
                    {
                        // Only the first bean of a partial reply is used; an empty list leaves
                        // beans untouched.
                        val value = third.getOrNull(0)
                        value?.run {
                            val curBeanIndex = beans.indexOfFirst {
                                it.lightIndex == second
                            }
                            if (curBeanIndex >= 0) {
                                beans[curBeanIndex] = value
                            }
                            brightness.apply {
                                // When isBrightnessSame is set and the brightness is at most 100,
                                // that value is copied to every bean, e.g. 60 makes all entries
                                // show 60.
                                if (isBrightnessSame && this <= 100) {
                                    beans.forEachIndexed { index, it ->
                                        it.brightness = this
                                    }
                                }
                            }
                            // This guards beans[index], which would hit the first entry when nothing matches.
                            if (curBeanIndex >= 0) {
                                beans[index] = triple.third[0]
                                // The highlight follows the lightIndex reported by the device, not
                                // the item the user tapped.
                                adt.setSelectPosByIndex(second)
                            }
                        }
                    }
                    // Runs for both reply kinds. With nothing selected mCurBean becomes null, and
                    // only the rate label and its listener are refreshed.
                    mCurBean = adt.getCurSelectedData()
                    mCurBean?.run {
                        isCanAdjustSpeed()
                        isCanAdjustBrightness()
                        isCanAdjustColor()
                    }
                }
            }
        }
    }

    /**
     * Because initRv runs again on each full-list reply, this flag keeps the item decoration from
     * being added more than once and stacking spacing.
     */
    var isFirstInit = true
    private fun initRv(index: Int = -1) {
        adt.apply {
            submitList(beans)
            setOnDebouncedItemClick { ad, v, pos->
                EDLog.d("--AmbientLightActivity-onCmdData-setOnDebouncedItemClick: ${beans[pos]}")
                val bean = beans[pos]
                // A tap on the already selected item opens a detail screen. A tap on any other
                // item only sends setAmb, and the highlight moves once a reply selects it in
                // onCmdData.
                if (curSelectPos == pos) {
                    if (bean.lightIndex != 0xff) {
                        if (bean.lightArrayIndex == 1 && bean.lightIndex == 7) {
                            //lightIndex = 0x07 时只跳转到光库，不跳转颜色设置
                            LightLibraryActivity.start(requireContext(), bean.lightIndex)
                        } else if (bean.rgbHex != "010000" && bean.rgbHex != "020000" && bean.isColorCanAdjust && ambLightItems?.isNotEmpty()==true){
                            // The color screen opens only when rgbHex is neither "010000" nor
                            // "020000", the color is adjustable and ambLightItems has data; it
                            // receives the ambLightItems entry at the same position.
                            AmbLightColorSettingAc.start(requireContext(), bean, ambLightItems?.get(pos))
                        }
                    } else {
                        // lightIndex 0xff also leads to the light library.
                        LightLibraryActivity.start(requireContext(), bean.lightIndex)
                    }
                } else {
                    setAmb(bean)
                }
            }
        }
        mDb.rv.apply {
            adapter = this@AmbLight2Fragment.adt
            // Three items per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            if (isFirstInit) {
                addItemDecoration(
                    SpaceItemDecoration(
                        Rect(
                        10.dp.toInt(),
                        10.dp.toInt(),
                        0,
                        0
                    )))
                isFirstInit = false
            }
            // setSelectPosByIndex is given a lightIndex, not an adapter position.
            adt.setSelectPosByIndex(index)
        }
    }

    internal fun setAmb(ambientLightBean: AmbientLightBean?) {
        ambientLightBean?.run {
            // Sends the bean's full state. An rgbHex that cannot be parsed is sent as 0xff for
            // each of the three color bytes, and a null bean sends nothing.
            CommandManager.getInstance().setAmbientLight(lightArrayIndex,
                lightIndex,
                rgbHex.exParseColorHex2ByteArray() ?: byteArrayOf(0xff.toByte(), 0xff.toByte(), 0xff.toByte()),
                brightness, this.speed).sendCmd()
        }
    }

    /**
     * 是否支持调节呼吸频率
     */
    private fun isCanAdjustSpeed() {
        mCurBean?.run {
            // The rate row is hidden when speed is 255 or -1. The bar's max and progress are set
            // for every speed except 255.
            mDb.llRate.visibleOrGone(this.speed != 255 && this.speed != -1)
            if (this.speed != 255) {
                mDb.sbRate.apply {
                    max = this@run.speedMax
                    progress = this@run.speed
                }
            }
        }
        mDb.sbRate.apply {
            mDb.tvLightRate.text = String.format(
                getString(R.string.light_modulation_rate_s), progress.toString())
            // Each call installs a new listener in place of the old one, and onStopTrackingTouch
            // writes to whichever bean the adapter has selected at release time.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                var nexProcess = progress
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress below 1 is forced to 1. Setting it re-enters this method with 1,
                    // which then updates the label and nexProcess.
                    if (progress < 1){
                        mDb.sbRate.progress = 1
                        return
                    }
                    mDb.tvLightRate.text = String.format(
                        getString(R.string.light_modulation_rate_s), progress.toString())
                    nexProcess = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    adt.getCurSelectedData()?.run {
                        // The speed is stored in the bean before sending, so later setAmb calls
                        // for that bean keep the new rate.
                        this.speed = nexProcess
                        setAmb(this)
                    }
                }
            })
        }
    }

    /**
     * 是否支持调节亮度
     */
    private fun isCanAdjustBrightness() {
        mCurBean?.run {
            val isCanAdjust = this.isBrightnessCanAdjust
            mDb.brightnessProgress.apply {
                this.isEnabled = isCanAdjust
                alpha = this@run.brightnessBarAlpha
                min = this@run.minBrightness
                setBrightnessTxt(this@run.brightness)
                this.progress = this@run.brightness
            }
            mDb.brightnessProgress.apply {
                setOnSeekArcChangeListener(object: SeekArc.OnSeekArcChangeListener{
                    override fun onProgressChanged(
                        seekArc: SeekArc?,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        // While dragging, the label changes only on multiples of
                        // intervalBrightness; with an interval of 10, a progress of 47 leaves the
                        // previous text in place.
                        if (progress%this@run.intervalBrightness != 0) return
                        setBrightnessTxt(progress)
                    }

                    override fun onStartTrackingTouch(seekArc: SeekArc?) {

                    }

                    override fun onStopTrackingTouch(seekArc: SeekArc?) {
                        val rgbHexByteArray = this@run.rgbHex.exParseColorHex2ByteArray()
                        var progress = this@apply.progress
                        if (intervalBrightness == 10) {
                            // On release the value snaps to the nearest ten: 47 becomes 4.7,
                            // rounds to 5 and gives 50, while 44 gives 40.
                            progress = (this@apply.progress /10f).roundToInt() * 10
                            this@apply.progress = progress
                            setBrightnessTxt(progress)
                        }
                        // No command is sent without a parseable rgbHex. The new brightness goes
                        // only into the command and is not written to the bean.
                        if (rgbHexByteArray != null) {
                            CommandManager.getInstance().setAmbientLight(
                                this@run.lightArrayIndex,
                                this@run.lightIndex,
                                rgbHexByteArray,
                                progress,
                                this@run.speed,
                            ).sendCmd()
                        }
                    }

                })
            }
        }
    }

    /**
     * 是否支持调节颜色
     */
    private fun isCanAdjustColor() {
        mCurBean?.run {
            mDb.colorPickerView.apply {
                actionMode = ActionMode.LAST
                isEnabled = mCurBean!!.isColorCanAdjust
                // Moves the picker to the bean's stored color with sending off, so rebinding a
                // bean does not resend its color.
                setColorChange(mCurBean?.rgbHex.exParseColor(), true, false)
            }
        }
    }

    private fun setColorChange(color: Int?, isSetColorPicView:Boolean = true, isSendCmd:Boolean = true) {
        if (color == null) return
        // colorHex is the color's hex text with "#" removed, the same form that rgbHex holds and
        // that setAmb parses back into bytes.
        val colorHex = color.exParseColor2Hex()?.let {
            it.replace("#","")
        }
        EDLog.d("--AmbLight2Fragment-setColorChange-color: ${color},  ${colorHex}")
        if (colorHex == null) return
        mCurBean?.run {
            mDb.tvCurColor.visibleOrInvisible(this.isSmallCircleColorVisible)
            mDb.tvCurColor.setColor(this.getSmallCircleColor(color))
        }
        if (isSetColorPicView) {
            mDb.colorPickerView.setInitialColor(color)
        }
        // The color is stored in mCurBean even when no command goes out.
        mCurBean?.rgbHex = colorHex
        if (isSendCmd) {
            setAmb(mCurBean?.apply {
                this.rgbHex = colorHex
            })
        }
    }

    /**
     * 设置显示亮度百分比
     */
    internal fun setBrightnessTxt(brightness:Int) {
        mCurBean?.let {
            // With no bean bound, the text is left unchanged.
            mDb.tvTipBrightness.text = it.getSmallCircleBrightnessTxt(brightness)
        }
    }

    /**
     * 获得数据索引
     */
    private fun getBeanIndexByValue(value: Int): Int {
        // Scans in list order, so when a lightIndex repeats the first match wins.
        beans.forEachIndexed { index, ambientLightBean ->
            if (value == ambientLightBean.lightIndex)  return index
        }
        return 0
    }
}
