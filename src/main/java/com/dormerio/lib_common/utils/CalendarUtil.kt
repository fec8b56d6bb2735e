/*
 * Computes local-time timestamps in seconds for the current day, week, month and year, for each
 * month of a given year and for the start of 2024, and formats second timestamps as Chinese or
 * English date labels by the device's default language. Each call builds a fresh Calendar in the
 * device's default time zone, so calls share no state and results follow the device clock and
 * zone. Range ends come from a last millisecond divided by 1000, so they fall on the range's final
 * whole second.
 */
package com.dormerio.lib_common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarUtil {
    private val TAG = "--CalendarUtil"

    /**
     * Each read recomputes through the matching function; the JvmName keeps each property getter
     * from clashing on the JVM with the function that has the same get-name.
     */
    val timeSince2024: Long @JvmName("timeSince2024Property") get() = getTimeSince2024()
    val currentMonthTimestamps: Pair<Long, Long> @JvmName("currentMonthTimestampsProperty") get() = getCurrentMonthTimestamps()
    val yearsFrom2024: List<Int> @JvmName("yearsFrom2024Property") get() = getYearsFrom2024()

    // 获取当前月的开始和结束时间戳
    fun getCurrentMonthTimestamps(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        // 设置到当前月的第一天 00:00:00.000
        calendar.apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Integer division drops the milliseconds; in March this gives Mar 1 00:00:00 local time,
        // in seconds.
        val startTimestamp = calendar.timeInMillis / 1000

        // 设置到下个月的第一天 00:00:00.000，然后减1毫秒得到当前月的最后一毫秒
        calendar.apply {
            // Moving one month forward and then back one millisecond gives the last instant of the
            // current month whatever its length, e.g. Feb 29 23:59:59.999 in 2024, which divides
            // down to Feb 29 23:59:59.
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        val endTimestamp = calendar.timeInMillis / 1000

        return Pair(startTimestamp, endTimestamp)
    }


    // 获取今天的开始和结束时间戳
    fun getTodayTimestamps(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        // 设置到今天的00:00:00.000
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimestamp = calendar.timeInMillis / 1000

        // 设置到今天的23:59:59.999
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        // After the division this is 23:59:59 today, one second before the next day's start.
        val endTimestamp = calendar.timeInMillis / 1000

        return Pair(startTimestamp, endTimestamp)
    }

    // 获取本周的开始和结束时间戳（从周一到周日）
    fun getCurrentWeekTimestamps(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        // 设置到本周的周一 00:00:00.000
        calendar.apply {
            // firstDayOfWeek must be Monday before DAY_OF_WEEK is set, because the set resolves
            // within the week as firstDayOfWeek defines it; on a Sunday this moves back six days
            // instead of forward one.
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimestamp = calendar.timeInMillis / 1000

        // 设置到本周的周日 23:59:59.999
        calendar.apply {
            // Adding to DAY_OF_WEEK shifts by whole days, so Monday plus 6 lands on that week's
            // Sunday even across a month end.
            add(Calendar.DAY_OF_WEEK, 6) // 加6天到周日
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val endTimestamp = calendar.timeInMillis / 1000

        return Pair(startTimestamp, endTimestamp)
    }

    // 获取当前年的开始和结束时间戳
    fun getCurrentYearTimestamps(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        // 设置到当前年的第一天 00:00:00.000
        calendar.apply {
            set(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimestamp = calendar.timeInMillis / 1000

        // 设置到下一年的第一天 00:00:00.000，然后减1毫秒得到当前年的最后一毫秒
        calendar.apply {
            // The first day of next year minus one millisecond gives Dec 31 23:59:59.999 of the
            // current year.
            add(Calendar.YEAR, 1)
            set(Calendar.DAY_OF_YEAR, 1)
            add(Calendar.MILLISECOND, -1)
        }
        val endTimestamp = calendar.timeInMillis / 1000

        return Pair(startTimestamp, endTimestamp)
    }

    //年达到每个月的开始和结束时间
    fun getMonthlyTimestamps(year: Int): List<Pair<Long, Long>> {
        val timestamps = mutableListOf<Pair<Long, Long>>()
        val calendar = Calendar.getInstance()

        // Calendar months are zero-based, so 0..11 covers January to December and the list always
        // holds 12 pairs in order.
        for (month in 0..11) {
            // 设置日历到指定年和月，并将时间归零
            calendar.set(year, month, 1, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val start = calendar.timeInMillis

            // 增加一个月，减去1毫秒得到该月最后一刻
            calendar.add(Calendar.MONTH, 1)
            // For month 11 the add rolls into January of the next year, so December ends at Dec 31
            // 23:59:59 of the given year.
            val end = calendar.timeInMillis - 1
            timestamps.add(Pair(start / 1000, end / 1000))

            // 恢复日历到当前月的第一天
            calendar.add(Calendar.MONTH, -1)
        }

        return timestamps
    }

     /**
      * A null time yields an empty string. Only the language part of the default locale is
      * checked, so every Chinese region gets Chinese formats and every other language gets English
      * ones. For DAY, Sep 1 2024 becomes 2024年09月1日 or Sep 1, 2024.
      */
     fun getTimeString(timeEnum: HealthTimeEnum, timeSecond: Long?): String {
        if (timeSecond == null) return ""
        var result = ""
        val language = Locale.getDefault().language
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeSecond * 1000

        // 根据时间粒度格式化字符串
        when (timeEnum) {
            HealthTimeEnum.DAY -> {
                val dateFormat = if (language == Locale.CHINESE.language) {
                    SimpleDateFormat("yyyy年MM月d日", Locale.CHINESE)
                } else {
                    SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
                }
                result = dateFormat.format(calendar.time)
            }

            HealthTimeEnum.WEEK -> {

                // Chinese output is 2024年09月1日-7日 within one month, 2024年09月29日-10月5日 across
                // months and 2024年12月29日 - 2025年01月4日 across years; English output is Sep 1-7,
                // 2024, Sep 29-Oct 5, 2024 and Dec 29, 2024 - Jan 4, 2025. A NumberFormatException
                // from the toInt parsing leaves the result empty.
                try {
                    // Both branches fix Sunday as the first day of the week, as the week's records
                    // and chart do.
                    if (language == Locale.CHINESE.language) {
                        // 设置周的起始日为星期天
                        calendar.firstDayOfWeek = Calendar.SUNDAY
                        // 设置到当前日期所在周的星期天
                        calendar.set(Calendar.DAY_OF_WEEK, calendar.getMinimum(Calendar.DAY_OF_WEEK))

                        // 获取周起始日期的年、月、日
                        val startYear = SimpleDateFormat("yyyy", Locale.CHINESE).format(calendar.time).toInt()
                        val startDate = SimpleDateFormat("yyyy年MM月d日", Locale.CHINESE).format(calendar.time)
                        val startMonth = SimpleDateFormat("MM", Locale.CHINESE).format(calendar.time).toInt()
                        val startDay = SimpleDateFormat("yyyy年MM月d日", Locale.CHINESE).format(calendar.time)

                        // 设置到当前周的星期六
                        calendar.firstDayOfWeek = Calendar.SUNDAY
                        // getMaximum of DAY_OF_WEEK is Saturday, the last day of a Sunday-first
                        // week, so the calendar moves forward within the same week.
                        calendar.set(Calendar.DAY_OF_WEEK, calendar.getMaximum(Calendar.DAY_OF_WEEK))

                        // 获取周结束日期的年、月
                        val endYear = SimpleDateFormat("yyyy", Locale.CHINESE).format(calendar.time).toInt()
                        val endMonth = SimpleDateFormat("MM", Locale.CHINESE).format(calendar.time).toInt()

                        // 根据起始日期和结束日期判断跨年、跨月、同月的情况
                        result = when {
                            // The year check must come first, because a December-to-January week
                            // has an endMonth smaller than its startMonth.
                            endYear > startYear -> {
                                // 跨年情况，年月日都要显示
                                "$startDate - ${SimpleDateFormat("yyyy年MM月d日", Locale.CHINESE).format(calendar.time)}"
                            }
                            endMonth > startMonth -> {
                                // 跨月情况，显示年月日和月日
                                "$startDay-${SimpleDateFormat("MM月d日", Locale.CHINESE).format(calendar.time)}"
                            }
                            else -> {
                                // 同月情况，显示年月日和日
                                "$startDay-${SimpleDateFormat("d日", Locale.CHINESE).format(calendar.time)}"
                            }
                        }
                    } else {
                        // 获取周的第一天
                        calendar.firstDayOfWeek = Calendar.SUNDAY
                        // With Sunday as the first day, this moves back to the start of the week;
                        // adding six days next reaches Saturday even across a month or year end.
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                        // 获取周起始日期的年、月、日
                        val startYear = SimpleDateFormat("yyyy", Locale.ENGLISH).format(calendar.time).toInt()
                        val startDate = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(calendar.time) // 获取周起始日期，例如 Sep 1, 2024
                        val startMonth = SimpleDateFormat("MM", Locale.ENGLISH).format(calendar.time).toInt()
                        val startDay = SimpleDateFormat("MMM d", Locale.ENGLISH).format(calendar.time) // 获取周起始日期的月日部分，例如 Sep 1

                        // 获取周的最后一天
                        calendar.add(Calendar.DAY_OF_MONTH, 6)

                        // 获取周结束日期的年、月
                        val endYear = SimpleDateFormat("yyyy", Locale.ENGLISH).format(calendar.time).toInt()
                        val endMonth = SimpleDateFormat("MM", Locale.ENGLISH).format(calendar.time).toInt()

                        // 判断跨年、跨月、同月的情况
                        result = when {
                            endYear > startYear -> {
                                // 跨年，年月日都要显示
                                "$startDate - ${SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(calendar.time)}"
                            }
                            endMonth > startMonth -> {
                                // 跨月，显示起始月日和结束年月日
                                "$startDay-${SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(calendar.time)}"
                            }
                            else -> {
                                // 同月，结束日期只显示日和年
                                "$startDay-${SimpleDateFormat("d, yyyy", Locale.ENGLISH).format(calendar.time)}"
                            }
                        }
                    }
                } catch (e: NumberFormatException) {
                    // 解析失败时返回空字符串
                }
            }


            // MONTH and YEAR show only the period that holds the time, e.g. 2024年09月 or Sep, 2024,
            // and 2024年 or 2024.
            HealthTimeEnum.MONTH -> {
                val dateFormat = if (language == Locale.CHINESE.language) {
                    SimpleDateFormat("yyyy年MM月", Locale.CHINESE)
                } else {
                    SimpleDateFormat("MMM, yyyy", Locale.ENGLISH)
                }
                result = dateFormat.format(calendar.time)
            }

            HealthTimeEnum.YEAR -> {
                val dateFormat = if (language == Locale.CHINESE.language) {
                    SimpleDateFormat("yyyy年", Locale.CHINESE)
                } else {
                    SimpleDateFormat("yyyy", Locale.ENGLISH)
                }
                result = dateFormat.format(calendar.time)
            }
        }
        return result
    }

     /**
      * Null yields an empty string through orEmpty; otherwise the time is shown to the minute in
      * 24-hour form, e.g. 2024年09月1日-14:05 or 14:05 Sep 1, 2024.
      */
     fun getTimeStringMinutes(timeSecond: Long?): String {
        val result = timeSecond?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it * 1000
            val dateFormat = if (isChinese()) {
                SimpleDateFormat("yyyy年MM月d日-HH:mm", Locale.CHINESE)
            } else {
                SimpleDateFormat("HH:mm MMM d, yyyy", Locale.ENGLISH)
            }
            dateFormat.format(calendar.time)
        }
        return result.orEmpty()
    }

     /**
      * Only the language part of the default locale is compared, so any English region returns
      * true.
      */
     fun isEnglish(): Boolean {
        val language = Locale.getDefault().language
        return language == Locale.ENGLISH.language
    }

     /**
      * Any Chinese region returns true, since the country part is not compared.
      */
     fun isChinese(): Boolean {
        val language = Locale.getDefault().language
        return language == Locale.CHINESE.language
    }

    // 获取从2024年到当前年份的所有年份
    fun getYearsFrom2024(): List<Int> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = mutableListOf<Int>()

        // The range is inclusive, so in 2026 this gives [2024, 2025, 2026]; if the device clock is
        // set before 2024, the list is empty.
        for (year in 2024..currentYear) {
            years.add(year)
        }
        return years
    }

    // 获取某一年需要显示的最大月份
    fun getYearMaxMonth(year: Int): Int {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so in June of the current year this returns 6; past and
        // future years both return 12.
        return if (year == currentYear) {
            Calendar.getInstance().get(Calendar.MONTH) + 1  // 当前年份返回到当前月份
        } else {
            12  // 其他年份返回12个月
        }
    }

    // 根据传入的时间戳（秒）获取年份和月份
    fun getYearAndMonthFromTimestamp(timeSecond: Long): Pair<Int, Int> {
        // Year and month are read in the device's time zone, so near a month boundary the same
        // timestamp can give a different month in another zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeSecond * 1000  // 将秒转换为毫秒

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1  // Calendar.MONTH 从 0 开始计数，所以 +1 得到实际月份

        return Pair(year, month)
    }

    /**
     * The result is midnight of Jan 1 2024 in the device's time zone, so it changes with the zone:
     * 1704067200 in UTC and 1704038400 in UTC+8.
     */
    fun getTimeSince2024(): Long {
        val calendar = Calendar.getInstance()

        // 设置年为2024年1月1日 00:00:00.000
        calendar.set(2024, Calendar.JANUARY, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 返回2024年1月1日零点的秒级时间戳
        return calendar.timeInMillis / 1000
    }




}
