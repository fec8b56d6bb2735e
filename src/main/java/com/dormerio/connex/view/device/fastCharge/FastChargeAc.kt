/*
 * Shows live charging readings for three ports (USB-A and two USB-C) of a connected device.
 * initData builds the label templates and greys out every port card. onResume and onPause switch
 * the device's fast-charge reporting on and off, and onCmdData turns each command-126 reply into
 * text for each port. The parser returns a triple whose first, second and third entries drive
 * vUSBA, vUSBC1 and vUSBC2, and titleResIds and contents use the same 0, 1, 2 order. A card counts
 * as charging only when its portChargingSate equals 1.
 */
package com.dormerio.connex.view.device.fastCharge

import android.view.View
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcFastChargeBinding
import com.dormerio.lib_base.ext.setAllChildEnableOrNot
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class FastChargeAc() : BaseCmdActivity<AcFastChargeBinding>() {

    override fun initContentView() = R.layout.ac_fast_charge

    override fun initData() {
        super.initData()
        // Order matters: onCmdData uses index 0 for the voltage/current line, 1 for the power line
        // and 2 for the protocol line, and reads them without a size check. Each call appends, so
        // a second run would grow the list while indices 0 to 2 still hold the first set.
        arrayListOf(
            com.dormerio.lib_resources.R.string.output___,
            com.dormerio.lib_resources.R.string.power___,
            com.dormerio.lib_resources.R.string.profile___
        ).forEach {
            contents.add(getString(it))
        }
        mDb.titleBar.getConfig(this).setTitleTv(true, com.dormerio.lib_resources.R.string.fast_charging)
        // 充电盒未充电时USB上的图标显示置灰
        val onClickListener = View.OnClickListener {
            // isSelected is only set true by onCmdData for a port reporting state 1, so tapping a
            // card that has never charged, or has stopped, opens a one-button notice; tapping a
            // charging card does nothing.
            if (!it.isSelected) {
                val string = getString(com.dormerio.lib_resources.R.string.warm_tips)
                val string1 = getString(com.dormerio.lib_resources.R.string.no_device_is_currently_charging)
                DlgHelper(this).dlgMsgSingle(string, string1).show()
            }

        }
        // usbA
        mDb.vUSBA.apply {
            // Every card starts disabled and unselected; only a command-126 reply with state 1
            // re-enables it.
            root.setAllChildEnableOrNot(false)
            root.setOnClickListener(onClickListener)
            tvTitle.setText(titleResIds[0])
        }
        // usbC口1
        mDb.vUSBC1.apply {
            root.setAllChildEnableOrNot(false)
            root.setOnClickListener(onClickListener)
            tvTitle.setText(titleResIds[1])
            // The same icon is turned to 120 and 240 degrees for the two USB-C cards, while USB-A
            // keeps 0.
            iv.rotation = 120f
        }
        // usbC口2
        mDb.vUSBC2.apply {
            root.setAllChildEnableOrNot(false)
            root.setOnClickListener(onClickListener)
            tvTitle.setText(titleResIds[2])
            iv.rotation = 240f
        }
    }

    /**
     * 进入该页面时发送一条开启轮训的指令
     */
    override fun onResume() {
        super.onResume()
        // Paired with onPause so the device reports only while this screen is visible; each return
        // to the screen sends the enable command again.
        CommandManager.getInstance().setFastCharging(true).sendCmd()
    }

    /**
     * 退出该页面时发送一条关闭轮训的指令
     */
    override fun onPause() {
        super.onPause()
        // Sent on every pause, including when another activity covers this one.
        CommandManager.getInstance().setFastCharging(false).sendCmd()
    }

    override fun onCmdData(commandBean: CommandBean) {
        // 仅做处理指令126
        if (commandBean.commandIndex == 126) {
            // A null result leaves all three cards as they were.
            val parseFastCharging =
                CommandParser.getInstance().parseFastCharging(commandBean)
            if (parseFastCharging != null) {
                EDLog.d("--FastChargeAc-onCmdData-fast_charge: ${parseFastCharging.first}")
                parseFastCharging.first.apply {
                    mDb.vUSBA.run {
                        // Enabled and selected follow the same test, so a port that leaves state 1
                        // greys out and its tap shows the notice again.
                        root.setAllChildEnableOrNot(this@apply.portChargingSate == 1)
                        root.isSelected = this@apply.portChargingSate == 1
                        tvTitle.setText(this@FastChargeAc.titleResIds[0])
                        // The templates are restored first so a port that stops charging drops its
                        // old readings.
                        tv0.setText(this@FastChargeAc.contents[0])
                        tv1.setText(this@FastChargeAc.contents[1])
                        tv2.setText(this@FastChargeAc.contents[2])
                        // Only the literal "---" is replaced: portVoltage 9 and portCurrent 2 give
                        // "9V⎓2A", and portPower 18 gives "18W". A template without "---" is shown
                        // unchanged.
                        if (this@apply.portChargingSate == 1) {
                            tv0.setText(
                                this@FastChargeAc.contents[0].replace(
                                    "---",
                                    "${this@apply.portVoltage}V⎓${this@apply.portCurrent}A"
                                )
                            )
                            tv1.setText(
                                this@FastChargeAc.contents[1].replace(
                                    "---",
                                    "${this@apply.portPower}W"
                                )
                            )
                            tv2.setText(
                                this@FastChargeAc.contents[2].replace(
                                    "---",
                                    this@apply.protocol
                                )
                            )
                        }

                    }
                }

                // Same steps as the USB-A block, using the triple's second entry, the first USB-C
                // card and title index 1.
                parseFastCharging.second.apply {
                    mDb.vUSBC1.run {
                        root.setAllChildEnableOrNot(this@apply.portChargingSate == 1)
                        root.isSelected = this@apply.portChargingSate == 1
                        tvTitle.setText(this@FastChargeAc.titleResIds[1])
                        tv0.setText(this@FastChargeAc.contents[0])
                        tv1.setText(this@FastChargeAc.contents[1])
                        tv2.setText(this@FastChargeAc.contents[2])
                        if (this@apply.portChargingSate == 1) {
                            tv0.setText(
                                this@FastChargeAc.contents[0].replace(
                                    "---",
                                    "${this@apply.portVoltage}V⎓${this@apply.portCurrent}A"
                                )
                            )
                            tv1.setText(
                                this@FastChargeAc.contents[1].replace(
                                    "---",
                                    "${this@apply.portPower}W"
                                )
                            )
                            tv2.setText(
                                this@FastChargeAc.contents[2].replace(
                                    "---",
                                    this@apply.protocol
                                )
                            )
                        }
                    }
                }

                // The third entry drives the second USB-C card with title index 2.
                parseFastCharging.third.apply {
                    mDb.vUSBC2.run {
                        root.setAllChildEnableOrNot(this@apply.portChargingSate == 1)
                        root.isSelected = this@apply.portChargingSate == 1
                        tvTitle.setText(this@FastChargeAc.titleResIds[2])
                        tv0.setText(this@FastChargeAc.contents[0])
                        tv1.setText(this@FastChargeAc.contents[1])
                        tv2.setText(this@FastChargeAc.contents[2])
                        if (this@apply.portChargingSate == 1) {
                            tv0.setText(
                                this@FastChargeAc.contents[0].replace(
                                    "---",
                                    "${this@apply.portVoltage}V⎓${this@apply.portCurrent}A"
                                )
                            )
                            tv1.setText(
                                this@FastChargeAc.contents[1].replace(
                                    "---",
                                    "${this@apply.portPower}W"
                                )
                            )
                            tv2.setText(
                                this@FastChargeAc.contents[2].replace(
                                    "---",
                                    this@apply.protocol
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Indexed 0, 1, 2 for USB-A, first USB-C and second USB-C, both in initData and when replies
     * reset the titles.
     */
    val titleResIds = arrayListOf(
        com.dormerio.lib_resources.R.string.usb_a,
        com.dormerio.lib_resources.R.string.usb_c1,
        com.dormerio.lib_resources.R.string.usb_c2
    )
    /**
     * Filled by initData with the three label templates; onCmdData builds new strings from them
     * and never changes the stored ones.
     */
    val contents = arrayListOf<String>()

    private fun update() {
    }

}
