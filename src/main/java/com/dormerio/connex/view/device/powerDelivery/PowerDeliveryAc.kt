/*
 * Shows a device's power delivery readings as two titled groups, input and output, in a vertical
 * list. Data for command index 140 comes in two ways: initData reads the cached copy, and
 * onCmdData receives live frames. Both end in updateDeviceData, which reads voltage and current
 * through CommandParser, builds the display strings and replaces the whole list given to the
 * adapter.
 */
package com.dormerio.connex.view.device.powerDelivery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcPowerDeliveryBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.utils.PowerUtil
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser

class PowerDeliveryAc : BaseCmdActivity<AcPowerDeliveryBinding>() {

    /**
     * Current groups for the screen; cleared and refilled on every update, so it never holds more
     * than the two groups.
     */
    private val data = ArrayList<PowerDeliveryBean>()

    /**
     * Null until initView runs, so updates that arrive earlier are skipped by the safe call.
     */
    private var adt: PowerDeliveryAdapter? = null

    override fun onCmdData(commandBean: CommandBean) {
        // Only command index 140 is handled; all other commands are ignored here.
        if (commandBean.commandIndex == 140) {
            CommandParser.getInstance().parseUpdateDeviceData(commandBean) { _: Int, _: Int ->
                updateDeviceData(commandBean)
            }
        }
    }

    override fun initContentView(): Int {
        return R.layout.ac_power_delivery
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this).setTitleTv(true, com.dormerio.lib_resources.R.string.power_delivery)
        adt = PowerDeliveryAdapter()
        mDb.rvOutput.adapter = adt
        mDb.rvOutput.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun initData() {
        super.initData()
        // Fills the screen from a frame already received, before the next live frame arrives.
        CommandManager.getInstance().getCache(140)
            ?.let { updateDeviceData(it) }
    }

    private fun updateDeviceData(cmdBean: CommandBean) {
        CommandParser.getInstance().parseUpdateDeviceData(cmdBean) { vol: Int, current: Int ->
            EDLog.d(
                TAG,
                "update_device_data voltage $vol, current $current"
            )
            // The protocol line always ends in the fixed text PD3.0, whatever the parsed values
            // are.
            val inputProtocol = getString(com.dormerio.lib_resources.R.string.power_delivery_protocol_tip) + " PD3.0"
            // Both values are divided by 1000 as floats, so vol 5000 and current 3000 print as
            // 5.0V/3.0A.
            val inputVoltageAndCurrent =
                (getString(com.dormerio.lib_resources.R.string.power_delivery_vol_current_tip) + " " +
                        (vol * 1.0f / 1000) + "V/" + (current * 1.0f / 1000) + "A")
            val inputInfo = ArrayList<String>()
            inputInfo.add(inputProtocol)
            inputInfo.add(inputVoltageAndCurrent)

            // The output group holds the single string returned by convertPower for the same
            // voltage and current.
            val power = PowerUtil.convertPower(vol, current)
            val output = ArrayList<String>()
            output.add(power)

            data.clear()
            data.add(PowerDeliveryBean(getString(com.dormerio.lib_resources.R.string.input_power), inputInfo))
            data.add(PowerDeliveryBean(getString(com.dormerio.lib_resources.R.string.output_power), output))
            // Passes a copy, so later clear() calls on data never change the list handed over.
            adt?.submitList(ArrayList(data))
        }
    }

    companion object {
        private const val TAG = "PowerDeliveryAc"
    }

}
