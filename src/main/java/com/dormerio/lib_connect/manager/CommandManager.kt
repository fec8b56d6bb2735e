/*
 * Builds outgoing command beans for a connected headset and checks incoming frames against the
 * active protocol version. Nearly every method pairs a CommandIndex code with a small payload,
 * packed byte by byte, in a new CommandBean. Each getter property delegates to its matching get
 * function, so every read builds a fresh bean. The mutable fields bleVersion and encryption are
 * read at call time. bleVersion selects the ANC payload shape and the length and CRC rules in
 * checkDataLength, checkCommand, checkCRC and addCRC. encryption decides whether encryptionPayload
 * XORs the bytes, and a change to either field applies to every later call.
 */
package com.dormerio.lib_connect.manager

import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.enums.EncryptionCode
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.EqCalibrationBean
import com.dormerio.lib_connect.model.PromptLanBean
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.table.CustomEqTable
import java.util.Arrays

/**
 * One instance is shared through the companion accessors. Its mutable state is the three public
 * vars below, which are read on each call rather than captured at construction.
 */
class CommandManager {

    companion object {
        @JvmStatic
        fun getInstance(): CommandManager {
            return SingletonHolder.mInstance
        }

        val instance: CommandManager @JvmName("instanceProperty") get() = getInstance()
    }

    /**
     * The JVM initialises the nested object on first access, so the CommandManager is created
     * lazily and only once, without explicit locking.
     */
    private object SingletonHolder {
        val mInstance = CommandManager()
    }

    private val TAG = "CommandManager"

    /**
     * Values of 1 or less take the V1 frame rules: a two-byte CRC seeded with BleV1CRCCode and a
     * length byte at index 1. Larger values take the V2 frame rules. setANC, however, uses its
     * two-field form only when the value equals V2 exactly.
     */
    var bleVersion = ECCommand.BleVersionCode.V2
    /**
     * Compared with the EncryptionCode keys in encryptionPayload. It defaults to 0, and any value
     * other than the Encryption10 key leaves payloads untouched.
     */
    var encryption = 0
    var manufacturerID = 0

    /**
     * 当前协议Code
     */
    val currentAppCode = 0xEC

    /**
     * v1的crc校验时使用到的uuidCode
     */
    val BleV1CRCCode = 0x2011

    /**
     *获取支持的功能
     */
    fun getSupportFunction(): CommandBean {
        // Query commands carry an empty payload, so only the CommandIndex code tells the device
        // what is asked. The same pattern repeats for the get and query methods below.
        return CommandBean(CommandIndex.device_function_query, ByteArray(0))
    }

    val supportFunction: CommandBean @JvmName("supportFunctionProperty") get() = getSupportFunction()


    /**
     *USB获取支持的功能
     * @return USB部分的支持功能
     */
    fun getUSBSupportFunction(): CommandBean {
        return CommandBean(CommandIndex.usb_device_function_query, ByteArray(0))
    }

    val USBSupportFunction: CommandBean @JvmName("usbSupportFunctionProperty") get() = getUSBSupportFunction()


    /**
     * 获取芯片的mac
     * @return 芯片的mac
     */
    val mac: CommandBean @JvmName("macProperty") get() = getMac()

    fun getMac(): CommandBean {
        return CommandBean(CommandIndex.mac_query, ByteArray(0))
    }

    val version: CommandBean @JvmName("versionProperty") get() = getVersion()

    fun getVersion(): CommandBean {
        return CommandBean(CommandIndex.version_query, ByteArray(0))
    }

    val battery: CommandBean @JvmName("batteryProperty") get() = getBattery()
    fun getBattery(): CommandBean {
        return CommandBean(CommandIndex.battery_query, ByteArray(0))
    }

    /**
     * 查询耳机状态(主动获取)
     */
    val deviceState: CommandBean @JvmName("deviceStateProperty") get() = getDeviceState()

    fun getDeviceState(): CommandBean {
        return CommandBean(CommandIndex.device_state_query, ByteArray(0))
    }

    /**
     *获取A2DP状态
     * @return 单耳的A2DP状态
     */
    val a2DPStatus: CommandBean @JvmName("a2DPStatusProperty") get() = getA2DPStatus()
    fun getA2DPStatus(): CommandBean {
        return CommandBean(CommandIndex.a2dp_query, ByteArray(0))
    }

    /**
     *设置AVRCP音量、volume
     * @param volume
     */
    fun setAVRCP(volume: Int): CommandBean {
        val payloadData = ByteArray(1)
        // toByte keeps only the low 8 bits, so a volume of 300 is sent as 44 and negative values
        // wrap to their two's-complement byte. No range check is made here.
        payloadData[0] = volume.toByte()
        return CommandBean(CommandIndex.avrcp_set, payloadData)
    }

    /**
     *获取音频解码ID
     * @return 音频解码ID
     */
    val audioDecoding: CommandBean @JvmName("audioDecodingProperty") get() = getAudioDecoding()
    fun getAudioDecoding(): CommandBean {
        return CommandBean(CommandIndex.phone_audio_decoding_query, ByteArray(0))
    }

    /**
     *获取当前ANC状态
     * @return 当前ANC状态
     */
    val ANC: CommandBean @JvmName("aNCProperty") get() = getANC()

    fun getANC(): CommandBean {
        return CommandBean(CommandIndex.anc_query, ByteArray(0))
    }

    /**
     *开启ANC
     * @param ancIndex 当前ANC的index
     * @param ancValue 开关的值
     * @param ancProgress anc进度
     */
    fun setANC(ancIndex: Int, ancValue: Int, ancProgress: Int): CommandBean {
        val bean: CommandBean
        // Only a bleVersion exactly equal to V2 gets the form that starts with ancIndex. Every
        // other value falls to the single-value branch.
        if (bleVersion == ECCommand.BleVersionCode.V2) {
            var payloadData = byteArrayOf(ancIndex.toByte(), ancValue.toByte())
            // A progress of zero or less is left off. So ancIndex 1, ancValue 2, progress 0 yields
            // [1, 2], and progress 5 yields [1, 2, 5].
            if (ancProgress > 0) {
                payloadData = byteArrayOf(
                    payloadData[0],
                    payloadData[1],
                    ancProgress.toByte()
                )
            }
            bean = CommandBean(CommandIndex.anc_set, payloadData)
        } else {
            // The other form drops ancIndex: ancValue 2 with progress 5 gives [2, 5], and with
            // progress 0 just [2].
            var payloadData = byteArrayOf(ancValue.toByte())
            if (ancProgress > 0) {
                payloadData = byteArrayOf(payloadData[0], ancProgress.toByte())
            }
            bean = CommandBean(CommandIndex.anc_set, payloadData)
        }
        return bean
    }

    /**
     *获取当前EQ的配置参数
     * @return 当前EQ的配置参数
     */
    val eq: CommandBean @JvmName("eqProperty") get() = getEq()

    fun getEq(): CommandBean {
        return CommandBean(CommandIndex.eq_query, ByteArray(0))
    }

    /**
     *设置内置EQ
     * @param eqCalibrationBean EQ数据
     */
    fun setEq(rr: Int, eqCalibrationBean: EqCalibrationBean?): CommandBean {

        // The leading rr byte is always sent. With a null bean the payload is that one byte;
        // otherwise the bean's toCmdByteArray bytes follow it.
        var payloadData = byteArrayOf(rr.toByte())
        if (eqCalibrationBean != null) {
            payloadData += eqCalibrationBean.toCmdByteArray()
        }
        return CommandBean(CommandIndex.eq_set, payloadData)
    }

    /**
     *获取自定义EQ数据
     */
    val customEq: CommandBean @JvmName("customEqProperty") get() = getCustomEq()

    fun getCustomEq(): CommandBean {
        return CommandBean(CommandIndex.custom_eq_query, ByteArray(0))
    }

