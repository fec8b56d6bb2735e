/*
 * Settings screen for choosing one of three record types for the intercom scene. The selection is
 * restored from the stored "record_type" index. Tapping an enabled, unselected item updates the
 * adapter, stores that item's position and calls audioWebSocketHelper.setRecordType. Items are
 * enabled or disabled by the device-connection live event, and a command with index 24 whose first
 * payload byte is 1 closes the screen while it is resumed.
 */
package com.dormerio.module_edftranslator.view

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.adapter.IntercomChooseAdapter
import com.dormerio.module_edftranslator.databinding.ActivityTransIntercomBinding
import com.dormerio.module_edftranslator.event.MessageEvent
import com.dormerio.module_edftranslator.model.IntercomBean

class TransIntercomSettingActivity :
    BaseTransActivity<ActivityTransIntercomBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TransIntercomSettingActivity::class.java))
        }
    }

    /**
     * Built on first use in initView, so audioWebSocketHelper is read at that point rather than at
     * construction.
     */
    private val adapter by lazy { IntercomChooseAdapter(this, audioWebSocketHelper) }
    override fun initContentView() = com.dormerio.module_edftranslator.R.layout.activity_trans_intercom
    /**
     * List position is the value compared with and written to "record_type", so reordering these
     * entries changes what stored values mean.
     */
    private val allListData = arrayListOf(
        IntercomBean(R.mipmap.earphone_to_mouth_unable, "", true, true),
        IntercomBean(R.mipmap.mouth_to_earphone_unable, "", true, false),
        IntercomBean(R.mipmap.mouth_to_mouth_unable, "", true, false),
    )

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.intercom_scene_setting)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)

        // Only the item whose index equals the stored value is selected. When nothing is stored,
        // the default 0 selects the first item, and an out-of-range value selects none.
        allListData.forEachIndexed { index, intercomBean ->
            intercomBean.select = index == (SpManager.getInt("record_type", 0))
            when (index) {
                0 -> intercomBean.title1 = getString(R.string.headset_mic)
                1 -> intercomBean.title1 = getString(R.string.phone_mic)
                2 -> intercomBean.title1 = getString(R.string.phone_to_phone)
            }
        }

        mDb.rvChatList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.setDatas(allListData)
        mDb.rvChatList.adapter = adapter
        adapter.setOnTransliterationChooseDialogListener(object :
            IntercomChooseAdapter.OnItemChooseListener {
            override fun onItemSelected(mix: IntercomBean, position: Int) {
                logTransD("mix.enable : ${mix.enable}  mix.select=${mix.select}")
                // Disabled items and the current selection are ignored, so the preference write
                // and setRecordType run only on a real change.
                if (mix.enable && !mix.select) {
                    adapter.setItemChoose(mix)
                    SpManager.putInt("record_type", position)
                    audioWebSocketHelper.setRecordType()
                }
            }
        })
    }


    override fun createObserver() {
        audioWebSocketHelper.isConnectDormerioDeviceEvent.observe(this) {
            logTransD("isConnectDormerioDeviceEvent: $it")
            adapter.setItemEnable(it)
        }
    }

    override fun onMessageEvent(event: MessageEvent?) {
        super.onMessageEvent(event)
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Example: index 24 with payload byte 0 equal to 1 finishes the screen, but only while it
        // is at least RESUMED.
        if (commandBean.commandIndex == 24) {
            if (EDUtils.getInstance().getByteValue(commandBean.payload, 0) == 1 &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                finish()
            }
        }
    }
}
