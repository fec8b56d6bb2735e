/*
 * Shows a user's sport records for a chosen month or year as a paged list, plus overall totals.
 * Tapping a month in the horizontal strip stores its time range in currentTimeRange and triggers
 * the refresh layout. A refresh clears the list and requests page 1, and a load-more requests the
 * next page while isHaveMoreDate holds. Each reply appends to dateList, pushes it into the adapter
 * and rewrites the header count. Totals come from the launching intent's JSON or, when that is
 * absent, from the repository.
 */
package com.zenvoria.module_sport.view.sport_records

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.adapter.SportsRecordAdapter
import com.zenvoria.module_sport.bean.SportTimeBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.bean.TotalTraceStatistics
import com.zenvoria.module_sport.databinding.ActivitySportRecordxBinding
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.zenvoria.module_sport.view.sport_share.SportShareActivity
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.view.refreshLayout.constant.RefreshState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.Calendar

class SportRecordActivity : AppCompatActivity() {
    val TAG: String = SportRecordActivity::class.java.name + "TAG"
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * sees the same views.
     */
    private val vb: ActivitySportRecordxBinding by lazy {
        ActivitySportRecordxBinding.inflate(layoutInflater)
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 1500 / 1000f gives "1.5".
     */
    private val kmFormat = DecimalFormat("#.##")
    private var sportTraceAdapter: SportsRecordAdapter? = null
    /**
     * Page number of the latest list request; it starts at 1 and requestData rolls it back when a
     * later page fails.
     */
    private var cPage = 1
    /**
     * The first and second values are millisecond bounds. The third says whether the range is a
     * whole year, and the fourth is the number shown in the header: the month, or the year when
     * the third value is true.
     */
    private var currentTimeRange: Quadruple<Long, Long, Boolean, Int> =
        Quadruple(0L, 0L, false, 0)
    private var sportsData: List<SportTraceRecordBean>? = null

    private val dateList: MutableList<SportTraceRecordBean> = arrayListOf()
    /**
     * True while dateList holds fewer rows than the reported recordCount; it gates load-more.
     */
    private var isHaveMoreDate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        StatusBarUtil.setTranslucentStatus(this@SportRecordActivity)
        StatusBarUtil.setCommonUI(this@SportRecordActivity, false)
        // Top padding of the status bar height keeps the content below the translucent status bar
        // set just above.
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this@SportRecordActivity),0,0)

        vb.ivBack.setOnClickListener {
            finish()
        }

        val monthData = getMonthData()
        val recordMonthAdapter = SportRecordMonthAdapter(this, monthData)
        vb.rvMonth.run {
            adapter = recordMonthAdapter
            layoutManager = LinearLayoutManager(this@SportRecordActivity, RecyclerView.HORIZONTAL, false)
            smoothScrollToPosition(recordMonthAdapter.selectPosition)
        }

        // Taps are ignored while a refresh or load-more is running, so a new range cannot start
        // while rows from another request are still arriving.
        recordMonthAdapter.setOnItemClick { pos, data ->
            if (vb.refreshLayoutRecommend.state != RefreshState.None) {
                return@setOnItemClick
            }
            recordMonthAdapter.setItemSelected(pos)
            currentTimeRange =
                SportUtil.getMilli(monthData[pos].year, monthData[pos].month)
            Log.i(
                TAG,
                "onCreate: year: ${monthData[pos].year},month: ${monthData[pos].month}"
            )
            // autoRefresh runs the refresh listener below, which reloads page 1 for the new range.
            vb.refreshLayoutRecommend.autoRefresh()
        }
        // Initial range for the preselected month, set before the first autoRefresh at the end of
        // onCreate.
        currentTimeRange = SportUtil.getMilli(
            monthData[recordMonthAdapter.selectPosition].year,
            monthData[recordMonthAdapter.selectPosition].month
        )

        // sportsData is never assigned, so the adapter starts empty and receives dateList through
        // setData.
        sportTraceAdapter = SportsRecordAdapter(sportsData, this)
        sportTraceAdapter?.setOnItemClick { pos, data ->
            SportShareActivity.start(this@SportRecordActivity, data)
        }
        vb.rvDate.apply {
            adapter = sportTraceAdapter
            layoutManager = LinearLayoutManager(this@SportRecordActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@SportRecordActivity, RecyclerView.VERTICAL))
        }

        // Empties the shared list, restarts from page 1 and re-enables load-more, which an earlier
        // end of data may have switched off.
        vb.refreshLayoutRecommend.setOnRefreshListener { refreshLayout ->
            dateList.clear()
            sportTraceAdapter?.setData(dateList)
            sportTraceAdapter?.notifyDataSetChanged()
            cPage = 1
            isHaveMoreDate = false
            refreshLayout.finishLoadMore()
            refreshLayout.setEnableLoadMore(true)
            requestData(currentTimeRange, cPage)
        }
        // Requests the next page only when the last reply reported more rows; otherwise it ends
        // load-more and disables it until the next refresh.
        vb.refreshLayoutRecommend.setOnLoadMoreListener {
            if (isHaveMoreDate) {
                it.setEnableLoadMore(true)
                requestData(currentTimeRange, ++cPage)
            } else {
                it.finishLoadMore()
                it.setEnableLoadMore(false)
            }
        }
        vb.refreshLayoutRecommend.autoRefresh()
        // Refreshes the list only when both the trace and detail re-uploads succeed, switching to
        // the UI thread first.
        SportUtil.reUploadSportRecords { traceSuccess, detailSuccess, msg ->
            if (traceSuccess && detailSuccess) {
                runOnUiThread {
                    vb.refreshLayoutRecommend.autoRefresh()
                }
            }
        }
        getSportStatistics()
    }

    private fun getMonthData(): List<SportTimeBean> {
        val calendar = Calendar.getInstance()
        // The month argument is zero-based, so this is the first day of that year at midnight; its
        // timestamp is the starting point for the month strip.
        calendar.set(2023, 0,1, 0,0,0)
        val date = calendar.time
        val yearMonthByTimestamp = SportUtil.getYearMonthByTimestamp(date.time)
        Log.d("bugly-SportRecordActivity", "getYearMonthByTimestamp: ${yearMonthByTimestamp}")
        return yearMonthByTimestamp
    }
    private fun requestData(
        currentTimeRange: Quadruple<Long, Long, Boolean, Int>,
        page: Int
    ) {
        EDLog.d(TAG, "requestData: page:$page")
        // Asks for 20 rows per page and converts the millisecond bounds to seconds; the range
        // object is passed as well, and the callback's curRange drives the header.
        SportRepository.queryUserTraceRecords(
            lifecycleScope,
            page,
            20,
            currentTimeRange.first / 1000,
            currentTimeRange.second / 1000,
            currentTimeRange
        ) { isSuccess, hasMoreData, recordCount, curRange, list ->
            vb.refreshLayoutRecommend.finishRefresh()
            // Both indicators are stopped whatever the outcome, because the same callback serves
            // refresh and load-more.
            vb.refreshLayoutRecommend.finishLoadMore()
            EDLog.d(
                TAG,
                "isSuccess $isSuccess, recordCount $recordCount ,hasMoreData $hasMoreData, list ${list?.size}"
            )
            // A failed later page undoes the ++cPage from load-more, e.g. page 3 fails and cPage
            // returns to 2, so the next attempt asks for page 3 again; the page == cPage check
            // ignores replies that are no longer the latest.
            if ((!isSuccess || list == null) && page > 1 && page == cPage) {
                cPage = page - 1
            }
            if (isSuccess && list != null) {
                dateList.addAll(list)
                // With recordCount 45 and 20-row pages, 20 and 40 rows keep this true, while 45
                // rows make it false and the next load-more disables itself.
                isHaveMoreDate = dateList.size < recordCount
                sportTraceAdapter?.setData(dateList)
                sportTraceAdapter?.notifyDataSetChanged()
            }
            // The third value picks year or month wording, and the fourth is the number put into
            // it.
            if (curRange is Quadruple<*, *, *, *>) {
                vb.currentSportTimes.text = getCurrentSportTimesStyleBuilder(
                    recordCount,
                    curRange.fourth as Int,
                    curRange.third as Boolean
                )
            }

        }
    }

    /**
     * 获取顶部运动时间
     */
    private fun getCurrentSportTimesStyleBuilder(
        recordCount: Int,
        month: Int,
        isYears: Boolean
    ): SpannableStringBuilder {
        val times = recordCount.toString()
        var resString = ""

        // Year wording replaces %year% with the range's fourth value and %times% with the count.
        if (isYears) {
            resString = getString(R.string.sport_current_year_times)
            resString = resString.replace("%year%", month.toString())
                .replace("%times%", recordCount.toString())
        } else {
            try {
                // Month wording looks up the string resource named sport_current_month_times_ plus
                // the month through reflection on R.string, then formats it with the count. If no
                // such field exists, the text stays empty.
                val fileNameField = R.string::class.java.getDeclaredField("sport_current_month_times_$month")
                resString = getString(fileNameField.getInt(fileNameField), recordCount)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(resString)
        val span = ForegroundColorSpan(getColor(R.color.orange))
        // Colours the first occurrence of the count; with empty text indexOf is -1 and no span is
        // set.
        val indexOf = resString.indexOf(times)
        if (indexOf >= 0) spannableStringBuilder.setSpan(
            span,
            indexOf,
            indexOf + times.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun getSportStatistics() {
        // Totals passed by the caller as JSON are used directly. A missing, empty or unparsable
        // extra leaves statistics null and falls back to the repository query.
        val mDetailJson = intent.getStringExtra("sport_detail")
        var statistics: TotalTraceStatistics? = null
        try {
            if (!TextUtils.isEmpty(mDetailJson)) {
                statistics = Gson().fromJson(mDetailJson, TotalTraceStatistics::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (statistics == null) {
            SportRepository.querySportStatistics(lifecycleScope) { isSuccess, sportStatistics ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isSuccess) {
                        updateSportDetail(sportStatistics?.total_trace_statistics)
                    }
                }
            }
        } else {
            updateSportDetail(statistics)
        }
    }

    /**
     * 更新详情数据
     *
     * @param statistics [TotalTraceStatistics]
     */
    fun updateSportDetail(statistics: TotalTraceStatistics?) {
            vb.run {
                // Null statistics or null fields show as 0.
                sportDay.text = (statistics?.date_count ?: 0).toString()
                // Duration is divided by 60 and truncated, e.g. 150 becomes 2.
                sportTime.text = (((statistics?.total_duration?: 0) / 60f).toInt()).toString()
                // Distance is divided by 1000 and shown through kmFormat.
                sportMileage.text = kmFormat.format((statistics?.total_distance?: 0) / 1000f)
            }
    }
}
