/*
 * Shows the custom EQ presets stored in the Room table as tabbed ViewPager2 pages and keeps them
 * in step with the connected device. initData sends a query, and onCmdData handles each reply by
 * its command index, parsing it and saving the result through vm.refreshCustomEq. The DAO LiveData
 * watched in createObserver then either rebuilds every page with initVp2 when the row count
 * changes, or copies changed rows in and sends the changed preset back to the device.
 * mCustomEqTables and listFragment are parallel lists, and viewPager2.currentItem is the index
 * most actions use to reach the current preset. Rename and add go through ReNameActivity results,
 * which set newName and isAdd before the name command is sent; the command 71 reply reads them
 * later.
 */
package com.dormerio.connex.view.device.customized

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dormerio.connex.databinding.ActivityCustomizedBinding
import com.dormerio.connex.databinding.PpwCustomizedMoreBinding
import com.dormerio.connex.databinding.PpwShareQrCodeBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.customized.adpter.CustomMortAdapter
import com.dormerio.connex.view.device.customized.fragment.CustomizedContentFragment
import com.dormerio.connex.view.device.customized.fragment.DiyContentFragment
import com.dormerio.connex.view.device.customized.fragment.MR3DiyContentFragment
import com.dormerio.connex.view.device.customized.fragment.MR5DiyContentFragment
import com.dormerio.connex.view.device.customized.viewmodel.CustomEqVm
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetCustomEq
import com.dormerio.lib_common.ext.cmdResetCustomEq
import com.dormerio.lib_common.ext.cmdSetCustomEqName
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.BitmapUtil
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.utils.ScreenShootUtil
import com.dormerio.lib_common.utils.ShareUtil
import com.dormerio.lib_common.utils.loadWithAvatar
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CustomEqTable
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Device replies arrive here through the onCmdData override, and connection changes arrive through
 * onConnectState and onConnectStateDisconnect.
 */
class CustomizedActivity : BaseCmdActivity<ActivityCustomizedBinding>() {

    companion object {
        /**
         * Intent extra read in initView. When it is true, onConnectStateDisconnect ignores
         * disconnects altogether.
         */
        const val FROM_MINE_FRAGMENT_ACTION = "FromMineFragmentAction"
    }

    private val screenShootUtil by lazy { ScreenShootUtil() }
    private val vm: CustomEqVm by viewModels()
    /**
     * Captured once, when the activity is constructed. It is true only if the global status was
     * ConnectSuccess at that moment, and onConnectStateDisconnect reads it to decide whether to
     * pass the disconnect to super.
     */
    private var isAutoFinish = CommonDeliver.gConnectStatusLD.value == ConnectionStatusCode.ConnectSuccess

    /**
     * Same order and length as listFragment, and position i is ViewPager2 page i. Both lists are
     * rebuilt together only in initVp2. createObserver, refreshVp2 and the rename branch replace
     * entries in this list in place.
     */
    private val mCustomEqTables: ArrayList<CustomEqTable> = ArrayList()
    private val listFragment = ArrayList<Fragment>()
    /**
     * A command 70 reply whose payload is shorter than this is not parsed; a fresh custom EQ query
     * is sent instead.
     */
    private val errorLength: Int = 20
    /**
     * Request codes passed to ReNameActivity. onActivityResult uses them to tell a rename of the
     * current page from a new preset.
     */
    private val CODE_RENAME = 2
    private val CODE_NEW_NAME = 3


