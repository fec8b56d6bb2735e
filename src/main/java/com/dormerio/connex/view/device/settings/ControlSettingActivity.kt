/*
 * Shows the device's control settings as a list of option groups and keeps the selected option in
 * each group in step with the device. initRv reads the parsed settings tree and splits it into a
 * left side and an optional right side. For the side picked in the radio group it builds a header
 * and a ControlSettingAdapter per group, keyed in adtMaps by group index. reFresh queries every
 * group of that side, and replies with command index 240 or 241 arrive through onCmdData, are
 * parsed, and are routed by funcCombineIndex to the matching adapter to mark its selection.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityControlSettingBinding
import com.dormerio.connex.ext.getCSBean
import com.dormerio.connex.view.adapter.ControlSettingAdapter
import com.dormerio.connex.view.adapter.HeadTvAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cacheCmdCs
import com.dormerio.lib_common.ext.cmdGetCs
import com.dormerio.lib_common.ext.cmdSetCs
import com.dormerio.lib_common.ext.getTapImageUrl
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.ControlSettingBean
import com.dormerio.lib_connect.parser.CommandParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlSettingActivity : BaseCmdActivity<ActivityControlSettingBinding>() {

    /**
     * Root of the side whose groups are shown; initRv and reFresh overwrite it with rightData
     * while the right button is checked.
     */
    private var leftData: CSBean? =null
    /**
     * Set only when the settings tree has exactly two top-level children, which is all that isTws
     * tests.
     */
    private var rightData: CSBean? =null

    private val adtMaps = HashMap<Int,ControlSettingAdapter>()

    override fun initContentView(): Int {
        return R.layout.activity_control_setting
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.setting_cs)
            .setBottomLine(false, null)
    }

    override fun initData() {

        mDb.ivDeviceLeft.loadUrlImg(ProductManager.getTapImageUrl()?.first)
        initRv()
        // Switching sides rebuilds the list before querying, because reFresh reads the leftData
        // that initRv has just set.
        mDb.rg.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rbLeft) {
                mDb.ivDeviceLeft.loadUrlImg(ProductManager.getTapImageUrl()?.first)
            }else if (i == R.id.rbRight) {
                mDb.ivDeviceLeft.loadUrlImg(ProductManager.getTapImageUrl()?.second)
            }
            initRv()
            reFresh()
        }

        // Feeds a cached command, if there is one, through the same path as live replies.
        CommandManager.getInstance().cacheCmdCs?.let {
            onCmdData(it)
        }
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)

    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            240, 241 -> {
                updateData(commandBean)
            }
        }
    }

    private fun updateData(commandBean: CommandBean) {
        CommandParser.getInstance().parseControlSetting(commandBean)?.let { bean ->
            EDLog.d("--ControlSettingActivity-onCmdData-tap_query:$bean")
            // Each set of combine codes maps to one group position: the first set to group 0, the
            // second to group 1 and the third to group 2. The size check skips groups the current
            // side did not build, and a funcIndex below 1 carries no selection.
            when (bean.funcCombineIndex) {
                0x01,0x02,0x05,0x15 ->    {
                    if (adtMaps.size > 0 && bean.funcIndex >= 1) {
                        adtMaps[0]?.let {
                            updateAdapter(it, bean)
                        }
                    }
                }
                0x03,0x04,0x06,0x16 ->    {
                    if (adtMaps.size >= 2 && bean.funcIndex >= 1) {
                        adtMaps[1]?.let {
                            updateAdapter(it, bean)
                        }
                    }
                }
                0x07,0x08,0x09,0x17 ->    {
                    if (adtMaps.size >= 3 && bean.funcIndex >= 1) {
                        adtMaps[2]?.let {
                            updateAdapter(it, bean)
                        }
                    }
                }
            }
        }
    }

    private fun updateAdapter(adt: ControlSettingAdapter, bean: ControlSettingBean) {

        var show = true
        // On a two-sided device, codes outside the shared list belong to one side. 0x01, 0x03 and
        // 0x08 show only with the left button checked, 0x02, 0x04 and 0x09 only with the right,
        // and any other such code is dropped. A single-sided device shows every code.
        if (isTws() &&
            !arrayListOf(0x05,0x06,0x07,0x0A,0x15,0x16,0x17,0x1A).contains(bean.funcCombineIndex)) {
            var isLeft = mDb.rg.checkedRadioButtonId == R.id.rbLeft
            if (arrayListOf(0x01,0x03,0x08).contains(bean.funcCombineIndex) &&
                isLeft) {
                show = true
            }else if (arrayListOf(0x02,0x04,0x09).contains(bean.funcCombineIndex) &&
                !isLeft) {
                show = true
            }else {
                show = false
            }
        }
        if (show) {
            // funcIndex is 1-based while adapter positions are 0-based, so a reply with funcIndex
            // 3 selects position 2, matching the click handler that sends position+1.
            adt.setSelectPos(bean.funcIndex - 1)
            bean.extra?.let { adt.updateSubRv(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        reFresh()
    }

    private fun reFresh() {
        // Same side swap as in initRv, so a resume with the right button checked queries the right
        // side's groups.
        if (isTws() && mDb.rbRight.isChecked) {
            leftData = rightData
        }
        leftData?.let {
            // Sends one query per group off the main thread, one second apart; with three groups
            // the queries go out at about 0, 1 and 2 seconds.
            lifecycleScope.launch(Dispatchers.IO) {
                for (i in 0 until it.childFun.size) {
                    CommandManager.getInstance().cmdGetCs(it.childFun[i].funValue)
                    delay(1000)
                }
            }
        }
    }

    private fun isTws() = rightData !=null

    private fun initRv() {
        // If no settings tree is available, the previous side data and list are left as they are.
        CommandParser.getInstance().getCSBean()?.let { csBean ->
            when (csBean.childFun.size) {
                1 -> {
                    leftData = csBean.childFun[0]
                }
                2 -> {
                    leftData = csBean.childFun[0]
                    rightData = csBean.childFun[1]
                }
                else -> {
                    leftData = null
                    rightData = null
                }
            }
            mDb.apply {
                rg.visibility = if (isTws()) View.VISIBLE else View.GONE
                rbLeft.text = leftData?.funName
                rbRight.text = rightData?.funName
                val headTvAdapter = HeadTvAdapter()
                // The first group's header fills the builder's base adapter, and later headers and
                // every option adapter are appended after it, giving header, options, header,
                // options in order.
                val helper: QuickAdapterHelper = QuickAdapterHelper.Builder(headTvAdapter).build()
                adtMaps.clear()

                if (isTws() && mDb.rbRight.isChecked) {
                    leftData = rightData
                }
                leftData?.run {
                    childFun?.let {
                        for (i in 0 until it.size) {
                            if (i == 0) {
                                headTvAdapter.item = it[i].funName
                            }else {
                                val tva = HeadTvAdapter()
                                tva.item = it[i].funName
                                helper.addAfterAdapter(tva)
                            }
                            val adt = ControlSettingAdapter()
                            adt.submitList(it[i].childFun)
                            helper.addAfterAdapter(adt)
                            // Keys are group indexes; the map is cleared before each rebuild.
                            adtMaps[i] = adt
                            // Sends the group's funValue with the 1-based option number, so
                            // tapping the first option sends 1.
                            adt.setOnDebouncedItemClick { adapter, view, position ->
                                CommandManager.getInstance().cmdSetCs(it[i].funValue,position+1)
                            }
                        }
                    }
                }
                rv.run {
                    adapter = helper.adapter
                    layoutManager = LinearLayoutManager(this@ControlSettingActivity)
                    // The top spacing decoration is added only when no group adapters were built.
                    if (adtMaps.size <= 0) {
                        addItemDecoration(SpaceItemDecoration(Rect(0,10.dp.toInt(),0,0), intArrayOf(0)))
                    }
                }
            }
        }
    }
}
