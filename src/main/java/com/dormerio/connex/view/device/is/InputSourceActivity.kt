/*
 * Lists the input sources of a device function and switches between them through device commands.
 * initData either replays the cached source pair from GlobalDataManager as a local command 97 or
 * asks the device for it. onCmdData builds the list on the first 97 reply, only moves the
 * selection on later ones, and publishes device replies to the cache. A tap records the row, may
 * ask for confirmation, then sends the set command, and the 98 reply either applies the selection
 * or re-queries.
 */
package com.dormerio.connex.view.device.`is`

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseListActivity
import com.dormerio.lib_common.ext.cmdGetInputSource
import com.dormerio.lib_common.ext.getInputSourceBeans
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R

class InputSourceActivity : BaseListActivity() {


    var adt: SimpleListAdapter? = null
    /**
     * True only while a cached value is being replayed, so that pass does not write the same value
     * back to liveInputSource.
     */
    private var isFakeCmd = false
    /**
     * Position and funIndex of the last tapped row, written by the click handler and read when the
     * 98 reply arrives; both stay -1 until the first tap.
     */
    private var adtLastClickPos = -1
    private var adtLastClickValue = -1
    /**
     * Function index from the latest 97 reply, needed to build the pair published after a
     * successful switch.
     */
    private var mInputSourceIndex = -1

    var beans = ArrayList<FunBean>()

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true, R.string.input_sources)
    }

    override fun initData() {
        // Nothing happens while liveInputSource has no value.
        GlobalDataManager.liveInputSource.value?.let {
            if (it.first > 0) {
                isFakeCmd = true
                // Wraps the cached pair as a two-byte payload so the list is built through the
                // normal 97 parsing path.
                onCmdData(CommandBean(97, byteArrayOf(it.first.toByte(), it.second.toByte())))
            } else {
                EDLog.d("--InputSourceActivity-initData-liveInputSource: " + GlobalDataManager.liveInputSource.value.toString())
                CommandManager.instance.cmdGetInputSource()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            22 -> handleException16(commandBean)
            97 -> {
                CommandParser.instance.parseInputSource(commandBean)?.let {
                    EDLog.d("--InputSourceActivity-onCmdData-: $it, isFakeCmd:$isFakeCmd")
                    mInputSourceIndex = it.first
                    if (adt == null) {
                        initRv(it.first, it.second)
                    } else {
                        setSelectByFunIndex(it.second)
                    }
                    // Replayed data stops here, leaving the cache untouched.
                    if (isFakeCmd) {
                        isFakeCmd = false
                        return
                    }
                    GlobalDataManager.liveInputSource.value = it
                }
            }

            98 -> {
                // Payload byte 0 equal to 1 means the switch succeeded; any other value re-queries
                // the device so the list shows the real source.
                if (EDUtils.instance.getByteValue(commandBean.payload, 0) == 1) {
                    adt?.setSelectPos(adtLastClickPos)
                    // 切换成功后手动更新GlobalDataManager中的输入源
                    if (mInputSourceIndex > 0 && adtLastClickValue > 0) {
                        GlobalDataManager.liveInputSource.value = Pair(mInputSourceIndex, adtLastClickValue)
                    }
                } else {
                    CommandManager.instance.cmdGetInputSource()
                }
            }
        }
    }


    private fun initRv(index: Int, selectPos: Int = -1) {
        val list = arrayListOf<SimpleListBean>()
        // Rows are built in beans order, so a row position indexes beans directly.
        beans = CommandParser.instance.getInputSourceBeans(index).childFunArray
        for (i in 0 until beans.size) {
            list.add(SimpleListBean(beans[i].funValue, beans[i].funName, false))
        }

        if (adt == null) adt = SimpleListAdapter()
        adt?.apply {
            submitList(list)
            bgResId = R.drawable.selector_bg_item
            setPadding(Rect(20, 20, 20, 20))
            // Row whose funIndex matches selectPos, or -1 when none matches.
            curSelectPos = beans.indexOfFirst { it.funIndex == selectPos }
            // 扩展函数，防抖点击
            setOnDebouncedItemClick(50) { adapter1, view, adtLastClickPos ->

                if (curSelectPos == adtLastClickPos) return@setOnDebouncedItemClick
                // The lambda parameter shadows the field, so the field is written through
                // this@InputSourceActivity; a tap on the already selected row returned just above.
                this@InputSourceActivity.adtLastClickPos = adtLastClickPos
                this@InputSourceActivity.adtLastClickValue = beans[adtLastClickPos].funIndex
                // Switching to a source marked with extra (2.4G) needs user confirmation first. The
                // command is sent only from the confirm callback.
                if (beans[adtLastClickPos].extra) {
                    DlgHelper(this@InputSourceActivity).dlgMsgConfirm(
                        getString(R.string.input_source_gprs),
                        getString(R.string.input_source_change_gprs_alert)
                    ) { _, _ ->
                        CommandManager.instance.setInputSource(index, beans[adtLastClickPos].funIndex).sendCmd()
                    }.show()

                } else {
                    CommandManager.instance.setInputSource(index, beans[adtLastClickPos].funIndex).sendCmd()

                }
            }
        }
        mDb.rv.apply {
            setPaddingDp(Rect(10, 20, 10, 0))
            adapter = adt
            layoutManager = LinearLayoutManager(this@InputSourceActivity)
            addItemDecoration(SpaceItemDecoration(Rect(0, getDp(10).toInt(), 0, 0), intArrayOf(0)))
        }
    }

    private fun setSelectByFunIndex(funIndex: Int) {
        // An unknown funIndex gives -1, which is passed to setSelectPos unchanged.
        val indexOfFirst = beans.indexOfFirst { it.funIndex == funIndex }
        adt?.setSelectPos(indexOfFirst)
    }
}
