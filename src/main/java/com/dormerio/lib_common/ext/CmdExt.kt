/*
 * Wraps the device's command protocol in helpers that either queue a request or read the last
 * stored reply, and builds the option lists the settings screens show. The send helpers pass their
 * command to sendCmd. sendCmd starts a global coroutine, drops the command unless a D8 reply has
 * been seen, waits the given delay and appends the command to CommandFIFOManager's queue. Cache
 * readers look up the Room row for the current product's search UUID and an opcode. Most of them
 * also require a cached 0xD8 record, passed through PatchManager.patchD8, before they parse
 * anything else. The list builders turn indices reported by the device, mainly fields of
 * GlobalDataManager.d8Bean, into FunBean, EqBean and byte-layout beans, with PatchManager checks
 * adding or removing entries.
 */
package com.dormerio.lib_common.ext

import android.content.Context

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.ext.getAppContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BOSettingByteType
import com.dormerio.lib_common.model.BloodOxygenSettingBean
import com.dormerio.lib_common.model.EqBean
import com.dormerio.lib_common.model.HRSettingByteType
import com.dormerio.lib_common.model.HeartRateSettingBean
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.AncBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CommandTable
import com.dormerio.lib_resources.R

import kotlinx.coroutines.delay

import okhttp3.internal.toHexString

/**
 * 发送命令(加入命令队列)
 * delayTime, 等待时间,ms
 */
fun CommandManager.sendCmd(commandBean: CommandBean, delayTime: Long = 50L) {
    // The body runs in a launched coroutine, so sendCmd returns at once and the caller cannot tell
    // whether the command was queued or dropped. Each call waits on its own, so a later call with
    // a shorter delay can reach the queue first. For example, a 50 ms send followed by a 0 ms send
    // can end up queued in reverse order.
    globalLaunch {
        // The flag is read once, when the coroutine starts and before the delay. It is not checked
        // again after waiting, so a flag that turns false during the delay does not stop the
        // command.
        val isLiveD8 = GlobalDataManager.liveIsReceiveD8.value
        // The test is "!= true", so both null and false block the send. Until the flag becomes
        // true, every command is logged and discarded; nothing retries it later.
        if (isLiveD8 != true) {
            // okhttp's Int.toHexString gives lower-case hex without padding, so opcode 0xC9 is
            // logged as "0xc9" and 0x0F as "0xf".
            EDLog.e("---liveIsReceiveD8 sendCmd fail: 0x${commandBean.commandIndex.toHexString()}")
            return@globalLaunch
        }
        // Only this coroutine waits. The default is 50 ms, and callers that pass 0, such as
        // cmdGetANC or cmdSetHDAudioCodec by default, go straight to the queue.
        delay(delayTime)
        // From here CommandFIFOManager owns the command, and its queue decides when it is actually
        // written.
        CommandFIFOManager.instance.addCommand(commandBean)

    }
}

/**
 * Lets a bean send itself. It always goes through CommandManager.instance, whichever manager built
 * the bean, and keeps the same D8 gate and delay.
 */
fun CommandBean.sendCmd(delayTime:Long = 50L){
    CommandManager.instance.sendCmd(this,delayTime)
}

/**
 * An extension compiles to a static method whose first parameter is the receiver, so
 * CommandBean.sendCmd(Long) and this sendCmd(CommandBean, Long) would share one JVM signature. The
 * JvmName gives this one a separate name for Java callers.
 */
@JvmName("sendCmdOf")
fun sendCmd(command: CommandBean, delayTime: Long = 50L) = command.sendCmd(delayTime)

/**
 * CommandBean的缓存
 */

fun CommandBean.getCache(): CommandBean? {
    // The lookup key is only the receiver's commandIndex. The result is a new bean holding the
    // cached payload, and any payload on the receiver is ignored. Calling this on a "set" command
    // therefore returns what was last stored for that opcode. The result is null when there is no
    // current product or no stored row.
    CommandManager.instance.getCacheCmdData(commandIndex)?.let {
        return CommandBean(commandIndex, it.payload)
    }
    return null
}

/**
 * Renamed on the JVM for the same reason as sendCmdOf: it would otherwise clash with the static
 * form of CommandBean.getCache().
 */
@JvmName("getCacheOf")
fun getCache(commandBean: CommandBean): CommandBean? = commandBean.getCache()
/**
 * Without its own JvmName, the property getter would compile to getCache(CommandBean) and collide
 * with the extension function above.
 */
val CommandBean.cache: CommandBean? @JvmName("cacheProperty") get() = getCache()

/**
 * The receiver is not used; the lookup always goes through CommandManager.instance. A cached row
 * becomes a bean with the given index and the row's payload, and a missing row gives null.
 */
fun CommandManager.getCache(commandIndex: Int): CommandBean? {
    CommandManager.instance.getCacheCmdData(commandIndex)?.let {
        return CommandBean(commandIndex, it.payload)
    }
    return null
}

/**
 * 获取游戏模式
 */
fun CommandManager.cmdGetGameState() {
    // Only queues the query and returns nothing. getCacheCmdSm and getCacheCmdSmNew read the
    // stored game-state reply.
    sendCmd(CommandManager.instance.gameState)
}

/**
 * 设置游戏模式
 */
fun CommandManager.cmdSetGameState(indexType: Int) {
    // indexType is passed unchanged to setGameState, which builds the payload.
    sendCmd(CommandManager.instance.setGameState(indexType))
}

// Called with the manager as the first argument too.
@JvmName("cmdGetGameStateOf")
fun cmdGetGameState(manager: CommandManager) = manager.cmdGetGameState()

/**
 * The JVM name keeps this two-argument form apart from the static compiled form of the extension
 * cmdSetGameState(Int).
 */
@JvmName("cmdSetGameStateOf")
fun cmdSetGameState(manager: CommandManager, indexType: Int) = manager.cmdSetGameState(indexType)

/**
 * 获取设备名
 */
fun CommandManager.cmdGetDeviceName(isGetCache: Boolean = false, delayTime: Long = 50L): String? {
    // The method has two modes. A cache read returns the stored name, and a live request returns
    // null at once.
    if (isGetCache) {
        // Reads the stored 0xC9 row and rebuilds a bean from rawData, not from payload as getCache
        // does. The result is null when there is no product, no row, no rawData, or parseName
        // returns null.
        return getCacheCmdData(0xC9)?.rawData?.let { CommandParser.instance.parseName(CommandBean(it)) }
    } else {
        // The live request gets no answer here. The reply must be read later, for example by
        // calling this again with isGetCache = true after the device has answered.
        sendCmd(CommandManager.instance.deviceName, delayTime)
    }
    // Reached on the send path and whenever the cache yields no parsed name.
    return null
}

/**
 * 设置设备名
 */
fun CommandManager.cmdSetDeviceName(name: String) {
    // With no D8 bean the whole call is skipped silently, with no send and no log.
    GlobalDataManager.d8Bean?.let { d8 ->
        val b3IsSupportSetName = d8.b3IsSupportSetName
        // Records the device's name-setting capability value before the command is built.
        EDLog.d("---cmdSetDeviceName-b3IsSupportSetName:${b3IsSupportSetName}")
        // The name is sent as UTF-8 bytes, so a character such as "é" takes two bytes. The boolean
        // passed along is true only when b3IsSupportSetName is 1, 2 or 3. A value of 0 or 4, for
        // example, passes false.
        sendCmd(
            CommandManager.instance.setDeviceName(name.toByteArray(Charsets.UTF_8),
                b3IsSupportSetName == 1 || b3IsSupportSetName == 2 || b3IsSupportSetName == 3
            )
        )
    }
}