    /**
     *设置自定义EQ
     */
    fun setCustomEq(
        eqIndex: Int,
        byte0: Int,
        index: Int,
        freq: Int,
        gain: Int,
        qValue: Int?,
        filter: Int
    ): CommandBean {
        //蓝牙协议 双耳EQ需要byte0
        val payloadData: ByteArray = when (eqIndex) {
            // The layout depends on eqIndex. 0x02 and 0x10 send four bytes [index, freqHi, freqLo,
            // gain], ignoring byte0, filter and qValue. Frequency 1000 (0x03E8) becomes 0x03,
            // 0xE8, and a gain of -3 becomes 0xFD.
            0x02 -> {
                byteArrayOf(
                    index.toByte(),
                    (freq shr 8).toByte(),
                    (freq and 0xFF).toByte(),
                    gain.toByte()
                )
            }
            // 0x07 and 0x0C put byte0 before the same four band bytes, giving five bytes; filter
            // and qValue are ignored.
            0x07 -> {
                byteArrayOf(
                    byte0.toByte(),
                    index.toByte(),
                    (freq shr 8).toByte(),
                    (freq and 0xFF).toByte(),
                    gain.toByte()
                )
            }
            0x0C -> {
                byteArrayOf(
                    byte0.toByte(),
                    index.toByte(),
                    (freq shr 8).toByte(),
                    (freq and 0xFF).toByte(),
                    gain.toByte()
                )
            }
            0x10 -> {
                byteArrayOf(
                    index.toByte(),
                    (freq shr 8).toByte(),
                    (freq and 0xFF).toByte(),
                    gain.toByte()
                )
            }
            else -> {
                // Any other eqIndex uses the six-byte form [index, filter, freqHi, freqLo, gain,
                // q]. In every case a frequency above 0xFFFF loses its upper bits because only two
                // bytes are kept.
                ByteArray(6).also {
                    it[0] = index.toByte()
                    it[1] = filter.toByte()
                    it[2] = (freq shr 8).toByte()
                    it[3] = (freq and 0xFF).toByte()
                    it[4] = gain.toByte()
                    // A null qValue is sent as 0, so the payload length stays six.
                    it[5] = qValue?.toByte() ?: 0
                }
            }
        }
        return CommandBean(CommandIndex.custom_eq_set, payloadData)
    }

    /**
     *自定义EQ恢复出厂
     */
    fun resetCustomEq(): CommandBean {
        return CommandBean(CommandIndex.custom_eq_reset, ByteArray(0))
    }

    /**
     *切换当前使用的EQ表
     * @param customEqTable
     */
    fun changeCustomEq(customEqTable: CustomEqTable, tag: String): CommandBean {
        val filterList = ArrayList<Int>()
        val freqList = ArrayList<Int>()
        val gainList = ArrayList<Int>()
        val qList = ArrayList<Int>()

        // The Triple from getBasicFreqByEqIndex drives the packing. first is the number of bands
        // written, second is the size of the band block in bytes, and third is the byte stride per
        // band. All three calls pass the same eqIndex.
        val byteLenEq =
            CommandUtil.getBasicFreqByEqIndex(customEqTable.eqIndex).first.toInt()   //多少个频段
        val byteLenCountOfSingle =
            CommandUtil.getBasicFreqByEqIndex(customEqTable.eqIndex).second.toInt() //multi 有几个 byte
        val byteLenSingleEq = //multi 占多少个 byte
            CommandUtil.getBasicFreqByEqIndex(customEqTable.eqIndex).third.toInt()

        // Splits the table's band beans into parallel lists in their stored order. The loop below
        // reads them by band number, so singleEqBeans needs at least byteLenEq entries or an
        // IndexOutOfBoundsException is thrown.
        for (i in customEqTable.singleEqBeans.indices) {
            val bean = customEqTable.singleEqBeans[i]
            freqList.add(bean.freq)
            gainList.add(bean.gain)
            qList.add(bean.q)
            filterList.add(bean.filter)
        }

        // The band block has exactly byteLenCountOfSingle bytes, and every offset written below
        // must stay inside it. Bytes that no case writes remain 0.
        val jointArray = ByteArray(byteLenCountOfSingle)
        // Each band's index byte is the loop counter i, not a stored index, so bands are numbered
        // 0, 1, 2 in list order.
        for (i in 0 until byteLenEq) {
            when (customEqTable.eqIndex) {
                // Four bytes per band starting at i times the stride. With a stride of 4, band 1
                // lands at bytes 4 to 7 as [1, freqHi, freqLo, gain].
                0x02 -> {   //list处理
                    //Index.byte+频率2byte+增益1byte
                    jointArray[i * byteLenSingleEq] = i.toByte()
                    jointArray[i * byteLenSingleEq + 1] =
                        (freqList[i] shr 8 and 0xFF).toByte()   //频率H
                    jointArray[i * byteLenSingleEq + 2] = (freqList[i] and 0xFF).toByte() //频率L
                    jointArray[i * byteLenSingleEq + 3] = (gainList[i] and 0xFF).toByte()   //增益.byte
                }
                0x07 -> {   //b，l，r全频
                    // byte0 comes from the first bean only and is rewritten at offset 0 on every
                    // pass. Each band then starts one byte later, so with a stride of 4 band 0
                    // fills bytes 1 to 4 and band 1 fills bytes 5 to 8.
                    jointArray[0] = customEqTable.singleEqBeans.first().byte0.toByte()
                    jointArray[i * byteLenSingleEq + 1] = i.toByte()
                    jointArray[i * byteLenSingleEq + 2] =
                        (freqList[i] shr 8 and 0xFF).toByte()  //频率H
                    jointArray[i * byteLenSingleEq + 3] = (freqList[i] and 0xFF).toByte() //频率L
                    jointArray[i * byteLenSingleEq + 4] = (gainList[i] and 0xFF).toByte()   //增益
                }
                0x0C -> {   //b，l，r半频
                    // Same shifted layout as 0x07: one shared byte0 at offset 0, then index,
                    // frequency and gain for each band.
                    jointArray[0] = customEqTable.singleEqBeans.first().byte0.toByte()
                    jointArray[i * byteLenSingleEq + 1] = i.toByte()
                    jointArray[i * byteLenSingleEq + 2] =
                        (freqList[i] shr 8 and 0xFF).toByte()  //频率H
                    jointArray[i * byteLenSingleEq + 3] = (freqList[i] and 0xFF).toByte() //频率L
                    jointArray[i * byteLenSingleEq + 4] = (gainList[i] and 0xFF).toByte()   //增益
                }
                // Same four-byte layout as 0x02, with no byte0 and no Q value.
                0x10 -> {    //无byte0和q值
                    jointArray[i * byteLenSingleEq] = i.toByte()
                    jointArray[i * byteLenSingleEq + 1] =
                        (freqList[i] shr 8 and 0xFF).toByte()  //频率H
                    jointArray[i * byteLenSingleEq + 2] = (freqList[i] and 0xFF).toByte() //频率L
                    jointArray[i * byteLenSingleEq + 3] = (gainList[i] and 0xFF).toByte()   //增益.byte
                }
                else -> {   //无byte0，有q值
                    // Six bytes per band: index, filter, frequency high and low, gain and Q, each
                    // masked to its low 8 bits.
                    jointArray[i * byteLenSingleEq] = i.toByte()
                    jointArray[i * byteLenSingleEq + 1] = (filterList[i] and 0xFF).toByte()
                    jointArray[i * byteLenSingleEq + 2] =
                        (freqList[i] shr 8 and 0xFF).toByte()  //频率H
                    jointArray[i * byteLenSingleEq + 3] = (freqList[i] and 0xFF).toByte() //频率L
                    jointArray[i * byteLenSingleEq + 4] = (gainList[i] and 0xFF).toByte()   //增益
                    jointArray[i * byteLenSingleEq + 5] = (qList[i] and 0xFF).toByte() //q值
                }
            }
        }

        // After the band block the payload carries the table's dateHex decoded from hex, then the
        // name bytes. The device receives band block, date, then name.
        val dateArray = customEqTable.dateHex
        // Kotlin's String.toByteArray encodes in UTF-8, so a non-ASCII name takes more bytes than
        // characters and lengthens the payload.
        val nameArray = customEqTable.name.toByteArray()
        val timeByteArray = EDUtils.getInstance().hex2byte(dateArray)
        val timeNameArray = ByteArray(timeByteArray.size + nameArray.size)
        System.arraycopy(timeByteArray, 0, timeNameArray, 0, timeByteArray.size)
        System.arraycopy(nameArray, 0, timeNameArray, timeByteArray.size, nameArray.size)

        // Total length is the band block plus the date and name bytes. For example, a 40-byte
        // block, 4 date bytes and the name Rock give 48 bytes.
        val payloadData =
            ByteArray(byteLenCountOfSingle + timeNameArray.size)
        System.arraycopy(jointArray, 0, payloadData, 0, byteLenCountOfSingle)
        System.arraycopy(
            timeNameArray,
            0,
            payloadData,
            byteLenCountOfSingle,
            timeNameArray.size
        )
        val bean = CommandBean(CommandIndex.custom_eq_switch, payloadData)
        // Logging only: the tag argument appears in the log and nowhere in the payload.
        EDLog.w("--cmd46->>-" + tag + "--diy-customEqTable:" + customEqTable)
        EDLog.d("--cmd46->>---diy-payloadData:" + payloadData.size + "," + EDUtils.getInstance().bytes2HexString(payloadData))
        return bean
    }

