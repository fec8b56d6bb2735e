/*
 * Base activity that turns global connection-status and incoming-command LiveData into shared
 * device state and subclass callbacks. initView registers both observers with observeForever and
 * onDestroy removes them, so the two calls must stay paired. Connection changes update
 * GlobalDataManager and are dispatched to overridable hooks, while each received CommandBean first
 * updates battery, D8 and input-source state and is then passed to onCmdData. The helper queries
 * read the cached device-state reply, and ensureCmdSend keeps resending a queued command until
 * cmdObs removes its reply from the shared queue.
 */
package com.dormerio.lib_common.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dormerio.lib_base.dialog.DialogPacket
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.getInputSourceBeans
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.manager.SkinManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.enums.ConnectionStatusCode.A2DPDisConnected
import com.dormerio.lib_connect.enums.ConnectionStatusCode.BluetoothOff
import com.dormerio.lib_connect.enums.ConnectionStatusCode.CALLING
import com.dormerio.lib_connect.enums.ConnectionStatusCode.ConnectSuccess
import com.dormerio.lib_connect.enums.ConnectionStatusCode.Disconnected
import com.dormerio.lib_connect.enums.ConnectionStatusCode.Scanning
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.DeviceStateBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_connect.utils.SystemUtil
import com.dormerio.lib_resources.R
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.Integer as Util
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Subclasses must implement onCmdData and may override the connection hooks; the base handling
 * always runs first.
 */
abstract class BaseCmdActivity <T : ViewDataBinding> : BaseDefaultActivity<T>(){
    /**
     * While true, the calling dialog is suppressed even when the activity is resumed.
     */
    protected var isTransMode = false

    /**
     * Keeps the last exception dialog so that a new one dismisses the previous one instead of
     * stacking on top of it.
     */
    private var ppwEx16: BasePopupView? = null

    /**
     * Starts as true before any input-source reply arrives; uiUpdateIsUseBluetooth is the only
     * method here that writes it.
     */
    var liveIsUseBluetooth = MutableLiveData(true)
    /**
     * The JVM name differs from the property's generated getter getLiveIsUseBluetooth, which would
     * otherwise clash with this function's signature.
     */
    @JvmName("liveIsUseBluetoothOf") fun getLiveIsUseBluetooth() = liveIsUseBluetooth

    protected val dialogPacket: DialogPacket by lazy{
        DialogPacket()
    }

    override fun initSkin() {
        SkinManager.initView(this)
    }

    /**
     * observeForever is not tied to the lifecycle, so these observers stay registered until
     * onDestroy removes them. The observer properties are initialised at construction, so they are
     * non-null here.
     */
    override fun initView() {
        CommonDeliver.gConnectStatusLD.observeForever(connectObs)
        CommonDeliver.gReceiveCommandBeanLD.observeForever(cmdObs)
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()

        CommonDeliver.gConnectStatusLD.removeObserver(connectObs)
        CommonDeliver.gReceiveCommandBeanLD.removeObserver(cmdObs)
    }

    /**
     * The calling dialog is shown only when CALLING arrives while the activity is RESUMED and not
     * in trans mode. Disconnected and BluetoothOff reset the global connection state, and
     * ConnectSuccess sets it. The subclass hook runs last, so it sees the updated globals.
     */
    private val connectObs = Observer<ConnectionStatusCode> {
        //通话中 弹窗
        if(lifecycle.currentState == Lifecycle.State.RESUMED && it == CALLING && !isTransMode){
            lifecycleScopeLaunch(Dispatchers.Main){
                showCallingTips()
            }
        }

        if(it == BluetoothOff || it == A2DPDisConnected){
            GlobalDataManager.dlgUpdate?.dismiss()
        }

        if(it == Disconnected || it == BluetoothOff) {
            GlobalDataManager.onDisConnect()
        } else if(it == ConnectSuccess) {
            GlobalDataManager.connect = true
        }

        onConnectState(it)
    }

    /**
     * CALLING and any other unlisted state fall through to the empty branch.
     */
    open fun onConnectState(state: ConnectionStatusCode) {
        when(state){
            Scanning -> onScanning()
            Disconnected, BluetoothOff -> onConnectStateDisconnect()
            ConnectSuccess -> onConnectStateSuccess()
            A2DPDisConnected -> onA2dpDisconnect()
            else -> {}
        }
    }
    open fun onScanning() {}

    /**
     * Activities in the whitelist stay open on disconnect; every other subclass finishes itself.
     */
    open fun onConnectStateDisconnect() {
        if(GlobalDataManager.finishAcWhiteList.contains(javaClass)){
            logZD("onConnectStateDisconnect go ${javaClass.simpleName}")
        }else{
            logZD("onConnectStateDisconnect ${javaClass.simpleName} finish")
            finish()
        }
    }
    open fun onA2dpDisconnect() {}
    open fun onConnectStateSuccess() {

    }