/**
 * 获取固件 BLE 版本
 */
fun CommandManager.cmdGetVersion() {
    // Queues the version query. cmdGetCacheVersion reads the stored answer.
    sendCmd(CommandManager.instance.version)
}

/**
 * The JVM name keeps this from clashing with the static form of the extension cmdGetVersion().
 */
@JvmName("cmdGetVersionOf")
fun cmdGetVersion(commandManager: CommandManager) = commandManager.cmdGetVersion()


/**
 * 获取缓存固件 BLE 版本
 */
fun CommandManager.cmdGetCacheVersion(): String? {
    // The cache key is the commandIndex of the version query bean. A stored row is rebuilt from
    // its payload through getCache.
    CommandManager.instance.version.getCache()?.let {
        // parseVersion may itself return null, and that null is returned as is.
        return CommandParser.instance.parseVersion(it)
    }
    return null
}

/**
 * 获取地址
 * isGetCache 为 true 时从缓存获取, 否则发送命令
 */
@Deprecated("不再通过命令获取地址")
fun CommandManager.cmdGetMac(isGetCache: Boolean = false): String {
    // Cache mode returns a stored MAC. Otherwise a query is queued and an empty string comes back
    // at once.
    if (isGetCache) {
        // Reads the stored 0xC8 row and rebuilds a bean from its rawData before parsing.
        getCacheCmdData(0xC8)?.rawData?.let {
            // A null or empty parsed MAC is handled the same as a missing row: the method falls
            // through to return "".
            CommandParser.instance.parseMac(CommandBean(it))?.let { mac ->
                if (mac.isNotEmpty()) return mac
            }
        }

    } else {
        // Queuing the request does not change the return value; "" is returned right after it.
        sendCmd(CommandManager.instance.mac)
    }
    return ""
}

/**
 * 获取降噪信息
 */
fun CommandManager.cmdGetANC(delayTime: Long = 0) {
    // The default delay here is 0 ms, unlike the 50 ms used by most senders. The query is not
    // checked against d8Bean first.
    sendCmd(CommandManager.instance.ANC, delayTime)
}

/**
 * 设置降噪信息 ANC
 */
fun CommandManager.cmdSetANC(
    ancIndex: Int,
    ancValue: Int,
    ancProgress: Int
) {
    // The three values are passed unchanged to setANC. There is no d8Bean check here, unlike the
    // control-setting senders.
    sendCmd(CommandManager.instance.setANC(ancIndex, ancValue, ancProgress))
}

/**
 * 获取音源信息
 */
fun CommandManager.cmdGetInputSource(delayTime: Long = 0) {
    // Unlike its neighbours, this takes inputSource from the receiver rather than from
    // CommandManager.instance.
    sendCmd(inputSource, delayTime)
}

/**
 * 获取产品颜色
 */
fun CommandManager.cmdGetProductColor() {
    // Queues the product light-colour query without a d8Bean check.
    sendCmd(CommandManager.instance.productLightColor)
}

/**
 * 开启/关闭头部追踪
 */
fun CommandManager.cmdSetEnableHeadTracking(enable: Boolean) {
    // setEnableHeadTracking builds a command from the flag, and the flag is otherwise passed on
    // unchanged.
    sendCmd(CommandManager.instance.enableHeadTracking(enable))
}

/**
 * 开启头部校准
 */
fun CommandManager.cmdSetEnableHeadCalibration() {
    // Takes no arguments. The command built by enableHeadCalibration is queued with the default 50
    // ms delay.
    sendCmd(CommandManager.instance.enableHeadCalibration())
}

/**
 * 获取控制设置
 */
fun CommandManager.cmdGetCs(combineIndex: Int) {
    // The query is dropped silently when GlobalDataManager.d8Bean is null. This check is separate
    // from the liveIsReceiveD8 gate inside sendCmd.
    if (GlobalDataManager.d8Bean != null)
        sendCmd(CommandManager.instance.getControlSetting(combineIndex))
}

// Called with the manager as the first argument too.
@JvmName("cmdSetCsOf")
fun cmdSetCs(manager: CommandManager, combineIndex: Int, parentValue: Int, childValue: Int? = null) =
    manager.cmdSetCs(combineIndex, parentValue, childValue)

/**
 * 设置控制设置
 */
fun CommandManager.cmdSetCs(
    combineIndex: Int,
    parentValue: Int,
    childValue: Int? = null
) {
    // childValue?.toString(2) logs the child bits in binary. For example, 6 logs "110", and a null
    // child logs "null" in both places.
    EDLog.d(
        "---cmdSetCs-combineIndex: $combineIndex" +
                ", parentValue: $parentValue" +
                ", childValue: $childValue" +
                " , ${childValue?.toString(2)}"
    )
    // Nothing is sent without a D8 bean. The three values go unchanged to setControlSetting.
    if (GlobalDataManager.d8Bean != null) {
        sendCmd(CommandManager.instance.setControlSetting(combineIndex, parentValue, childValue))
    }
}

/**
 * 设置控制设置 (一个索引，两个字节的功能位，一个控制项)
 */
fun CommandManager.cmdSetCsOfDoubleByte(
    combineIndex: Int,
    parentValues: ByteArray,
    childValue: Int? = null
) {
    // Nothing is sent without a D8 bean, and in that case nothing is logged either.
    if (GlobalDataManager.d8Bean != null) {
        sendCmd(
            childValue?.let {
                // Opcode 0xF1 is written here directly rather than taken from a CommandManager
                // builder. Int.toByte keeps only the low 8 bits, so combineIndex 300 becomes 0x2C.
                CommandBean(
                    0xF1,
                    EDUtils.instance.merge(
                        byteArrayOf(combineIndex.toByte()),
                        parentValues,
                        byteArrayOf(it.toByte())
                    )
                )
            } ?: CommandBean(
                0xF1,
                EDUtils.instance.merge(
                    byteArrayOf(combineIndex.toByte()),
                    parentValues
                )
            )
        )
    }
}

/**
 * 获取高清模式/编解码
 */
@JvmName("cmdGetHDAudioCodecOf")
fun cmdGetHDAudioCodec(manager: CommandManager) = manager.cmdGetHDAudioCodec()

/**
 * Queues the HD audio / codec query only when a D8 bean exists.
 */
fun CommandManager.cmdGetHDAudioCodec() {
    // Uses the same silent d8Bean guard as the control-setting senders, so nothing is queued
    // before D8 data is known.
    if (GlobalDataManager.d8Bean != null) {
        sendCmd(CommandManager.instance.HDAudioCodec)
    }
}

/**
 * 高清模式/编解码设置
 */
fun CommandManager.cmdSetHDAudioCodec(
    index: Int,
    value: Int,
    value2: Int,
    delayTime: Long = 0
) {
    // Dropped silently without a D8 bean. Otherwise index, value and value2 go unchanged to
    // setHDAudioCodec.
    if (GlobalDataManager.d8Bean != null) {
        // The default delay here is 0 ms, so the command skips the 50 ms wait unless the caller
        // passes one.
        sendCmd(CommandManager.instance.setHDAudioCodec(index, value, value2), delayTime)
    }
}

/**
 * 获取触摸灵敏度
 */
fun CommandManager.cmdGetTapSensitivity() {
    // Queues the touch-sensitivity query without a d8Bean check.
    sendCmd(CommandManager.instance.tapSensitivity)
}

