/*
 * Lists Bluetooth setting items as switch rows and asks for confirmation before sending a command
 * when a switch is tapped. Row 0 sends an A2DP disconnect and any other row sends a pairing
 * repair. Row labels and dialog titles both come from the blueSettingsItemIds resource ids,
 * indexed by row position. A confirmed disconnect stores the job returned by PatchManager in
 * jobDisconnect. A later device_exception command cancels that job and passes the command to
 * handleException16.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.SimpleSwAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_common.base.BaseListActivity
import com.dormerio.lib_common.databinding.ActivityBaseListBinding
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Job

/**
 * 蓝牙设置 activity
 * */
class BluetoothSettingActivity : BaseListActivity() {
    override fun initData() {}

    private var isNormal = true
    /**
     * Stays null until a disconnect is confirmed, and is reassigned on each confirmed disconnect.
     */
    private var jobDisconnect: Job? = null
    /**
     * Row position indexes this array for both the label and the dialog title, so the list order
     * must match it.
     */
    private lateinit var itemsIds:Array<Int>

    override fun initView() {
        super.initView()
        //初始化tb
        mDb.run {
            titleBar.getConfig(this@BluetoothSettingActivity).setTitleTv(true, R.string.bluetooth_settings)
        }

        //适配器设置 & 填充数据
        val data = arrayListOf<String>()
        itemsIds = ResManager.getResArray(this).blueSettingsItemIds
        val count = itemsIds.size
        for (index in 0 until count) {
            data.add(getString(itemsIds[index]))
        }

        val adapter = SimpleSwAdapter()
        adapter.submitList(data)
        adapter.setBgResId(R.color.black_24_a80)
        adapter.setPadding(Rect(20, 20, 20, 20))
        // Nothing happens unless isUseBtModeAndShowTips passes. For row 1, the repair, both
        // earbuds must also be online. Otherwise the switch is turned back off and no dialog
        // opens.
        adapter.setSwClickBlock { sw, index ->
            if (isUseBtModeAndShowTips()) {
                if (index == 1) {
                    if (!isAllOnlineAndShowTips()) {
                        //左右耳机不齐全不允许操作
                        sw.isChecked = false
                        return@setSwClickBlock
                    }
                }
                showConfirmMsg(sw, index)
            }
        }

        //item divider
        mDb.rv.run {
            setPaddingDp(Rect())
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(this@BluetoothSettingActivity)
            // Adds a 2dp top gap to rows through SpaceItemDecoration.
            addItemDecoration(SpaceItemDecoration(Rect(0, 2.dp.toInt(), 0, 0), intArrayOf(0)))
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        // The pending disconnect job is cancelled before the exception is handled, so it no longer
        // runs afterwards.
        if (commandBean.commandIndex == CommandIndex.device_exception) {//异常
            isNormal = false

            //任务取消
            jobDisconnect?.cancel()

            handleException16(commandBean)
        }
    }

    /**
     * 显示确认者弹窗
     * @param sw SwitchMaterial
     * @param position Int
     */
    private fun showConfirmMsg(sw: SwitchMaterial, position: Int) {
        // Only positions 0 and 1 have a message here. 0 is the disconnect prompt and 1 is the
        // repair prompt.
        val msg = arrayListOf(R.string.disconnect_bluetooth_confirm, R.string.repair_confirm)

        /**
         * 断开蓝牙
         */
        val confirmDisconnect: (TextView, BasePopupView) -> Unit = { tv, ppw ->
            if (isUseBtModeAndShowTips()) {
                //通道切到 BLE
                CommandManager.instance.setA2DPDisconnect().sendCmd()

                //超时引导 BLE 连接
                jobDisconnect = PatchManager.patchBleDisconnect()
            } else {
                // Bluetooth mode can change while the dialog is open, so the mode is checked again
                // here. If the check fails, the dialog closes without sending anything.
                ppw.dismiss()
            }
        }

        val confirmRepair: (TextView, BasePopupView) -> Unit = { tv, ppw ->
            if (isUseBtModeAndShowTips()) {
                //修复配对信息
                CommandManager.instance.setBluetoothRepair().sendCmd()
            } else {
                ppw.dismiss()
            }
        }
        // For example, a tap on row 0 picks confirmDisconnect, and a tap on row 1 picks
        // confirmRepair.
        val confirmFun: (TextView, BasePopupView) -> Unit = if (position == 0) {
            confirmDisconnect
        } else {
            confirmRepair
        }

        // Along with confirmFun, this passes one block that unchecks the switch and another that
        // only dismisses the popup. DlgHelper decides which dialog action triggers each block.
        DlgHelper(this).dlgMsgConfirm(itemsIds[position],msg[position],
            { sw.isChecked = false }, null, { tv, ppw ->
                ppw.dismiss()
            }, confirmFun
        ).show()
    }
}
