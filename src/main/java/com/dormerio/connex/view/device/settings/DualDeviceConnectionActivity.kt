/*
 * Screen that reads and changes the connected device's dual-device connection setting and shows a
 * tip text that depends on the reported mode and codec support. Device replies arrive in
 * onCmdData, which stores the parsed pair in value, syncs the switch and mTipsIsShowRestart, and
 * rebuilds the tips, while the HD audio codec reply updates isShowLDAC and isShowLHDC. initData
 * seeds those codec flags from GlobalDataManager.d8Bean, and onResume queries the current
 * dual-device state. Tapping the switch opens a confirm dialog that sends the new state and
 * queries again when the dialog closes.
 */
package com.dormerio.connex.view.device.settings

import com.dormerio.connex.databinding.ActivityDualDeviceConnectionBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.databinding.PpwMsgConfirmBinding
import com.dormerio.lib_common.ext.cmdGetHDAudioCodec
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 双设备连接设置
 */
class DualDeviceConnectionActivity : BaseCmdActivity<ActivityDualDeviceConnectionBinding>() {
    override fun initContentView(): Int = com.dormerio.connex.R.layout.activity_dual_device_connection

    /**
     * Leaves the screen as soon as the connection drops back to scanning, so no setting is sent
     * without a device.
     */
    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
        if (state == ConnectionStatusCode.Scanning) {
            finish()
        }
    }

    /**
     * Picks the dialog text; onCmdData sets it true when the reported mode is null, 0 or 2 and
     * false for any other mode.
     */
    var mTipsIsShowRestart: Boolean = true //true显示重启，false 显示重连

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.multipoint_connection)
            .setEndIv(false)
            .setBottomLine(false, null)
    }

    override fun initData() {
        mDb.sw.setOnClickListener { setDoubleDevice() }
        // These flags come only from the d8Bean support bits; the codec reply handled in onCmdData
        // can narrow them later.
        isShowLDAC = isShowLDAC()
        isShowLHDC = isShowLHDC()
        val instance = CommandManager.instance
        val isSupportB22 = GlobalDataManager.d8Bean?.b22Bean?.isSupportHdAudioCodec == true
        if (isSupportB22) {
            // A cached codec reply is fed straight into onCmdData as if just received, avoiding a
            // new query; otherwise the codec is requested and handled when its reply arrives.
            val cacheB22 = getCache(CommandManager.instance.hdAudioCodec)
            if (cacheB22 != null) {
                EDLog.w("--DualDeviceConnectionActivity-initData-fake cmd:")
                onCmdData(cacheB22)
            } else {
                cmdGetHDAudioCodec(instance)
            }
        }
        // value is still Pair(null, 0) here unless a cached reply was replayed, so the tips
        // normally start from the null case.
        setTips(value.first)
    }

    override fun onResume() {
        super.onResume()
        // Querying on every resume keeps the switch in line with the device after returning from
        // other screens.
        sendCmd(CommandManager.instance.doubleDevice, 100)
    }

    /**
     * Last parsed dual-device reply: first is the mode (null when the device reports none), second
     * is the on/off code, whose meaning depends on whether first is null.
     */
    var value: Pair<Int?, Int?> = Pair(null, 0)
    private fun setDoubleDevice() {
        XPopup.Builder(this)
            .asCustom(object : CenterPopupView(this@DualDeviceConnectionActivity) {
                override fun onCreate() {
                    val bind = PpwMsgConfirmBinding.bind(popupImplView)
                    bind.tvTitle.setText(R.string.warm_tips)
                    bind.tvContent.setText(if (mTipsIsShowRestart) R.string.dual_two_device_tips_content_restart else R.string.dual_two_device_tips_content_reconnect)
                    bind.tvCancel.setOnClickListener { dismiss() }
                    bind.tvConfirm.setOnClickListener {
                        showLoading()
                        // The switch has already toggled on click, so isChecked is the state the
                        // user asks for.
                        val isScan = if (mDb.sw.isChecked) 1 else 0 //true:发送2，false:发送1
                        val dualDeviceConnectionTypes = if (isScan != 0) 2 else 1
                        // The mode picks the command form: with a null mode the switch maps to 2
                        // or 1, with any other mode to 1 or 0, e.g. checked with mode 1 sends
                        // setDoubleDevice(1, 1). Modes null, 0 and 2 also record the current mac
                        // as bondMac; other modes do not.
                        when (value.first) {
                            null -> {
                                sendCmd(
                                    CommandManager.instance.setDoubleDevice(
                                        null,
                                        dualDeviceConnectionTypes
                                    )
                                )
                                GlobalDataManager.bondMac = GlobalDataManager.mac

                            }
                            0 -> {
                                sendCmd(CommandManager.instance.setDoubleDevice(value.first, isScan))
                                GlobalDataManager.bondMac = GlobalDataManager.mac
                            }
                            2 -> {
                                sendCmd(CommandManager.instance.setDoubleDevice(value.first, isScan))
                                GlobalDataManager.bondMac = GlobalDataManager.mac
                            }
                            else -> {
                                sendCmd(CommandManager.instance.setDoubleDevice(value.first, isScan))
                            }
                        }
                        dismiss()
                    }
                }

                // Runs after cancel as well as confirm; the reply to this query resets the switch
                // to the device's reported state, so a cancelled toggle does not stay on screen.
                override fun onDismiss() {
                    super.onDismiss()
                    sendCmd(CommandManager.instance.doubleDevice)
                }

                override fun getImplLayoutId(): Int {
                    return com.dormerio.lib_common.R.layout.ppw_msg_confirm
                }
            })
            .show()
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // one_to_two / one_to_two_query
            124, 125 -> {
                CommandParser.instance.parseDoubleDevice(commandBean)?.let {
                    EDLog.w("--适配DualDeviceConnectionActivity-onCmdData-one_to_two_query-${it}")
                    // The switch reading mirrors the send side: with a null mode 2 means on,
                    // otherwise 1 means on.
                    value = Pair(it.first, it.second)
                    when {
                        // Only the null-mode branch leaves the tips text unchanged.
                        it.first == null -> {
                            mDb.sw.isChecked = it.second == 2
                            mTipsIsShowRestart = true
                        }
                        else -> {
                            mDb.sw.isChecked = it.second == 1
                            mTipsIsShowRestart = (it.first == 0 || it.first == 2)
                            setTips(it.first)
                        }
                    }
                }
            }
            // query_hd_audio_codec
            145 -> {
                CommandParser.instance.parseHDAudioCodec(commandBean)?.let {
                    EDLog.d("--DualDeviceConnectionActivity-onCmdData-query_hd_audio_codec: $it")
                    // A negative codec value hides that codec's name in the tips; zero or above
                    // shows it.
                    isShowLDAC = it.ldac >= 0
                    isShowLHDC = it.lhdc >= 0
                    setTips(value.first)
                }
            }
        }
    }

    /**
     * Both the ldac_open_tips text and the other mode texts can mention LDAC and LHDC; the names
     * are stripped afterwards according to the codec flags.
     */
    private fun setTips(value: Int?) {
        var tips: String =
            when {
                // Products matched by PatchManager.isOneProducts on either UUID use the LDAC tip
                // regardless of mode.
                PatchManager.isOneProducts(
                    "0000db00-0000-1000-8000-00805f9b34fb",
                    "0000fd00-0000-1000-8000-00805f9b34fb"
                ) || value == 2 -> {
                    getString(R.string.ldac_open_tips)
                }
                value == 1 -> {
                    getString(R.string.dual_device_tip_first) + "\n" + getString(R.string.dual_device_tip_sec)
                }
                value == 3 -> {
                    getString(R.string.dual_device_connect_tips_3)
                }
                else -> {
                    getString(R.string.dual_device_connect_tws_tips)
                }
            }
        // When exactly one codec is shown, every "/" and the other codec's name are removed, e.g.
        // "LDAC/LHDC" becomes "LHDC" when only LHDC is supported; with both or neither shown the
        // text stays as is.
        if (isShowLHDC && !isShowLDAC) {
            tips = tips.replace("/","").replace("LDAC","")
        } else if (!isShowLHDC && isShowLDAC) {
            tips = tips.replace("/","").replace("LHDC","")
        }
        // Any colon in the warm_tips title is removed before one colon and a newline are added, so
        // the heading ends in exactly one colon.
        mDb.tvTips.text = "${getString(R.string.warm_tips).replace(":", "")}:\n${tips}"
    }


    /**
     * Both default to hidden until initData computes them.
     */
    private var isShowLDAC = false
    private var isShowLHDC = false

    /**
     * 根据0D8的B22（HD音频编码）或B18（LDAC）支持位判断是否显示LDAC
     */
    private fun isShowLDAC() = (GlobalDataManager.d8Bean != null
            && (GlobalDataManager.d8Bean!!.b22Bean.isSupportHdAudioCodec
            || GlobalDataManager.d8Bean!!.b18Bean.isSupportLDAC))

    /**
     * Same rule as isShowLDAC but with the LHDC bit of B18; either is true whenever the B22 HD
     * codec bit is set.
     */
    private fun isShowLHDC() = (GlobalDataManager.d8Bean != null
            && (GlobalDataManager.d8Bean!!.b22Bean.isSupportHdAudioCodec
            || GlobalDataManager.d8Bean!!.b18Bean.isSupportLHDC))

}
