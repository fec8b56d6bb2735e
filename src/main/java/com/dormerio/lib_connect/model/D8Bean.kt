/*
 * Decodes a device capability payload, one byte per feature slot, into flags and small values that
 * the rest of the app can query. The D8Bean constructor reads the payload by index inside its init
 * block. Any slot past the end of a short payload keeps its default. Bytes that pack several
 * features are handed to nested bean classes, and each of those reads one bit per property. A few
 * helper methods combine or interpret fields, such as the Bluetooth name length limit and the
 * health feature checks.
 */
package com.dormerio.lib_connect.model

import android.util.Log
import com.dormerio.lib_base.utils.EDLog

/**
 * Field initializers and the init block run in declaration order, so every field is first set to
 * its default and then overwritten by init when the payload is long enough.
 */
class D8Bean(payload: ByteArray) : BaseBean() {
    // 是否为空
    var isEmpty = false
    var b0 = B0Bean(0)
    /**
     * Raw byte as a signed Int, so bytes 0x80 to 0xFF arrive as negative numbers. Any nonzero
     * value, negative ones included, sets the flag below.
     */
    var b1Bat = 0
    var b1IsSupportShowBattery = false
    var b2IsSupportQueryName = false
    /**
     * Holds the raw byte value, not a boolean. It selects bleNameLimitCount in init and is tested
     * by isBleNamePackage.
     */
    var b3IsSupportSetName = 0

    /**
     * True for 0 through 3 and also for negative values, which come from bytes 0x80 to 0xFF. False
     * for 4 and anything above it.
     */
    fun isBleNamePackage(): Boolean {
        return b3IsSupportSetName < 4
    }

    /**
     * Stays 0 unless b3IsSupportSetName is 1, 2, 3 or 4.
     */
    var bleNameLimitCount = 0

    /**
     * Counts UTF-8 bytes, not characters. With a limit of 24, eight CJK characters of 3 bytes each
     * give exactly 24 and pass, while nine give 27 and exceed. With the limit left at 0, any
     * non-empty name exceeds.
     */
    fun isBleNameLengthExceed(name: String): Boolean {
        val bytes = name.toByteArray(Charsets.UTF_8)
        return bytes.size > bleNameLimitCount
    }

    var b4IsSupportQueryMac = false
    var b5IsSupportQueryDeviceVersion = false
    var b6IsSupportDisconnectA2dp = false
    var b7IsSupportRepair = false
    var b8IsSupportAutoShutdownWithoutAudioInput = false
    var b9TimeOff = 0
    var b9IsSupportTimeOff = false
    var b10IsSupportDeviceOff = false
    var b11IsSupportShowManual = false
    var b12 = B12Bean(0)
    var b13EQ = 0
    var b13IsSupportEQ = false
    var b14Skin = 0
    var b15Shake = B15Bean(0)
    var b16Tap = 0
    var b17Bean = B17Bean(0)
    var b18Bean = B18Bean(0)
    var b19Bean = B19Bean(0)
    var b20Bean = B20Bean(0)
    var b21Bean = B21Bean(0)
    var b22Bean = B22Bean(0)

    /**
     * The getter's JVM name is changed because the default name would clash with the same-named
     * function below on the JVM.
     */
    val isSupportHealMind: Boolean @JvmName("isSupportHealMindProperty") get() = isSupportHealMind()

    fun isSupportHealMind(): Boolean   // 是否支持健康建议
    {
        return b22Bean.isSupportHealthyTip
    }

    var b23Bean = B23Bean(0)

    /**
     * These three properties use the same renaming as above so that each getter can sit beside its
     * function of the same name.
     */
    val isSupportHealth: Boolean @JvmName("isSupportHealthProperty") get() = isSupportHealth()
    val isSupportHeartRate: Boolean @JvmName("isSupportHeartRateProperty") get() = isSupportHeartRate()
    val isSupportBloodOxygen: Boolean @JvmName("isSupportBloodOxygenProperty") get() = isSupportBloodOxygen()

    fun isSupportHealth(): Boolean   // 是否支持健康监测（心率或血氧）
    {
        // True if either the heart-rate bit (bit 3 of byte 23) or the blood-oxygen bit (bit 3 of
        // byte 25) is set.
        return b23Bean.isSupportHeartRateCheck || b25Bean.isSupportBloodOxygenCheck
    }

    fun isSupportHeartRate(): Boolean  // 单独判断心率功能
    {
        return b23Bean.isSupportHeartRateCheck
    }

