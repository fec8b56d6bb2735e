/*
 * Lists sound-effect presets and sends the user's pick to the device. initData fills the adapter
 * from the parsed EQ bean, wires the click handlers and sends one query: game state if the cached
 * state says game mode 0x0A is active and supported, otherwise EQ. onCmdData then turns each
 * reply, keyed by command index, into a selection change, a follow-up query or an error handler.
 * Device state is shared through GlobalDataManager, which both the click path and the reply path
 * read.
 */
package com.dormerio.connex.view.device.soundEffects

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivitySoundEffectsBinding
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.view.adapter.SimpleTwoTextVerticalAdapter
import com.dormerio.connex.view.adapter.SoundEffectsAdapter
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.customized.CustomizedActivity
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class SoundEffectsActivity : BaseCmdActivity<ActivitySoundEffectsBinding>() {

    /**
     * Built lazily and shared by the click handlers and onCmdData, which moves its selection as
     * replies arrive.
     */
    val adt: SoundEffectsAdapter by lazy {
        SoundEffectsAdapter()
    }

    override fun initContentView(): Int {
        return R.layout.activity_sound_effects
    }

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.sound_effects)
            .setEndIv(ResManager.getResArray(this).eqTitles.isNotEmpty(), com.dormerio.lib_resources.R.mipmap.ic_query) {
                showTips()
            }
            .setEndTv(false).setBottomLine(true, null)
    }


    override fun initData() {
        val eqBean = CommandParser.instance.getEQBean(this)
        val childFun = eqBean?.childFunArray
        adt.run {
            CommandParser.instance.getEQBean(this@SoundEffectsActivity)?.let {
                // Receives the EQ bean's own funIndex along with the child list; nothing is set
                // when the bean is null.
                setGoPos(it.funIndex, childFun)
            }

            submitList(childFun)
            setOnDebouncedItemClick0(50) { adapter, _, position ->
                if (position == curSelectPos) {
                    if (goToPos == position) {
                        if (isAllOnline()) {
                            startActivity(Intent(context, CustomizedActivity::class.java))
                        } else {
                            showTips(com.dormerio.lib_resources.R.string.device_exception_1)
                        }
                    }
                    return@setOnDebouncedItemClick0
                }

                // With no d8Bean the tap does nothing; with b13EQ above zero, the preset is set
                // directly.
                GlobalDataManager.d8Bean?.let {
                    if (it.b13EQ > 0) {
                        CommandManager.instance.setEq(
                            getItem(position)?.funIndex ?: position,
                            GlobalDataManager.curEqCalibrationBean
                        ).sendCmd()
                        showLoading(true, 2000)
                    } else {
                        // Without direct EQ support, a preset can only change through the
                        // scene-mode command while game mode 0x0A is cached; in any other mode the
                        // tap is ignored.
                        val cmd = GlobalDataManager.cmdCacheGameStateQuery
                        if (cmd?.second == 0x0A) { //当前是游戏模式
                            val eq2SceneModeBeen = CommandParser.instance.getSoundModesBean(cmd.second).childFunArray //所有模式的方案
                            val scenes2SceneModeBeen = eq2SceneModeBeen[cmd.first] as SmBean //选择的方案
                            if (scenes2SceneModeBeen.type == SmBean.TypeEnum.MUSIC) {
                                // Example: a cache of (2, 0x0A, 1) and an item with funIndex 3
                                // send scheme 2 with the menu bytes [1, 3]; a null third becomes
                                // 0.
                                CommandManager.instance.setSceneModeStateWithMenus(cmd.first, byteArrayOf((cmd.third ?: 0).toByte(), getItem(position)?.funIndex?.toByte() ?: position.toByte())).sendCmd()
                            } else {
                                showTips(com.dormerio.lib_resources.R.string.device_exception_7)
                            }
                        }
                    }
                }
            }
            // Uses the same online check as the re-tap path before opening CustomizedActivity.
            setGoNextListener {
                if (isAllOnline()) {
                    startActivity(Intent(context, CustomizedActivity::class.java))
                } else {
                    showTips(com.dormerio.lib_resources.R.string.device_exception_1)
                }
            }
        }
        mDb.rvSoundEffects.run {
            adapter = adt
            layoutManager = LinearLayoutManager(this@SoundEffectsActivity)
            addItemDecoration(SpaceItemDecoration(Rect(0, 12.dp.toInt(), 0, 0)))
        }

        val cmdCacheGameStateQuery = GlobalDataManager.cmdCacheGameStateQuery
        // Game mode needs both device support and a cached mode of 0x0A; otherwise the plain EQ
        // query is used.
        if (GlobalDataManager.d8Bean?.b17Bean?.isSupportGameMode == true && cmdCacheGameStateQuery?.second == 0x0A) { //当前处于游戏模式
            //重新查询一次
            CommandManager.instance.gameState.sendCmd()
        }else{
            CommandManager.instance.eq.sendCmd()
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            213 -> {
                // The parsed pair is the selected funIndex and the calibration bean, which is kept
                // so later setEq calls send it back.
                CommandParser.instance.parseEQ(commandBean)?.let {
                    dismissLoading(300)
                    adt.setSelectByFunIndex(it.first)
                    GlobalDataManager.curEqCalibrationBean = it.second
                }
            }
            8 -> {
                val items = CommandParser.instance.parseGameStateWithEqIndex(commandBean)
                // Only a four-item reply in mode 0x0A is used: item 0 picks the scheme and item 3
                // is the EQ funIndex.
                if (items.size == 4 && items[1] == 0x0A) {
                    val localCache = CommandParser.instance.getSoundModesBean(items[1])  //获取本地缓存
                    val menuFun = localCache.childFunArray[items[0]] as SmBean
                    // The selection moves only for a MUSIC scheme with MENU1; other schemes leave
                    // it unchanged.
                    if (menuFun.type == SmBean.TypeEnum.MUSIC && menuFun.menuType == SmBean.MenuType.MENU1) {
                        adt.setSelectByFunIndex(items[3])
                    }
                }
            }
            9 -> {
                // Index 9 only triggers a fresh game-state query, whose reply arrives as index 8.
                CommandManager.instance.gameState.sendCmd()
            }
            196 -> {
                // A single 0x01 byte marks the set as accepted; any other payload re-queries EQ so
                // the list matches the device again.
                if (commandBean.payload.size == 1 && commandBean.payload[0] == 0x01.toByte()) {
                    adt.setClickPosSuccess()
                    // Under this patch check, EQ is re-queried even after success.
                    if (PatchManager.isS5Outside()){
                        CommandManager.instance.eq.sendCmd()
                    }
                } else {
                    CommandManager.instance.eq.sendCmd()
                }
            }
            22 -> {
                handleException16(commandBean)
            }
        }
    }

    private fun showTips() {
        // Builds a centred popup with one two-text row per eqTitles entry.
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int = R.layout.ppw_query

            override fun onCreate() {
                findViewById<View>(R.id.ivClose).setOnClickListener {
                    dismiss()
                }
                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                val rvData = findViewById<RecyclerView>(R.id.rv)
                val listData = arrayListOf<Pair<String, String>>()
                // Each entry is a pair of string resource ids, resolved here into the two texts of
                // a row.
                ResManager.getResArray(this@SoundEffectsActivity).eqTitles.forEach { item ->
                    listData.add(getString(item.first) to getString(item.second))
                }
                rvData.adapter = SimpleTwoTextVerticalAdapter().apply {
                    submitList(listData)
                }
                rvData.layoutManager = LinearLayoutManager(this@SoundEffectsActivity)
                rvData.addItemDecoration(LineItemDecoration(this@SoundEffectsActivity))
            }
        }).show()
    }
}
