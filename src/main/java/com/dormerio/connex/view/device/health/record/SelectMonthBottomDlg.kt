/*
 * Bottom popup for picking a year and month that reports that month's start and end timestamps.
 * The caller sets curY, curM and onConfirmClick before showing it. onCreate then fills and
 * preselects both wheels. On confirm, the year wheel picks the year, CalendarUtil returns that
 * year's month ranges, and the month wheel position indexes into them.
 */
package com.dormerio.connex.view.device.health.record

import android.content.Context
import com.dormerio.connex.R
import com.dormerio.connex.databinding.PpwHealthRecordMonthsBinding
import com.dormerio.lib_common.utils.CalendarUtil
import com.lxj.xpopup.core.BottomPopupView
import com.zyyoona7.wheel.WheelView

class SelectMonthBottomDlg(context: Context) : BottomPopupView(context) {
    var curY = 0
    var curM = 0
    val time by lazy { CalendarUtil() }
    private val yearList = time.yearsFrom2024

    var onConfirmClick: ((startTs: Long, endTs: Long) -> Unit)? = null

    // HealthRecordAc sets these in the setter form
    @JvmName("curYOf") fun setCurY(y: Int) { curY = y }
    @JvmName("curMOf") fun setCurM(m: Int) { curM = m }
    @JvmName("onConfirmClickOf") fun setOnConfirmClick(l: (startTs: Long, endTs: Long) -> Unit) { onConfirmClick = l }

    override fun getImplLayoutId(): Int {
        return R.layout.ppw_health_record_months
    }

    override fun onCreate() {
        super.onCreate()
        val b = PpwHealthRecordMonthsBinding.bind(popupImplView)
        b.ivMsClose.setOnClickListener { dismiss() }

        val wvMonth = b.wvMonth
        updateMonths(wvMonth, yearList.last())

        val wvYear = b.wvYear
        wvYear.setData(yearList)
        // Falls back to the first year when curY is not in the list, for example when curY is left
        // at 0.
        val indexOfLast = yearList.indexOfFirst { it == curY }.let { if (it >= 0) it else 0 }
        wvYear.setSelectedItemPosition(indexOfLast)

        b.tvBtnBottom.setOnClickListener {
            val selectedYear = yearList[b.wvYear.selectedItemPosition]
            val dayTimestamps = time.getMonthlyTimestamps(selectedYear)
            // The month wheel position is used directly as the index, so the row order of
            // months_keys has to match the order of the monthly ranges.
            val dayRange = dayTimestamps[b.wvMonth.selectedItemPosition]
            onConfirmClick?.invoke(dayRange.first, dayRange.second)
            dismiss()
        }
    }


    private fun updateMonths(wvMonth: WheelView<Any>, year: Int) {
        val monthsKeys = wvMonth.resources.getStringArray(com.dormerio.lib_resources.R.array.months_keys)
        val months = monthsKeys.map { it.toString() }
        wvMonth.setData(months)
        // curM is treated as 1-based, so curM 3 selects position 2, the third month.
        wvMonth.setSelectedItemPosition(curM - 1)
    }

}
