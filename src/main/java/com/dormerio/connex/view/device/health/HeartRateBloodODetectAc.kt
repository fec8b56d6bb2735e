/*
 * Shows a watch's heart-rate or blood-oxygen history and starts a new measurement from one screen,
 * with a Boolean extra choosing which. initView wires the day/week/month/year tabs and the
 * buttons, then resolves the starting state. initData loads records for the chosen span into one
 * of two LiveData fields. Their observers split the records into per-period pages for the
 * ViewPager2 and fill the summary panels through updateHealthInfo. setState turns connection,
 * support and measurement progress into panel visibility, and starting a measurement passes
 * through checkIsNormal to a cached popup whose success callback reloads the records.
 */
package com.dormerio.connex.view.device.health

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.zenvoria.module_sport.manager.SportLogic
import com.dormerio.connex.databinding.AcHeartRateBinding
import com.dormerio.connex.databinding.IncludeHealthDateBinding
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.connex.view.device.health.HealthDetectEnum.DEFAULT
import com.dormerio.connex.view.device.health.HealthDetectEnum.DETECTION_COMPLETE
import com.dormerio.connex.view.device.health.HealthDetectEnum.DISCONNECTED
import com.dormerio.connex.view.device.health.HealthDetectEnum.ERROR_NOT_SUPPORT
import com.dormerio.connex.view.device.health.HealthDetectEnum.REDDY
import com.dormerio.connex.view.device.health.HealthDetectEnum.START_DETECTION
import com.dormerio.connex.view.device.health.bloodoxygen.BloodOxygenCheckDialog
import com.dormerio.connex.view.device.health.heartrate.HeartRateCheckDialog
import com.dormerio.connex.view.device.health.heartrate.HeartRateHelper
import com.dormerio.connex.view.device.health.heartrate.WearStateHelper
import com.dormerio.connex.view.device.health.record.HealthRecordAc
import com.dormerio.connex.view.mine.AppModuleSettingHelper
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.BloodOxygenRecord
import com.dormerio.lib_common.model.HeartRateRecordPage
import com.dormerio.lib_common.utils.HealthTimeEnum
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.enums.ConnectionStatusCode.CALLING
import com.dormerio.lib_connect.enums.ConnectionStatusCode.ConnectSuccess
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.SystemUtil
import com.dormerio.lib_resources.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 心率血氧检测页面
 */
class HeartRateBloodODetectAc : BaseCmdActivity<AcHeartRateBinding>() {
    /**
     * start puts the Boolean under KEY_TYPE, and initView reads it back, treating a missing extra
     * as heart rate.
     */
    companion object {
        private const val KEY_TYPE = "data"
        fun start(context: Context, isHr: Boolean) {
            context.startActivity(Intent(context, HeartRateBloodODetectAc::class.java).apply {
                putExtra(KEY_TYPE, isHr)
            })
        }
    }

    /**
     * Stays false until initView reads the intent. Record casts, icons, strings, units and the
     * dialog type all branch on this flag.
     */
    private var isHr = false //true:心率，false :血氧
    private val TAG = "--HeartRateBloodODetectAc"
    /**
     * dlgView holds the inner measurement view so that onDestroy can reach its own onDestroy.
     * checkDialog is the popup that wraps it; showCheckDialog builds it once and reuses it
     * afterwards.
     */
    private var dlgView: BasePopupView? = null
    private var checkDialog: BasePopupView? = null

    //当前状态
    private var curState = DEFAULT

    /**
     * 实时心率数据
     */
    private val liveCurHrRecord =
        MutableLiveData<List<HeartRateRecordPage.RateRecord>?>(null)

    /**
     * 实时血氧数据
     */
    private val liveCurBloodRecord =
        MutableLiveData<List<BloodOxygenRecord.OxygenRecord>?>(null)

