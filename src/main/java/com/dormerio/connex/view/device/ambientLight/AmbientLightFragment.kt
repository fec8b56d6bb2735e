/*
 * Shows and edits the ambient-light settings reported by the connected device. It sends a query
 * command, receives the parsed replies in onCmdData, and rebuilds the grid, switches, sliders and
 * color picker from them. Most user actions (grid tap, slider release, color pick, switch click,
 * popup choice) change an AmbientLightBean and pass it to setAmb, which sends a set command. The
 * rest of the screen is then refreshed from the reply that arrives in onCmdData. A separate
 * network request loads the palette for the color view, which replaces the built-in default list
 * once it arrives.
 */
package com.dormerio.connex.view.device.ambientLight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentAmbLightBinding
import com.dormerio.connex.databinding.PpwAmbColorSelectionBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.AmbLightAdapter
import com.dormerio.connex.view.adapter.AmbLightFixedColorSelectAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.subscribeWithDisposable
import com.dormerio.lib_base.ext.visibleOrGone
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.databinding.IncludeToolbarBinding
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.livedata.EventMutableLiveData
import com.dormerio.lib_common.utils.exParseByteArray2Hex
import com.dormerio.lib_common.utils.exParseColorHex2ByteArray
import com.dormerio.lib_common.utils.setChildrenEnabledWithAlpha
import com.dormerio.lib_common.view.seekbar.SeekbarHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.internal.toHexString

/**
 * beans and adtBeans are the shared state behind every handler. beans holds the full list from the
 * last full reply. adtBeans is the subset shown in the grid, and it must stay aligned with adt's
 * positions, because click and color handlers index it with adapter positions.
 */
@Suppress("ktlint:standard:property-naming")
class AmbientLightFragment : BaseEasyCmdFragment<FragmentAmbLightBinding>() {
    /**
     * Full list from the last full reply. Single-bean replies replace the matching lightIndex
     * entry in place.
     */
    var beans = mutableListOf<AmbientLightBean>()
    /**
     * Built by filterNot, so right after a full reply it holds the same object references as
     * beans. Entries replaced later in either list no longer share objects.
     */
    private var adtBeans = mutableListOf<AmbientLightBean>()
    /**
     * Mirrors the forward switch state. honeyColorView is enabled only while this is true and the
     * bean allows color changes.
     */
    private var isFwdCheck = true
    /**
     * Replaced with SeekbarHelper(this) for each bean shown in onCmdData. The brightness listener
     * reads this field on every call, so it always converts with the current bean's helper.
     */
    var sbHelper = SeekbarHelper()
    var adt = AmbLightAdapter()
    var fixedColorSelectAdt = AmbLightFixedColorSelectAdapter()

    /**
     * Written only by saveBrightness. It holds a brightness that is at most 100.
     */
    private var preBrightness = 100

    /**
     * Palette shown before the network palette loads. The color listener also falls back to it by
     * position when it gets no rgb value.
     */
    private val defRgbList = mutableListOf(
        Triple(255, 255, 255), Triple(192, 255, 242), Triple(126, 255, 244), Triple(67, 255, 240), Triple(28, 255, 248),
        Triple(255, 230, 254), Triple(195, 185, 255), Triple(138, 149, 255), Triple(110, 127, 255), Triple(63, 81, 255),
        Triple(207, 172, 255), Triple(201, 133, 255), Triple(189, 95, 255), Triple(177, 57, 255), Triple(137, 6, 255),
        Triple(255, 160, 204), Triple(255, 129, 215), Triple(255, 100, 219), Triple(255, 64, 219), Triple(255, 14, 220),
        Triple(255, 148, 85), Triple(255, 115, 63), Triple(255, 76, 52), Triple(255, 47, 21),
        Triple(255, 206, 72), Triple(255, 191, 32), Triple(160, 255, 108), Triple(113, 255, 86),
        Triple(50, 255, 130), Triple(0, 255, 116),
    )
    /**
     * Fed by getHoneyColorDatas from a background request. Observed in initData so the list is
     * applied to honeyColorView on the main thread.
     */
    var honeyColorLive = EventMutableLiveData<List<Triple<Int, Int, Int>>>()

