/*
 * Builds the "mine" screen: a header showing the user's name, intro and avatar (or a login
 * prompt), and a list of entries that each open an activity. initView fills the MineListAdapter
 * once from getData. After that, updateItems, updateCustomizedVisibility and updateItemHealth only
 * show, hide or retitle entries, found by their target class. These run on login changes, on
 * resume, on connect and disconnect, and when D8 data arrives. Tapping the customized entry first
 * syncs the device's menu and EQ to the applied preset, then opens the screen after a delay that a
 * device exception can cancel.
 */
package com.dormerio.connex.view.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.zenvoria.module_sport.view.sport_mein.SportMeinActivity
import com.dormerio.connex.databinding.FragmentMineBinding
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.adapter.mine.MineBean
import com.dormerio.connex.view.adapter.mine.MineListAdapter
import com.dormerio.connex.view.device.customized.CustomizedActivity
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.connex.view.device.health.HealthAc
import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationActivity
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.connex.view.mine.personInfo.PersonalInfoActivity
import com.dormerio.connex.view.mine.sec.AboutUsActivity
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.cache
import com.dormerio.lib_common.ext.cacheCmdSmNew
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.EventFilter
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.utils.PermissionUtils
import com.dormerio.lib_common.utils.loadWithAvatar
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MineFragment : BaseEasyCmdFragment<FragmentMineBinding>() {


    /**
     * The title is read from PatchManager once, at construction. updateItems and
     * updateCustomizedVisibility apply it again so that a later kvDiyB13 value reaches the list.
     */
    var customizedData =
        MineBean(
            R.mipmap.ic_mine_sound_effects_file,
            PatchManager.pathMineCustomizedString(GlobalDataManager.kvDiyB13).first,
            CustomizedActivity::class.java
        )

    /**
     * Not part of getData. Only SportRetBlock inserts it, and it finds it by contains/indexOf, so
     * this same instance must stay in place.
     */
    val sportData = MineBean(
        R.mipmap.ic_sport_setting,
        com.zenvoria.module_sport.R.string.sports_my,
        targetClass = SportMeinActivity::class.java
    )

    /**
     * Starts hidden, because getData sets visible to false. updateItems shows it when a last
     * location MAC is stored or PatchManager.patchFindDevice() is true.
     */
    val devicePosData =
        MineBean(R.mipmap.ic_mine_location, R.string.headphone_position, HeadphoneLocationActivity::class.java)
    private val healthData =
        MineBean(
            R.mipmap.ic_health_setting,
            R.string.health,
            HealthAc::class.java
        )
    /**
     * Property initializers run in declaration order, so this must stay below the beans that
     * getData adds. Above them, it would read them before they are set.
     */
    var dataList = getData()

    /**
     * Kept so that onCmdData can cancel a pending delayed jump to CustomizedActivity.
     */
    private var jobJumpCustomized: Job? = null

    val adt = MineListAdapter()

    val eqEventFilter = EventFilter(100)

    override fun initContentView(): Int = com.dormerio.connex.R.layout.fragment_mine

    override fun initView() {
        super.initView()
        adt.submitList(dataList)
        // Every branch looks the entry up again through adt.items[position]. Entries are told
        // apart only by targetClass.
        adt.setOnDebouncedItemClick { _, _, position ->
            if (adt.items[position].targetClass == CustomizedActivity::class.java) {
                if (GlobalDataManager.isConnect) {
                    // If there is no command activity, the check counts as passed. If the online
                    // check fails, the tap is dropped before any command is sent.
                    val curBisConnect = baseCmdAc?.isAllOnlineAndShowTips() ?: true
                    if (!curBisConnect) return@setOnDebouncedItemClick
                }
                val d8Bean = GlobalDataManager.d8Bean
                if (null != d8Bean) {
                    val eqB = CommandParser.getInstance().getEQBean(requireContext())
                    val childFunArray = eqB?.childFunArray
                    if (null != childFunArray) {
                        // The first value parsed from the cached EQ command. It is -1 when nothing
                        // is cached or parsing gives null, so hasCurEq below is false unless a
                        // preset has funIndex -1.
                        val curEQIndex =
                            CommandManager.getInstance().eq.cache?.let {
                                CommandParser.getInstance().parseEQ(it)?.first
                            } ?: -1

                        // 当前模式为特定模式：不支持自定义调音
                        if (GlobalDataManager.isUseSpecialSm || curEQIndex == 255) {
                            // A value of 15 in the cached game-state reply picks the ear-back tip.
                            // Any other value, or no cached reply, shows the generic device tip.
                            val isSpecialGameMode =
                                GlobalDataManager.cmdCacheGameStateQuery?.second == 15
                            if (isSpecialGameMode) {
                                baseAc?.showTips(R.string.earback_mode_unsupported)
                            } else {
                                baseAc?.showTips(R.string.device_exception_7)
                            }
                            return@setOnDebouncedItemClick
                        }

                        // 蓝牙音乐菜单下，将菜单同步为已应用的调音项
                        val cmdSm = CommandManager.getInstance().cacheCmdSmNew
                        // Only a four-element cache is used: [0] is the group and also the index
                        // into the sound-modes child list, [1] picks the sound-modes bean, [2] is
                        // chUsr and [3] is the current menu.
                        if (cmdSm.size == 4) {
                            val group = cmdSm[0]
                            val chUsr = cmdSm[2]
                            val menu = cmdSm[3]
                            val bean = CommandParser.getInstance().getSoundModesBean(cmdSm[1]).childFunArray[cmdSm[0]] as SmBean
                            if (bean.menuType == SmBean.MenuType.MENU1 && bean.type == SmBean.TypeEnum.MUSIC) {
                                // For each applied preset, provided the current EQ is one of the
                                // presets and the menu differs from the preset's funIndex, the
                                // scene mode is resent with the preset's list position. Example:
                                // applied preset at index 2 with funIndex 7, menu 5 →
                                // setSceneModeStateWithMenus(group, [chUsr, 2]).
                                for (i in childFunArray.withIndex()) {
                                    val eqBean = i.value
                                    if (eqBean.isApplied) {
                                        val hasCurEq = childFunArray.any { it.funIndex == curEQIndex }
                                        if (hasCurEq) {
                                            if (menu != eqBean.funIndex) {
                                                CommandManager.getInstance()
                                                    .setSceneModeStateWithMenus(
                                                        group, byteArrayOf(chUsr.toByte(), (i.index).toByte())
                                                    )
                                                    .sendCmd()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The same selection for the EQ itself. If the current EQ index is among
                        // the presets but differs from the applied preset's funIndex, setEq gets
                        // the preset's list position and the current calibration bean.
                        for (i in childFunArray.withIndex()) {
                            val eqBean = i.value
                            if (eqBean.isApplied) {
                                val hasCurEq = childFunArray.any { it.funIndex == curEQIndex }
                                if (hasCurEq) {
                                    if (curEQIndex != eqBean.funIndex) {
                                        CommandManager.getInstance().setEq(i.index, GlobalDataManager.curEqCalibrationBean)
                                            .sendCmd(500)
                                    }
                                }
                            }
                        }

                    }
                }
                // The activity opens no sooner than 900 ms after the tap, while the loading view
                // is shown. If onCmdData cancels this job first, navigation never happens.
                jobJumpCustomized = lifecycleScopeLaunch {
                    baseCmdAc?.showLoading(true, 800)
                    withContext(Dispatchers.IO) {
                        delay(900)
                    }
                    val intent = Intent(requireContext(), adt.items[position].targetClass)
                    intent.putExtra("FromMineFragmentAction", true)
                    startActivity(intent)

                }
            } else if (adt.items[position].targetClass == HeadphoneLocationActivity::class.java) {
                // 判断是否支持google play服务,不支持直接拦截
                if (!FireBaseUtils.checkGooglePlayServiceAndShowTips(requireContext())) return@setOnDebouncedItemClick
                // 未登录拦截
                if (!GlobalDataManager.loginCheckAndJump(requireContext(), LoginActivity::class.java)) return@setOnDebouncedItemClick
                // The headphone location screen opens only when every requested permission is
                // granted. If any is denied, nothing further happens here.
                PermissionUtils().requestWithToSettings(
                    requireActivity(),
                    listOf("android.permission.ACCESS_FINE_LOCATION"),
                    getString(R.string.permission_location_headphones_location_tip)
                ) { allGrant, grantList, deniedList ->
                    if (allGrant) {
                        startActivity(Intent(requireContext(), HeadphoneLocationActivity::class.java))
                    }
                }
            } else {
                // Any other entry opens its target class directly, with no extras and no
                // connection or login checks.
                val i = Intent(requireContext(), adt.items[position].targetClass)
                startActivity(i)
            }

        }
        // Binds the adapter that already holds dataList, stacked vertically with line dividers.
        mDb.rv.apply {
            adapter = this@MineFragment.adt
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LineItemDecoration(requireContext()))
        }
        // The avatar tap only writes a log line.
        mDb.ivAvatar.clickWithTrigger {
            logZD("---> 运动测试入口")
        }

        // A null login value counts as logged out, so the tap opens LoginActivity.
        mDb.llInfo.clickWithTrigger {
            val isLogin = GlobalDataManager.liveIsLogin.value ?: false
            val newIntent = if (!isLogin) {
                Intent(requireContext(), LoginActivity::class.java)
            } else {
                Intent(requireContext(), PersonalInfoActivity::class.java)
            }

            startActivity(newIntent)
        }
    }


    /**
     * Each login change refreshes both the header and the entries. Observing with this fragment as
     * owner ties the subscription to its lifecycle.
     */
    override fun initData() {
        GlobalDataManager.liveIsLogin.observe(this) { it ->
            updateUserInfo(it)
            updateItems(it, true)
        }
    }

    /**
     * Re-reads the login state on every resume, so changes made in other screens show up without
     * waiting for the observer.
     */
    override fun onResume() {
        super.onResume()
        val isLogin = GlobalDataManager.liveIsLogin.value
        updateUserInfo(isLogin == true)
        updateItems(GlobalDataManager.liveIsLogin.value == true)

        // Resends the EQ command only when the device supports customization.
        if (GlobalDataManager.isSupportCustomized) {
            val eq = CommandManager.getInstance().eq
            eq.sendCmd()
        }
    }

    /**
     * Only device_exception replies whose parsed value is 0x07 are acted on. The base activity
     * handles them, and any pending customized jump is cancelled.
     */
    override fun onCmdData(commandBean: CommandBean) {
        if (commandBean.commandIndex == CommandIndex.device_exception) {
            val parser = CommandParser.getInstance()
            val parseDeviceEx = parser.parseDeviceEx(commandBean)
            if (parseDeviceEx != null) {
                // 异常情况16
                if (parseDeviceEx == 0x07) {
                    baseCmdAc?.handleException16(commandBean)
                    jobJumpCustomized?.cancel()
                }
            }
        }
    }

    /**
     * Connecting and disconnecting both rerun updateItems with the stored login flag, because
     * connection changes which entries are visible.
     */
    override fun onConnectStateSuccess() {
        updateItems(GlobalDataManager.isLogin)
    }

    override fun onConnectStateDisconnect() {
        updateItems(GlobalDataManager.isLogin)
    }

    /**
     * Only a true value triggers a refresh. A false value leaves the customized entry as it is.
     */
    override fun createObserver() {
        GlobalDataManager.liveIsReceiveD8.observe(this) {
            if (it) {
                updateCustomizedVisibility()
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(isLogin: Boolean) {
        val bean = GlobalDataManager.userBean
        logZD("liveIsLogin $bean")
        // With no user bean, the name shows the log-in text, even when the state is logged in.
        mDb.tvName.text =bean?.nickname ?: (getString(R.string.log_in))
        val content = if (isLogin) {
            bean?.intro.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.write_something)
        } else {
            getString(R.string.mine_welcome_content)
        }
        // When logged out, the intro text is still set but hidden.
        mDb.tvContent.visibility = if (isLogin) {  View.VISIBLE } else { View.GONE }
        // Passes either the bean's avatar value or the not-logged-in logo resource id to
        // loadWithAvatar. The logo is used when logged out or when the bean has no avatar.
        val url = if (isLogin) (bean?.avatar ?: R.mipmap.ic_logo_not_login) else  R.mipmap.ic_logo_not_login
        mDb.tvContent.text =   content
        mDb.ivAvatar.loadWithAvatar( url)
    }

    private fun updateItems(isLogin: Boolean, isRequestNetwork: Boolean = false) {
        updateCustomizedVisibility()

        // The MAC is logged, then trimmed, so a blank or whitespace-only value counts as no stored
        // location.
        val hasLastLocation = BaseData.lastMacOfLocation.apply {
            EDLog.d("--MineFragment-updateItems-lastMacOfLocation[${this}]")
        }.trim().isNotEmpty()
        adt.setItemVisible(
            devicePosData.targetClass,
            hasLastLocation || PatchManager.patchFindDevice()
        )

        adt.setItemUpdateTitle(
            customizedData.targetClass,
            PatchManager.pathMineCustomizedString(GlobalDataManager.kvDiyB13).first
        )

        updateItemHealth()
    }

    /**
     * Connected: health shows if the D8 bean supports it or HealthManager says to show it. Not
     * connected: only HealthManager decides. The returned flag is ignored by updateItems.
     */
    private fun updateItemHealth(): Boolean {
        return if (ConnectManager.getInstance().isConnectedProduct) {
            val isSupportHealth = GlobalDataManager.d8Bean?.isSupportHealth == true
            val showHealthEntry = isSupportHealth || HealthManager.isShowHealthEntry
            adt.setItemVisible(healthData.targetClass, showHealthEntry)
            return showHealthEntry
        } else {
            val showHealthEntry = HealthManager.isShowHealthEntry
            adt.setItemVisible(healthData.targetClass, showHealthEntry)
            return showHealthEntry
        }
    }


    /**
     * Visible when connected and customization is supported. In every other case, it is visible
     * only if the local custom EQ table has rows.
     */
    private fun updateCustomizedVisibility() {
        // 连接成功 并且是支持自定义才显示自定义菜单
        var visible = false
        fun checkLocalData() {
            // A synchronous Room query, run on whatever thread calls this method.
            val diyeqTables = AppDatabase.getInstance().customEqDao.getAll()
            EDLog.d("--MineFragment-updateCustomizedVisibility-diyeqTables: ${diyeqTables.size}")
            visible = diyeqTables.isNotEmpty()
        }

        if (CommonDeliver.gConnectStatusLD.value == ConnectionStatusCode.ConnectSuccess) {
            if (GlobalDataManager.isSupportCustomized) {
                visible = true
            } else {
                checkLocalData()
            }
        } else {
            checkLocalData()
        }
        adt.setItemVisible(customizedData.targetClass, visible)
        adt.setItemUpdateTitle(
            customizedData.targetClass,
            PatchManager.pathMineCustomizedString(GlobalDataManager.kvDiyB13).first
        )
    }

    private fun updateSportVisibility(isLogin: Boolean) {
    }

    /**
     * Order: device position (hidden), customized, compatible devices, health (shown), about us.
     * SportRetBlock places the sport entry relative to the first two.
     */
    private fun getData(): List<MineBean> {
        return mutableListOf<MineBean>().apply {

            this.add(devicePosData.also { it.visible = false })
            this.add(customizedData)

            this.add(
                MineBean(
                    R.mipmap.ic_mine_device,
                    R.string.devices_compatible,
                    DeviceCompatibleActivity::class.java
                )
            )

            this.add(healthData.also { it.visible = true })
            this.add(MineBean(R.mipmap.ic_about_us, R.string.about_us, AboutUsActivity::class.java))

        }
    }
}