    //当前时间段
    private var mCurTimeEnum = HealthTimeEnum.DAY

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.ac_heart_rate
    }

    override fun initView() {
        super.initView()
        mDb.run {
            // Read first, because the title, the history button and the compatibility pages below
            // all depend on it.
            isHr = intent.getBooleanExtra(KEY_TYPE, true)
            titleBar.getConfig(this@HeartRateBloodODetectAc)
                .setTitleTv(
                    true, if (isHr) {
                        R.string.heart_rate
                    } else {
                        R.string.blood_oxygen
                    },
                )
                //跳转到历史记录
                .setEndIv(true, R.mipmap.ic_health_records) {
                    // Passes the current type so the history page shows the same kind of records.
                    HealthRecordAc.start(this@HeartRateBloodODetectAc, isHr)
                }.setBottomLine(false)


            //切换时间
            layoutDate.run {
                //默认选择日
                clearOtherSelect(tvTimeDay)
                // Each tab goes through onTimeClick, which ignores a tap on the tab that is
                // already selected.
                tvTimeDay.setOnClickListener {
                    onTimeClick(layoutDate, it, HealthTimeEnum.DAY)
                }
                tvTimeWeek.setOnClickListener {
                    onTimeClick(layoutDate, it, HealthTimeEnum.WEEK)
                }
                tvTimeMonth.setOnClickListener {
                    onTimeClick(layoutDate, it, HealthTimeEnum.MONTH)
                }
                tvTimeYear.setOnClickListener {
                    onTimeClick(layoutDate, it, HealthTimeEnum.YEAR)
                }
            }

            //默认显示信息
            updateHealthInfo(null)

            //底部按钮，开始测量
            btnBottom.setOnClickListener {
                // Goes through setState so that the call, sport and wear checks in checkIsNormal
                // run before any dialog opens.
                setState(START_DETECTION)
            }

            //手表未连接
            layoutNotConnected.setOnClickListener {
                // The not-connected and not-supported panels both open the compatibility page in
                // the same mode, carrying the current type.
                DeviceCompatibleActivity.start(this@HeartRateBloodODetectAc, true, isHr)
            }
            layoutNotSupport.setOnClickListener {
                DeviceCompatibleActivity.start(this@HeartRateBloodODetectAc, true, isHr)
            }
            // curState is still DEFAULT here, so this resolves it from the connection, product
            // table and heart-rate support into REDDY, ERROR_NOT_SUPPORT or DISCONNECTED.
            setState(curState)

        }
    }

    /**
     * Returns false and changes nothing when the view is already selected. Otherwise it deselects
     * every child of the date layout's root, selects the view, sets the three dividers and returns
     * true. Example: selecting Week hides v1 (shown only for Month or Year) and v2 (shown only for
     * Day or Year), and shows v3 (shown for Day or Week).
     */
    private fun clearOtherSelect(view: View): Boolean {
        return view.run {
            if (isSelected) {
                false
            } else {
                (mDb.layoutDate.root as? ViewGroup)?.run {
                    for (index in 0 until childCount) {
                        getChildAt(index).isSelected = false
                    }
                }
                isSelected = true
                //分隔线显示
                mDb.layoutDate.v1.visibility =
                    if (id == mDb.layoutDate.tvTimeMonth.id || id == mDb.layoutDate.tvTimeYear.id) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                mDb.layoutDate.v2.visibility =
                    if (id == mDb.layoutDate.tvTimeDay.id || id == mDb.layoutDate.tvTimeYear.id) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                mDb.layoutDate.v3.visibility =
                    if (id == mDb.layoutDate.tvTimeDay.id || id == mDb.layoutDate.tvTimeWeek.id) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                true
            }
        }
    }

    /**
     * Only a real tab change stores the new span and reloads, so tapping the selected tab again
     * sends no request.
     */
    private fun onTimeClick(layout: IncludeHealthDateBinding, view: View, i: HealthTimeEnum) {
        if (clearOtherSelect(view)) {
            mCurTimeEnum = i
            initData()
        }
    }

    /**
     * Asks HealthManager for records of the current type and span; the first callback takes
     * heart-rate records and the second takes blood-oxygen records. Each non-empty result is
     * posted to its LiveData, whose observer rebuilds the pages. An empty result leaves the
     * LiveData and the pages as they were.
     */
    override fun initData() {
        // The page's list is newest first, whatever order HealthManager hands the records in.
        HealthManager.getHealthRecordSince2024(
            isHr, mCurTimeEnum, 1,
            {
                call,
                dataList,
                timeStart,
                timeEnd ->
                dataList.sortedByDescending { it.start_time }.run {
                    if (isNotEmpty()) {
                        liveCurHrRecord.value = this
                    }
                }
            },
            { call, dataList, timeStart, timeEnd ->
                dataList.sortedByDescending { it.start_time }.run {
                    if (isNotEmpty()) {
                        liveCurBloodRecord.value = this
                    }
                }
            }
        )
    }

    /**
     * dlgView holds whichever measurement dialog isHr chose, so both types are checked before
     * calling its onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        dlgView?.run {
            if (this is HeartRateCheckDialog) {
                onDestroy()
            }
            if (this is BloodOxygenCheckDialog) {
                onDestroy()
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        // When the helper reports true, the wear state is queried 500 ms later on this thread's
        // Looper. A thread without a Looper queries at once, because no Handler can be built for
        // it.
        HeartRateHelper.getInstance().connectStateLive.observe(this) {
            if (it) {
                //开始查询检测手表状态
                Looper.myLooper()?.run {
                    Handler(this).postDelayed({
                        WearStateHelper.queryDeviceWearState()
                    }, 500)
                } ?: run {
                    WearStateHelper.queryDeviceWearState()
                }
            }
        }

        /**初始化实时心率*/
        liveCurHrRecord.observe(this) {
            // The initial null value is skipped, so pages are built only from loaded records.
            it ?: return@observe
            mDb.vp2Hr.run {
                //按时间单位拆分数据
                listVpHr = groupRecordsByTimeUnit(it)

                // A new adapter is built on each load so that it takes the mCurTimeEnum in force
                // at that moment.
                HealthViewAdt().apply {
                    mCurTimeEnum = this@HeartRateBloodODetectAc.mCurTimeEnum
                    submitList(listVpHr)
                }.run {
                    adapter = this
                }
                // The last page is the newest period, so the pager opens on it and the summary
                // shows that period.
                setCurrentItem(listVpHr.lastIndex, false)
                updateHealthInfo(listVpHr[currentItem])
                //获取当前vp2滑动的是哪个item
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateHealthInfo(listVpHr[position])
                    }
                })
            }
        }

        /**初始化实时血氧数据*/
        liveCurBloodRecord.observe(this) {
            it ?: return@observe
            // Mirrors the heart-rate observer, but stores the groups in listVpBlood and shows them
            // in the same vp2Hr pager.
            mDb.vp2Hr.run {
                //按时间单位拆分数据
                listVpBlood = groupRecordsByTimeUnit(it)
                HealthViewAdt().apply {
                    mCurTimeEnum = this@HeartRateBloodODetectAc.mCurTimeEnum
                    submitList(listVpBlood)
                }.run {
                    adapter = this
                }
                setCurrentItem(listVpBlood.lastIndex, false)
                updateHealthInfo(listVpBlood[currentItem])
                //获取当前vp2滑动的是哪个item
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateHealthInfo(listVpBlood[position])
                    }
                })
            }
        }

    }

    //按天/周/月/年拆分的数据
    var listVpHr: List<List<HeartRateRecordPage.RateRecord>> = listOf()

    //按天/周/月/年拆分的数据
    var listVpBlood: List<List<BloodOxygenRecord.OxygenRecord>> = listOf()

    /**
     * 根据时间拆分数据
     */
    private fun <T> groupRecordsByTimeUnit(records: List<T>): List<List<T>> {
        // One Calendar is reused for every record. It is reset from each record's start time, and
        // the WEEK branch also moves its day of week. groupBy keeps keys in the order they are
        // first seen, so input sorted newest first gives newest groups first, and reversed flips
        // that. Example: records from days C, C, B, A group to [C,C], [B], [A] and end as [A],
        // [B], [C,C].
        val calendar = Calendar.getInstance()


        // Records with no start time, or of the other type, drop out here because getStartTime
        // returns null for them.
        return records.filter { getStartTime(it) != null }
            .groupBy { record ->
                // 将 start_time 从秒级别转换为毫秒级别
                calendar.timeInMillis = (getStartTime(record) ?: 0) * 1000
                // The key is a string for each period, and records that share a key land on one
                // page.
                when (mCurTimeEnum) {
                    HealthTimeEnum.DAY -> {
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                    }

                    // The key joins the local-midnight milliseconds of the record's Sunday and
                    // Saturday. Formatting each end to yyyy-MM-dd and parsing it back drops the
                    // time of day, so records at different hours of the same week produce the same
                    // key.
                    HealthTimeEnum.WEEK -> {
                        // 每周的第一天设置为周日
                        calendar.firstDayOfWeek = Calendar.SUNDAY
                        // 第一周的最小天数为7天
                        calendar.minimalDaysInFirstWeek = Calendar.DAY_OF_WEEK
                        val weekOfYear =
                            calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.WEEK_OF_YEAR)
                        // With weeks starting on Sunday, the DAY_OF_WEEK minimum and maximum are
                        // Sunday and Saturday. The two set calls therefore move the calendar to
                        // the two ends of the record's own week.
                        val minDay = calendar.getMinimum(Calendar.DAY_OF_WEEK)
                        val maxDay = calendar.getMaximum(Calendar.DAY_OF_WEEK)
                        calendar.set(Calendar.DAY_OF_WEEK, minDay)
                        val minTime = calendar.time
                        val minTimeStr =
                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(minTime)

                        val simpleTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        val minSelectTime = simpleTimeFormat.parse(minTimeStr)?.time

                        calendar.set(Calendar.DAY_OF_WEEK, maxDay)
                        val maxTime = calendar.time
                        val maxTimeStr =
                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(maxTime)

                        val maxSelectTime = simpleTimeFormat.parse(maxTimeStr)?.time

                        return@groupBy "${minSelectTime}-$maxSelectTime" // 按周的起止时间进行分组
                    }

                    HealthTimeEnum.MONTH -> {
                        // Calendar.MONTH counts from 0, hence the +1; a January record gets the
                        // key year-M1.
                        return@groupBy "${calendar.get(Calendar.YEAR)}-M${calendar.get(Calendar.MONTH) + 1}"
                    }

                    HealthTimeEnum.YEAR -> {
                        // One page per calendar year.
                        calendar.get(Calendar.YEAR).toString()
                    }
                }
            }.values.toList().reversed().also {
                // Logs how many pages the split produced.
                EDLog.d(TAG, "-groupRecordsByTimeUnit-size:${it.size}")
            }


    }

    /**
     * 获取开始时间
     */
    private fun <T> getStartTime(record: T): Long? {
        // Casts according to isHr, so a record of the other type yields null, the same as a
        // missing start time.
        return if (isHr) {
            (record as? HeartRateRecordPage.RateRecord)?.start_time
        } else {
            (record as? BloodOxygenRecord.OxygenRecord)?.start_time
        }
    }

    /**
     * A normal connection and CALLING both count as connected. DEFAULT then checks the product
     * table and support before settling the panels.
     */
    override fun onConnectState(connectionStatusCode: ConnectionStatusCode) {
        if (connectionStatusCode == ConnectSuccess || connectionStatusCode == CALLING) {
            setState(DEFAULT)
        } else {
            setState(DISCONNECTED)
        }
    }

    /**
     * This page acts on no command replies.
     */
    override fun onCmdData(commandBean: CommandBean) {

    }

    /**
     * Records the state, then maps it to three visibilities: the bottom button, the not-connected
     * panel and the not-supported panel.
     */
    private fun setState(healthDetectEnum: HealthDetectEnum) {
        curState = healthDetectEnum
        EDLog.d(TAG, "setState-${healthDetectEnum.name}")
        val showBottom: Boolean
        val showNotConnected: Boolean
        val showNotSupport: Boolean
        when (healthDetectEnum) {
            DEFAULT -> {
                // DEFAULT sets no visibility itself. It recurses once into REDDY,
                // ERROR_NOT_SUPPORT or DISCONNECTED and returns, so curState ends as the resolved
                // state. Support is true only when getD8Bean returns a bean that reports
                // heart-rate support; a null bean gives ERROR_NOT_SUPPORT.
                if ((ConnectManager.getInstance().currentStatus == ConnectionStatusCode.ConnectSuccess
                            || ConnectManager.getInstance().currentStatus == ConnectionStatusCode.CALLING)
                    && ProductManager.getProductTable() != null
                ) {
                    //如果支持心率/血氧监测
                    if (GlobalDataManager.getD8Bean()?.isSupportHeartRate() == true) {
                        setState(REDDY)
                    } else {
                        setState(ERROR_NOT_SUPPORT)
                    }
                } else {
                    setState(DISCONNECTED)
                }
                return
            }

            REDDY -> {
                showBottom = true
                showNotConnected = false
                showNotSupport = false

            }

            ERROR_NOT_SUPPORT -> {
                showBottom = false
                showNotConnected = false
                showNotSupport = true
            }

            // checkIsNormal may call setState(DEFAULT) or open the measurement dialog before the
            // visibilities below are applied.
            START_DETECTION -> {
                //判断通话状态
                checkIsNormal()
                showNotConnected = false
                showNotSupport = false
                showBottom = true
            }

            DETECTION_COMPLETE -> {
                // Reloads the records so that the new measurement appears in the pages and the
                // summary.
                initData()
                //检测是否可以展示心率/血氧
                AppModuleSettingHelper.checkAndSetHealthEnabled()
                showBottom = true
                showNotConnected = false
                showNotSupport = false
            }

            DISCONNECTED -> {
                showBottom = false
                showNotConnected = true
                showNotSupport = false
            }

            // the measuring states are the dialogs': the panels stay as they are
            else -> return
        }
        // runOnUiThread runs at once on the main thread and posts from any other thread, so
        // setState can be called from either.
        runOnUiThread {
            mDb.btnBottom.visibility = if (showBottom) View.VISIBLE else View.GONE
            mDb.layoutNotConnected.visibility = if (showNotConnected) View.VISIBLE else View.GONE
            mDb.layoutNotSupport.visibility = if (showNotSupport) View.VISIBLE else View.GONE
        }
    }

    /**
     * 判断通话状态
     */
    private fun checkIsNormal() {
        // Measurement needs exactly ConnectSuccess; CALLING or any other status returns to
        // DEFAULT. A phone, audio or other active call also returns to DEFAULT, and a running
        // sport session shows the conflict tip instead. The dialog opens only when
        // isAtLeastOneWearAndShowTips returns true.
        if (ConnectManager.getInstance().currentStatus == ConnectionStatusCode.ConnectSuccess) {
            if (SystemUtil.isTelephonyCalling(this) || SystemUtil.isAudioCallActive(this)
                || SystemUtil.isCallingActive(this)
            ) {
                setState(DEFAULT)
                return
            }
            if (SportLogic.isStartSport()) {
                showHealthTipsDialog(getString(R.string.warn_conflict_health_check))
                return
            }
            if(isAtLeastOneWearAndShowTips()){
                showCheckDialog()
            }
        } else {
            setState(DEFAULT)
        }
    }

    private fun showHealthTipsDialog(tips: String) {
        showTips(tips)
    }

    private fun showCheckDialog() {

        // The popup is built once, and later starts reuse it with the same callbacks.
        if (checkDialog == null) {
            dlgView = if (isHr) {
                HeartRateCheckDialog(this).also {
                    // A wear error shows the device tip; success moves to DETECTION_COMPLETE,
                    // which reloads the records.
                    it.setWearErrorAction {
                        showHealthTipsDialog(getString(R.string.device_exception_6))
                    }
                    it.setSuccessAction {
                        setState(DETECTION_COMPLETE)
                    }
                }
            } else {
                BloodOxygenCheckDialog(this).also {
                    it.setWearErrorAction {
                        showHealthTipsDialog(getString(R.string.device_exception_6))
                    }
                    it.setSuccessAction {
                        setState(DETECTION_COMPLETE)
                    }
                }
            }
            // Neither the back key nor a tap outside closes the popup.
            checkDialog =
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(dlgView)
        }
        // Prevents a second show when a measurement is started while the popup is already open.
        if (checkDialog?.isShow != true) {
            checkDialog?.show()
        }
    }

    /**
     * @param list 信息列表，显示最新的值
     */
    fun updateHealthInfo(list: List<Any>?) {
        // Starts as the no-value text; in the filled branch it is reused to hold the average.
        var detailLatest = getString(R.string.no_value)
        // This call passes true and serves the detail rows; the header's unit is fetched
        // separately without that argument.
        val unit = HealthManager.getTextUnit(isHr, true)
        // A null or empty list shows placeholders: the type icon, a blank time, the no-value text
        // with the unit hidden, and no-value in all three detail rows.
        if (list.isNullOrEmpty()) {
            val info = mDb.layoutInfo
            info.run {
                ivHiStart.setImageResource(
                    if (isHr) {
                        R.mipmap.ic_heart_rate_red
                    } else {
                        R.mipmap.ic_blood_oxygen_blue
                    }
                )
                //设置时间
                tvHiTime.text = ""
                //设置当前心率值
                tvHiValue.text = detailLatest
                tvHiUnit.visibility = View.GONE

                //问号弹窗
                val query = ivHiEnd
                // The explanation dialog is wired only in this branch, for example on the first
                // call from initView.
                query.setOnClickListener {
                    DlgHelper(this@HeartRateBloodODetectAc).dlgMsg(
                        if (isHr) {
                            R.string.heart_rate_test_question
                        } else {
                            R.string.blood_oxygen_question
                        }, if (isHr) {
                            R.string.heart_rate_test_answer
                        } else {
                            R.string.blood_oxygen_answer
                        }
                    ).show()
                }
            }
            //最新数值
            mDb.layoutDetailLatest.run {
                tvHdStart.text = "${getString(R.string.latest)}"
                tvHdEnd.setText(R.string.no_value)
            }
            //范围/最低-最高
            mDb.layoutDetailRange.run {
                tvHdStart.text = "${getString(R.string.range)}"
                tvHdEnd.setText(R.string.no_value)
            }

            //平均值
            mDb.layoutDetailAve.run {
                tvHdStart.text = "${getString(R.string.average_value)}"
                tvHdEnd.setText(R.string.no_value)
            }
        } else {
            // The list is one page's records, newest first, so its first element is the latest
            // record.
            val latest: Any? = list.firstOrNull()
            //平均心率
            val averageValue: (Any?) -> Int? =
                {
                    if (isHr)
                        (it as? HeartRateRecordPage.RateRecord)?.average_hr
                    else (it as? BloodOxygenRecord.OxygenRecord)?.average_spo2
                }
            val startTime: (Any?) -> Long? = {
                if (isHr)
                    (it as? HeartRateRecordPage.RateRecord)?.start_time
                else (it as? BloodOxygenRecord.OxygenRecord)?.start_time
            }
            //获取范围,最高/最低
            val rangeStr = list.mapNotNull {
                // The per-record averages, with duplicates removed and then sorted, give the
                // range: 72, 80, 72 becomes 72-80, while a single distinct value such as 72 shows
                // alone.
                if (isHr) averageValue(it)
                else averageValue(it)
            }.toSet().sorted().run {

                when {
                    isNotEmpty() -> if (size == 1) {
                        "${first()}"
                    } else {
                        "${first()}-${last()}"
                    }

                    else -> detailLatest
                }
            }
            // Mean of the per-record averages, truncated toward zero: 72, 80 and 72 give 74.67,
            // which shows as 74.
            val aveValue = list.mapNotNull { averageValue(it) }
            detailLatest = "${aveValue.average().toInt()}"
            mDb.layoutInfo.run {
                //范围值
                val value = rangeStr
                // The header shows the range, not the latest value.
                tvHiValue.text = value
                //设置时间
                tvHiTime.text =
                    HealthManager.getTime().getTimeString(mCurTimeEnum, startTime(latest))
                // Shows the unit again, since the empty branch may have hidden it.
                tvHiUnit.visibility = View.VISIBLE
                tvHiUnit.text = HealthManager.getTextUnit(isHr)
            }

            mDb.layoutDetailLatest.run {
                // Ends only this block; the range and average rows below still update.
                latest ?: return@run
                tvHdStart.text = getString(R.string.latest) + ": " + HealthManager.getTime()
                    .getTimeStringMinutes(startTime(latest))
                tvHdEnd.text = "${averageValue(latest)}${unit}"
            }

            // Both detail rows reuse the range and average computed above, followed by the detail
            // unit.
            mDb.layoutDetailRange.tvHdEnd.text = "${rangeStr}${unit}"
            mDb.layoutDetailAve.tvHdEnd.text = "${detailLatest}${unit}"
        }
    }
}