/**
 * 设置触摸灵敏度
 */
fun CommandManager.cmdSetTapSensitivity(index: Int? = null, value: Int) {
    // index may be null, and it is passed as null to setTapSensitivity.
    sendCmd(CommandManager.instance.setTapSensitivity(index, value))
}

/**
 * 获取入耳检测设置
 */
fun CommandManager.cmdGetWearDetection() {
    // Queues the wear-detection query with the default 50 ms delay.
    sendCmd(CommandManager.instance.wearDetection)
}

/**
 * 设置入耳检测设置
 */
fun CommandManager.cmdSetWearDetection(index: Int, value: Int) {
    // index and value are passed unchanged to setWearDetection.
    sendCmd(CommandManager.instance.setWearDetection(index, value))
}

/**
 * 获取提示音
 */
fun CommandManager.cmdGetBeepLevel() {
    // Queues the prompt-tone query.
    sendCmd(CommandManager.instance.beepLevel)
}

/**
 * 设置提示音
 */
fun CommandManager.cmdSetBeepLevel(progress: Int) {
    // progress is passed unchanged to setBeepLevel.
    sendCmd(CommandManager.instance.setBeepLevel(progress))
}

/**
 * 设置听力保护
 */
fun CommandManager.cmdSetHearingProtection(value: Int) {
    // value goes unchanged to setHearingProtection, with no d8Bean check.
    sendCmd(CommandManager.instance.setHearingProtection(value))
}

/**
 * 获取自定义EQ
 */
fun CommandManager.cmdGetCustomEq(delayTime: Long = 50L) {
    // The delay is adjustable here, with a default of 50 ms.
    sendCmd(CommandManager.instance.customEq, delayTime)
}

/**
 * 重置自定义EQ
 */
fun CommandManager.cmdResetCustomEq() {
    // The reset command is queued like any other, so it is dropped if no D8 reply has been
    // received yet.
    sendCmd(CommandManager.instance.resetCustomEq())
}

/**
 * 设置自定义EQ名
 */
fun CommandManager.cmdSetCustomEqName(name: String, dateHex: String) {
    // name and dateHex are both strings and go unchanged to setCustomEqName.
    sendCmd(CommandManager.instance.setCustomEqName(name, dateHex))
}

/**
 * 强制关机
 */
fun CommandManager.cmdSetShutDown() {
    // Has no d8Bean check, but it is still subject to the liveIsReceiveD8 gate in sendCmd.
    sendCmd(CommandManager.instance.setShutDown())
}

/******************************************     缓存     ***************************************/
/**
 * 获取缓存 D8
 */
// Called with the manager as the argument too.
@JvmName("cacheD8Of")
fun getCacheD8(manager: CommandManager): D8Bean? = manager.getCacheD8()

/**
 * Most cached readers below depend on this method. Each call runs a fresh database lookup and
 * builds a new patched bean.
 */
fun CommandManager.getCacheD8(): D8Bean? {
    // Reads the stored 0xD8 row for the current product. The result is null when there is no
    // product or no row.
    getCacheCmdData(0xD8)?.let {
        // A row with a null payload returns null through the elvis return. Every cached D8 goes
        // through PatchManager.patchD8, so callers see the patched view and not the raw bytes.
        return PatchManager.patchD8(D8Bean(it.payload ?: return null))
    }
    return null
}

/**
 * 根据操作码获取缓存
 */
fun CommandManager.getCacheCmdData(commandIndex: Int): CommandTable? {
    // With no product table, or no productSearchUuid, the method returns null before touching the
    // database. Rows are keyed by that UUID and the opcode, so caches from different products do
    // not mix. The query runs directly on the caller's thread.
    val commandDate =
        AppDatabase.instance.commandDao.getCommandDate(
            ProductManager.getProductTable()?.productSearchUuid ?: return null,
            commandIndex
        )
    // The row found, or null, is logged on every lookup.
    EDLog.d("---getCacheCmdData-commandDate:${commandDate}")
    return commandDate
}

/**
 * 获取缓存 获取CS
 */
val CommandManager.cacheCmdCs: CommandBean? @JvmName("cacheCmdCsProperty") get() = getCacheCmdCs()

/**
 * Returns null unless a D8 row is cached. When one is, the stored 0xF0 row is rebuilt from
 * rawData, so a successful read costs two lookups.
 */
fun CommandManager.getCacheCmdCs(): CommandBean? {
    return if (getCacheD8() != null) {
        // rawData may be null, and then the result is null even though D8 exists.
        CommandManager.instance.getCacheCmdData(0xF0)?.rawData?.let { CommandBean(it) }
    } else null
}

/**
 * 获取缓存 获取ANC
 */
fun CommandManager.getCacheCmdAnc(): AncBean? {
    // Requires a cached D8. The patched D8 bean is passed to parseAnc together with the cached ANC
    // reply.
    return getCacheD8()?.let {
        // The cache key is the ANC query's commandIndex, and the bean is rebuilt from the stored
        // payload.
        val cache = CommandManager.instance.ANC.getCache()
        if (cache != null) {
            // Gets a result only when both D8 and an ANC reply are cached; otherwise null.
            CommandParser.instance.parseAnc(cache, it)
        } else null

    }
}

/**
 * 获取缓存 获取游戏模式
 */
fun CommandManager.getCacheCmdSm(): Triple<Int?, Int?, Int?>? {
    // Returns null when either D8 or the game-state reply is missing, so null cannot tell the two
    // cases apart.
    return getCacheD8()?.let {
        val cache = CommandManager.instance.gameState.getCache()
        if (cache != null) {
            // Passes the parser's Triple through unchanged. Each of its parts may itself be null.
            CommandParser.instance.parseGameState(cache)
        } else null

    }
}

/**
 * 获取缓存 游戏模式开关及EQ-index
 */
val CommandManager.cacheCmdSmNew: List<Int> @JvmName("cacheCmdSmNewProperty") get() = getCacheCmdSmNew()
/**
 * Never returns null. The parsed list comes back when both D8 and a game-state reply are cached,
 * and an empty list comes back otherwise.
 */
fun CommandManager.getCacheCmdSmNew(): List<Int> {
    // This list is never filled. It only serves as the empty result when either cache is missing.
    val arr = arrayListOf<Int>()
    getCacheD8()?.let {
        val cache = CommandManager.instance.gameState.getCache()
        if (cache != null) {
            // The labeled return exits the whole function from inside let, skipping the empty
            // fallback.
            return@getCacheCmdSmNew CommandParser.instance.parseGameStateWithEqIndex(cache)
        } else null
    }
    return arr
}

/**
 * 功能支持查询
 */
fun CommandManager.getCacheSupportFunction(): Boolean {
    // Gives false when D8, the head-set state reply, or the parsed value is missing, so false also
    // means "unknown".
    getCacheD8()?.let {
        // queryCurHeadSetState() builds a query bean, and only its commandIndex is used as the
        // cache key.
        val cache = CommandManager.instance.queryCurHeadSetState().getCache()
        if (cache != null) {
            // parseHeadSetState can return null, and the elvis turns that into false.
            return@getCacheSupportFunction CommandParser.instance.parseHeadSetState(cache) ?: false
        } else null
    }
    return false
}

/******************************************     解析数据     ***************************************/
/**
 * 用于设置界面
 * 根据音源类型获取当前支持的FunBeans
 */