    /**
     *设置/添加自定义EQ名称 基础 预设EQ 它的 dateHex 是空的 ,
     *  如果是空 -> 使用当前时间戳
     */
    fun setCustomEqName(name: String, dateHex: String): CommandBean {

        EDLog.w("--CommandManager-diy-setCustomEqName-name:$name, dateHex:$dateHex")

        val payloadData: ByteArray
        val nameArr = name.toByteArray()
        // With no stored date, the current timestamp from EDUtils is passed through reverseByteArr
        // and used as the date prefix. The UTF-8 name bytes follow it.
        if (dateHex.isEmpty()) {
            val dateArr = EDUtils.getInstance().reverseByteArr(EDUtils.getInstance().curTimestamp)
            payloadData = ByteArray(dateArr.size + nameArr.size)
            System.arraycopy(dateArr, 0, payloadData, 0, dateArr.size)
            System.arraycopy(nameArr, 0, payloadData, dateArr.size, nameArr.size)
        } else {
            // A given dateHex is decoded with hex2byte and placed before the name. This matches
            // the date-then-name tail that changeCustomEq appends after its bands.
            val dataArr = EDUtils.getInstance().hex2byte(dateHex)
            payloadData = ByteArray(dataArr.size + nameArr.size)
            System.arraycopy(dataArr, 0, payloadData, 0, dataArr.size)
            System.arraycopy(nameArr, 0, payloadData, dataArr.size, nameArr.size)
        }

        return CommandBean(CommandIndex.custom_eq_name_set, payloadData)
    }


    /**
     *产通指示灯
     */
    fun getLed(): CommandBean {
        return CommandBean(CommandIndex.led_state_query, ByteArray(0))
    }

    /**
     * 关闭/打开
     */
    fun setLed(isOpen: Boolean): CommandBean {
        // Boolean switches are sent as one byte, 1 for on and 0 for off. The head-tracking,
        // fast-charging, power-save and measurement toggles below use the same encoding.
        return CommandBean(CommandIndex.led_state_set, byteArrayOf(if (isOpen) 1 else 0))
    }

    /**
     *获取设备音量（数字音量调节）
     * @return 当前设备的音量
     */
    val deviceVolume: CommandBean @JvmName("deviceVolumeProperty") get() = getDeviceVolume()
    fun getDeviceVolume(): CommandBean {
        return CommandBean(CommandIndex.device_volume_query, ByteArray(0))
    }

    /**
     *设置设备音量（数字音量调节）
     * @param value
     */
    fun setDeviceVolume(value: Int): CommandBean {
        // Only the low 8 bits of value are sent, as with the other single-byte setters.
        val payloadData = byteArrayOf(value.toByte())
        return CommandBean(CommandIndex.device_volume_set, payloadData)
    }

    /**
     *获取输入声音
     */
    val inputSource: CommandBean @JvmName("inputSourceProperty") get() = getInputSource()

    fun getInputSource(): CommandBean {
        return CommandBean(CommandIndex.input_source_query, ByteArray(0))
    }

    /**
     *设置输入声音直通状态
     * @param index 1：单左耳带出-mic右，2：单右耳带出-mic左，3：需要监听和环境混合，0：关闭
     */
    fun setInputSource(index: Int, value: Int): CommandBean {
        // Two bytes [index, value] in argument order, each truncated to a byte. The doc lists the
        // meanings of index.
        val payloadData = byteArrayOf(index.toByte(), value.toByte())
        return CommandBean(CommandIndex.input_source_set, payloadData)
    }

    /**
     * 佩戴检测 获取
     */
    val wearDetection: CommandBean @JvmName("wearDetectionProperty") get() = getWearDetection()

    fun getWearDetection(): CommandBean {
        return CommandBean(CommandIndex.in_ear_detection_state_query, ByteArray(0))
    }

    /**
     * 佩戴检测 设置
     */
    fun setWearDetection(index: Int, value: Int): CommandBean {
        val payloadData = byteArrayOf(index.toByte(), value.toByte())
        return CommandBean(CommandIndex.in_ear_detection_state_set, payloadData)
    }

    /**
     *获取提示音状态
     * @return 当前策略
     */
    fun getBeep(): CommandBean {
        return CommandBean(CommandIndex.beep_query, ByteArray(0))
    }

    /**
     *设置提示音策略
     * @param index 策略ID
     * @param value 提示音值
     */
    fun setBeep(index: Int, value: Int): CommandBean {
        val payloadData = byteArrayOf(index.toByte(), value.toByte())
        return CommandBean(CommandIndex.beep_set, payloadData)
    }

    /**
     * 恢复出厂提示音设置
     * @param index 提示音ID
     */
    fun resetBeep(index: Int): CommandBean {
        val payloadData = byteArrayOf(index.toByte())
        return CommandBean(CommandIndex.beep_reset, payloadData)
    }

    /**
     *获取护耳模式
     */
    val hearingProtection: CommandBean @JvmName("hearingProtectionProperty") get() = getHearingProtection()

    fun getHearingProtection(): CommandBean {
        return CommandBean(CommandIndex.hearing_protection_query, ByteArray(0))
    }

    /**
     *设置护耳模式
     * @param value 开关
     */
    fun setHearingProtection(value: Int, b1: Int? = null, b2: Int? = null): CommandBean {
        // The payload is value followed by whichever of b1 and b2 are non-null, in that order. (1)
        // gives [1], (1, 2, 3) gives [1, 2, 3], and (1, null, 3) gives [1, 3], so a lone b2 takes
        // b1's position.
        val payloadData = listOf(
            value.toByte(),
            *listOfNotNull(b1?.toByte(), b2?.toByte()).toTypedArray()
        ).toByteArray()
        return CommandBean(CommandIndex.hearing_protection_set, payloadData)
    }

    /**
     *遮蔽模式获取
     * @return 遮蔽模式的开关
     */
    val earmuff: CommandBean @JvmName("earmuffProperty") get() = getEarmuff()

    fun getEarmuff(): CommandBean {
        return CommandBean(CommandIndex.earmuffs_query, ByteArray(0))
    }

    /**
     *遮蔽模式设置
     * @param value 是否打开
     */
    fun setEarmuff(value: Int): CommandBean {
        // The first byte is fixed at 0x01; only the second comes from the caller.
        val payloadData = byteArrayOf(0x01, value.toByte())
        return CommandBean(CommandIndex.earmuffs_set, payloadData)
    }

    /**
     *获取产测灯
     * @return 产测灯
     */
    val productLightColor: CommandBean @JvmName("productLightColorProperty") get() = getProductLightColor()

    fun getProductLightColor(): CommandBean {
        return CommandBean(CommandIndex.light_color_query, ByteArray(0))
    }

    /**
     *设置产测灯
     * @param index 产测灯的index
     * @param color 产测灯的颜色
     */
    fun setProductLightColor(index: Int, color: Int, type: Int): CommandBean {
        // Three bytes in argument order: index, color, then type as the last byte.
        val payloadData = byteArrayOf(index.toByte(), color.toByte(), type.toByte())
        return CommandBean(CommandIndex.light_color_set, payloadData)
    }

    /**
     *是否开启头动追踪
     */
    fun enableHeadTracking(enable: Boolean): CommandBean {
        return CommandBean(CommandIndex.head_track_set, byteArrayOf(if (enable) 1 else 0))
    }

