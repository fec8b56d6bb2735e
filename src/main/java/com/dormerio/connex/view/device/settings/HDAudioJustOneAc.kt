/*
 * Lets the user pick a codec option for LDAC, LHDC or both, depending on the title passed in the
 * intent, and sends the choice to the connected device. initView decides which lists show,
 * initData sends the state queries and builds the lists, and onCmdData turns device replies into
 * adapter selections. The selection confirmed by the device is kept in selectedPosition as a
 * baseline, and isConfigChange compares each adapter's current pick with it. Leaving through the
 * title bar or the back button goes through showSaveConfirm, which only sends set commands for
 * lists whose pick differs from that baseline.
 */
package com.dormerio.connex.view.device.settings

import android.annotation.SuppressLint
import android.graphics.Rect
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.ActivityHdAudioCodecBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.HdAudioCodeAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R

class HDAudioJustOneAc : BaseCmdActivity<ActivityHdAudioCodecBinding>() {
    private val adtLDAC by lazy { HdAudioCodeAdapter() }
    private val adtLHDC by lazy { HdAudioCodeAdapter() }
    private var isShowLDAC = false
    private var isShowLHDC = false
    /**
     * Read by initRv, where null falls back to 2, and by setBondMac.
     */
    var funIndex: Int? = null
    /**
     * Baseline positions confirmed by the device: first is the LDAC list, second the LHDC list,
     * and -1 means no reply has set it yet.
     */
    private var selectedPosition: Pair<Int, Int> = Pair(-1, -1)

    override fun initContentView(): Int = com.dormerio.connex.R.layout.activity_hd_audio_codec

