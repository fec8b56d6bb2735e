/*
 * Decodes device reply payloads into app models: a fixed 10-byte layout into FastChargingBean, and
 * a custom-EQ block into a CustomEqTable of SingleEqBean bands. getFreqInfo asks
 * getBasicFreqByEqIndex for band count, block length and bytes per band. It copies that block out
 * of the payload, decodes the bands from the copy, and then reads any bytes after the block as a
 * 4-byte identifier and a UTF-8 name. isNeedQByEqIndex is false for exactly the indexes the layout
 * table lists by name.
 */
package com.dormerio.lib_connect.utils

import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FastChargingBean
import com.dormerio.lib_room.table.CustomEqTable
import com.dormerio.lib_room.table.SingleEqBean
import okhttp3.internal.toHexString
import java.nio.charset.Charset

object CommandUtil {

    /**
     * 解析快充/电池信息
     *
     * data[3..4] 分辨率0.1，data[5..6]、data[7..8] 分辨率0.01，data[9] 为快充协议类型下标
     * data[1] 为0时，电压、电流等字符串字段均为空
     */
    fun getPortInfo(data: ByteArray): FastChargingBean {
        // Index 0 maps to an empty protocol. data[9] must be 0..12 or the lookup below throws, and
        // that lookup runs before the data[1] check, so it throws even when data[1] is 0.
        val arr = arrayOf("", "QC2.0", "QC3.0", "FCP", "SCP", "PD FIX", "PD PPS", "PE1.1", "PE2.0", "SFCP", "AFC", "UFCS", "QC3+")
        val protocol = arr[data[9].toInt()]
        // Pairs are read big-endian and unsigned, and data needs at least 10 bytes. For example,
        // data[3..4] = 0x00 0x7B gives 123 / 10 = "12.3", and data[5..6] = 0x01 0xF4 gives 500 /
        // 100 = "5.0".
        return FastChargingBean(
            data[0].toInt(), data[1].toInt(), data[2].toInt(),
            if (data[1].toInt() == 0) "" else (EDUtils.getInstance().byteBE2Int(data[3], data[4]).toFloat() / 10).toString(),
            if (data[1].toInt() == 0) "" else (EDUtils.getInstance().byteBE2Int(data[5], data[6]).toFloat() / 100).toString(),
            if (data[1].toInt() == 0) "" else EDUtils.getInstance().byteBE2Int(data[7], data[8]).toFloat().div(100).toString(),
            if (data[1].toInt() == 0) "" else protocol
        )
    }

    /**
     * 根据 arrayIndex（1-6）获取对应的数值对
     */
    fun getNumByArrayIndex(arrayIndex: Int): Pair<Int, Int> = when (arrayIndex) {
        // Indexes 1 and 3 share one pair; any index outside 1..6 falls to (0, 6).
        1 ,3-> Pair(7, 6)
        2 -> Pair(4, 6)
        4 -> Pair(12, 6)
        5 -> Pair(3, 6)
        6 -> Pair(6, 7)
        else -> Pair(0, 6)
    }