    override fun initContentView() = R.layout.fragment_amb_light

    /**
     * On ES60 the rv view is taken out and added back into llRoot. index counts the views with id
     * llRoot, starting from -1. llRoot itself is included by allViews, so with no nested llRoot,
     * index ends at 0 and rv becomes the first child.
     */
    override fun createView() {
        super.createView()
        if (PatchManager.isES60()) { // ES60: move rv within llRoot
            mDb.apply {
                llRoot.apply {
                    var rv: View? = null
                    var index = -1
                    allViews.forEach {
                        if (it.id == R.id.llRoot) {
                            index++
                        }
                        if (it.id == R.id.rv) {
                            removeView(it)
                            rv = it
                        }
                    }
                    this.addView(rv, index)
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        baseCmdAc?.showLoading(true, 600)
    }

    /**
     * Sends the ambient-light query first. The reply drives onCmdData, which builds the grid. The
     * default palette is set right away and is overwritten if the network palette arrives.
     */
    override fun initData() {
        CommandManager.getInstance().ambientLight.sendCmd()

        if (PatchManager.isES60()) {
            mDb.honeyColorView.visibility = View.GONE
        }

        mDb.honeyColorView.setColorList(defRgbList)

        honeyColorLive.observe(this) {
            mDb.honeyColorView.setColorList(it)
        }
        getHoneyColorDatas()
    }

    /**
     * Handles replies 106 and 107. pair.first picks a full list (rebuild everything) or a single
     * changed bean (patch the lists). Afterwards the bean matching lightIndex drives the detail
     * controls. The returns inside the apply block leave onCmdData entirely, so emergency, forward
     * and general-switch beans skip the rate, brightness, color and fixed-color updates below
     * them.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            106, 107 -> {
                CommandParser.getInstance().parseAmbientLight(commandBean)?.let { pair ->
                    EDLog.w("--AmbientLightActivity-onCmdData-0x${commandBean.commandIndex.toHexString()}: $pair")
                    val lightIndex = pair.second
                    // Computed from the grid list as it was before this reply. It is 0 when no
                    // grid entry matches, and the lightIndex check further down guards against
                    // that default.
                    val beanIndex = getBeanIndexByValue(lightIndex)
                    val tmpBeans = pair.third

                    if (pair.first) {
                        beans = tmpBeans
                        // Switch-type and emergency entries are kept out of the grid, because they
                        // get their own rows (llFwdSw, llEmergencySw, llSwGeneral).
                        adtBeans =
                            tmpBeans.filterNot { it.isSwSetting }.filterNot { it.isSupportEmergencySw }.toMutableList()

                        val fwdSwIndex = tmpBeans.indexOfFirst { it.isSupportAmbSw }
                        mDb.llFwdSw.isVisible = fwdSwIndex >= 0
                        if (fwdSwIndex >= 0) uiSetFwdSw(tmpBeans[fwdSwIndex])

                        val emergencySwIndex = tmpBeans.indexOfFirst { it.isSupportEmergencySw }
                        mDb.llEmergencySw.isVisible = emergencySwIndex >= 0
                        if (emergencySwIndex >= 0) uiSetEmergencySw(tmpBeans[emergencySwIndex])

                        val swGeneralIndex = tmpBeans.indexOfFirst { it.isSupportSwGeneral }
                        mDb.llSwGeneral.isVisible = swGeneralIndex >= 0
                        if (swGeneralIndex >= 0) uiSetSwGeneral(tmpBeans[swGeneralIndex])

                        // initRv runs on every full reply. It resubmits adtBeans, re-registers all
                        // listeners and moves the selection to lightIndex.
                        initRv(lightIndex)
                    } else {
                        val tmpBean = tmpBeans.firstOrNull()

                        tmpBean?.let { bean ->
                            // update beans
                            val i = beans.indexOfFirst { it.lightIndex == lightIndex }
                            if (i >= 0) {
                                beans[i] = bean
                            }

                            // 本地保存亮度
                            if (bean.isBrightnessSame && bean.brightness <= 100) {
                                for (i in beans.indices) {
                                    beans[i].brightness = bean.brightness
                                }

                                for (i in adtBeans.indices) {
                                    adtBeans[i].brightness = bean.brightness
                                }
                            }
                            // 当收到改变时，改变上方列表对应选项
                            if (adtBeans.getOrNull(beanIndex)?.lightIndex == lightIndex && !bean.isSwSetting && !bean.isSupportEmergencySw) {
                                adtBeans[beanIndex] = bean
                                adt.setSelectPosByIndex(lightIndex)
                            }
                        }
                    }

                    // 修改ui
                    val curBean = beans.firstOrNull { it.lightIndex == lightIndex }
                    curBean?.apply {
                        // Emergency beans only refresh their switch row and stop here.
                        if (curBean.isSupportEmergencySw) {
                            uiSetEmergencySw(curBean)
                            return
                        }

                        sbHelper = SeekbarHelper(this)

                        // 更新FWD开关
                        if (curBean.isSupportAmbSw) {
                            uiSetFwdSw(curBean)

                            if (curBean.isFwdOpen) {
                                CommandManager.getInstance().ambientLight.sendCmd()
                            }
                            titleBar?.setEndIv(curBean.isFwdOpen)?.setViews {
                                updateTopRightColor(it, curBean.rgbHex)
                            }
                            return
                        }

                        if (curBean.isSupportSwGeneral) {
                            uiSetSwGeneral(curBean)
                            return
                        }

                        // 更新速率
                        mDb.llRate.visibleOrGone(curBean.speed != 255)
                        // A speed of 255 hides the rate row and leaves the slider unchanged.
                        // Otherwise the slider range is 0..speedMax and it is set to speed.
                        if (curBean.speed != 255) {
                            mDb.sbRate.apply {
                                max = curBean.speedMax
                                progress = curBean.speed
                            }
                        }
                        mDb.llBrightness.visibleOrGone(curBean.isBrightnessCanAdjust)
                        // 更新上次亮度

                        saveBrightness(curBean)

                        // 更新亮度
                        if (curBean.isBrightnessCanAdjust) {
                            // The slider works in helper progress units, not percent. The label
                            // shows the bean's raw brightness.
                            mDb.sbBrightness.apply {
                                max = sbHelper.progressMax()
                                progress = sbHelper.valueToProgress(curBean.brightness)
                            }
                            mDb.tvBrightness.text =
                                String.format(
                                    getString(com.dormerio.lib_resources.R.string.brightness_adjustment_s),
                                    "${curBean.brightness}%",
                                )
                        }

                        // update core view
                        val colorView = mDb.honeyColorView
                        // Color picking is allowed only if the bean allows it and the forward
                        // switch is on. The title-bar icon visibility below follows this result.
                        colorView.isEnabled = curBean.isColorCanAdjust && isFwdCheck
                        // rgbHex is read as three two-digit hex pairs. For example, "ff8000" gives
                        // (255, 128, 0). Strings shorter than 6 characters are skipped.
                        if (curBean.isColorCanAdjust && curBean.rgbHex.length >= 6) {
                            val r = curBean.rgbHex.substring(0, 2).toInt(16)
                            val g = curBean.rgbHex.substring(2, 4).toInt(16)
                            val b = curBean.rgbHex.substring(4, 6).toInt(16)
                            colorView.setCurrentColor(Triple(r, g, b))

                            // update right side color
                            titleBar?.setEndIv(true)?.setViews {
                                updateTopRightColor(it, curBean.rgbHex)
                            }
                        }
                        titleBar?.setViews {
                            it.ivTopRight.isVisible = colorView.isEnabled
                        }

                        // 固定颜色
                        mDb.rvFixedColorSelect.visibleOrGone(curBean.isFixedColorSelect)
                        // The selection is reset to -1, then set to any fixed color whose padded
                        // lowercase hex equals rgbHex, ignoring case. For example, r=10, g=0,
                        // b=255 gives "0a00ff". If several match, the last one wins. If none
                        // match, it stays -1.
                        fixedColorSelectAdt.submitList(curBean.fixColors)
                        fixedColorSelectAdt.setSelectPos(-1)
                        curBean.fixColors.forEachIndexed { index, color ->
                            val r = color.r.toString(16).padStart(2, '0')
                            val g = color.g.toString(16).padStart(2, '0')
                            val b = color.b.toString(16).padStart(2, '0')
                            if ((r + g + b).equals(curBean.rgbHex, true)) {
                                fixedColorSelectAdt.setSelectPos(index)
                            }
                        }
                    }
                }
            }
        }
    }

    // fwd sw
    private fun uiSetFwdSw(ambientLightBean: AmbientLightBean?) {
        // Syncs the forward switch and enables or disables the brightness, rate, color and grid
        // controls to match it. The click listener is replaced on each call, so it always holds
        // the latest bean.
        ambientLightBean?.apply {
            EDLog.d("--AmbientLightFragment-uiSetFwdSw-$ambientLightBean")

            mDb.apply {
                isFwdCheck = ambientLightBean.isFwdOpen
                swFwd.isChecked = isFwdCheck
                swFwd.setOnClickListener {
                    // A click has already toggled the switch, so while the emergency switch is on
                    // and visible, flipping it back undoes the click without sending anything.
                    if (mDb.swEmergency.isChecked && mDb.swEmergency.visibility == View.VISIBLE) {
                        baseCmdAc?.showTips(com.dormerio.lib_resources.R.string.emergency_light_open_tip)
                        swFwd.isChecked = !swFwd.isChecked
                        return@setOnClickListener
                    }

                    ambientLightBean.rgbHex = ambientLightBean.getFwdString(swFwd.isChecked)
                    setAmb(ambientLightBean)
                }

                honeyColorView.isEnabled = isFwdCheck && adt.curSelectedData?.isColorCanAdjust == true
                llBrightness.setChildrenEnabledWithAlpha(isFwdCheck)
                llRate.setChildrenEnabledWithAlpha(isFwdCheck)
                adt.setEnable(isFwdCheck)
            }
        }
    }

    // emergency sw
    private fun uiSetEmergencySw(ambientLightBean: AmbientLightBean?) {
        // Emergency state is read from isFwdOpen. While open, the forward switch is unchecked
        // locally (no command is sent), and every other control plus the title icon is disabled or
        // hidden.
        ambientLightBean?.apply {
            EDLog.d("--AmbientLightFragment-uiSetEmergencySw-$ambientLightBean")

            val isOpen = ambientLightBean.isFwdOpen
            mDb.apply {
                swEmergency.isChecked = isOpen
                swEmergency.setOnClickListener {
                    ambientLightBean.rgbHex = ambientLightBean.getFwdString(swEmergency.isChecked)
                    setAmb(ambientLightBean)
                }

                if (isOpen) {
                    swFwd.isChecked = false
                }
                // Controls are enabled only if emergency is off and the forward switch is checked.
                // These are the same conditions uiSetFwdSw uses, with emergency added.
                honeyColorView.isEnabled = !isOpen &&
                    adt.curSelectedData?.isColorCanAdjust == true && swFwd.isChecked
                llBrightness.setChildrenEnabledWithAlpha(!isOpen && swFwd.isChecked)
                llRate.setChildrenEnabledWithAlpha(!isOpen && swFwd.isChecked)
                adt.setEnable(!isOpen && swFwd.isChecked)
            }

            // update title bar
            titleBar?.setViews {
                it.ivTopRight.isVisible = !isOpen
            }
        }
    }

    // unknown function
    private fun uiSetSwGeneral(ambientLightBean: AmbientLightBean?) {
        // The label comes from the resource array for lightArrayIndex, matching funIndex to
        // lightIndex. It is blank when nothing matches. A click sends the new switch state.
        ambientLightBean?.apply {
            EDLog.d("--AmbientLightFragment-uiSetSwGeneral-$ambientLightBean")

            mDb.apply {
                val isOpen = ambientLightBean.isFwdOpen
                val sw = mDb.swGeneral
                val tvSw = mDb.tvSwGeneral

                tvSw.text = ResManager.getResArray(appContext).getAmbLightItems(ambientLightBean.lightArrayIndex).childFunArray.find {
                    it.funIndex == ambientLightBean.lightIndex
                }?.funName ?: ""
                sw.isChecked = isOpen

                sw.setOnClickListener {
                    ambientLightBean.rgbHex = ambientLightBean.getFwdString(sw.isChecked)
                    setAmb(ambientLightBean)
                }
            }
        }
    }

    /**
     * Binds adt to adtBeans and sets up all the control listeners. Each listener reads
     * adt.curSelectedData when it fires, so it acts on whichever grid item is highlighted at that
     * moment.
     */
    private fun initRv(index: Int = -1) {
        adt.apply {
            submitList(adtBeans)
            setOnDebouncedItemClick { _, _, position ->
                val ambientLightBean = adtBeans[position]
                EDLog.d("--AmbientLightActivity-onCmdData-setOnDebouncedItemClick: $ambientLightBean")

                // Tapping an unselected item only sends its settings. The highlight moves when the
                // reply reaches onCmdData. Tapping the already-selected item opens that item's
                // editor: the library screen, the light/dark popup, or the color settings screen.
                // The color settings screen opens only if adt.ambLightItems is not empty.
                if (adt.curSelectPos != position) {
                    // content light
                    setAmb(ambientLightBean)
                } else {
                    if (ambientLightBean.isLightRepo) { // content repo, add light
                        LightLibraryActivity.start(requireContext(), ambientLightBean.lightIndex)
                    } else if (ambientLightBean.isColorSelection) { // content status
                        showColorSelection(ambientLightBean.rgbHex == "010000", ambientLightBean.lightIndex)
                    } else if (ambientLightBean.isColorCanAdjust) {
                        if (!adt.ambLightItems.isNullOrEmpty()) {
                            AmbLightColorSettingAc.start(requireContext(), ambientLightBean,
                                adt.ambLightItems?.find { it.funIndex == ambientLightBean.lightIndex })
                        }
                    }
                }
            }
        }

        mDb.apply {
            rv.apply {
                adapter = adt

                layoutManager = GridLayoutManager(requireContext(), 3)

                // Guards against adding another spacing decoration each time a full reply calls
                // initRv again.
                if (itemDecorationCount < 1) {
                    SpaceItemDecoration(Rect(10.dp.toInt(), 10.dp.toInt(), 0, 0)).let {
                        addItemDecoration(it)
                    }
                }
            }

            adt.setSelectPosByIndex(index)

            // 流光速率
            sbRate.apply {
                // nexProcess keeps the last accepted value, and it is sent only when the touch
                // ends, so dragging does not send a command for every step. Progress below 1 is
                // pushed back to 1.
                tvLightRate.text = String.format(getString(com.dormerio.lib_resources.R.string.light_modulation_rate_s), progress.toString())
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    var nexProcess = progress

                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (progress < 1) {
                            mDb.sbRate.progress = 1
                        } else {
                            mDb.tvLightRate.text =
                                String.format(getString(com.dormerio.lib_resources.R.string.light_modulation_rate_s), progress.toString())
                            nexProcess = progress
                        }
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        adt.curSelectedData?.apply {
                            this.speed = nexProcess
                            setAmb(this)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                })
            }

            // 亮度
            sbBrightness.apply {
                // Below progressMin the slider snaps back. Otherwise nexProcess stores the
                // converted brightness value, not the raw progress, and that value is what setAmb
                // sends.
                tvBrightness.text = String.format(
                    getString(com.dormerio.lib_resources.R.string.brightness_adjustment_s),
                    "${sbHelper.progressToValue(progress)}%",
                )
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    var nexProcess = progress

                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (progress < sbHelper.progressMin()) {
                            mDb.sbBrightness.progress = sbHelper.progressMin()
                        } else {
                            mDb.tvBrightness.text =
                                String.format(
                                    getString(com.dormerio.lib_resources.R.string.brightness_adjustment_s),
                                    "${sbHelper.progressToValue(progress)}%",
                                )
                            nexProcess = sbHelper.progressToValue(progress)
                        }
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        adt.curSelectedData?.apply {
                            this.brightness = nexProcess
                            setAmb(this)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                })
            }

            honeyColorView.apply {
                setStrokeColor(Color.WHITE, 3f)
                setClearance(6)
                // When rgb is null, the position picks from defRgbList. This happens even after a
                // network palette has replaced the shown list. An out-of-range position does
                // nothing. Each channel goes through toByte, so 255 becomes byte -1. The grid
                // entry at the highlighted position and the selected bean both get the new hex.
                setOnColorChooseListener { rgb, position ->
                    val tmpRgb = rgb ?: if (position < defRgbList.size) {
                        defRgbList[position]
                    } else {
                        null
                    }
                    tmpRgb?.let {
                        val bs = byteArrayOf(it.first.toByte(), it.second.toByte(), it.third.toByte())
                        adt.curSelectedData?.let { selectedItem ->
                            bs.exParseByteArray2Hex()?.let { hex ->
                                adtBeans[adt.curSelectPos].rgbHex = hex
                                selectedItem.rgbHex = hex
                                setAmb(selectedItem)
                            }
                        }
                    }
                }
            }

            mDb.rvFixedColorSelect.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = fixedColorSelectAdt
            }
            // Writes the clicked color as six lowercase hex digits into the selected bean and
            // sends it. The fixed-color highlight is refreshed later by onCmdData.
            fixedColorSelectAdt.setOnDebouncedItemClick0 { adapter, _, position ->
                val color = adapter.items[position]
                val r = color.r.toString(16).padStart(2, '0')
                val g = color.g.toString(16).padStart(2, '0')
                val b = color.b.toString(16).padStart(2, '0')
                adt.curSelectedData?.rgbHex = "$r$g$b"
                adt.curSelectedData?.let {
                    setAmb(it)
                }
            }
        }
    }

