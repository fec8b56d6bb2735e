/*
 * Runs a clock-sync screen where the user picks a 12- or 24-hour format in a popup, sends a
 * time-calibration command to the connected device, and shows the device's reply. Confirming the
 * popup calls setTimeSyncCmd, which moves the screen to SYNCING. A reply with command index 119
 * arrives through onCmdData and moves it to SUCCESS or FAIL. updateClockState is the single place
 * that turns the current ClockSyncState into view visibility and button text, and mCurState
 * remembers the state for the bottom button's click handler.
 */
package com.dormerio.connex.view.device.settings

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcClockSyncBinding
import com.dormerio.connex.databinding.PpwClockSyncBinding
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.TimeUtil
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.util.Calendar

class ClockSyncAc : BaseCmdActivity<AcClockSyncBinding>() {
    override fun initContentView(): Int = R.layout.ac_clock_sync

    private var mDlgBinding: PpwClockSyncBinding? = null
    /**
     * Read by the btnBottom1 click handler, so it must be written only through updateClockState to
     * stay in step with what the screen shows.
     */
    private var mCurState = ClockSyncState.START

    private val m12Hour = 1
    private val m24Hour = 2
    /**
     * Starts at -1, meaning no format chosen yet, so confirm does nothing until the user taps 12
     * or 24; the choice lives on the activity and outlasts each popup.
     */
    private var mLiveTime12Or24: MutableLiveData<Int> = MutableLiveData(-1)

    override fun initView() {
        super.initView()

        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.clock_synchronization)
            .setEndIv(false)
            .setBottomLine(true, null)
    }

    override fun initData() {
        // Applies START before the listeners exist, so the screen first shows the start tip and a
        // single button.
        updateClockState(mCurState)
        mDb.apply {
            ivProduct.loadUrlImg(ProductManager.getProductImg())

            // Visible only in SUCCESS or FAIL, so this reopens the popup to sync again.
            btnBottom0.setOnClickListener {
                showClockDlg()
            }
            // Shared by two states: in START it opens the popup, while after a result it closes
            // the screen.
            btnBottom1.setOnClickListener {
                if (mCurState == ClockSyncState.START) {
                    showClockDlg()
                } else {
                    finish()
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Mirrors the chosen format onto the popup's icons; while no popup has been created,
        // mDlgBinding is null and only the value is kept.
        mLiveTime12Or24.observe(this) {
            mDlgBinding?.apply {
                iv12.isSelected = it == m12Hour
                iv24.isSelected = it == m24Hour
            }
        }
    }

    private fun showClockDlg() {
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int = R.layout.ppw_clock_sync

            override fun onCreate() {
                super.onCreate()
                // Rebound on every popup creation, so the observer always targets the newest
                // popup's views.
                mDlgBinding = PpwClockSyncBinding.bind(popupImplView)
                mDlgBinding?.apply {
                    tvCancel.setOnClickListener { dismiss() }
                    tvConfirm.setOnClickListener {
                        val curHour = mLiveTime12Or24.value!!
                        // Blocks confirming while the value is still the initial -1.
                        if (curHour < 0) return@setOnClickListener
                        setTimeSyncCmd()
                        dismiss()
                    }
                    tv12.setOnClickListener {
                        mLiveTime12Or24.value = m12Hour
                    }
                    tv24.setOnClickListener {
                        mLiveTime12Or24.value = m24Hour
                    }
                }
            }
        }).show()
    }

    private fun setTimeSyncCmd() {
        // With no cached device info, nothing is sent and the state stays unchanged, even though
        // the popup still closes.
        GlobalDataManager.getD8Bean()?.let { d8Bean ->
            updateClockState(ClockSyncState.SYNCING)

            val curTime = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = curTime
            // Calendar.HOUR runs 0 to 11, so 15:30 sends 3 in 12-hour mode and 15 in 24-hour mode.
            val hour =
                if (mLiveTime12Or24.value == m12Hour)
                    calendar[Calendar.HOUR]
                else
                    calendar[Calendar.HOUR_OF_DAY]

            // The first capability is checked first and wins when both are set; that path sends a
            // full timestamp and ignores the chosen format.
            if (d8Bean.b20Bean.isSupportTimeCalibration) {
                // 以当前系统时间为标准
                CommandManager.getInstance()
                    .setTimeCalibration(TimeUtil.getTimeData(System.currentTimeMillis()))
                    .sendCmd()
            } else if (d8Bean.b21Bean.isSupportTimeCalibration) {
                // 直接发送时分秒
                CommandManager.getInstance()
                    .setTimeCalibrationV1(
                        byteArrayOf(
                            hour.toByte()   // 时
                            , calendar[Calendar.MINUTE].toByte()    // 分
                            , calendar[Calendar.SECOND].toByte()    // 秒
                        ), mLiveTime12Or24.value ?: m24Hour, TimeUtil.getTimeAM_PM()
                    )
                    .sendCmd()
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // Only the clock-sync reply is handled; other command indices are ignored.
            119 -> {
                // 时钟同步

                val setCmdResult = CommandParser.getInstance()
                    .parseSetCmdResult(commandBean)
                // Sets the screen to SUCCESS or FAIL based on the parsed result, which also
                // reveals the retry button.
                updateClockState(if (setCmdResult) ClockSyncState.SUCCESS else ClockSyncState.FAIL)
            }
        }
    }

    private fun updateClockState(state: ClockSyncState) {
        mCurState = state
        var isSyncResVisible = false    // 是否显示同步结果相关控件
        var isSyncingVisible = false    // 是否显示同步中的相关控件
        var isStartVisible = false      // 是否显示开始同步的控件
        // Defaults to the success icon, and only FAIL switches it.
        var syncResRes = com.dormerio.lib_resources.R.mipmap.ic_clock_sync_success   // 同步结果图标
        when (state) {
            ClockSyncState.START -> {
                isStartVisible = true
            }
            ClockSyncState.SYNCING -> {
                isSyncingVisible = true
            }
            ClockSyncState.FAIL -> {
                isSyncResVisible = true
                syncResRes = com.dormerio.lib_resources.R.mipmap.ic_clock_sync_fail
            }
            ClockSyncState.SUCCESS -> {
                isSyncResVisible = true
            }
        }

        mDb.apply {
            ivSyncRet.visibility = if (isSyncResVisible) View.VISIBLE else View.GONE
            // The icon is set even when hidden, so it is already correct once a result state shows
            // it.
            ivSyncRet.setImageResource(syncResRes)
            tvRet.visibility = if (isSyncResVisible) View.VISIBLE else View.GONE

            ivSyncing.visibility = if (isSyncingVisible) View.VISIBLE else View.GONE
            tvSyncing.visibility = if (isSyncingVisible) View.VISIBLE else View.GONE

            tvStartTips.visibility = if (isStartVisible) View.VISIBLE else View.GONE

            btnBottom0.visibility = if (isSyncResVisible) View.VISIBLE else View.GONE

            // Hidden only while SYNCING, so the user cannot leave or retry through it until a
            // reply arrives.
            btnBottom1.visibility =
                if (isStartVisible || isSyncResVisible) View.VISIBLE else View.GONE
            btnBottom1.setText(
                if (isStartVisible) com.dormerio.lib_resources.R.string.starts else com.dormerio.lib_resources.R.string.complete
            )
        }
    }

    private enum class ClockSyncState {
        START,
        SYNCING,
        SUCCESS,
        FAIL
    }
}
