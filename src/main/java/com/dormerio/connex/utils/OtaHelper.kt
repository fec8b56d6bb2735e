/*
 * Runs a firmware over-the-air update for a connected device and reports on it. downOtaFile
 * fetches the package through downloadFile, loads it into originOtaData, sets the BLE MTU when the
 * cached device info allows BLE OTA, then resends the ready command through doWithTimeout until
 * the device replies. Each reply goes to handleOta, which stops that retry loop, picks the MCU
 * part, the BT part or the whole package by the reply's first byte, and sends the next chunk
 * through getTransferProgress. That function keeps the running offset and the last chunk, so a
 * resend request can repeat it. Other helpers upload state records, fetch the update link and
 * language list, read phone battery and pull localized prompt text from tagged markup.
 */
package com.dormerio.connex.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.isWebUrl
import com.dormerio.lib_base.ext.registerReceiver14
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.http.OkHttpOtaUtils
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.LanSwBean
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.utils.toHexString
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.connect.ble.BLEManager
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object OtaHelper {
    private val TAG = OtaHelper::class.java.simpleName
    internal val appRepository: AppRepository by lazy { AppRepository() }
    /**
     * The whole downloaded package. handleOta sends nothing while this is null.
     */
    internal var originOtaData: ByteArray? = null
    /**
     * The last chunk sent. Together with currentOtaRR0/RR1 it is exactly what handleOtaR02
     * resends.
     */
    private var currentOtaData: ByteArray? = null
    /**
     * Byte offset of the next chunk within the sliced payload. It advances by each chunk's size,
     * and resetOta sets it back to 0.
     */
    private var currentIndex = 0
    private var currentOtaRR0: Byte = 0
    private var currentOtaRR1: Byte = 0
    /**
     * Used only to log the time between device replies.
     */
    private var lastSendTime = System.currentTimeMillis()
    /**
     * True when the next chunk begins a new transfer. getTransferProgress then resets the offset
     * first, and it sets this flag again after the final chunk so the next transfer starts at 0.
     */
    private var isFirst = true
    var otaCurVersion = ""
    /**
     * The JVM name is changed so this function does not clash with the property's generated setter
     * of the same name.
     */
    @JvmName("otaCurVersionSet") fun setOtaCurVersion(value: String) { otaCurVersion = value }
    var otaTargetVersion = ""
    @JvmName("otaTargetVersionOf") fun getOtaTargetVersion() = otaTargetVersion
    @JvmName("otaTargetVersionOf") fun setOtaTargetVersion(value: String) { otaTargetVersion = value }
    var otaTargetLan = ""
    internal var otaStartTime = 0L
    /**
     * OTA_RESULT_STOP and OTA_STATE_START share 0, and OTA_RESULT_OK and OTA_STATE_STOP share 1,
     * so compare them only against their own group.
     */
    const val OTA_RESULT_STOP = 0
    const val OTA_STATE_START = 0
    const val OTA_RESULT_OK = 1
    const val OTA_STATE_STOP = 1
    const val OTA_STATE_BIN_DOWNLOADED = 2
    /**
     * Fixed wait between the MTU request and the first ready command. It applies on both the BLE
     * and the SPP path.
     */
    const val OTA_SET_MTU_DELAY = 1000L
    /**
     * Every write goes through this setter, including writes through updating and setUpdating, so
     * ConnectManager always sees the current value.
     */
    var isUpdating = false
        set(value) {
            field = value
            ConnectManager.getInstance().setOtaUpdating(value)
        }//状态发生改变时，告知耳机
    /**
     * Has no storage of its own. Reads and writes go to isUpdating, so the ConnectManager
     * notification still fires.
     */
    var updating: Boolean
        get() = isUpdating
        @JvmName("updatingSet") set(value) { isUpdating = value }
    @JvmName("updatingOf") fun setUpdating(value: Boolean) { isUpdating = value }
    /**
     * Recomputed on every read, which queries the system battery state each time.
     */
    val phoneBattery: Int @JvmName("phoneBatteryProperty") get() = getPhoneBattery()
    var isFirstCheckUpdate = true
    @JvmName("isFirstCheckUpdateOf") fun isFirstCheckUpdate() = isFirstCheckUpdate
    @JvmName("firstCheckUpdateSet") fun setFirstCheckUpdate(value: Boolean) { isFirstCheckUpdate = value }
    /**
     * The ready-command retry loop started by doWithTimeout. It is cancelled by deleteTimeOut or
     * replaced by the next doWithTimeout.
     */
    private var timeoutJob: Job? = null
    /**
     * Loop guard for doWithTimeout. deleteTimeOut sets it to true when any device reply arrives.
     */
    internal var isSendedCmd10 = false

    /**
     * Sends the next chunk of tempOtaData and returns the percent sent. The chunk is requestSize
     * bytes, or whatever remains if that is smaller. RR1 is 1 only on the final chunk. Example: a
     * 1000-byte payload with offset 900 and request 256 gives waitSize 100, so 100 bytes go out
     * with RR1=1, the offset becomes 1000 and the result is 100.0.
     */
    private fun getTransferProgress(
        tempOtaData: ByteArray,
        rr0: Int,
        requestSize: Int
    ): Float {
        if (isFirst) {
            resetOta()
            isFirst = false
        }
        // Clamped so that an offset already past the end yields an empty final chunk instead of a
        // negative size.
        val waitSize = (tempOtaData.size - currentIndex).coerceAtLeast(0)
        val sendSize = when {
            waitSize > requestSize -> requestSize
            else -> waitSize
        }
        val rr1 = when {
            // When the remainder equals requestSize exactly, this chunk already counts as the last
            // one.
            waitSize > requestSize -> 0
            else -> {
                isFirst = true
                EDLog.w(
                    "--OtaHelper-handleOta-tempOtaDataLast10：" + tempOtaData.copyOfRange(
                        maxOf(0, tempOtaData.size - 10), tempOtaData.lastIndex
                    ).toHexString()
                )
                1
            }
        }
        val dataToWrite = ByteArray(sendSize)
        // Stored before sending so a resend request (RR0 = 2) can repeat this exact chunk.
        currentOtaData = dataToWrite
        System.arraycopy(
            tempOtaData,
            currentIndex,
            dataToWrite,
            0,
            dataToWrite.size
        )
        currentIndex += sendSize
        // RR0 echoes the command byte of the device's request, for example 0x7 while MCU data is
        // sent.
        currentOtaRR0 = rr0.toByte()
        currentOtaRR1 = rr1.toByte()
        val rr = byteArrayOf(currentOtaRR0, currentOtaRR1)
        CommandManager.getInstance().sendCmd(CommandManager.getInstance().setOtaStart(rr, dataToWrite), 0L)
        EDLog.d(
            TAG,
            "------> handleOta OTA数据发送--RR0:" + rr0 + ",RR1:" + requestSize + "," +
                    "下一包的偏移量：" + currentIndex + ",waitSize：" + waitSize + ", 总长度:" + tempOtaData.size + ",data:" + EDUtils.getInstance().bytes2HexString(
                dataToWrite
            )
        )
        // Integer division happens before toFloat, so progress moves in whole percents. The size
        // is non-zero here because handleOta returns on an empty slice first.
        return (currentIndex * 100 / tempOtaData.size).toFloat()
    }

    //0x7（mcu）,0x9（mcu2）更新时取出mcu数据
    private fun getOtaMcuDataFiles(otaData: ByteArray): ByteArray {
        // The header is 13 bytes: bytes 5..8 hold the MCU size and bytes 9..12 the BT size, both
        // read big-endian. A shorter package, or a size that does not fit, gives an empty array,
        // which handleOta reports as an error. Example: an MCU size of 1024 copies bytes 13..1036.
        if (otaData.size < 13) return ByteArray(0)
        val mcuUpdateSizeBa = ByteArray(4)
        System.arraycopy(otaData, 5, mcuUpdateSizeBa, 0, 4) //mcu固件更新包的大小
        val mcuUpdateSize = EDUtils.getInstance().readInt32BE(mcuUpdateSizeBa)
        // The lower bound rejects negative values read from a size field whose top bit is set.
        if (mcuUpdateSize < 0 || mcuUpdateSize > otaData.size - 13) {
            EDLog.w(TAG, "getOtaMcuDataFiles: invalid mcuUpdateSize:$mcuUpdateSize")
            return ByteArray(0)
        }
        val mcuUpdateData = ByteArray(mcuUpdateSize)
        EDLog.d(TAG, "getOtaMcuDataFiles: , mcuUpdateSize:$mcuUpdateSize")
        System.arraycopy(otaData, 13, mcuUpdateData, 0, mcuUpdateSize)
        return mcuUpdateData
    }

    //0x8（BT）, 0x0A BT更新时取出Bt数据
    //数据组成如下:[5,8]:mcu固件更新包的大小;[9,12]:bt固件更新包的大小,[13,12+mcuUpdateSize]:mcu数据;
    //[13+mcuUpdateSize,12+mcuUpdateSize+btUpdateSize]:Bt数据;
    private fun getOtaBtDataFiles(otaData: ByteArray): ByteArray {
        // Same header as the MCU slice. The BT section starts right after the MCU section, so both
        // size fields are needed.
        if (otaData.size < 13) return ByteArray(0)
        val mcuUpdateSizeBa = ByteArray(4)
        System.arraycopy(otaData, 5, mcuUpdateSizeBa, 0, 4) //mcu固件更新包的大小
        val mcuUpdateSize = EDUtils.getInstance().readInt32BE(mcuUpdateSizeBa)
        val btUpdateSizeBa = ByteArray(4)
        System.arraycopy(otaData, 9, btUpdateSizeBa, 0, 4) //bt固件更新包的大小
        val btUpdateSize = EDUtils.getInstance().readInt32BE(btUpdateSizeBa)
        // The BT size is checked against the space left after the MCU section. Example: a
        // 3085-byte file with sizes 1024 and 2048 passes, and BT data is copied from index 1037.
        if (mcuUpdateSize < 0 || mcuUpdateSize > otaData.size - 13 ||
            btUpdateSize < 0 || btUpdateSize > otaData.size - 13 - mcuUpdateSize
        ) {
            EDLog.w(
                TAG,
                "getOtaBtDataFiles: invalid mcuUpdateSize:$mcuUpdateSize, btUpdateSize:$btUpdateSize"
            )
            return ByteArray(0)
        }

        val btUpdateData = ByteArray(btUpdateSize)
        EDLog.d(
            TAG,
            "getOtaBtDataFiles: mcuUpdateSize:$mcuUpdateSize, btUpdateSize:$btUpdateSize"
        )
        System.arraycopy(otaData, 13 + mcuUpdateSize, btUpdateData, 0, btUpdateSize)
        return btUpdateData
    }

    /**
     * Clears transfer state, then downloads into the OTA folder under a name built from uid,
     * version and language. A file already stored under that name is reused without downloading,
     * and isNew is false. onCompleted runs before the file is read into memory.
     */
    fun downOtaFile(
        otaUrl: String,
        searchUid: String,
        versionCode: String,
        isMix: Boolean,
        lan: String,
        onCompleted: (File, Boolean) -> Unit = { _, _ -> },
        onProgress: ((Int) -> Unit)? = null
    ) {
        resetOta()
        isFirst = true
        EDLog.d("--OtaHelper-downOtaFile-otaUrl:$otaUrl")
        downloadFile(otaUrl, "ota_" + searchUid + "_" + versionCode + "_" + lan,
            { EDLog.d(TAG, "onStart") },
            { filePath, isNew ->
                EDLog.d(TAG, "--onCompleted:filePath=${filePath.absolutePath}")
                onCompleted(filePath, isNew)
                globalLaunch {
                    // If the read gives null, the run block is skipped, so no ready command is
                    // sent.
                    originOtaData = FileUtil.readFileToByteArray(filePath)
                    originOtaData?.run {
                        // A missing D8 cache counts as no BLE support, so the MTU is left
                        // unchanged.
                        val supportAndroidBleOTA =
                            CommandManager.getInstance().getCacheD8()?.b12?.isSupportAndroidBleOTA ?: false
                        if (supportAndroidBleOTA) {
                            EDLog.d(TAG, "------> 执行Ble升级");
                            BLEManager.getInstance.setMTU(ECCommand.LimitCount.OtaBleMtu)
                        } else {
                            EDLog.d(TAG, "------> 执行Spp升级");

                        }
                        delay(OTA_SET_MTU_DELAY)
                        // The ready command is sent at once, then again every 10 s, at most three
                        // times, until handleOta receives any reply.
                        doWithTimeout {
                            with(CommandManager.getInstance()) {
                                // this@run is the package bytes just read from the file.
                                sendCmd(setOtaReady(this@run, versionCode, ECCommand.LimitCount.OtaBleMtu, isMix))
                            }
                        }

                    }
                }
            }, { progress ->
                EDLog.d(TAG, "-----------progress:$progress")
                onProgress?.invoke(progress)
            }, {
                // Download errors are only shown as a toast; onCompleted is not called.
                it.message?.showToast()
            }, isOta = true
        )
    }

    /**
     * Deletes the whole OTA folder on a coroutine, so the next downOtaFile must download again.
     */
    fun deleteFile() {
        globalLaunch {
            val parent = AppConfig.getInsidePathOta()
            if (parent.exists()) parent.deleteRecursively()
        }
    }

    /**
     * Handles each OTA reply from the device. Byte 0 is the command, and bytes 1..2 are a
     * big-endian request size. Example: 07 01 00 asks for the next 256 bytes of the MCU slice.
     */
    fun handleOta(
        payload: ByteArray,
        onProgress: ((Float, Int) -> Unit)? = null,
        onError: ((Int) -> Unit)? = null
    ) {
        //判断CMD
        val byteValue1 = EDUtils.getInstance().getByteValue(payload, 0)
        // Any reply, even an error, ends the ready-command retries.
        deleteTimeOut()
        // Checked before the length test so that a one-byte resend request still works.
        if (byteValue1 == 2) {//重发上一包数据
            handleOtaR02()
            return
        }
        // Any other payload shorter than 3 bytes is treated as an error, reported with its first
        // byte.
        if (payload.size < 3) {//升级异常等
            onError?.invoke(byteValue1)
            return
        }
        val requestSize = EDUtils.getInstance().byteBE2Int(payload[1], payload[2])
        val duration = System.currentTimeMillis() - lastSendTime
        lastSendTime = System.currentTimeMillis()
        EDLog.d(
            TAG,
            "------> handleOta --RR0::$byteValue1,time:$duration, requestSize:$requestSize,payloadSize:${payload.size}"
        )
        val tempOtaData = originOtaData
        if (tempOtaData != null) {
            //0x7（mcu）,0x9（mcu2）更新  0x8（BT）, 0x0A BT更新
            val otaData = when (byteValue1) {
                0x7, 0x9 -> getOtaMcuDataFiles(tempOtaData)
                0x8, 0xA -> getOtaBtDataFiles(tempOtaData)
                else -> tempOtaData
            }
            when (byteValue1) {
                // An empty slice means the header sizes were invalid. The offset is reset so a
                // later transfer starts clean.
                0x0, 0x7, 0x8, 0x9, 0xA -> {
                    if (otaData.isEmpty()) {
                        onError?.invoke(byteValue1)
                        resetOta()
                        return
                    }
                    val transferProgress = getTransferProgress(otaData, byteValue1, requestSize)
                    onProgress?.invoke(transferProgress, byteValue1)
                }
                0x2 -> handleOtaR02()
                else -> {
                    // Any unlisted command byte is passed to onError as an error code.
                    onError?.invoke(byteValue1)
                    resetOta()
                }
            }
        }
    }

    /**
     * Maps a UI state to record codes: START gives state 0, UPDATE_SEND_OVER gives state 2,
     * UPDATE_SUCCESS gives state 1 with result 1, and ERROR gives state 1 with result 0 plus an
     * error code. The other states upload nothing.
     */
    fun otaRecordUpload(stateEnum: OtaStateEnum, errorEnum: ErrorEnum) {
        when (stateEnum) {
            OtaStateEnum.START -> {
                addOtaUpgradeRecordsWrap(0, null, null)
            }
            OtaStateEnum.UPDATE_SEND_OVER -> {
                addOtaUpgradeRecordsWrap(2, null, null)
            }
            OtaStateEnum.UPDATE_SUCCESS -> {
                addOtaUpgradeRecordsWrap(1, 1, null)
            }
            OtaStateEnum.ERROR -> {
                // This when is used as a value, so it must cover every ErrorEnum. A new constant
                // will not compile until it gets a code here.
                addOtaUpgradeRecordsWrap(
                    1, 0, when (errorEnum) {
                        ErrorEnum.ERROR_RECONNECT_TIME_OUT,
                        ErrorEnum.ERROR_DISCONNECT -> 1 //设备升级过程中断开连接，或连接失败
                        ErrorEnum.ERROR_OTHER -> 4 //其它错误
                        ErrorEnum.ERROR_SINGLE_ONLINE,
                        ErrorEnum.ERROR_TAKE_OUT_DEVICE -> 6//用户未戴上双耳
                        ErrorEnum.ERROR_IN_CALL -> 5 //用户在通话中
                        ErrorEnum.ERROR_DUAL_DEVICE -> 12 //双右耳
                        ErrorEnum.ERROR_TWS_DEVICE -> 13 //TWS设备
                        ErrorEnum.ERROR_LOW_BATTERY_PHONE,
                        ErrorEnum.ERROR_LOW_BATTERY_DEVICE -> 3 //低电量
                    }
                )
            }
            else -> {
            }
        }
    }

    /**
     * Fills device fields from global state and sends "" when no BT name is known. Nothing is
     * recorded when there is no product table.
     */
    fun addOtaUpgradeRecordsWrap(
        state: Int,
        result_state: Int?,
        error_code: Int?
    ) {
        val productTable = ProductManager.getProductTable() ?: return
        addOtaUpgradeRecords(
            GlobalDataManager.liveBtName.value ?: "",
            productTable.productModel,
            GlobalDataManager.mac,
            otaCurVersion,
            otaTargetVersion,
            state,
            result_state,
            error_code
        )
    }

    /**
     * State 0 stamps otaStartTime, and state 1 reports the whole seconds since then. Example: a
     * start 95,000 ms earlier gives 95. More than 100000 s, as when no start was stamped, is
     * reported as 0. Other states send duration 0.
     */
    fun addOtaUpgradeRecords(
        deviceName: String,
        model: String,
        mac: String,
        current_version: String,
        target_version: String,
        state: Int,
        result_state: Int?,
        error_code: Int?
    ) {
        globalLaunch {
            val duration = when (state) {
                0 -> {
                    otaStartTime = System.currentTimeMillis()
                    0
                }
                1 -> {
                    val duration =
                        (System.currentTimeMillis() - otaStartTime).div(1000).toInt()
                            .let { if (it > 100000) 0 else it }
                    EDLog.w("--OtaHelper-addOtaUpgradeRecords-duration:$duration s")
                    duration
                }
                else -> 0
            }
            appRepository.addOtaUpgradeRecords(
                deviceName,
                model,
                mac,
                current_version,
                target_version,
                state,
                result_state,
                duration,
                error_code
            )
        }
    }

    /**
     * Calls back only when there is a product table, the product allows firmware updates, the
     * request succeeds and the returned version number is not empty. In every other case it
     * returns silently.
     */
    fun getOtaLink(
        currentVersion: String,
        mac: String,
        callBack: ((FirmwareVersionBeanNew) -> Unit)? = null
    ) {
        globalLaunch {
            val cache = ProductManager.getProductTable() ?: return@globalLaunch
            if (!cache.isFirmwareUpdate) {
                EDLog.d("--OtaHelper-getOtaLink-设备不支持OTA")
                return@globalLaunch
            }
            val lastVersion = cache.lastFirmwareVersion
            EDLog.d("--OtaHelper-getOtaLink-lastVersion:$lastVersion,currentVersion:$currentVersion")
            appRepository.getOtaUpdate(cache.id, mac, currentVersion).run {
                if (!isSuccess) return@globalLaunch
                // Class.cast gives null for null data, which skips the callback. Data of another
                // type would throw.
                FirmwareVersionBeanNew::class.java.cast(data)?.also { firmwareVersion ->
                    EDLog.w(
                        "--OtaHelper-getOtaLink-FirmwareVersion: $firmwareVersion"
                    )
                    //版本号为空则不需固件升级
                    if (firmwareVersion.firmwareVersionNo.isNullOrEmpty()) return@run
                    val content = firmwareVersion.upgrade_prompt
                    // content was taken before this line overwrote upgrade_prompt, so both parsers
                    // read the original markup.
                    firmwareVersion.upgrade_prompt = parseOtaUpgradePrompt(content)
                    firmwareVersion.promptOtaDlg = parseOtaDlgPrompt(content)
                    callBack?.invoke(firmwareVersion)
                }
            }
        }
    }

    /**
     * Calls back only on a successful response with a non-null list. A null response does nothing.
     */
    fun getOtaLan(callBack: ((List<LanSwBean>) -> Unit)? = null) {
        globalLaunch {
            appRepository.getOtaLanSw()?.run {
                if (!isSuccess) return@globalLaunch
                data?.also { list ->
                    callBack?.invoke(list)
                }
            }
        }
    }

    //重置OTA数据发送状态
    private fun resetOta() {
        // After this, a resend request does nothing because currentOtaData is null. isFirst and
        // currentOtaRR1 keep their values.
        EDLog.w("--OtaHelper-resetOta-")
        currentIndex = 0
        currentOtaData = null
        currentOtaRR0 = 0
    }

    /**
     * Reads the battery-changed intent returned for a null receiver and computes level*100/scale,
     * for example 45 and 50 give 90. If there is no intent or the result is 0 or less, it falls
     * back to BatteryManager capacity. If that is still 0 or less while the phone is charging or
     * full, it returns 100.
     */
    fun getPhoneBattery(): Int {
        val context = appContext
        var phoneBattery: Int
        var charging = false
        val batteryStatus: Intent? =
            context.registerReceiver14(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )

        val level: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        var scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        if (level == 0) {
            scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        }
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        charging = isCharging
        // A missing level gives 0, which sends control to the capacity fallback below.
        phoneBattery = level?.times(100)?.div(scale) ?: 0
        if (batteryStatus == null || phoneBattery <= 0) {
            phoneBattery = getBatteryLevel(appContext)
        }
        if (phoneBattery <= 0) {
            if (isCharging(appContext) || charging) {
                return 100
            }
        }
        EDLog.d("bugly-OTAHelper", "--getPhoneBattery-V2: $phoneBattery")
        return phoneBattery
    }

    /**
     * Battery percent taken from BatteryManager's capacity property, used when the broadcast gives
     * nothing usable.
     */
    private fun getBatteryLevel(context: Context): Int {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    private fun isCharging(context: Context): Boolean {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.isCharging
    }

    /**
     * Extracts in two steps: first the ota-des section, then the element named by the current
     * language tag inside it. Example: "<ota-des><en>Hi</en></ota-des>" with tag "en" gives "Hi".
     * Empty when either level is missing or there is no language tag.
     */
    internal fun parseOtaDlgPrompt(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val result = getTag(content, "ota-des")
        Log.d("bugly-OTAHelper", "parseOtaDlgPrompt: $result")
        if (result.isEmpty()) return ""
        return LanguageUtil.getLanTagInside()?.let {
            getTag(result, it).also { result ->
                Log.d(
                    "bugly-OTAHelper",
                    "--parseOtaDlgPrompt: result<$it>:$result"
                )
            }
        } ?: ""
    }

    /**
     * Same two-step extraction as parseOtaDlgPrompt, using the android section.
     */
    internal fun parseOtaUpgradePrompt(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val result = getTag(content, "android")
        Log.d("bugly-OTAHelper", "parseOTAUpgradePrompt: $result")
        if (result.isEmpty()) return ""
        return LanguageUtil.getLanTagInside()?.let {
            getTag(result, it).also { result ->
                Log.d("bugly-OTAHelper", "--parseOTAUpgradePrompt: result:$result")
            }
        } ?: ""
    }

    /**
     * Returns the text between the first <tag> and the first </tag>. The +2 skips the two angle
     * brackets of the opening tag. Any exception from substring gives "". trimMargin removes blank
     * first and last lines and, on lines that have one, leading whitespace plus a "|" prefix.
     */
    private fun getTag(content: String?, tag: String): String {
        if (content.isNullOrEmpty()) return ""
        return try {
            content.substring(
                content.indexOf("<$tag>") + tag.length + 2,
                content.indexOf("</$tag>")
            ).trimMargin()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The default argument reads the D8 language value at each call. Unknown or null values give
     * "".
     */
    fun getLanCode24(
        it: Int? = GlobalDataManager.getD8Bean()?.b24Lan
    ): String {
        return when (it) {
            1 -> "zh"
            2 -> "en"
            3 -> "ja"
            4 -> "ko"
            else -> ""
        }
    }

    /**
     * Only value decides the result: 1 gives "en", 2 gives "ja", anything else gives "".
     */
    fun getLanCode(index: Int, value: Int): String =
        when (value) {
            1 -> "en"
            2 -> "ja"
            else -> ""
        }

    /**
     * If the app is not exempt from battery optimization, it shows a confirm dialog whose button
     * opens the system request screen for this package. Otherwise it only logs.
     */
    @Deprecated("测试阶段")
    fun checkBatManager(ctx: Context) {
        val manager: PowerManager =
            ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = appContext.packageName
        if (!manager.isIgnoringBatteryOptimizations(packageName)) {
            EDLog.w("--OtaHelper-checkBatManager-应用不在白名单中")
            DlgHelper(ctx).dlgMsgConfirm("", "打开省电") { tvConfirm, ppw ->
                Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:$packageName")
                    ctx.startActivity(this)
                }
            }.show()
        } else {
            EDLog.d("--OtaHelper-checkBatManager-应用已经在省电优化白名单中")
        }
    }

    /**
     * Cancels any earlier loop and resets the guard, then runs block at most three times, 10 s
     * apart, stopping once a reply sets isSendedCmd10. Example: a reply at 12 s means block ran
     * twice, at 0 s and 10 s.
     */
    internal fun doWithTimeout(block: () -> Unit) {
        timeoutJob?.cancel()
        var count = 0
        isSendedCmd10 = false
        timeoutJob = globalLaunch(Dispatchers.IO) {
            while (!isSendedCmd10 && count < 3) {
                block.invoke()
                Log.d(TAG, "doWithTimeout: $count")
                delay(10000L)
                count += 1
            }
        }
    }

    /**
     * Called at the start of every handleOta. It marks a reply as seen and cancels the pending
     * retries.
     */
    private fun deleteTimeOut() {
        Log.d(TAG, "doWithTimeout: cancel")
        isSendedCmd10 = true
        timeoutJob?.cancel()
    }

    /** @param isOta true：使用固件更新路径 false：使用下载路径**/
    @Suppress("BlockingMethodInNonBlockingContext")
    fun downloadFile(
        url: String?, fileName: String,
        onStart: () -> Unit = {},
        onCompleted: (File, Boolean) -> Unit = { _, _ -> },
        onProgress: ((Int) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        downloadAgain: Boolean = false,
        isOta: Boolean = false
    ) {
        // Rejects a blank or non-web URL. It reuses an existing final-named file unless
        // downloadAgain is set, otherwise it downloads through OkHttpOtaUtils into a name with a
        // _temp suffix. Exceptions thrown during setup reach onError through onFailure.
        runCatching {
            if (url.isNullOrEmpty() || !url.isWebUrl()) {
                onError?.invoke(IllegalArgumentException(getResString(R.string.download_link_invalid)))
                // runCatching takes an inline lambda, so this return leaves downloadFile itself.
                return
            }
            val parent = if (isOta) AppConfig.getInsidePathOta() else AppConfig.getInsidePathDownload()
            val file = File(parent, fileName)
            if (file.exists()) {
                if (downloadAgain) {
                    file.delete()
                } else {
                    onCompleted.invoke(file, false)
                    return
                }
            }
            // onSuccess later passes the File given by the download utility, not this path.
            val tempFile = File(parent, fileName + "_temp")

            onStart.invoke()
            OkHttpOtaUtils.getInstance().downloadOTAFile(
                tempFile,
                url, object : OkHttpOtaUtils.CallBackPro {
                    // A null file from the utility means no completion callback at all.
                    override fun onSuccess(file1: File?) {
                        file1?.run {
                            EDLog.d("--DownloadTaskApi-download-onCompleted: ${tempFile.absolutePath}")
                            onCompleted.invoke(this, true)
                        }
                    }

                    override fun onFailed(e: Exception) {
                        EDLog.e("--DownloadTaskApi-download-onError: $e")
                        onError?.invoke(e.fillInStackTrace())
                    }

                    override fun onProgressBar(progressBar: Int) {
                        // Negative progress values are dropped.
                        if (progressBar >= 0) {
                            onProgress?.invoke(progressBar)
                        }
                    }
                })
        }.onFailure {
            onError?.invoke(it)
        }
    }

    /**
     * Only START, UPDATE_SEND_OVER, UPDATE_SUCCESS and ERROR lead to an upload in otaRecordUpload.
     */
    enum class OtaStateEnum {
        DEFAULT,
        START,
        UPDATE_DOWNLOAD_FILE,
        UPDATE_SEND_DATA,
        UPDATE_SEND_OVER,
        WAIT_RECONNECT,
        UPDATE_SUCCESS,
        ERROR
    }

    /**
     * Each constant maps to an uploaded error code in otaRecordUpload, and some share one: both
     * low-battery cases give 3.
     */
    enum class ErrorEnum {
        ERROR_LOW_BATTERY_PHONE,//手机低电量
        ERROR_LOW_BATTERY_DEVICE,//耳机低电量
        ERROR_OTHER,//其它未知错误
        ERROR_IN_CALL,//处于通话状态
        ERROR_RECONNECT_TIME_OUT,//连接超时;失败
        ERROR_DUAL_DEVICE,//设备为双右耳
        ERROR_TAKE_OUT_DEVICE,//用户未戴上耳机
        /**
         * ERROR_DISCONNECT shares code 1 with the reconnect timeout, ERROR_SINGLE_ONLINE shares 6
         * with the take-out case, and ERROR_TWS_DEVICE gives 13.
         */
        ERROR_DISCONNECT, ERROR_SINGLE_ONLINE, ERROR_TWS_DEVICE
    }

    /**
     * Resends the last chunk with its saved RR0/RR1 and leaves the offset unchanged. Does nothing
     * when no chunk was sent since the last reset.
     */
    private fun handleOtaR02() {
        currentOtaData?.run {
            EDLog.w(TAG, "------> handleOta OTA数据发送重发--RR0:2,下一包的偏移量：${currentIndex},data:${EDUtils.getInstance().bytes2HexString(this)}")
            CommandManager.getInstance().setOtaStart(byteArrayOf(currentOtaRR0, currentOtaRR1), this)
                .sendCmd()
        }
    }
}
