/*
 * Shows the user's sport summary screen: avatar and name, a row of day items for the week, today's
 * steps and calories, and the overall duration, calories and distance. onCreate sets up the
 * toolbar and click targets, asks SportMeinModel to load data, and then observes the model's three
 * LiveData fields. The loading popup is opened by dataLoadUpdate and closed when statistics
 * arrive, because the model only ever posts true to that flag. Tapping the totals opens the record
 * screen and passes it the last loaded totals as JSON.
 */
package com.zenvoria.module_sport.view.sport_mein

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.SportStatisticsBean
import com.zenvoria.module_sport.bean.WeekTraceStatistics
import com.zenvoria.module_sport.databinding.ActivitySportMeinxBinding
import com.zenvoria.module_sport.databinding.ItemSportMeinDateBinding
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.zenvoria.module_sport.view.UiUtils
import com.zenvoria.module_sport.view.sport_my_medal.SportMedalActivity
import com.zenvoria.module_sport.view.sport_person_info.SportPersonInfoActivity
import com.zenvoria.module_sport.view.sport_records.SportRecordActivity
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.ScreenAdaptUtil
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.utils.loadWithAvatar
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 运动
 */
class SportMeinActivity : AppCompatActivity() {

    private var loading: LoadingPopupView? = null
    /**
     * Created on first access through ViewModelProvider, so this activity gets the same model
     * instance back after a configuration change.
     */
    private val vm by lazy { ViewModelProvider(this).get(SportMeinModel::class.java) }
    private val vb by lazy { ActivitySportMeinxBinding.inflate(layoutInflater) }
    /**
     * Keeps at most two fraction digits and drops trailing zeros, e.g. a distance of 1234 divided
     * by 1000 gives 1.234, which is shown as "1.23".
     */
    private val kmFormat = DecimalFormat("#.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)

        //初始化ToolBar
        vb.titleBar.getConfig(this)
            .setTitleTv(true, R.string.sports_my)
            .setEndIv(false).setEndTv(false)
            .setBottomLine(true)

        initView()

        // Observers are attached after loading starts. LiveData hands its latest posted value to
        // an observer once that observer is active, so results posted before initObserver runs are
        // still shown.
        vm.initData(lifecycleScope)
        initObserver()
    }

