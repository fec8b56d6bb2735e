/*
 * Shows two listening-safety settings, a volume limit and a listening-time reminder, each with a
 * switch and a list of choices. initView builds the title bar, switches and tip text, initData
 * asks VolGuardMgr for both current values, and createObserver turns VolGuardMgr's LiveData into
 * switch states, section visibility and list adapters. Switch and item clicks send set commands
 * back through VolGuardMgr. A command with index 22 makes the screen request both values again.
 */
package com.dormerio.connex.view.device.volGuard

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.AcVolGuardBinding
import com.dormerio.connex.manager.VolGuardMgr
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.volGuard.viewmodel.VolGuardViewModel
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_resources.R

class VolGuardAc:BaseCmdActivity<AcVolGuardBinding>() {
    private val mViewModel:VolGuardViewModel by viewModels()

    override fun initContentView(): Int  = com.dormerio.connex.R.layout.ac_vol_guard

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true,R.string.volume_guard)
            .setEndIv(VolGuardMgr.doubleByte,R.mipmap.ic_vol_guard_unlock) {
                GlobalDataManager.loginCheck({
                    DlgHelper(this).dlgMsgConfirm(R.string.warm_tips,R.string.volume_safe_open_need_login){_,_->
                        startActivity(Intent(this,LoginActivity::class.java))
                    }.show()
                }, {
                    VolGuardPwdSettingSwAc.start(this)
                })
            }
            .setBottomLine(false)

        mDb.layout1.apply {
            // The null-safe chain compares with true, so a missing D8Bean or b20Bean hides the
            // section.
            root.visibility=if(GlobalDataManager.getD8Bean()?.b20Bean?.isSupportHearingProtection == true)View.VISIBLE else View.GONE
            tvTitle.text=if(VolGuardMgr.doubleByte)getString(R.string.volume_limiter) else getString(R.string.hearing_protection)
            ivQuestion.visibility=if(VolGuardMgr.doubleByte)View.VISIBLE else View.GONE
            ivQuestion.setOnClickListener {
                DlgHelper(this@VolGuardAc)
                    .dlgMsg(R.string.volume_limiter_title,R.string.volume_limiter_desc)
                    .show()
            }
            sw.setOnClickListener {
                if(!this@VolGuardAc.isAllOnlineAndShowTips()){
                    // By the time this listener runs, the click has already toggled the switch.
                    // Flipping it back undoes the change when isAllOnlineAndShowTips fails, and no
                    // command is sent.
                    sw.isChecked=!sw.isChecked
                    return@setOnClickListener
                }
                VolGuardMgr.setListenSw(sw.isChecked)
            }
        }
        mDb.layout2.apply {
            // Visibility is decided by VolGuardMgr.uiIsShowHealthMind from the current D8Bean.
            root.visibility= if(VolGuardMgr.uiIsShowHealthMind(GlobalDataManager.getD8Bean())) View.VISIBLE else View.GONE
            tvTitle.text=getString(R.string.listen_time_reminder)
            ivQuestion.setOnClickListener {
                DlgHelper(this@VolGuardAc)
                    .dlgMsg(R.string.listen_time_reminder_title,R.string.listen_time_reminder_desc)
                    .show()
            }
            sw.setOnClickListener {
                if(!this@VolGuardAc.isAllOnlineAndShowTips()){
                    sw.isChecked=!sw.isChecked
                    return@setOnClickListener
                }
                // The checked state is sent as 1 and unchecked as 0, the same single-argument form
                // the list uses for its non-index-2 items.
                VolGuardMgr.cmdSetHealthMindSafe(if(sw.isChecked)1 else 0)
            }
        }
        // text after the first line break is shown italic and dimmed
        val tips = getString(R.string.volume_limiter_tips)
        val tipsSpan = SpannableString(tips)
        val start = tips.indexOf("\n")
        tipsSpan.setSpan(StyleSpan(Typeface.ITALIC), start, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipsSpan.setSpan(ForegroundColorSpan(getColor(R.color.translucent_white_50)), start, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDb.tvVolumeLimiterTips.text = tipsSpan

    }
    /**
     * Replies come back through the LiveData observed in createObserver, not as return values.
     */
    override fun initData() {
        VolGuardMgr.cmdGetListenSafe()
        VolGuardMgr.cmdGetHealthMindSafe()
    }

    override fun onCmdData(commandBean: CommandBean) {
        val cd = commandBean.commandIndex
        when(cd){
            // After handleException16 runs on the bean, both settings are requested again so the
            // screen refreshes from the device.
            22 ->{
                commandBean.handleException16()
                VolGuardMgr.cmdGetHealthMindSafe()//自动获取健康提醒数据
                VolGuardMgr.cmdGetListenSafe()//自动获取听声安全数据
            }
            else ->{}
        }

    }

    override fun onResume() {
        super.onResume()
    }


    override fun createObserver() {
        super.createObserver()
        VolGuardMgr.liveListenCur.observe(this){listenCur->
            mDb.layout1.sw.isChecked = VolGuardMgr.getListenCurIsCheck()==1
            mDb.sec1.visibility = if(VolGuardMgr.getListenCurIsCheck()==1) View.VISIBLE else View.GONE
        }

        VolGuardMgr.liveListenList.observe(this){list->
            if(list.isEmpty()){
                mDb.sec1.visibility=View.GONE
                return@observe
            }
            // createAdt1 also reassigns adt1, so the setSelectPos call below targets the adapter
            // just attached.
            mDb.rv1.adapter=createAdt1(list)
            // The item decoration count is zero only on the first non-empty list. The layout
            // manager and spacing are therefore set once, and later lists do not add a second 12dp
            // gap.
            if(mDb.rv1.itemDecorationCount <= 0){
                mDb.rv1.layoutManager = LinearLayoutManager(this)
                mDb.rv1.addItemDecoration(SpaceItemDecoration(Rect(0,12.dp.toInt(),0,0)))
            }
            // If no item's funValue matches the current value, indexOfFirst passes -1.
            adt1.setSelectPos(list.indexOfFirst { it.funValue == VolGuardMgr.getListenItemCurValue() })
        }

        // The reminder switch and sec2 follow hmCur.sec, and only a value of 1 counts as on.
        VolGuardMgr.liveHmCur.observe(this){hmCur->
            mDb.layout2.sw.isChecked = hmCur.sec == 1
            mDb.sec2.visibility = if(hmCur.sec == 1) View.VISIBLE else View.GONE
        }
        VolGuardMgr.liveHmList.observe(this){list->
            if(list.isEmpty()){
                mDb.sec2.visibility=View.GONE
                return@observe
            }
            mDb.rv2.adapter=createAdt2(list)
            if(mDb.rv2.itemDecorationCount <= 0){
                mDb.rv2.layoutManager = LinearLayoutManager(this)
                mDb.rv2.addItemDecoration(SpaceItemDecoration(Rect(0,12.dp.toInt(),0,0)))
            }
            // The selection is found the same way as the first list, but matched against
            // getHmItemCurValue.
            adt2.setSelectPos(list.indexOfFirst { it.funValue == VolGuardMgr.getHmItemCurValue() })
        }
    }

    /**
     * This starts as an empty adapter and is replaced each time liveListenList emits a non-empty
     * list.
     */
    private var adt1=createAdt1(emptyList())
    private fun createAdt1(list:List<FunBean>): VolGuardAdapter {
        adt1=VolGuardAdapter()
        adt1.submitList(list)
        // The click handler sends the tapped item's funIndex, a fixed 1 and its funValue. The
        // selection is then updated through liveListenList when it re-emits.
        adt1.setOnDebouncedItemClick0WhenNotSelected{adt,v,pos->
            adt.items[pos].let {
                VolGuardMgr.cmdSetListenSafe(it.funIndex,1,it.funValue)
            }
        }
        return adt1
    }

    private var adt2=createAdt2(emptyList())
    private fun createAdt2(list:List<FunBean>): VolGuardAdapter {
        adt2=VolGuardAdapter()
        adt2.submitList(list)
        adt2.setOnDebouncedItemClick0WhenNotSelected{adt,v,pos->
            adt.items[pos].let {
                // For example, an item with funIndex 2 and funValue 30 sends (1, 30). Any other
                // funIndex sends only its funValue.
                if(it.funIndex ==2){
                    VolGuardMgr.cmdSetHealthMindSafe(1,it.funValue)
                }else{
                    VolGuardMgr.cmdSetHealthMindSafe(it.funValue)
                }
            }
        }
        return adt2
    }
}
