/*
 * Shows the wearing detection choices as a single-select list and keeps the selection in step with
 * the device. Rows come from the wearingDetectionItemIds pairs, where the second value is the
 * string resource for the label and the first is the value sent and matched. initData sends a get
 * command. A 0xFB or 0xFC reply stores the command index and selects the matching row, and later
 * taps send a set command with that index.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_common.base.BaseListActivity
import com.dormerio.lib_common.ext.cmdGetWearDetection
import com.dormerio.lib_common.ext.cmdSetWearDetection
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class WearingDetectionActivity : BaseListActivity() {


    var adt: SimpleListAdapter? = null
    /**
     * Filled from the first reply; while it is null, taps send nothing.
     */
    var cmdIndex: Int? = null

    override fun initView() {
        super.initView()
        getMDb().titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.wearing_detection)
        val wearingDetectionFs = ResManager.getResArray(this).wearingDetectionItemIds

        val ds = ArrayList<SimpleListBean>().also { list ->
            wearingDetectionFs.forEach {
                // All rows start unselected, and the selection is set once a reply arrives.
                list.add(SimpleListBean(title = getString(it.second), isChose = false))
            }
        }
        SimpleListAdapter().also { adt ->
            adt.submitList(ds)
            adt.setBgResId(com.dormerio.lib_resources.R.drawable.selector_bg_item)
            adt.setPadding(Rect(20, 20, 20, 20))
            // index is the tapped row position, which maps straight to the same entry in
            // wearingDetectionFs because the rows were built in that order.
            adt.setOnItemSelectClickListener { _, _, index ->
                cmdIndex?.apply {
                    CommandManager.getInstance()
                        .cmdSetWearDetection(this, wearingDetectionFs[index].first)
                }
            }
        }.also {
            // The configured adapter is stored in the property only after setup; inside the first
            // block, the lambda parameter named adt shadows the property.
            adt = it
        }
        getMDb().rv.apply {
            setPaddingDp(Rect(10, 20, 10, 0))
            adapter = adt
            layoutManager =
                LinearLayoutManager(this@WearingDetectionActivity)
            addItemDecoration(
                SpaceItemDecoration(Rect(0, 10.getDp().toInt(), 0, 0), intArrayOf(0))
            )
        }

    }

    override fun initData() {
        CommandManager.getInstance().cmdGetWearDetection()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            0xFB, 0xFC -> {
                val inEarDetect = CommandParser.getInstance().parseInEarDetect(
                    commandBean
                )
                // If the reply cannot be parsed, the stored index and the selection stay
                // unchanged.
                inEarDetect ?: return
                // The first element of the parsed pair is kept for set commands, and the second is
                // the current state matched below.
                cmdIndex = inEarDetect.first
                val itemIds = ResManager.getResArray(this).wearingDetectionItemIds
                // Finds the row whose first value equals the reported state; first throws
                // NoSuchElementException if no row matches.
                val index = itemIds.withIndex().first { it.value.first == inEarDetect.second }
                adt?.setSelectPos(index.index)
            }
        }
    }
}
