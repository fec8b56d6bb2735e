/*
 * Renders the home screen for a connected device and keeps it in step with the device's command
 * replies. After a successful connection, ensureD8 polls for the capability bean. Once
 * isReceiveD8Here is set, for instance by a 216 reply, whenD8Query builds the feature list once
 * per connection, queues queries with addCmd and sends them with sendAllCmd. onCmdData then routes
 * each reply by commandIndex and updates the rows held in orderMap, the battery labels, the Hi-Res
 * icons and the music bar. A disconnect clears the once-only flags and the cached input source, so
 * the next connection rebuilds everything from scratch.
 */
package com.dormerio.connex.view.device

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.zenvoria.module_sport.manager.SportLogic
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.BaseDataSport
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.view.SportsActivity
import com.dormerio.connex.databinding.FragmentDeviceBinding
import com.dormerio.connex.databinding.PpwMusicBinding
import com.dormerio.connex.ext.getANCBean
import com.dormerio.connex.ext.getEarPodsBean
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.manager.VolGuardMgr
import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.connex.view.MainActivity
import com.dormerio.connex.view.adapter.DeviceFunAdapter
import com.dormerio.connex.view.adapter.DeviceFunLEDAdapter
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.beans.DeviceFunBean
import com.dormerio.connex.view.beans.DeviceFunLEDBean
import com.dormerio.connex.view.beans.HealthHome
import com.dormerio.connex.view.device.ambientLight.AmbientLightActivity
import com.dormerio.connex.view.device.earpads.EarpadsAc
import com.dormerio.connex.view.device.fastCharge.FastChargeAc
import com.dormerio.connex.view.device.fastCharge.VolControlAc
import com.dormerio.connex.view.device.health.HealthAc
import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.connex.view.device.`is`.InputSourceActivity
import com.dormerio.connex.view.device.noiseCancel.NoiseCancelControlActivity
import com.dormerio.connex.view.device.powerDelivery.PowerDeliveryAc
import com.dormerio.connex.view.device.settings.SettingActivity
import com.dormerio.connex.view.device.soundEffects.SoundCalibrationAc
import com.dormerio.connex.view.device.soundEffects.SoundEffectsActivity
import com.dormerio.connex.view.device.soundModes.GameModeSwAc
import com.dormerio.connex.view.device.soundModes.SoundModesActivity
import com.dormerio.connex.view.device.volGuard.VolGuardAc
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.connex.view.viewmodel.DeviceVm
import com.dormerio.edifierconnect.page.common.drainage.viewmodel.DrainageUtils
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.registerReceiver14
import com.dormerio.lib_base.ext.resString
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_base.utils.logTransE
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.cmdGetProductColor
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.ext.getInputSourceBeans
import com.dormerio.lib_common.ext.getProductImg
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.utils.PermissionUtils
import com.dormerio.lib_common.utils.PowerUtil
import com.dormerio.lib_common.utils.getPosByValue
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_common.view.dlg.dlgMsgConfirm
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_connect.utils.SystemUtil
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.module_edftranslator.view.TransChatMainActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.internal.toHexString
import zhy.com.highlight.HighLight

/**
 * Builds on BaseEasyCmdFragment. Its inherited addCmd, clearCmd, removeCmd and sendAllCmd calls,
 * together with the onCmdData override, carry every device exchange in this class.
 */
class DeviceFragment : BaseEasyCmdFragment<FragmentDeviceBinding>() {
    private val TAG = "DeviceFragment"
    val vm by viewModels<DeviceVm>()
    internal val funAdapter by lazy { DeviceFunAdapter() }
    /**
     * orderMap is a LinkedHashMap, so row order is the order in which initFunRv first inserts each
     * key. Putting an existing key again keeps its old position. For example, when row 213 is
     * written a second time in the game-mode branch, it stays after 97. Keys are command indices,
     * plus keySport and keyHealth.
     */
    internal val orderMap by lazy { LinkedHashMap<Int, DeviceFunBean>() }
    internal val appRepository by lazy { AppRepository() }
    /**
     * funData is a snapshot of orderMap.values taken in initFunRv. The item-click handler indexes
     * it by adapter position, so it must be the same list that was submitted to funAdapter.
     */
    private lateinit var funData: List<DeviceFunBean>
    private val volGuardViewModel: VolGuardViewModel by viewModels()

    /**
     * The helper wraps funAdapter and is built once when the fragment is constructed. ledSettings
     * appends funLEDAdapter to it, and rvFun shows adapterHelper.adapter, so the LED row appears
     * below the feature rows in the same list.
     */
    private val adapterHelper = QuickAdapterHelper.Builder(funAdapter).build()

    /**
     * Makes whenD8Query build the list only once per connection. It is set before initFunRv runs
     * and cleared only in onConnectStateDisconnect.
     */
    private var isInitFunRv = false
    /**
     * Set to true by the 97 branch only when the current input source's name equals the bluetooth
     * string, and to false on disconnect. The 104 branch reads it to choose its Hi-Res selection
     * rules.
     */
    private val liveIsCanCtrlMusic = MutableLiveData(true)
    /**
     * The first value is the product id from the input-source reply, and the second is whether the
     * source name equals the airplay string. The initial -1 keeps the observer's
     * patchIsSupportAirPlay check from matching until a real reply arrives.
     */
    private val liveIsAirPlay = MutableLiveData(Pair(-1, false))
    /**
     * Fed by 192 replies. While true, the 213 row has calibration disabled and the acoustic-tuning
     * click shows a tip instead of opening the calibration screen.
     */
    private val liveHeadSetState = MutableLiveData<Boolean>(false)
    /**
     * Holds the tip popup opened by the acoustic-tuning click, so that the headset-state observer
     * can dismiss it when the state turns false.
     */
    private var dlgHeadSetPpw: BasePopupView? = null
    /**
     * keySport and keyHealth are orderMap keys that match none of the command indices handled in
     * onCmdData. This keeps the sport and health rows from being overwritten by command updates.
     */
    private val keySport = 10086
    private val keyHealth = 10087
    /**
     * The last input-source pair that was applied. The 97 branch skips a reply equal to it. Both
     * whenD8Query and disconnect reset it to (-1, -1), so the first reply after a rebuild is
     * always applied.
     */
    private var insValue = Pair(-1, -1) // 输入源

    override fun initContentView() = com.dormerio.connex.R.layout.fragment_device

    override fun initViewModel(): ViewModel? = super.initViewModel()