    fun isSupportBloodOxygen(): Boolean  // 单独判断血氧功能
    {
        return b25Bean.isSupportBloodOxygenCheck
    }

    /**
     * These defaults must stay declared above the init block; an initializer placed after it would
     * run later and overwrite the parsed value.
     */
    var b25Bean = B25Bean(0)
    var b26Bean = B26Bean(0)
    var b24Lan = 0

    /**
     * Each check reads payload[n] only when size is at least n + 1, so a truncated payload never
     * indexes out of range. toInt() sign-extends each byte.
     */
    init {
        if (payload.isEmpty()) {
            isEmpty = true
        }
        if (payload.isNotEmpty()) {
            b0 = B0Bean(payload[0].toInt())
        }
        if (payload.size >= 2) {
            b1Bat = payload[1].toInt()
            b1IsSupportShowBattery = b1Bat != 0
        }
        if (payload.size >= 3) {
            b2IsSupportQueryName = payload[2].toInt() == 1
        }
        if (payload.size >= 4) {

            b3IsSupportSetName = payload[3].toInt()
            // Any value outside 1 through 4 matches no branch and leaves bleNameLimitCount at 0.
            when (b3IsSupportSetName) {
                1 -> {
                    bleNameLimitCount = 24
                }

                2 -> {
                    bleNameLimitCount = 30
                }

                3 -> {
                    bleNameLimitCount = 29
                }

                4 -> {
                    bleNameLimitCount = 35
                }
            }
        }
        if (payload.size >= 5) {
            b4IsSupportQueryMac = payload[4].toInt() == 1
        }
        if (payload.size >= 6) {
            b5IsSupportQueryDeviceVersion = payload[5].toInt() == 1
        }
        if (payload.size >= 7) {
            b6IsSupportDisconnectA2dp = payload[6].toInt() == 1
        }
        if (payload.size >= 8) {
            b7IsSupportRepair = payload[7].toInt() == 1
        }
        if (payload.size >= 9) {
            b8IsSupportAutoShutdownWithoutAudioInput = payload[8].toInt() == 1
        }
        if (payload.size >= 10) {
            b9TimeOff = payload[9].toInt()
            // Because of sign extension, a byte such as 0xC8 becomes -56 and leaves this flag
            // false.
            b9IsSupportTimeOff = b9TimeOff > 0
        }
        if (payload.size >= 11) {
            b10IsSupportDeviceOff = payload[10].toInt() == 1
        }
        if (payload.size >= 12) {
            b11IsSupportShowManual = payload[11].toInt() == 1
        }
        if (payload.size >= 13) {
            b12 = B12Bean(payload[12].toInt())
        }
        if (payload.size >= 14) {
            b13EQ = payload[13].toInt()
            // Same sign rule as the time-off byte: bytes 0x80 to 0xFF give a negative value and
            // false here.
            b13IsSupportEQ = b13EQ > 0
        }
        if (payload.size >= 15) {

            b14Skin = payload[14].toInt()

        }
        if (payload.size >= 16) {
            b15Shake = B15Bean(payload[15].toInt())
        }
        if (payload.size >= 17) {
            b16Tap = payload[16].toInt()
        }
        if (payload.size >= 18) {
            b17Bean = B17Bean(payload[17].toInt())
        }
        if (payload.size >= 19) {
            b18Bean = B18Bean(payload[18].toInt())
        }
        if (payload.size >= 20) {
            b19Bean = B19Bean(payload[19].toInt())
        }
        if (payload.size >= 21) {
            b20Bean = B20Bean(payload[20].toInt())
        }
        if (payload.size >= 22) {
            b21Bean = B21Bean(payload[21].toInt())
        }
        if (payload.size >= 23) {
            b22Bean = B22Bean(payload[22].toInt())
        }
        if (payload.size >= 24) {
            b23Bean = B23Bean(payload[23].toInt())
        }
        if (payload.size >= 25) {
            // Index 24 goes to b24Lan, although that field is declared after b25Bean. Index order,
            // not declaration order, is what matches the payload.
            b24Lan = payload[24].toInt()
        }
        if (payload.size >= 26) {
            b25Bean = B25Bean(payload[25].toInt())
        }
        if (payload.size >= 27) {
            b26Bean = B26Bean(payload[26].toInt())
        }
    }


