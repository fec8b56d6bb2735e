/*
 * Keeps the last wear state parsed from command beans with index 242, in state shared by every
 * caller of the companion object. Registering an observer first parses any cached bean with that
 * index, then listens for live beans on the shared receive stream. Each live bean updates the
 * state and passes the low-nibble value to the callback. A bean can come either from that live
 * stream or from the cache.
 */
package com.dormerio.connex.view.device.health.heartrate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils

class WearStateHelper {
    companion object {
        /**
         * Stays -1 until a payload long enough to parse has been read.
         */
        private var twsWear: Int = -1
        private var isDenoiseEnabled: Boolean = false

        /**
         * 手动查询
         */
        fun queryDeviceWearState() {
            // The reply is not returned here; it arrives through the receive stream that
            // observerDeviceWearState listens to.
            CommandManager.getInstance().getDeviceState().sendCmd()
        }

        /**
         * 回调最新的佩戴状态
         */
        fun observerDeviceWearState(
            owner: LifecycleOwner,
            callback: ((twsWear: Int) -> Unit)? = null,
        ) {
            // The cache read updates the stored state but never calls the callback; only live
            // beans do.
            checkCacheDeviceWearState()
            // Every call adds another observer, which is tied to the owner's lifecycle.
            CommonDeliver.gReceiveCommandBeanLD.observe(owner, Observer {
                if (it.commandIndex == 242) {
                    updateDeviceWearState(it)
                    callback?.invoke(twsWear)
                }
            })
        }

        private fun checkCacheDeviceWearState() {
            CommandManager.getInstance().getCache(242)?.let {
                updateDeviceWearState(it)
            }
        }
        //耳机佩戴情况查询报文
        private fun updateDeviceWearState(it: CommandBean) {
            if (it.commandIndex == 242) {
                val payload = it.payload
                // 判断佩戴状态
                if (payload.isNullOrEmpty() || payload.size <= 3){
                    return
                }
                // A 6-byte payload holds the state in byte 5; any other length above three bytes
                // holds it in byte 3.
                val deviceWearState = if (payload.size == 6) {
                    EDUtils.getInstance().getByteValue(payload, 5)
                } else {
                    EDUtils.getInstance().getByteValue(payload, 3)
                }
                // For the byte 0x12, twsWear becomes 2, and the high nibble 1 sets
                // isDenoiseEnabled to true.
                twsWear = deviceWearState and 0x0F
                isDenoiseEnabled = (deviceWearState shr 4) and 0x0F == 1
            }
        }
    }
}
