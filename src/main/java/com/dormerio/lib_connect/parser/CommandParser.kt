/*
 * Turns device reply frames (CommandBean) into Kotlin values, models and callbacks. Each parser
 * first compares the frame's commandIndex with the code or codes it handles. On any other code it
 * returns null, false, an empty string, an empty list or nothing, so a caller can pass the same
 * frame to several parsers and keep only the one that answers. Most fields are read through
 * EDUtils.getByteValue. A few parsers also write shared state: ConnectManager, USBManager and
 * BaseData.peer. Several branch on CommandManager's bleVersion. Ambient light replies are adjusted
 * per product by patchAmbLight and then ordered by PatchManager.patchAmbLightSort.
 */
package com.dormerio.lib_connect.parser

import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.connect.usb.USBManager
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.AncBean
import com.dormerio.lib_connect.model.BeepNewBean
import com.dormerio.lib_connect.model.BeepNewBean2
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.ControlSettingBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.DeviceStateBean
import com.dormerio.lib_connect.model.EqCalibrationBean
import com.dormerio.lib_connect.model.FastChargingBean
import com.dormerio.lib_connect.model.HDAudioCodecBean
import com.dormerio.lib_connect.model.HeadTrackingBean
import com.dormerio.lib_connect.model.InnerBeepBean
import com.dormerio.lib_connect.model.ProductLightColorBean
import com.dormerio.lib_connect.model.PromptLanBean
import com.dormerio.lib_connect.model.TWSInfo
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_connect.utils.isPlaying0x01
import com.dormerio.lib_connect.utils.isValidMusicInfo
import com.dormerio.lib_connect.utils.parseStringHex
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.CustomEqTable

/**
 * A parser for parse and convert DormerioConnect command
 */
class CommandParser {

    /**
     * parse 0x65 command, which means the USB device information
     */
    fun parseUSBDeviceInfo(cmd: CommandBean) {
        // 101 is 0x65. Any other frame returns before anything is written, so the shared
        // ConnectManager and USBManager fields keep their old values.
        if (cmd.commandIndex != 101) {
            return
        }
        // Byte 0 becomes ConnectManager's bleVersion and byte 1 its encryptionByte. Both writes
        // happen before the package size is read. A payload of 2 to 4 bytes therefore updates
        // these two fields and then throws on the size.
        ConnectManager.instance.bleVersion = cmd.payload[0].toInt()
        ConnectManager.instance.encryptionByte = cmd.payload[1]
        // The size is built from bytes 3 and 4, with byte 3 as the high byte. Both bytes are
        // masked to 0..255 before they are combined. For example, 0x02, 0x00
        // gives 2 * 256 + 0 = 512. Byte 2 is not read, and a payload of fewer than 5 bytes throws.
        USBManager.getInstance.usbPackageSize =
            ((0xFF and cmd.payload[3].toInt()).shl(8)) + (0xFF and cmd.payload[4].toInt())
    }

    /**
     * parse 0xD8 command
     */

    fun parseD8Bean(cmd: CommandBean): D8Bean? {
        // 216 is 0xD8.
        if (cmd.commandIndex != 216) {
            return null
        }

        // The whole payload goes to D8Bean with no length check here. parseAnc later reads the b0
        // field of a D8Bean it is given.
        return D8Bean(cmd.payload)
    }

    /**
     * parse 0xC6 command, which means the device version
     */
    fun parseVersion(cmd: CommandBean, isPrefix: Boolean = true): String? {
        // 198 is 0xC6.
        if (cmd.commandIndex != 198) {
            return null
        }

        // Stays null when the payload is empty, and that null is returned.
        var value: String? = null
        // Joins every byte with dots, each read as a signed value. For example, [1, 2, 10] gives
        // "1.2.10", and a byte of 0x80 shows up as -128.
        cmd.payload.forEachIndexed { index, byte ->
            value = if (index == 0) {
                byte.toString()
            } else {
                "${value}.${byte.toInt()}"
            }
        }
        return value
    }

    /**
     * parse 0xC8 command, which means the device mac address
     */
    fun parseMac(cmd: CommandBean): String? {
        // 200 is 0xC8.
        if (cmd.commandIndex != 200) {
            return null
        }

        var value: String? = null
        // Each byte is wrapped in a one-byte array and turned to text by bytes2HexString. The
        // pieces are joined with ':'. A six-byte payload gives six groups, and an empty payload
        // returns null.
        cmd.payload.forEachIndexed { index, byte ->
            val byteArray = byteArrayOf(byte)
            val tempValue = EDUtils.instance.bytes2HexString(byteArray)

            value = if (index == 0) {
                "${tempValue}"
            } else {
                "${value}:${tempValue}"
            }
        }

        return value
    }

    /**
     * parse 0xC9 command, which means the device name
     */
    fun parseName(cmd: CommandBean): String? {
        // 201 is 0xC9.
        if (cmd.commandIndex != 201) {
            return null
        }

        // Kotlin's String(ByteArray) decodes as UTF-8. Every payload byte is decoded, with no
        // trimming or length field.
        return String(cmd.payload)
    }

    /**
     * parse 0xD0 command, which means the device battery
     */
    fun parseBattery(cmd: CommandBean): Int? {
        // 208 is 0xD0.
        if (cmd.commandIndex != 208) {
            return null
        }

        // Byte 0 is read as signed, so the result lies in -128..127. An empty payload throws
        // instead of returning null.
        return cmd.payload[0].toInt()
    }

    /**
     * parse 0xF2 command, which means the device information
     */
    fun parseDeviceState(cmd: CommandBean): DeviceStateBean? {
        // 242 is 0xF2.
        if (cmd.commandIndex != 242) {
            return null
        }
        val payload = cmd.payload
        // A payload shorter than 3 bytes returns null for either layout. Longer payloads fill
        // optional fields only as far as their bytes reach.
        if (payload.size >= 3) {
            val deviceState = DeviceStateBean()
            // When byte 0 is 4, the device is treated as a single unit. Bytes 1 and 2 are skipped,
            // byte 3 is the battery, and byte 4 equal to 1 means charging. isTWS stays false and
            // twsInfo is not set.
            if (payload[0].toInt() == 4) {
                if (payload.size >= 4) {
                    deviceState.battery = payload[3].toInt()
                }
                if (payload.size >= 5) {
                    deviceState.charging = payload[4].toInt() == 1
                }
            } else {
                // Every byte-0 value other than 4 takes the TWS layout, where byte 0 says which
                // side or role reported.
                deviceState.isTWS = true
                val twsInfo = TWSInfo()
                val peerValue = payload[0]
                twsInfo.peerValue = peerValue.toInt()
                twsInfo.peerLL = peerValue.toInt() == 8
                twsInfo.peerRR = peerValue.toInt() == 9
                twsInfo.twsSpeaker = peerValue.toInt() == 5
                // isPeer is false only for byte 0 values 1 and 2. The result is also copied into
                // the process-wide BaseData.peer, so parsing a frame changes shared state as a
                // side effect.
                twsInfo.isPeer = !(peerValue.toInt() == 1 || peerValue.toInt() == 2)
                BaseData.peer = twsInfo.isPeer
                twsInfo.rChannel = payload[0].toInt() == 2
                // Byte 0 of 2 zeroes the left battery and byte 0 of 1 zeroes the right one. For
                // example, [1, 80, 60, 90, 1] gives left 80, right 0, box 90, charging true,
                // isPeer false and rChannel false.
                twsInfo.leftBattery = if (payload[0].toInt() == 2) 0 else payload[1].toInt()
                twsInfo.rightBattery = if (payload[0].toInt() == 1) 0 else payload[2].toInt()

                if (payload.size >= 4) {
                    twsInfo.boxBattery = payload[3].toInt()
                }
                if (payload.size >= 5) {
                    // Charging compares the whole of byte 4 with 1. A byte of 0x11 therefore
                    // counts as not charging, even though its high nibble sets ancIsAvailable
                    // below.
                    deviceState.charging = payload[4].toInt() == 1
                }
                if (payload.size >= 6) {
                    // The infix and binds tighter than ==, so this tests whether the high nibble
                    // of byte 4 is 1. For example, 0x10 gives 16 shr 4 = 1, which is true. edValue
                    // is only set when byte 5 exists.
                    twsInfo.ancIsAvailable = (payload[4].toInt() shr 4) and 0xFF == 1
                    twsInfo.edValue = payload[5].toInt()
                }
                deviceState.twsInfo = twsInfo
            }
            return deviceState
        }
        return null
    }