    // 声道
    class B0Bean(data: Int) :
        BaseBean() {
        /**
         * Layout: bit 7 TWS, bit 6 peer, bit 5 right channel, low nibble ANC. For byte 0xA3 (data
         * -93), TWS is true, peer false, right channel true and ancValue 3.
         */
        var isTWS = (data shr 7 and 1) == 1
        var isPeer = (data shr 6 and 1) == 1
        var isRChannel = (data shr 5 and 1) == 1
        /**
         * Masking keeps only bits 0 to 3, so ancValue is always 0 to 15 even for a negative data
         * value. Bit 4 is not read.
         */
        var ancValue = data.and(0xf)
        var isSupportANC = ancValue > 0
    }

    class B12Bean(data: Int) :
        BaseBean() {
        /**
         * Each flag reads one bit, from bit 0 up to bit 7 in order. Sign extension does not change
         * bits 0 to 7, so negative inputs decode the same as their unsigned byte.
         */
        var isSupportAndroidSppOTA = (data and 1) == 1
        var isSupportAndroidBleOTA = (data shr 1 and 1) == 1
        var isSupportIOSSppOTA = (data shr 2 and 1) == 1
        var isSupportIOSBleOTA = (data shr 3 and 1) == 1
        var isSupportShareMe = (data shr 4 and 1) == 1
        var isSupportTapReset = (data shr 5 and 1) == 1
        var isSupportStepCount = (data shr 6 and 1) == 1
        var isSupportVoiceSwitch = (data shr 7 and 1) == 1
    }

    // 震动
    class B15Bean(data: Int) :
        BaseBean() {
        /**
         * Only bits 0 to 3 and bit 7 are read. Bits 4 to 6 are ignored.
         */
        var isSupportOnShake = (data and 1) == 1
        var isSupportOffShake = (data shr 1 and 1) == 1
        var isSupportCallShake = (data shr 2 and 1) == 1
        var isSupportWXShake = (data shr 3 and 1) == 1
        var isSupportShake = (data shr 7 and 1) == 1
    }

    class B17Bean(data: Int) :
        BaseBean() {
        var isSupportLEDSettings = (data and 1) == 1
        var isSupportBeepSwitchSettings = (data shr 1 and 1) == 1
        var isSupportInEarDetectionSettings = (data shr 2 and 1) == 1
        var isSupportTapSensitiveSettings = (data shr 3 and 1) == 1
        var isSupportBeepVolumeSettings = (data shr 4 and 1) == 1
        var isSupportDeviceResetSettings = (data shr 5 and 1) == 1
        var isSupportGameMode = (data shr 6 and 1) == 1
        var isSupportShowBoxBattery = (data shr 7 and 1) == 1
    }

    class B18Bean(data: Int) :
        BaseBean() {
        var isSupportWearingFitDetection = (data and 1) == 1
        var isSupportLHDC = (data shr 1 and 1) == 1
        var isSupportLDAC = (data shr 2 and 1) == 1
        var isSupportEarmuffsSwitch = (data shr 3 and 1) == 1
        var isSupportWindNoiseSettings = (data shr 4 and 1) == 1
        var isSupportDeviceLeakDetection = (data shr 5 and 1) == 1
        var isSupportClearHeadphonePairingRecord = (data shr 6 and 1) == 1
        var isSupportLightColorSettings = (data shr 7 and 1) == 1
    }

    class B19Bean(data: Int) :
        BaseBean() {
        var isSupportInputSourceSettings = (data and 1) == 1
        var isSupportVolumeSettings = (data shr 1 and 1) == 1
        var isSupportDragonSound = (data shr 2 and 1) == 1
        var isSupportAmbientLightTimingOffSettings = (data shr 3 and 1) == 1
        /**
         * Inverted compared with the other flags: true when bit 4 is clear. The second condition
         * also makes it true for any byte from 0xF0 to 0xFF, because data shr 4 is -1 for data
         * from -16 to -1. The default B19Bean(0) therefore reports true.
         */
        var isSupportShowMusicInfo = (data shr 4 and 1) != 1 || data shr 4 == -1
        var isSupportPressure = (data shr 5 and 1) == 1
        var isSupportTouch = (data shr 6 and 1) == 1
        var isSupportAmbientLight = (data shr 7 and 1) == 1
    }

    class B20Bean(data: Int) :
        BaseBean() {
        var isSupportSoundSpace = (data and 1) == 1
        var isSupportPromptToneSettings = (data shr 1 and 1) == 1
        var isSupportHiRes = (data shr 2 and 1) == 1
        var isSupportBtn = (data shr 3 and 1) == 1
        var isSupportHearingProtection = (data shr 4 and 1) == 1
        var isSupportTimeCalibration = (data shr 5 and 1) == 1
        var isSupportRecovery = (data shr 6 and 1) == 1
        var isSupportOnDragTwo = (data shr 7 and 1) == 1
    }