    /**
     * Keeps a brightness of 100 or less. If the bean reports more than 100, the first bean with a
     * brightness of 100 or less is used instead, or 100 if there is none. For example, 255 with
     * another bean at 60 gives 60.
     */
    private fun saveBrightness(ambBean: AmbientLightBean) {
        preBrightness = ambBean.brightness.let {
            if (it > 100) {
                beans.find { tmp ->
                    tmp.brightness <= 100
                }?.brightness ?: 100
            } else {
                it
            }
        }
    }

    /**
     * Sends the bean's array index, light index, color, brightness and speed in one set command.
     * If rgbHex cannot be parsed into bytes, three 255 bytes are sent as the color.
     */
    fun setAmb(ambBean: AmbientLightBean) {
        CommandManager.getInstance()
            .setAmbientLight(
                ambBean.lightArrayIndex,
                ambBean.lightIndex,
                byteArrayOf(255.toByte(), 255.toByte(), 255.toByte()).let {
                    ambBean.rgbHex.exParseColorHex2ByteArray() ?: it
                },
                ambBean.brightness,
                ambBean.speed,
            ).sendCmd()
    }

    /**
     * isLight comes from rgbHex being "010000". Each icon click updates the highlight and sends
     * the bean with that lightIndex, using rgbHex "010000" or "020000". The popup stays open until
     * close is tapped.
     */
    private fun showColorSelection(isLight: Boolean, index: Int) {
        XPopup.Builder(requireContext())
            .asCustom(object : CenterPopupView(requireContext()) {
                override fun onCreate() {
                    val viewBinding = PpwAmbColorSelectionBinding.bind(popupImplView)
                    viewBinding.apply {
                        ivClose.setOnClickListener {
                            dismiss()
                        }
                        llLight.isSelected = isLight
                        llDark.isSelected = !isLight

                        val block = { isLight: Boolean ->
                            llLight.isSelected = isLight
                            llDark.isSelected = !isLight

                            beans.find { it.lightIndex == index }?.apply {
                                rgbHex = if (isLight) "010000" else "020000"
                                setAmb(this)
                            }
                        }
                        ivLight.setOnClickListener {
                            block(true)
                        }
                        ivDark.setOnClickListener {
                            block(false)
                        }
                    }
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.ppw_amb_color_selection
                }
            })
            .show()
    }