    /**
     * Removing the received bean relies on CommandBean equality with the queued instance. If
     * nothing matches, the queue is unchanged and ensureCmdSend keeps resending.
     */
    private var cmdObs = Observer<CommandBean>{
        try {
            if(!cmdQueue.isEmpty()){
                cmdQueue.remove(it)
            }

            when (it.commandIndex) {
                0x61->{
                    CommandParser.instance.parseInputSource(it)?.let {
                        // 功能,子功能
                        uiUpdateIsUseBluetooth(it)
                    }
                }
                0xD0->{
                    CommandParser.instance.parseBattery(it)?.let {
                        // The threshold is inclusive, so a battery of 20 sets lowBat to true and
                        // 21 sets it to false.
                        GlobalDataManager.lowBat = it <= 20
                    }
                }
                0xD8 -> {
                    CommandParser.instance.parseD8Bean(it)?.let {
                        // The parsed bean is patched before it is stored, and the flag is posted
                        // only after that store. Listeners therefore read the patched value.
                        GlobalDataManager.d8Bean = PatchManager.patchD8(it)
                        GlobalDataManager.liveIsReceiveD8.postValue(true)
                    }
                }
                0xF2 -> {
                    CommandParser.instance.parseDeviceState(it)?.let {
                        if(it.isTWS){
                            it.twsInfo?.let {
                                // One side at or below the threshold is enough. For example, a
                                // non-speaker pair with left 45 and right 80 uses a threshold of
                                // 50 and reports low battery.
                                val levelLeft = if(it.isTwsSpeaker) 20 else 50
                                GlobalDataManager.lowBat = it.leftBattery <= levelLeft || it.rightBattery <= levelLeft
                            }
                        }else{
                            GlobalDataManager.lowBat = it.battery <= 20
                        }
                    }
                }
                else -> {

                }
            }

            // Any exception above is logged and swallowed, and in that case onCmdData is not
            // reached for this bean.
            onCmdData(it)
        } catch (e: Exception) {
            e.printStackTrace()
            EDLog.e("--BaseCmdActivity--cmdObs: "+e.message)
        }
    }
    /**
     * Called on every received command after the base parsing, including commands this class
     * already handled.
     */
    abstract fun onCmdData(commandBean: CommandBean)

    /**
     * 根据输入源刷新是否使用蓝牙
     */
    protected fun uiUpdateIsUseBluetooth(it: Pair<Int, Int>) {
        //功能,子功能
        var index = -1
        // The pair is read as (function, subfunction). The loop stops at the first child whose
        // funIndex matches the second value.
        val beanFun = getInputSourceBeans(CommandParser.instance, it.first)
        beanFun.childFunArray.run {
            for (i in indices) {
                val itt = get(i)
                if (itt.funIndex == it.second) {
                    index = i
                    break
                }
            }
        }
        if (index >= 0) {
            // Bluetooth use is decided by comparing the child's display name with the localised
            // bluetooth string. Setting value directly requires the main thread, which is where
            // LiveData delivers observer callbacks.
            liveIsUseBluetooth.value = beanFun.childFunArray[index].funName == getString(R.string.bluetooth)
        } else {
            EDLog.e("--BaseCmdActivity-uiUpdateIsUseBluetooth-index is wrong :" + index);
        }

    }

    /**
     * 通话中，弹窗
     */
    private fun showCallingTips() {
        // The confirm callback logs the current call state but dismisses the dialog whether or not
        // a call is still active.
        dialogPacket.showCallingTipsDialog(
            supportFragmentManager,
            R.mipmap.ic_on_call, getString(R.string.on_the_call),
            getString(R.string.confirm)
        ) {
            val isInCall = SystemUtil.isTelephonyCalling(appContext)
            logZD("通话中，弹窗不可关闭 $isInCall ${SystemUtil.isAudioCallActive(appContext)}")
            dialogPacket.dismissCallingTipsDialog()
        }
    }

    /**
     * Returns null when there is no cached device-state reply or when parsing that reply yields
     * null.
     */
    fun queryDeviceState() : DeviceStateBean?{
        var bean: DeviceStateBean? = null
        getCache(CommandManager.instance.deviceState)?.let {
            bean = CommandParser.instance.parseDeviceState(it)
        }
        return bean
    }

    /**
     * Returns false for non-TWS products, when no state is cached, or when the box battery is 0.
     * Otherwise it returns true.
     */
    fun isInChargeBox(): Boolean{
        if(!ProductHelper.isTws){
            return false
        }

        var isInK = false
        queryDeviceState()?.let {
            EDLog.d("--BaseCmdActivity-isInChargeBox-${it.toJson()}")
            if(it.isTWS){
                it.twsInfo?.apply {
                    isInK = boxBattery > 0
                }
            }
        }
        return isInK
    }

    /**
     * The property getter would compile to the same JVM signature as isAllOnline(), hence the
     * rename.
     */
    val isAllOnline: Boolean @JvmName("isAllOnlineProperty") get() = isAllOnline()

    /**
     * Defaults to true when no state is cached or the state is not TWS. It returns false only for
     * TWS state whose twsInfo is null or has isPeer unequal to true.
     */
    fun isAllOnline(): Boolean{
        if(!ProductHelper.isTws){
            //单耳的一直返回true
            return true
        }

        var b = true
        queryDeviceState()?.let {
            EDLog.d("--BaseCmdActivity-isAllOnline-${it.toJson()}")
            if(it.isTWS){
                b = it.twsInfo?.isPeer == true
            }
        }
        return b
    }

