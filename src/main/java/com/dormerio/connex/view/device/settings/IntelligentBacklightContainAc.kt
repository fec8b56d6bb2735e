/*
 * Shows the device's intelligent-backlight options as a main list and an optional sub list, and
 * sends the user's choices back to the device. The activity sets up the title bar and hosts the
 * fragment, which asks for the current setting once its data loads. Replies with command index
 * 0x84 or 0x85 are parsed into an index, a value and an optional sub value. The first reply builds
 * both lists; later replies only move their selection. Clicks send a new setting that pairs the
 * tapped value with the other list's cached value.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.FragmentIntelligentLightBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R

/**
 * Hosts the backlight fragment under a title bar that shows a start icon, a title and a bottom
 * line, and no end icon or end text.
 */
class IntelligentBacklightContainAc : BaseContainerActivity() {
    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.setting_intelligent_light)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)

        setContentFragment(IntelligentBacklightFragment())
    }

    /**
     * Holds the selection state and both list adapters; it changes selection only when the device
     * reports a value.
     */
    class IntelligentBacklightFragment : BaseEasyCmdFragment<FragmentIntelligentLightBinding>() {
        override fun initContentView(): Int = com.dormerio.connex.R.layout.fragment_intelligent_light
        override fun initView() {
            super.initView()
        }

        override fun createObserver() {

        }

        override fun initData() {
            // The reply to this query reaches onCmdData, which builds the lists.
            CommandManager.getInstance().smartLight.sendCmd()
        }
        /**
         * These hold the last values the device reported, so that a click on one list can resend
         * the other list's current value unchanged.
         */
        private var selectedValue = 0
        private var selectedSubValue: Int? = null

        override fun onCmdData(commandBean: CommandBean) {
            when (commandBean.commandIndex) {
                0x84, 0x85 -> {
                    CommandParser.getInstance()
                        .parseSmartLight(commandBean) { index, value, subValue ->
                            selectedValue = value
                            selectedSubValue = subValue
                            // The lists are built from the index in the first reply. Later replies
                            // keep those option sets and only change which row is selected.
                            if (isFirstInit) {
                                initRv(index, value, subValue)
                                isFirstInit = false
                            } else {
                                adt1.setSelectByFunValue(value)
                                // A null sub value leaves the second list as it is.
                                subValue?.apply {
                                    adt2.setSelectByFunValue(this)
                                }
                            }
                        }
                }
            }
        }

        /**
         * Both adapters live as long as the fragment, so later replies can update the lists that
         * initRv built.
         */
        private val adt1 = SimpleListAdapter()
        private val adt2 = SimpleListAdapter()
        private var isFirstInit = true
        private fun initRv(index: Int, value: Int, subValue: Int?) {
            // The pair's first list fills the main options and its second list fills the sub
            // options.
            val data = ResManager.getResArray(requireActivity()).getSmartLight(index)
            setRv(adt1, mDb.rv1, data.first, value)
            adt1.setOnDebouncedItemClick0WhenNotSelected { _, _, position ->
                adt1.items[position].funBean?.apply {
                    // Sends the tapped main value with the cached sub value. The row is selected
                    // only once the device's reply reaches onCmdData.
                    CommandManager.getInstance().setSmartLight(index, this.funValue, selectedSubValue).sendCmd()
                }
            }
            // A null sub value hides the second heading and list. Its adapter then gets no data
            // and no click handler.
            mDb.tv2.visibility = if (subValue != null) View.VISIBLE else View.GONE
            mDb.rv2.visibility = if (subValue != null) View.VISIBLE else View.GONE
            if (subValue != null) {
                setRv(adt2, mDb.rv2, data.second, subValue)
                adt2.setOnDebouncedItemClick0WhenNotSelected { _, _, position ->
                    adt2.items[position].funBean?.apply {
                        // The option name is compared with localized strings. Only the high and
                        // low distance options get a warning text; any other option gets an empty
                        // text.
                        var msg = when (this.funName) {
                            getString(R.string.sensitivity_distance_hight) -> {
                                getString(R.string.lighting_distance_hight_alert)
                            }

                            getString(R.string.sensitivity_distance_low) -> {
                                getString(R.string.lighting_distance_low_alert)
                            }

                            else -> ""
                        }
                        // With no warning, the new sub value is sent at once, together with the
                        // cached main value.
                        if (msg.isEmpty()) {
                            CommandManager.getInstance()
                                .setSmartLight(index, selectedValue, this.funValue).sendCmd()
                            return@apply
                        }
                        // For high or low distance, the command is sent only after the user
                        // confirms in the dialog.
                        DlgHelper(requireContext())
                            .dlgMsgConfirm(this.funName, msg) { tvConfirm, ppw ->
                                CommandManager.getInstance()
                                    .setSmartLight(index, selectedValue, this.funValue).sendCmd()
                            }
                            .show()
                    }
                }
            }
        }

        /**
         * Fills one adapter from the options and selects the row whose funValue matches
         * curSelectValue. If no row matches, curSelectPos keeps its earlier value.
         */
        private fun setRv(
            adapter: SimpleListAdapter,
            view: RecyclerView,
            data: List<FunBean>,
            curSelectValue: Int
        ) {
            val l = mutableListOf<SimpleListBean>()
            adapter.bgResId = R.drawable.selector_bg_item
            adapter.padding = Rect(20, 20, 20, 20)
            data.forEachIndexed { index, bean ->
                if (bean.funValue == curSelectValue) {
                    adapter.curSelectPos = index
                }
                // Each row keeps its FunBean so that click handlers can read funValue and funName.
                val item = SimpleListBean(name = bean.funName, showArrow = true)
                item.funBean = bean
                l.add(item)
            }
            adapter.submitList(l)
            view.adapter = adapter
            view.layoutManager = LinearLayoutManager(requireContext())
            // The spacing decoration is added only while none exists, so a second call on the same
            // view does not double the gaps.
            if (view.itemDecorationCount < 1) view.addItemDecoration(SpaceItemDecoration(10, intArrayOf(0)))
            view.setPaddingDp(Rect(10, 0, 10, 0))
        }
    }
}
