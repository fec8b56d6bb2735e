/*
 * Shows a device's control settings as a list of group headers and option adapters built from the
 * parsed control-setting tree, and keeps their selections in step with the device's replies.
 * initData loads the device image, builds the list through initRv, then replays any cached
 * control-setting reply through onCmdData. onResume sends one query per child of leftData. Each
 * 0xf0 reply updates the adapter that adtMaps holds under its funcCombineIndex, and each 0xf1
 * reply triggers a new query for that combination. initRv fills adtMaps and leftData, and both
 * onCmdData and reFresh depend on them.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityControlSettingNotTwsBinding
import com.dormerio.connex.ext.getCSBean
import com.dormerio.connex.view.adapter.ControlSettingNotTwsAdapter
import com.dormerio.connex.view.adapter.HeadTvAdapter
import com.dormerio.connex.view.adapter.SubHeadPhoneMultiSelectAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cacheCmdCs
import com.dormerio.lib_common.ext.cmdGetCs
import com.dormerio.lib_common.ext.tapImageUrl
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlSettingNotTwsAc : BaseCmdActivity<ActivityControlSettingNotTwsBinding>() {
    /**
     * Keyed by the funIndex of each group's first option, so a 0xf0 reply reaches an adapter only
     * when its funcCombineIndex equals that key.
     */
    private val adtMaps = HashMap<Int, ControlSettingNotTwsAdapter>()

    /**
     * Set in initRv to the first child of the parsed bean; while it is null, reFresh sends no
     * queries.
     */
    private var leftData: CSBean? = null

    override fun initContentView() = R.layout.activity_control_setting_not_tws

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.setting_cs)
            .setBottomLine(false, null)

    }

    override fun initData() {
        mDb.ivDeviceLeft.loadUrlImg(ProductManager.tapImageUrl?.first)
        initRv()
        // Runs after initRv so that the cached reply finds the adapters already in adtMaps.
        CommandManager.instance.cacheCmdCs?.let {
            onCmdData(it)
        }
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            0xf0 -> {
                // Double-byte parsing applies only when b16Tap equals 0x27 and the payload has at
                // least three bytes. The flag is global, so it stays set for later parsing as
                // well.
                GlobalDataManager.isDoubleByte =
                    GlobalDataManager.d8Bean?.b16Tap == 0x27 && commandBean.payload.size >= 3
                CommandParser.instance.parseControlSetting(
                    commandBean,
                    GlobalDataManager.isDoubleByte
                )?.apply {
                    EDLog.d("--ControlSettingNotTwsAc-onCmdData-tap_query:${this}")
                    // A reply that arrives before initRv has filled the map is dropped.
                    adtMaps.takeIf { it.isNotEmpty() }?.let { maps ->
                        when (funcCombineIndex) {
                            0x07 -> maps[0x07]?.let {
                                it.setMultiSelectMode(false)

                                // Forces single-select, then selects position 0 when funcIndex is
                                // 0x01 and sets -1 for any other value.
                                it.setCurSelectPos(if (funcIndex == 0x01) 0 else -1)
                                EDLog.d("--ControlSettingNotTwsAc-onCmdData-curSelectPos:${it.curSelectPos},funInde:${funcIndex}")
                                it.notifyDataSetChanged()
                            }
                            0x06, 0x05, 0x1A, 0x0A -> {
                                maps[funcCombineIndex]?.let {
                                    // The parent selection comes from funcIndex and the child bits
                                    // come from extra, using 0 when extra is null. The cast throws
                                    // if adtChild holds any other adapter type.
                                    it.setAdtParentBit(funcIndex)
                                    it.setSelectPosByValue(funcIndex)
                                    it.notifyDataSetChanged()
                                    (it.adtChild.value as SubHeadPhoneMultiSelectAdapter).apply {
                                        setAdtChildBit(extra ?: 0)
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Tap Setting
            0xf1 -> {
                GlobalDataManager.isDoubleByte =
                    GlobalDataManager.d8Bean?.b16Tap == 0x27 && commandBean.payload.size >= 3
                CommandParser.instance.parseControlSetting(
                    commandBean,
                    GlobalDataManager.isDoubleByte
                )?.apply {
                    EDLog.d("--ControlSettingActivity-onCmdData-tap_set:${this}")
                    // Queries the same combination again after a set, so the 0xf0 reply refreshes
                    // the list.
                    CommandManager.instance.cmdGetCs(funcCombineIndex)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads each setting from the device.
        reFresh()
    }

    /**
     * Queries the current setting of each left menu child, 500 ms apart
     */
    private fun reFresh() {
        leftData?.apply {
            // Runs on the IO dispatcher in lifecycleScope and sends the commands one after
            // another. For example, three children take about 1.5 s before the last query is sent.
            lifecycleScope.launch(Dispatchers.IO) {
                this@apply.childFun.indices.forEach {
                    CommandManager.instance.cmdGetCs(this@apply.childFun[it].funValue)
                    delay(500L)
                }
            }
        }
    }

    private fun initRv() {
        CommandParser.instance.getCSBean()?.apply {
            // Only the first child of the bean is used as the menu source.
            leftData = this.childFun.firstOrNull()
            val headTvAdapter = HeadTvAdapter()
            val qAhp = QuickAdapterHelper.Builder(headTvAdapter).build()
            leftData?.childFun?.let { children ->
                children.indices.forEach {
                    val funXi = children[it]
                    // The first child's name fills the base header adapter, and later children
                    // append new header adapters, so each group shows its header followed by its
                    // options.
                    if (it == 0) {
                        headTvAdapter.setItem(children[it].funName)
                    } else {
                        qAhp.addAfterAdapter(HeadTvAdapter().apply {
                            setItem(children[it].funName)
                        })
                    }
                    if (funXi.childFun.isNotEmpty() == true) {
                        // An option adapter is made only for children that have sub-options. It
                        // uses multi-select when minSelectCount is 2 or more, so a group with min
                        // 2 gets multi-select and one with min 1 gets single-select.
                        val adapter = ControlSettingNotTwsAdapter(funXi.minSelectCount, funXi.maxSelectCount)
                        val funcIndex = funXi.childFun.first().funIndex
                        adapter.submitList(funXi.childFun)
                        qAhp.addAfterAdapter(adapter)
                        adapter.setPartIndex(funXi.funIndex)
                        adtMaps[funcIndex] = adapter
                        adapter.setMultiSelectMode(funXi.minSelectCount >= 2)
                        adapter.setItemClickSelectListener(funcIndex, funXi.funIndex)
                    }
                }
            }
            mDb.rv.apply {
                adapter = qAhp.adapter
                layoutManager = LinearLayoutManager(this@ControlSettingNotTwsAc)
                setPaddingDp(Rect(10, 0, 10, 0))
                // The guard stops a second spacing decoration from being added if initRv runs
                // again on the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            Rect(0, 10.dp.toInt(), 0, 0),
                            intArrayOf(0)
                        )
                    )
                }
            }
        }
    }
}