    /**
     * Runs only when the product table has an id. The request runs on a new thread and the result
     * is handled on the main thread, tied to disposable. The first entry's color_value_list
     * becomes triples from the first three numbers of each value_arr. An empty list is posted when
     * there is no data.
     */
    private fun getHoneyColorDatas() {
        ProductManager.productTable?.id?.let {
            requestApi.getHoneyColorData(it).map {
                it.data
            }.doOnNext {
                if (it == null) {
                    EDLog.e("--getHoneyColorDatas data is null !")
                } else {
                    EDLog.d("--getHoneyColorDatas colorList_size:${it.size}")
                }
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable) {
                    val colorList = arrayListOf<Triple<Int, Int, Int>>()
                    it?.firstOrNull()?.apply {
                        this.color_value_list?.forEach {
                            colorList.add(Triple(it.value_arr[0], it.value_arr[1], it.value_arr[2]))
                        }
                    }

                    honeyColorLive.postValue(colorList)
                }
        }
    }

    /**
     * Returns the first grid position whose lightIndex equals value. It returns 0 when there is no
     * match or when adtBeans is empty.
     */
    private fun getBeanIndexByValue(value: Int): Int {
        adtBeans.forEachIndexed { index, ambientLightBean ->
            if (value == ambientLightBean.lightIndex) {
                return index
            }
        }
        return 0
    }