@JvmName("getInputSourceBeansOf")
fun getInputSourceBeans(parser: CommandParser, index: Int): FunBean = parser.getInputSourceBeans(index)

/**
 * index selects the layout reported for the device. The returned header carries that index, and an
 * unmatched index leaves childFunArray untouched.
 */
fun CommandParser.getInputSourceBeans(index: Int): FunBean {
    // Logs the selector in lower-case hex, e.g. 26 as "0x1a".
    EDLog.d("--适配-getInputSourceBeans ancIndex:0x${index.toHexString()}")
    // The header is built before the when, so every branch only assigns children and all cases
    // return the same object.
    val eqBean = FunBean(index, "", -1, "", true)
    when (index) {
        // Child ids are not list positions here. Optical (5) and coaxial (6) come before USB
        // streaming (4), so code matching a selection must compare ids.
        1 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.line_in), R.mipmap.ic_is_line_in),
                FunBean(3, getResString(R.string.xlr), R.mipmap.ic_is_xlr),
                FunBean(5, getResString(R.string.optical), R.mipmap.ic_is_optical),
                FunBean(6, getResString(R.string.coaxial), R.mipmap.ic_is_coaxial),
                FunBean(4, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card)
            )
        }
        // Layout 2 has three sources: Bluetooth, AUX and USB streaming, with ids 1 to 3.
        2 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.aux), R.mipmap.ic_is_aux),
                FunBean(3, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card)
            )
        }
        // Layouts 6 and 8 share one list: Bluetooth and two separately labelled line inputs.
        6, 8 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.line_in1), R.mipmap.ic_is_line_in),
                FunBean(3, getResString(R.string.line_in2), R.mipmap.ic_is_line_in)
            )
        }
        // Layout 4 offers only Bluetooth (1) and USB streaming (2).
        4 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card)
            )
        }
        // Layouts 10 and 17 share one list. Only these two include the AirPlay entry, with id 4.
        10, 17 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.aux), R.mipmap.ic_is_aux),
                FunBean(3, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card),
                FunBean(4, getResString(R.string.airplay), R.mipmap.ic_eq_airplay2)
            )
        }
        // Layout 14 offers Bluetooth, AUX and optical, with ids 1 to 3.
        14 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.aux), R.mipmap.ic_is_aux),
                FunBean(3, getResString(R.string.optical), R.mipmap.ic_is_optical)
            )
        }
        // Builds entries through getInputItem. USB_SK gives the same label and icon as USB.
        19 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB_SK),
                getInputItem(3, InputEnum.AUX)
            )
        }
        // The first entry is built directly, but with the same string and icon that getInputItem
        // gives for LINE_IN_BIG. Bluetooth is last here, with id 5.
        26 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.input_source_linein), R.mipmap.ic_is_line_in),
                getInputItem(2, InputEnum.HDMI),
                getInputItem(3, InputEnum.OPT),
                getInputItem(4, InputEnum.COAX),
                getInputItem(5, InputEnum.BLUETOOTH)
            )
        }
        // Layout 29 has five sources ending with AUX. Ids follow list order.
        29 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB_SK),
                getInputItem(3, InputEnum.HDMI),
                getInputItem(4, InputEnum.OPT),
                getInputItem(5, InputEnum.AUX)
            )
        }

        // The 2.4G entry comes from getInputItem, which is the only source of extra = true in this
        // file.
        20 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.WIRELESS_2_4G)
            )
        }
        // Layout 16 puts USB first and two line inputs before Bluetooth, with ids 1 to 6 in list
        // order.
        16 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.USB),
                getInputItem(2, InputEnum.LINE_IN1),
                getInputItem(3, InputEnum.LINE_IN2),
                getInputItem(4, InputEnum.BLUETOOTH),
                getInputItem(5, InputEnum.OPT),
                getInputItem(6, InputEnum.COAX)
            )
        }
        // Layout 15 produces the same three entries, with the same ids, as layout 19.
        15 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB_SK),
                getInputItem(3, InputEnum.AUX)
            )
        }
        // Layout 27 ends with the large line-in entry, id 6, built from LINE_IN_BIG.
        27 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB),
                getInputItem(3, InputEnum.HDMI),
                getInputItem(4, InputEnum.OPT),
                getInputItem(5, InputEnum.COAX),
                getInputItem(6, InputEnum.LINE_IN_BIG)
            )
        }
        // Mixes direct FunBeans and a getInputItem entry. The resulting beans match what
        // getInputItem would give for BLUETOOTH and USB.
        9 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card),
                getInputItem(3, InputEnum.LINE_IN_BIG)
            )
        }
        // Layout 24 uses the plain line_in string, not the input_source_linein string used for
        // LINE_IN_BIG.
        24 -> {
            eqBean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.bluetooth), R.mipmap.ic_is_bluetooth),
                FunBean(2, getResString(R.string.usb_audio_streaming), R.mipmap.ic_is_audio_card),
                FunBean(3, getResString(R.string.line_in), R.mipmap.ic_is_line_in)
            )
        }
        // Layout 21 ends with the TF card source, id 3.
        21 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB_SK),
                getInputItem(3, InputEnum.TF_CARD)
            )
        }
        // Layout 23 has only Bluetooth and USB_SK.
        23 -> {
            eqBean.childFunArray = arrayListOf(
                getInputItem(1, InputEnum.BLUETOOTH),
                getInputItem(2, InputEnum.USB_SK)
            )
        }
        else -> {

        }
    }
    // The header is returned for every index. For unmatched indices, no branch has set its child
    // list.
    return eqBean
}

/**
 * 根据音源枚举获取FunBean
 */
fun CommandParser.getInputItem(index: Int, inputEnum: InputEnum): FunBean {
    // The when is used as an expression, so it must cover every InputEnum entry. A new enum entry
    // will not compile until it gets a branch here.
    return when (inputEnum) {
        InputEnum.BLUETOOTH -> FunBean(
            index,
            getResString(R.string.bluetooth),
            R.mipmap.ic_is_bluetooth
        )
        // USB and USB_SK produce identical beans. The enum value is not stored in the FunBean, so
        // the two cannot be told apart afterwards.
        InputEnum.USB -> FunBean(
            index,
            getResString(R.string.usb_audio_streaming),
            R.mipmap.ic_is_audio_card
        )
        InputEnum.USB_SK -> FunBean(
            index,
            getResString(R.string.usb_audio_streaming),
            R.mipmap.ic_is_audio_card
        )
        // LINE_IN uses the plain line_in string, while LINE_IN1 and LINE_IN2 have their own
        // numbered strings and share its icon.
        InputEnum.LINE_IN -> FunBean(index, getResString(R.string.line_in), R.mipmap.ic_is_line_in)
        InputEnum.LINE_IN1 -> FunBean(
            index,
            getResString(R.string.line_in1),
            R.mipmap.ic_is_line_in
        )
        InputEnum.LINE_IN2 -> FunBean(
            index,
            getResString(R.string.line_in2),
            R.mipmap.ic_is_line_in
        )
        // LINE_IN_BIG shares the line-in icon but uses the input_source_linein string.
        InputEnum.LINE_IN_BIG -> FunBean(
            index,
            getResString(R.string.input_source_linein),
            R.mipmap.ic_is_line_in
        )
        // OPT and COAX map to the optical and coaxial strings and icons.
        InputEnum.OPT -> FunBean(index, getResString(R.string.optical), R.mipmap.ic_is_optical)
        InputEnum.COAX -> FunBean(index, getResString(R.string.coaxial), R.mipmap.ic_is_coaxial)
        InputEnum.AUX -> FunBean(index, getResString(R.string.aux), R.mipmap.ic_is_aux)
        // HDMI is labelled with the inputsource_hdmi string and the ic_is_hdmi icon.
        InputEnum.HDMI -> FunBean(index, getResString(R.string.inputsource_hdmi), R.mipmap.ic_is_hdmi)
        // The only branch that sets extra = true. Every other branch leaves the constructor
        // default.
        InputEnum.WIRELESS_2_4G -> FunBean(
            index, getResString(R.string.input_source_gprs), R.mipmap.ic_is_wireless_2_4g, extra = true)
        // TF_CARD uses its own string and icon. Layout 21 is the only input layout that lists it.
        InputEnum.TF_CARD -> FunBean(index, getResString(R.string.input_source_tf_card), R.mipmap.ic_is_tf_card)
    }
}

