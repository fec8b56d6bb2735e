/*
 * Shows one month of heart-rate or blood-oxygen records in a list, lets the user pick another
 * month, and deletes a record on long press. start() sets the shared isHr flag before it launches
 * the screen, and every later step reads that flag to choose titles, data calls, messages, DAOs
 * and images. liveTime holds the start and end timestamps of the month. The picker writes a new
 * range into it, and the observer then relabels the screen and asks HealthManager for records. The
 * fetch callback passes the list to initRv, which builds a fresh adapter. On a long press, initRv
 * confirms with the user, deletes the row's record through the Room DAO and removes the row only
 * when the delete succeeds.
 */
package com.dormerio.connex.view.device.health.record

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.AcHealthRecordBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.health.HealthManager
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.utils.HealthTimeEnum
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.lxj.xpopup.XPopup

class HealthRecordAc : BaseCmdActivity<AcHealthRecordBinding>() {

    override fun initContentView(): Int = com.dormerio.connex.R.layout.ac_health_record

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and keeps the value from the
         * most recent start() call.
         */
        var isHr:Boolean = true
        fun start(context: Context,isHeartRate:Boolean) {
            isHr = isHeartRate
            context.startActivity(Intent(context,HealthRecordAc::class.java))
        }
    }

    /**
     * Holds a start and end timestamp pair and begins at the current month's range. Each new value
     * makes the observer reload the list.
     */
    private val liveTime = MutableLiveData(HealthManager.time.currentMonthTimestamps)

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, if (isHr) R.string.heart_rate_history else R.string.blood_oxygen_history)
            .setBottomLine(true)

        mDb.llTimeHr.setOnClickListener {
            // The dialog opens only when a range is set. It starts on the year and month taken
            // from the range's start timestamp.
            liveTime.value?.let { timeMonth ->
                val ym = HealthManager.time.getYearAndMonthFromTimestamp(timeMonth.first)
                XPopup.Builder(this).asCustom(SelectMonthBottomDlg(this).apply {
                    setCurY(ym.first)
                    setCurM(ym.second)
                    // Writing the confirmed pair into liveTime is what relabels the month and
                    // fetches new data, through the observer.
                    setOnConfirmClick { l, l2 ->
                        liveTime.value = Pair(l, l2)
                    }
                }).show()
            }
        }
    }

    override fun createObserver() {
        // Each range change shows the month taken from the start timestamp and then fetches that
        // range.
        liveTime.observe(this) { timeRange ->
            mDb.tvHealthRecordMonth.text =
                HealthManager.time.getTimeString(HealthTimeEnum.MONTH, timeRange.first)
            getNetData(timeRange.first, timeRange.second)
        }
    }

    private fun getNetData(startTime: Long, endTime: Long) {
        if (isHr) {
            // The callback uses only the record list. It ignores the success flag and the other
            // values, so a failed fetch still reaches initRv with whatever list it gets.
            HealthManager.getHrRecord(
                startTime,
                endTime,
                1,
                includeMonth = false
            ) { success, rateRecords, spo, end ->
                initRv(rateRecords.toMutableList<Any>())
            }
        } else {
            HealthManager.getBloodOxygenRecord(
                startTime,
                endTime,
                1,
                includeMonth = false
            ) { success, bloodRecords, spo, end ->
                initRv(bloodRecords.toMutableList<Any>())
            }
        }
    }

    private fun initRv(records: MutableList<Any>) {
        // Each load builds a new adapter and a new click listener, and these replace the previous
        // ones on the RecyclerView.
        val apt = HealthRecordApt<Any>()
        apt.submitList(records)
        apt.setOnItemLongClickListener { adapter, view, pos ->
            val text = view.findViewById<TextView>(com.dormerio.connex.R.id.tvTitle)?.text ?: run { "" }
            if (text.isNotEmpty()) {
                with(DlgHelper(this@HealthRecordAc)) {
                    dlgMsgConfirm(
                        getString(R.string.delete),
                        if (isHr) getString(R.string.delete_heart_rate_msg,text) else getString(R.string.delete_blood_o2_msg,text)
                    ) { _, ppw ->
                        fun end(state: Boolean) {
                            // Only a delete that reports exactly one affected row removes the
                            // entry from records and notifies the adapter at pos.
                            if (state) {
                                records.removeAt(pos)
                                apt.notifyItemRemoved(pos)
                            }
                        }
                        if (isHr) {
                            // getId gives -1 for unknown or missing items. Such a delete would
                            // have to affect exactly one row before anything is removed.
                            AppDatabase.instance.hrRecordDao.deleteById(apt.getId(pos)).let {
                                end(it == 1)
                            }
                        } else {
                            AppDatabase.instance.bloodORecordDao.deleteById(apt.getId(pos)).let {
                                end(it == 1)
                            }
                        }
                    }
                }.show()
            }
            // Returning true consumes the long press whether or not a dialog was shown.
            true
        }
        // The placeholder and the list have opposite visibility, and the placeholder image follows
        // the isHr mode.
        with(mDb.layoutEmpty) {
            root.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            ivEmpty.setImageResource(if (isHr) R.mipmap.view_empty_heart_rate else R.mipmap.view_empty_blood_oxygen)
        }
        mDb.rvHr.also {
            it.visibility = if (records.isNotEmpty()) View.VISIBLE else View.GONE
            it.adapter = apt
            it.layoutManager = LinearLayoutManager(this)
            // The spacing decoration (8 dp top offset) is added only once, so reloads don't stack
            // extra gaps.
            if (it.itemDecorationCount <= 0) {
                val decoration = SpaceItemDecoration(
                    Rect(0, 8.dp.toInt(), 0, 0),
                    intArrayOf(0)
                )
                it.addItemDecoration(decoration)
            }
        }
    }

    override fun onConnectStateDisconnect() {

    }

    override fun initData() {

    }

    override fun onCmdData(commandBean: CommandBean) {
    }

}
