/*
 * Lets the user set the connected device's volume with a slider and shows the level the device
 * reports. initData asks for the current volume, then wires the slider so drags send throttled
 * set-volume commands and the release sends the last value. onCmdData applies command-102 replies
 * to the slider's range and position. lastSendTime and latestVolume are shared by the drag and
 * release handlers.
 */
package com.dormerio.connex.view.device.fastCharge

import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcVolControlBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import kotlin.math.ceil

class VolControlAc : BaseCmdActivity<AcVolControlBinding>() {

    /**
     * Starts at 0, so the first drag event always passes the 120 ms check and is sent at once.
     */
    private var lastSendTime: Long = 0
    /**
     * Holds the last dragged value until release; null means nothing is waiting to be sent.
     */
    private var latestVolume: Int? = null
    private val sendInterval: Long = 120 // 发送间隔为120毫秒

    override fun initContentView() = R.layout.ac_vol_control

    override fun initData() {
        super.initData()
        CommandManager.getInstance().getDeviceVolume().sendCmd()
        mDb.run {
            titleBar.getConfig(this@VolControlAc)
                .setTitleTv(true, com.dormerio.lib_resources.R.string.volume_control)
            ivProduct.loadUrlImg(getProductImg(ProductManager))
            psv.setProgressChanging {
                EDLog.d("--VolControlAc-initData-setProgressChanging:${ceil(it).toFloat().toInt()}")
                // Progress is rounded up, so 7.2 becomes 8. With a send at 1000 ms, an event at
                // 1050 only updates the label, and one at 1130 is sent.
                setTheDescription(ceil(it).toFloat().toInt())

                latestVolume = ceil(it).toFloat().toInt()
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastSendTime >= sendInterval) {
                    EDLog.d("--VolControlAc-initData-setProgressChanging-sendVolumeCommand: ${ceil(it).toFloat().toInt()}")
                    CommandManager.getInstance().setDeviceVolume(ceil(it).toFloat().toInt()).sendCmd()
                    lastSendTime = currentTime
                }
            }
            psv.setProgressChangeEnd {
                EDLog.d("--VolControlAc-initData-it:$it")
                // The release sends the pending value even inside the 120 ms window, so the device
                // ends on the value where the user let go.
                latestVolume?.let { vol ->
                    CommandManager.getInstance().setDeviceVolume(vol).sendCmd()
                    lastSendTime = System.currentTimeMillis()
                }
                // Cleared so a release with no drag in between sends nothing.
                latestVolume = null
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        // 仅做处理指令102
        if (commandBean.commandIndex == 102) {
            val parseDeviceVolume =
                CommandParser.getInstance().parseDeviceVolume(commandBean)
            if (parseDeviceVolume != null) {
                EDLog.d("--VolControlAc-onCmdData-device_volume_query: $parseDeviceVolume")
                mDb.psv.run {
                    // The pair's first value sets both the tick count and the maximum, and the
                    // second sets the current level.
                    setTheDescription(parseDeviceVolume.second)
                    setScaleCount(parseDeviceVolume.first)
                    setMax(parseDeviceVolume.first)
                    setProgress(parseDeviceVolume.second)
                }
            }
        }
    }

    private fun setTheDescription(vol:Int){
        mDb.psv.setDescription("${getString(com.dormerio.lib_resources.R.string.current_volume).trim()} ${vol}")
    }
}