    fun isAllOnlineAndShowTips(): Boolean{
        val isOnline = isAllOnline()
        if(!isOnline){
            showTips(R.string.device_exception_1)
        }
        return isOnline
    }

    fun isAtLeastOneWear(): Boolean{
        // Returns false when there is no cached state to read.
        var b = false
        queryDeviceState()?.let {
            b = it.isAtLeastOneWear
        }
        return b
    }

    fun isAtLeastOneWearAndShowTips(): Boolean{
        val isOneWear = isAtLeastOneWear()
        if(!isOneWear){
            showTips(R.string.device_exception_6)
        }

        return isOneWear
    }

    fun isUseBtModeAndShowTips(): Boolean{
        // A null value counts as Bluetooth mode, so only an explicit false shows the tip.
        val b = liveIsUseBluetooth.value != false
        if (!b) {
            showTips(R.string.warm_tips_not_bt)
        }
        return b
    }

    /** The same, called on the reply (SettingOneSwAc, VolGuardAc). */
    @JvmName("handleException16Of")
    fun CommandBean.handleException16() = handleException16(this)

    /**
     * 设备异常提示
     */

    fun handleException16(commandBean: CommandBean) {
        // The loading indicator is dismissed even when no dialog follows. The dialog itself is
        // skipped while the window lacks focus.
        dismissLoading()
        if (!hasWindowFocus()) {
            EDLog.w("--BaseCmdActivity-handleException16-hasWindowFocus().not()")
            return
        }
        ppwEx16?.dismiss()
        EDLog.d("--BaseDefaultActivity-handleException16-showdlg:0x" + Util.toHexString(commandBean.commandIndex))
        // The code is mapped to a message; unknown codes are logged in hex and yield an empty
        // string, which suppresses the dialog.
        CommandParser.instance.parseDeviceEx(commandBean)?.let {
            val deviceException = when(it){
                1-> {
                    getString(R.string.device_exception_1)
                }
                2-> {
                    getString(R.string.device_exception_2)
                }

                4 -> {
                    getString(R.string.device_exception_4)
                }

                17-> { // 未插入TF卡
                    getString(R.string.insert_tf_card_into_device_tip)
                }

                10-> { // 未插入声卡
                    getString(R.string.insert_sound_card_into_device_tip)
                }

                15-> { // TWS模式下不支持
                    getString(R.string.not_supported_in_tws_mode)
                }

                6-> {
                    getString(R.string.device_exception_6)
                }

                7 -> {
                    getString(R.string.device_exception_7)
                }

                8 -> {
                    getString(R.string.device_exception_8_v2)
                }

                19->{
                    getString(R.string.earback_mode_unsupported)
                }

                else-> {
                    EDLog.e("------> device_exception:errorCode=0x" + Util.toHexString(it))
                    ""
                }
            }

            if(deviceException.isNotEmpty()) {
                // Code 8 alone gets a confirm dialog whose button is relabelled to continue and
                // sends the codec command. All other codes get a single-button message.
                ppwEx16 = if(it == 8){
                    DlgHelper(this).dlgMsgConfirm(getString(R.string.warm_tips), deviceException, onBind = {
                        it.tvConfirm.text = getString(R.string.continue1)
                    }) {_,_->
                        //确定
                        sendCmd(CommandManager.instance.setHDAudioCodec(12,0,0))
                    }
                }else{
                    DlgHelper(this).dlgMsgSingle(msg = deviceException)
                }
                ppwEx16?.show()
            }
        }
    }


    /**
     * A concurrent queue is used because the IO coroutine reads it while cmdObs removes replies on
     * the main thread.
     */
    private val cmdQueue: ConcurrentLinkedQueue<CommandBean> by lazy{
        ConcurrentLinkedQueue()
    }

    protected val cmdResendTimes = 10


    /**
     * Each call appends the bean and starts its own IO loop with a budget of cmdResendTimes sends.
     * The loop always sends the current queue head, which may be an earlier bean than this one,
     * and stops when the queue empties or the budget hits 0. An unanswered bean stays queued after
     * the loop ends. The loop is cancelled with lifecycleScope.
     */
    fun ensureCmdSend(commandBean: CommandBean){
        cmdQueue.add(commandBean)
        val cmdRetryTime = cmdResendTimes

        var remainTime = cmdRetryTime
        lifecycleScope.launch(Dispatchers.IO){
            while (cmdQueue.size > 0 && remainTime > 0) {
                // 队首命令收到回复后由cmdObs移出队列
                cmdQueue.firstOrNull()?.let {
                    sendCmd(it, 100L)

                    // The 1500 ms pause depends on the index of this call's bean, not the head
                    // that was just sent. When it does not apply, iterations follow each other
                    // with only the sendCmd call between them.
                    if(CommandFIFOManager.instance.isCmdWillResend(commandBean.commandIndex)){
                        delay(1500)
                    }
                }
                remainTime--
            }
        }
    }


}