    class B21Bean(data: Int) :
        BaseBean() {
        var isSupportTimeCalibration = (data and 1) == 1
        var isSupportFastCharge = (data shr 1 and 1) == 1
        var isSupportDenoiseMode = (data shr 2 and 1) == 1
        var isSupportStudy = (data shr 3 and 1) == 1
        var isSupportSmartLight = (data shr 4 and 1) == 1
        var isBeepSet = (data shr 5 and 1) == 1
        /**
         * Renamed so that Java can call the function alongside the property getter, which would
         * otherwise have the same JVM name.
         */
        @JvmName("isBeepSetOf") fun isBeepSet() = isBeepSet
        var isDataUpload = (data shr 6 and 1) == 1
        var isNightRunLight = (data shr 7 and 1) == 1


        init {
            // Runs for every instance, including the B21Bean(0) default, so one D8Bean with byte
            // 21 present logs twice.
            Log.v(
                "B21Bean",
                "适配data:$data, isBeepSet:$isBeepSet, isSupportFastCharge: $isSupportFastCharge, isDataUpload: $isDataUpload"
            )

        }
    }

    class B22Bean(data: Int) :
        BaseBean() {
        var isSupportHdAudioCodec = (data and 1) == 1
        var isSupportSoundPickupLight = (data shr 1 and 1) == 1
        var isSupportSoundRecord = (data shr 2 and 1) == 1
        var isSupportQQUltra = (data shr 3 and 1) == 1
        var isSupportBESDFUUpdate = (data shr 4 and 1) == 1
        var isSupportHealthyTip = (data shr 5 and 1) == 1
        var isSupportBluetoothPairRecord = (data shr 6 and 1) == 1
        @JvmName("isSupportBluetoothPairRecordOf") fun isSupportBluetoothPairRecord() = isSupportBluetoothPairRecord
        var isSupportUltraAudioRes = (data shr 7 and 1) == 1

        init {
            // Like the B21Bean log, this also fires for the default instance created before init
            // runs.
            EDLog.d("TAG", "--b22Bean-$data")

        }
    }

    class B23Bean(data: Int) :
        BaseBean() {
        var isSupportSavingMode = (data and 1) == 1
        var isSupportMic = (data shr 1 and 1) == 1
        var isSupportTWSSpeaker = (data shr 2 and 1) == 1
        var isSupportHeartRateCheck = (data shr 3 and 1) == 1
        var isSupportLineHiRes = (data shr 4 and 1) == 1
        var isQmxjc = (data shr 5 and 1) == 1
        var isLanSwitch = (data shr 6 and 1) == 1
        var isSupportSoundChannelSetting = (data shr 7 and 1) == 1

        init {
            Log.v("B23Bean", "data:$data")

        }
    }

    class B25Bean(data: Int) :
        BaseBean() {
        /**
         * Bits 0 to 6 are read. Bit 7 is not used.
         */
        var isSupportDongle = (data and 1) == 1
        var isSupportBassSetting = (data shr 1 and 1) == 1
        var isSupportHeadsetState = (data shr 2 and 1) == 1
        var isSupportBloodOxygenCheck = (data shr 3 and 1) == 1
        var isEQTips = (data shr 4 and 1) == 1
        var isSupportText = (data shr 5 and 1) == 1
        var isSupportSmartNoTakeOff = (data shr 6 and 1) == 1
        @JvmName("isSupportSmartNoTakeOffOf") fun isSupportSmartNoTakeOff() = isSupportSmartNoTakeOff
    }

    class B26Bean(data: Int) :
        BaseBean() {
        /**
         * Bits 0 to 5 are read. Bits 6 and 7 are not used.
         */
        var isSupportHWARes = (data and 1) == 1

        /**
         * 支持实时翻译功能
         */
        var isSupportTranslate = (data shr 1 and 1) == 1

        /**
         * 支持通过BoxBle配对
         */
        var isSupportBleOfBox = (data shr 2 and 1) == 1

        /**
         * 校准功能
         */
        var isSupportTimeCalibration = (data shr 3 and 1) == 1

        /**
         * 使用耳机进行录音
         */
        var isSupportHeadsetRecording = (data shr 4 and 1) == 1

        /**
         * 记录上次开机音量
         */
        var isSupportPowerOnVolMemory = (data shr 5 and 1) == 1
    }
}