    private var isFromMineFragmentAction = false
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_customized
    }

    override fun initView() {
        super.initView()
        isFromMineFragmentAction = intent.getBooleanExtra(FROM_MINE_FRAGMENT_ACTION, false)

        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean, GlobalDataManager.kvDiyB13).second)
            .setEndIv(false)
            .setEndTv(true, getString(R.string.more)) {
                // Before the first query reply has built any pages, the list is empty, and
                // indexing it by currentItem would throw.
                if (mCustomEqTables.isEmpty()) {
                    return@setEndTv
                }
                showMore(mCustomEqTables[mDb.viewPager2.currentItem])
            }
            .setBottomLine(true, null)

        mDb.ivAdd.setOnClickListener {
            // When this check fails, the add dialog is not opened.
            if(!isAllOnlineAndShowTips()){
                return@setOnClickListener
            }
            // Bottom sheet with two ways to add a preset: scan a shared QR code, or make a new one
            // named through ReNameActivity.
            DlgHelper(this).dlgBottom2TvsAndBtn { tvTitle, tv0, tv1, tvBottom, ppw ->
                tvTitle.setText(R.string.add_methods)
                tv0.setOnClickListener {
                    scanCode()
                    ppw.dismiss()
                }
                tv1.setText(PatchManager.pathAddCustomizedString(GlobalDataManager.kvDiyB13).first)
                tv1.setOnClickListener {
                    createNewEqFile()
                    ppw.dismiss()
                }
                tvBottom.setOnClickListener {
                    ppw.dismiss()
                }
            }.show()
        }
        // Sets liveIsCustomizedEdit before the observer below is registered. When it becomes
        // active, the observer gets the current value, so the add button and the More items start
        // in the right state.
        updateIsCanEdit()

        GlobalDataManager.liveIsCustomizedEdit.observe(this) {
            mDb.ivAdd.visibility = if (it) View.VISIBLE else View.GONE
            setMoreItems(it)
        }
    }

    override fun initData() {
        // Starts the sync. The reply comes back as command 67, is saved to the database, and then
        // reaches the pages through the LiveData in createObserver.
        CommandManager.instance.cmdGetCustomEq()
    }

    /**
     * Sorts replies by their command index. Indexes not listed here are ignored. Several branches
     * end by sending another custom EQ query, so most changes finish in the 67 branch.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            242 -> CommandParser.instance.parseDeviceState(commandBean)
            213 -> {
                // Only acts on speakers. When customPos gives -1, the branch stops. Otherwise, if
                // the device's preset mode differs from the custom slot and the EQ bean supports
                // calibration, the screen is closed.
                val pair = CommandParser.instance.parseEQ(commandBean)
                pair?.let {
                    val eqPresetMode = it.first
                    val bean1 = CommandParser.instance.getEQBean(this)
                    if (ProductHelper.isSpeaker()) {
                        val customPos = customPos()
                        if (customPos == -1) return
                        if (eqPresetMode != customPos && bean1?.isSupportCalibration() == true) {
                            finish()
                        }
                    }
                }
            }

            70 -> {
                // Example: a 12-byte payload is below 20, so the device is queried again. A longer
                // payload is parsed using the current page's eqIndex, deviceType and deviceName,
                // with an empty name when deviceName is null.
                if (commandBean.payload.size < errorLength) {
                    CommandManager.instance.cmdGetCustomEq()
                } else {
                    // curCustomTable indexes mCustomEqTables, so this relies on the pages already
                    // existing.
                    val table = CommandParser.instance.parseChangeCustomEq(
                        commandBean,
                        curCustomTable.eqIndex,
                        curCustomTable.deviceType,
                        curCustomTable.deviceName ?: ""
                    )
                    table?.let { vm.refreshCustomEq(it) }
                }
            }

            68 -> {
                CommandParser.instance.parseSetCmdResult(commandBean)
                // After a set result, the presets are queried again with no delay, unless the
                // patch check says not to.
                if (!PatchManager.patchSetEqNotSendQuery()) {
                    CommandManager.instance.cmdGetCustomEq(0L)
                }
            }

            71 -> {
                // Reply to the name command sent from onActivityResult. newName and isAdd still
                // hold the values set there, and nothing here clears them.
                val result = CommandParser.instance.parseSetCmdResult(commandBean)
                logZD("custom_eq_name_set: $result")
                if (result) {//名称设置成功后更新名称和数据
                    val name = newName
                    if (name != null) {
                        logZD("custom_eq_name_set: newName=$newName,isAdd=$isAdd")
                        // For a new preset, a reset command follows; its 69 reply starts a fresh
                        // query. For a rename, the database row with the current page's dateHex,
                        // the in-memory entry and the tab label all get the new name before the
                        // presets are queried again.
                        if (isAdd) {
                            CommandManager.instance.cmdResetCustomEq()
                        } else {
                            vm.customEqDao.getCustomEqTableByDateHex(mCustomEqTables[mDb.viewPager2.currentItem].dateHex)?.let {
                                it.name = name
                                vm.refreshCustomEq(it)
                            }
                            mCustomEqTables[mDb.viewPager2.currentItem].name = name
                            val tab = mDb.tabLayout.getTabAt(mDb.viewPager2.currentItem)
                            tab?.text = name
                            CommandManager.instance.cmdGetCustomEq()
                        }
                    }
                }
                // The loading indicator is dismissed whether or not the name was accepted.
                dismissLoading()
            }

            67 -> {//get
                dismissLoading()
                // With no product table, the reply is dropped. The loading indicator has already
                // been dismissed above.
                val table = ProductManager.productTable ?: return
                val customEqTable = CommandParser.instance.parseCustomEq(
                    commandBean,
                    table.productModel,
                    table.productName
                )
                customEqTable?.let {
                    logZD("custom_eq_query-diy: $it")
                    if (PatchManager.isNeoBudsPro3Outside()) {
                        it.eqIndex = 55
                    }
                    it.singleEqBeans.forEachIndexed { index, singleEqBean ->
                        EDLog.d("--CustomEqVm-sendSetCustomEq-diy:.eqIndex:${it.eqIndex},byte0:${singleEqBean.byte0}, index:$index,filterLb:${singleEqBean.filter}, freq:${singleEqBean.freq},gain:${singleEqBean.gain}")
                    }

                    // A blank name gets the next default name from the view model, then a
                    // duplicate check. A date of 00000000 is replaced with the current time hex.
                    // Either change is sent back to the device with no delay, so the device and
                    // the database hold the same values.
                    if (it.name.isEmpty() || it.dateHex == "00000000") {//恢复出厂设置后，返回的名称为空
                        if (it.name.isEmpty()) {
                            it.name = vm.getDefaultName(mCustomEqTables)
                            it.checkDuplicateName(false)
                        }
                        if (it.dateHex == "00000000") {
                            it.dateHex = EDUtils.instance.curTimeHex
                        }
                        CommandManager.instance.changeCustomEq(it, "恢复出厂设置后，返回的名称为空").sendCmd(0L)
                    }

                    // Saving the row also fires the LiveData observed in createObserver.
                    // refreshVp2 then updates the matching page directly, if one exists.
                    vm.refreshCustomEq(it)
                    refreshVp2(it)
                }
            }

            69 -> {//reset
                logZD("custom_eq_reset: ${commandBean.payload.size}")
                // A reset reply is only logged. The follow-up query brings the new state back
                // through the 67 branch.
                CommandManager.instance.cmdGetCustomEq()
            }

            else -> {}
        }
    }


    /**
     * Written in onActivityResult just before the name command is sent, and read when the command
     * 71 reply arrives.
     */
    private var isAdd = false
    private var newName: String? = null

    /**
     * Only a b13EQ of 30 maps to slot 2. Any other value, including a missing d8Bean, gives -1.
     */
    private fun customPos(): Int {
        var customPos = -1
        when (GlobalDataManager.d8Bean?.b13EQ ?: -1) {
            30 -> customPos = 2
        }
        return customPos
    }

    /**
     * Chooses which device type's presets to show. kvLastDiyModel is kept only if it has stored
     * rows; otherwise the most recent device type in the database is used. The product model wins
     * only while connected and customizing is supported. Example: when disconnected, the fallback
     * type is shown even if a product table exists.
     */
    override fun createObserver() {
        val ProductTable = ProductManager.productTable
        var model = ProductTable?.productModel
        var kvLastDiyModel = GlobalDataManager.kvLastDiyModel
        val tables =
            AppDatabase.instance.customEqDao.getCustomEqTablesByType(kvLastDiyModel)
        if (tables.isEmpty()) {
            kvLastDiyModel = AppDatabase.instance.customEqDao.getRecentDeviceType()
        }
        if (model == null || !GlobalDataManager.isConnect() || !GlobalDataManager.isSupportCustomized()) {
            model = kvLastDiyModel
        }
        EDLog.d("--CustomizedActivity-createObserver-retModel:$model")
        vm.customEqDao.getCustomEqTablesByTypeLiveData(model)
            .observe(this@CustomizedActivity) { customEqsRet ->
                val first = customEqsRet.firstOrNull()
                EDLog.w("--CustomizedActivity-createObserver-diy-eqIndex:${first?.eqIndex},${customEqsRet.joinToString(transform = { it.name })}")

                // Rows with an empty dateHex are dropped, because dateHex is the key used to build
                // pages and to rename, share and delete presets.
                val customEqs = customEqsRet.filter {
                    if (it.dateHex.isEmpty()) {
                        EDLog.e("--CustomizedActivity-createObserver-bean.dateHex:${it.dateHex}")
                    }
                    it.dateHex.isNotEmpty()
                }

                // A different count means rows were added or deleted, so every page is rebuilt.
                // With the same count, rows are matched by dateHex and copied in. The last matched
                // page whose metadata changed is selected and sent to the device. Example: three
                // pages where page 1's metadata changed gives uNeedUpdateIndex = 1.
                if (customEqs.size != listFragment.size) {
                    initVp2(customEqs)
                } else {
                    if (customEqs.isNotEmpty()) {
                        var uNeedUpdateIndex = -1
                        mCustomEqTables.forEachIndexed { index, customEqTable ->
                            customEqs.forEachIndexed { index2, customEq ->
                                if (customEqTable.dateHex == customEq.dateHex) {
                                    if (customEqTable.metadata != customEq.metadata) {
                                        uNeedUpdateIndex = index//有更新
                                    }
                                    mCustomEqTables[index] = customEqs[index2]
                                }
                            }
                        }
                        // Stays -1 when no metadata changed, which skips both the selection and
                        // the send.
                        if (uNeedUpdateIndex in 0..<mCustomEqTables.size) {
                            uiSetCurItem(uNeedUpdateIndex)
                            // For these two product ids the device is not sent the changed preset;
                            // the page is only selected.
                            if (!PatchManager.isOneProducts(
                                    "00002201-0000-1000-8000-00805f9b34fb", "00000302-0000-1000-8000-00805f9b34fb"
                                )
                            ) {
                                CommandManager.instance.changeCustomEq(
                                    mCustomEqTables[uNeedUpdateIndex],
                                    "个数相同时，为更新"
                                ).sendCmd(0L)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Jumps without animation. It also selects the tab, because the TabLayout listener, not the
     * pager, decides whether the preset is sent to the device.
     */
    private fun uiSetCurItem(index: Int) {
        EDLog.d("--CustomizedActivity-uiSetCurItem-diy-index：$index")
        mDb.viewPager2.setCurrentItem(index, false)
        val tabAt = mDb.tabLayout.getTabAt(index)
        tabAt?.select()
    }

    /**
     * Throws if no pages exist yet. Callers rely on the pages having been built by initVp2.
     */
    private val curCustomTable get() = mCustomEqTables[mDb.viewPager2.currentItem]

    /**
     * ReNameActivity returns the name in the "data" extra. An empty name does nothing. newName is
     * stored before the duplicate check, so a rejected name still stays in the field. Names
     * already used for the current page's deviceType get a toast, and no command is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val name = data.getStringExtra("data") ?: ""
                if (name.isEmpty()) return
                newName = name

                if (vm.isEqNameRepeat(
                        mCustomEqTables[mDb.viewPager2.currentItem].deviceType,
                        name
                    )
                ) {
                    dismissLoading()
                    showToast(getString(R.string.same_name_tip))
                    return
                }
                when (requestCode) {
                    CODE_RENAME -> {
                        isAdd = false
                        EDLog.d("--CustomizedActivity-onActivityResult-CODE_RENAME:$name")
                        // A rename names the current page's dateHex. A new preset passes an empty
                        // dateHex. Both replies are handled in the 71 branch of onCmdData.
                        CommandManager.instance.cmdSetCustomEqName(
                            name,
                            mCustomEqTables[mDb.viewPager2.currentItem].dateHex
                        )
                    }

                    CODE_NEW_NAME -> {//命令返回后，再刷新数据库
                        try {
                            isAdd = true
                            EDLog.d("--CustomizedActivity-onActivityResult-CODE_NEW_NAME:$name")
                            CommandManager.instance.cmdSetCustomEqName(name, "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any error while handling the result is logged, and the activity stays open.
            Log.e("TAG", e.message, e)
        }
    }

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
        // Recomputing editability updates the add button and the More items through the observer
        // set in initView.
        updateIsCanEdit()
    }

    /**
     * Screens opened with FROM_MINE_FRAGMENT_ACTION never pass the disconnect on. Otherwise, the
     * disconnect goes to super only if isAutoFinish is true. If it is false, it is refreshed from
     * the current status, so a later disconnect can be passed on.
     */
    override fun onConnectStateDisconnect() {//连接状态需要同步
        if (!isFromMineFragmentAction) {
            if (isAutoFinish) {
                super.onConnectStateDisconnect()
            } else {
                isAutoFinish =
                    CommonDeliver.gConnectStatusLD.value == ConnectionStatusCode.ConnectSuccess
            }
        }
    }

    /**
     * Set during a rebuild with more than one page, so the tab selection made by initVp2 itself
     * does not send a preset. TabLayout reports the old tab as unselected before the new one is
     * selected, so the first real switch clears it in time to send.
     */
    private var isNoSwitch = false

    /**
     * An empty list returns before anything is cleared, so the existing pages stay.
     */
    private fun initVp2(customEqs: List<CustomEqTable>) {
        if (customEqs.isEmpty()) {
            return
        }

        isNoSwitch = customEqs.size > 1
        // Picks the page to show after a rebuild. On the first build it is 0. When there are fewer
        // tables (a deletion), it keeps the current page, or steps back one if that page no longer
        // exists: 4 tables on page 3, delete one, 3 is not < 3, so page 2. Otherwise it is the
        // first table, the newly added one: the list comes newest first (updateTime desc).
        val index = when {
            listFragment.size == 0 -> 0
            customEqs.size < listFragment.size -> {
                if (mDb.viewPager2.currentItem < customEqs.size) {//删除的条目在最后不在选中状态
                    mDb.viewPager2.currentItem
                } else {
                    mDb.viewPager2.currentItem - 1
                }
            }

            else -> 0
        }
        logZD("--CustomizedActivity-initVp2-index=$index")
        // Both lists are cleared and refilled together, which keeps page i, fragment i and table i
        // matched.
        listFragment.clear()
        mCustomEqTables.clear()
        customEqs.forEachIndexed { index, it ->
            logZD("------------> CustomizedActivity " + it.toJson())
            // eqIndex 6, 15 and 16 use DiyContentFragment, 7 uses MR3DiyContentFragment, and 12
            // uses MR5DiyContentFragment. Any other index checks the first table in the list: six
            // single EQ beans give DiyContentFragment, otherwise CustomizedContentFragment. So all
            // such pages share one choice.
            val fragment = when (it.eqIndex) {
                6, 15, 16 -> {
                    DiyContentFragment.newInstance(it.dateHex, it.eqIndex)
                }

                7 -> {
                    MR3DiyContentFragment.newInstance(it.dateHex)
                }

                12 -> {
                    MR5DiyContentFragment.newInstance(it.dateHex)
                }

                else -> {
                    if (customEqs.first().singleEqBeans.size == 6) {
                        DiyContentFragment.newInstance(it.dateHex, it.eqIndex)
                    } else {
                        CustomizedContentFragment.newInstance(it.dateHex)
                    }
                }
            }
            listFragment.add(fragment)
            mCustomEqTables.add(it)
        }
        // Swiping is turned off. Pages change only through the tabs or uiSetCurItem, so every
        // change passes through the tab listener.
        mDb.viewPager2.isUserInputEnabled = false
        // A new adapter is made on each rebuild. It hands out the fragments already built in
        // listFragment instead of making them on demand.
        mDb.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mCustomEqTables.size
            }

            override fun createFragment(position: Int): Fragment {
                return listFragment[position]
            }
        }

        // Tab labels are the trimmed preset names. The long-click listener consumes the press, and
        // the tooltip is blanked on API 26 and above, where tooltipText exists, so a long press
        // shows nothing.
        TabLayoutMediator(mDb.tabLayout, mDb.viewPager2) { tab, position ->
            tab.text = mCustomEqTables[position].name.trim()
            tab.view.setOnLongClickListener { return@setOnLongClickListener true }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = ""
            }


        }.attach()
        // Removing before adding means repeated rebuilds leave exactly one registration of the
        // listener.
        mDb.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        mDb.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        uiSetCurItem(index)
    }

    private val onTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            logZD("-diy-onTabSelected-before isNoSwitch=$isNoSwitch,currentItem=${mDb.viewPager2.currentItem},position=${tab.position},dataHex=${mCustomEqTables[tab.position].dateHex},name=${mCustomEqTables[tab.position].name}")
            // Each selection not suppressed by isNoSwitch makes the selected preset active on the
            // device, with no delay.
            if (isNoSwitch) return
            logZD(" -diy-onTabSelected-after isNoSwitch=$isNoSwitch,currentItem=${mDb.viewPager2.currentItem},position=${tab.position},dataHex=${mCustomEqTables[tab.position].dateHex},name=${mCustomEqTables[tab.position].name}")
            val singleEqBeans = mCustomEqTables[tab.position]
            CommandManager.instance.changeCustomEq(singleEqBeans, "onTabSelected").sendCmd(0L)

        }

        override fun onTabUnselected(tab: Tab?) {
            // Clearing the flag here lets the next tab the user picks send its preset.
            isNoSwitch = false//切换到其它tab时或回收时才可更改
            logZD("-diy-onTabUnselected position=${tab?.position}")
        }

        override fun onTabReselected(tab: Tab?) {
            logZD("-diy-onTabSelectedListener onTabReselected position=${tab?.position}")
            // Reselecting a tab refreshes its label from the stored name, untrimmed.
            tab?.let { it.text = mCustomEqTables[it.position].name }
        }
    }

    private fun updateIsCanEdit() {
        // Editing is allowed only while connected to a device that supports customizing. The
        // observer in initView then shows or hides the add button and picks the More item set.
        GlobalDataManager.liveIsCustomizedEdit.value =
            (GlobalDataManager.isConnect() && GlobalDataManager.isSupportCustomized())
        logZD("updateIsCanEdit isSpeaker:${ProductHelper.isSpeaker()}, isSupport:${GlobalDataManager.isSupportCustomized()}liveIsCustomizedEdit:${GlobalDataManager.liveIsCustomizedEdit.value}")
    }

    /**
     * Acts only when the row is in the database and a page with the same dateHex exists. It
     * replaces that entry, relabels its tab and selects the page. Selecting an already selected
     * tab goes to onTabReselected, not onTabSelected.
     */
    private fun refreshVp2(customEqTable: CustomEqTable) {
        //刷新UI
        if (vm.customEqDao.getCustomEqTableByDateHex(customEqTable.dateHex) != null) {
            val index = mCustomEqTables.indexOfFirst {
                it.dateHex == customEqTable.dateHex
            }
            if (index > -1) {
                EDLog.d("--CustomizedActivity-refreshVp2-mCustomEqTables-custom_eq_query: ${customEqTable.singleEqBeans.map { it.gain }}")
                mCustomEqTables[index] = customEqTable
                var tab = mDb.tabLayout.getTabAt(index)
                tab?.text = customEqTable.name
                uiSetCurItem(index)
            }
        }
    }

    /**
     * Needs at least one page, because ScanActivity gets the current page's eqIndex. It is started
     * once the camera permission request completes.
     */
    private fun scanCode() {
        if (mCustomEqTables.isEmpty()) {
            return
        }
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { _, _, _ ->
                val intent = Intent(
                    this@CustomizedActivity,
                    ScanActivity::class.java
                )
                intent.putExtra(
                    "eqIndex",
                    mCustomEqTables[mDb.viewPager2.currentItem].eqIndex
                )
                startActivity(intent)
            }

    }

    /**
     * Proposes a default name from the view model and opens ReNameActivity. Its result comes back
     * as CODE_NEW_NAME, which leads to the name command with an empty dateHex.
     */
    private fun createNewEqFile() {
        val newName = vm.getDefaultName(mCustomEqTables, true)
        ReNameActivity.startAcForResult(
            this,
            PatchManager.pathAddCustomizedString(GlobalDataManager.kvDiyB13).second,
            newName,
            ECCommand.LimitCount.EqName,
            true,
            true,
            CODE_NEW_NAME
        )
    }

    /**
     * Holds the More popup's binding while the popup is showing and is cleared in onDismiss.
     * setMoreItems does nothing while it is null.
     */
    var mMoreBinding: PpwCustomizedMoreBinding? = null

    /**
     * Each entry holds an icon id, a string id and an unused third value. The click handler in
     * showMore goes by the string id, so the order here only affects layout.
     */
    private val mMoreDataNormals: ArrayList<Triple<Int?, Int?, Any?>> = arrayListOf(
        Triple(R.mipmap.ic_share, R.string.share, null),
        Triple(R.mipmap.ic_reset, R.string.reset, null),
        Triple(R.mipmap.ic_rename, R.string.rename, null),
        Triple(R.mipmap.ic_delete, R.string.delete, null)
    )

    /**
     * Offered when editing is off: only share and delete. The two empty entries fill out the
     * four-column grid.
     */
    private val mMoreDataOffline: ArrayList<Triple<Int?, Int?, Any?>> = arrayListOf(
        Triple(R.mipmap.ic_share, R.string.share, null),
        Triple(R.mipmap.ic_delete, R.string.delete, null),
        Triple(null, null, null),
        Triple(null, null, null)
    )

    /**
     * Swaps the open popup's items for the set that matches liveIsCustomizedEdit. The set is read
     * from that LiveData, not from the argument.
     */
    private fun setMoreItems(isAllConn: Boolean) {
        mMoreBinding?.let {
            val mort = it.rv.adapter as? CustomMortAdapter
            mort?.let {
                it.submitList(getRvData())
                it.notifyDataSetChanged()
            }
        }
    }

    private fun getRvData(): ArrayList<Triple<Int?, Int?, Any?>> {
        return if (GlobalDataManager.liveIsCustomizedEdit.value == true) mMoreDataNormals else mMoreDataOffline
    }

    /**
     * table is the preset shown when the popup opened. Reset, rename and delete act on it, while
     * share reads the current page again.
     */
    private fun showMore(table: CustomEqTable) {
        val ppw = XPopup.Builder(this).asCustom(
            object : BottomPopupView(this) {
                override fun getImplLayoutId(): Int {
                    return com.dormerio.connex.R.layout.ppw_customized_more
                }

                override fun onCreate() {
                    val binding = PpwCustomizedMoreBinding.bind(popupImplView)
                    mMoreBinding = binding
                    // The title comes from the current tab's label.
                    binding.tvTitle.text =
                        mDb.tabLayout.getTabAt(mDb.viewPager2.currentItem)?.text
                    val rv = binding.rv
                    val mort = CustomMortAdapter()
                    mort.addOnItemChildClickListener(com.dormerio.connex.R.id.v1) { adapter, view, position ->
                        val res = (mort.items[position]).second
                        when (res) {
                            R.string.share -> showShare(mCustomEqTables[mDb.viewPager2.currentItem])
                            R.string.reset -> {
                                if (!isAllOnlineAndShowTips()) {
                                    return@addOnItemChildClickListener
                                }
                                DlgHelper(this@CustomizedActivity).dlgMsgConfirm(
                                    rv.resources.getString(R.string.reset),
                                    rv.resources.getString(R.string.reset) + " \"" + table.name + "\"",
                                    null
                                ) { tv, ppw ->
                                    showLoading()
                                    // The reset reply, command 69, triggers a fresh query. Its 67
                                    // reply then dismisses the loading indicator shown here.
                                    CommandManager.instance.cmdResetCustomEq()
                                    dismiss()
                                }.show()
                            }
                            R.string.rename -> {
                                if (!isAllOnlineAndShowTips()) {
                                    return@addOnItemChildClickListener
                                }
                                ReNameActivity.startAcForResult(
                                    this@CustomizedActivity,
                                    getString(R.string.rename),
                                    table.name,
                                    ECCommand.LimitCount.EqName,
                                    false,
                                    true,
                                    CODE_RENAME
                                )
                                dismiss()
                            }
                            R.string.delete -> {
                                // The last remaining preset cannot be deleted.
                                if (listFragment.size == 1) {
                                    showToast(getString(R.string.delete_result_tip))
                                    return@addOnItemChildClickListener
                                }
                                DlgHelper(this@CustomizedActivity).dlgMsgConfirm(
                                    rv.resources.getString(R.string.delete),
                                    rv.resources.getString(R.string.delete) + " \"" + table.name + "\"",
                                    null
                                ) { tv, ppw ->
                                    vm.customEqDao.deleteCustomEqTableByDateHex(table.dateHex)
                                    dismiss()
                                }.show()
                            }
                        }
                    }
                    mort.submitList(getRvData())

                    rv.adapter = mort
                    // Four columns fit the four entries in each item list.
                    rv.layoutManager = GridLayoutManager(this@CustomizedActivity, 4)
                    rv.addItemDecoration(
                        SpaceItemDecoration(15, true)
                    )
                    setMoreItems(GlobalDataManager.liveIsCustomizedEdit.value == true)
                }

                override fun onDismiss() {
                    mMoreBinding = null
                    super.onDismiss()
                }
            }
        )
        ppw.show()
    }


    /**
     * Shows a bottom sheet with the user's avatar and nickname, the preset name, the device name,
     * the preset's time, and a QR code holding the encoded preset. A button saves a screenshot of
     * the sheet and shares it.
     */
    private fun showShare(bean: CustomEqTable) {
        EDLog.w("--CustomizedActivity-diy-showShare-CustomEqTable:$bean")
        XPopup.Builder(this).asCustom(
            object : BottomPopupView(this) {
                override fun getImplLayoutId(): Int = com.dormerio.connex.R.layout.ppw_share_qr_code
                override fun onCreate() {
                    val binding = PpwShareQrCodeBinding.bind(popupImplView)
                    var userBean = GlobalDataManager.userBean
                    userBean?.let {
                        binding.ivAvatar.loadWithAvatar(it.avatar)
                        binding.tvName.text = it.nickname
                    }

                    binding.tvEQName.text =
                        getString(PatchManager.pathMineCustomizedString(GlobalDataManager.kvDiyB13).first) + ": ${bean.name}"

                    // The stored dateHex bytes are reversed, then read as one base-16 integer.
                    // Example: 0A000000 becomes 0000000A, and timeAdd is "10".
                    val tmpReverseHexStr = EDUtils.instance.reverseByteArr(
                        EDUtils.instance.hex2byte(bean.dateHex)
                    )
                    val dateHex = EDUtils.instance.bytes2HexString(tmpReverseHexStr)
                    val timeAdd = BigInteger(dateHex, 16).toInt().toString()

                    val productName = ProductManager.productTable?.productName ?: ""
                    val deviceType =  bean.deviceType.ifEmpty { ProductManager.productTable?.productModel?:""}
                    // A null deviceName stays null. An empty one falls back to deviceType, and
                    // then to productName if deviceType is also empty.
                    val deviceName = bean.deviceName?.let {
                        if(it.isEmpty()){
                            deviceType.ifEmpty { productName }
                        }else{
                            it
                        }
                    }

                    binding.tvDeviceName.text = deviceName
                    // When the reversed date is 00000000, the current time is shown instead of a
                    // converted timestamp.
                    if (dateHex == "00000000") {
                        val currentTime = System.currentTimeMillis().toString()
                        binding.tvTime.text = DateUtil.stampToTime(currentTime, false)
                    } else {
                        binding.tvTime.text = DateUtil.timeStamp2Date(timeAdd)
                    }

                    //编码
                    var metaData = bean.metadata
                    // Metadata containing "EC46" is rebuilt. Its payload gets eqIndex and the
                    // first value of getBasicFreqByEqIndex at the front, is wrapped in a new
                    // CommandBean with command 0x43 and data type 0x02, and its raw bytes become
                    // the new metadata hex.
                    if (metaData.contains("EC46")) {
                        EDLog.d("-diy-46转换")
                        val eqPayloads = CommandBean(
                            EDUtils.instance.hex2byte(metaData)
                        ).payload.toMutableList()
                        eqPayloads.add(0, bean.eqIndex.toByte())
                        eqPayloads.add(1, CommandUtil.getBasicFreqByEqIndex(bean.eqIndex).first.toByte())
                        val commandBean = CommandBean(
                            0x43,
                            eqPayloads.toByteArray(),
                            dataType = 0x02.toByte()
                        )
                        metaData = EDUtils.instance.bytes2HexString(
                            commandBean.rawData
                        )
                    }
                    // Without a deviceType, only the metadata is encoded. Otherwise the encoded
                    // text is metadata, then upper-case hex of deviceType, then upper-case hex of
                    // productName, joined by "&". Example: metadata AB with deviceType X gives
                    // AB&<hex of X>&<hex of productName>.
                    var encryptData =
                        EDUtils.instance.encryptBase64(metaData)
                    if (deviceType.isNotEmpty()) {
                        //设备名称、与产品信息&eq数据
                        val encodeHexProductName =
                            EDUtils.instance.encodeStrToHex(productName).uppercase()
                        val encodeHexDeviceName =
                            EDUtils.instance.encodeStrToHex(deviceType).uppercase()
                        val encodeShareData =
                            "$metaData&$encodeHexDeviceName&$encodeHexProductName"
                        encryptData = EDUtils.instance.encryptBase64(encodeShareData)
                    }
                    logZD("-diy-metadata=$metaData,encryptData=$encryptData,deviceType=${EDUtils.instance.encodeStrToHex(deviceType)}")

                    val mImage = BitmapUtil.createQRCode(encryptData)
                    binding.ivQRCode.setImageBitmap(mImage)

                    // The bitmap callback is set before viewSaveToImage captures layout2. The
                    // callback writes a JPEG at quality 100 named from the preset name and
                    // dateHex, replacing any existing file. The popup is dismissed right after the
                    // capture is requested.
                    binding.tvShareQRCode.clickWithTrigger {
                        // 生成并保存带EQ信息的二维码图片
                        screenShootUtil.setBitmapDone { bitmap ->
                            lifecycleScopeLaunch {
                                // 保存到文件
                                val targetFile = File(
                                    AppConfig.insidePathImage, "${bean.name}_${dateHex}.jpg"
                                )
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                                val imagePath = FileUtil.saveBitmapToFile(
                                    targetFile.absolutePath,
                                    bitmap,
                                    100
                                )

                                // The system share is started on the main thread, after the file
                                // has been written in the launched coroutine.
                                withContext(Dispatchers.Main) {
                                    ShareUtil.goSystemShare(this@CustomizedActivity, imagePath.absolutePath)
                                }

                            }
                        }
                        //截屏分享
                        screenShootUtil.viewSaveToImage(binding.layout2)
                        dismiss()
                    }
                }
            }
        ).show()
    }
}
