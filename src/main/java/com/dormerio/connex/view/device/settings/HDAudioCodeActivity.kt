/*
 * Shows and edits the headset's HD audio codec choice as two lists, LDAC options and LHDC options,
 * each shown only when the connected device reports support. initData either asks the device for
 * the combined codec state (reply 145) or builds the lists at once from the support flags. Replies
 * routed through onCmdData rebuild the lists, move the adapter selections and store them in
 * selectedPosition as the saved baseline. Saving or leaving compares the adapters' current
 * selections with that baseline. On a change it shows a confirmation dialog worded by funIndex,
 * then sends either separate LDAC/LHDC set commands or one combined HD codec command.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.ActivityHdAudioCodecBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.HdAudioCodeAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetHDAudioCodec
import com.dormerio.lib_common.ext.cmdSetHDAudioCodec
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import okhttp3.internal.toHexString

/**
 * BaseCmdActivity delivers device replies to onCmdData and connection changes to onConnectState;
 * mDb is the bound layout.
 */
class HDAudioCodeActivity : BaseCmdActivity<ActivityHdAudioCodecBinding>() {

    /**
     * Set in initData from the device support flags, and overwritten by a 145 reply that turns the
     * section on only when its ldac value is 0 or more.
     */
    private var isShowLDAC = false
    private var isShowLHDC = false
    val TAG = "HDAudioCodeActivity"
    /**
     * Function index from a 145 reply; it stays null without combined HD codec support, which
     * makes save send separate LDAC and LHDC commands. It also selects the tip text, the item
     * lists and the dialog wording.
     */
    var funIndex: Int? = null
    /**
     * Baseline as (LDAC position, LHDC position) last reported by the device, with -1 meaning no
     * selection; isConfigChange compares the adapters' current positions against it.
     */
    private var selectedPosition: Pair<Int, Int> = Pair(-1, -1)
    /**
     * funIndex values whose first tip keeps its full text; for every other value setTips keeps
     * only the part from the first newline on. Holds 2 through 7, 14 and 16.
     */
    private val tipDoubleList =
        (2..7).toList() + listOf(
            14,
            16
        )
    private val tip2PairList = listOf(1, 5, 11)
    /**
     * funIndex values whose second tip is replaced with a numbered reconnect message.
     */
    private val tip2ReconnectList = listOf(2, 3, 4, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16)
    /**
     * getEndDlgContent checks the pair, reconnect and double lists in that order, so the first
     * list holding funIndex decides the wording.
     */
    private val tipDlgPairList = listOf(1, 11)


    /**
     * When PatchManager.isProduct matches the given identifier, 4 moves from this list into
     * tipDlgDoubleList, so funIndex 4 gets the close-dual wording instead of the reconnect
     * wording.
     */
    private val tipDlgReconnectList: MutableList<Int> =
        mutableListOf<Int>(2, 3, 4, 8, 9, 10, 12, 13, 14, 15, 16).apply {
            if (PatchManager.isProduct("0000e000-0000-1000-8000-00805f9b34fb")) {
                remove(4)
            }
        }


    private val tipDlgDoubleList: MutableList<Int> = mutableListOf<Int>(5, 6, 7).apply {
        if (PatchManager.isProduct("0000e000-0000-1000-8000-00805f9b34fb")) {
            add(4)
        }
    }

    /**
     * Both adapters are created on first use, and isConfigChange reads them even when their
     * section is hidden.
     */
    private val adtLDAC by lazy { HdAudioCodeAdapter() }
    private val adtLHDC by lazy { HdAudioCodeAdapter() }

