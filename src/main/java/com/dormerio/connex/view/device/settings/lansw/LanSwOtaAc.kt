/*
 * Runs a voice-prompt language switch on a connected device as an update flow on one screen. A
 * single state machine drives the flow. setOtaState draws each LanSwEnum phase and moves to the
 * next one: START checks preconditions, UPDATE_DOWNLOAD_FILE fetches the language file, and
 * command 17 reports move the bar until UPDATE_SEND_OVER. WAIT_RECONNECT then runs a one-second
 * timer while the app queries the device's current language. The progress bar value is shared
 * state: download fills 0–25, sending fills 25–95 and waiting fills 95–100. Several handlers read
 * its range to decide whether an event applies. OtaHelper holds the flags (updating, otaTargetLan)
 * that this screen sets and clears.
 */
package com.dormerio.connex.view.device.settings.lansw

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.dormerio.connex.databinding.AcOtaLanBinding
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetCacheVersion
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

class LanSwOtaAc : BaseCmdActivity<AcOtaLanBinding>() {
    /**
     * The language option picked on the previous screen, read from the "data" extra. Its funIndex
     * and funValue give the language code that selects the download and later verifies the result.
     */
    var beanNew: FunBean? = null
    /**
     * True from START through WAIT_RECONNECT. While it is true, the title-bar back icon and system
     * back do nothing, the icon is hidden and the screen stays on. Only UPDATE_SUCCESS and ERROR
     * clear it.
     */
    private var isKeepScreenOn = false
    /**
     * Handle of the reconnect-wait interval. It is non-null only while that timer runs, so
     * cancelReconnectTimer can be called repeatedly.
     */
    private var otaReconnectDisposable: Disposable? = null
    /**
     * Last state passed to setOtaState. The upgrade button reads it to tell the first tap (start)
     * from the tap on the final result (close).
     */
    private var curStateEnum = LanSwEnum.DEFAULT

    /**
     * The normal order is DEFAULT, START, UPDATE_DOWNLOAD_FILE, UPDATE_SEND_DATA,
     * UPDATE_SEND_OVER, WAIT_RECONNECT and then UPDATE_SUCCESS. ERROR can be entered from any
     * active phase.
     */
    enum class LanSwEnum {
        DEFAULT,  //默认
        START,  //开始
        UPDATE_DOWNLOAD_FILE,  //下载文件
        UPDATE_SEND_DATA,  //发送
        UPDATE_SEND_OVER,  //发送完毕
        WAIT_RECONNECT,  //等待回连
        UPDATE_SUCCESS,  //成功
        ERROR; //异常
    }

    /**
     * Read only in the ERROR branch of setOtaState, where it picks the content text and the first
     * warning line. ERROR_DISCONNECT and ERROR_OTHER keep the generic failure text with no
     * warning.
     */
    enum class LanSwErrorEnum {
        ERROR_LOW_BATTERY_PHONE, ERROR_LOW_BATTERY_DEVICE, ERROR_OTHER,  //其它异常
        ERROR_IN_CALL,  //通话中
        ERROR_RECONNECT_TIME_OUT,  //回连超时
        ERROR_DUAL_DEVICE,  //双设备连接
        ERROR_TAKE_OUT_DEVICE,  //未取出设备
        ERROR_DISCONNECT; //断开连接
    }