    /**
     *启动耳机校准
     */
    fun enableHeadCalibration(): CommandBean {
        return CommandBean(CommandIndex.head_calibration, ByteArray(0))
    }

    /**
     *获取工作模式
     */
    fun getStudyScene(): CommandBean {
        return CommandBean(CommandIndex.study_mode_query, ByteArray(0))
    }

    /**
     *设置工作模式
     * 0.关闭1.学习模式2.通话模式3.会议模式4.自定义
     */
    fun setStudyScene(i: Int): CommandBean {
        val payloadData = byteArrayOf(i.toByte())
        return CommandBean(CommandIndex.study_mode_set, payloadData)
    }

    /**
     * 获取游戏模式
     */
    val gameState: CommandBean @JvmName("gameStateProperty") get() = getGameState()

    fun getGameState(): CommandBean {
        return CommandBean(CommandIndex.game_state_query, ByteArray(0))
    }

    /**
     * 游戏模式设置
     */
    fun setGameState(i: Int, menu: Int? = null): CommandBean {
        // With no menu the payload is just [i]; a menu adds a second byte, so (2, 1) gives [2, 1].
        val payloadData = if (menu == null) {
            byteArrayOf(i.toByte())
        } else byteArrayOf(i.toByte(), menu.toByte())
        return CommandBean(CommandIndex.game_state_set, payloadData)
    }

    // ── X1 Pro 场景模式（与 P30 的 setGameState(index, menu) 区分）──

    /**
     * X1 Pro 专用：设置场景模式，携带 menu 参数
     * 发送格式：[sceneIndex, ...menus]
     *
     * @param rr 模式序号：0=关闭, 1=学习, 2=会议, 3=音乐, 4=游戏, 5=自定义
     * @param menus 各项功能开关值列表（由外层直接传入，不做硬编码补位）
     */
    fun setSceneModeStateWithMenus(rr: Int, menus: ByteArray = ByteArray(0)): CommandBean {
        // Shares the game_state_set command code with setGameState but appends a whole menus
        // array. rr 3 with menus [1, 0, 1] sends [3, 1, 0, 1], and an empty array sends just [3].
        var payloadData = byteArrayOf(rr.toByte())

        if (menus.isNotEmpty()) {
            payloadData += menus
        }
        // 场景模式对应指令 0x09
        return CommandBean(CommandIndex.game_state_set, payloadData)
    }

    /**
     *设置快充开关
     */
    fun setFastCharging(open: Boolean): CommandBean {
        return CommandBean(CommandIndex.fast_charging_set, byteArrayOf(if (open) 1 else 0))
    }

    /**
     *获取氛围灯
     */
    val ambientLight: CommandBean @JvmName("ambientLightProperty") get() = getAmbientLight()

    fun getAmbientLight(): CommandBean {
        return CommandBean(CommandIndex.ambient_light_query, ByteArray(0))
    }

    /**
     *设置氛围灯配置
     * @param arrayIndex 0:预设氛围，1:第1个预设氛围，2:第2个预设氛围
     * @param lightIndex 灯光索引编号，0-8的值, 0x10:音频可视化, 0x11:灯光变换效果.
     * @param brightness 0-100
     * @param speed 切层速度 30到1000ms
     */
    fun setAmbientLight(
        arrayIndex: Int,
        lightIndex: Int,
        rgbArray: ByteArray,
        brightness: Int,
        speed: Int?
    ): CommandBean {
        var brightness = brightness
        // Brightness above 100 is clamped to 100. Values below zero are not clamped and wrap when
        // converted to a byte.
        if (brightness > 100) {
            brightness = 100
        }
        val payloadData: ByteArray
        if (speed != null) {
            // With a speed, the value is first mapped by PatchManager.patchAmbSpeed, and only its
            // low byte is appended as a seventh byte. In either branch rgbArray must hold at least
            // three bytes, or the indexing throws.
            val ambientLightColorSpeed = PatchManager.patchAmbSpeed(speed)
            payloadData = byteArrayOf(
                arrayIndex.toByte(),
                lightIndex.toByte(),
                rgbArray[0],
                rgbArray[1],
                rgbArray[2],
                brightness.toByte(),
                ambientLightColorSpeed.toByte()
            )
            return CommandBean(CommandIndex.ambient_light_set, payloadData)
        } else {
            // Without a speed the payload ends after brightness, at six bytes.
            payloadData = byteArrayOf(
                arrayIndex.toByte(),
                lightIndex.toByte(),
                rgbArray[0],
                rgbArray[1],
                rgbArray[2],
                brightness.toByte()
            )
        }
        return CommandBean(CommandIndex.ambient_light_set, payloadData)
    }

    /**
     *重置氛围灯
     */
    fun resetAmbientLight(arrayIndex: Int, lightIndex: Int): CommandBean {
        val payloadData = byteArrayOf(arrayIndex.toByte(), lightIndex.toByte())
        return CommandBean(CommandIndex.ambient_light_reset, payloadData)
    }

    /**
     *查询自定义氛围灯设置
     */
    val customLight: CommandBean @JvmName("customLightProperty") get() = getCustomLight()

    fun getCustomLight(): CommandBean {
        return CommandBean(CommandIndex.custom_light_query, ByteArray(0))
    }

    /**
     *启动氛围灯文件传输
     */
    fun startAmbDataTransfer(index: Int, colorType: Int): CommandBean {
        // -1 (0xffffffff as an Int) marks an absent colour type, and any other value adds a second
        // byte. So (2, 5) sends [2, 5] and (2, -1) sends [2].
        val payloadData =
            if (colorType != 0xffffffff.toInt()) {
                byteArrayOf(index.toByte(), colorType.toByte())
            } else {
                byteArrayOf(index.toByte())
            }
        return CommandBean(CommandIndex.amb_data_transfer_start, payloadData)
    }

    /**
     *氛围灯文件传输数据
     * @param data 传输的文件内容
     */
    fun processAmbDataTransfer(data: ByteArray): CommandBean {
        // The given chunk is the whole payload. Splitting a file into chunks is left to the
        // caller, and so is the closing CRC passed to finishAmbDataTransfer.
        return CommandBean(CommandIndex.amb_data_transfer_process, data)
    }

    /**
     *停止氛围灯文件传输
     */
    fun finishAmbDataTransfer(crc: Int): CommandBean {
        // Only the low 8 bits of crc are sent, so 0x1234 goes out as 0x34.
        val payloadData = byteArrayOf(crc.toByte())
        return CommandBean(CommandIndex.amb_data_transfer_finish, payloadData)
    }

    /**
     *获取设备名称
     */
    val deviceName: CommandBean @JvmName("deviceNameProperty") get() = getDeviceName()

    fun getDeviceName(): CommandBean {
        return CommandBean(CommandIndex.name_query, ByteArray(0))
    }

    /**
     *设置设备名称
     * @param nameBytes 名称
     */
    fun setDeviceName(nameBytes: ByteArray, isPackage: Boolean): CommandBean {
        val cmdBean = CommandBean(CommandIndex.name_set, nameBytes)
        // The name bytes are the payload as given. When isPackage is true, packageSize is set to
        // 20; otherwise the CommandBean default is kept.
        if (isPackage)
            cmdBean.packageSize = 20
        return cmdBean
    }

    /**
     *获取风噪抑制状态
     */
    val windNoise: CommandBean @JvmName("windNoiseProperty") get() = getWindNoise()

    fun getWindNoise(): CommandBean {
        return CommandBean(CommandIndex.wind_noise_state_query, ByteArray(0))
    }

    /**
     *设置风噪抑制状态
     */
    fun setWindNoise(value: Int): CommandBean {
        val payloadData = byteArrayOf(value.toByte())
        return CommandBean(CommandIndex.wind_noise_state_set, payloadData)
    }

    /**
     *查询当前降噪模式
     */
    fun getDenoiseMode(): CommandBean {
        return CommandBean(CommandIndex.denoise_mode_query, ByteArray(0))
    }

    /**
     *设置当前降噪模式
     */
    fun setDenoiseMode(value: Int): CommandBean {
        val payloadData = byteArrayOf(value.toByte())
        return CommandBean(CommandIndex.denoise_mode_set, payloadData)
    }