/**
 * 用于EQ设置排序
 * 获取EQ选项
 */
fun CommandParser.getEQBean(context: Context = getAppContext()): EqBean? {
    // The global D8 bean is read here. getCacheD8 is not used, so the result follows whatever
    // GlobalDataManager currently holds.
    val d8Bean = GlobalDataManager.d8Bean
    // When isNeoBudsPro3Outside() is true, layout 0x37 is forced whatever D8 reports. Otherwise
    // b13EQ from the D8 bean is used.
    val index = if (PatchManager.isNeoBudsPro3Outside()) {
        0x37
    } else {
        // A null D8 bean, or a null b13EQ, makes the elvis below return null from the function.
        d8Bean?.b13EQ
    } ?: return null
    // The header carries the chosen layout index. Each branch below only assigns children to it.
    val eqBean = EqBean(index, "EQ", 1, "", true)
    // The index is logged in lower-case hex, e.g. 0x37 as "0x37" and 0x1E as "0x1e".
    EDLog.d("bugly-CommandParser", "getEQBean--EQ Index:0x${index.toHexString()}")
    // Child ids are the preset values for each layout, mostly 0x00 upward in list order. Entries
    // built directly use the context parameter for labels. Entries from getEQBeanByEnum always use
    // getResString, so for those the context has no effect.
    when (index) {
        //经典-流行-古典-摇滚
        0x1 -> {
            // Layout 0x1 lists four presets, ids 0x0 to 0x3, all built directly from the context.
            val array = arrayOf(
                EqBean(0x0, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x1, context.getString(R.string.pop), 0, R.mipmap.ic_eq_pop),
                EqBean(0x2, context.getString(R.string.classical), 0, R.mipmap.ic_eq_classical),
                EqBean(0x3, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-流行-古典-摇滚-摇滚-摇滚
        0x2 -> {
            val array = arrayOf(
                EqBean(0x0, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x1, context.getString(R.string.pop), 0, R.mipmap.ic_eq_pop),
                EqBean(0x2, context.getString(R.string.classical), 0, R.mipmap.ic_eq_classical),
                EqBean(0x3, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock),
                EqBean(0x4, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock),
                EqBean(0x5, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-流行-摇滚
        0x3 ->{
            // Layout 0x3 gives rock id 0x2, whereas rock has id 0x3 in layouts 0x1 and 0x4.
            val array = arrayOf(
                EqBean(0x0, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x1, context.getString(R.string.pop), 0, R.mipmap.ic_eq_pop),
                EqBean(0x2, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-流行-古典-摇滚-自定义
        0x4 -> {
            // Only the custom entry, id 0x4, comes from getEQBeanByEnum. It is the one whose label
            // PatchManager can change and whose final flag can be true.
            val array = arrayOf(
                EqBean(0x0, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x1, context.getString(R.string.pop), 0, R.mipmap.ic_eq_pop),
                EqBean(0x2, context.getString(R.string.classical), 0, R.mipmap.ic_eq_classical),
                EqBean(0x3, context.getString(R.string.rock), 0, R.mipmap.ic_eq_rock),
                getEQBeanByEnum(0x4, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-环绕-游戏
        0x6 -> {
            // Layout 0x6 uses surround and game presets after classic, ids 0x00 to 0x02.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.setting_cs_surround), 0, R.mipmap.ic_eq_surround),
                EqBean(0x02, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典(00)-动态(01)-自定义(02)
        0x7 -> {
            // Uses the setting_cs_classic_cz string for slot 0x00, not setting_cs_classic.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic_cz), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典(00)-动态(01)-环绕(02)-自定义(03)
        0x8 -> {
            // Like 0x7, with surround inserted at 0x02, which moves custom to 0x03.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic_cz), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic),
                EqBean(0x02, context.getString(R.string.setting_cs_surround), 0, R.mipmap.ic_eq_surround),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典(00)-Hi-Fi(01)-STAX(02)
        0x9 -> {
            // Layout 0x9 has no custom slot: classic, Hi-Fi and STAX at 0x00 to 0x02.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic_cz), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.hifi), 0, R.mipmap.ic_eq_hifi),
                EqBean(0x02, context.getString(R.string.stax), 0, R.mipmap.ic_eq_stax)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典(00)-监听(01)-动态(02)-人声(03)-自定义(04)
        0x0A -> {
            // The dynamic entry here uses the ic_eq_dynamic_s3000 icon instead of ic_eq_dynamic.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.eq_jt), 0, R.mipmap.ic_eq_monitor),
                EqBean(0x02, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic_s3000),
                EqBean(0x03, context.getString(R.string.vocal), 0, R.mipmap.ic_eq_vocal),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-游戏-经典-动态-自定义
        0x0B -> {
            // Slots 0x00 and 0x02 both show a classic preset, with different strings (classic_cz
            // and classic) and the same icon.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic_cz), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game),
                EqBean(0x02, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x03, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //音乐-游戏-电影(-自定义)
        0x0C -> {
            // All four beans are built first. The patch check below only decides which of them are
            // listed.
            val musicBean = EqBean(0x00, context.getString(R.string.music), 0, R.mipmap.ic_eq_music)//音乐
            val gameBean = EqBean(0x01, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game)//游戏
            val movieBean = EqBean(0x02, context.getString(R.string.movie), 0, R.mipmap.ic_eq_movie)//电影
            val diyBean = getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            eqBean.childFunArray =
                if (PatchManager.patchEqWithoutDiy())
                    arrayListOf(
                        musicBean,
                        gameBean,
                        movieBean
                    )
                else
                    arrayListOf(
                        musicBean,
                        gameBean,
                        movieBean,
                        diyBean
                    )

        }
        //音乐-游戏-自定义
        0x0D -> {
            // Layout 0x0D has music and game, then custom at 0x02.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.music), 0, R.mipmap.ic_eq_music),
                EqBean(0x01, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //音乐-游戏-电影
        0x0E -> {
            // Layout 0x0E matches 0x0C without the custom slot.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.music), 0, R.mipmap.ic_eq_music),
                EqBean(0x01, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game),
                EqBean(0x02, context.getString(R.string.movie), 0, R.mipmap.ic_eq_movie)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //音乐-电影-游戏-自定义
        0x0F -> {
            // The list order is music, movie, game, but the ids are 0x00, 0x02, 0x01. Position in
            // the list therefore differs from the preset value for movie and game.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.music), 0, R.mipmap.ic_eq_music),
                EqBean(0x02, context.getString(R.string.movie), 0, R.mipmap.ic_eq_movie),
                EqBean(0x01, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-监听-动态-人声-自定义
        0x10 -> {
            // Same as 0x0A except slot 0x02 uses the setting_cs_dynamic_dt string.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.eq_jt), 0, R.mipmap.ic_eq_monitor),
                EqBean(0x02, context.getString(R.string.setting_cs_dynamic_dt), 0, R.mipmap.ic_eq_dynamic_s3000),
                EqBean(0x03, context.getString(R.string.vocal), 0, R.mipmap.ic_eq_vocal),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-低音
        0x11 -> {
            // Layout 0x11 offers only classic and bass boost.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.bass_boost), 0, R.mipmap.ic_eq_base_boost)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-监听-游戏-人声-自定义
        0x12 -> {
            // Layout 0x12 puts game at 0x02 where 0x10 has dynamic.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.eq_jt), 0, R.mipmap.ic_eq_monitor),
                EqBean(0x02, context.getString(R.string.setting_cs_game), 0, R.mipmap.ic_eq_game),
                EqBean(0x03, context.getString(R.string.vocal), 0, R.mipmap.ic_eq_vocal),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //音乐(00)-监听(01)-游戏(02)-电影(03)-自定义(04)
        0x13 -> {
            // Every entry comes from getEQBeanByEnum, so the context parameter has no effect on
            // this layout.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.MUSIC),
                getEQBeanByEnum(0x01, EqBean.EqEnum.MONITOR),
                getEQBeanByEnum(0x02, EqBean.EqEnum.GAME),
                getEQBeanByEnum(0x03, EqBean.EqEnum.MOVIE),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //原声-动态-监听-自定义
        0x16 -> {
            // Layout 0x16 starts with the original preset instead of classic.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_original), 0, R.mipmap.ic_eq_original),
                EqBean(0x01, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic),
                EqBean(0x02, context.getString(R.string.eq_jt), 0, R.mipmap.ic_eq_monitor),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //原声-动态-静电-自定义
        0x17 -> {
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_original), 0, R.mipmap.ic_eq_original),
                EqBean(0x01, context.getString(R.string.setting_cs_dynamic), 0, R.mipmap.ic_eq_dynamic),
                EqBean(0x02, getResString(R.string.setting_cs_electrostatic), 0, R.mipmap.ic_eq_electrostatic),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-动态-自定义
        0x18 -> {
            // CLASS at 0x00 and DYNAMIC_DG at 0x01, both taken from the enum mapping.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典-低音-人声-自定义
        0x19 -> {
            // Uses the bassy string and icon at 0x01, the same resources that HEAVY_BASS maps to.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.setting_cs_classic), 0, R.mipmap.ic_eq_classic),
                EqBean(0x01, context.getString(R.string.bassy), 0, R.mipmap.ic_eq_bassy),
                EqBean(0x02, context.getString(R.string.vocal), 0, R.mipmap.ic_eq_vocal),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典-流行-古典-摇滚-电影
        0x1A -> {
            // Layout 0x1A has no custom slot. MOVIE sits at 0x04.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.POPULAR),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CLASSICAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x04, EqBean.EqEnum.MOVIE)
            )
        }
        //经典-古典-低音-摇滚-自定义
        0x1B -> {
            // HEAVY_BASS at 0x02 shows the bassy string and icon.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.CLASSICAL),
                getEQBeanByEnum(0x02, EqBean.EqEnum.HEAVY_BASS),
                getEQBeanByEnum(0x03, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //音乐-游戏-电影-户外
        0x1C -> {
            // Layout 0x1C has no custom slot. OUTDOOR is at 0x03.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.MUSIC),
                getEQBeanByEnum(0x01, EqBean.EqEnum.GAME),
                getEQBeanByEnum(0x02, EqBean.EqEnum.MOVIE),
                getEQBeanByEnum(0x03, EqBean.EqEnum.OUTDOOR)
            )
        }
        //经典(0x00)-电竞(0x01)-声场(0x02)-敞亮(0x03)
        0x1D -> {
            // Enum names DYZJ, VOCAL_QX and GYZQ map to the bass-boost, vocal-clear and eq_gyzq
            // strings in getEQBeanByEnum.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ)
            )
        }
        //监听(0x00)-音乐(0x01)-自定义(0x02), 均支持校准
        0x1E -> {
            // The flag is set on the header and on each of the three children. No other layout
            // sets supportCalibration.
            eqBean.supportCalibration = true
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.MONITOR).also {
                    it.supportCalibration = true
                },
                getEQBeanByEnum(0x01, EqBean.EqEnum.MUSIC).also {
                    it.supportCalibration = true
                },
                getEQBeanByEnum(0x02, EqBean.EqEnum.CUSTOMIZED).also {
                    it.supportCalibration = true
                }
            )
        }
        //经典-动听-人声-自定义
        0x20 -> {
            // CLASS_CZ, DYNAMIC_DG, VOCAL and CUSTOMIZED at 0x00 to 0x03.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS_CZ),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //流行-古典-摇滚-自定义
        0x21 -> {
            // Mixes direct beans for pop and classical with enum beans for rock and custom.
            val array = arrayOf(
                EqBean(0x00, context.getString(R.string.pop), 0, R.mipmap.ic_eq_pop),
                EqBean(0x01, context.getString(R.string.classical), 0, R.mipmap.ic_eq_classical),
                getEQBeanByEnum(0x02, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
            eqBean.childFunArray = arrayListOf(*array)
        }
        //经典(0x00)-流行(0x01)-古典(0x02)-摇滚(0x03)-剧院(0x04)-自定义(0x05)
        0x23 -> {
            // THEATRE uses its own string but the movie icon.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.POPULAR),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CLASSICAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x04, EqBean.EqEnum.THEATRE),
                getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典(0x00)-动听(0x01)-人声(0x02)-电竞(0x03)-敞亮(0x04)-自定义(0x05)
        0x25 -> {
            // Six presets, ending with CUSTOMIZED at 0x05.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS_CZ),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.DYZJ),
                getEQBeanByEnum(0x04, EqBean.EqEnum.GYZQ),
                getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //音乐-派对-听书-电影-游戏-自定义
        0x28 -> {
            // PARTY and LISTEN_BOOK appear in this layout only.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.MUSIC),
                getEQBeanByEnum(0x01, EqBean.EqEnum.PARTY),
                getEQBeanByEnum(0x02, EqBean.EqEnum.LISTEN_BOOK),
                getEQBeanByEnum(0x03, EqBean.EqEnum.MOVIE),
                getEQBeanByEnum(0x04, EqBean.EqEnum.GAME),
                getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典-低音-摇滚-自定义
        0x2A -> {
            // Same preset set as 0x1B without CLASSICAL, so the ids move down by one.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.HEAVY_BASS),
                getEQBeanByEnum(0x02, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //标准(0x00)-动听(0x01)-静电(0x02)-自定义(0x03)
        0x2B -> {
            // STANDARD at 0x00 is used only in this layout.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.STANDARD),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.ELECTROSTATIC),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典(0x00)-动听(0x01)-人声(0x02)-低音(0x03)-自定义(0x04)
        0x2D -> {
            // HEAVY_BASS at 0x03 shows the bassy resources.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS_CZ),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.HEAVY_BASS),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //音乐(00)-游戏(01)-电影(02)-户外(03)-自定义(04)
        0x30 -> {
            // Like 0x1C with CUSTOMIZED added at 0x04.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.MUSIC),
                getEQBeanByEnum(0x01, EqBean.EqEnum.GAME),
                getEQBeanByEnum(0x02, EqBean.EqEnum.MOVIE),
                getEQBeanByEnum(0x03, EqBean.EqEnum.OUTDOOR),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //均衡(00)-爵士(01)-摇滚(02)-自定义(03)
        0x31 -> {
            // The DORMERIO entry at 0x00 uses the eq_dormerio string and icon.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.JAZZ),
                getEQBeanByEnum(0x02, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }

        //均衡(00)-动听(01)-自定义(02)
        0x33 -> {
            // Three presets: DORMERIO, DYNAMIC_DG and CUSTOMIZED.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        // 均衡(00)-爵士(01)-摇滚(02)-低音(03)-自定义(04)
        0x34 -> {
            // BASS maps to the eq_bass resources, which are separate from the bassy resources of
            // HEAVY_BASS.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.JAZZ),
                getEQBeanByEnum(0x02, EqBean.EqEnum.ROCK),
                getEQBeanByEnum(0x03, EqBean.EqEnum.BASS),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //x2+
        0x35 -> {
            // When patchX2PlusHiddenCustom() is true, the list stops at 0x03 and custom is left
            // out. Otherwise CUSTOMIZED is added at 0x04.
            if (PatchManager.patchX2PlusHiddenCustom()) {
                eqBean.childFunArray = arrayListOf(
                    getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                    getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                    getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                    getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ)
                )
            } else {
                eqBean.childFunArray = arrayListOf(
                    getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                    getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                    getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                    getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ),
                    getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
                )
            }
        }
        //均衡(00)-电竞(01)-声场(02)-敞亮(03)-空间声(04)-自定义(05)
        0x36 -> {
            // Slot 0 keeps id 0x00; only its label and icon switch with patchClassicToDormerio.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(
                    0x00,
                    if (PatchManager.patchClassicToDormerio()) EqBean.EqEnum.DORMERIO else EqBean.EqEnum.CLASS
                ),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ),
                getEQBeanByEnum(0x04, EqBean.EqEnum.SPATIAL_SOUND),
                getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //均衡(00)-动听(01)-人声(02)-电竞(03)-敞亮(04)-自定义(05)
        0x37 -> {
            // This is also the layout forced by the isNeoBudsPro3Outside() check at the top.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.DYZJ),
                getEQBeanByEnum(0x04, EqBean.EqEnum.GYZQ),
                getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //均衡(0x00)-电竞(0x01)-声场(0x02)-敞亮(0x03)-自定义(0x04)
        0x3C -> {
            // The same as 0x1D plus CUSTOMIZED at 0x04, with DORMERIO instead of CLASS at 0x00.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典-电竞-声场-敞亮-影院-自定义
        0x3E -> {
            // Slot 0x00 switches between DORMERIO and CLASS as in 0x36. Slot 0x04 is CINEMA_MODE
            // for the product matched by the isProduct string and THEATRE for all others; the id
            // is 0x04 in both cases.
            eqBean.childFunArray =
                arrayListOf(
                    getEQBeanByEnum(
                        0x00,
                        if (PatchManager.patchClassicToDormerio()) EqBean.EqEnum.DORMERIO else EqBean.EqEnum.CLASS
                    ),
                    getEQBeanByEnum(0x01, EqBean.EqEnum.DYZJ),
                    getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL_QX),
                    getEQBeanByEnum(0x03, EqBean.EqEnum.GYZQ),
                    if (PatchManager.isProduct("00002303-0000-1000-8000-00805f9b34fb"))
                        getEQBeanByEnum(0x04, EqBean.EqEnum.CINEMA_MODE)
                    else
                        getEQBeanByEnum(0x04, EqBean.EqEnum.THEATRE),
                    getEQBeanByEnum(0x05, EqBean.EqEnum.CUSTOMIZED)
                )
        }
        //均衡(00)-动听(01)-人声(02)-低音(03)-自定义
        0x40 -> {
            // HEAVY_BASS at 0x03 and CUSTOMIZED at 0x04.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.DORMERIO),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DG),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.HEAVY_BASS),
                getEQBeanByEnum(0x04, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典-动态-人声-自定义
        0x43 -> {
            // DYNAMIC_DT gives the setting_cs_dynamic_dt string and the s3000 dynamic icon.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.DYNAMIC_DT),
                getEQBeanByEnum(0x02, EqBean.EqEnum.VOCAL),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        //经典-监听-动态-自定义
        0x48 -> {
            // MONITOR at 0x01, DYNAMIC_DT at 0x02, CUSTOMIZED at 0x03.
            eqBean.childFunArray = arrayListOf(
                getEQBeanByEnum(0x00, EqBean.EqEnum.CLASS),
                getEQBeanByEnum(0x01, EqBean.EqEnum.MONITOR),
                getEQBeanByEnum(0x02, EqBean.EqEnum.DYNAMIC_DT),
                getEQBeanByEnum(0x03, EqBean.EqEnum.CUSTOMIZED)
            )
        }
        else -> {

        }
    }
    // Any layout index with no branch assigns nothing. This check then turns it into null whenever
    // the child list is left empty, so callers get either null or at least one preset.
    if (eqBean.childFunArray.size == 0) return null
    return eqBean
}

/**
 * 通过枚举获取EQBean
 */
fun CommandParser.getEQBeanByEnum(funIndex: Int, eqEnum: EqBean.EqEnum): EqBean {
    // Classic string and icon are the starting values, replaced by the branch that matches eqEnum.
    var stringRes = R.string.setting_cs_classic
    var resourceID = R.mipmap.ic_eq_classic
    when (eqEnum) {
        EqBean.EqEnum.MONITOR -> {
            stringRes = R.string.eq_jt
            resourceID = R.mipmap.ic_eq_monitor
        }
        EqBean.EqEnum.STANDARD -> {
            stringRes = R.string.eq_standard
            resourceID = R.mipmap.ic_eq_standard
        }
        EqBean.EqEnum.CLASS -> {
            stringRes = R.string.setting_cs_classic
            resourceID = R.mipmap.ic_eq_classic

        }
        EqBean.EqEnum.CLASS_CZ -> {
            stringRes = R.string.setting_cs_classic_cz
            resourceID = R.mipmap.ic_eq_classic
        }
        EqBean.EqEnum.CUSTOMIZED -> {
            // The custom label comes from the first value of PatchManager.pathEcxCustomizedString
            // for the current D8 bean, so its text can vary by device.
            stringRes = PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).first
            resourceID = R.mipmap.ic_eq_customized
        }
        EqBean.EqEnum.DYNAMIC_DG -> {
            stringRes = R.string.setting_cs_dynamic
            resourceID = R.mipmap.ic_eq_dynamic
        }
        EqBean.EqEnum.MUSIC -> {
            stringRes = R.string.music
            resourceID = R.mipmap.ic_eq_music
        }
        EqBean.EqEnum.CLASSICAL -> {
            stringRes = R.string.classical
            resourceID = R.mipmap.ic_eq_classical
        }
        EqBean.EqEnum.HEAVY_BASS -> {
            stringRes = R.string.bassy
            resourceID = R.mipmap.ic_eq_bassy
        }
        EqBean.EqEnum.ROCK -> {
            stringRes = R.string.rock
            resourceID = R.mipmap.ic_eq_rock
        }
        EqBean.EqEnum.GAME -> {
            stringRes = R.string.setting_cs_game
            resourceID = R.mipmap.ic_eq_game
        }
        EqBean.EqEnum.MOVIE -> {
            stringRes = R.string.movie
            resourceID = R.mipmap.ic_eq_movie
        }
        // THEATRE and CINEMA_MODE both reuse the movie icon, each with its own string.
        EqBean.EqEnum.THEATRE -> {
            stringRes = R.string.theatre
            resourceID = R.mipmap.ic_eq_movie
        }
        EqBean.EqEnum.POPULAR -> {
            stringRes = R.string.pop
            resourceID = R.mipmap.ic_eq_pop
        }
        EqBean.EqEnum.DYZJ -> {
            stringRes = R.string.bass_boost
            resourceID = R.mipmap.ic_eq_base_boost
        }
        EqBean.EqEnum.VOCAL_QX -> {
            stringRes = R.string.eq_vocal_clear
            resourceID = R.mipmap.ic_eq_vocal
        }
        EqBean.EqEnum.VOCAL -> {
            stringRes = R.string.vocal
            resourceID = R.mipmap.ic_eq_vocal
        }
        EqBean.EqEnum.GYZQ -> {
            stringRes = R.string.eq_gyzq
            resourceID = R.mipmap.ic_eq_treble_boost
        }
        // NONE is given the same string and icon as GYZQ.
        EqBean.EqEnum.NONE -> {
            stringRes = R.string.eq_gyzq
            resourceID = R.mipmap.ic_eq_treble_boost
        }
        EqBean.EqEnum.ELECTROSTATIC -> {
            stringRes = R.string.setting_cs_electrostatic
            resourceID = R.mipmap.ic_eq_electrostatic
        }
        //户外
        EqBean.EqEnum.OUTDOOR -> {
            stringRes = R.string.eq_outdoor
            resourceID = R.mipmap.ic_eq_outdoor
        }
        //均衡
        EqBean.EqEnum.DORMERIO -> {
            stringRes = R.string.eq_dormerio
            resourceID = R.mipmap.ic_eq_dormerio

        }
        //爵士
        EqBean.EqEnum.JAZZ -> {
            stringRes = R.string.eq_jazz
            resourceID = R.mipmap.ic_eq_jazz
        }
        //音乐厅
        EqBean.EqEnum.CONCERT_YCH -> {
            stringRes = R.string.eq_ych
            resourceID = R.mipmap.ic_eq_ych
        }
        //剧场
        EqBean.EqEnum.THEATER_JC -> {
            stringRes = R.string.eq_jc
            resourceID = R.mipmap.ic_eq_jc
        }
        //HIFI-汐声
        EqBean.EqEnum.HIFI_XC -> {
            stringRes = R.string.eq_hifi_alive
            resourceID = R.mipmap.ic_eq_hifi_xc

        }
        EqBean.EqEnum.BASS -> {
            stringRes = R.string.eq_bass
            resourceID = R.mipmap.ic_eq_bass
        }
        EqBean.EqEnum.SPATIAL_SOUND -> {
            stringRes = R.string.space_sound
            resourceID = R.mipmap.ic_eq_spatial_sound
        }
        EqBean.EqEnum.PARTY ->{
            stringRes = R.string.eq_party
            resourceID = R.mipmap.ic_eq_party
        }
        EqBean.EqEnum.LISTEN_BOOK ->{
            stringRes = R.string.eq_book
            resourceID = R.mipmap.ic_eq_vocal_ts
        }
        //影院模式
        EqBean.EqEnum.CINEMA_MODE -> {
            stringRes = R.string.eq_movie_model
            resourceID = R.mipmap.ic_eq_movie
        }
        //动态
        EqBean.EqEnum.DYNAMIC_DT -> {
            stringRes = R.string.setting_cs_dynamic_dt
            resourceID = R.mipmap.ic_eq_dynamic_s3000
        }
    }
    // The last argument compares string resource ids, not enum values. It is true for CUSTOMIZED,
    // and also for any other enum whose string resource equals the one the patch returns. The
    // label is resolved through getResString, never through a passed context.
    val eqBean =
        EqBean(
            funIndex, getResString(stringRes),
            0, resourceID, stringRes == PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).first
        )
    // Keeps the enum on the bean, since the string and icon alone do not identify it. USB-style
    // duplicates such as NONE and GYZQ share both.
    eqBean.eqType = eqEnum
    return eqBean
}

/**
 * 获取心率设置余留项目
 */
fun CommandParser.getHeartRateSetting(index:Int):HeartRateSettingBean{
    // Only index 0 gets a byte layout. Any other index returns a bean with just its index set and
    // its byteSettings list unchanged.
    return HeartRateSettingBean().apply {
        this.index = index
        if (index == 0){
            val byte1 = HeartRateSettingBean.SettingByte().apply {
                // Position 1 holds the overall state. The left group then takes positions 2 to 6
                // and the right group positions 7 to 11.
                byte1Index = 1
                type = HRSettingByteType.State
            }
            val byte2 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 2
                type = HRSettingByteType.LeftState
            }
            val byte3 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 3
                type = HRSettingByteType.LeftRate
            }
            val byte4 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 4
                // The left rate interval spans two positions, 4 and 5. It is the first of the
                // two-byte fields.
                byte2Index = 5
                type = HRSettingByteType.LeftRateInterval
            }
            val byte5 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 6
                type = HRSettingByteType.LeftPressure
            }
            val byte6 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 7
                type = HRSettingByteType.RightState
            }
            val byte7 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 8
                type = HRSettingByteType.RightRate
            }
            val byte8 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 9
                // The right rate interval also spans two positions, 9 and 10, so the layout covers
                // positions 1 to 11 with nine entries.
                byte2Index = 10
                type = HRSettingByteType.RightRateInterval
            }

            val byte9 = HeartRateSettingBean.SettingByte().apply {
                byte1Index = 11
                type = HRSettingByteType.RightPressure
            }
            // The entries are appended in position order with addAll, so anything already in
            // byteSettings stays in front of them.
            this.byteSettings.addAll(arrayListOf(byte1,byte2,byte3,byte4,byte5,byte6,byte7,byte8,byte9))
        }
    }


}

/**
 * 获取血氧设置余留项目
 */
fun CommandParser.getBloodOxygenSetting(index: Int):BloodOxygenSettingBean{
    // As with heart rate, only index 0 gets a layout. Other indices return a bean with just the
    // index set.
    return BloodOxygenSettingBean().apply {
        this.index = index
        if (index == 0){
            // Every field here is a single byte. Position 1 is the status, the left group is 2 to
            // 5 and the right group is 6 to 9.
            val byte1 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 1
                type = BOSettingByteType.Status
            }
            val byte2 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 2
                type = BOSettingByteType.LeftState
            }
            val byte3 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 3
                type = BOSettingByteType.LeftBloodOxygen
            }
            val byte4 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 4
                type = BOSettingByteType.LeftHeartRate
            }
            val byte5 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 5
                type = BOSettingByteType.LeftRespiratoryRate
            }
            val byte6 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 6
                type = BOSettingByteType.RightState
            }
            val byte7 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 7
                type = BOSettingByteType.RightBloodOxygen
            }
            val byte8 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 8
                type = BOSettingByteType.RightHeartRate
            }
            val byte9 = BloodOxygenSettingBean.SettingByte().apply {
                byte1Index = 9
                type = BOSettingByteType.RightRespiratoryRate
            }
            // Nine entries are appended in position order 1 to 9. Unlike the heart-rate layout, no
            // entry sets byte2Index.
            this.byteSettings.addAll(arrayListOf(byte1,byte2,byte3,byte4,byte5,byte6,byte7,byte8,byte9))
        }

    }


}
