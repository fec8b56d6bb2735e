/*
 * Shows the connected device's settings screen: a header with name, MAC, firmware version and
 * product image, and a list of setting entries built from the view model's settingBeans. Cached
 * command results fill the header during initView, and live replies in onCmdData later refresh the
 * firmware version, the name, the rename outcome and one entry's switch state. A tapped entry is
 * either handled inline by showSw or opens its jumpClass activity, after connection checks that
 * differ for speakers and other products. A rename goes out to ReNameActivity, comes back through
 * onActivityResult, which sends the new name, and the device's reply then triggers a fresh name
 * fetch.
 */
package com.dormerio.connex.view.device.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.ActivitySettingBinding
import com.dormerio.connex.ext.getBleNameLength
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.connex.ota.OtaActivity
import com.dormerio.connex.view.adapter.SimpleListAdapter
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.connex.view.device.customized.ReNameActivity
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogAc
import com.dormerio.connex.view.device.settings.promptones.PromptTonesContainAc
import com.dormerio.connex.view.device.settings.promptones.TipVolAc
import com.dormerio.connex.view.device.settings.tapsensitive.TapSensitivityAc
import com.dormerio.connex.view.device.settings.tapsensitive.TapSensitivityActivity
import com.dormerio.connex.view.device.settings.viewmodel.SettingViewModel
import com.dormerio.edifierconnect.page.common.wearingguide.WearingGuideAc
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.cmdGetCs
import com.dormerio.lib_common.ext.cmdGetDeviceName
import com.dormerio.lib_common.ext.cmdSetDeviceName
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.getCacheCmdCs
import com.dormerio.lib_common.ext.getCacheSupportFunction
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.ProductTable

class SettingActivity : BaseCmdActivity<ActivitySettingBinding>() {

    override fun initContentView() = com.dormerio.connex.R.layout.activity_setting

    private val vm by viewModels<SettingViewModel>()
    /**
     * Stops a second rename-tip dialog from opening while one is up. It is cleared when a rename
     * reply carries code 1, and set again when that dialog is closed through either of its
     * callbacks.
     */
    private var isCanShowRenameDlg = true //重命名弹窗