    /**
     *获取左右耳控制设置
     * @param combineIndex 配合ID
     */
    fun getControlSetting(combineIndex: Int): CommandBean {
        // Unlike most queries, this one carries one byte that selects which control combination to
        // read.
        val payloadData: ByteArray = byteArrayOf(combineIndex.toByte())
        return CommandBean(CommandIndex.tap_query, payloadData)
    }

    /**
     *设置左右耳控制设置
     * @param combineIndex 索引
     * @param parentValue 主动控制功能设置
     * @param childValue 附属控制设置
     */
    fun setControlSetting(
        combineIndex: Int,
        parentValue: Int,
        childValue: Int? = null
    ): CommandBean {
        val payloadData: ByteArray
        // childValue is appended only when supplied: (1, 4) gives [1, 4], and (1, 4, 2) gives [1,
        // 4, 2].
        if (childValue != null) {
            payloadData = byteArrayOf(combineIndex.toByte(), parentValue.toByte(), childValue.toByte())
        } else {
            payloadData = byteArrayOf(combineIndex.toByte(), parentValue.toByte())
        }
        return CommandBean(CommandIndex.tap_set, payloadData)
    }

    /**
     *获取HD Audio Codec实装状态
     */
    val HDAudioCodec: CommandBean @JvmName("hDAudioCodecProperty") get() = getHDAudioCodec()
    /**
     * Both spellings of the property build the same query through getHDAudioCodec.
     */
    val hdAudioCodec: CommandBean @JvmName("hdAudioCodecProperty") get() = getHDAudioCodec()

    fun getHDAudioCodec(): CommandBean {
        return CommandBean(CommandIndex.query_hd_audio_codec, ByteArray(0))
    }

    /**
     *设置HD Audio Codec实装状态
     * @param codecIndex 0:功能总开关 1:codec1  2:codec2
     * @param isAAC
     * @param isOthers
     */
    fun setHDAudioCodec(codecIndex: Int, isAAC: Int, isOthers: Int): CommandBean {
        // Three bytes in argument order. Per the doc, codecIndex 0 addresses the overall switch
        // and 1 or 2 a single codec.
        val payloadData: ByteArray = byteArrayOf(codecIndex.toByte(), isAAC.toByte(), isOthers.toByte())
        return CommandBean(CommandIndex.set_hd_audio_codec, payloadData)
    }

    /**
     * 获取ldac状态
     */
    val LDAC: CommandBean @JvmName("lDACProperty") get() = getLDAC()

    fun getLDAC(): CommandBean {
        return CommandBean(CommandIndex.ldac_state_query, ByteArray(0))
    }

    /**
     * ldac设置
     * @param value 0：关闭，1：打开
     */
    fun setLDAC(value: Int): CommandBean {
        val payloadData = byteArrayOf(value.toByte())
        return CommandBean(CommandIndex.ldac_state_set, payloadData)
    }

    /**
     *获取lhdc状态
     * @return 功能状态
     */
    val LHDC: CommandBean @JvmName("lHDCProperty") get() = getLHDC()

    fun getLHDC(): CommandBean {
        return CommandBean(CommandIndex.lhdc_state_query, ByteArray(0))
    }

    /**
     *设置lhdc状态
     * @param isDpp 是否是Dpp设备
     * @param value 0：关闭，1：打开
     */
    fun setLHDC(value: Int,isDpp:Boolean = false): CommandBean {
        // A Dpp device gets a leading 0x02 before the value, so value 1 sends [2, 1]; otherwise
        // only [1] is sent. Both forms use the same command code.
        return if (isDpp) {
            val payloadData = byteArrayOf(0x02,value.toByte())
            return CommandBean(CommandIndex.lhdc_sate_set, payloadData)
        }else{
            val payloadData = byteArrayOf(value.toByte())
            return CommandBean(CommandIndex.lhdc_sate_set, payloadData)
        }
    }

    /**
     *获取智能灯状态
     */
    val smartLight: CommandBean @JvmName("smartLightProperty") get() = getSmartLight()

    fun getSmartLight(): CommandBean {
        return CommandBean(CommandIndex.smart_light_query, ByteArray(0))
    }

    /**
     *设置智能灯状态
     * @param index 灯的Index
     * @param state 灯的模式
     * @param brightness 灯的亮度（0-5）
     */
    fun setSmartLight(index: Int, state: Int, brightness: Int?): CommandBean {
        // A null brightness drops the third byte, giving [index, state].
        val payloadData = if (brightness == null) {
            byteArrayOf(index.toByte(), state.toByte())
        } else {
            byteArrayOf(index.toByte(), state.toByte(), brightness.toByte())
        }
        return CommandBean(CommandIndex.smart_light_set, payloadData)
    }

    /**
     * 时间校准
     * @param timeArray 当前时间戳
     */
    fun setTimeCalibration(timeArray: ByteArray): CommandBean {
        // timeArray is sent exactly as passed, so its layout and byte order are up to the caller.
        return CommandBean(CommandIndex.time_calibration_set, timeArray)
    }

    /**
     * 时间校准 及同步星期的设置
     * @param timeArray 当前时间戳
     * @param dayIndex 0 - 周日, 1 - 周一 
     * @param isOpen  是否开启星期的设置
     *
     */
    fun setTimeCalibrationV1(
        timeArray: ByteArray, dayIndex: Int, isOpen: Int? = null
    ): CommandBean {
        // The suffix is [dayIndex], or [dayIndex, isOpen] when isOpen is given. EDUtils.merge
        // combines it with timeArray to form the payload.
        val byte = if (isOpen != null) {
            byteArrayOf(dayIndex.toByte(), isOpen.toByte())
        } else byteArrayOf(dayIndex.toByte())
        val mergeTmp = EDUtils.getInstance().merge(timeArray, byte)
        return CommandBean(CommandIndex.time_calibration_set, mergeTmp)
    }

    ///////////////ERA X30增加/////////////////////////

    /**
     *敲击灵敏度查询指令
     */
    val tapSensitivity: CommandBean @JvmName("tapSensitivityProperty") get() = getTapSensitivity()

    fun getTapSensitivity(): CommandBean {
        return CommandBean(CommandIndex.tap_sensitivity_query, ByteArray(0))
    }

    /**
     *敲击灵敏度设置指令
     */
    fun setTapSensitivity(index: Int? = null, value: Int, integer: Int? = null): CommandBean {
        // With an index the payload is [index, value] or [index, value, integer]. Without one only
        // [value] is sent, and integer does not reach the payload.
        return if (index != null) {
            CommandBean(
                CommandIndex.tap_sensitivity_set,
                if (integer == null)
                    byteArrayOf(index.toByte(), value.toByte()) else
                    byteArrayOf(index.toByte(), value.toByte(), integer.toByte())
            )
        } else
            CommandBean(
                CommandIndex.tap_sensitivity_set,
                byteArrayOf(value.toByte())
            )
    }
    ///////////////ERA X30增加/////////////////////////

    /**
     * 进入入耳检测
     */
    fun startFitDetection(): CommandBean {
        return CommandBean(CommandIndex.detect_fit_of_headset_start, ByteArray(0))
    }

    /**
     * 退出入耳检测
     */
    fun endFitDetection(): CommandBean {
        return CommandBean(CommandIndex.detect_fit_of_headset_finish, ByteArray(0))
    }

    /******     双设备 （PM30 DP30） *******/

    val doubleDevice: CommandBean @JvmName("doubleDeviceProperty") get() = getDoubleDevice()

    fun getDoubleDevice(): CommandBean {
        return CommandBean(CommandIndex.one_to_two_query, ByteArray(0))
    }

    fun setDoubleDevice(configIndex: Int?, index: Int): CommandBean {
        // A null configIndex sends just [index]; otherwise the payload is [configIndex, index].
        return if (configIndex != null) {
            CommandBean(
                CommandIndex.one_to_two_set,
                byteArrayOf(configIndex.toByte(), index.toByte())
            )
        } else {
            CommandBean(
                CommandIndex.one_to_two_set,
                byteArrayOf(index.toByte())
            )
        }
    }

    /******     双设备 （PM30 DP30 结束）*******/