    override fun initContentView() = com.dormerio.connex.R.layout.activity_hd_audio_codec

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
        if (state == ConnectionStatusCode.Scanning) {
            finish()
        }
    }

    /**
     * The back icon and the Save text both go through showSaveConfirm; the back icon passes false,
     * so the dialog uses the not-save wording and cancel closes the screen.
     */
    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true, false) {
                showSaveConfirm(false)
            }
            .setTitleTv(true, R.string.hd_audio_codec)
            .setEndTv(true, getString(R.string.save)) { showSaveConfirm() }
            .setBottomLine(true, null)
    }

    /**
     * Also re-run by the reply to command 22, so the support flags are read again and the combined
     * state is requested again when supported.
     */
    override fun initData() {
        // These calls also send the LDAC/LHDC state queries when the b18 flags allow it; the
        // replies arrive later in onCmdData.
        isShowLDAC = isShowLDAC()
        isShowLHDC = isShowLHDC()
        // With combined HD codec support, the lists are built only after the 145 reply sets
        // funIndex; otherwise they are built now with funIndex null.
        if (GlobalDataManager.d8Bean?.b22Bean?.isSupportHdAudioCodec == true) {
            CommandManager.instance.cmdGetHDAudioCodec()
            showLoading(true, 1000)
        } else {
            initRv()
        }
        // With unsaved changes, a back press opens the same not-save dialog as the back icon;
        // without changes it just finishes.
        onBackPressedDispatcher.addCallback(this) {
            if (isConfigChange()) {
                showSaveConfirm(false)
            } else {
                finish()
            }
        }
    }

    /**
     * Builds the two tip lines. When only one codec is shown, the slash and the other codec's name
     * are stripped, e.g. "LDAC/LHDC" becomes "LHDC" when only LHDC is shown. runCatching catches
     * and prints any error raised while formatting.
     */
    private fun setTips() {
        kotlin.runCatching {
            val text = getString(R.string.open_ldac_alert, "LDAC/LHDC", "LDAC/LHDC", "LDAC/LHDC")
            val text2 = getString(R.string.open_ldac_alert_2)
            var tips1 = text
            var tips2 = text2
            if (isShowLHDC && !isShowLDAC) {
                tips1 = tips1.replace("/", "").replace("LDAC", "")
                tips2 = tips2.replace("/", "").replace("LDAC", "")
            } else if (!isShowLHDC && isShowLDAC) {
                tips1 = tips1.replace("/", "").replace("LHDC", "")
                tips2 = tips2.replace("/", "").replace("LHDC", "")
            }
            // funIndex 9 shows one combined tip and hides the second line, and 8 uses fixed LDAC
            // text. All other values, null included, take the else branch.
            when (funIndex) {
                9 -> {
                    mDb.tvTips1.text = setLDACOrLHDCTxt(getString(R.string.ldac_open_alert_2)) + "\n " +
                            getString(R.string.hd_audio_codec_tips_09)
                    mDb.tvTips2.text = ""
                    mDb.tvTips2.visibility = View.GONE
                }

                8 -> {
                    val s = getString(R.string.ldac_content_on)
                    mDb.tvTips1.text = String.format(s, "LDAC", "LDAC", "LDAC")
                    mDb.tvTips2.text =
                        "2." + getString(R.string.dual_two_device_tips_content_restart)
                }

                else -> {
                    // Keeps the text from the first newline on, the newline included. If the
                    // newline is at index 0 or absent, the text stays whole.
                    if (funIndex !in tipDoubleList) {
                        val index = tips1.indexOf("\n")
                        if (index > 0) {
                            tips1 = tips1.substring(index)
                        }
                    }
                    mDb.tvTips1.text = tips1
                    mDb.tvTips1.visibility = View.VISIBLE
                    // Values in tip2ReconnectList get the numbered reconnect message; the rest use
                    // the adjusted open_ldac_alert_2 text.
                    mDb.tvTips2.text = if (funIndex in tip2ReconnectList)
                        "2." + getString(R.string.dual_two_device_tips_content_reconnect)
                    else tips2
                    mDb.tvTips2.visibility = View.VISIBLE
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Dispatches device replies by command index. Each branch that parses a codec value moves that
     * adapter's selection and stores the resulting position in the matching half of
     * selectedPosition. That makes the device state the new unchanged baseline.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            22 -> {
                initData()
                handleException16(commandBean)
            }

            //ldac_state_query
            72, 73 -> {
                CommandParser.instance.parseLDAC(commandBean)?.apply {
                    EDLog.d("--${TAG}-onCmdData-ldac_state_query: ${commandBean.toJson()}, mac:${GlobalDataManager.mac}}")
                    // Reply 72 updates the tips, reply 73 records the bond MAC. In both cases the
                    // adapter selection and the LDAC baseline below are updated.
                    if (commandBean.commandIndex == 72) {
                        adtLDAC.setSelectPosByFunIndex(this)?.apply {
                            selectedPosition = Pair(this, selectedPosition.second)
                        }
                        setTips()
                    } else {
                        setBondMac()
                    }
                    adtLDAC.setSelectPosByFunIndex(this)?.apply {
                        selectedPosition = Pair(this, selectedPosition.second)
                    }
                }
            }

            //lhdc_state_query
            55 -> {
                // Reply 55 updates only the LHDC half of the baseline and keeps the LDAC half.
                CommandParser.instance.parseLHDC(commandBean)?.apply {
                    EDLog.d("--${TAG}-onCmdData-lhdc_state_query: ${commandBean.toJson()}")
                    adtLHDC.setSelectPosByFunIndex(this)?.apply {
                        selectedPosition = Pair(selectedPosition.first, this)
                    }
                }
            }

            // Records the bond MAC first, then takes the parsed LHDC value as the new baseline; if
            // parsing or selection yields null, the baseline stays as it was.
            56 -> {
                setBondMac()
                CommandParser.instance.parseLHDC(commandBean)?.let { adtLHDC.setSelectPosByFunIndex(it) }?.let {
                    selectedPosition = Pair(selectedPosition.first, it)
                }
            }

            // hd_audio_codec_state_query
            145 -> {
                // Reply 145 carries funIndex and both codec values; a negative value hides that
                // codec's section. initRv must run before selecting, so the adapters already hold
                // the item list for this funIndex. A missing selection is stored as -1.
                CommandParser.instance.parseHDAudioCodec(commandBean)?.let {
                    EDLog.d(TAG, "-onCmdData-适配index:0x${it.index.toHexString()}, ldac:${it.ldac}, lhdc:${it.lhdc}")
                    funIndex = it.index
                    isShowLHDC = it.lhdc >= 0
                    isShowLDAC = it.ldac >= 0
                    initRv()
                    val selectedLDAC = adtLDAC.setSelectPosByFunIndex(it.ldac) ?: -1
                    val selectedLHDC = adtLHDC.setSelectPosByFunIndex(it.lhdc) ?: -1
                    selectedPosition = Pair(selectedLDAC, selectedLHDC)
                }
            }

            // The values returned here become the whole baseline, so isConfigChange reports no
            // change afterwards unless the user edits again.
            146 -> {
                setBondMac()
                CommandParser.instance.parseHDAudioCodec(commandBean)?.let {
                    EDLog.d("--${TAG}-onCmdData-set_hd_audio_codec: $it")
                    selectedPosition = Pair(adtLDAC.setSelectPosByFunIndex(it.ldac) ?: -1, adtLHDC.setSelectPosByFunIndex(it.lhdc) ?: -1)
                }
            }
        }
    }

    /**
     * Can run more than once: each list is resubmitted, and the spacing decoration is added only
     * when none exists, so the spacing is not doubled.
     */
    private fun initRv() {
        setTips()
        mDb.tvTitle1.visibility = if (isShowLDAC) View.VISIBLE else View.GONE
        mDb.rv1.visibility = if (isShowLDAC) View.VISIBLE else View.GONE

        if (isShowLDAC) {
            // Each item is (first id, label, value), taken index by index from three parallel
            // arrays; save sends the third value to the device.
            val ldacMap = mutableListOf<Triple<Int?, String, Int>>()
            ResManager.getResArray(this)
                .getHdAudioCodeLDACItemIds(funIndex).let { array ->
                    for (i in array.first.indices) {
                        ldacMap.add(
                            Triple(
                                array.first[i], array.second[i], array.third[i]
                            )
                        )
                    }
                }
            adtLDAC.submitList(ldacMap)
            // Nothing happens on click; the selection is read back from the adapter at save time.
            adtLDAC.setOnItemSelectClickListener { _, _, _ -> }

            mDb.rv1.adapter = adtLDAC
            mDb.rv1.layoutManager = LinearLayoutManager(this)
            if (mDb.rv1.itemDecorationCount == 0) {
                mDb.rv1.addItemDecoration(
                    SpaceItemDecoration(
                        Rect(
                            0,
                            10.getDp().toInt(),
                            0,
                            0
                        )
                    )
                )
            }
        }

        mDb.tvTitle2.visibility = if (isShowLHDC) View.VISIBLE else View.GONE
        mDb.rv2.visibility = if (isShowLHDC) View.VISIBLE else View.GONE
        if (isShowLHDC) {
            val lhdcMap = mutableListOf<Triple<Int?, String, Int>>()
            // The LHDC lookup falls back to funIndex 2 when funIndex is null, while the LDAC
            // lookup passes null through. LHDC labels are string resource ids resolved with
            // getString.
            funIndex.let { index ->
                ResManager.getResArray(this)
                    .getHdAudioCodeLHDCItemIds(index ?: 2).let { array ->
                        for (i in array.first.indices) {
                            lhdcMap.add(Triple(array.first[i], getString(array.second[i]), array.third[i]))
                        }
                    }
            }
            adtLHDC.submitList(lhdcMap)
            adtLHDC.setOnItemSelectClickListener { _, _, _ -> }
            mDb.rv2.adapter = adtLHDC
            mDb.rv2.layoutManager = LinearLayoutManager(this)
            if (mDb.rv2.itemDecorationCount == 0) {
                mDb.rv2.addItemDecoration(
                    SpaceItemDecoration(
                        Rect(
                            0,
                            10.getDp().toInt(),
                            0,
                            0
                        )
                    )
                )
            }
        }
    }

    /**
     * isFromSave picks the dialog wording and decides what cancel does: from Save it only
     * dismisses, from the back path it also finishes. With no change the screen just closes, and
     * when isAllOnlineAndShowTips returns false nothing is shown.
     */
    private fun showSaveConfirm(isFromSave: Boolean = true) {
        if (!isConfigChange()) {
            finish()
            return
        }
        if (!isAllOnlineAndShowTips())
            return
        DlgHelper(this)
            .dlgMsgConfirm(
                R.string.warm_tips,
                getEndDlgContent(isFromSave),
                {},
                onCancel = { _, ppw ->
                    ppw.dismiss()
                    if (!isFromSave) {
                        finish()
                    }
                }
            ) { _, ppw ->
                setBondMac()
                // Without funIndex, each changed codec is sent on its own with its item's third
                // value, and the LHDC command passes 100 to sendCmd. With funIndex, one combined
                // command carries both values, with -1 for a codec with no selected item.
                if (funIndex == null) {
                    if (isShowLDAC) {
                        if (adtLDAC.curSelectPos != selectedPosition.first) {
                            val ldacConfig = (adtLDAC.curSelectedData as Triple<Int?, String, Int>?)
                            ldacConfig?.apply {
                                CommandManager.instance
                                    .setLDAC(third)
                                    .sendCmd()
                                showLoading()
                            }
                        }

                    }
                    if (isShowLHDC) {
                        if (adtLHDC.curSelectPos != selectedPosition.second) {
                            val config = (adtLHDC.curSelectedData as Triple<Int?, String, Int>?)
                            config?.apply {
                                CommandManager.instance
                                    .setLHDC(third)
                                    .sendCmd(100)
                                showLoading()
                            }
                        }

                    }
                } else {
                    funIndex?.apply {
                        val ldac = (adtLDAC.curSelectedData as Triple<Int?, String, Int>?)?.third ?: -1
                        val lhdc = (adtLHDC.curSelectedData as Triple<Int?, String, Int>?)?.third ?: -1
                        CommandManager.instance
                            .cmdSetHDAudioCodec(this, ldac, lhdc, 200)
                        showLoading()
                        ppw.dismiss()
                    }
                }
            }.show()
    }

    /**
     * True when either adapter's position differs from the baseline; e.g. with baseline (0, -1)
     * and the LDAC adapter now at 2, it returns true.
     */
    private fun isConfigChange(): Boolean {
        EDLog.d("--$TAG-isConfigChange-Pair: $selectedPosition")
        return adtLDAC.curSelectPos != selectedPosition.first || adtLHDC.curSelectPos != selectedPosition.second
    }

    /**
     * True when either the combined HD codec flag or the b18 LDAC flag is set, and false when
     * d8Bean is null. Sending getLDAC here is a side effect whose reply is handled in the LDAC
     * branch of onCmdData.
     */
    private fun isShowLDAC(): Boolean {
        var isShowLDAC = false
        GlobalDataManager.d8Bean?.let {
            if (it.b18Bean.isSupportLDAC) {
                CommandManager.instance.getLDAC().sendCmd()
            }
            isShowLDAC = it.b22Bean.isSupportHdAudioCodec || it.b18Bean.isSupportLDAC
        }
        return isShowLDAC
    }

    /**
     * Same rule for LHDC with the b18 LHDC flag; the getLHDC reply is handled in the LHDC branches
     * of onCmdData.
     */
    private fun isShowLHDC(): Boolean {
        var isShowLHDC = false
        GlobalDataManager.d8Bean?.let {
            if (it.b18Bean.isSupportLHDC) {
                CommandManager.instance.getLHDC().sendCmd()
            }
            isShowLHDC = it.b22Bean.isSupportHdAudioCodec || it.b18Bean.isSupportLHDC
        }
        return isShowLHDC
    }

    /**
     * Stores the current MAC as the bond MAC unless funIndex is 2, 3 or 15; a null funIndex also
     * stores it.
     */
    private fun setBondMac() {
        if (funIndex != 2 && funIndex != 3 && funIndex != 15) {
            GlobalDataManager.setBondMac(GlobalDataManager.mac)
            EDLog.d("--${TAG}-showSaveConfirm-Mac:${GlobalDataManager.mac}")
        }
    }

    /**
     * E.g. when saving, funIndex 11 gives the pair wording, 12 the reconnect wording and 6 the
     * close-dual wording. Null or an unlisted value falls back to the same text as the pair case.
     */
    private fun getEndDlgContent(isFromSave: Boolean): Int {
        return if (isFromSave) when {
            funIndex in tipDlgPairList -> R.string.hd_audio_codec_save_btn_tip
            funIndex in tipDlgReconnectList -> R.string.dual_two_device_tips_content_reconnect
            funIndex in tipDlgDoubleList -> R.string.hd_audio_codec_save_btn_tip_close_dual
            else -> R.string.hd_audio_codec_save_btn_tip
        } else when {
            funIndex in tipDlgPairList -> R.string.hd_audio_codec_not_save_tip
            funIndex in tipDlgReconnectList -> R.string.hd_audio_codec_not_save_tip_auto_reconnect
            funIndex in tipDlgDoubleList -> R.string.hd_audio_codec_not_save_tip_close_dual
            else -> R.string.hd_audio_codec_not_save_tip
        }
    }

    /**
     * Applies the setTips stripping to one string: with only LDAC shown, "LDAC/LHDC" becomes
     * "LDAC", and with both or neither shown the text is returned as is.
     */
    private fun setLDACOrLHDCTxt(txt: String): String {
        var new = txt
        if (isShowLHDC && !isShowLDAC) {
            new = new.replace("/", "").replace("LDAC", "")
        } else if (!isShowLHDC && isShowLDAC) {
            new = new.replace("/", "").replace("LHDC", "")
        }
        return new
    }

    /**
     * 根据功能索引将提示文本中的编码类型占位（中文为“LDAC或LHDC”，其他为“LDAC/LHDC”）替换为对应的编码类型。
     * @param input 原始提示文本
     * @param index 功能索引
     * @return 调整后的文本，不修改原变量。
     */
    private fun adjustAudioCodecTip(input: String, index: Int): String {
        // An index mapped to neither codec returns the input unchanged; the language check picks
        // which placeholder form is replaced.
        val type = when (index) {
            1, 12, 8, 9 -> "LDAC"
            13, 7, 10 -> "LHDC"
            else -> null
        }
        return type?.let {
            if (LanguageUtil.isZh)
                input.replace("LDAC或LHDC", it)
            else input.replace("LDAC/LHDC", it)
        } ?: input
    }
}