    /**
     * The whenD8Query call here does nothing until a D8 bean exists and isReceiveD8Here is true.
     * Otherwise the list is built later, from the 216 branch.
     */
    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(requireActivity())
            .setStartIv(false)
            .setTitleTv(true, "")
            .setEndIv(true, R.mipmap.ic_setting) {
                // The settings click can arrive after the fragment has detached, so it only starts
                // SettingActivity while a context is present.
                context?.let {
                    EDLog.w("--DeviceFragment-initView-${CommonDeliver.gConnectStatusLD.value?.name}")
                    it.startActivity(Intent(it, SettingActivity::class.java))
                }
            }
            .setEndTv(false)
        whenD8Query()
        setComfoClip()
        showTransGuideView(requireActivity(), mDb.layoutTrans.root)
    }

    /**
     * 展示翻译模块引导页
     */
    private fun showTransGuideView(activity: Activity, targetView: View) {
        // Returns early if translation is unsupported or the guide was already shown. The show
        // callback clears the flag, so the guide appears at most once until BaseData says
        // otherwise.
        if (!ProductHelper.isSupportTranslate()) return
        logTransD("--DeviceFragment-showTransGuideView-start")
        if (!BaseData.isShowTransGuide()) {
            return
        }
        try {
            val highLight = HighLight(activity)
            highLight
                .autoRemove(true)
                .setOnShowCallback { BaseData.setShowTransGuide(false) }
                .setOnLayoutCallback {
                    // The layout callback can run after the activity has started finishing. In
                    // that case no highlight is added, but show() is still called.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val id = com.dormerio.connex.R.layout.layout_tran_gudie_view
                        val marginTop = (-4).dp
                        // Places the guide layout under the target, left-aligned with it. Its top
                        // is the target's top plus its height plus (-4).dp. For example, with top
                        // 300px, height 120px and (-4).dp giving -8px, the top margin is 412px.
                        highLight.addHighLight(targetView, id,
                            HighLight.OnPosCallback { _, _, rectF, marginInfo ->
                                marginInfo.leftMargin = rectF.left
                                marginInfo.topMargin = rectF.top + targetView.height + marginTop
                            },
                            TransGuideCircleShape())
                    }
                    highLight.show()
                }
        } catch (e: Exception) {
            logTransE("--DeviceFragment-initView-${e.message}")
        }
    }

    override fun initData() {
        // Runs before anything else in initData, so that the database delete happens before any EQ
        // screen is reached from here.
        patchX2PlusDeleteEqDatabase()
        ProductManager.productTable?.let {
            EDLog.d("--DeviceFragment-initData-ProductTable: ${it.id}")
            // When productTable is null, the large product image is simply left unloaded.
            mDb.ivBigCenter.loadUrlImg(it.productImageLink)
        }
        mDb.layoutLLMusicBar.setOnClickListener {
            // Each tap builds and shows a new popup through showMusic, and mPpwMusic keeps the
            // latest one.
            mPpwMusic = showMusic()
        }

        mDb.ivMusicBarPlay.clickWithTrigger(block = PlayPauseClick(this))
        // A TextView only scrolls a marquee while it is selected. Setting this lets a long track
        // title scroll if the layout uses marquee ellipsizing.
        mDb.tvMusicBarTitle.isSelected = true
        liveIsCanCtrlMusic.observe(this, MusicControlState(mDb, this))

        liveIsAirPlay.observe(this) {
            // For products accepted by patchIsSupportAirPlay, the Hi-Res icon is shown only when
            // the D8 bean reports Hi-Res support and the current source is not AirPlay. For other
            // products, visibility is left as it was.
            if (PatchManager.patchIsSupportAirPlay(it.first)) {
                val supportHiResPre = GlobalDataManager.getD8Bean()?.b20Bean?.isSupportHiRes == true
                mDb.ivHiRes.visibility =
                    if (supportHiResPre && !it.second) View.VISIBLE else View.GONE
            }
        }
        // 运动
        mDb.layoutSport.root.setOnClickListener {
            startActivity(Intent(requireContext(), SportsActivity::class.java))
        }
        mDb.layoutTrans.root.setOnClickListener {
            // Entering translation is refused while a phone or audio call is active. A logged-out
            // user gets a confirm dialog instead of the chat screen.
            if (SystemUtil.isTelephonyCalling(appContext)
                || SystemUtil.isAudioCallActive(appContext)
            ) {
                logTransD("------> 正在通话中，不可进入翻译模块")
                return@setOnClickListener
            }
            if (!GlobalDataManager.isLogin) {
                DlgHelper(requireContext()).dlgMsgConfirm(
                    title = R.string.warm_tips,
                    msg = R.string.log_in_before_use,
                    firstAction = InitDataConfirmText,
                    secondAction = LoginForResult(this)).show()
                return@setOnClickListener
            }
            Intent(requireContext(), TransChatMainActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only pairs with a positive first value are replayed into onCmdData as a synthetic 97
        // command, so the reset value (-1, -1) is ignored. The 97 branch writes this same
        // LiveData, and the insValue comparison stops an unchanged pair from being processed
        // again.
        GlobalDataManager.getLiveInputSource().observe(this) {
            if (it.first > 0) {
                onCmdData(
                    CommandBean(
                        97,
                        byteArrayOf(it.first.toByte(), it.second.toByte())
                    )
                )
            }
        }
        SportLogic.vm.liveTimeString.observe(this) {
            mDb.layoutSport.tvBottom.text = it
        }
        SportLogic.vm.liveDistance.observe(this) {
            mDb.layoutSport.tvTop.text = "${SportLogic.vm.distanceFormat(it)}km"
        }
        // The sport card's visibility follows SportLogic's bottom-sheet flag. It is also made
        // visible by the sportRestore callback in the 198 branch.
        SportLogic.vmAc.liveIsBootSheetShow.observe(this) {
            mDb.layoutSport.root.visibility = if (it) View.VISIBLE else View.GONE

        }

        GlobalDataManager.liveIsLogin.observe(this) { isLogin ->
            globalLaunch { syncLanguagePacks(isLogin) }
        }

        liveHeadSetState.observe(this) {
            // While the headset state is true, calibration is switched off on the EQ row. When it
            // turns false, any open headset tip is dismissed.
            orderMap[213]?.also { bean ->
                bean.calibrationEnable = !it
                funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
            }
            if (!it) {
                dlgHeadSetPpw?.dismiss()
            }
        }

        HealthManager.liveHealthInfo.observe(this) { info ->
            info?.also {
                orderMap[keyHealth]?.also { bean ->
                    bean.healthHome = HealthHome(it.hearRateBpmString, it.bloodOxygenString)
                    funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                }
            }
        }

        VolGuardMgr.liveHomeText.observe(this) {
            orderMap[171]?.also { bean ->
                bean.subTitle = it
                // An empty guard text clears the icon (id 0), and any other text restores the
                // volume-guard icon.
                bean.icStartId = if (it.isEmpty()) 0 else R.mipmap.ic_vol_guard
                funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The km subtitle is only fetched when the sport row exists and sport is still supported.
        // TotalKmSubtitle receives the row bean to update.
        orderMap[keySport]?.also { bean ->
            if (ProductHelper.isSupportSport())
                SportUtil.getUserTotalKm(lifecycleScope, TotalKmSubtitle(bean, this))
        }
        // Clears the EQ row again on return when a special sound mode is active, because replies
        // that came in while paused may have filled it.
        uiUpdateSoundEffect()
        HealthManager.getHealthInfo(globalScope)
        if (GlobalDataManager.getD8Bean()?.b21Bean?.isSupportFastCharge == true) {
            CommandManager.instance.setFastCharging(true).sendCmd()
        }
    }

    override fun onPause() {
        super.onPause()
        // Fast-charge reporting is switched on by setFastCharging(true) in initFunRv and on every
        // resume, and switched off on every pause.
        if (GlobalDataManager.getD8Bean()?.b21Bean?.isSupportFastCharge == true) {
            //关闭监听
            CommandManager.instance.setFastCharging(false).sendCmd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isVolReceiverRegistered is set in listenerPhoneVol when the receiver is registered and is
        // the marker for unregistering here.
        if (isVolReceiverRegistered) {
            // volReceiver is lazy, but reading .value here is safe because the flag is only true
            // after listenerPhoneVol has created and registered it.
            activity?.unregisterReceiver(volReceiver.value)
            isVolReceiverRegistered = false
        }
    }

    override fun onConnectStateSuccess() {
        super.onConnectStateSuccess()
        // Hides the battery labels first, so nothing stale shows before the new D8 bean decides
        // what battery display to use.
        ensureInitView()
        ensureD8()
    }

    override fun onConnectStateDisconnect() {
        super.onConnectStateDisconnect()
        // Clearing these two flags lets whenD8Query rebuild the list and re-send all queries on
        // the next connection.
        isInitFunRv = false
        isReceiveD8Here = false
        // Re-arms the one-time OTA and position handling in the 198 branch.
        OtaHelper.setFirstCheckUpdate(true)
        insValue = Pair(-1, -1)
        GlobalDataManager.getLiveInputSource().value = (Pair(-1, -1))
        liveIsCanCtrlMusic.value = false
        // With isNeedLogin false, no login dialog can open. When no user is signed in, this only
        // marks isNeedResendPos; when one is signed in, it requests location and then the
        // headphone position.
        handlePos(false)
        VolGuardMgr.setListenB0(-1)
        VolGuardMgr.clearTextArray()
        VolGuardMgr.clearHealthMind()
        // The translation card stays hidden until initFunRv shows it again for a device that
        // supports translation.
        mDb.layoutTrans.root.visibility = View.GONE
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Several branches use return inside inline let, also or run lambdas. Such a return leaves
        // onCmdData as a whole, so any later steps in that branch are skipped.
        when (commandBean.commandIndex) {
            91, 90 -> {//耳垫模式
                CommandParser.instance.parseEarmuffs(commandBean)?.let { value ->
                    EDLog.d("--DeviceFragment-onCmdData-earmuffs_query:$value")
                    // Matches the parsed value against funIndex, not list position. If nothing
                    // matches, the earpads row keeps its previous text and icon.
                    orderMap[90]?.also { bean ->
                        bean.targetClass = EarpadsAc::class.java
                        CommandParser.instance.getEarPodsBean().childFunArray.find {
                            it.funIndex == value
                        }?.also { item ->
                            bean.subTitle = item.funName
                            bean.icStartId = item.funImageName as Int?
                            funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                        }
                    }
                }
            }

            106, 107 -> {//氛围灯模式
                CommandParser.instance.parseAmbientLight(commandBean)?.also {
                    // The resource array is chosen by the lightArrayIndex of the first light
                    // entry. An empty child list returns from onCmdData.
                    val beans = ResManager.getResArray(appContext)
                        .getAmbLightItems(it.third[0].lightArrayIndex).childFunArray
                    orderMap[106]?.also { bean ->
                        if (beans.isEmpty()) return
                        // pos stays 0 when no funIndex equals the reported mode, so the first item
                        // is shown. If several items match, the last one wins.
                        var pos = 0
                        beans.forEachIndexed { index, item ->
                            if (item.funIndex == it.second) pos = index
                        }
                        val p = if (pos >= beans.size) beans.size - 1 else pos
                        bean.subTitle = beans[p].funName
                        bean.icStartId = beans[p].funValue
                        funAdapter.updateItem(orderMap.getPosByValue(bean), bean)
                    }
                }
            }

            126 -> {
                CommandParser.instance.parseFastCharging(commandBean)?.also {
                    orderMap[126]?.run {
                        // Lists the charging ports with separators. For example, first=1,
                        // second=1, third=0 gives "usb_a/usb_c1/", and the trailing slash is
                        // removed below. A state other than 0 or 1 on every port leaves the string
                        // empty.
                        val sb = StringBuilder()
                        if (it.first.portChargingSate == 0 && it.second.portChargingSate == 0 && it.third.portChargingSate == 0) {
                            sb.append(getString(R.string.no_device_is_currently_charging))
                        } else {
                            if (it.first.portChargingSate == 1) {
                                sb.append(getString(R.string.usb_a))
                                sb.append("/")
                            }
                            if (it.second.portChargingSate == 1) {
                                sb.append(getString(R.string.usb_c1))
                                sb.append("/")
                            }
                            if (it.third.portChargingSate == 1) {
                                sb.append(getString(R.string.usb_c2))
                            }
                        }
                        val str =
                            if (sb.endsWith("/")) sb.substring(0, sb.length - 1).toString() else
                                sb.toString()
                        // The row is only redrawn when the text actually changes, because these
                        // reports can repeat while the page is open.
                        if (subTitle != str) {
                            subTitle = str
                            funAdapter.updateItem(orderMap.getPosByValue(this), this)
                        }
                    }
                }
            }

            208 -> {
                CommandParser.instance.parseBattery(commandBean)?.also {
                    EDLog.d("--DeviceFragment-onCmdData-funData")
                    singleBatDisplay(it)
                }
            }

            216 -> {
                // The parsed bean is passed through PatchManager.patchD8 before it is stored
                // globally. Setting isReceiveD8Here before whenD8Query is what allows the list to
                // be built.
                CommandParser.instance.parseD8Bean(commandBean)?.also {
                    GlobalDataManager.setD8Bean(PatchManager.patchD8(it))
                    isReceiveD8Here = true
                    EDLog.d("--DeviceFragment-onCmdData-b1IsSupportShowBattery:${it.b1IsSupportShowBattery}")
                    whenD8Query()
                }
            }

            213 -> {
                CommandParser.instance.parseEQ(commandBean)?.also {
                    // Can queue an EQ reset before the row is updated. See patchX2PlusChangeEq.
                    patchX2PlusChangeEq(it.first)
                    val beans = CommandParser.instance.getEQBean(requireContext())?.childFunArray
                    val pos = it.first
                    orderMap[213]?.also { bean ->
                        EDLog.d("--DeviceFragment-onCmdData-eq_query:it:${it}, size:${beans?.size},isUserSp:${GlobalDataManager.isUseSpecialSm} ${bean}, ")
                        // The calibration bean is first set to the parsed value. If a current bean
                        // then exists, it is replaced by the calibration group looked up from the
                        // parsed id's index and that bean. A null parsed id stores null.
                        GlobalDataManager.setCurEqCalibrationBean(it.second)
                        GlobalDataManager.getCurEqCalibrationBean()?.also { cur ->
                            GlobalDataManager.setCurEqCalibrationBean(it.second?.let { id ->
                                ResManager.getResArray(
                                    appContext
                                ).getCalibrationGroup(
                                    id.index,
                                    cur
                                )
                            })
                        }

                        // When the cached game state has 10 as its second value, isUseSpecialSm is
                        // set from whether its first value is 1 or 2, and the EQ row is left to
                        // the 8 and 9 branch.
                        if (GlobalDataManager.getCmdCacheGameStateQuery()?.second == 10) {
                            GlobalDataManager.isUseSpecialSm = GlobalDataManager.getCmdCacheGameStateQuery()?.let {
                                it.first == 1 || it.first == 2
                            } == true
                            return
                        }
                        // A reported index at or beyond the list size marks special sound mode and
                        // blanks the row. For example, with 5 EQ items, index 5 blanks it.
                        if (pos >= (beans?.size ?: 0)) {
                            EDLog.w("--DeviceFragment-eq_query-超出索引")
                            GlobalDataManager.isUseSpecialSm = true
                            bean.subTitle = ""
                            bean.icStartId = null
                            funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                            return
                        }
                        // The EQ item is matched by funIndex. The 8 and 9 branch below instead
                        // reads eqBeans by list position.
                        beans?.find { item -> item.funIndex == pos }
                            ?.also { item ->
                                GlobalDataManager.isUseSpecialSm = false
                                bean.subTitle = item.funName
                                bean.icStartId = item.funImageName as Int?
                                funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                            }
                    }
                }
            }

            97 -> { //输入源
                CommandParser.instance.parseInputSource(commandBean)?.let {
                    // Repeats of the current pair exit here. This also ends the loop created by
                    // the input-source observer feeding values back into this method.
                    if (insValue == it) {
                        EDLog.w("--DeviceFragment-onCmdData-input_source_query-不变化:${it}")
                        return
                    }
                    EDLog.d("--DeviceFragment-onCmdData-input_source_query-:${it}")
                    insValue = it
                    GlobalDataManager.getLiveInputSource().value = (it)
                    val bean = CommandParser.instance.getInputSourceBeans(it.first)
                    val beans = bean.childFunArray
                    // useRR is computed once from the product id and source index. It drives the
                    // Hi-Res selection and visibility and decides whether audioDecoding is queried
                    // below.
                    val useRR = PatchManager.patchHiResLightAuto(it.first, it.second)
                    orderMap[97]?.also { it1 ->
                        val pos =
                            beans.indexOfFirst { filter -> filter.funIndex == it.second }
                        // indexOfFirst returns -1 when no item matches. The return then leaves
                        // onCmdData, so the audioDecoding query below is skipped too.
                        if (pos < 0 || beans.size <= pos) {
                            EDLog.d("--DeviceFragment-onCmdData-pos:${pos}, beans.size:${beans.size}, $it")
                            return
                        }
                        // The source is recognised by comparing its display name with the
                        // localised bluetooth string. Music control and the AirPlay flag rest on
                        // these names matching the resources.
                        val isBluetooth =
                            beans[pos].funName == getString(R.string.bluetooth)
                        liveIsCanCtrlMusic.value = (isBluetooth)
                        liveIsAirPlay.value =
                            Pair(it.first, beans[pos].funName == getString(R.string.airplay))
                        mDb.ivHiRes.apply {
                            setImageResource(
                                if (isBluetooth && !PatchManager.patchWirelessHiResNotShow(it.first))
                                    R.drawable.selector_wireless_gold_label
                                else
                                    R.drawable.selector_gold_label
                            )
                            // For a bluetooth source, the selection is left to the 104 decoding
                            // replies, and only non-bluetooth sources take it from useRR.
                            if (!isBluetooth) {
                                isSelected = useRR
                            }
                            // For the two product UUIDs, the icon's visibility follows useRR. The
                            // change is posted, so it runs after the current UI message.
                            if (PatchManager.isOneProducts("00006C00-0000-1000-8000-00805f9b34fb", "00007f00-0000-1000-8000-00805f9b34fb")) {
                                post {
                                    visibility = if (useRR) View.VISIBLE else View.GONE
                                }
                            }
                        }

                        it1.subTitle = beans[pos].funName
                        it1.icStartId = beans[pos].funValue
                        funAdapter.notifyItemChanged(orderMap.getPosByValue(it1))
                    }

                    if (!useRR) {
                        // Only when useRR is false and the D8 bean reports Hi-Res support is the
                        // decoding state queried, with sendCmd given 100.
                        val d8Bean = GlobalDataManager.getD8Bean()
                        if (d8Bean?.b20Bean?.isSupportHiRes == true)
                            CommandManager.instance.audioDecoding.sendCmd(100)
                    }
                }
            }

            96 -> {
                CommandManager.instance.cmdGetProductColor()
            }

            102 -> {
                CommandParser.instance.parseDeviceVolume(commandBean)?.let { value ->
                    EDLog.d("--DeviceFragment-onCmdData-device_volume_query: $value")
                    // liveVol holds (max, current), the same order listenerPhoneVol writes and
                    // mapProgressToValue reads. The row shows only the second value.
                    liveVol.value = value
                    orderMap[102]?.also {
                        if (it.subTitle != value.second.toString()) {
                            it.subTitle = value.second.toString()
                            funAdapter.notifyItemChanged(orderMap.getPosByValue(it))
                        }
                    }
                }
            }

            103 -> {// 主动上报音量
                // Needs at least two payload bytes and a first byte above 1. Bytes are signed, so
                // values above 127 read as negative and are rejected. For example, payload [15, 7]
                // sets liveVol to (15, 7) and the subtitle to "7".
                commandBean.takeIf { it.payload.isNotEmpty() }?.also { bean ->
                    val first = bean.payload[0]
                    if (first > 1 && bean.payload.size >= 2) {
                        val current = bean.payload[1]
                        liveVol.value = Pair(first.toInt(), current.toInt())
                        orderMap[102]?.also {
                            if (it.subTitle != current.toString()) {
                                it.subTitle = current.toString()
                                funAdapter.notifyItemChanged(orderMap.getPosByValue(it))
                            }
                        }
                    }
                }
            }

            1 -> {
                CommandParser.instance.parseSongName(commandBean)?.also {
                    EDLog.w("--DeviceFragment-onCmdData-song_name_query01: ${it}")
                    // livePlayStateAndLRC holds (playing, song, singer). Only the song slot is
                    // replaced, and nothing happens if the value is null.
                    val s = livePlayStateAndLRC.value
                    s?.also { pair ->
                        livePlayStateAndLRC.value = Triple(pair.first, it, pair.third)
                        uiSetMusicBarTitle(it)
                    }
                }
            }

            80 -> { //获取蓝牙播放状态
                CommandParser.instance.parsePlayInfo(commandBean)?.also {
                    EDLog.d("--DeviceFragment-onCmdData-play_info_set: $it")
                    // Unlike replies 1 and 2, this reply replaces the whole triple. The icon shows
                    // play when the device reports not playing.
                    livePlayStateAndLRC.value = it
                    mDb.ivMusicBarPlay.setImageResource(
                        if (!it.first) R.mipmap.ic_play_control_play
                        else R.mipmap.ic_play_control_pause
                    )
                    uiSetMusicBarTitle(it.second)
                }
            }

            2 -> {
                CommandParser.instance.parseSingerName(commandBean)?.also {
                    EDLog.w("--DeviceFragment-onCmdData-singer_name_query02: ${it}")
                    val s = livePlayStateAndLRC.value
                    s?.also { pair ->
                        if (pair.third != it) {
                            livePlayStateAndLRC.value = Triple(pair.first, pair.second, it)
                        }
                    }
                }
            }

            22 -> {
                // The exception handler only runs while the hosting activity has window focus, so
                // reports that arrive behind another screen are dropped.
                if (baseCmdAc?.hasWindowFocus() == true) {
                    baseCmdAc?.handleException16(commandBean)
                }
            }

            198 -> {
                CommandParser.instance.parseVersion(commandBean)?.also { version ->
                    if (GlobalDataManager.getMac().isEmpty()) {
                        EDLog.e("--DeviceFragment-onCmdData-mac is null")
                    } else if (OtaHelper.isFirstCheckUpdate()) {
                        OtaHelper.setFirstCheckUpdate(false)
                        OtaHelper.setOtaCurVersion(version)
                        // Drops the version query from the command list before the OTA link,
                        // position and sport restore steps start.
                        removeCmd(CommandManager.instance.version)
                        handlePos()
                        OtaHelper.getOtaLink(version, GlobalDataManager.getMac()) { bean ->
                            lifecycleScope.launch(Dispatchers.Main) { showFirmwareUpdateDialog(bean) }
                        }
                        SportLogic.sportRestore(GlobalDataManager.getMac()) {
                            mDb.layoutSport.root.visibility = View.VISIBLE
                        }
                    }
                }
            }

            200 -> {
            }

            201 -> {
                CommandParser.instance.parseName(commandBean)?.let {
                    GlobalDataManager.getLiveBtName().value = it
                    // The title bar starts empty in initView and is filled from this reply.
                    mDb.titleBar.getConfig(requireActivity()).setTitleTv(true, it)
                }
            }

            140 -> {
                CommandParser.instance.parseUpdateDeviceData(commandBean) { watt, volt ->
                    EDLog.d("--DeviceFragment-onCmdData-update_device_data, $watt, $volt")
                    orderMap[140]?.also { bean ->
                        PowerUtil.convertPower(watt, volt).also { txt ->
                            if (bean.subTitle != txt) {
                                bean.subTitle = txt
                                funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                            }
                        }
                    }
                }
            }

            8, 9 -> {//游戏状态查询
                CommandParser.instance.parseGameState(commandBean)?.also {
                    logZD("--DeviceFragment-onCmdData-game_state-${it}")
                    // A reply with index 8 stores the full triple. A reply with index 9 keeps the
                    // cached second value, takes the first and third from the reply, and then asks
                    // for EQ again so the EQ row follows.
                    if (commandBean.commandIndex == 8) {
                        GlobalDataManager.setCmdCacheGameStateQuery(it)
                    } else {
                        val cmd = GlobalDataManager.getCmdCacheGameStateQuery()
                        GlobalDataManager.setCmdCacheGameStateQuery(
                            Triple(it.first, cmd?.second, it.third)
                        )
                        CommandManager.instance.eq.sendCmd()
                    }
                    logZD("--DeviceFragment-onCmdData-game_state-gameStateBeans=${gameStateBeans.toJson()}")
                    // Called before the row refresh below, so the notified row already holds the
                    // new title and icon.
                    updateGameStateMap(commandBean.commandIndex, it)
                    orderMap[8]?.also { bean ->
                        if (gameStateBeans != null) {
                            logZD("--DeviceFragment-onCmdData-game_state-subTitle=${bean.subTitle} 00")
                            funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                        }
                    }
                    uiUpdateSoundEffect()
                }
                CommandParser.instance.parseGameStateWithEqIndex(commandBean).let {
                    // The EQ row is only touched for a four-value result whose second value is 10.
                    // Position [0] selects the sound mode, and position [3] selects the EQ item by
                    // list index.
                    if (it.size == 4 && it[1] == 10) {
                        val soundModesBean =
                            CommandParser.instance.getSoundModesBean(it[1]).childFunArray[it[0]] as SmBean
                        // A MENU1 music mode shows the chosen EQ on the sound-effects row, and any
                        // other mode blanks it.
                        if (soundModesBean.menuType == SmBean.MenuType.MENU1 && soundModesBean.type == SmBean.TypeEnum.MUSIC) {
                            orderMap[213]?.run {
                                val eqBeans = CommandParser.instance.getEQBean(requireContext())?.childFunArray
                                subTitle = eqBeans?.get(it[3])?.funName
                                    ?: ""
                                icStartId = eqBeans?.get(it[3])?.funImageName as Int?
                                funAdapter.notifyItemChanged(orderMap.getPosByValue(this))
                            }
                        } else {
                            orderMap[213]?.run {
                                subTitle = ""
                                icStartId = null
                                funAdapter.notifyItemChanged(orderMap.getPosByValue(this))
                            }
                        }
                    }
                }
            }

            104 -> {
                CommandParser.instance.parseAudioDecoding(commandBean)?.also { decoding ->
                    EDLog.w("--DeviceFragment-onCmdData-phone_audio_decoding_query: $decoding, isBluetooth:${liveIsCanCtrlMusic.value.toString()}")
                    // Bluetooth source: selected for 5 or 13 when line Hi-Res is supported.
                    // Otherwise it is selected for 4 or 10, or for 9 when Hi-Res or ultra audio
                    // res is supported. Other sources: selected only for 5. Example: bluetooth, no
                    // line Hi-Res, Hi-Res supported, 9 gives selected.
                    mDb.ivHiRes.isSelected = if (liveIsCanCtrlMusic.value == true) {
                        if ((decoding == 5 || decoding == 13) && GlobalDataManager.getD8Bean()?.b23Bean?.isSupportLineHiRes == true) {
                            true
                        } else {
                            val supportHiRes =
                                GlobalDataManager.getD8Bean()?.b20Bean?.isSupportHiRes == true
                            val patchSupportRR = if (!supportHiRes) {
                                (GlobalDataManager.getD8Bean()?.b22Bean?.isSupportUltraAudioRes
                                    ?: false)
                            } else {
                                true
                            }
                            decoding == 4 || decoding == 10 || (decoding == 9 && patchSupportRR)
                        }
                    } else {
                        decoding == 5
                    }
                    Log.d("koala logs", "onCmdData: Hi-Res phone_audio_decoding_query ${mDb.ivHiRes.isSelected}")
                    // These three icons depend only on the raw decoding value, whatever the input
                    // source.
                    mDb.ivHiResWireless.isSelected = decoding == 13
                    mDb.iv192k.isSelected = decoding == 9
                    mDb.ivAudioStart.isSelected = decoding == 1 || decoding == 10

                }
            }

            242 -> {
                CommandParser.instance.parseDeviceState(commandBean)?.also { be ->
                    EDLog.d("--DeviceFragment-onCmdData-device_state_query:" + be.toJson())
                    if (be.isTWS) {
                        // Without the battery-show flag, a TWS device falls back to
                        // singleBatDisplay with its single battery value.
                        if (GlobalDataManager.getD8Bean()?.b1IsSupportShowBattery != true) {
                            singleBatDisplay(be.battery)
                        } else {
                            be.twsInfo?.also {
                                mDb.tvBatLeft.also { iv ->
                                    val isLL = 1 <= it.leftBattery && it.leftBattery < 11
                                    iv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            if (it.isPeerRR) {
                                                if (isLL) R.mipmap.ic_bat_low_right else R.mipmap.ic_bat_right
                                            } else {
                                                if (isLL) R.mipmap.ic_bat_low_left else R.mipmap.ic_bat_left
                                            }
                                        ),
                                        null, null, null
                                    )
                                    // In speaker mode, the side icon is removed again and the text
                                    // gets the master prefix; the right label gets the slave
                                    // prefix.
                                    iv.text = if (it.isTwsSpeaker) {
                                        iv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null, null, null,
                                            null
                                        )
                                        "${getString(R.string.battery_master)}${getBatTxt(it.leftBattery)}"
                                    } else
                                        getBatTxt(it.leftBattery)
                                    iv.setTextColor(if (isLL) Color.RED else Color.WHITE)
                                    iv.visibility = View.VISIBLE
                                }
                                mDb.tvBatRight.also { iv ->
                                    val isRR = 1 <= it.rightBattery && it.rightBattery < 11
                                    iv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            if (it.isPeerLL) {
                                                if (isRR) R.mipmap.ic_bat_low_left else R.mipmap.ic_bat_left
                                            } else {
                                                if (isRR) R.mipmap.ic_bat_low_right else R.mipmap.ic_bat_right
                                            }
                                        ),
                                        null, null, null
                                    )
                                    iv.text = if (it.isTwsSpeaker) {
                                        iv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            null, null, null,
                                            null
                                        )
                                        "${getString(R.string.battery_slave)}${getBatTxt(it.rightBattery)}"
                                    } else
                                        getBatTxt(it.rightBattery)
                                    iv.setTextColor(if (isRR) Color.RED else Color.WHITE)
                                    iv.visibility = View.VISIBLE
                                }
                                mDb.tvBatBox.also { tv ->
                                    tv.visibility =
                                        if (GlobalDataManager.getD8Bean()?.b17Bean?.isSupportShowBoxBattery == true) {
                                            View.VISIBLE
                                        } else View.GONE
                                    val isBox = 1 <= it.boxBattery && it.boxBattery < 11
                                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            if (isBox) R.mipmap.ic_bat_low_box else R.mipmap.ic_bat_box
                                        ),
                                        null, null, null
                                    )
                                    tv.text = getBatTxt(it.boxBattery)
                                    tv.setTextColor(if (isBox) Color.RED else Color.WHITE)
                                }
                            }
                            mDb.tvBatBox.text = getBatTxt(be.twsInfo?.boxBattery)
                        }
                    } else singleBatDisplay(be.battery)
                }
            }

            196 -> {
                EDLog.d("--DeviceFragment-onCmdData-eq_set: ")
                // After an EQ set is acknowledged, EQ is queried again only while the activity has
                // focus. The reply then reaches the 213 branch.
                if (baseAc?.hasWindowFocus() == true) {
                    EDLog.d("--DeviceFragment-onCmdData-eq_set: query")
                    CommandManager.instance.eq.sendCmd()
                }
            }

            95 -> {//设备灯效查询
                CommandParser.instance.parseProductLightColor(commandBean)?.also {
                    EDLog.w("--DeviceFragment-onCmdData-light_color_query: $it")
                    if (it.size > 0) {
                        // Colour values are 1-based against the eight-colour list in ledSettings,
                        // which sends 1 + p. Tapping position 2 sends 3, and a reply of 3 selects
                        // position 2.
                        funLEDAdapter.childAdapter.setSelectPos(it[0].color - 1)
                    }
                }
            }

            204 -> {
                // The ANC reply can only be parsed against a D8 bean, so it is ignored before one
                // exists.
                GlobalDataManager.getD8Bean()?.also {
                    CommandParser.instance.parseAnc(commandBean, it)?.also { bl ->
                        EDLog.d("--DeviceFragment-onCmdData-anc_query: $bl")
                        val beans = CommandParser.instance.getANCBean(
                            bl.index, bl.RR, bl.DB
                        ).childFunArray
                        orderMap[204]?.also { bean ->
                            val format = beans.find { item -> item.funIndex == bl.RR }
                            bean.subTitle = format?.funName
                            bean.icStartId = format?.funValue
                            funAdapter.notifyItemChanged(orderMap.getPosByValue(bean))
                        }
                    }
                }
            }

            171, 172 -> {
                VolGuardMgr.apply {
                    parseHealthMind(commandBean)
                }
            }

            115, 116 -> {
                VolGuardMgr.apply {
                    parseHearingProtect(commandBean)
                }
                // After the hearing-protection state is parsed, the volume-guard row's login
                // requirement follows VolGuardMgr.doubleByte. The click handler reads it from
                // there.
                orderMap[171]?.also { bean ->
                    bean.isNeedLogin = VolGuardMgr.doubleByte
                }
            }

            192 -> { //主动上报头带状态
                CommandParser.instance.parseHeadSetState(commandBean)?.also {
                    liveHeadSetState.value = it
                }
            }

            195 -> { //获取蓝牙状态
                CommandParser.instance.parseA2DPState(commandBean)?.also {
                    EDLog.d("--DeviceFragment-onCmdData-a2dp_query:$it")
                    mDb.ivMusicBarPlay.setImageResource(
                        if (it != 13) R.mipmap.ic_play_control_play else R.mipmap.ic_play_control_pause
                    )
                    val temp = livePlayStateAndLRC.value
                    temp?.also { temp ->
                        livePlayStateAndLRC.value = Triple(it == 13, temp.second, temp.third)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Only an 8 reply reloads gameStateBeans, from the reply's second value. A 9 reply reuses the
     * list loaded by the last 8 reply or the cache.
     */
    private fun updateGameStateMap(cmdIndex: Int, funPair: Triple<Int, Int?, Int?>) {
        if (cmdIndex == 8) {
            gameStateBeans = CommandParser.instance.getSoundModesBean(funPair.second)
                .childFunArray
        }
        orderMap[8]?.run {
            // These returns leave the method, so the row is kept unchanged when no list is loaded
            // or the index is out of range. For example, with 3 beans, index 3 returns.
            if (gameStateBeans == null) return
            if (gameStateBeans!!.size <= funPair.first) return
            // A second value of 0 or -1 changes the row's title and target to the game-mode
            // screen. Other values keep the title and target set in initFunRv.
            if (funPair.second == 0 || funPair.second == -1) {
                title = getString(R.string.setting_cs_game_mode)
                targetClass = GameModeSwAc::class.java
            }
            subTitle = gameStateBeans!![funPair.first].funName
            icStartId = gameStateBeans!![funPair.first].funImageName as Int?
        }
    }

    private fun singleBatDisplay(battery: Int) {
        GlobalDataManager.getD8Bean()?.also {
            // Does nothing without the battery-show flag. Otherwise it hides the right and box
            // labels and uses the left label alone, with the same 1 to 10 low range as the TWS
            // view.
            if (it.b1IsSupportShowBattery)
                mDb.run {
                    tvBatBox.visibility = View.GONE
                    tvBatRight.visibility = View.GONE
                    tvBatLeft.also { iv ->
                        val is0 = 1 <= battery && battery < 11
                        iv.visibility = View.VISIBLE
                        iv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (is0) R.mipmap.ic_bat_bat_low else R.mipmap.ic_bat_bat_normal
                            ),
                            null, null, null
                        )
                        iv.setTextColor(if (is0) Color.RED else Color.WHITE)
                        iv.text = getBatTxt(battery)
                    }
                }
        }
    }

    /**
     * 255 and 0 show the offline string, -1 and null show nothing, and any other value becomes a
     * percentage. For example, 42 gives "42%".
     */
    private fun getBatTxt(bat: Int?): String = when (bat) {
        255, 0 -> getString(R.string.offline)
        -1, null -> ""
        else -> "$bat%"
    }

    /**
     * Set by the 216 branch and cleared on disconnect. whenD8Query refuses to build until it is
     * true.
     */
    internal var isReceiveD8Here = false

    internal fun whenD8Query() {
        // The list is only built once a D8 bean exists, isReceiveD8Here is true and this
        // connection has not built it yet.
        EDLog.d("--DeviceFragment-whenD8Query-isInitFunRv:$isInitFunRv")
        GlobalDataManager.getD8Bean()?.also { d8Bean ->
            if (isInitFunRv)
                return
            if (!isReceiveD8Here)
                return
            isInitFunRv = true
            insValue = Pair(-1, -1)
            //进入到本页面才发的指令
            clearCmd()
            // For devices with customisation, the stored DIY value is taken from the bean's b13EQ.
            // The branch using PatchManager.isNeoBudsPro3Outside stores 55 instead.
            if (GlobalDataManager.isSupportCustomized()) {
                if (PatchManager.isNeoBudsPro3Outside()) {
                    GlobalDataManager.setKvDiyB13(55)
                } else {
                    GlobalDataManager.setKvDiyB13(d8Bean.b13EQ)
                }
            }
            d8Bean.b19Bean.also {
                mDb.layoutLLMusicBar.visibility =
                    if (it.isSupportShowMusicInfo) View.VISIBLE else View.GONE
                mDb.ivAudioStart.apply {
                    visibility = if (it.isSupportDragonSound) View.VISIBLE else View.GONE
                    // A click listener is only attached when the bean reports support for it.
                    if (it.isSupportDragonSound) {
                        setOnClickListener {
                            showQcmSkipFragment()
                        }
                    }
                }
            }
            addCmd(CommandManager.instance.deviceName)
            addCmd(CommandManager.instance.version)
            addCmd(CommandManager.instance.a2DPStatus)
            if (d8Bean.b1IsSupportShowBattery) {
                // TWS devices and speakers ask for the full device state (reply 242), and other
                // devices ask for battery alone (reply 208).
                if (ProductHelper.isTws() || ProductHelper.isSpeaker()) {
                    addCmd(CommandManager.instance.deviceState)
                } else {
                    addCmd(CommandManager.instance.battery)
                }
            } else {
                mDb.tvBatBox.visibility = View.GONE
                mDb.tvBatLeft.visibility = View.GONE
                mDb.tvBatRight.visibility = View.GONE
            }
            // pathHealthMindClose may return a command or null. Only a non-null one is queued.
            PatchManager.pathHealthMindClose(d8Bean).also {
                it?.let { it1 -> addCmd(it1) }
            }

            if (d8Bean.b20Bean.isSupportHearingProtection) {
                addCmd(CommandManager.instance.hearingProtection)
            }

            if (VolGuardMgr.uiIsShowHealthMind(d8Bean)) {
                addCmd(CommandManager.instance.queryHealthyTip())
            }

            mDb.ivHiRes.also { it.visibility = if (d8Bean.b20Bean.isSupportHiRes || d8Bean.b23Bean.isSupportLineHiRes) View.VISIBLE else View.GONE }
            // The decoding query is only queued when the Hi-Res icon ended up visible. Line Hi-Res
            // support picks the plain gold label, and otherwise the wireless one.
            if (mDb.ivHiRes.visibility == View.VISIBLE) {
                addCmd(CommandManager.instance.audioDecoding)
                if (d8Bean.b23Bean.isSupportLineHiRes) {
                    mDb.ivHiRes.setImageResource(R.drawable.selector_gold_label)
                } else {
                    mDb.ivHiRes.setImageResource(R.drawable.selector_wireless_gold_label)

                }
            }
            mDb.ivHiResWireless.apply {
                visibility =
                    if (d8Bean.b20Bean.isSupportHiRes && d8Bean.b23Bean.isSupportLineHiRes && PatchManager.patchWasMR5()) View.VISIBLE else View.GONE
            }
            mDb.iv192k.visibility =
                if (d8Bean.b22Bean.isSupportUltraAudioRes) View.VISIBLE else View.GONE
            // initFunRv queues more queries with addCmd, so sendAllCmd must come after it for
            // those queries to go out in this batch.
            initFunRv(d8Bean)
            sendAllCmd()
        }
    }

    private fun initFunRv(d8Bean: D8Bean) {
        // isInitFunRv is already true at this point, so if the build is skipped here it is not
        // tried again until onConnectStateDisconnect clears the flag.
        context ?: run {
            Log.w(TAG, "initFunRv: context is null")
            return
        }
        if (ProductHelper.isSupportSport()) {
            // The sport row is inserted first, so it heads the list when present.
            orderMap[keySport] = DeviceFunBean(
                getString(com.zenvoria.module_sport.R.string.sports_my),
                icStartId = com.zenvoria.module_sport.R.mipmap.ic_sport_mini,
                targetClass = SportsActivity::class.java
            )
            BaseDataSport.setHomeCls(MainActivity::class.java)
        }
        if(ProductHelper.isSupportTranslate()){
            mDb.layoutTrans.root.visibility = View.VISIBLE
        }
        if (d8Bean.b18Bean.isSupportEarmuffsSwitch) {
            // Each supported feature adds a row and, in most cases, queues the query whose reply
            // fills it. Insertion order here is the on-screen order.
            orderMap[90] =
                DeviceFunBean(
                    getString(R.string.earpads_setup), targetClass = EarpadsAc::class.java)
            addCmd(CommandManager.instance.earmuff)
        }
        if (d8Bean.b0.isSupportANC) {
            orderMap[204] = DeviceFunBean(
                getString(R.string.setting_cs_noise_cancellation_control),
                targetClass = NoiseCancelControlActivity::class.java
            )
            addCmd(CommandManager.instance.ANC)
        }
        if (d8Bean.b21Bean.isDataUpload) {
            orderMap[140] = DeviceFunBean(getString(R.string.power_delivery),
                subTitle = "",
                icStartId = R.mipmap.ic_power_output,
                targetClass = PowerDeliveryAc::class.java
            )
        }
        if (d8Bean.b19Bean.isSupportInputSourceSettings) {
            orderMap[97] = DeviceFunBean(
                getString(R.string.input_sources), targetClass = InputSourceActivity::class.java
            )
            addCmd(CommandManager.instance.inputSource)
        }

        EDLog.d("--DeviceFragment-initFunRv-d8Bean:13: ${d8Bean.b13EQ.toHexString()}")

        // A b13EQ of zero means neither the EQ row nor the EQ query is added. The game-mode branch
        // below can still insert row 213.
        if (d8Bean.b13EQ > 0) {
            addCmd(CommandManager.instance.eq)
            orderMap[213] = DeviceFunBean(
                getString(R.string.sound_effects),
                layoutTypeEnum = if (isSupportCalibration()) DeviceFunBean.LayoutTypeEnum.CALIBRATION else DeviceFunBean.LayoutTypeEnum.NORMAL,
                targetClass = SoundEffectsActivity::class.java,
                subTargetClass = SoundCalibrationAc::class.java
            )
            if (d8Bean.b25Bean.isSupportHeadsetState) {
                addCmd(CommandManager.instance.queryCurHeadSetState())
            }
        }
        if (d8Bean.b17Bean.isSupportGameMode) {
            if (PatchManager.isNeoBudsPro3Outside()) {
                orderMap[213] = DeviceFunBean(
                    getString(R.string.sound_effects),
                    layoutTypeEnum = if (isSupportCalibration()) DeviceFunBean.LayoutTypeEnum.CALIBRATION else DeviceFunBean.LayoutTypeEnum.NORMAL,
                    targetClass = SoundEffectsActivity::class.java,
                    subTargetClass = SoundCalibrationAc::class.java
                )
            }
            orderMap[8] = DeviceFunBean(
                getString(R.string.setting_cs_sound_mode),
                targetClass = SoundModesActivity::class.java
            )
            logZD("--DeviceFragment-initFunRv-d8Bean:17: game - before gameMap=${orderMap[8].toString()}")
            // Any cached game-state reply is applied before the fresh query, so the sound-mode row
            // shows content without waiting for the device.
            CommandManager.instance.gameState.getCache()?.also {
                CommandParser.instance.parseGameState(it)?.also { bean ->
                    updateGameStateMap(it.commandIndex, bean)
                }
            }
            logZD("--DeviceFragment-initFunRv-d8Bean:17: game - after gameMap=${orderMap[8].toString()}")
            addCmd(CommandManager.instance.gameState)
        }

        if (d8Bean.b19Bean.isSupportAmbientLight) {
            orderMap[106] = DeviceFunBean(
                getString(R.string.light_effects),
                targetClass = AmbientLightActivity::class.java
            )
            addCmd(CommandManager.instance.ambientLight)
        }
        if (d8Bean.b21Bean.isSupportFastCharge) {
            orderMap[126] = DeviceFunBean(
                getString(R.string.fast_charging),
                subTitle = getString(R.string.no_device_is_currently_charging),
                icStartId = R.mipmap.ic_fast_charge,
                targetClass = FastChargeAc::class.java
            )
            addCmd(CommandManager.instance.setFastCharging(true))
        }
        if (isSupportVolSet()) {
            orderMap[102] =
                DeviceFunBean(
                    getString(R.string.volume_control),
                    subTitle = "",
                    icStartId = R.mipmap.ic_vol_control,
                    targetClass = VolControlAc::class.java
                )
            addCmd(CommandManager.instance.deviceVolume)
        }
        if (d8Bean.isSupportHealth) {
            orderMap[keyHealth] =
                DeviceFunBean(
                    getString(R.string.health),
                    layoutTypeEnum = DeviceFunBean.LayoutTypeEnum.HEALTH,
                    targetClass = HealthAc::class.java
                )
        }

        if (VolGuardMgr.uiIsShowHomeEntry(d8Bean)) {
            orderMap[171] = DeviceFunBean(getString(R.string.volume_guard),
                targetClass = VolGuardAc::class.java, icStartId = R.mipmap.ic_vol_guard)
        }

        // toMutableList copies the references into a new list. The beans inside are the same
        // objects as in orderMap, so later in-place edits plus notifyItemChanged update the shown
        // rows.
        funData = orderMap.values.toMutableList()
        funAdapter.submitList(funData)
        funAdapter.setOnDebouncedItemClick { adapter, view, position ->
            val bean = funData[position]
            if (funData[position].targetClass == InputSourceActivity::class.java) {
                // Only the input-source row calls setCanRefreshCmd(false) before the screen opens.
                setCanRefreshCmd(false)
            }
            if (funData[position].targetClass == SportsActivity::class.java) {
                goSportPage()
                return@setOnDebouncedItemClick
            }
            // With doubleByte set, the volume-guard row skips the generic path. Before
            // isEnterVolGuard it opens the screen directly; after it, the user must pass login if
            // needed, and then volGuardViewModel decides what opens.
            if (funData[position].targetClass == VolGuardAc::class.java && VolGuardMgr.doubleByte) {
                if (!GlobalDataManager.isEnterVolGuard) {
                    startActivity(Intent(requireContext(), VolGuardAc::class.java))
                } else {
                    if (bean.isNeedLogin) {
                        if (!GlobalDataManager.loginCheckAndJump(
                                requireContext(),
                                LoginActivity::class.java
                            )
                        ) return@setOnDebouncedItemClick
                    }
                    volGuardViewModel.queryUserVolumeGuard(VolGuardOpener(this), VolGuardVerifyOpener(this))
                }
                return@setOnDebouncedItemClick
            }

            // Every other row that needs login stops here if loginCheckAndJump returns false.
            if (bean.isNeedLogin) {
                if (!GlobalDataManager.loginCheckAndJump(
                        requireContext(),
                        LoginActivity::class.java
                    )
                ) return@setOnDebouncedItemClick
            }
            startActivity(Intent(requireContext(), funData[position].targetClass))
        }

        funAdapter.setOnAcousticTuringClick { adt, viewId, pos ->
            if (liveHeadSetState.value == true) {
                dlgHeadSetPpw = baseCmdAc?.showTips(R.string.accoustic_tuning_alert)
                return@setOnAcousticTuringClick
            }
            startActivity(Intent(requireContext(), adt.items[pos].subTargetClass))
        }


        with(mDb.rvFun) {
            adapter = adapterHelper.adapter

            val m = LinearLayoutManager(requireContext())
            // With no item animator, the frequent notifyItemChanged calls redraw rows in place
            // without animation.
            itemAnimator = null
            layoutManager = m
            // initFunRv runs on every connection, so the divider is only added the first time.
            if (itemDecorationCount == 0) addItemDecoration(LineItemDecoration(requireContext()))
        }

        if (d8Bean.b18Bean.isSupportLightColorSettings) {
            addCmd(CommandManager.instance.productLightColor)
            ledSettings()
        }


    }

    private val funLEDAdapter = DeviceFunLEDAdapter()
    private fun ledSettings() {
        funLEDAdapter.setItem(
            DeviceFunLEDBean(
                R.string.light_effects.resString, listOf(
                    R.color.light_white,
                    R.color.light_yellow,
                    R.color.light_orange,
                    R.color.light_red,
                    R.color.light_green,
                    R.color.light_cyan,
                    R.color.light_blue,
                    R.color.light_purple
                )
            )
        )
        // The colour is only sent while the device reports isTwsOnBox. Otherwise a
        // device-exception tip is shown.
        funLEDAdapter.childAdapter.setOnDebouncedItemClick { bItem, v, p ->
            val device = GlobalDataManager.queryDeviceState()
            if (device?.isTwsOnBox == true) {
                CommandManager.instance.setProductLightColor(1, 1 + p, 1).sendCmd()
            } else {
                val toast = getString(R.string.device_exception_2)
                showTips(toast)
            }
        }

        // Adding the LED adapter only when it is not already present prevents a second LED row
        // after reconnecting.
        if (!adapterHelper.afterAdapterList.contains(funLEDAdapter)) adapterHelper.adapter
            .addAdapter(funLEDAdapter)
    }

    internal var mPpwMusic: BasePopupView? = null
    /**
     * Loaded by updateGameStateMap and read by the 8 and 9 branch. It stays null until a
     * game-state reply or cache entry is parsed.
     */
    private var gameStateBeans: ArrayList<FunBean>? = null

    private fun showMusic(): BasePopupView {
        return XPopup.Builder(requireContext()).asCustom(object :
            CenterPopupView(requireContext()) {
            override fun onCreate() {
                // Devices with volume settings are asked for their volume. For others, the phone's
                // music stream is read and a receiver is registered to follow changes.
                if (isSupportVolSet()) {
                    CommandManager.instance.deviceVolume.sendCmd()
                } else {
                    listenerPhoneVol()
                }
                val b = PpwMusicBinding.bind(getPopupImplView())
                b.ivClose.setOnClickListener {
                    dismiss()
                }
                ProductManager.getProductImg()?.let {
                    b.ivProduct.loadUrlImg(it)
                }
                // Both observers use the fragment as lifecycle owner, so onDismiss removes them
                // explicitly to stop them updating a closed popup.
                livePlayStateAndLRC.observe(this@DeviceFragment, MusicPopupTrackObserver(b, this@DeviceFragment))
                b.ivStart.clickWithTrigger(block = PreviousTrackClick)
                b.ivMid.clickWithTrigger {
                    livePlayStateAndLRC.value?.also { state ->
                        CommandManager.instance.setAVRCP(if (state.first) 1 else 0).sendCmd()
                    }
                }
                b.ivEnd.clickWithTrigger(block = NextTrackClick)
                liveVol.observe(this@DeviceFragment, MusicPopupVolumeObserver(b, this@DeviceFragment))
                b.pgBarVol.setOnSeekBarChangeListener(VolumeSeekBarListener(b, this@DeviceFragment))
            }

            override fun onDismiss() {
                super.onDismiss()
                livePlayStateAndLRC.removeObservers(this@DeviceFragment)
                liveVol.removeObservers(this@DeviceFragment)
            }

            override fun getImplLayoutId() = com.dormerio.connex.R.layout.ppw_music
        }).show()
    }

    private fun uiSetMusicBarTitle(newText: String) {
        // An empty title shows the no-audio string. The view is only set when the text differs.
        val value = newText.ifEmpty { getString(R.string.no_audio_play) }
        if (value != mDb.tvMusicBarTitle.text) mDb.tvMusicBarTitle.text = value
    }

    internal var audioManager: AudioManager? = null
    /**
     * Pair(max, current). The starting value (0, 0) is replaced by a device reply or by the phone
     * stream reading.
     */
    var liveVol = MutableLiveData<Pair<Int, Int>>(Pair(0, 0))
    private var volReceiverIntent: Intent? = null
    private var isVolReceiverRegistered = false
    internal var livePlayStateAndLRC = MutableLiveData(Triple(false, "", ""))
    /**
     * lazy delays creating the receiver until listenerPhoneVol first needs it.
     * isVolReceiverRegistered is what tells onDestroyView it must unregister.
     */
    private val volReceiver = lazy { VolumeChangeReceiver(this) }

    private fun listenerPhoneVol() {
        activity?.also {
            audioManager =
                requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager?.also { a ->
                val max = a.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val curVal = a.getStreamVolume(AudioManager.STREAM_MUSIC)
                liveVol.value = Pair(max, curVal)
            }
            val filter = IntentFilter().apply {
                addAction("android.media.VOLUME_CHANGED_ACTION")
            }
            volReceiverIntent = it.registerReceiver14(volReceiver.value, filter)
            isVolReceiverRegistered = true
        }

    }

    /**
     * Returns false when no D8 bean is stored yet.
     */
    fun isSupportVolSet() = GlobalDataManager.getD8Bean()?.b19Bean?.isSupportVolumeSettings ?: false

    private fun ensureD8() {
        // Checks once a second for up to 10 tries. The IntRef is passed to markD8Received so that
        // it can change the counter this loop reads.
        globalLaunch {
            EDLog.d("--DeviceFragment-ensureD8-start")
            val i = Ref.IntRef()
            val len = 10
            while (i.element < len) {
                if (BaseData.isReceiveD8Command()) {
                    // The cached D8 is copied into GlobalDataManager before the null check. The UI
                    // work is then moved to the main thread.
                    GlobalDataManager.setD8Bean(CommandManager.instance.getCacheD8())
                    if (GlobalDataManager.getD8Bean() != null) {
                        withContext(Dispatchers.Main) {
                            markD8Received(i, len)
                        }
                    }
                }
                EDLog.d("--DeviceFragment-ensureD8-time:${i.element}")
                i.element++
                delay(1000)
            }
            EDLog.d("--DeviceFragment-ensureD8-end")
        }
    }

    private fun ensureInitView() {
        mDb.run {
            tvBatBox.visibility = View.GONE
            tvBatLeft.visibility = View.GONE
            tvBatRight.visibility = View.GONE
        }
    }

    private fun goSportPage() {
        // Stops when Play Services are missing. A logged-out user is sent to login, and loading
        // only starts after location permission is granted.
        if (context?.let {
                !FireBaseUtils.checkGooglePlayServiceAndShowTips(it)
            } == true) return
        if (GlobalDataManager.liveIsLogin.value != true) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        PermissionUtils().requestLocationPermission(requireActivity()) { isGranted, _, _ ->

            if (isGranted) {
                baseAc?.showLoading()
                SportRepository.getPersonInfo(lifecycleScope, GoSportPageCallback(this))
            }
        }

    }

    /**
     * Set the first time handlePos finds no user, so the login prompt is offered at most once
     * while it stays true.
     */
    var isNeedResendPos = false
    fun handlePos(isNeedLogin: Boolean = true) {
        try {
            if (!PatchManager.patchFindDevice()) return
            context?.let {
                if (AUCManagerImpl.instance.getUserBean() == null) {
                    if (isNeedResendPos) return
                    isNeedResendPos = true
                    // The dialog only opens when the activity has focus and the caller allowed a
                    // login prompt. The flag above is set either way.
                    if (baseAc?.hasWindowFocus() != true || !isNeedLogin) return
                    DlgHelper(it).dlgMsgConfirm(
                        title = R.string.warm_tips,
                        msg = R.string.product_location_not_login_content,
                        firstAction = HandlePosConfirmText,
                        secondAction = LoginPrompt(it),
                    ).show()
                } else {
                    PermissionUtils().requestLocationPermission(requireActivity()) { isGranted, _, _ ->
                        if (isGranted) {
                            globalLaunch { requestHeadphonePosition() }
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EDLog.e("--DeviceFragment-handlePos-$e")
        }
    }

    private fun uiUpdateSoundEffect() {
        // While a special sound mode is in use, the EQ row is blanked because its normal EQ name
        // does not apply.
        if (GlobalDataManager.isUseSpecialSm) {
            orderMap[213]?.also {
                it.subTitle = ""
                it.icStartId = null
                funAdapter.notifyItemChanged(orderMap.getPosByValue(it))
            }
        }
    }

    /**
     * ppw_music 蓝牙音量会需要进行百分比转换
     */
    fun mapProgressToValue(progress: Int): Int {
        var ret: Int = progress
        val max = liveVol.value
        // Only the phone-stream path is converted to a percentage of the max. For example,
        // progress 7 with max 15 gives 46. A device with volume settings keeps the raw progress.
        if (!isSupportVolSet() && max != null) {
            ret = (progress.toFloat() / max.first * 100).toInt()
        }
        EDLog.d("--DeviceFragment-mapProgressToValue-progress: $progress, ret: $ret")
        return ret
    }

    //是否支持定制eq校准
    private fun isSupportCalibration() = GlobalDataManager.getD8Bean()?.b13EQ == 30

    private fun setComfoClip() {
        // vm is the DeviceVm obtained through viewModels. The guide check runs in lifecycleScope,
        // and the download call follows straight after.
        vm.checkGuide(requireContext(), lifecycleScope, SetComfoClipLambda)
        DrainageUtils.drainageDownload()
    }

    fun showTips(content: String, onDismissCallback: (() -> Unit)? = null): BasePopupView {
        return DlgHelper(requireContext()).dlgMsgSingle(
            getString(
                R.string.warm_tips
            ), content, onDismissCallback
        ).show()
    }

    private fun patchX2PlusChangeEq(eq: Int) {
        GlobalDataManager.getD8Bean()?.also {
            // When b13EQ is 53, patchX2PlusHiddenCustom passes and the reported EQ index is 4, EQ
            // is set to 0 via sendCmd with 500.
            if (it.b13EQ == 53 && PatchManager.patchX2PlusHiddenCustom() && eq == 4) {
                CommandManager.instance.setEq(0, null).sendCmd(500)
            }
        }
    }

    private fun patchX2PlusDeleteEqDatabase() {
        var deviceType: String? = null
        // Only when patchX2PlusHiddenCustom passes is a device type looked up for the shown UUID.
        // The delete runs for any non-null type, and no delete happens when the patch check fails.
        if (PatchManager.patchX2PlusHiddenCustom()) {
            deviceType =
                ProductManager.getProductByUUID("00004a01-0000-1000-8000-00805f9b34fb")
                    ?.run { productModel ?: "" } ?: ""
        }
        deviceType?.also { AppDatabase.instance.getCustomEqDao().deleteByDeviceType(it) }
    }
}
