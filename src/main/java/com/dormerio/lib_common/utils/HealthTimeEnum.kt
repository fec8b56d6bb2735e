package com.dormerio.lib_common.utils

/** The span a health chart or record list covers. */
enum class HealthTimeEnum {
    DAY, WEEK, MONTH, YEAR
}