    /**
     * 解析自定义EQ的频点信息
     * 格式：[数据...][4字节标识(可选)][名称...(可选)]
     */
    fun getFreqInfo(
        cmd: CommandBean, eqIndex: Int, startIndex: Int,
        deviceType: String, deviceName: String
    ): CustomEqTable {
        val gainList = mutableListOf<Int>()
        val freqList = mutableListOf<Int>()
        val qList = mutableListOf<Int>()
        val filterList = mutableListOf<Int>()

        // getBasicFreqByEqIndex runs and logs three times here; eqIndex 3, for example, gives 6
        // bands of 6 bytes in a 36-byte block.
        val num = getBasicFreqByEqIndex(eqIndex).first
        val basicLength = getBasicFreqByEqIndex(eqIndex).second
        val everyData = getBasicFreqByEqIndex(eqIndex).third
        // The payload must hold at least startIndex + basicLength bytes, or the copy below throws.
        val basicByteArr = ByteArray(basicLength)
        repeat(basicLength) { fI ->
            basicByteArr[fI] = cmd.payload[fI + startIndex]
        }

        repeat(num) { i ->
            when (eqIndex) {
                // These blocks hold one byte more than num * everyData (25 = 6 * 4 + 1, 37 = 9 * 4
                // + 1). Freq comes from offsets 2..3 and qList from offset 4, clamped to the
                // block's last byte, and block byte 0 is later copied into every bean's byte0.
                7, 12 -> {
                    val itemStart = i * everyData
                    freqList.add((basicByteArr[itemStart + 2].toInt() and 0xFF) shl 8 or
                            (basicByteArr[itemStart + 3].toInt() and 0xFF))
                    qList.add(basicByteArr[minOf(itemStart + 4, basicByteArr.lastIndex)].toInt() and 0xFF)
                    filterList.add(0)
                }
                // Each 4-byte item gives freq from offsets 1..2 and puts offset 3 into qList;
                // filter is fixed at 0 and gainList stays empty.
                2 -> {
                    val itemStart = i * everyData
                    freqList.add((basicByteArr[itemStart + 1].toInt() and 0xFF) shl 8 or
                            (basicByteArr[itemStart + 2].toInt() and 0xFF))
                    qList.add(basicByteArr[itemStart + 3].toInt() and 0xFF)
                    filterList.add(0)
                }
                // Same item layout as index 2, with 9 items filling the 36-byte block.
                16 -> {
                    val itemStart = i * everyData
                    freqList.add((basicByteArr[itemStart + 1].toInt() and 0xFF) shl 8 or
                            (basicByteArr[itemStart + 2].toInt() and 0xFF))
                    qList.add(basicByteArr[itemStart + 3].toInt() and 0xFF)
                    filterList.add(0)
                }
                else -> {
                    // 6-byte items as CommandManager.changeCustomEq writes them: offset 0 the
                    // band, 1 the filter, 2..3 the big-endian freq, 4 the gain and 5 the q. They
                    // go into gainList, qList and filterList, which SingleEqBean below takes by
                    // position as filter, gain and q (the 4-byte items' gain is in qList too).
                    val itemStart = i * everyData
                    gainList.add(basicByteArr[itemStart + 1].toInt())
                    freqList.add((basicByteArr[itemStart + 2].toInt() and 0xFF) shl 8 or
                            (basicByteArr[itemStart + 3].toInt() and 0xFF))
                    qList.add(basicByteArr[itemStart + 4].toInt() and 0xFF)
                    filterList.add(basicByteArr[itemStart + 5].toInt() and 0xFF)
                }
            }
        }
        EDLog.d("parse gainList:$qList,freq:$freqList,qList:$filterList")

        var name = ""
        // Any bytes after the block supply the identifier; with none, mac falls back to
        // curTimeHex.
        val mac = if (cmd.payload.size > startIndex + basicLength) {
            cmd.payload.copyOfRange(startIndex + basicLength, cmd.payload.size).let {
                if (it.isNotEmpty()) {
                    var macStr = ""
                    try {
                        // With fewer than 4 trailing bytes copyOfRange throws, the catch logs it,
                        // and mac stays empty. A name is set only when more than 4 bytes follow.
                        macStr = EDUtils.getInstance().bytes2HexString(it.copyOfRange(0, 4)) // 前4个字节作为标识
                        if (it.size > 4) {
                            val strArr = it.copyOfRange(4, it.size) // 后面的字节表示名字
                            name = String(strArr, Charset.forName("UTF-8"))
                        }
                    } catch (e: Exception) {
                        EDLog.e("parse_name_Exception:${e.message}")
                        e.printStackTrace()
                    }
                    macStr
                } else EDUtils.getInstance().curTimeHex
            }
        } else EDUtils.getInstance().curTimeHex

        val freqTable = mutableListOf<SingleEqBean>()
        repeat(num) {
            // Only the 6-byte branch fills gainList, so the other layouts get gain 0; freqList,
            // qList and filterList each hold num entries.
            val table = SingleEqBean(
                it,
                if (gainList.size > 0) gainList[it] else 0,
                freqList[it],
                qList[it],
                filterList[it]
            )
            if (eqIndex == 7 || eqIndex == 12) {
                table.byte0 = basicByteArr[0].toInt()
            }
            freqTable.add(table)
        }

        return CustomEqTable(
            mac = mac,
            diyModel = eqIndex,
            editModel = name,
            history = EDUtils.getInstance().bytes2HexString(cmd.rawData),
            deviceType = deviceType,
            freqTable = freqTable,
            name = deviceName
        )
    }

    /**
     * 根据 eqIndex 获取频点的数量、数据总字节数、每个频点占用的字节数
     */
    fun getBasicFreqByEqIndex(eqIndex: Int): Triple<Int, Int, Int> = when (eqIndex) {
        // Each triple is (bands, block bytes, bytes per band). Indexes 2 and 16 fill their block
        // exactly, 7 and 12 carry one extra byte, and the default covers 4 six-byte bands.
        2 -> Triple(6, 24, 4)
        3 -> Triple(6, 36, 6)
        7 -> Triple(6, 25, 4)
        12 -> Triple(9, 37, 4)
        16 -> Triple(9, 36, 4)
        else -> Triple(4, 24, 6)
    }.also {
        EDLog.d("------> xyz 适配：-diyIndex：0x${eqIndex.toHexString()} getBasicFreqByEqIndex $it")
    }

    /**
     * 当前diyIndex 是否需要 Q值
     */
    fun isNeedQByEqIndex(eqIndex: Int) = eqIndex != 2 && eqIndex != 3 && eqIndex != 7 && eqIndex != 12 && eqIndex != 16
}
