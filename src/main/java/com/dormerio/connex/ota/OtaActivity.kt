/*
 * Runs a firmware upgrade for the connected device and shows its progress. The screen reads the
 * target firmware bean from the intent, runs pre-checks, downloads the file, follows the transfer
 * through command 17, then waits for the device to return and confirms by comparing the version
 * reply (command 198) with the target. setOtaState is the central state machine: each state picks
 * the UI values and may chain into the next state by calling itself again. The progress bar is
 * shared state that marks the phase: 0–25 for download, 25–95 for transfer and 95–100 for the
 * reconnect wait. Several handlers read the bar's value to decide whether an event applies to the
 * current phase. isKeepScreenOn marks an upgrade in progress, and an RxJava interval limits the
 * reconnect wait.
 */
package com.dormerio.connex.ota

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.dormerio.connex.databinding.ActivityOtaBinding
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.connex.utils.OtaHelper.ErrorEnum
import com.dormerio.connex.utils.OtaHelper.OtaStateEnum
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetVersion
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.model.FirmwareVersionBeanNew
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

class OtaActivity : BaseCmdActivity<ActivityOtaBinding>() {

    /**
     * Firmware bean taken from the intent. Its firmwareVersionNo becomes the target version, and
     * its link, version and type feed the download.
     */
    var beanNew: FirmwareVersionBeanNew? = null

    /**
     * Read by the upgrade button: in DEFAULT the button starts an upgrade, in any other state it
     * closes the screen. It is only written inside the coroutine launched by setOtaState.
     */
    var curOtaStateEnum = OtaStateEnum.DEFAULT

    companion object {
        /**
         * Puts the bean under the key "data", the same key initData reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, beanNew: FirmwareVersionBeanNew) {
            val intent = Intent(context, OtaActivity::class.java)
            intent.putExtra("data", beanNew)
            context.startActivity(intent)
        }
    }

    override fun initContentView(): Int = com.dormerio.connex.R.layout.activity_ota

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true, false) {
                // The title-bar back icon closes the screen only while no upgrade is running.
                if (!isKeepScreenOn) finish()
            }
            .setTitleTv(true, getString(R.string.firmware_upgrade))
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        // Replaces the default back handling, so a back press is ignored while isKeepScreenOn is
        // true.
        onBackPressedDispatcher.addCallback {
            try {
                if (!isKeepScreenOn)
                    finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // If the extra is absent, beanNew is null and the target version below becomes the text
        // "null", because Kotlin's toString on a null receiver returns that string.
        beanNew = intent.getSerializableExtra("data") as FirmwareVersionBeanNew?
        OtaHelper.setOtaTargetVersion(beanNew?.firmwareVersionNo.toString())
        getProductImg(ProductManager)?.let {
            mDb.ivDevice.loadUrlImg(it)
        }
        mDb.btnCancel.setOnClickListener { finish() }
        // After success or error this button is shown with the confirm text and, since the state
        // is no longer DEFAULT, it closes the screen.
        mDb.btnUpgrade.setOnClickListener {
            if (curOtaStateEnum == OtaStateEnum.DEFAULT) {
                setOtaState(OtaStateEnum.START)
            } else finish()
        }
        // The upgrade begins as soon as data is initialised, without waiting for a button press.
        setOtaState(OtaStateEnum.START)
    }

    override fun createObserver() {
        super.createObserver()
        // Fires a version query only in the reconnect phase (progress at 95 or more). The reply
        // comes back as command 198 and is handled in onCmdData.
        GlobalDataManager.liveIsReceiveD8.observe(this) {
            if (it && mDb.progressBar.progress >= 95) {
                cmdGetVersion(CommandManager.instance)
            }
        }
    }

    private var myService: OtaService? = null
    /**
     * Acts as the "upgrade running" flag. It is set true in every in-progress state and false on
     * success or error, and it gates closing the screen, the call and Bluetooth-off errors, and
     * the screen-on flag.
     */
    private var isKeepScreenOn: Boolean = false

    //用来连接service的ServiceConnection
    @Deprecated("仅用于测试")
    private fun starService() {
        // Binds OtaService and keeps its instance in myService through the LocalBinder. On API 26+
        // the service is also started in the foreground; below that, only the bind creates it,
        // through BIND_AUTO_CREATE.
        val connection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(
                className: ComponentName,
                service: IBinder
            ) {
                val mLocalBinder = service as OtaService.LocalBinder
                myService = mLocalBinder.getService()
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }

        //启动后台service
        val service = Intent(this, OtaService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service)
        }
        // 绑定到后台service
        bindService(service, connection, BIND_AUTO_CREATE)
    }

