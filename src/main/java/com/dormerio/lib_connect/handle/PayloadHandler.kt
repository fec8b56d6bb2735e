/*
 * Installs one listener that turns each command and status from ReceiveHandler into UI LiveData
 * and connect-time side effects. Commands are logged whether sent or received. When the X2plus
 * custom patch is on, custom EQ commands are dropped. An ANC query reply that comes within five
 * seconds of an ANC set is given the set's payload. On ConnectSuccess the support-query flag is
 * reset and support-function queries are queued, and Disconnected also resets the flag.
 * registerHandle must run only once, since a second call throws.
 */
package com.dormerio.lib_connect.handle

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.EDBusListener
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.EDUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 用来处理 接收到的payload
internal object PayloadHandler {

    /**
     * Time in ms of the last ANC set seen. It is only read and written on the main thread.
     */
    private var timeAncSet = 0L
    /**
     * Payload of that set. It stays empty until one is seen, which keeps the substitution below
     * off.
     */
    private var payloadAncSet = byteArrayOf()


    /**
     * 注册 统一处理 设备数据
     */
    fun registerHandle() {
        val receiveListener = object : EDBusListener {

            override fun commandUpdateListener(commandBean: CommandBean) {
                val hexStr =
                    EDUtils.instance.bytes2HexString(commandBean.rawData)
                EDLog.i("-----> ${if (commandBean.header == ECCommand.CommandHeaderCode.SendHeader) "发送" else "接收"}数据 payload hex:${hexStr}")
                // Any command with this index, sent or received, sets the flag. ConnectSuccess and
                // Disconnected clear it again.
                if(commandBean.commandIndex==CommandIndex.device_function_query){
                    BaseData.receiveD8Command=true
                }

                // Runs on the main thread, where LiveData.value may be set and the ANC fields are
                // kept.
                globalLaunch {
                    withContext(Dispatchers.Main) {
                        // 记录最近一次 ANC 设置的时间与 payload
                        when (commandBean.commandIndex) {
                            0xC1 -> {
                                // Only payloads whose first byte is 0x27 count. The same byte is
                                // checked on the query reply below.
                                if (EDUtils.instance.getByteValue(commandBean.payload, 0) == 0x27) {
                                    timeAncSet = System.currentTimeMillis()
                                    payloadAncSet = commandBean.payload
                                }
                            }
                        }
                        // X2plus 隐藏自定义时 这些命令不用给UI
                        if (PatchManager.patchX2PlusHiddenCustom() &&
                            (commandBean.commandIndex == CommandIndex.custom_eq_query || commandBean.commandIndex == CommandIndex.custom_eq_set || commandBean.commandIndex == CommandIndex.custom_eq_reset
                            || commandBean.commandIndex == CommandIndex.custom_eq_switch || commandBean.commandIndex == CommandIndex.custom_eq_name_set)
                        ) {
                            // Leaves only this coroutine, so the ANC record above is already kept
                            // but the UI never sees these commands.
                            return@withContext
                        }


                        CommonDeliver.gReceiveCommandBeanLD.value = commandBean.apply {
                            // Example: a set at t=10000 ms and a query reply at t=13000 give 3000
                            // < 5000, so the set's payload goes out. A reply at t=16000 keeps its
                            // own.
                            if (commandBean.commandIndex == CommandIndex.anc_query && EDUtils.instance.getByteValue(
                                    commandBean.payload,
                                    0
                                ) == 0x27 && System.currentTimeMillis() - timeAncSet < 5_000
                                && payloadAncSet.isNotEmpty()
                            ) {
                                // 5秒内 用最近一次 ANC 设置的 payload 代替返回数据
                                EDLog.w("payloadAncSet模拟返回旧数据")
                                // Reassigns the field on the bean object itself, not on a copy.
                                payload = payloadAncSet
                            }
                        }
                    }
                }
            }

            override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {
                EDLog.i("-----> 连接状态 connectionStatusCode:${connectionStatusCode}")
                globalLaunch(Dispatchers.Main) {
                    CommonDeliver.gConnectStatusLD.value = connectionStatusCode
                }

                when (connectionStatusCode) {
                    ConnectionStatusCode.ConnectSuccess -> {

                        // Cleared at each new connection so that a function-query reply from an
                        // earlier link does not count.
                        BaseData.receiveD8Command=false

                        // 连接成功后 询问功能支持列表
                        if (ConnectManager.getInstance()
                                .getCurrentConnectType() == ConnectType.USB
                        ) {
                            // USB queues its own support query ahead of the common one, and the
                            // FIFO sends them in that order.
                            CommandFIFOManager.getInstance()
                                .addCommand(CommandManager.getInstance().USBSupportFunction)
                            CommandFIFOManager.getInstance()
                                .addCommand(CommandManager.getInstance().supportFunction)
                        } else {
                            CommandFIFOManager.getInstance()
                                .addCommand(CommandManager.getInstance().supportFunction)
                        }
                    }
                    ConnectionStatusCode.Disconnected -> BaseData.receiveD8Command=false
                    else -> {}
                }
            }
        }

        // Registered under the name PayloadHandler. A second registerHandle call throws because
        // that key is taken.
        ReceiveHandler.setEDBusListener(receiveListener, this.javaClass.simpleName)
        EDLog.d("-----> registerHandle ${this.javaClass.simpleName} success!!!")
    }
}