    /************* PS80 DP30 SW M30 ****************/
    fun getBeepState(): CommandBean {
        return CommandBean(CommandIndex.beep_state_query, ByteArray(0))
    }

    fun setBeepState(index: Int): CommandBean {
        return CommandBean(
            CommandIndex.beep_state_set,
            byteArrayOf(index.toByte())
        )
    }

    /************* PS80 DP30 SW M30 结束****************/

    /*********** X10上新内容 **********/

    /**
     *获取提示音量大小
     */
    val beepLevel: CommandBean @JvmName("beepLevelProperty") get() = getBeepLevel()

    fun getBeepLevel(): CommandBean {
        return CommandBean(CommandIndex.beep_level_query, ByteArray(0))
    }

    /**
     *设置提示音量大小
     * @param volumeSize 音量大小
     */
    fun setBeepLevel(volumeSize: Int): CommandBean {
        // A single-byte volume; values outside 0 to 255 keep only their low 8 bits.
        return CommandBean(CommandIndex.beep_level_set, byteArrayOf(volumeSize.toByte()))
    }

    val beepNew: CommandBean @JvmName("beepNewProperty") get() = getBeepNew()

    fun getBeepNew(): CommandBean {
        return CommandBean(CommandIndex.tip_beep_query, ByteArray(0))
    }

    fun getBeepMultiWithCheck(d8Bean: D8Bean?): CommandBean? {
        //提示音功能的获取，首先根据提示音功能支持位 0x21 h  bit6 进行判断 该指令是否可用，其次根据b21的值 bit6 进行判断 该提示音是否支持设置
        val b2150 = d8Bean?.b21Bean?.isBeepSet() == true
        // Returns null unless a d8Bean is given, it has a b21Bean, and that bean's isBeepSet() is
        // true. A missing bean counts as unsupported, so callers must treat null as nothing to
        // send. When allowed, the command matches getBeepNew.
        return if (b2150) {
            CommandBean(CommandIndex.tip_beep_query, ByteArray(0))
        } else {
            null
        }
    }

    fun setBeepNew(index: Int, cmdIndex: Int, value: Int): CommandBean {
        // Three bytes [index, cmdIndex, value] in argument order.
        return CommandBean(CommandIndex.tip_beep_set, byteArrayOf(index.toByte(), cmdIndex.toByte(), value.toByte()))
    }

    /**
     *提示音文件传输数据
     * @param data 传输的文件内容
     */
    fun processBeepTransfer(data: ByteArray): CommandBean {
        return CommandBean(CommandIndex.tip_beep_startup_transfer_process, data)
    }

    /**
     *停止提示音文件传输
     */
    fun finishBeepTransfer(crc: Int): CommandBean {
        // Ends the beep transfer with one CRC byte, truncated like finishAmbDataTransfer. Chunks
        // from processBeepTransfer go out as raw payloads before it.
        val payloadData = byteArrayOf(crc.toByte())
        return CommandBean(CommandIndex.tip_beep_startup_transfer_finish, payloadData)
    }

    /******* X10 上新内容 结束***********/

    /****** D8的上新 ******/

    /**
     *氛围灯时间查询
     */
    fun getAmbientLightTime(): CommandBean {
        return CommandBean(CommandIndex.ambient_light_time_off_query, ByteArray(0))
    }

    /**
     *氛围灯时间设置
     */
    fun setAmbientLightTime(index: Int, time: Int): CommandBean {
        // time is truncated to one byte here, unlike setTimedShutdown, which sends two.
        val payloadData = byteArrayOf(index.toByte(), time.toByte())
        return CommandBean(CommandIndex.ambient_light_time_off_set, payloadData)
    }

    /**
     *关机
     */
    fun setShutDown(): CommandBean {
        return CommandBean(CommandIndex.shutdown, ByteArray(0))
    }

    /**
     *获取定时关机的数值
     */
    val timedShutdown: CommandBean @JvmName("timedShutdownProperty") get() = getTimedShutdown()

    fun getTimedShutdown(): CommandBean {
        return CommandBean(CommandIndex.time_off_query, ByteArray(0))
    }

    /**
     *定时关机设置
     * @param index 关机时间参数
     */
    fun setTimedShutdown(index: Int): CommandBean {
        // Sends index as a big-endian 16-bit value: 300 (0x012C) becomes [0x01, 0x2C]. Anything
        // above 0xFFFF loses its upper bits.
        return CommandBean(CommandIndex.time_off_set, byteArrayOf((index shr 8).toByte(), index.toByte()))
    }

    /**
     *关闭定时关机
     */
    fun closeTimedShutdown(): CommandBean {
        return CommandBean(CommandIndex.time_off_cancel, ByteArray(0))
    }

    /**
     * 获取无操作时间
     */
    fun getAutoShutdownNoInput(): CommandBean {
        return CommandBean(CommandIndex.auto_shutdown_without_audio_query, ByteArray(0))
    }

    /**
     * 设置无操作时间
     */
    fun setAutoShutdownNoInput(value: Int): CommandBean {
        // A one-byte value with the usual low-8-bit truncation.
        return CommandBean(CommandIndex.auto_shutdown_without_audio_set, byteArrayOf(value.toByte()))
    }

    /******* D8的上新 结束 *************/

    /**
     * 蓝牙修复.
     */
    fun setBluetoothRepair(): CommandBean {
        // The repair, disconnect, clear-pairing and reset commands in this group all carry an
        // empty payload; only the command code differs.
        return CommandBean(CommandIndex.repair, ByteArray(0))
    }

    /**
     * 设置不回连.
     */
    fun setA2DPDisconnect(): CommandBean {
        return CommandBean(CommandIndex.disconnect_a2dp, ByteArray(0))
    }

    /**
     * 清除配对信息.
     */
    fun setClearPair(): CommandBean {
        return CommandBean(CommandIndex.clear_pairing_record, ByteArray(0))
    }

    /**
     * 恢复出厂设置
     */
    fun resetDevice(): CommandBean {
        return CommandBean(CommandIndex.device_reset, ByteArray(0))
    }

    /**
     * 获取支持的语音助手选项
     */
    fun getVoiceControl(): CommandBean {
        return CommandBean(CommandIndex.voice_control_query, ByteArray(0))
    }

    /**
     * 获取设置支持的语音助手
     */
    fun setVoiceControl(value: Int): CommandBean {
        return CommandBean(CommandIndex.voice_control_set, byteArrayOf(value.toByte()))
    }

    fun setShake(value: Int): CommandBean {
        // A single-byte payload, like the other one-value setters.
        return CommandBean(CommandIndex.shake_set, byteArrayOf(value.toByte()))
    }

    /**
     * 设置OTA升级
     */
    fun setOtaReady(
        data: ByteArray,
        deviceVerStr: String,
        mtuSize: Int,
        isMixUpdate: Boolean
    ): CommandBean {
        // deviceVerStr must be dot-separated decimal integers, so 1.2.3 becomes [1, 2, 3]. A
        // non-numeric part throws NumberFormatException.
        val byteArray: ByteArray =
            deviceVerStr.split(".").map(String::toInt).map(Int::toByte).toByteArray()
        val versionSArray = ByteArray(3)
        System.arraycopy(byteArray, 0, versionSArray, 0, 3)
        EDLog.d("--CommandManager-setOtaReady-versionStr:$deviceVerStr, versionSArray:${Arrays.toString(byteArray)}${Arrays.toString(versionSArray)}")
        val bean =
            if (isMixUpdate) {
                val mcuUpdateLengthArray = ByteArray(4)//mcu升级长度
                // For a mixed update the image's own header supplies the lengths. Bytes 5 to 8 are
                // copied as the MCU length and bytes 9 to 12 as the BT length, in their stored
                // order, so data needs at least 13 bytes.
                System.arraycopy(data, 5, mcuUpdateLengthArray, 0, 4)

                val btUpdateLengthArray = ByteArray(4)//bt升级长度
                System.arraycopy(data, 9, btUpdateLengthArray, 0, 4)
                mixOtaUpdate(data.size, versionSArray, mcuUpdateLengthArray, btUpdateLengthArray, mtuSize)
            } else {
                // Both branches send data.size as the total firmware length, alongside the version
                // bytes and the MTU.
                commonOtaUpdate(data.size, versionSArray, mtuSize)
            }
        return bean
    }