    override fun onCmdData(commandBean: CommandBean) {
        EDLog.d("--OtaActivity-onCmdData-commandBean: ${commandBean.toJson()}")
        // Routes device replies by command index. Indexes not listed here are only logged.
        when (commandBean.commandIndex) {
            17 -> {
                // OtaHelper.handleOta parses the transfer payload. The first callback passes
                // progress with its rr0 code to the progress mapping; the second reports a failure
                // whose rr0 is turned into an error type by getOtaErrorEnum.
                OtaHelper.handleOta(commandBean.payload, { currentProgress, rr0 ->
                    updateProgressValue(currentProgress.toInt(), rr0)
                }, { rr0 ->
                    EDLog.e("--OtaActivity-onCmdData-ota_start_master: rr0: $rr0")
                    setOtaState(OtaStateEnum.ERROR, getOtaErrorEnum(rr0))
                })
            }

            22 -> {
                val value = EDUtils.instance.getByteValue(commandBean.payload, 0)
                // Byte 11 in the first payload position fails the upgrade as a dual-device
                // connection, but only when the patch check also holds.
                if (value.toInt() == 11 && PatchManager.patchIsCmdEx160BWithOTAError()) {
                    setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_DUAL_DEVICE)
                }
            }

            198 -> {
                val version = CommandParser.instance.parseVersion(commandBean)
                version?.let { verString ->
                    if (mDb.progressBar.progress in 95..<100) {
                        EDLog.w("--OtaActivity-onCmdData-version_query: cur:${verString}, target：${OtaHelper.getOtaTargetVersion()}")
                        if (verString == OtaHelper.getOtaTargetVersion()) {
                            setOtaState(OtaStateEnum.UPDATE_SUCCESS)
                        } else {
                            setOtaState(OtaStateEnum.ERROR)
                        }
                    }
                }
            }
        }
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        when (state) {
            ConnectionStatusCode.A2DPDisConnected, ConnectionStatusCode.Disconnected -> {
                // A disconnect fails the upgrade only while the bar is at 1–94. At 0 nothing has
                // started, and at 95 or more the reconnect wait is running, so neither counts as a
                // failure here.
                if (mDb.progressBar.progress in 1..<95) {
                    setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_DISCONNECT)
                }
            }

