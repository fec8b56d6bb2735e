/*
 * Shows the noise-cancellation modes reported by the connected device and sends mode changes back
 * to it. initData reads the cached device state, then sends a device-state request and, 100 ms
 * later, an ANC query. The replies arrive in onCmdData. A device-state reply refreshes
 * ancIsAvailable and edValue, and edValue decides whether restricted modes can be chosen. An ANC
 * reply rebuilds the list through initRv, which wires the row click, slider and level-picker
 * listeners that each call cmdSetANC.
 */
package com.dormerio.connex.view.device.noiseCancel

import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityNoiseCancelControlBinding
import com.dormerio.connex.ext.getANCBean
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.ANCBean
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetANC
import com.dormerio.lib_common.ext.cmdSetANC
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoiseCancelControlActivity : BaseCmdActivity<ActivityNoiseCancelControlBinding>() {


    override fun initContentView(): Int = R.layout.activity_noise_cancel_control


    /**
     * Built in initView, so it stays null until then.
     */
    var ppwLoading: BasePopupView? = null


    /**
     * One adapter serves the whole activity, and every initRv call replaces its list and listeners
     * rather than creating a new adapter.
     */
    private val mAdapter = NoiseCancelControlAdapter()

    var ancIsAvailable = true
    /**
     * Starts at -1, below the 0x10 threshold in the click handler, so restricted modes are refused
     * until a device state supplies a real value.
     */
    var edValue = -1

    override fun initView() {
        super.initView()

        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.setting_cs_noise_cancellation_control)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)

        mDb.rvNoiseCancel.apply {
            layoutManager = LinearLayoutManager(this@NoiseCancelControlActivity)
            addItemDecoration(
                SpaceItemDecoration(rect = Rect(0, 12.dp.toInt(), 0, 0))
            )
        }

        ppwLoading = XPopup.Builder(this@NoiseCancelControlActivity).asLoading()

    }


    override fun initData() {
        // The cached state is read first so the click gates have values before any fresh reply
        // arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            queryDeviceState()?.twsInfo?.let {
                ancIsAvailable = it.ancIsAvailable
                edValue = it.edValue
            }

            val cmdManager = CommandManager.instance
            cmdManager.getDeviceState().sendCmd()
            // Keeps the ANC query 100 ms behind the state request instead of sending both at once.
            delay(100)
            cmdManager.cmdGetANC()

        }
    }


    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // A device-state reply refreshes the gating fields and re-evaluates whether ambient
            // controls are enabled.
            242 -> {
                CommandParser.instance.parseDeviceState(commandBean)?.let {
                    EDLog.d("---device_state_query: $it")
                    it.twsInfo?.let {
                        ancIsAvailable = it.ancIsAvailable
                        edValue = it.edValue
                    }
                    mAdapter.updateAmbEnableState(isAllOnline())
                }
            }

            22 -> {
                handleException16(commandBean)
            }


            // Handles both query and set replies for ANC, but only while GlobalDataManager.d8Bean
            // is present; otherwise the reply is ignored.
            193, 204 -> {
                GlobalDataManager.d8Bean?.let {
                    CommandParser.instance.parseAnc(commandBean, it)?.let {
                        EDLog.w("--NoiseCancelControlActivity-onCmdData-anc_query:$it")
                        CommandParser.instance.getANCBean(it.index, it.rr, it.db)
                        initRv(it.index, it.rr, it.db)
                        // A reply to a set command moves the selection to the reported rr and db.
                        // Because isQueryWhenSetANC returns false, no follow-up query is sent.
                        if (!it.isQuery) {
                            mAdapter.setSelectPosByRR(it.rr, it.db)

                            if (isQueryWhenSetANC()){
                                CommandManager.instance.cmdGetANC(100L)
                            }
                        }
                    }
                }
            }


        }
    }


    /** 非TWS设备不做限制；TWS设备由PatchManager判断该ANC模式是否需要耳机全部在线 */
    private fun isANCSpecialCanClick(ancBean: ANCBean, item: FunBean): Boolean {
        // Returns true when the product is not TWS or when PatchManager does not require all
        // earbuds online for this mode; in every other case it returns false.
        if (!ProductHelper.isTws) return true
        if (!PatchManager.pathANCNeedAllOnline(item.funName)) return true
        return false
    }


    /**
     * Rebuilds the rows for mode group ancIndex, and when gain is above 0 it also attaches a
     * slider or a level picker.
     */
    private fun initRv(ancIndex: Int, rr: Int, gain: Int) {
        val ancBean = CommandParser.instance.getANCBean(ancIndex, rr, gain)
        val childFunArray = ancBean.childFunArray
        val dataList = childFunArray


        mAdapter.apply {
            submitList(dataList)
            setSelectPosByRR(rr, gain)
            setCheckIsAllOnlineTipsBlock {
                return@setCheckIsAllOnlineTipsBlock isAllOnlineAndShowTips()
            }
            updateAmbEnableState(isAllOnline())
            setOnDebouncedItemClick(1000L) { helper, view, pos ->
                if (pos == curSelectPos) return@setOnDebouncedItemClick

                val funBean = childFunArray[pos]

                // A restricted mode is sent only when all earbuds are online and edValue is at
                // least 0x10. For example, edValue 0x0F with all earbuds online still shows the
                // tip.
                if (!isANCSpecialCanClick(ancBean, funBean)) {
                    if (!isAllOnline()) {
                        showTips(com.dormerio.lib_resources.R.string.device_exception_1)
                        return@setOnDebouncedItemClick
                    } else if (edValue < 0x10) {
                        showTips(com.dormerio.lib_resources.R.string.device_exception_1)
                        return@setOnDebouncedItemClick
                    }
                }


                // The loading popup is shown for 500, and -1 is passed as the third argument,
                // whereas the slider and picker paths pass a level.
                showLoading(true, 500)
                CommandManager.instance.cmdSetANC(ancBean.funIndex, (items[pos] as FunBean).funIndex, -1)
            }
        }


        if (gain>0) {
            // isAmbProgress picks between an ambient slider on row indexFun and a radio-style
            // level picker.
            isAmbProgress(ancIndex, childFunArray).let { (isProgress, indexFun) ->
                if (isProgress) {
                    val selectPos = dataList.indexOfFirst { it.funIndex == indexFun }
                    // indexOfFirst gives -1 when no row carries indexFun, and that value is passed
                    // on as is.
                    mAdapter.setAmbPoss(selectPos, gain)
                    mAdapter.setOnConfirmListener { poss, pos ->
                        CommandManager.instance.cmdSetANC(
                            ancBean.funIndex, indexFun, poss
                        )
                    }
                } else {
                    // gain is 1-based and picker positions are 0-based. For example, gain 3
                    // selects position 2, and a tap on position 2 sends 3. When no row is
                    // selected, funIndex 4 is used.
                    mAdapter.setSubAdtPos(gain - 1)
                    mAdapter.subAdapter.value.setOnItemClickListener { adapter, view, position ->
                        val selectFunBean = mAdapter.curSelectedData
                        CommandManager.instance.cmdSetANC(
                            ancBean.funIndex, selectFunBean?.funIndex ?: 4, position + 1
                        )
                    }
                }
            }

            // This is checked independently of the ambient case, so for ancIndex 43 both an
            // ambient slider on funIndex 2 and an ANC slider on funIndex 1 are set up.
            isAncProgress(ancIndex, childFunArray).let { (isProgress, indexFun) ->
                if (isProgress) {
                    val selectPos =
                        dataList.indexOfFirst { it.funIndex == indexFun }
                    mAdapter.setAncPoss(selectPos, gain)
                    mAdapter.setOnChildClickListener(object :
                        NoiseCancelControlAdapter.OnChildClickListener {
                        override fun onChildClick(pos: Int, poss: Int) {
                            CommandManager.instance.cmdSetANC(
                                ancBean.funIndex, indexFun, poss
                            )
                        }
                    })
                }
            }

        }


        // Reassigned on every ANC reply, after the list and listeners are in place.
        mDb.rvNoiseCancel.adapter = mAdapter
    }

    /**
     * true isProgress funIndex
     * false isRadio funIndex
     */
    private fun isAmbProgress(ancIndex: Int, dataList: ArrayList<FunBean>): Pair<Boolean, Int> {
        // Listed groups map straight to a slider row; for example, ancIndex 17 gives (true, 2).
        // Any other group uses the first row whose funImageName is 255, or (false, -1) when no row
        // has it, which selects the level picker.
        return when (ancIndex) {
            12 -> Pair(true, 3)

            17, 23 -> Pair(true, 2)
            16, 31 -> Pair(true, 4)
            26 -> Pair(true, 4)
            28 -> Pair(true, 2)
            43 -> Pair(true, 2)

            else -> {
                var temp = Pair(false, -1)
                dataList.firstOrNull {
                    it.funImageName == 255
                }?.let {
                    temp = Pair(true, it.funIndex)
                }
                return temp
            }
        }
    }

    private fun isAncProgress(ancIndex: Int, dataList: ArrayList<FunBean>): Pair<Boolean, Int> {
        // Only group 43 gets an ANC slider.
        return when (ancIndex) {
            43 -> Pair(true, 1)

            else -> Pair(false, -1)
        }
    }

    private fun isQueryWhenSetANC()= false


}