    private fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
        ScreenAdaptUtil.setStatusBarIsLight(this, false)
        // Moves the content below the status bar, because the translucent setting above lets the
        // layout draw under it.
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        vb.backIV.setOnClickListener {
            this.finish()
        }
        vb.myMedal.setOnClickListener {
            startActivity(Intent(this, SportMedalActivity::class.java))
        }
        vb.sportInfo.setOnClickListener {
            SportPersonInfoActivity.startWithEdit(this, true)
        }
        // Opens the same medal screen as the medal entry above.
        vb.sportStatus.setOnClickListener {
            startActivity(Intent(this, SportMedalActivity::class.java))
        }
        vb.sportTotalInfo.setOnClickListener {
            turnToSportRecord()
        }
    }

    private fun initObserver() {
        vm.userInfoUpdate.observe(this) { bean ->
            if (bean != null) {
                updateUserInfo(bean)
            } else {
                // When the model posts a null user, a load-failure toast is shown and the header
                // is left unchanged.
                getString(R.string.load_failure).showToast()
            }
        }

        vm.sportStatisticsUpdate.observe(this) { bean ->
            this.loading?.dismiss()

            // 更新用户运动统计信息
            if (bean != null) {
                initSportDateLayout(bean.week_trace_statistics.toMutableList())
                updateUserSportStatistics(bean)
            } else {
                getString(R.string.load_failure).showToast()
            }
        }

        vm.dataLoadUpdate.observe(this) { bool ->
            if (loading == null) {
                // The popup is built on the first load event only and is reused afterwards.
                // Pressing back does not dismiss it.
                loading = UiUtils.loadingShow(this, dismissOnBackPressed = false)
            }
            if (bool) {
                this.loading?.show()
            } else {
                this.loading?.dismiss()
            }
        }
    }

    /**
     * Replaces the items in sportDateLL with one item view per entry, in list order.
     */
    private fun initSportDateLayout(date: MutableList<WeekTraceStatistics>) {
        // Each entry's date is parsed as eight digits for year, month and day. Only the day of
        // month is kept, without a leading zero, so the fifth gives "5". The day is empty when
        // parse returns null.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        vb.sportDateLL.removeAllViews()
        for (w in date) {
            val itemSportBinding = ItemSportMeinDateBinding.inflate(layoutInflater, vb.sportDateLL, false)
            val day = sdf.parse(w.date)?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            } ?: ""

            // date_w holds the weekday as "0" for Sunday through "6" for Saturday. Any other value
            // leaves the label empty.
            val dateTip: CharSequence = when (w.date_w) {
                "0" -> {
                    getText(R.string.sunday)
                }
                "1" -> {
                    getText(R.string.monday)
                }
                "2" -> {
                    getText(R.string.tuesday)
                }
                "3" -> {
                    getText(R.string.wednesday)
                }
                "4" -> {
                    getText(R.string.thursday)
                }
                "5" -> {
                    getText(R.string.friday)
                }
                "6" -> {
                    getText(R.string.saturday)
                }
                else -> ""
            }
            itemSportBinding.dayTips.text = dateTip
            itemSportBinding.day.text = day
            itemSportBinding.day.tag = day

            // Today is matched by the day-of-month number alone, so any entry whose day number
            // equals today's gets the today styling.
            val calendarToday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

            // Today's styling takes precedence over hasData. For other days, hasData changes only
            // the dot color; the day and label colors stay the same.
            if (TextUtils.equals(day, calendarToday)) {
                itemSportBinding.background.setCardBackgroundColor(Color.parseColor("#e5532f"))
                itemSportBinding.point.setCardBackgroundColor(Color.parseColor("#e5532f"))
                itemSportBinding.day.setTextColor(Color.parseColor("#FFFFFF"))
                itemSportBinding.dayTips.setTextColor(Color.parseColor("#FFFFFF"))
            } else if (w.hasData) {
                itemSportBinding.background.setCardBackgroundColor(Color.parseColor("#fcede9"))
                itemSportBinding.point.setCardBackgroundColor(Color.parseColor("#e5532f"))
                itemSportBinding.day.setTextColor(Color.parseColor("#302e36"))
                itemSportBinding.dayTips.setTextColor(Color.parseColor("#302E36"))
            } else {
                itemSportBinding.background.setCardBackgroundColor(Color.parseColor("#fcede9"))
                itemSportBinding.point.setCardBackgroundColor(Color.parseColor("#d6d5d7"))
                itemSportBinding.day.setTextColor(Color.parseColor("#302e36"))
                itemSportBinding.dayTips.setTextColor(Color.parseColor("#302E36"))
            }
            vb.sportDateLL.addView(itemSportBinding.root)
        }
    }

    private fun updateUserInfo(user: UserBean) {
        vb.userHead.loadWithAvatar(user.avatar)
        vb.userName.text = user.nickname
    }

    private fun updateUserSportStatistics(info: SportStatisticsBean) {
        vb.step.text = info.today_trace_statistics.total_step_count.toString()
        vb.todayConsume.text = getString(R.string.sport_today_consume, info.today_trace_statistics.total_calorie_count.toString())

        // Total duration is divided by 60 and truncated, e.g. 150 gives 2.5, which is shown as
        // "2".
        vb.sportTotal.text = (info.total_trace_statistics.total_duration / 60f).toInt().toString()
        vb.totalConsume.text = getString(R.string.sport_total_consume, info.total_trace_statistics.total_calorie_count.toString())
        vb.mileage.text = kmFormat.format(info.total_trace_statistics.total_distance / 1000f)
    }

    private fun turnToSportRecord() {
        val intent = Intent(this, SportRecordActivity::class.java)
        // The totals are attached only after statistics have loaded. Before that, or after a
        // failed load, the record screen starts without the "sport_detail" extra.
        vm.sportStatisticsUpdate.value?.total_trace_statistics?.let {
            intent.putExtra("sport_detail", Gson().toJson(it))
        }
        startActivity(intent)
    }
}