    /**
     * Builds a 24dp white outer drawable with an 18dp colored one centered inside it. The offset
     * is (24 − 18) / 2 = 3dp on each side. save and restore keep that translation from shifting
     * later drawing on the canvas.
     */
    private fun updateTopRightColor(binding: IncludeToolbarBinding, rgbHex: String) {
        val outSideSize = 24.dp.toInt()
        val inSideSize = 18.dp.toInt()
        val margin = (outSideSize - inSideSize) / 2
        val drawable1 = HiveDrawable(false, "#FFFFFF").apply { setBounds(0, 0, outSideSize, outSideSize) }
        val drawable2 = HiveDrawable(true, "#$rgbHex").apply { setBounds(0, 0, inSideSize, inSideSize) }
        val drawable = object : Drawable() {
            override fun draw(canvas: Canvas) {
                drawable1.draw(canvas)
                canvas.save()
                canvas.translate(margin.toFloat(), margin.toFloat())
                drawable2.draw(canvas)
                canvas.restore()
            }

            override fun setAlpha(alpha: Int) {
                drawable1.alpha = alpha
                drawable2.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                drawable1.colorFilter = colorFilter
                drawable2.colorFilter = colorFilter
            }

            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

            override fun getIntrinsicWidth(): Int = outSideSize

            override fun getIntrinsicHeight(): Int = outSideSize
        }
        binding.ivTopRight.setImageDrawable(drawable)
    }
}