    fun setOtaStart(versionData: ByteArray, data: ByteArray): CommandBean {
        // The payload is versionData followed directly by data, so a 3-byte version and 16 data
        // bytes make 19 bytes.
        val payloadData = ByteArray(versionData.size + data.size)
        System.arraycopy(versionData, 0, payloadData, 0, versionData.size)
        System.arraycopy(data, 0, payloadData, versionData.size, data.size)
        val bean = CommandBean(CommandIndex.ota_start_master, payloadData)
        return bean
    }

    private fun commonOtaUpdate(fileLength: Int, versionArray: ByteArray, mtuSize: Int): CommandBean {
        // Nine bytes: the file length, 3 version bytes, then the MTU. Offsets follow each array's
        // size, so the layout fills the buffer only when intToBytesBig yields 4 bytes and
        // shortToByteBig yields 2.
        val payloadData = ByteArray(9)

        //固件长度4byte 大端序  高位在前，低位在后
        val fileLengthArray = EDUtils.getInstance().intToBytesBig(fileLength)
        System.arraycopy(fileLengthArray, 0, payloadData, 0, fileLengthArray.size)

        //固件版本号3byte
        System.arraycopy(
            versionArray,
            0,
            payloadData,
            fileLengthArray.size,
            versionArray.size
        )
        // Suppose shortToByteBig yields two big-endian bytes. Then a 100000-byte file
        // (0x000186A0), version 1.2.3 and MTU 244 give 00 01 86 A0 01 02 03 00 F4.
        val mtuArray = EDUtils.getInstance().shortToByteBig(mtuSize)
        //mtu长度
        System.arraycopy(
            mtuArray,
            0,
            payloadData,
            fileLengthArray.size + versionArray.size,
            mtuArray.size
        )

        return CommandBean(CommandIndex.ota_ready, payloadData)
    }

    private fun mixOtaUpdate(fileLength: Int, versionArray: ByteArray, mcuUpdateLengthArray: ByteArray, btUpdateLengthArray: ByteArray, mtuSize: Int): CommandBean {
        // Eighteen bytes: length at 0 to 3, version at 4 to 6, MTU at 7 to 8, a fixed 0x01 at 9
        // for the multi mode, MCU length at 10 to 13 and BT length at 14 to 17. The copies use
        // fixed counts of 4, 3 and 2 bytes, while destination offsets add the arrays' sizes.
        val payloadData = ByteArray(18)

        //固件长度4byte 大端序  高位在前，低位在后
        val fileLengthArray = EDUtils.getInstance().intToBytesBig(fileLength)
        System.arraycopy(fileLengthArray, 0, payloadData, 0, 4)

        //固件版本号3byte
        System.arraycopy(
            versionArray,
            0,
            payloadData,
            fileLengthArray.size,
            3
        )
        // The MTU copy starts after length and version. Index 9 is then set directly, which lines
        // up with those offsets when the length array has 4 bytes and the version 3.
        val mtuArray = EDUtils.getInstance().shortToByteBig(mtuSize)
        //mtu长度
        System.arraycopy(
            mtuArray,
            0,
            payloadData,
            fileLengthArray.size + versionArray.size,
            2
        )
        //multi 升级方式
        payloadData[9] = 0x1.toByte()

        //MCU升级长度
        System.arraycopy(mcuUpdateLengthArray, 0, payloadData, fileLengthArray.size + versionArray.size + 1 + mtuArray.size, 4)
        //BT升级长度
        System.arraycopy(btUpdateLengthArray, 0, payloadData, fileLengthArray.size + versionArray.size + 1 + mtuArray.size + mcuUpdateLengthArray.size, 4)

        return CommandBean(CommandIndex.ota_ready, payloadData)
    }

    /**
     * 进入运动模式
     * @param int
     * 0 结束
     * 1 跑步
     */
    fun setSportState(int: Byte): CommandBean {
        // The single byte is passed straight through; the doc lists 0 to end and 1 for running.
        return CommandBean(CommandIndex.step_count_start, byteArrayOf(int))
    }


    /**
     * 查询运动步数
     */
    fun querySportStep(): CommandBean {
        // The step query sends two zero bytes rather than an empty payload.
        return CommandBean(CommandIndex.step_count_query, byteArrayOf(0x00, 0x00))
    }

    /*********************  P30 *******************/


    /**
     * 查询当前prompt
     */
    fun queryCurPrompt(): CommandBean {
        return CommandBean(CommandIndex.lan_sw_query, ByteArray(0))
    }

    /**
     * 设置当前提示音只限于次耳机  每转换一次耳机搜需要重新设置一次
     */
    fun setCurPromptOnlyInside(lanBean: PromptLanBean): CommandBean {
        // Uses a literal command code rather than a CommandIndex constant. The three bytes come
        // from lanBean's swMode, lanArrayIndex and lan fields, each truncated to a byte.
        return CommandBean(0xb8, byteArrayOf(
            lanBean.swMode.toByte(),
            lanBean.lanArrayIndex.toByte(),
            lanBean.lan.toByte()
        ))
    }


    /**
     * 查询当前耳机的状态(电影/游戏/koee)
     */
    fun queryCurHeadSetState(): CommandBean {
        return CommandBean(CommandIndex.wired_headset_query, ByteArray(0))
    }

    /**
     * 查询当前健康小贴士状态
     */
    fun queryHealthyTip(): CommandBean {
        return CommandBean(CommandIndex.healthy_tip_query, ByteArray(0))
    }


    /**
     * 设置健康小贴士状态
     * @param intervalHour 间隔时间 提醒的间隔时间表示 0: 15分钟，1: 30分钟，2: 60分钟
     * @param clockType 闹钟提醒类型，整数类型表示。设置增加时间由左到右，第1个为bit0, 第2个为bit1,以此类推，bit0~bit7
     *  0:01:00,
     *  1:01:10,
     *  2:01:20,
     *  3:01:30,
     *  4:01:40,
     *  5:01:50,
     *  6:02:00
     *  7:02:30
     *  8:02:45
     *  9:03:00
     */
    fun setHealthyTip(index: Int, intervalHour: Int, clockType: Int? = null): CommandBean {
        // clockType, when given, becomes a third byte, so (1, 2) sends [1, 2] and (1, 2, 5) sends
        // [1, 2, 5]. The doc treats it as a bit mask, and only bits 0 to 7 survive the truncation.
        var payloadData = byteArrayOf(index.toByte(), intervalHour.toByte())
        if (clockType != null) {
            payloadData += clockType.toByte()
        }
        return CommandBean(CommandIndex.healthy_tip_set, payloadData)
    }

    /************************  P30 结束  ****************************/

    /**
     *校验数据是否正确  -- 整体校验 请参考checkDataLength
     */
    fun checkCommand(command: CommandBean): Boolean {
        // A frame is accepted only if every check passes, in this order: the header is one of the
        // two receive headers, then the version-specific length or app-code rule holds, then the
        // checksum matches.
        if (command.header != ECCommand.CommandHeaderCode.ReceiveHeader && command.header != ECCommand.CommandHeaderCode.ReceiveHeaderOld) {
            EDLog.i("")
            return false
        }
        // V1 frames must declare a length one greater than the payload size, so 4 payload bytes
        // need length 5. V2 frames must instead carry the app code in currentAppCode.
        if (bleVersion <= 1) {
            if (command.length != command.payload.size + 1) {
                return false
            }
        } else if (command.appCode != currentAppCode) {
            return false
        }
        // The checksum is verified last, after the cheaper field checks have passed.
        if (!checkCRC(command)) {
            EDLog.i("")
            return false
        }
        return true
    }

    /**
     * 检查数据长度
     */
    fun checkDataLength(dataReceive: ByteArray): Boolean {

        // Compares the declared length with the received array size. For V1 the rule is byte 1
        // plus 4, so byte 1 = 3 needs a 7-byte frame. For V2 it is bytes 3 and 4 read big-endian
        // plus 6, so 0x00 0x05 needs 11 bytes; arrays shorter than the indices read throw.
        return if (bleVersion <= 1) {
            (dataReceive[1].toInt() and 0xFF) + 4 == dataReceive.size
        } else {
            //3,4 两位加在一起是数据长度，另加6个固定字节
            ((dataReceive[3].toInt() and 0xFF shl 8) + (dataReceive[4].toInt() and 0xFF)) + 6 == dataReceive.size
        }
    }