    @SuppressLint("NotifyDataSetChanged")
    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)

    }

    override fun initView() {
        super.initView()
        // Null when the "data" extra is missing or is not a SimpleListBean, and then both flags
        // stay false so neither list is shown.
        val simpleListBean = intent.getSerializableExtra("data") as? SimpleListBean
        mDb.apply {
            simpleListBean?.let {
                titleBar.getConfig(this@HDAudioJustOneAc)
                    .setStartIv(true, false, callBack = {
                        showSaveConfirm(false)
                    }).setTitleTv(true, it.title)
                    .setEndTv(true, getString(R.string.save)) {
                        showSaveConfirm()
                    }
                    .setBottomLine(true, null)
                // The list to show is chosen by matching the title text against the string
                // resources, so a title that matches neither resource shows no list.
                isShowLDAC = simpleListBean.title == getString(R.string.ldac)
                isShowLHDC = simpleListBean.title == getString(R.string.lhdc)
            }

        }
    }

    override fun initData() {
        if (isShowLDAC) CommandManager.getInstance().LDAC.sendCmd(100L)
        if (isShowLHDC) CommandManager.getInstance().LHDC.sendCmd(100L)
        initRv()
        // A back press with unsaved changes goes to the not-saved dialog instead of closing at
        // once.
        onBackPressedDispatcher.addCallback(this@HDAudioJustOneAc) {
            if (isConfigChange()) {
                showSaveConfirm(false)
            } else {
                finish()
            }
        }
    }

    private fun setTips() {
        var tip1 =
            getString(R.string.open_ldac_alert, "LDAC/LHDC", "LDAC/LHDC", "LDAC/LHDC")
        var tip2 = getString(R.string.open_ldac_alert_2)
        // For LHDC only, "LDAC/LHDC" loses every slash and becomes "LDACLHDC", then loses "LDAC"
        // and becomes "LHDC". The same steps run on tip2, and when both flags match, the texts
        // stay unchanged.
        if (isShowLHDC && !isShowLDAC) {
            tip1 = tip1.replace("/", "").replace("LDAC", "")
            tip2 = tip2.replace("/", "").replace("LDAC", "")
        } else if (!isShowLHDC && isShowLDAC) {
            tip1 = tip1.replace("/", "").replace("LHDC", "")
            tip2 = tip2.replace("/", "").replace("LHDC", "")
        }
        mDb.tvTips1.text = tip1
        mDb.tvTips2.text = tip2
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            22 -> {
                // Running initData again re-sends the state queries and rebuilds the lists before
                // the reply is handled.
                initData()
                handleException16(commandBean)
            }

            55 -> {
                CommandParser.getInstance().parseLHDC(commandBean)?.let {
                    EDLog.d("--HDAudioCodeActivity-onCmdData-lhdc_state_query: ${commandBean.toJson()}")
                    adtLHDC.setSelectPosByFunIndex(it)?.let { pos ->
                        selectedPosition = Pair(selectedPosition.first, pos)
                    }
                }
            }
            72, 73 -> { // 73: 设置 LDAC, 72: 查询 LDAC
                CommandParser.getInstance().parseLDAC(commandBean)?.let { state ->

                    EDLog.d("--HDAudioCodeActivity-onCmdData-ldac_state_query: ${commandBean.toJson()}, mac:${GlobalDataManager.mac}}")
                    // A set reply (73) records the bond MAC. Both a query reply (72) and a set reply
                    // update the adapter selection and the baseline below.
                    if (commandBean.commandIndex == 72) {  //查询
                        // A query reply moves the adapter to the device's state and records that
                        // position as the LDAC baseline, so the screen opens showing no unsaved
                        // change.
                        adtLDAC.setSelectPosByFunIndex(state)?.let {
                            selectedPosition = Pair(it, selectedPosition.second)
                        }
                    } else {
                        // The set reply is treated as confirmation of the save, so the bond MAC is
                        // recorded before the baseline moves to the new position.
                        setBondMac()
                    }

                    adtLDAC.setSelectPosByFunIndex(state)?.let {
                        selectedPosition = Pair(it, selectedPosition.second)
                    }
                }
            }
            56 ->{ // 设置 LHDC
                setBondMac()
                // The LHDC baseline changes only when the parser returns a state and the adapter
                // finds a position for it.
                CommandParser.getInstance().parseLHDC(commandBean)?.let { adtLHDC.setSelectPosByFunIndex(it) }?.let {
                    selectedPosition = Pair(selectedPosition.first, it)
                }
            }
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initRv() {
        setTips()
        mDb.tvTitle1.isVisible = isShowLDAC
        mDb.rv1.isVisible = isShowLDAC
        if (isShowLDAC) {
            val list = arrayListOf<Triple<Int, String, Int>>()
            val res =
                ResManager.getResArray(this@HDAudioJustOneAc).getHdAudioCodeLDACItemIds()
            // Loops over the indices of res.first, so res.second and res.third must be at least as
            // long as res.first.
            res.first.indices.forEach { index ->
                list.add(Triple(res.first[index], res.second[index], res.third[index]))
            }
            adtLDAC.apply {
                submitList(list)
                setOnItemSelectClickListener { adapter, view, position ->

                }
            }

            mDb.rv1.apply {
                adapter = adtLDAC
                layoutManager = LinearLayoutManager(this@HDAudioJustOneAc)
                // initRv can run again whenever command 22 arrives, and this guard stops the item
                // spacing from being added more than once.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration(Rect(0, 10.getDp().toInt(), 0, 0)))
                }
            }
        }
        mDb.tvTitle2.isVisible = isShowLHDC
        mDb.rv2.isVisible = isShowLHDC
        if (isShowLHDC) {
            val list = arrayListOf<Triple<Int, String, Int>>()
            val res =
                ResManager.getResArray(this@HDAudioJustOneAc)
                    .getHdAudioCodeLHDCItemIds(funIndex ?: 2)
            res.first.indices.forEach { index ->
                list.add(Triple(res.first[index], getString(res.second[index]), res.third[index]))
            }
            adtLHDC.apply {
                submitList(list)
                setOnItemSelectClickListener { adapter, view, position ->

                }
            }

            mDb.rv2.apply {
                adapter = adtLHDC
                layoutManager = LinearLayoutManager(this@HDAudioJustOneAc)
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration(Rect(0, 10.getDp().toInt(), 0, 0)))
                }
            }
        }
    }

    /**
     * isFromSave is true for the Save button and false for the back paths. It sets the dialog
     * message and whether Cancel closes the screen.
     */
    private fun showSaveConfirm(isFromSave: Boolean = true) {
        if (!isConfigChange()) {
            finish()
            return
        }
        // When the inherited online check returns false, nothing further happens and the screen
        // stays open.
        if (!isAllOnlineAndShowTips()) return
        DlgHelper(this).dlgMsgConfirm(
            R.string.warm_tips,
            if (isFromSave) R.string.hd_audio_codec_save_btn_tip else R.string.hd_audio_codec_not_save_tip,
            {},
            cancelMsg = { tvCancel, ppw ->
                ppw.dismiss()
                if (!isFromSave) {
                    // Only the back path finishes here. Cancelling a save keeps the screen open.
                    finish()
                }

            },
            okMsg = { tvConfirm, ppw ->
                if (isShowLDAC) {
                    if (adtLDAC.curSelectPos != selectedPosition.first)
                        (adtLDAC.curSelectedData as? Triple<Int, String, Int>)?.let {
                            // Sends the third value of the selected Triple. The baseline moves
                            // only when the set reply (73) arrives in onCmdData.
                            CommandManager.getInstance().setLDAC(it.third).sendCmd()
                            showLoading()

                        }
                }

                if (isShowLHDC) {
                    if (adtLHDC.curSelectPos != selectedPosition.second)
                        (adtLHDC.curSelectedData as? Triple<Int, String, Int>)?.let {
                            // LHDC is only set when its selection differs from the baseline, so
                            // confirming with only an LDAC change sends no LHDC command.
                            CommandManager.getInstance().setLHDC(it.third).sendCmd(100L)
                            showLoading()
                        }
                }
            },
        ).show()
    }


    /**
     * 是否改变配置
     */
    private fun isConfigChange(): Boolean {
        EDLog.d("--HDAudioCodeActivity-isConfigChange-Pair: $selectedPosition")
        var flag = false
        // Any difference in either list counts as a change, including a -1 baseline against a
        // selected row.
        if (adtLDAC.curSelectPos != selectedPosition.first || adtLHDC.curSelectPos != selectedPosition.second) {
            flag = true
        }
        return flag
    }
    /**
     * 保存是处理 Bond Mac
     */
    private fun setBondMac() {
        var isLHEnable = false
        if (funIndex != null) {
            // With funIndex 2 or 3 the bond MAC is left unchanged. With null or any other value,
            // such as 1, the current MAC is copied into it.
            if (funIndex == 2 || funIndex == 3) {
                isLHEnable = true
            }
        }
        if (!isLHEnable) {
            GlobalDataManager.bondMac = GlobalDataManager.mac // 设置为当前连接的mac
            EDLog.d("--HDAudioCodeActivity-showSaveConfirm-Mac:${GlobalDataManager.mac}")
        }
    }
}
