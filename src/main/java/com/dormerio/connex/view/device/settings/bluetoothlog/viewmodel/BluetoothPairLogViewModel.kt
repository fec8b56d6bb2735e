/*
 * Turns device replies carried in a CommandBean into LiveData events for the Bluetooth pair log
 * screen. commandBean dispatches on the command index. An input-source reply may post
 * inputSourceResultLive. A pairing-info reply rewrites maxConnectCount, pairCount and pairList and
 * then posts them. Connect and disconnect replies post a flag with a MAC, and a connection report
 * of 1 sends a fresh pair-log query. maxDeviceCheck reads the counts stored by the last
 * pairing-info reply.
 */
package com.dormerio.connex.view.device.settings.bluetoothlog.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogData
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.livedata.EventMutableLiveData
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.EDUtils
import java.nio.charset.StandardCharsets

class BluetoothPairLogViewModel : ViewModel() {

    private val TAG = "BluetoothPairLogViewModel"

    /**
     * 配对配置信息
     */
    var pairLogLive = EventMutableLiveData<Pair<MutableList<BluetoothPairLogData>, Int>>()

    /**
     * 断开连接的蓝牙设备信息及是否成功
     */
    var disconnectResultLive = EventMutableLiveData<Pair<Int, String>>()

    /**
     * 连接蓝牙设备信息及是否成功
     */
    var connectResultLive = EventMutableLiveData<Pair<Int, String>>()

    /**
     * 切换成其他输入源时，断开蓝牙连接
     */
    var inputSourceResultLive = EventMutableLiveData<Boolean>()


    /**
     * Replaced as a whole by each pairing-info reply; it starts empty.
     */
    private var pairList: MutableList<BluetoothPairLogData> = ArrayList()

    /**
     * Stays 2 until a pairing-info reply sets it from payload byte 0.
     */
    private var maxConnectCount = 2

    /**
     * Set from payload byte 1 of a pairing-info reply and posted with the list; it is public, so
     * other code can also read or change it.
     */
    var pairCount = 1

    /**
     * Command indexes not matched below are ignored.
     */
    fun commandBean(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            //0x61(查询输入源)
            0x61 -> {
                // Payload byte 0 is the source and byte 1 its state; this branch posts only true,
                // never false.
                val state = commandBean.payload[1].toInt()
                val source = commandBean.payload[0].toInt()
                //获取初始输入源，判断是否是蓝牙：不是，断开蓝牙连接
                when (source) {
                    // Each source has one state that posts nothing: 0x04 for 0x10, 0x03 for 0x0b
                    // and 0x01 for every other source, so source 0x0b with state 0x01 posts true.
                    0x0b,
                    0x10 -> {
                        if (source == 0x10 && state != 0x04) {
                            inputSourceResultLive.postValue(true)
                        }
                        if (source == 0x0b && state != 0x03) {
                            inputSourceResultLive.postValue(true)
                        }
                    }
                    else -> {
                        if (state != 0x01) {
                            inputSourceResultLive.postValue(true)
                        }
                    }
                }
            }
            //0xad(返回配对信息)
            0xad -> {
                maxConnectCount = EDUtils.getInstance().getByteValue(commandBean.payload, 0)
                pairCount = EDUtils.getInstance().getByteValue(commandBean.payload, 1)
                // The records follow the two count bytes; a payload of exactly two bytes gives an
                // empty list.
                pairList = parseByteArray(
                    commandBean.payload.sliceArray(2 until commandBean.payload.size)
                )
                pairLogLive.postValue(Pair(pairList, pairCount))
            }
            //0xae(管理连接)
            0xae,
                //0xaf(管理断开)
            0xaf -> {
                var flag = 0x00
                var pairMac = ""
                // A 7-byte payload carries its flag in byte 6, and pairMac is the hex of the first
                // 6 bytes, the MAC. Any size other than 7 or 1 posts flag 0 with an empty
                // MAC.
                if (commandBean.payload.size == 7) {
                    val data = commandBean.payload.copyOfRange(0, 6)
                    flag = EDUtils.getInstance().getByteValue(commandBean.payload, 6)
                    pairMac = EDUtils.getInstance().bytes2HexString(data)
                } else if (commandBean.payload.size == 1) {
                    flag = EDUtils.getInstance().getByteValue(commandBean.payload, 0)
                }

                // Only these two indexes post, and both send the same flag and MAC pair to their
                // own LiveData.
                if (commandBean.commandIndex == CommandIndex.connect_bluetooth_by_mac) {
                    connectResultLive.postValue(Pair(flag, pairMac))
                } else if (commandBean.commandIndex == CommandIndex.disconnect_bluetooth_by_mac) {
                    disconnectResultLive.postValue(Pair(flag, pairMac))
                }
            }
            //0xb0(连接状态主动上报)
            0xb0 -> {
                val connectState = EDUtils.getInstance().getByteValue(commandBean.payload, 0)
                // Any other state sends nothing, and the ?. skips sending when no query is built.
                if (connectState == 0x01) {
                    CommandManager.getInstance().queryBluetoothPairLog(
                        GlobalDataManager.d8Bean
                    )?.sendCmd()
                }
            }
        }
    }


    /**
     * Reads length-prefixed records: one unsigned length byte L, then L-6 bytes of UTF-8 name,
     * then a 6-byte MAC, so the next record starts 1+L bytes later; for example 08 41 42 plus six
     * MAC bytes gives the name "AB" and moves the index by 9.
     */
    private fun parseByteArray(byteArray: ByteArray): MutableList<BluetoothPairLogData> {
        val resultList = mutableListOf<BluetoothPairLogData>()
        var currentIndex = 0

        while (currentIndex < byteArray.size) {
            val length = byteArray[currentIndex].toInt() and 0xFF // 转换为无符号
            // A length under 6, or a record that runs past the end, stops parsing, and the records
            // already read are still returned; a length of exactly 6 gives an empty name.
            if (length < 6 || currentIndex + 1 + length > byteArray.size) {
                Log.w(TAG, "parseByteArray invalid length: $length at index: $currentIndex")
                break
            }
            val pairName =
                String(
                    byteArray.sliceArray(currentIndex + 1 until currentIndex + 1 + (length - 6)),
                    StandardCharsets.UTF_8
                )
            val mac =
                byteArray.sliceArray(currentIndex + 1 + (length - 6) until currentIndex + 1 + (length - 6) + 6)

            Log.i(TAG, "parseByteArray length: $length")
            Log.i(TAG, "parseByteArray pairName: $pairName")
            Log.i(TAG, "parseByteArray mac: $mac")

            resultList.add(BluetoothPairLogData(length, pairName, mac))
            currentIndex += (1 + length)
        }

        return resultList
    }

    /**
     * pairCount 2 with maxConnectCount 2 gives true, but pairCount 1 always gives false, so the
     * defaults give false until a pairing-info reply arrives.
     */
    fun maxDeviceCheck(): Boolean {
        return pairCount > 1 && pairCount >= maxConnectCount
    }
}
