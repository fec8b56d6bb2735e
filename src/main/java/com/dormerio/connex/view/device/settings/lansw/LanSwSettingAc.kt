/*
 * Shows the device's prompt-language choices and switches between them. initData sends
 * queryCurPrompt, and the reply with commandIndex 185 reaches onCmdData, which parses it into a
 * PromptLanBean and passes it to initRv. initRv builds rows from getDataByIndex, binds the shared
 * adapter and preselects the reported language. Tapping a different row opens a dialog whose final
 * callback either sends setCurPromptOnlyInside with the new value when isInside is true, or starts
 * LanSwOtaAc with the picked FunBean.
 */
package com.dormerio.connex.view.device.settings.lansw

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseListActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.model.PromptLanBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R

class LanSwSettingAc : BaseListActivity() {

    /**
     * Maps the reported lanArrayIndex to selectable languages. Only 1 has entries (English with
     * funValue 1, Japanese with 2), so any other index yields an empty list and initRv shows no
     * rows.
     */
    private fun getDataByIndex(lanArrayIndex: Int): List<FunBean> {
        return when (lanArrayIndex) {
            1 -> listOf(
                FunBean(lanArrayIndex, getString(R.string.english), 1),
                FunBean(lanArrayIndex, getString(R.string.japanese), 2)
            )

            else -> emptyList()
        }
    }

    /**
     * One instance is kept, so each later 185 reply resubmits rows into the same adapter.
     */
    val adt = SimpleListAdapter()

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true, R.string.setting_lan_switch)
    }

    override fun initData() {
        CommandManager.getInstance().queryCurPrompt().sendCmd()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            185 -> {
                val parseLanSwQuery = CommandParser.getInstance().parseLanSwQuery(commandBean)
                EDLog.d("--LanSwSettingAc-onCmdData-lan_sw_query-$parseLanSwQuery")
                initRv(parseLanSwQuery)
            }
        }
    }

    private fun initRv(lanBean: PromptLanBean) {

        val items = arrayListOf<SimpleListBean>()
        // The click listener below captures dataByIndex, so a tapped position indexes the same
        // list the rows were built from.
        val dataByIndex = getDataByIndex(lanBean.lanArrayIndex)
        for (i in dataByIndex.indices) {
            items.add(SimpleListBean(null, dataByIndex[i].funName, true).apply {
                funBean = dataByIndex[i]
            })
        }
        adt.submitList(items)
        adt.setBgResId(R.drawable.selector_bg_item)
        adt.padding = Rect(20, 20, 20, 20)

        // A tap on the row at curSelectPos is ignored, so only a different language opens the
        // dialog.
        adt.setOnDebouncedItemClick0 { adapter, view, position ->
            if (adt.curSelectPos != position) {
                showConfirmMsg(dataByIndex[position], lanBean)
            }
        }

        val rv = mDb.rv
        rv.setPaddingDp(Rect(10, 10, 10, 0))
        rv.adapter = adt
        rv.layoutManager = LinearLayoutManager(this@LanSwSettingAc)
        // initRv runs on every 185 reply, and this check keeps the 10dp top spacing from being
        // added again.
        if (rv.itemDecorationCount < 1) {
            rv.addItemDecoration(
                SpaceItemDecoration(
                    Rect(0, 10.getDp().toInt(), 0, 0), intArrayOf(0)
                )
            )
        }
        adt.setSelectByFunValue(lanBean.lan)
    }

    fun showConfirmMsg(funBean: FunBean, lanBean: PromptLanBean) {
        DlgHelper(this).dlgMsgConfirm(
            getString(R.string.setting_lan_switch),
            getString(R.string.lan_switch_content_s, funBean.funName),
            {}, null, { _, ppw ->
                ppw.dismiss()
            }, { _, _ ->
                if (lanBean.isInside) {
                    // apply changes lan on the PromptLanBean captured by initRv before the command
                    // is built. For example, picking Japanese sets lan to 2.
                    CommandManager.getInstance().setCurPromptOnlyInside(lanBean.apply {
                        lan = funBean.funValue
                    }).sendCmd()
                } else {
                    LanSwOtaAc.start(this, funBean)
                }
            }
        ).show()
    }
}