    /**
     * 校验crc
     */
    fun checkCRC(command: CommandBean): Boolean {
        if (bleVersion <= 1) {
            // For V1, the fixed BleV1CRCCode base is subtracted from the stored crc. The result is
            // compared with the unmasked sum of every raw byte except the last two.
            val temp: Int = command.crc - BleV1CRCCode
            var sum1 = 0
            for (i in command.rawData.indices) {
                val byteTmp = command.rawData[i].toInt() and 0xFF
                if (i < command.rawData.size - 2) {
                    sum1 += byteTmp
                }
            }
            if (temp != sum1) {
                return false
            }
        } else {
            // For V2, the code sums every raw byte except the last and keeps the low 8 bits. Bytes
            // 0x10, 0x20 and 0xF0 sum to 0x120, so the expected checksum is 0x20.
            var sum = 0
            for (i in command.rawData.indices) {
                val byteTmp = command.rawData[i].toInt() and 0xFF
                if (i < command.rawData.size - 1) {
                    sum += byteTmp
                }
            }
            if (command.crc != sum and 0xFF) {
                return false
            }
        }
        return true
    }

    /**
     * 添加crc校验数
     */
    fun addCRC(dataArray: ByteArray): ByteArray {
        var sum = 0
        // V1 seeds the sum with BleV1CRCCode, the same base that checkCRC subtracts; V2 starts at
        // zero.
        if (bleVersion <= 1) {
            sum += BleV1CRCCode
        }
        for (b in dataArray) {
            sum += (b.toInt() and 0xFF)
        }
        val crc = sum and 0xff
        // V1 appends two bytes, high then low: data [0x01, 0x02] gives sum 0x2014 and ends in
        // 0x20, 0x14. V2 appends only the low byte, so the same data ends in 0x03. The + operator
        // returns a new array in both cases.
        return if (bleVersion <= 1) {
            val high = sum shr 8 and 0xFF
            dataArray + high.toByte() + crc.toByte()
        } else {
            (dataArray + crc.toByte())
        }
    }

    /**
     * 加密
     * @param bytes 数据
     */
    fun encryptionPayload(bytes: ByteArray): ByteArray {
        val resultArray: ByteArray
        // The Default key returns the same array untouched.
        if (encryption == EncryptionCode.Default.key) {
            return bytes
        } else if (encryption == EncryptionCode.Encryption10.key) {
            // Encryption10 XORs every byte with the enum's value into a new array. XOR is its own
            // inverse, so applying the same key again restores the original bytes.
            val key = EncryptionCode.Encryption10.value
            resultArray = ByteArray(bytes.size)
            for (i in bytes.indices) {
                val number = bytes[i].toInt() and 0xFF
                val result = (number xor key).toByte()
                resultArray[i] = result
            }
            return resultArray
        }
        // Any other encryption value falls through and returns the input unchanged.
        return bytes
    }

    /*********************************D8升级 ***************************************/

    /**
     * 当前智能落耳支持情况
     */
    fun getSmartNoTakeOff(d8Bean: D8Bean): CommandBean? {
        // Requires a non-null d8Bean. It returns null when that bean's b25Bean reports no
        // smart-no-take-off support, so callers must skip sending in that case.
        return if (d8Bean.b25Bean.isSupportSmartNoTakeOff()) {
            CommandBean(CommandIndex.smart_no_take_off_get, byteArrayOf())
        } else null
    }

    fun setSmartNoTakeOff(index: Int, swValue: Int, sensitiveValue: Int, desc: String): CommandBean {
        // Three bytes [index, swValue, sensitiveValue], each truncated to a byte.
        return CommandBean(CommandIndex.smart_no_take_off_set, byteArrayOf(index.toByte(), swValue.toByte(), sensitiveValue.toByte()))
    }

    /**
     * 查找设备: whether the headphone plays its find sound; it answers 1 while it plays, else 0.
     */
    fun getFindDevice(): CommandBean = CommandBean(0xdb, byteArrayOf())

    /**
     * 查找设备: the headphone starts (1) or stops (0) its find sound and answers the state it took.
     */
    fun setFindDevice(on: Boolean): CommandBean = CommandBean(0xdc, byteArrayOf(if (on) 1 else 0))


    /**
     * 是否支持开启蓝牙配对日志功能
     */
    fun queryBluetoothPairLog(d8Bean: D8Bean?): CommandBean? {
        // Null-safe on both d8Bean and b22Bean: a missing bean or an unsupported flag gives null
        // rather than a command.
        return if (d8Bean?.b22Bean?.isSupportBluetoothPairRecord() == true) {
            CommandBean(CommandIndex.bluetooth_pair_log, byteArrayOf())
        } else null
    }

    /**
     * 连接指定蓝牙设备
     */
    fun connectBluetoothByMac(mac: ByteArray): CommandBean {
        // The mac bytes are the entire payload, and their length is not checked here. The
        // disconnect and delete-log commands below take the same form.
        return CommandBean(CommandIndex.connect_bluetooth_by_mac, mac)
    }

    /**
     * 断开指定蓝牙设备
     */
    fun disconnectBluetoothByMac(mac: ByteArray): CommandBean {
        return CommandBean(CommandIndex.disconnect_bluetooth_by_mac, mac)
    }

    /**
     * 删除指定蓝牙配对日志
     */
    fun deleteLogByMac(mac: ByteArray): CommandBean {
        return CommandBean(CommandIndex.delete_log_by_mac, mac)
    }

    /**
     * 心率设置
     */
    fun setHeartRateState(isOpen: Boolean): CommandBean {
        // The heart-rate commands use literal command codes. The setter sends 1 or 0, and the
        // query sends an empty payload.
        return CommandBean(0xf5, byteArrayOf(if (isOpen) 1 else 0))
    }

    /**
     * 心率查询
     */
    fun queryHeartRate(): CommandBean {
        return CommandBean(0xf6, byteArrayOf())
    }

    /**
     * 血氧设置
     */
    fun setBloodOxygenState(isOpen: Boolean): CommandBean {
        // The blood-oxygen toggle, encoded as 1 for on and 0 for off.
        return CommandBean(CommandIndex.blood_oxygen_state_set, byteArrayOf(if (isOpen) 1 else 0))
    }

    /**
     * 血氧查询
     */
    fun queryBloodOxygen(): CommandBean {
        return CommandBean(CommandIndex.blood_oxygen_query, byteArrayOf())
    }

    /**
     * 查询省电模式设置
     */
    fun queryPowerSaveMode(): CommandBean {
        return CommandBean(CommandIndex.saving_mode_query, byteArrayOf())
    }

    /**
     * 设置省电模式设置
     */
    fun setPowerSaveMode(isOpen: Boolean): CommandBean {
        return CommandBean(CommandIndex.saving_mode_set, byteArrayOf(if (isOpen) 1 else 0))
    }

    /**
     * 查询 提示音设置
     */
    fun querySoundSetting(): CommandBean {
        return CommandBean(CommandIndex.sound_setting_query, byteArrayOf())
    }

    /**
     * 设置 提示音设置
     */
    fun setSoundSetting(type: Int, isOpen: Int): CommandBean {
        // Two bytes [type, isOpen]. isOpen is an Int here and is truncated like other values, not
        // mapped from a Boolean.
        return CommandBean(CommandIndex.sound_setting_set, byteArrayOf(type.toByte(), isOpen.toByte()))
    }

    /**
     * 查询 耳机绑定状态
     */
    fun setDongleBind(): CommandBean {
        // Sends an empty payload; its doc describes it as a query of the headset's bind state.
        return CommandBean(CommandIndex.dongle_bind, byteArrayOf())
    }

    /*********************************D8升级结束 **************************************/


    /*********************************X20传输模式 ***************************************/
    fun setTranMode(index: Int): CommandBean {
        // A single-byte index under the translate_chat command code.
        return CommandBean(CommandIndex.translate_chat, byteArrayOf(index.toByte()))
    }

    /*********************************X20传输模式结束 **************************************/

}