    override fun initContentView() = com.dormerio.connex.R.layout.ac_ota_lan

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true, false) {
                // The back icon closes the screen only when no update step is running.
                if (!isKeepScreenOn) {
                    finish()
                }
            }
            .setTitleTv(true, getString(R.string.setting_lan_switch))
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        // The system back gesture follows the same rule: while an update runs, back is swallowed
        // so the flow cannot be left half done.
        onBackPressedDispatcher.addCallback {
            try {
                if (!isKeepScreenOn) {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // Nullable cast: if the extra is missing, beanNew stays null and the download and
        // target-language steps that read it are skipped.
        beanNew = intent.getSerializableExtra("data") as FunBean?
        ProductManager.getProductImg()?.let { mDb.ivDevice.loadUrlImg(it) }
        mDb.btnCancel.setOnClickListener {
            finish()
        }
        // The same button starts the flow from DEFAULT. When it is shown again in UPDATE_SUCCESS
        // or ERROR, it closes the screen.
        mDb.btnUpgrade.setOnClickListener {
            if (curStateEnum == LanSwEnum.DEFAULT) {
                setOtaState(
                    LanSwEnum.START

                )
            } else {
                finish()
            }
        }
        setOtaState(LanSwEnum.DEFAULT)
    }

    override fun createObserver() {
        super.createObserver()
        // Once sending has finished (progress 95 or more), each true value sends a query for the
        // current prompt language. The reply arrives as command 185 in onCmdData.
        GlobalDataManager.liveIsReceiveD8.observe(this) {
            if (it && mDb.progressBar.progress >= 95) {
                CommandManager.getInstance().queryCurPrompt().sendCmd()
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // Progress reports: OtaHelper.handleOta decodes the payload and calls back either with
            // a progress value and an rr0 code, or, on failure, with just rr0. getOtaErrorEnum
            // turns that rr0 into an error reason.
            17 -> {
                OtaHelper.handleOta(
                    commandBean.payload,
                    { value, rr0 ->
                        updateProgressValue(value.toInt(), rr0)
                    },
                    { rr0 ->
                        EDLog.e("--LanSwOtaAc-onCmdData-ota_start_master: rr0: $rr0")
                        setOtaState(LanSwEnum.ERROR, getOtaErrorEnum(rr0))
                    },
                )
            }

            185 -> {
                val bean = CommandParser.getInstance().parseLanSwQuery(commandBean)
                if (bean != null) {
                    // Replies count only in the reconnect-wait window 95..99. After UPDATE_SUCCESS
                    // or ERROR the bar shows 100 or 5, so later replies are ignored and the final
                    // state is not set twice.
                    if (mDb.progressBar.progress in 95..99) {
                        EDLog.w("--LanSwOtaAc-onCmdData-lan_sw_query: cur:$bean, target：${OtaHelper.otaTargetLan}")
                        // otaTargetLan was stored in UPDATE_SEND_OVER. A match means the device
                        // now reports the chosen language; any other value ends as a generic
                        // failure.
                        if (OtaHelper.getLanCode(bean.lanArrayIndex, bean.lan) == OtaHelper.otaTargetLan) {
                            setOtaState(LanSwEnum.UPDATE_SUCCESS)
                        } else {
                            setOtaState(LanSwEnum.ERROR)
                        }
                    }
                }
            }
        }
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        when (state) {
            // Bluetooth turning off fails the flow only while an update step is active.
            ConnectionStatusCode.BluetoothOff -> if (isKeepScreenOn) setOtaState(
                LanSwEnum.ERROR, LanSwErrorEnum.ERROR_DISCONNECT
            )

            ConnectionStatusCode.Disconnected, ConnectionStatusCode.A2DPDisConnected -> {
                // Disconnects count only while the bar is between 1 and 94. At 95 and above a
                // disconnect is tolerated because the reconnect wait is running, and at 0 nothing
                // has started.
                if (mDb.progressBar.progress in 1..94) {
                    setOtaState(
                        LanSwEnum.ERROR, LanSwErrorEnum.ERROR_DISCONNECT
                    )
                }
            }

            ConnectionStatusCode.CALLING -> {
                //通话中
                if (isKeepScreenOn) setOtaState(
                    LanSwEnum.ERROR, LanSwErrorEnum.ERROR_IN_CALL
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared updating flag and stops the wait timer so neither outlives the screen.
        OtaHelper.updating = false
        cancelReconnectTimer()
    }

    /**
     * Every state change goes through here, and the body is launched on Dispatchers.Main. The
     * chained setOtaState calls inside the branches each launch again rather than changing this
     * pass's local values.
     */
    @Synchronized
    private fun setOtaState(
        stateEnum: LanSwEnum, errorEnum: LanSwErrorEnum = LanSwErrorEnum.ERROR_OTHER
    ) {
        globalLaunch(Dispatchers.Main) {
            // Set before the branches so the upgrade button and the log below see the new state.
            curStateEnum = stateEnum
            var showProgress: Boolean
            var showLeftTv: Boolean
            var leftTv: Int
            var showRightTv: Boolean
            var rightTv: Int
            var showWarning: Boolean
            var image: Int?
            var content: Int
            // Defaults for the three warning lines. UPDATE_SUCCESS and ERROR set them to null so
            // the result screen hides them, apart from any warning1 that an error reason sets
            // again.
            var warning0: String? = getString(R.string.lan_sw_warn0)
            var warning1: Int? = R.string.don_t_control_the_product_disconnect_bluetooth_or_exit_the_app
            var warning2: Int? = R.string.keep_your_phone_close_to_the_product_while_upgrading
            EDLog.i("--LanSwOtaAc-setOtaState-curLanSwEnum: ${stateEnum.name}, errorEnum: ${errorEnum.name}")
            when (stateEnum) {
                LanSwEnum.DEFAULT -> {
                    showProgress = false
                    showLeftTv = false
                    showRightTv = true
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    image = null
                    content = R.string.switch_the_voice_prompt_language
                }

                LanSwEnum.START -> {
                    // Drops any queued device commands before the update begins.
                    CommandFIFOManager.getInstance().clearCommand()
                    OtaHelper.updating = true
                    isKeepScreenOn = true
                    image = null
                    showProgress = true
                    showLeftTv = false
                    showRightTv = false
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    content = R.string.downloading_firmware
                    //判断设备是否在线
                    if (!isAllOnline()) {
                        // Checks run in order and the first failure wins. Not all online and in
                        // the charging case both give ERROR_TAKE_OUT_DEVICE, followed by device
                        // low battery and then phone battery at or below 20 (20 fails, 21 passes).
                        // return@globalLaunch skips drawing the START layout on failure.
                        setOtaState(LanSwEnum.ERROR, LanSwErrorEnum.ERROR_TAKE_OUT_DEVICE)
                        return@globalLaunch
                    } else if (isInChargeBox()) {
                        setOtaState(LanSwEnum.ERROR, LanSwErrorEnum.ERROR_TAKE_OUT_DEVICE)
                        return@globalLaunch
                    } else if (GlobalDataManager.isLowBat) {
                        setOtaState(LanSwEnum.ERROR, LanSwErrorEnum.ERROR_LOW_BATTERY_DEVICE)
                        return@globalLaunch
                    } else if (OtaHelper.phoneBattery <= 20) {
                        setOtaState(LanSwEnum.ERROR, LanSwErrorEnum.ERROR_LOW_BATTERY_PHONE)
                        return@globalLaunch
                    } else {
                        // All checks passed: this pass draws the START layout and the download
                        // phase follows.
                        setOtaState(LanSwEnum.UPDATE_DOWNLOAD_FILE)
                    }
                }

                LanSwEnum.UPDATE_DOWNLOAD_FILE -> {
                    image = null
                    showLeftTv = false
                    showRightTv = false
                    showProgress = true
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    content = R.string.downloading_the_language_data
                    OtaHelper.updating = true
                    isKeepScreenOn = true
                    // The download runs through callbacks, which fill the bar to 25 and then move
                    // to UPDATE_SEND_DATA.
                    downloadFile()
                }

                // This state only changes the text. Progress beyond 25 comes from command 17
                // reports through updateProgressValue.
                LanSwEnum.UPDATE_SEND_DATA -> {
                    showProgress = true
                    image = null
                    showLeftTv = false
                    showRightTv = false
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    content = R.string.upgrading_the_language_data
                    isKeepScreenOn = true
                }

                LanSwEnum.UPDATE_SEND_OVER -> {
                    showProgress = true
                    image = null
                    showLeftTv = false
                    showRightTv = false
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    content = R.string.upgrading_the_language_data
                    // The transfer is done: this step clears the updating flag, removes the
                    // downloaded file and stores the target language code that the 185 reply is
                    // compared with.
                    OtaHelper.updating = false
                    isKeepScreenOn = true
                    OtaHelper.deleteFile()
                    beanNew?.apply {
                        OtaHelper.otaTargetLan = OtaHelper.getLanCode(funIndex, funValue)
                    }
                    // Moves straight on to the reconnect wait.
                    setOtaState(LanSwEnum.WAIT_RECONNECT)
                }

                LanSwEnum.WAIT_RECONNECT -> {
                    showProgress = true
                    image = null
                    showLeftTv = false
                    showRightTv = false
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    content = R.string.upgrading_the_language_data
                    isKeepScreenOn = true
                    // Starts the 120-second wait. It moves the bar from 95 towards 100 and fails
                    // with ERROR_RECONNECT_TIME_OUT unless a matching reply ends it first.
                    setOtaReconnectTimeoutCheckout()
                }

                LanSwEnum.UPDATE_SUCCESS -> {
                    image = R.mipmap.ic_update_success
                    showLeftTv = false
                    showRightTv = true
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showWarning = true
                    showProgress = true
                    content = R.string.upgrade_successful
                    warning0 = null
                    warning1 = null
                    warning2 = null
                    isKeepScreenOn = false
                    OtaHelper.otaTargetVersion = ""
                    // 100*5/100 + 95 = 100, so the bar ends full.
                    setUpgradingProgress(100, 5, 100, 95)
                    cancelReconnectTimer()
                }

                LanSwEnum.ERROR -> {
                    showProgress = true
                    image = R.mipmap.ic_update_fail
                    leftTv = R.string.cancel
                    rightTv = R.string.confirm
                    showLeftTv = false
                    showRightTv = true
                    showWarning = true
                    content = R.string.upgrade_failed
                    warning0 = null
                    warning1 = null
                    warning2 = null
                    isKeepScreenOn = false
                    // 100*5/100 + 0 = 5, so a failed update shows the bar at 5.
                    setUpgradingProgress(100, 5, 100, 0)
                    cancelReconnectTimer()
                    // Sets texts for the specific reason on top of the generic failure defaults
                    // set above.
                    when (errorEnum) {
                        LanSwErrorEnum.ERROR_LOW_BATTERY_PHONE -> {
                            warning1 = R.string.phone_battery_low
                            content = R.string.low_battery
                        }

                        LanSwErrorEnum.ERROR_LOW_BATTERY_DEVICE -> {
                            warning1 = R.string.device_battery_low_s
                            content = R.string.low_battery
                        }

                        LanSwErrorEnum.ERROR_IN_CALL -> {
                            warning1 = null
                            content = R.string.the_upgrade_was_interrupted_by_an_incoming_call
                        }

                        LanSwErrorEnum.ERROR_RECONNECT_TIME_OUT -> {
                            warning1 = R.string.please_reconnect_and_try_again
                            content = R.string.connection_timeout
                        }

                        LanSwErrorEnum.ERROR_DUAL_DEVICE -> {
                            warning1 = R.string.upgrade_is_unavailable_in_dual_device_connection
                            content = R.string.upgrade_ceased
                        }

                        LanSwErrorEnum.ERROR_TAKE_OUT_DEVICE -> {
                            warning1 =
                                R.string.please_take_the_earbuds_out_of_the_charging_case_before_upgrade
                            content = R.string.upgrade_ceased
                        }

                        LanSwErrorEnum.ERROR_DISCONNECT, LanSwErrorEnum.ERROR_OTHER -> {
                            warning1 = null
                        }
                    }
                }
            }
            EDLog.d("--LanSwOtaAc-setOtaState-runOnUiThread:curLanSwEnum:${curStateEnum.name},statEnum:${stateEnum.name}")
            mDb.apply {
                // Only states that set image change the picture; otherwise the product image
                // loaded in initData stays.
                image?.let { ivDevice.setImageResource(it) }
                progressBar.isVisible = showProgress
                tvProgress.isVisible = showProgress
                btnCancel.setText(leftTv)
                btnCancel.isVisible = showLeftTv
                btnUpgrade.setText(rightTv)
                btnUpgrade.isVisible = showRightTv
                tvContent.setText(content)
                // warning0 is a ready string, while warning1 and warning2 are resource ids. Each
                // text line shows only when its value is present.
                tvWarn0.isVisible = !warning0.isNullOrEmpty()
                ivWarn0.isVisible = !warning0.isNullOrEmpty()
                if (!warning0.isNullOrEmpty()) {
                    tvWarn0.text = warning0
                }
                ivWarn1.isVisible = showWarning && warning1 != null
                ivWarn2.isVisible = showWarning && warning2 != null
                tvWarn1.isVisible = warning1 != null
                if (warning1 != null) {
                    // This text has a placeholder, filled with 50% when ProductHelper.isTws() is
                    // true and 20% otherwise.
                    if (errorEnum == LanSwErrorEnum.ERROR_LOW_BATTERY_DEVICE) {
                        tvWarn1.text = String.format(
                            getString(warning1),
                            if (ProductHelper.isTws()) "50%" else "20%"
                        )
                    } else {
                        tvWarn1.setText(warning1)
                    }
                }
                tvWarn2.isVisible = warning2 != null
                warning2?.let { tvWarn2.setText(it) }
                // Hides the back icon whenever leaving is blocked.
                titleBar.mDb.ivStart.isVisible = !isKeepScreenOn
            }
            // Keeps the display awake only during active phases.
            if (isKeepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun downloadFile() {
        // Needs both the product table and beanNew. It searches the list from OtaHelper.getOtaLan
        // for the entry whose lang_code matches the chosen language, and no match ends in ERROR.
        ProductManager.productTable?.let { productTable ->
            beanNew?.apply {
                OtaHelper.getOtaLan { otaList ->
                    val otaBean = otaList.firstOrNull {
                        it.lang_code == OtaHelper.getLanCode(funIndex, funValue)
                    }
                    if (otaBean == null) {
                        setOtaState(LanSwEnum.ERROR)
                    } else {
                        // The request passes the product uuid and the device version from the
                        // command cache. When the cached version is null, it uses the table's last
                        // firmware version instead.
                        OtaHelper.downOtaFile(
                            otaBean.file_path_url,
                            productTable.productSearchUuid,
                            CommandManager.getInstance().cmdGetCacheVersion()
                                ?: productTable.lastFirmwareVersion,
                            false,
                            otaBean.lang_code,
                            { _, _ ->
                                setUpgradingProgress(100, 25, 100, 0)
                                // On completion the bar is set to 25 before sending starts.
                                setOtaState(LanSwEnum.UPDATE_SEND_DATA)
                            },
                            {
                                // Scales the download percent into 0..25, e.g. 40 gives 40*25/100
                                // = 10.
                                setUpgradingProgress(it, 25, 100, 0)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps a sub-step's progress onto the shared bar as progress*unit/max + plus, using integer
     * division, so one bar covers all phases. The text and the bar get the same value, and the
     * update is posted to the UI thread so callers on any thread can use it.
     */
    private fun setUpgradingProgress(progress: Int, unit: Int, max: Int, plus: Int) {
        val rawProgress = progress * unit / max
        EDLog.i("--LanSwOtaAc-setUpgradingProgress-$progress,unit:$unit,max:$max,plus:$plus,rawProgress:$rawProgress,resultProgress:${rawProgress + plus}")
        runOnUiThread {
            mDb.tvProgress.text = "${rawProgress + plus}%"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDb.progressBar.setProgress(rawProgress + plus, true)
            } else {
                mDb.progressBar.progress = rawProgress + plus
            }

        }
    }

    /**
     * Chooses the bar segment from rr0: 9 maps into 25..60, 10 into 60..95, and any other code
     * into 25..95. For example, progress 50 gives 25+17 = 42 with rr0 9, 60+17 = 77 with rr0 10
     * and 25+35 = 60 otherwise.
     */
    private fun updateProgressValue(progress: Int, rr0: Int) {
        var showUpdateSuccess = true
        when (rr0) {
            9 -> {
                setUpgradingProgress(progress, 35, 100, 25)
                // A report with rr0 9 never finishes the flow, even at 100. Only a report with
                // another code reaching 100 moves on.
                showUpdateSuccess = false
            }

            10 -> {
                setUpgradingProgress(progress, 35, 100, 60)
            }

            else -> {
                setUpgradingProgress(progress, 70, 100, 25)
            }
        }
        // The flow moves on only at exactly 100; a last report of 99 leaves it in the sending
        // phase.
        if (progress == 100) {
            if (showUpdateSuccess) {
                setOtaState(LanSwEnum.UPDATE_SEND_OVER)
            }
        }
    }

    companion object {
        /**
         * Opens the screen with the chosen language option as the "data" extra, which initData
         * reads back.
         */
        fun start(context: Context, beanNew: FunBean) =
            context.startActivity(Intent(context, LanSwOtaAc::class.java).apply {
                putExtra("data", beanNew)
            })
    }

    /**
     * Disposes the wait timer if one is running and clears the handle, so repeated calls do
     * nothing more.
     */
    private fun cancelReconnectTimer() {
        if (otaReconnectDisposable != null) {
            otaReconnectDisposable!!.dispose()
            otaReconnectDisposable = null
        }
    }

    /*
       设置升级回连超时
     */
    private fun setOtaReconnectTimeoutCheckout() {
        // Stops any earlier timer first so two countdowns never run at once.
        cancelReconnectTimer()
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stores the handle as soon as the subscription starts, so a success or error
                    // state can stop this timer.
                    otaReconnectDisposable = d
                }


                override fun onNext(value: Long) {
                    EDLog.i("setOtaRecoonectTimeoutCheckout_onNext value:$value,otaRecoonectDisposable:${otaReconnectDisposable.toString()}")
                    // Ticks start at 0, one per second. Ticks 0..120 move the bar as 95 +
                    // value*5/120 (24 gives 96, 120 gives 100). The first tick above 120 fails the
                    // flow, and that ERROR state disposes this timer.
                    if (value > 120 && otaReconnectDisposable != null) {
                        setOtaState(
                            LanSwEnum.ERROR, LanSwErrorEnum.ERROR_RECONNECT_TIME_OUT
                        )
                    } else {
                        // Converts the Long tick to Int by way of a string.
                        setUpgradingProgress(("" + value).toInt(), 5, 120, 95)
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
     * Turns the rr0 code of a failed progress report into a reason. Codes 6 and 11 both select
     * ERROR_TAKE_OUT_DEVICE, and codes not listed give ERROR_OTHER.
     */
    private fun getOtaErrorEnum(rr0: Int) = when (rr0) {
        3 -> LanSwErrorEnum.ERROR_LOW_BATTERY_DEVICE
        5 -> LanSwErrorEnum.ERROR_IN_CALL
        6 -> LanSwErrorEnum.ERROR_TAKE_OUT_DEVICE
        11 -> LanSwErrorEnum.ERROR_TAKE_OUT_DEVICE
        12 -> LanSwErrorEnum.ERROR_DUAL_DEVICE
        else -> LanSwErrorEnum.ERROR_OTHER
    }
}
