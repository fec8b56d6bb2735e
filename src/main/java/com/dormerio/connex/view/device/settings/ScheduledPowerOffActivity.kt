/*
 * Shows a settings screen where the user can power the device off now, pick a scheduled power-off
 * time from a list, and turn auto-shutdown on or off when there is no audio input. initData asks
 * the device for its current timer and, if the device info supports it, for the no-input setting.
 * Replies arrive in onCmdData and are routed by command index. List clicks and switch changes only
 * send commands, and the screen state is updated from the matching replies.
 */
package com.dormerio.connex.view.device.settings

import android.graphics.Rect
import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcSchedulePowerOffBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdSetShutDown
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * @title 定时关机
 */
class ScheduledPowerOffActivity : BaseCmdActivity<AcSchedulePowerOffBinding>() {
    /**
     * Loaded lazily from resources. Row order matches the list rows, and each entry's funValue is
     * the duration sent by setTimedShutdown and compared in the 211 branch. Row 0 is the entry
     * that closes the timer.
     */
    private val itemsIds by lazy { ResManager.getResArray(this).scheduledPowerOffItems.childFunArray }
    val adt = SimpleListAdapter()

    override fun initContentView() = R.layout.ac_schedule_power_off

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.power_off)
            .setBottomLine(true, null)
        mDb.tvSw.setText(com.dormerio.lib_resources.R.string.power_off)
        val activity = this
        mDb.sw.run {
            // Only switching on does anything; switching off sends nothing. The dialog gets a
            // callback that resets the switch to off, and the last callback shows loading and
            // sends the shutdown command.
            setOnCheckedChangeListener { button, b ->
                if (b) {
                    DlgHelper(this@ScheduledPowerOffActivity).dlgMsgConfirm(
                        com.dormerio.lib_resources.R.string.power_off,
                        com.dormerio.lib_resources.R.string.click_confirm_to_power_off,
                        { mDb.sw.isChecked = false },
                        null,
                        { view, ppw -> ppw.dismiss() },
                        { view, ppw ->
                            activity.showLoading()
                            CommandManager.getInstance().cmdSetShutDown()
                            ppw.dismiss()
                        }).show()
                }
            }
        }
        initRv()
    }

    override fun initData() {
        // Sent every time the screen loads; the reply is handled by the 211 branch.
        CommandManager.getInstance().getTimedShutdown().sendCmd()
        // If no device info is held yet, the no-audio views keep their layout visibility and no
        // query is sent.
        GlobalDataManager.d8Bean?.run {
            val isSupported = b8IsSupportAutoShutdownWithoutAudioInput
            mDb.run {
                tvNoAudioOff.visibility = if (isSupported) View.VISIBLE else View.GONE
                layoutNoAudioOff.visibility = if (isSupported) View.VISIBLE else View.GONE
            }
            if (isSupported) {
                CommandManager.getInstance().getAutoShutdownNoInput()
                    .sendCmd(100)
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            209, 210 -> {
                // A first payload byte of 1 commits the clicked row as selected. Any other value
                // re-queries the timer, so the 211 reply puts the selection back to what the
                // device reports.
                if (commandBean.payload[0].toInt() == 1) {
                    adt.setClickPosSuccess()
                } else {
                    CommandManager.getInstance().getTimedShutdown().sendCmd()
                }
            }

            211 -> {
                CommandParser.getInstance().parseTimedShutdown(commandBean)?.let { minutes ->
                    EDLog.d("--ScheduledPowerOffActivity-onCmdData-minutes:$minutes")

                    // Stays -1 when no entry matches, and that value is passed to setSelectPos.
                    var posSelect = -1
                    val patchPowerOff = PatchManager.patchPowerOff(minutes)
                    // Keeps the last index whose funValue is non-negative, no greater than the
                    // patched minutes, and inside the adapter's item count. With values [-1, 30,
                    // 60, 90] and 75 patched minutes, the result is index 2.
                    itemsIds.forEachIndexed { index, funBean ->
                        if (funBean.funValue >= 0 && patchPowerOff >= funBean.funValue) {
                            if (adt.items.size > index) {
                                posSelect = index
                            }
                        }
                    }
                    adt.setSelectPos(posSelect)
                }
            }

            214, 215 -> {
                CommandParser.getInstance().parseAutoShutdownNoInput(commandBean)
                    .let { isOpen ->
                        EDLog.d("--ScheduledPowerOffActivity-onCmdData-auto_shutdown_without_audio_query:$isOpen")
                        // Each 214/215 reply sets the checked state and then replaces the
                        // listener, so the new listener compares against this reply's isOpen.
                        mDb.sw1.run {
                            isChecked = isOpen
                            setOnCheckedChangeListener { button, b ->
                                logZD("setOnCheckedChangeListener isOpen=$isOpen,isChecked=$b")
                                // Moving back to the state the device last reported sends no
                                // command.
                                if (isOpen == b) return@setOnCheckedChangeListener
                                if (b) {//启用了自动关机
                                    // This branch is reached only when isOpen is false. Cancelling
                                    // sets the switch back to false, which matches isOpen, so the
                                    // early return stops any disable command.
                                    DlgHelper(this@ScheduledPowerOffActivity).dlgMsgConfirm(
                                        com.dormerio.lib_resources.R.string.warm_tips,
                                        com.dormerio.lib_resources.R.string.click_confirm_to_enable_auto_off,
                                        null,
                                        null,
                                        { view, ppw ->
                                            button.isChecked = false
                                            ppw.dismiss()
                                        },
                                        { view, ppw ->
                                            CommandManager.getInstance().setAutoShutdownNoInput(1).sendCmd()
                                            ppw.dismiss()
                                        }).show()
                                } else {
                                    // Turning the option off sends the command at once, with no
                                    // confirmation.
                                    CommandManager.getInstance().setAutoShutdownNoInput(0).sendCmd()
                                }
                            }
                        }
                    }
            }

            else -> {}
        }
    }


    private fun initRv() {
        val items = ArrayList<SimpleListBean>()
        // One row per resource entry, with names only, so a click position indexes straight into
        // itemsIds.
        itemsIds.forEach {
            items.add(SimpleListBean(funName = it.funName))
        }
        adt.run {
            submitList(items)
            bgResId = com.dormerio.lib_resources.R.drawable.selector_bg_item
            padding = Rect(20, 20, 20, 20)
            // A click only sends a command. The row is marked selected later, when the 209/210
            // reply reports success.
            setOnDebouncedItemClick0(500) { adapter, view, position ->
                if (position == 0) {//关闭定时关机
                    CommandManager.getInstance().closeTimedShutdown().sendCmd()
                } else {
                    CommandManager.getInstance().setTimedShutdown(itemsIds[position].funValue)
                        .sendCmd()
                }
            }
        }

        mDb.rv.run {
            // The values are in dp, not pixels.
            setPaddingDp(Rect(10, 20, 10, 0))
            adapter = adt
            layoutManager = LinearLayoutManager(this@ScheduledPowerOffActivity)
            addItemDecoration(SpaceItemDecoration(Rect(0, 10.getDp().toInt(), 0, 0), intArrayOf(0)))
        }
    }
}