            ConnectionStatusCode.CALLING -> {
                // Calls and Bluetooth being switched off only abort an upgrade that is currently
                // running.
                if (isKeepScreenOn) setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_IN_CALL)
            }

            ConnectionStatusCode.BluetoothOff -> {
                if (isKeepScreenOn) setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_DISCONNECT)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the updating flag and stops the reconnect timer, so no more ticks call
        // setOtaState after the screen is gone.
        OtaHelper.setUpdating(false)
        cancelReconnectTimer()
    }

    /**
     * The lock covers only the record upload and the coroutine launch; the state change itself
     * runs later on Main. A nested call made inside the coroutine launches a new coroutine, so a
     * chained state renders after the current one finishes. For example, START first applies its
     * own UI and then UPDATE_DOWNLOAD_FILE applies its UI.
     */
    @Synchronized
    private fun setOtaState(statEnum: OtaStateEnum, errorEnum: ErrorEnum = ErrorEnum.ERROR_OTHER) {
        // Every transition is recorded, including chained ones and failed pre-checks.
        OtaHelper.otaRecordUpload(statEnum, errorEnum)
        globalLaunch(Dispatchers.Main) {
            curOtaStateEnum = statEnum
            EDLog.i("--OtaActivity-setOtaState-curOtaStateEnum: ${statEnum.name}, errorEnum: ${errorEnum.name}")

            // The defaults describe the "new version available" screen, and each state below
            // overrides only what differs.
            var icon: Int? = null
            var cancelText = R.string.cancel
            var isShowCancel = true
            var upgradeText = R.string.upgrade_now
            var isShowUpgrade = true
            var isShowTipsIcon2 = true
            var tips = R.string.check_for_new_version_firmware
            var upgradingPrompt: CharSequence? = beanNew?.upgrade_prompt
            var tipsItem1: Int? = null
            var tipsItem2: Int? = null

            // The two warning lines differ for TWS products and other products. Success and error
            // clear them later.
            if (ProductHelper.isTws()) {
                tipsItem1 =
                    R.string.please_take_the_earbuds_out_of_the_charging_case_before_upgrade
                tipsItem2 =
                    R.string.don_t_control_the_product_disconnect_bluetooth_or_exit_the_app
            } else {
                tipsItem1 = R.string.keep_your_phone_close_to_the_product_while_upgrading
                tipsItem2 =
                    R.string.during_the_upgrade_don_t_disconnect_the_power_supply_turn_off_the_product_or_exit_the_app
            }
            when (curOtaStateEnum) {
                OtaStateEnum.START -> {
                    // Empties the pending command queue before the upgrade takes over the link.
                    CommandFIFOManager.instance.clearCommand()
                    OtaHelper.setUpdating(true)
                    isKeepScreenOn = true
                    isShowCancel = false
                    isShowUpgrade = false
                    tips = R.string.downloading_firmware
                    // The pre-checks run in order and the first failure wins. return@globalLaunch
                    // skips the START UI, so the ERROR coroutine alone renders that case.
                    if (!isAllOnline()) {
                        setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_SINGLE_ONLINE)
                        return@globalLaunch
                    }
                    if (isInChargeBox()) {
                        setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_TAKE_OUT_DEVICE)
                        return@globalLaunch
                    }
                    if (GlobalDataManager.isLowBat()) {
                        setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_LOW_BATTERY_DEVICE)
                        return@globalLaunch
                    }
                    // The phone battery must be above 20: a reading of 20 fails, while 21 moves on
                    // to the download.
                    if (OtaHelper.phoneBattery <= 20) {
                        setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_LOW_BATTERY_PHONE)
                        return@globalLaunch
                    } else {
                        setOtaState(OtaStateEnum.UPDATE_DOWNLOAD_FILE)
                    }
                }

                OtaStateEnum.UPDATE_DOWNLOAD_FILE -> {
                    OtaHelper.setUpdating(true)
                    isKeepScreenOn = true
                    isShowCancel = false
                    isShowUpgrade = false
                    tips = R.string.downloading_firmware
                    // The download runs in the background. Its completion callback moves on to
                    // UPDATE_SEND_DATA.
                    downloadFile()
                }

                // Transfer progress then comes only from command 17 through updateProgressValue.
                OtaStateEnum.UPDATE_SEND_DATA -> {
                    isKeepScreenOn = true
                    isShowCancel = false
                    isShowUpgrade = false
                    tips = R.string.upgrading
                }

                OtaStateEnum.UPDATE_SEND_OVER -> {
                    isKeepScreenOn = true
                    OtaHelper.setUpdating(false)
                    tips = R.string.upgrading
                    isShowCancel = false
                    isShowUpgrade = false
                    // Deletes the local firmware file once the transfer is over, then goes
                    // straight to the reconnect wait.
                    OtaHelper.deleteFile()
                    setOtaState(OtaStateEnum.WAIT_RECONNECT)
                }

                OtaStateEnum.WAIT_RECONNECT -> {
                    isKeepScreenOn = true
                    tips = R.string.upgrading
                    isShowCancel = false
                    isShowUpgrade = false
                    // Starts the 120-second wait. Success, error or destroy stop it.
                    setOtaReconnectTimeoutCheckout()
                }

                OtaStateEnum.UPDATE_SUCCESS -> {
                    isKeepScreenOn = false
                    icon = R.mipmap.ic_update_success
                    tips = R.string.upgrade_successful
                    isShowCancel = false
                    isShowUpgrade = true
                    upgradeText = R.string.confirm
                    OtaHelper.setOtaTargetVersion("")
                    upgradingPrompt = null
                    tipsItem1 = null
                    tipsItem2 = null
                    // Gives 100*5/100+95 = 100%.
                    setUpgradingProgress(100, 5, 100, 95)
                    cancelReconnectTimer()
                }

                OtaStateEnum.ERROR -> {
                    isKeepScreenOn = false
                    OtaHelper.setUpdating(false)
                    icon = R.mipmap.ic_update_fail
                    tips = R.string.upgrade_failed
                    isShowTipsIcon2 = true
                    isShowCancel = false
                    upgradeText = R.string.confirm
                    // Gives 0*5/100+0 = 0%. This moves the bar out of the 1–94 and 95–99 windows,
                    // so later disconnects or version replies do not fire again.
                    setUpgradingProgress(0, 5, 100, 0)
                    upgradingPrompt = null
                    tipsItem1 = null
                    tipsItem2 = null
                    cancelReconnectTimer()

                    // Chooses the headline and first detail line for the cause of the failure.
                    // Disconnect and unknown causes share the restart hint.
                    when (errorEnum) {
                        ErrorEnum.ERROR_DISCONNECT,
                        ErrorEnum.ERROR_OTHER -> {
                            tipsItem1 = R.string.please_restart_this_app_and_upgrade_again
                        }

                        ErrorEnum.ERROR_TAKE_OUT_DEVICE -> {
                            tips = R.string.upgrade_ceased
                            tipsItem1 =
                                R.string.please_take_the_earbuds_out_of_the_charging_case_before_upgrade
                        }

                        ErrorEnum.ERROR_SINGLE_ONLINE -> {
                            tips = R.string.upgrade_ceased
                            tipsItem1 = R.string.device_exception_1
                        }

                        ErrorEnum.ERROR_DUAL_DEVICE -> {
                            tips = R.string.upgrade_ceased
                            tipsItem1 =
                                R.string.upgrade_is_unavailable_in_dual_device_connection
                        }

                        ErrorEnum.ERROR_TWS_DEVICE -> {
                            tips = R.string.upgrade_ceased
                            tipsItem1 = R.string.tws_state_unavailable_upgrade
                        }

                        ErrorEnum.ERROR_RECONNECT_TIME_OUT -> {
                            tips = R.string.connection_timeout
                            tipsItem1 = R.string.please_reconnect_and_try_again
                        }

                        // This string has a format slot, filled in further down with the battery
                        // threshold.
                        ErrorEnum.ERROR_LOW_BATTERY_DEVICE -> {
                            tips = R.string.low_battery
                            tipsItem1 = R.string.device_battery_low_s
                        }

                        ErrorEnum.ERROR_IN_CALL -> {
                            tips = R.string.the_upgrade_was_interrupted_by_an_incoming_call
                            tipsItem1 = R.string.please_restart_this_app_and_upgrade_again
                        }

                        ErrorEnum.ERROR_LOW_BATTERY_PHONE -> {
                            tips = R.string.low_battery
                            tipsItem1 = R.string.phone_battery_low
                        }
                    }
                }

                else -> {}
            }

            EDLog.d("--OtaActivity-setOtaState-runOnUiThread:curOtaStateEnum:${curOtaStateEnum.name},statEnum:${statEnum.name}")
            // Applies the chosen values to the views in one pass.
            mDb.apply {
                icon?.let {
                    ivDevice.loadUrlImg(it)
                }
                btnCancel.setText(cancelText)
                btnCancel.isVisible = isShowCancel
                btnUpgrade.setText(upgradeText)
                btnUpgrade.isVisible = isShowUpgrade
                tvContent.setText(tips)
                // The bean's upgrade prompt appears only when it is non-empty. Success and error
                // set it to null, so it hides.
                tvWarn0.isVisible = !upgradingPrompt.isNullOrEmpty()
                ivWarn0.isVisible = !upgradingPrompt.isNullOrEmpty()
                if (!upgradingPrompt.isNullOrEmpty()) {
                    tvWarn0.text = upgradingPrompt
                }
                // Each warning icon follows whether its text line is present.
                ivWarn1.isVisible = isShowTipsIcon2 && tipsItem1 != null
                ivWarn2.isVisible = isShowTipsIcon2 && tipsItem2 != null
                tvWarn1.isVisible = tipsItem1 != null
                tipsItem1?.let {
                    // For a low device battery, the threshold is filled into the text: "50%" for
                    // TWS products, "20%" otherwise.
                    if (errorEnum == ErrorEnum.ERROR_LOW_BATTERY_DEVICE) {
                        tvWarn1.text = String.format(
                            getString(it),
                            if (ProductHelper.isTws()) "50%" else "20%"
                        )
                    } else {
                        tvWarn1.setText(it)
                    }
                }
                tvWarn2.isVisible = tipsItem2 != null
                tipsItem2?.let {
                    tvWarn2.setText(it)
                }
                // The screen stays on while an upgrade runs and the flag is removed once it ends.
                if (isKeepScreenOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    private fun downloadFile() {
        // Does nothing if either the product table or the bean is missing. It passes the link,
        // search uuid, version, whether type equals "0x01" and the language code. Download
        // progress maps 0–100 onto 0–25, e.g. 60 gives 60*25/100 = 15%. Completion sets 25% and
        // starts the transfer state.
        ProductManager.productTable?.let { table ->
            beanNew?.let { bean ->
                OtaHelper.downOtaFile(
                    bean.firmwareLinkUrl,
                    table.productSearchUuid,
                    bean.firmwareVersionNo,
                    "0x01" == bean.type,
                    OtaHelper.getLanCode24(),
                    { _, _ ->
                        setUpgradingProgress(100, 25, 100, 0)
                        setOtaState(OtaStateEnum.UPDATE_SEND_DATA)
                    }, {
                        setUpgradingProgress(it, 25, 100, 0)
                    }
                )
            }
        }
    }

    /**
     * Integer math: percent = curVal*unitVal/maxVal + plusVal, truncated. For example (50, 35,
     * 100, 25) gives 1750/100 = 17, plus 25 = 42%. runOnUiThread lets callers on any thread use
     * this method.
     */
    private fun setUpgradingProgress(curVal: Int, unitVal: Int, maxVal: Int, plusVal: Int) {
        //进度百分比值，用于更新progressbar和tvProgress的text进度值
        val rawProgress = curVal * unitVal / maxVal
        EDLog.i("--OtaActivity-setUpgradingProgress-$curVal,unit:$unitVal,max:$maxVal,plus:$plusVal,rawProgress:$rawProgress,resultProgress:${rawProgress + plusVal}")
        runOnUiThread {
            mDb.apply {
                tvProgress.text = "${rawProgress + plusVal}%"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(rawProgress + plusVal, true)
                } else {
                    progressBar.progress = rawProgress + plusVal
                }
            }
        }
    }

    private fun updateProgressValue(currentProgress: Int, rr0: Int) {
        // rr0 9 maps the transfer onto 25–60 and rr0 10 maps it onto 60–95. Any other code covers
        // 25–95 in one pass, e.g. 50 gives 35+25 = 60%.
        val isStopUpProgress = when (rr0) {
            9 -> {
                setUpgradingProgress(currentProgress, 35, 100, 25)
                false
            }
            
            10 -> {
                setUpgradingProgress(currentProgress, 35, 100, 60)
                true
            }
            
            else -> {
                setUpgradingProgress(currentProgress, 70, 100, 25)
                true
            }
        }


        // Reaching 100 under rr0 9 only gets to 60% and waits for the next phase. Under any other
        // code, 100 ends the transfer.
        if (currentProgress == 100 && isStopUpProgress) {
            setOtaState(
                OtaStateEnum.UPDATE_SEND_OVER
            )
        }

    }

    /**
     * Handle of the running reconnect timer. It is non-null only while the timer is running and is
     * cleared on cancel.
     */
    private var otaReconnectDisposable: Disposable? = null

    private fun cancelReconnectTimer() {
        otaReconnectDisposable?.let {
            it.dispose()
            otaReconnectDisposable = null
        }
    }

    private fun setOtaReconnectTimeoutCheckout() {
        cancelReconnectTimer()
        // 定时120秒，如果在120秒内未在onCmdData中处理，则更新为升级失败
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    otaReconnectDisposable = d
                }

                override fun onNext(t: Long) {
                    EDLog.i("setOtaRecoonectTimeoutCheckout_onNext value:$t,otaRecoonectDisposable:${otaReconnectDisposable.toString()}")
                    // Tick 121 is the first past the limit. The ERROR state it triggers cancels
                    // this timer. The null check skips ticks that arrive after the handle was
                    // cleared.
                    if (t > 120 && otaReconnectDisposable != null) {
                        setOtaState(OtaStateEnum.ERROR, ErrorEnum.ERROR_RECONNECT_TIME_OUT)
                    } else {
                        // Converts the Long tick to Int through its text form.
                        setUpgradingProgress(t.toString().toInt(), 5, 120, 95)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    EDLog.e("setOtaRecoonectTimeoutCheckout_onError:${e.message}")
                }

                override fun onComplete() {
                    EDLog.w("setOtaRecoonectTimeoutCheckout_onComplete")
                }
            })
    }

    /**
     * Turns the rr0 failure code from command 17 into an error type. Any code not listed here
     * becomes ERROR_OTHER.
     */
    private fun getOtaErrorEnum(rr0: Int) = when (rr0) {
        3 -> ErrorEnum.ERROR_LOW_BATTERY_DEVICE
        5 -> ErrorEnum.ERROR_IN_CALL
        6, 11 -> ErrorEnum.ERROR_TAKE_OUT_DEVICE
        12 -> ErrorEnum.ERROR_DUAL_DEVICE
        13 -> ErrorEnum.ERROR_TWS_DEVICE
        else -> ErrorEnum.ERROR_OTHER
    }
}