    override fun onConnectState(state: ConnectionStatusCode) {
        super.onConnectState(state)
        // A Scanning state closes the screen outright. CALLING only hides the loading indicator,
        // for example one left open by a pending rename.
        if (state == ConnectionStatusCode.Scanning) finish()
        if (state == ConnectionStatusCode.CALLING) dismissLoading()
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.my_device)
            .setEndIv(false)
            .setEndTv(
                true, getString(R.string.reviews)
            ) { showReviews() }
            .setBottomLine(true, null)
        // When d8Bean is null, the edit icon keeps whatever visibility the layout gives it.
        val b3Bean = GlobalDataManager.d8Bean
        //是否支持edi修改名称
        b3Bean?.apply {
            // A b3IsSupportSetName of 0 hides the rename icon and any other value shows it. The
            // observer set up in initData can change this again later.
            mDb.ivEdi.visibility = if (b3IsSupportSetName == 0) View.GONE else View.VISIBLE
        }
        //mac
        mDb.tvMac.text = String.format(getString(R.string.mac_s), GlobalDataManager.mac)
        //名称
        CommandManager.instance.cmdGetDeviceName(true)?.apply { mDb.tvName.text = this }
        //固件内部版本号
        CommandManager.instance.version.getCache()?.apply {
            // If the cached version cannot be parsed, return@apply leaves the firmware label
            // unchanged.
            val version = CommandParser.instance.parseVersion(this) ?: return@apply
            mDb.tvFirmware.text = String.format(getString(R.string.firmware_s), version)
        }
        //配置更改
        CommandManager.instance.getCacheCmdCs()?.apply {
            // Set to true only when b16Tap equals 39 and the cached payload has at least 3 bytes.
            // For example, b16Tap 39 with a 2-byte payload gives false. The flag is stored
            // globally and passed straight to parseControlSetting.
            GlobalDataManager.isDoubleByte =
                GlobalDataManager.d8Bean?.b16Tap == 39 && payload.size >= 3
            val controlB6Bean = CommandParser.instance.parseControlSetting(this,
                GlobalDataManager.isDoubleByte
            )
            controlB6Bean?.apply {
                logZD("getCacheCmdCs -----> parseControlSetting funcCombineIndex:${this.funcCombineIndex}")
                // The control-setting request reuses the funcCombineIndex parsed from the cached
                // reply. If parsing gives null, nothing is requested.
                CommandManager.instance.cmdGetCs(this.funcCombineIndex)
            }
        }
        initRv()
    }

    override fun initData() {
        // Queued commands are dropped before the device function states are requested, so older
        // requests do not run ahead of them.
        CommandFIFOManager.instance.clearCommand()
        vm.getDeviceFuncState()
        ProductManager.productTable?.apply {
            mDb.ivProduct.loadUrlImg(productImageLink)
        }
        mDb.ivEdi.setOnClickListener {
            // Started for a result that onActivityResult matches by CODE_RENAME. The current label
            // text is the starting name, and getBleNameLength supplies the length limit.
            ReNameActivity.startAcForResult(
                this,
                getString(R.string.rename_device),
                mDb.tvName.text.toString(),
                CommandParser.instance.getBleNameLength(),
                false,
                true
            )
        }
        getLiveIsUseBluetooth().observe(this) {
            // The icon is visible only when the live value is true and the support flag is not 0.
            // A null d8Bean makes the flag null, and null != 0, so the icon is shown.
            mDb.ivEdi.visibility =
                if (it && GlobalDataManager.d8Bean?.b3IsSupportSetName != 0) View.VISIBLE else View.GONE
        }
        // Input-source changes are observed only when the product's b19Bean reports support for
        // input source settings.
        if (GlobalDataManager.d8Bean?.b19Bean?.isSupportInputSourceSettings == true) {
            GlobalDataManager.liveInputSource.observe(this) {
                uiUpdateIsUseBluetooth(it)
            }
        }
        // On the P230 USB patch, the MAC line is hidden.
        if (PatchManager.patchWasP230USB()) {
            mDb.tvMac.visibility = View.GONE
        }
        // The launcher is registered in initData because the Activity Result API needs
        // registration before the activity reaches STARTED. The stereo pairing entry in initRv
        // launches through it and does nothing while it is null.
        resultSetup =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only result code WIRED_HEADSET_CODE whose SHOW_TIP_KEY extra equals
                // SHOW_TIP_CONTEXT shows the alert. Any other result is ignored.
                if (it?.resultCode == StereoPairingSetupActivity.WIRED_HEADSET_CODE) {
                    it.data?.getStringExtra(StereoPairingSetupActivity.SHOW_TIP_KEY)?.apply {
                        if (this == StereoPairingSetupActivity.SHOW_TIP_CONTEXT) {
                            showTips(R.string.stereo_pair_disable_alert)
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        if (ProductHelper.isSpeaker){
            // On speakers, the input source is requested again on every resume, so the state is
            // current after returning from a sub-screen.
            CommandManager.instance.inputSource.sendCmd(1000)
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            115, 116 -> {
                // Only the bean whose funIndex is 14 gets a new isOpen value from the reply. The
                // displayed list item is not rebound here.
                vm.settingBeans?.find { 14 == it.funIndex }
                    ?.apply {
                        this.isOpen = CommandParser.instance.parseHearingProtectState(
                            commandBean
                        )
                    }
            }
            //版本更新
            198 -> {
                // When the version reply cannot be parsed, the whole branch is skipped, including
                // the name fetch and the update check.
                CommandParser.instance.parseVersion(commandBean)?.apply {
                    mDb.tvFirmware.text = String.format(getString(R.string.firmware_s), this)
                    CommandManager.instance.cmdGetDeviceName()
                    // The update icon appears only when OtaHelper calls back with an update bean,
                    // and the view changes are posted to the UI thread. The click opens the update
                    // dialog. On confirm, if the all-online check fails the dialog is dismissed,
                    // otherwise OtaActivity starts with the same bean.
                    OtaHelper.getOtaLink(this, GlobalDataManager.mac) { fvbn ->
                        runOnUiThread {
                            mDb.ivUpdate.apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    GlobalDataManager.dlgUpdate(this@SettingActivity, fvbn) { _, ppw ->
                                        if (!isAllOnlineAndShowTips()) {
                                            ppw.dismiss()
                                            return@dlgUpdate
                                        }
                                        OtaActivity.start(this@SettingActivity, fvbn)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //名称
            201 -> {
                // The name reply ends any loading indicator, and the label shows the parsed name
                // only when parsing succeeds.
                dismissLoading()
                CommandParser.instance.parseName(commandBean)?.apply {
                    EDLog.w("--SettingActivity-onCmdData-name:$this")
                    mDb.tvName.text = this
                }
            }
            //重命名
            202 -> {
                // After a rename reply, the name is fetched again so the label shows the name the
                // device actually stored. A first payload byte of 1 shows the tip dialog; an empty
                // payload or any other code shows nothing.
                EDLog.d("--SettingActivity-onCmdData-name_set")
                //获取名称
                CommandManager.instance.cmdGetDeviceName()
                dismissLoading()
                if (commandBean.payload.isNotEmpty()) {
                    val code = commandBean.payload[0]//结果
                    if (code == 1.toByte()) {
                        if (isCanShowRenameDlg) {
                            isCanShowRenameDlg = false
                            DlgHelper(this).dlgMsgSingle(
                                getString(R.string.warm_tips),
                                getResString(R.string.device_rename_tip),
                                { -> isCanShowRenameDlg = true }
                            ) { _, _ ->

                                isCanShowRenameDlg = true
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a RESULT_OK from the rename request sends a command. A missing "data" extra becomes
     * "-", and the name is trimmed, so " Buds " is sent as "Buds". The loading indicator shown
     * here is cleared by the 201 or 202 reply, or by the CALLING state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ReNameActivity.CODE_RENAME && resultCode == Activity.RESULT_OK) {
            val name = data?.getStringExtra("data") ?: "-"
            EDLog.d("--SettingActivity-onActivityResult-data:${name.trim()}")
            showLoading()
            CommandManager.instance.cmdSetDeviceName(name.trim())
        } else {
            EDLog.e("--SettingActivity-onActivityResult-fail")
        }
    }

    private var resultSetup: ActivityResultLauncher<Intent>? = null

    private fun initRv() {
        // Builds the display list index-for-index from settingBeans. showSw depends on this order,
        // because it looks up vm.settingBeans by the clicked position.
        val list = mutableListOf<SimpleListBean>()
        vm.settingBeans?.apply {
            for (i in indices) {
                list.add(
                    SimpleListBean(this[i].funValue, this[i].funName, jumpClass = this[i].jumpClass)
                )
            }
        }
        val adapter = SimpleListAdapter().apply {
            submitList(list)
            // Clicks are debounced, and an entry with a null jumpClass does nothing.
            setOnDebouncedItemClick { _, _, i ->
                val bean = list[i]
                EDLog.d("--适配SettingActivity-initRv- ,${bean.jumpClass?.simpleName}")
                bean.jumpClass?.apply {
                    when (this) {
                        // A jumpClass of DlgHelper is never started as an activity. It marks
                        // entries that showSw handles inline by funIndex.
                        DlgHelper::class.java -> {
                            //我的设置
                            val settingBean = vm.settingBeans?.get(i)
                            showSw(i, settingBean)
                        }
                        WearingGuideAc::class.java -> {
                            //佩戴指南
                            ProductManager.productTable?.product_guide_types?.apply {
                                // Only the first guide type in the product table is passed to the
                                // wearing guide.
                                WearingGuideAc.start(this@SettingActivity, this[0])
                            }
                        }
                        StereoPairingSetupActivity::class.java -> {
                            //立体声配对
                            if (CommandManager.instance.getCacheSupportFunction()) {
                                showTips(R.string.stereo_pair_disable_alert)
                                return@setOnDebouncedItemClick
                            }
                            val intent = Intent(this@SettingActivity, bean.jumpClass)
                            intent.putExtra("data", list[i])
                            // Goes through resultSetup so that the pairing screen's result reaches
                            // the callback registered in initData.
                            resultSetup?.launch(intent)
                        }
                        else -> {
                            // Speakers require Bluetooth in use for three screens: a value of
                            // false blocks them, while a null value does not. Other products
                            // require every device to be online for the listed screens. Any class
                            // outside these checks opens directly.
                            if (ProductHelper.isSpeaker) {
                                //音箱
                                val jumpTrueAc = this == DualDeviceConnectionActivity::class.java
                                        || this == HDAudioCodeActivity::class.java
                                        || this == BluetoothPairLogAc::class.java
                                if (jumpTrueAc) {
                                    if (getLiveIsUseBluetooth().value == false) {
                                        showTips(R.string.warm_tips_not_bt)
                                        return@setOnDebouncedItemClick
                                    }
                                }
                            }else{
                                val jumpTrueAc = this == TapSensitivityActivity::class.java
                                        || this == TapSensitivityAc::class.java
                                        || this == TipVolAc::class.java || this == PromptTonesContainAc::class.java
                                        || this == DualDeviceConnectionActivity::class.java
                                        || this == ScheduledPowerOffActivity::class.java
                                        || this == ControlSettingActivity::class.java
                                        || this == ControlSettingNotTwsAc::class.java
                                        || this == WearingDetectionActivity::class.java
                                        || this == HDAudioCodeActivity::class.java
                                        || this == HDAudioJustOneAc::class.java
                                if (jumpTrueAc) {
                                    if (!isAllOnline()) {
                                        showTips(R.string.device_exception_1)
                                        return@setOnDebouncedItemClick
                                    }
                                }
                            }
                            // The clicked SimpleListBean is passed as the "data" extra to the
                            // target screen.
                            val intent = Intent(this@SettingActivity, bean.jumpClass)
                            intent.putExtra("data", list[i])
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        mDb.rv.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@SettingActivity)
            addItemDecoration(LineItemDecoration(this@SettingActivity))
        }
    }

    /**
     * Returns early for a null bean. funIndex 0 opens the web manual. Indexes 15, 14, 20, 19, 23
     * and 21 open a switch screen: 14 uses SaveVolSwAc and the others use SettingOneSwAc. Index 23
     * must pass the all-online check first, and any other index does nothing.
     */
    private fun showSw(index: Int, bean: SettingBean?) {
        when (bean?.funIndex ?: return) {
            0 -> {
                ProductManager.productTable?.apply {
                    // The version used to pick the manual link is the string stored in SpManager
                    // under the product's productSearchUuid.
                    val url = getWebUrl(SpManager.getString(productSearchUuid), this)
                    WebViewAc.goWebViewAc(this@SettingActivity, url, getString(R.string.user_manual))
                }
            }
            15, 14, 20, 19, 23, 21 -> {
                if (bean.funIndex == 23) {
                    if (!isAllOnlineAndShowTips()) {
                        return
                    }
                }
                if (bean.funIndex != 14) {
                    SettingOneSwAc.start(this, bean)
                } else {
                    SaveVolSwAc.start(this, bean)
                }
            }
        }
    }

    private fun showReviews() {
        // The first button only dismisses the dialog. The second starts the in-app review, and its
        // callback opens the value it receives in WebViewAc.
        val d = DlgHelper(this).dlgMsgConfirm(R.string.write_a_review,
            R.string.write_review_content,
            cfNoDismiss = { _, ppw ->
                ppw.dismiss()
            },
            cfNoDismiss1 = { _, _ ->
                FireBaseUtils.googleReviewInApp(
                    this, "com.dormerio.edifierconnex"
                ) {
                    WebViewAc.goWebViewAc(this, it)
                }
            })
        d.show()
    }

    /**
     * 获取当前版本产品的web用户手册网页
     */
    private fun getWebUrl(version: String, table: ProductTable): String = let {
        // A tag counts only when both its opening and closing forms are in note. For version "2",
        // a note holding "<version_2>" and "</version_2>" is parsed with tag "version_2". Without
        // that pair, the "version_default" block is used, and failing both, productManualLink.
        EDLog.v("--showManual getNoteVersion_note:${table.note},ProductManualLink:${table.productManualLink}")
        //优先从note中获取
        if (table.note.contains("<version_$version>") && table.note
                .contains("</version_$version>")
        ) {
            //取version对应的连接
            SignTool.parseProductDesc(table.note, "version_$version")
        } else if (table.note.contains("<version_default>") && table.note
                .contains("</version_default>")
        ) {
            //选用默认连接
            SignTool.parseProductDesc(table.note, "version_default")
        }
        // 再从数据库中获取
        else {
            table.productManualLink
        }

    }


}