    /**
     * parse 0xC3 command, A2DP Connect state
     */
    fun parseA2DPState(cmd: CommandBean): Int? {
        // 195 is 0xC3.
        if (cmd.commandIndex != 195) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    /**
     * parse 0x16 command
     */
    fun parseDeviceEx(cmd: CommandBean): Int? {
        // 22 is 0x16.
        if (cmd.commandIndex != 22) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    /**
     * parse 0x01 command, query song name
     */
    fun parseSongName(cmd: CommandBean): String {
        // An empty string doubles as the "not this command" result and as the "invalid text"
        // result, so callers cannot tell them apart.
        if (cmd.commandIndex != 1) {
            return ""
        }

        // The payload goes to parseStringHex as it is, with no length prefix. Text that
        // isValidMusicInfo rejects is replaced by "".
        val songName = parseStringHex(cmd.payload)

        return if (isValidMusicInfo(songName)) songName else ""
    }

    /**
     * parse 0x02 command, query the name of singer
     */
    fun parseSingerName(cmd: CommandBean): String {
        if (cmd.commandIndex != 2) {
            return ""
        }

        // Same decoding and filtering as parseSongName, applied to command 2.
        val singerName = parseStringHex(cmd.payload)

        return if (isValidMusicInfo(singerName)) singerName else ""
    }

    /**
     * parse 0x50 command, query Play Information
     */
    fun parsePlayInfo(cmd: CommandBean): Triple<Boolean, String, String>? {
        // 80 is 0x50.
        if (cmd.commandIndex != 80) {
            return null
        }

        // Byte 0 carries the play state. It is always reported, even when the text fields below
        // cannot be read.
        val isPlaying = isPlaying0x01(EDUtils.instance.getByteValue(cmd.payload, 0))
        // With only the play byte present, both texts are returned empty.
        if (cmd.payload.size < 2) {
            return Triple(isPlaying, "", "")
        }

        // The layout is: byte 1 is the song-name length, byte 2 is the singer-name length, and the
        // two texts follow from byte 3 in that order.
        val bodyLength = EDUtils.instance.getByteValue(cmd.payload, 1)
        val totalLength = EDUtils.instance.getByteValue(cmd.payload, 2)
        // Rejects lengths that run past the payload. For example, with 10 bytes, a body of 4 and a
        // total of 3: 10 - 3 = 7 ≥ 4 and 7 - 4 = 3 ≥ 3. That passes, so the song is bytes 3..6 and
        // the singer is bytes 7..9. A total of 4 would fail and return empty texts.
        if (bodyLength < 0 || totalLength < 0 ||
            cmd.payload.size - 3 < bodyLength ||
            cmd.payload.size - 3 - bodyLength < totalLength
        ) {
            return Triple(isPlaying, "", "")
        }
        val body = ByteArray(bodyLength)
        System.arraycopy(cmd.payload, 3, body, 0, bodyLength)
        val title = parseStringHex(body)

        val songName = if (isValidMusicInfo(title)) title else ""

        val totalTitle = ByteArray(totalLength)
        // The second text starts right after the first, at offset bodyLength + 3. It becomes the
        // singer name in the third slot of the Triple.
        System.arraycopy(cmd.payload, bodyLength + 3, totalTitle, 0, totalLength)

        val parseTotalTitle = parseStringHex(totalTitle)

        val singerName = if (isValidMusicInfo(parseTotalTitle)) parseTotalTitle else ""

        return Triple(
            isPlaying,
            songName,
            singerName
        )
    }

    /**
     * parse 0x68 command, query decode of play song
     */
    fun parseAudioDecoding(cmd: CommandBean): Int? {
        // 104 is 0x68.
        if (cmd.commandIndex != 104) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    /**
     * parse anc value
     */
    fun parseAnc(cmd: CommandBean, d8: D8Bean): AncBean? {
        // Accepts both 204 and 193. isControl records which one arrived: it is true only for 204.
        if (cmd.commandIndex != 204 && cmd.commandIndex != 193) {
            return null
        }

        val isControl: Boolean
        val ancValue: Int
        val adjustLevel: Int
        val focusLevel: Int
        // The layout depends on CommandManager's bleVersion. On V2 the ANC value is byte 0 and the
        // two levels follow in bytes 1 and 2. Otherwise the payload starts with the levels.
        if (CommandManager.instance.bleVersion == ECCommand.BleVersionCode.V2) {
            ancValue = EDUtils.instance.getByteValue(cmd.payload, 0)
            isControl = cmd.commandIndex == 204
            adjustLevel = EDUtils.instance.getByteValue(cmd.payload, 1)
            focusLevel = EDUtils.instance.getByteValue(cmd.payload, 2)
        } else {
            // On versions other than V2, the ANC value comes from the D8Bean passed in, not from
            // this frame. Its b0 must already be filled, because the !! throws if b0 is null.
            ancValue = d8.b0!!.ancValue
            isControl = cmd.commandIndex == 204
            adjustLevel = EDUtils.instance.getByteValue(cmd.payload, 0)
            focusLevel = EDUtils.instance.getByteValue(cmd.payload, 1)
        }
        return AncBean(isControl, ancValue, adjustLevel, focusLevel)
    }

    /**
     * parse eq value
     */
    fun parseEQ(cmd: CommandBean): Pair<Int, EqCalibrationBean?>? {
        // 213 is 0xD5.
        if (cmd.commandIndex != 213) {
            return null
        }
        var eqCalibrationBean: EqCalibrationBean? = null
        // A 6-byte payload has one field fewer. 0xFF is put in as the second calibration value, so
        // bytes 1..5 fill the other five slots in order.
        if (cmd.payload.size == 6) {
            eqCalibrationBean = EqCalibrationBean(
                EDUtils.instance.getByteValue(cmd.payload, 1).toByte(),
                0xFF.toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 2).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 3).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 4).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 5).toByte()
            )
        } else if (cmd.payload.size >= 7) {
            // A payload of 7 or more bytes fills all six slots from bytes 1..6; anything after
            // byte 6 is ignored. Payloads shorter than 6 bytes leave the calibration null.
            eqCalibrationBean = EqCalibrationBean(
                EDUtils.instance.getByteValue(cmd.payload, 1).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 2).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 3).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 4).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 5).toByte(),
                EDUtils.instance.getByteValue(cmd.payload, 6).toByte()
            )
        }
        // Byte 0 is returned as the first value for every payload length, next to the calibration
        // if one was built.
        return Pair(EDUtils.instance.getByteValue(cmd.payload, 0), eqCalibrationBean)
    }

    /**
     * parse led value
     */
    fun parseLed(cmd: CommandBean): Boolean {
        // Both 247 and 248 are read the same way. A byte 0 of 1 means true, and any other value
        // means false.
        if (cmd.commandIndex != 247 && cmd.commandIndex != 248) {
            return false
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0) == 1
    }

    /**
     * parse volume value
     * @return [one, two] with one is main volume value, two is bt volume value
     */
    fun parseDeviceVolume(cmd: CommandBean): Pair<Int, Int>? {
        // 102 is 0x66.
        if (cmd.commandIndex != 102) {
            return null
        }

        // Byte 0 is the first value and byte 1 the second. No length check is made here.
        val mainValue = EDUtils.instance.getByteValue(cmd.payload, 0)
        val btValue = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(mainValue, btValue)
    }

    /**
     * parse input source value
     * @return [one, two] with one is input source value, two is default bass value
     */
    fun parseInputSource(cmd: CommandBean): Pair<Int, Int>? {
        // 97 is 0x61. Bytes 0 and 1 are read the same way as in parseDeviceVolume.
        if (cmd.commandIndex != 97) {
            return null
        }

        val mainValue = EDUtils.instance.getByteValue(cmd.payload, 0)
        val btValue = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(mainValue, btValue)
    }

    /**
     * parse in-ear detection value
     * @return [one, two] with one is main info, two is sub info
     */
    fun parseInEarDetect(cmd: CommandBean): Pair<Int, Int>? {
        // Both 251 and 252 map bytes 0 and 1 to the two values of the pair.
        if (cmd.commandIndex != 251 && cmd.commandIndex != 252) {
            return null
        }

        val mainValue = EDUtils.instance.getByteValue(cmd.payload, 0)
        val btValue = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(mainValue, btValue)
    }

    /**
     * parse self play beep value
     * @return [InnerBeepBean] with the this beep param
     */
    fun parseBeep(cmd: CommandBean): InnerBeepBean? {
        // Codes 110, 111 and 113 share one layout: a key in byte 0, followed by two parameters.
        if (cmd.commandIndex != 110 && cmd.commandIndex != 111 && cmd.commandIndex != 113) {
            return null
        }

        val key = EDUtils.instance.getByteValue(cmd.payload, 0)
        val p1 = EDUtils.instance.getByteValue(cmd.payload, 1)
        val p2 = EDUtils.instance.getByteValue(cmd.payload, 2)
        return InnerBeepBean(key, p1, p2)
    }

    /**
     * Hearing mode
     * @return [boolean]  true : open
     *                    false : close
     */
    fun parseHearingProtectState(cmd: CommandBean): Boolean {
        // 115 and 116 are checked here. The byte-0 == 1 test is done by parseSetCmdResult.
        if (cmd.commandIndex != 115 && cmd.commandIndex != 116) {
            return false
        }

        return parseSetCmdResult(cmd)
    }

    /**
     * Accepts 90 and 91 and returns byte 1. Byte 0 is not read.
     */
    fun parseEarmuffs(cmd: CommandBean): Int? {
        if (cmd.commandIndex != 90 && cmd.commandIndex != 91) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 1)
    }

    fun parseProductLightColor(cmd: CommandBean): List<ProductLightColorBean>? {
        if (cmd.commandIndex != 95) {
            return null
        }

        // A payload with fewer than 3 bytes holds no complete color, so null is returned instead
        // of an empty list.
        if (cmd.payload.size < 3) {
            return null
        }

        val lightColors = mutableListOf<ProductLightColorBean>()
        // Each color takes three bytes in r, g, b order. Integer division drops any leftover
        // bytes. For example, 7 bytes give 2 colors, and byte 6 is ignored.
        val count = cmd.payload.size / 3

        for (i in 0 until count) {
            val r = EDUtils.instance.getByteValue(cmd.payload, i * 3)
            val g = EDUtils.instance.getByteValue(cmd.payload, i * 3 + 1)
            val b = EDUtils.instance.getByteValue(cmd.payload, i * 3 + 2)
            lightColors.add(
                ProductLightColorBean(
                    r, g, b
                )
            )
        }

        return lightColors
    }

    fun parseHeadTracking(cmd: CommandBean): HeadTrackingBean? {
        // 142 is 0x8E.
        if (cmd.commandIndex != 142) {
            return null
        }

        val xSign = EDUtils.instance.getByteValue(cmd.payload, 0)
        val x = EDUtils.instance.getByteValue(cmd.payload, 1)
        val ySign = EDUtils.instance.getByteValue(cmd.payload, 2)
        val y = EDUtils.instance.getByteValue(cmd.payload, 3)
        val zSign = EDUtils.instance.getByteValue(cmd.payload, 4)
        val z = EDUtils.instance.getByteValue(cmd.payload, 5)
        // Each axis is a sign byte followed by a magnitude byte, and a sign of 1 makes the value
        // negative. For example, [1, 30, 0, 10, 0, 5] gives x = -30.0, y = 10.0 and z = 5.0. Any
        // sign other than 1 counts as positive.
        val xDouble = if (xSign == 1) -x.toDouble() else x.toDouble()
        val yDouble = if (ySign == 1) -y.toDouble() else y.toDouble()
        val zDouble = if (zSign == 1) -z.toDouble() else z.toDouble()
        return HeadTrackingBean(
            x = xDouble,
            y = yDouble,
            z = zDouble
        )
    }

    fun parseStudyScene(cmd: CommandBean): Pair<Int?, Int?>? {
        if (cmd.commandIndex != 129 && cmd.commandIndex != 130) {
            return null
        }

        // 129 carries two values from bytes 0 and 1. 130 carries only one, which is placed in the
        // second slot, with null first.
        val result = if (cmd.commandIndex == 129) {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            val p3 = EDUtils.instance.getByteValue(cmd.payload, 1)
            Pair(p2, p3)
        } else {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            Pair(null, p2)

        }

        return result
    }

    /**
     * @return [Triple] with the p2,p3,p4 param
     */
    fun parseGameState(cmd: CommandBean): Triple<Int, Int?, Int?>? {
        if (cmd.commandIndex != 8 && cmd.commandIndex != 9) {
            return null
        }

        // Command 8 carries three values in bytes 0..2. Command 9 carries two in bytes 0..1, with
        // the middle value of the Triple set to null.
        val result = if (cmd.commandIndex == 8) {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            val p3 = EDUtils.instance.getByteValue(cmd.payload, 1)
            val p4 = EDUtils.instance.getByteValue(cmd.payload, 2)
            // A negative value from getByteValue turns into null, so the third slot is either a
            // non-negative value or absent.
            val p4Value = if (p4 >= 0) p4 else null
            Triple(p2, p3, p4Value)
        } else {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            val p4 = EDUtils.instance.getByteValue(cmd.payload, 1)
            val p4Value = if (p4 >= 0) p4 else null
            Triple(p2, null, p4Value)
        }

        return result
    }

    /**
     * @return the four payload values, or an empty list if the payload doesn't hold exactly four bytes
     */
    fun parseGameStateWithEqIndex(cmd: CommandBean): List<Int> {
        val resultList = mutableListOf<Int>()
        // The same codes as parseGameState. This variant only answers when exactly four bytes
        // arrive.
        if (cmd.commandIndex != 8 && cmd.commandIndex != 9) {
            return resultList
        }

        // Any payload length other than 4 gives an empty list, not a partial one. That lets
        // callers tell the four-byte form apart from the others.
        if (cmd.payload.size == 4) {
            resultList.add(EDUtils.instance.getByteValue(cmd.payload, 0))
            resultList.add(EDUtils.instance.getByteValue(cmd.payload, 1))
            resultList.add(EDUtils.instance.getByteValue(cmd.payload, 2))
            resultList.add(EDUtils.instance.getByteValue(cmd.payload, 3))
        }

        return resultList
    }

    fun parseFastCharging(cmd: CommandBean): Triple<FastChargingBean, FastChargingBean, FastChargingBean>? {
        if (cmd.commandIndex != 126) {
            return null
        }

        // Only a 38-byte payload is accepted. Every other length returns null before any slicing.
        if (cmd.payload.size != 38) {
            return null
        }

        // Bytes 0..4 are not read here. The rest splits into three 11-byte port blocks: bytes
        // 5..15, 16..26 and 27..37. Each block is decoded by CommandUtil.getPortInfo.
        val chargePd1 = CommandUtil.getPortInfo(cmd.payload.copyOfRange(5, 16))
        val chargePd2 = CommandUtil.getPortInfo(cmd.payload.copyOfRange(16, 27))
        val chargeUSBA = CommandUtil.getPortInfo(cmd.payload.copyOfRange(27, 38))

        return Triple(chargePd1, chargePd2, chargeUSBA)
    }

    fun parseAmbientLight(cmd: CommandBean): Triple<Boolean, Int, MutableList<AmbientLightBean>>? {
        // Codes 106, 114 and 107 are handled. 107 takes the single-light layout below, and 106 and
        // 114 take the list layout.
        if (cmd.commandIndex != 106 && cmd.commandIndex != 114 && cmd.commandIndex != 107) {
            return null
        }

        // A payload of exactly 1 byte gives null. An empty payload is not caught by this check.
        if (cmd.payload.size == 1) {
            return null
        }

        val ambientLights = mutableListOf<AmbientLightBean>()

        // Byte 0 selects the product light layout, and byte 1 is an overall brightness that is
        // returned in the second slot of the Triple.
        val ambientValue = EDUtils.instance.getByteValue(cmd.payload, 0)
        val brightness = EDUtils.instance.getByteValue(cmd.payload, 1)

        val result =
            if (cmd.commandIndex != 106 && cmd.commandIndex != 114) {
                val lightColor = EDUtils.instance.bytes2HexString(cmd.payload.copyOfRange(2, 5))
                val lightBrightness = EDUtils.instance.getByteValue(cmd.payload, 5)
                EDLog.w("--CommandParser-parseAmbientLight-brightness:$lightBrightness")
                val lightSpeedValue = EDUtils.instance.getByteValue(cmd.payload, 6)
                val lightSpeed = PatchManager.patchAmbSpeed(lightSpeedValue)
                ambientLights.add(
                    AmbientLightBean(
                        ambientValue,
                        brightness,
                        lightColor,
                        lightBrightness,
                        lightSpeed
                    )
                )
                Triple(false, brightness, patchAmbLight(ambientLights))
            } else {
                // With only bytes 0 and 1 present, no lights are built. The list is still passed
                // through patchAmbLight, and the first slot of the Triple is true.
                if (cmd.payload.size > 2) {
                    val ambLightByteArr = cmd.payload.copyOfRange(2, cmd.payload.size)
                    // getNumByArrayIndex maps the layout byte to a pair, and its second value is
                    // the size in bytes of one light record. For example, a record size of 6 with
                    // 12 bytes after byte 1 gives 2 records, at offsets 0 and 6.
                    val aPairNum = CommandUtil.getNumByArrayIndex(ambientValue)
                    val aByteNum: Int = aPairNum.second
                    val length = ambLightByteArr.size / aPairNum.second
                    // When the data is shorter than one record but has at least 4 bytes, one light
                    // is still built. Its color comes from bytes 2..4, its brightness from byte 5,
                    // and its speed is fixed at 255. Since the data is then at least 4 bytes, byte
                    // 5 exists.
                    if (length == 0 && ambLightByteArr.size >= 4) {
                        val lightColor =
                            EDUtils.instance.bytes2HexString(cmd.payload.copyOfRange(2, 5))
                        val lightBrightness = EDUtils.instance.getByteValue(cmd.payload, 5)
                        ambientLights.add(
                            AmbientLightBean(
                                ambientValue,
                                brightness,
                                lightColor,
                                lightBrightness,
                                255
                            )
                        )
                    }
                    // Each record holds, in order: a light index, red, green, blue, brightness and
                    // speed. Bytes past the last whole record are ignored.
                    for (i in 0 until length) {
                        val lightIndex =
                            EDUtils.instance.getByteValue(ambLightByteArr, i * aByteNum)
                        val r = ambLightByteArr[i * aByteNum + 1]
                        val g = ambLightByteArr[i * aByteNum + 2]
                        val b = ambLightByteArr[i * aByteNum + 3]
                        // The color text joins three byteToHex results with nothing in between. It
                        // is built byte by byte here, while the single-light paths use
                        // bytes2HexString on a three-byte slice.
                        val lightColor = "${EDUtils.instance.byteToHex(r)}" + "" +
                                "${EDUtils.instance.byteToHex(g)}" + "" +
                                EDUtils.instance.byteToHex(b);
                        val lightBrightness =
                            EDUtils.instance.getByteValue(ambLightByteArr, i * aByteNum + 4)
                        val lightSpeedValue =
                            EDUtils.instance.getByteValue(ambLightByteArr, i * aByteNum + 5)
                        val lightSpeed = PatchManager.patchAmbSpeed(lightSpeedValue)
                        ambientLights.add(
                            AmbientLightBean(
                                ambientValue,
                                lightIndex,
                                lightColor,
                                lightBrightness,
                                lightSpeed
                            )
                        )
                    }
                }
                Triple(true, brightness, patchAmbLight(ambientLights))
            }

        // The Triple is logged after patching and sorting, so the log shows the final values.
        EDLog.d("--CommandParser-parseAmbientLight-fwd-$result")

        return result
    }

    /**
     * Applies the product specific adjustment limits to each parsed light, keyed by the light array index
     */
    private fun patchAmbLight(ambientLights: MutableList<AmbientLightBean>): MutableList<AmbientLightBean> {
        // An empty list skips all per-product rules, but it still goes through patchAmbLightSort
        // below.
        val aal = ambientLights.takeIf { it.isNotEmpty() }

        aal?.let { mList ->
            val condition = mList[0].lightArrayIndex
            // Each branch sets adjustment limits and flags per light, keyed by the light's
            // lightIndex. A layout value that no branch lists leaves every light as it was parsed.
            when (condition) {
                // Layout 1: every light gets step 10, minimum 0 and maximum 100. Lights 1, 2 and 7
                // have a fixed color. 1 and 2 also get lightDark, and 7 gets lightRepo.
                1 -> {
                    val lightList1 = listOf(1, 2, 7)
                    val lightList2 = listOf(1, 2)
                    val lightList3 = listOf(7)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        ambientLights[index].apply {// 设置亮度默认值
                            intervalBrightness = 10
                            minBrightness = 0
                            brightnessMax = 100
                        }

                        if (ambientIndex in lightList1) {
                            ambientLights[index].apply {
                                setColorNotAdjust()
                                if (ambientIndex in lightList2) {
                                    lightDark = true
                                }
                                if (ambientIndex in lightList3) {
                                    lightRepo = true
                                }
                            }
                        }
                    }
                }
                // Layout 2: every light gets minimum brightness 5. Lights 2 and 4 have fixed
                // brightness, and 1 and 4 have fixed color. Light 4 also gets ambClose, so it ends
                // up with both fixed.
                2 -> {
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex
                        ambientLights[index].minBrightness = 5
                        if (ambientIndex == 2 || ambientIndex == 4) {
                            ambientLights[index].setBrightnessNotAdjust()
                        }
                        if (ambientIndex == 1 || ambientIndex == 4) {
                            ambientLights[index].setColorNotAdjust()
                        }
                        if (ambientIndex == 4) {
                            ambientLights[index].ambClose = true
                        }
                    }
                }
                // Layout 8: every light gets step 10, minimum 10 and brightnessSame false.
                // supportAmbSw is true only for light 8. Lights 4 and 8 have fixed brightness. 2
                // and 5 have fixed color, and only 2 gets lightDark.
                8 -> {
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        val ambientLightBean = ambientLights[index]
                        ambientLightBean.intervalBrightness = 10
                        ambientLightBean.minBrightness = 10
                        ambientLightBean.supportAmbSw = ambientLight.lightIndex == 8
                        ambientLightBean.brightnessSame = false
                        if (ambientIndex == 4 || ambientIndex == 8) {//亮度不可选
                            ambientLightBean.setBrightnessNotAdjust()
                        }
                        if (ambientIndex == 2 || ambientIndex == 5) {
                            ambientLightBean.setColorNotAdjust()
                            if (ambientIndex == 2) {
                                ambientLightBean.lightDark = true
                            }
                        }
                    }
                }
                // Layout 4: every light gets minimum 10 and step 10. Index 255 is treated as a
                // light too: it gets fixed brightness, fixed color and lightRepo. Lights 1, 6 and
                // 9 get lightDark.
                4 -> {
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        val ambientLightBean = ambientLights[index]
                        ambientLightBean.minBrightness = 10
                        ambientLightBean.intervalBrightness = 10
                        if (ambientIndex == 2 || ambientIndex == 255) {
                            ambientLightBean.setBrightnessNotAdjust()
                        }
                        if (ambientIndex == 1 || ambientIndex == 9 || ambientIndex == 255 || ambientIndex == 5 || ambientIndex == 6) {
                            ambientLightBean.setColorNotAdjust()
                            if (ambientIndex == 1 || ambientIndex == 6 || ambientIndex == 9) {
                                ambientLightBean.lightDark = true
                            }
                            if (ambientIndex == 255) {
                                ambientLightBean.lightRepo = true
                            }
                        }
                    }
                }
                // Layout 10: lights 1..4 have fixed color, and 2..4 also have fixed brightness.
                // Lights 1 and 2 both offer the same two preset colors through fixedColorSelect,
                // but only light 1 also gets step 10 and minimum 10.
                10 -> {
                    val colorList = listOf(1, 2, 3, 4)
                    val brightnessList = listOf(2, 3, 4)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex
                        if (ambientIndex in colorList) {
                            ambientLights[index].setColorNotAdjust()
                        }
                        if (ambientIndex in brightnessList) {
                            ambientLights[index].setBrightnessNotAdjust()
                        }

                        if (ambientIndex == 1 || ambientIndex == 2) {
                            if (ambientIndex == 1) {
                                ambientLights[index].apply {
                                    fixedColorSelect = true
                                    // The presets are RGB 255/200/60 and 255/255/255. Their labels
                                    // come from string resources and their backgrounds from
                                    // mipmaps, and a new list is built for each light.
                                    fixColors = mutableListOf(
                                        AmbientLightBean.FixColor(
                                            255,
                                            200,
                                            60,
                                            getResString(R.string.yellow),
                                            R.mipmap.ambient_light_yellow_color_bg
                                        ),
                                        AmbientLightBean.FixColor(
                                            255,
                                            255,
                                            255,
                                            getResString(R.string.white),
                                            R.mipmap.ambient_light_white_color_bg
                                        )
                                    )
                                    intervalBrightness = 10
                                    minBrightness = 10
                                }
                            } else {
                                ambientLights[index].apply {
                                    fixedColorSelect = true
                                    fixColors = mutableListOf(
                                        AmbientLightBean.FixColor(
                                            255,
                                            200,
                                            60,
                                            getResString(R.string.yellow),
                                            R.mipmap.ambient_light_yellow_color_bg
                                        ),
                                        AmbientLightBean.FixColor(
                                            255,
                                            255,
                                            255,
                                            getResString(R.string.white),
                                            R.mipmap.ambient_light_white_color_bg
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Layout 11: lights 3 and 4 have fixed color and light 4 has fixed brightness. 1
                // and 4 get speed forced to 255. 1..3 get step and minimum 10, and 2 and 3 a speed
                // range of 1..10. Light 4 gets ambClose.
                11 -> {
                    val colorList = listOf(3, 4)
                    val brightnessList = listOf(4)
                    val speedList = listOf(1, 4)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        val ambientLightBean = ambientLights[index]
                        if (ambientIndex in colorList) {
                            ambientLightBean.setColorNotAdjust()
                        }
                        if (ambientIndex in brightnessList) {//亮度不可选
                            ambientLightBean.setBrightnessNotAdjust()
                        }
                        if (ambientIndex in speedList) {
                            ambientLightBean.speed = 255
                        }
                        if (ambientIndex == 1 || ambientIndex == 2 || ambientIndex == 3) {
                            ambientLightBean.apply {
                                intervalBrightness = 10
                                minBrightness = 10
                            }
                        }
                        if (ambientIndex == 2 || ambientIndex == 3) {
                            ambientLightBean.apply {
                                speedMin = 1
                                speedMax = 10
                            }
                        }
                        if (ambientIndex == 4) {
                            ambientLightBean.ambClose = true
                        }
                    }
                }
                // Layout 13: every light gets step 10 and minimum 0. Lights 1, 3, 7, 11 and 12
                // have fixed color, and among them 1, 3 and 11 also get lightDark.
                13 -> {
                    val colorList = listOf(1, 3, 7, 11, 12)
                    val brightnessList = listOf(1, 3, 11)
                    val repoList = listOf<Int>()
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        val ambientLightBean = ambientLights[index]
                        ambientLightBean.apply {
                            intervalBrightness = 10
                            minBrightness = 0
                        }
                        if (ambientIndex in colorList) {
                            ambientLightBean.setColorNotAdjust()

                            if (ambientIndex in brightnessList) {
                                ambientLightBean.lightDark = true
                            }
                            if (ambientIndex in repoList) {
                                ambientLightBean.lightRepo = true
                            }
                        }
                    }
                }
                // Layout 14: only light 6 supports the ambient switch, and every light gets step
                // and minimum 10. 2, 4, 5 and 6 have fixed color, with lightDark on 2. The lights
                // in speedList (1, 5, 6) get fixed brightness, not a speed change.
                14 -> {
                    val colorList = listOf(2, 4, 5, 6)
                    val brightnessList = listOf(2)
                    val speedList = listOf(1, 5, 6)

                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        ambientLights[index].apply {// 设置亮度默认值
                            supportAmbSw = ambientLight.lightIndex == 6
                            intervalBrightness = 10
                            minBrightness = 10
                        }

                        if (ambientIndex in colorList) {
                            ambientLights[index].setColorNotAdjust()
                            if (ambientIndex in brightnessList) {
                                ambientLights[index].lightDark = true
                            }
                        }
                        if (ambientIndex in speedList) {
                            ambientLights[index].setBrightnessNotAdjust()
                        }
                    }
                }
                // Layout 17: light 13 gets supportAmbSw and ambClose, and light 14 gets
                // supportEmergencySw. Lights in brightnessList have fixed color, and among them 5,
                // 7 and 9 get lightDark. speedList lights (3, 13, 14) have fixed brightness.
                17 -> {
                    val colorList = listOf(5,7,9)
                    val brightnessList = listOf(2,5,7,8,9,13,14)
                    val speedList = listOf(3,13,14)
                    val onlyColorList = listOf(2,3,4,5,6,8,9,10,11,12,13,14)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex
                        val ambientLightBean = ambientLights[index]
                        ambientLightBean.supportAmbSw = ambientLight.lightIndex == 13
                        ambientLightBean.supportEmergencySw = ambientLight.lightIndex == 14
                        if (ambientIndex in brightnessList) {
                            ambientLights[index].setColorNotAdjust()
                            if (ambientIndex in colorList) {
                                ambientLights[index].lightDark = true
                            }
                        }
                        if (ambientIndex in speedList) {
                            ambientLightBean.setBrightnessNotAdjust()
                        }
                        // Speed is forced to 255 for the lights in onlyColorList. Lights 1 and 7
                        // are not in that list and instead get a speed range of 1..10 below.
                        if (ambientIndex in onlyColorList) {
                            ambientLightBean.speed = 255
                        }
                        when(ambientIndex){
                            1,2,4,5,6,7,8,9,10,11,12 -> {
                                ambientLightBean.intervalBrightness = 10
                                ambientLightBean.minBrightness = 10
                            }
                        }
                        if (ambientIndex == 1 || ambientIndex == 7) {
                            ambientLightBean.speedMin = 1
                            ambientLightBean.speedMax = 10
                        }
                        if (ambientIndex == 13) {
                            ambientLightBean.ambClose = true
                        }
                    }
                }
                // Layout 18: light 8 supports the ambient switch and light 9 the general switch.
                // onlyColorList lights have fixed color, with lightDark on 2 and 6, and 8 and 9
                // have fixed brightness. Light 6 gets speed 255 from speedList and also the 1..10
                // range further down.
                18 -> {
                    val colorList = listOf(2,6)
                    val onlyColorList = listOf(2,4,6,8,9)
                    val brightnessList = listOf(8,9)
                    val speedList = listOf(2,3,4,5,7,8,9)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        ambientLights[index].apply {
                            supportAmbSw = ambientLight.lightIndex == 8
                            supportSwGeneral = ambientLight.lightIndex == 9
                        }
                        if (ambientIndex in onlyColorList) {
                            ambientLights[index].setColorNotAdjust()
                            if (ambientIndex in colorList) {
                                ambientLights[index].lightDark = true
                            }
                        }

                        if (ambientIndex in brightnessList) {
                            ambientLights[index].setBrightnessNotAdjust()
                        }
                        if (ambientIndex in speedList) {
                            ambientLights[index].speed = 255
                        }
                        when(ambientIndex){
                            1,2,3,4,5,6,7 -> {
                                ambientLights[index].intervalBrightness = 10
                                ambientLights[index].minBrightness = 10
                            }
                        }
                        if (ambientIndex == 1 || ambientIndex == 6) {
                            ambientLights[index].speedMin = 1
                            ambientLights[index].speedMax = 10
                        }
                    }
                }
                // Layout 21 follows the same rules as layout 11, except that lights 2 and 3 get a
                // speed range of 1..5 instead of 1..10.
                21 -> {
                    val colorList = listOf(3,4)
                    val brightnessList = listOf(4)
                    val speedList = listOf(1,4)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex

                        if (ambientIndex in colorList) {
                            ambientLights[index].setColorNotAdjust()
                        }
                        if (ambientIndex in brightnessList) {//亮度不可选
                            ambientLights[index].setBrightnessNotAdjust()
                        }
                        if (ambientIndex in speedList) {
                            ambientLights[index].speed = 255
                        }
                        if (ambientIndex == 1 || ambientIndex == 2 || ambientIndex == 3) {
                            ambientLights[index].apply {
                                intervalBrightness = 10
                                minBrightness = 10
                            }
                        }
                        if (ambientIndex == 2 || ambientIndex == 3) {
                            ambientLights[index].apply {
                                speedMin = 1
                                speedMax = 5
                            }
                        }
                        if (ambientIndex == 4) {
                            ambientLights[index].ambClose = true
                        }
                    }
                }
                // Layout 22: light 7 supports the ambient switch and gets ambClose. Lights 1, 3
                // and 7 have fixed color, with lightDark on 1 and 3. 2, 3, 5, 6 and 7 have fixed
                // brightness, and 2, 4, 5 and 7 get speed 255. 1 and 4 get step and minimum 10,
                // and 1, 3 and 6 a speed range of 1..10.
                22 -> {
                    val colorList = listOf(1, 3)
                    val brightnessList = listOf(2, 3, 5, 6, 7)
                    val ambClose = listOf(1, 3, 7)
                    val speedList = listOf(2, 4, 5, 7)
                    mList.forEachIndexed { index, ambientLight ->
                        val ambientIndex = ambientLight.lightIndex
                        ambientLights[index].apply {
                            supportAmbSw = ambientLight.lightIndex == 7
                        }

                        if (ambientIndex in ambClose) {
                            if (ambientIndex in colorList) {
                                ambientLights[index].lightDark = true
                            }
                            ambientLights[index].setColorNotAdjust()
                        }
                        if (ambientIndex in brightnessList) {//亮度不可选
                            ambientLights[index].setBrightnessNotAdjust()
                        }
                        if (ambientIndex in speedList) {
                            ambientLights[index].speed = 255
                        }
                        if (ambientIndex == 1 || ambientIndex == 4) {
                            ambientLights[index].apply {
                                intervalBrightness = 10
                                minBrightness = 10
                            }
                        }
                        if (ambientIndex == 1 || ambientIndex == 3 || ambientIndex == 6) {
                            ambientLights[index].apply {
                                speedMin = 1
                                speedMax = 10
                            }
                        }
                        if (ambientIndex == 7) {
                            ambientLights[index].ambClose = true
                        }
                    }
                }
            }
        }

        // Ordering is left to PatchManager, and its result is what parseAmbientLight returns in
        // the Triple.
        return PatchManager.patchAmbLightSort(ambientLights)
    }

    fun parseCustomEq(cmd: CommandBean, deviceType: String, deviceName: String): CustomEqTable? {
        // 67 is 0x43.
        if (cmd.commandIndex != 67) {
            return null
        }

        var eqIndex = 0
        var startIndex = 0
        // On V2 the payload starts with the EQ index in byte 0, and the frequency data begins at
        // byte 2, so byte 1 is skipped. Otherwise the index is taken as 1 and the data starts at
        // byte 0.
        if (CommandManager.instance.bleVersion == ECCommand.BleVersionCode.V2) {
            eqIndex = EDUtils.instance.getByteValue(cmd.payload, 0)
            startIndex = 2
        } else {
            eqIndex = 1
            startIndex = 0
        }
        return CommandUtil.getFreqInfo(cmd, eqIndex, startIndex, deviceType, deviceName)
    }

    fun parseChangeCustomEq(
        cmd: CommandBean,
        eqIndex: Int,
        deviceType: String,
        deviceName: String
    ): CustomEqTable? {
        // 70 is 0x46. The caller supplies the EQ index, and the frequency data is read from byte
        // 0, whatever bleVersion is set.
        if (cmd.commandIndex != 70) {
            return null
        }

        return CommandUtil.getFreqInfo(cmd, eqIndex, 0, deviceType, deviceName)
    }

    fun parseCustomLightQuery(cmd: CommandBean): Pair<Int, Int>? {
        // 120 is 0x78. Bytes 0 and 1 become the two values of the pair.
        if (cmd.commandIndex != 120) {
            return null
        }

        val mainValue = EDUtils.instance.getByteValue(cmd.payload, 0)
        val btValue = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(mainValue, btValue)
    }

    fun parseStepCount(cmd: CommandBean, callBack: (Byte, Int, Int) -> Unit) {
        // Both 243 and 244 carry a status byte followed by two 32-bit counters.
        if (cmd.commandIndex != 243 && cmd.commandIndex != 244) {
            return
        }

        // Byte 0 is read before the try, so an empty payload throws out of this method instead of
        // being logged.
        val status = cmd.payload[0]

        // Current steps come from bytes 1..4 and total steps from bytes 5..8, each read
        // big-endian. A payload shorter than 9 bytes makes copyOfRange throw. That error is logged
        // and the callback is not invoked. An exception thrown by the callback itself is caught
        // and logged the same way.
        try {
            val currentSteps =
                EDUtils.instance.readInt32BE(cmd.payload.copyOfRange(1, 5))
            val totalSteps =
                EDUtils.instance.readInt32BE(cmd.payload.copyOfRange(5, 9))
            callBack(status, currentSteps, totalSteps)
            EDLog.d("--CommandParser-parseStepCount-状态:${status} 当前步数:${currentSteps},总步数:$totalSteps")
        } catch (e: Exception) {
            EDLog.e("TAG", "getSportStep data error: ${e.message}")
        }
    }

    fun parseStartAmbDataTransfer(cmd: CommandBean, callBack: (String, Byte, Int, Int) -> Unit) {
        if (cmd.commandIndex != 121) {
            return
        }

        // Bytes 0..2 form a dotted version string. For example, [1, 4, 2, …] gives "1.4.2".
        val version = "${EDUtils.instance.getByteValue(cmd.payload, 0)}." +
                "${EDUtils.instance.getByteValue(cmd.payload, 1)}." +
                EDUtils.instance.getByteValue(cmd.payload, 2).toString()
        // Byte 3 is passed on raw as a Byte. Bytes 4..5 are combined by byteBE2Int, and bytes 6..9
        // are read by readInt32BE. The payload therefore needs at least 10 bytes, or the indexing
        // throws before the callback runs.
        val p2 = cmd.payload[3]
        val p3 = EDUtils.instance.byteBE2Int(cmd.payload[4], cmd.payload[5])
        val p4 = EDUtils.instance.readInt32BE(
            byteArrayOf(
                cmd.payload[6],
                cmd.payload[7],
                cmd.payload[8],
                cmd.payload[9]
            )
        )

        EDLog.d("--CommandParser-parseStartAmbDataTransfer-p1:${version}, p2:${p2}, p3:${p3}, p4:${p4}")

        callBack(version, p2, p3, p4)
    }

    fun parseProcessAmbDataTransfer(cmd: CommandBean, callBack: (Boolean, Int, Int) -> Unit) {
        // 122 is 0x7A. The callback runs only for this code, and both byte 0 and byte 1 must be
        // present.
        if (cmd.commandIndex != 122) {
            return
        }

        val status = cmd.payload[0]
        val position = cmd.payload[1].toInt() and 0xFF
        // Status 0 means success. Position is read as an unsigned byte, 0..255.
        callBack(status == 0.toByte(), status.toInt(), position)
    }

    fun parseWindNoise(cmd: CommandBean): Boolean {

        // 92 and 93 share one layout: byte 0 equal to 1 means on.
        if (cmd.commandIndex != 92 && cmd.commandIndex != 93) {
            return false
        }

        val state = EDUtils.instance.getByteValue(cmd.payload, 0)
        return state == 1
    }

    fun parseDenoiseMode(cmd: CommandBean): Boolean {
        // 127 and 128 share the same on/off test on byte 0.
        if (cmd.commandIndex != 127 && cmd.commandIndex != 128) {
            return false
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0) == 1
    }

    fun parseControlSetting(
        cmd: CommandBean,
        isDoubleByte: Boolean = false
    ): ControlSettingBean? {
        // 240 and 241 share one layout: a key in byte 0, a first parameter of one or two bytes,
        // then an optional second parameter.
        if (cmd.commandIndex != 240 && cmd.commandIndex != 241) {
            return null
        }

        logZD("--CommandParser-parseControlSetting-isDoubleByte:${isDoubleByte}")

        val key = EDUtils.instance.getByteValue(cmd.payload, 0)
        // In double-byte mode, bytes 1 and 2 are passed to byteArrayToInt with byte 2 first. In
        // single-byte mode, the first parameter is byte 1 alone.
        val p1 = if (isDoubleByte) EDUtils.instance.byteArrayToInt(
            byteArrayOf(
                cmd.payload[2],
                cmd.payload[1]
            )
        ) else EDUtils.instance.getByteValue(cmd.payload, 1)
        // The second parameter sits right after the first: byte 3 in double-byte mode and byte 2
        // otherwise. It is null when the payload ends before it, and is read as a signed value.
        val p2 = if (isDoubleByte) cmd.payload.getOrNull(3)?.toInt() else cmd.payload.getOrNull(2)
            ?.toInt()

        return ControlSettingBean(key, p1, p2)
    }

    fun parseHDAudioCodec(cmd: CommandBean): HDAudioCodecBean? {
        // 145 and 146 share one layout: a decoding key in byte 0 followed by up to two parameters.
        if (cmd.commandIndex != 145 && cmd.commandIndex != 146) {
            return null
        }

        val decodingKey = EDUtils.instance.getByteValue(cmd.payload, 0)
        var p1 = EDUtils.instance.getByteValue(cmd.payload, 1)
        var p2 = EDUtils.instance.getByteValue(cmd.payload, 2)

        // When only two bytes arrive and the key is 7, 10 or 13, the single parameter in byte 1 is
        // moved to p2 and p1 is set to -1. This lets callers tell the short form apart.
        if (cmd.payload.size == 2 && listOf(7, 10, 13).contains(decodingKey)) {
            p1 = -1
            p2 = EDUtils.instance.getByteValue(cmd.payload, 1)
        }

        return HDAudioCodecBean(decodingKey, p1, p2)
    }

    fun parseLDAC(cmd: CommandBean): Int? {
        // 72 and 73 both return byte 0.
        if (cmd.commandIndex != 72 && cmd.commandIndex != 73) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    fun parseLHDC(cmd: CommandBean): Int? {
        // 55 and 56: a two-byte payload returns byte 1, and every other length returns byte 0.
        if (cmd.commandIndex != 55 && cmd.commandIndex != 56) {
            return null
        }

        return if (cmd.payload.size == 2) {
            EDUtils.instance.getByteValue(cmd.payload, 1)
        } else {
            EDUtils.instance.getByteValue(cmd.payload, 0)
        }
    }

    fun parseSmartLight(cmd: CommandBean, callBack: (Int, Int, Int?) -> Unit) {
        // 132 and 133 share one layout. The callback runs only for these codes.
        if (cmd.commandIndex != 132 && cmd.commandIndex != 133) {
            return
        }
        val index = EDUtils.instance.getByteValue(cmd.payload, 0)
        val rr = EDUtils.instance.getByteValue(cmd.payload, 1)
        var rr1: Int? = null
        // The third value is passed only when the payload is exactly 3 bytes. Longer or shorter
        // payloads pass null for it.
        if (cmd.payload.size == 3) {
            rr1 = EDUtils.instance.getByteValue(cmd.payload, 2)
        }

        EDLog.w("--CommandParser-parseSmartLight-index: $index, RR: $rr, RR1: $rr1")

        callBack(index, rr, rr1)
    }

    fun parseTapSensitivity(cmd: CommandBean): Triple<Int?, Int, Int?>? {
        // 253 and 254 come in three forms, told apart by payload length.
        if (cmd.commandIndex != 253 && cmd.commandIndex != 254) {
            return null
        }
        var left: Int? = null
        val right: Int
        var single: Int? = null
        // Two bytes give left and right, and three bytes add a single value. Any other length
        // treats byte 0 as the only value and puts it in the middle slot, so left and single stay
        // null.
        if (cmd.payload.size == 2) {
            left = EDUtils.instance.getByteValue(cmd.payload, 0)
            right = EDUtils.instance.getByteValue(cmd.payload, 1)
        } else if (cmd.payload.size == 3) {
            left = EDUtils.instance.getByteValue(cmd.payload, 0)
            right = EDUtils.instance.getByteValue(cmd.payload, 1)
            single = EDUtils.instance.getByteValue(cmd.payload, 2)
        } else {
            right = EDUtils.instance.getByteValue(cmd.payload, 0)
        }

        return Triple(left, right, single)
    }

    fun parseStartFitDetection(cmd: CommandBean): Int? {
        // 38 is 0x26.
        if (cmd.commandIndex != 38) {
            return null
        }
        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    fun parseEndFitDetection(cmd: CommandBean): Pair<Int, Int>? {
        // 39 is 0x27. Byte 0 is the left result and byte 1 the right one.
        if (cmd.commandIndex != 39) {
            return null
        }
        val left = EDUtils.instance.getByteValue(cmd.payload, 0)
        val right = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(left, right)
    }

    fun parseDoubleDevice(cmd: CommandBean): Pair<Int?, Int?>? {
        // 124 and 125 share one layout, told apart by payload length.
        if (cmd.commandIndex != 124 && cmd.commandIndex != 125) {
            return null
        }
        val result: Pair<Int?, Int?>
        // Two bytes fill both slots. Any other length puts byte 0 in the second slot with null
        // first, the same way parseStudyScene handles 130.
        if (cmd.payload.size == 2) {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            val p3 = EDUtils.instance.getByteValue(cmd.payload, 1)
            result = Pair(p2, p3)
        } else {
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 0)
            result = Pair(null, p2)
        }

        return result
    }

    fun parseBeepState(cmd: CommandBean): Boolean {
        // 249 and 250 share one layout: byte 0 equal to 1 means on.
        if (cmd.commandIndex != 249 && cmd.commandIndex != 250) {
            return false
        }

        val value = EDUtils.instance.getByteValue(cmd.payload, 0)
        return value == 1
    }

    fun parseBeepLevel(cmd: CommandBean): Int? {
        // 5 and 6 both return byte 0.
        if (cmd.commandIndex != 5 && cmd.commandIndex != 6) {
            return null
        }
        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    fun parsePowerSaveMode(cmd: CommandBean): Int? {
        // 177 and 178 both return byte 0.
        if (cmd.commandIndex != 177 && cmd.commandIndex != 178) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0)
    }

    fun parseBeepNew(cmd: CommandBean): BeepNewBean? {
        // 134 is 0x86. parseBeepNew2 also answers this code, with a different model.
        if (cmd.commandIndex != 134) {
            return null
        }

        val key = EDUtils.instance.getByteValue(cmd.payload, 0)
        // Byte 0 selects the layout. Keys other than 1, 2 and 3 return null.
        return when (key) {
            0x01 -> {
                val p1 = EDUtils.instance.getByteValue(cmd.payload, 1)
                val p2 = EDUtils.instance.getByteValue(cmd.payload, 2)
                val p3 = EDUtils.instance.getByteValue(cmd.payload, 3)
                val p4 = EDUtils.instance.getByteValue(cmd.payload, 4)
                // For key 1, byte 2 is passed to the constructor before byte 1, followed by bytes
                // 3 and 4.
                return BeepNewBean(key, p2, p1, p3, p4)
            }
            0x02 -> {
                val value = EDUtils.instance.getByteValue(cmd.payload, 1)
                return BeepNewBean(key, value)
            }
            0x03 -> {
                val p1 = EDUtils.instance.getByteValue(cmd.payload, 1)
                val p2 = EDUtils.instance.getByteValue(cmd.payload, 2)
                // For key 3, bytes 1 and 2 are passed as the second and sixth constructor
                // arguments, with the three in between set to null.
                return BeepNewBean(key, p1, null, null, null, p2)
            }
            else -> null
        }
    }

    fun parseBeepNew2(cmd: CommandBean): BeepNewBean2? {
        if (cmd.commandIndex != 134) {
            return null
        }

        val key = EDUtils.instance.getByteValue(cmd.payload, 0)

        // Byte 1 always goes into the model, whatever key byte 0 holds.
        val result = BeepNewBean2(key, EDUtils.instance.getByteValue(cmd.payload, 1))
        // Bytes 2..4 are copied only when they are greater than zero. A zero or negative value
        // leaves that field at its default in the BeepNewBean2.
        val p2v = EDUtils.instance.getByteValue(cmd.payload, 2).takeIf { it > 0 }
        if (p2v != null) {
            result.p2v = p2v
        }
        val p3v = EDUtils.instance.getByteValue(cmd.payload, 3).takeIf { it > 0 }
        if (p3v != null) {
            result.p3v = p3v
        }
        val p4v = EDUtils.instance.getByteValue(cmd.payload, 4).takeIf { it > 0 }
        if (p4v != null) {
            result.p4v = p4v
        }

        return result
    }

    fun parseStartBeepTransfer(cmd: CommandBean): Pair<Int, Int>? {
        // 136 is 0x88.
        if (cmd.commandIndex != 136) {
            return null
        }

        // Bytes 0..2 are not read. Bytes 3..4 go through byteArrayToInt, and everything from byte
        // 5 to the end goes through readInt32LE. Payloads shorter than 5 bytes make copyOfRange
        // throw.
        val p3Data = cmd.payload.copyOfRange(3, 5)
        val p3 = EDUtils.instance.byteArrayToInt(p3Data)
        val p4Data = cmd.payload.copyOfRange(5, cmd.payload.size)
        val p4 = EDUtils.instance.readInt32LE(p4Data)

        return Pair(p3, p4)
    }

    fun parseProcessBeepTransfer(cmd: CommandBean): Pair<Int, Int>? {
        // 137 is 0x89. Byte 0 is the status and byte 1 the position.
        if (cmd.commandIndex != 137) {
            return null
        }

        val status = EDUtils.instance.getByteValue(cmd.payload, 0)
        val position = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(status, position)
    }

    fun parseFinishBeepTransfer(cmd: CommandBean): Boolean {
        // 138 is 0x8A.
        if (cmd.commandIndex != 138) {
            return false
        }

        val status = EDUtils.instance.getByteValue(cmd.payload, 0)
        // Here a status of 1 counts as success, while parseProcessAmbDataTransfer treats 0 as
        // success.
        return status == 1
    }

    fun parseAmbientLightTime(cmd: CommandBean): Pair<Int, Int>? {
        // 105 and 112 both carry the hour in byte 0 and the minute in byte 1.
        if (cmd.commandIndex != 105 && cmd.commandIndex != 112) {
            return null
        }

        val hour = EDUtils.instance.getByteValue(cmd.payload, 0)
        val minute = EDUtils.instance.getByteValue(cmd.payload, 1)
        return Pair(hour, minute)
    }

    //插槽自动关机时间
    fun parseTimedShutdown(cmd: CommandBean): Int? {
        if (cmd.commandIndex != 211) {
            return null
        }
        // Bytes 0..1 are combined by byteBE2Int. A payload of 0 or 1 bytes gives 0, not null, so 0
        // also stands for "no value".
        return if (cmd.payload.size > 1) EDUtils.instance.byteBE2Int(
            cmd.payload[0],
            cmd.payload[1]
        ) else 0
    }

    //耳机无操作自动关机
    fun parseAutoShutdownNoInput(cmd: CommandBean): Boolean {
        // 214 and 215 share one layout: byte 0 equal to 1 means on.
        if (cmd.commandIndex != 215 && cmd.commandIndex != 214) {
            return false
        }
        return EDUtils.instance.getByteValue(cmd.payload, 0) == 1
    }

    fun parseVoiceControl(cmd: CommandBean): Boolean {
        // 3 and 4 share one layout: byte 0 equal to 1 means on.
        if (cmd.commandIndex != 3 && cmd.commandIndex != 4) {
            return false
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0) == 1
    }

    /**
     * This parser does not check commandIndex, so it decodes any frame it is given. The payload
     * needs at least 3 bytes.
     */
    fun parseLanSwQuery(cmd: CommandBean): PromptLanBean {
        // The zero defaults are overwritten by bytes 0, 1 and 2, each read as a signed value.
        val defaultData = PromptLanBean(0, 0, 0)
        defaultData.swMode = cmd.payload[0].toInt()
        defaultData.lanArrayIndex = cmd.payload[1].toInt()
        defaultData.lan = cmd.payload[2].toInt()
        return defaultData
    }

    fun parseHeadSetState(cmd: CommandBean): Boolean? {
        // 192 is 0xC0. A wrong code gives null, which keeps it apart from a false state.
        if (cmd.commandIndex != 192) {
            return null
        }

        return EDUtils.instance.getByteValue(cmd.payload, 0) == 1
    }

    /**
     * No commandIndex check is made. The byte at index, 0 by default, equal to 1 means success.
     * parseHearingProtectState relies on this.
     */
    fun parseSetCmdResult(cmd: CommandBean, index: Int = 0): Boolean {
        return EDUtils.instance.getByteValue(cmd.payload, index) == 1
    }

    fun parseSmartNoTakeOff(cmd: CommandBean, callBack: (Int, Int, Int) -> Unit) {
        // For 233 and 234 the callback runs. Other codes do nothing.
        if (cmd.commandIndex == 233 || cmd.commandIndex == 234) {
            val key = EDUtils.instance.getByteValue(cmd.payload, 0)
            val p1 = EDUtils.instance.getByteValue(cmd.payload, 1)
            // A negative third value is replaced by 0 before it reaches the callback.
            val p2 = EDUtils.instance.getByteValue(cmd.payload, 2).takeIf { it >= 0 } ?: 0
            callBack(key, p1, p2)
        }
    }

    fun parseUpdateDeviceData(cmd: CommandBean, callback: (Int, Int) -> Unit) {
        // Every frame is logged here, before the command code is checked.
        EDLog.d("aaaa", "update_device_data $cmd")
        if (cmd.commandIndex == 140) {
            // For 140, bytes 7..8 give the left value and bytes 9..10 the right one, each combined
            // by byteBE2Int. Bytes 0..6 are not read. The payload needs at least 11 bytes, or the
            // indexing throws before the callback runs.
            val left = EDUtils.instance.byteBE2Int(cmd.payload[7], cmd.payload[8])
            val right = EDUtils.instance.byteBE2Int(cmd.payload[9], cmd.payload[10])
            callback.invoke(left, right)
        }
    }

    /**
     * The nested object is created the first time it is accessed, so the parser is built once, on
     * the first read of instance.
     */
    private object SingletonHolder {
        val mInstance = CommandParser()
    }

    companion object {
        @JvmStatic
        val instance: CommandParser
            get() = SingletonHolder.mInstance

        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
