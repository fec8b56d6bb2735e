/*
 * Describes one row of a device's function list: its title and subtitle, icon id, layout kind, and
 * one or two screen classes to open. Extra flags mark whether calibration is enabled and whether
 * login is needed. A HealthHome carries heart-rate and blood-oxygen text. Equality and hashing use
 * only title and subTitle.
 */
package com.dormerio.connex.view.beans

data class DeviceFunBean(
    var title: String = "",
    var subTitle: String? = "",
    var icStartId: Int? = 0,
    var layoutType: LayoutTypeEnum = LayoutTypeEnum.NORMAL,
    var targetClass: Class<*>? = null,
    var subTargetClass: Class<*>? = null,
) {
    /**
     * Takes the layout type second so callers can pass it right after the title, then forwards
     * every value to the primary constructor in its own order.
     */
    constructor(
        title: String,
        layoutTypeEnum: LayoutTypeEnum,
        subTitle: String? = "",
        icStartId: Int? = 0,
        targetClass: Class<*>? = null,
        subTargetClass: Class<*>? = null,
    ) : this(title, subTitle, icStartId, layoutTypeEnum, targetClass, subTargetClass)

    var isCalibrationEnable: Boolean = false
    /**
     * Alias of isCalibrationEnable. The setter needs its own JVM name because both properties
     * would otherwise compile to a setter called setCalibrationEnable.
     */
    var calibrationEnable: Boolean get() = isCalibrationEnable
        @JvmName("calibrationEnableSet") set(value) { isCalibrationEnable = value }
    var isNeedLogin: Boolean = false
    var healthHome: HealthHome = HealthHome()

    enum class LayoutTypeEnum {
        NORMAL, CALIBRATION, HEALTH
    }

    /**
     * Only title and subTitle count, so rows that differ in icon, layout or target class are still
     * equal; hashCode below uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceFunBean) {
            other.title == title && other.subTitle == subTitle
        } else false
    }

    /**
     * Hash is 31 times the title hash plus the subTitle hash, with a null subTitle counting as 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceFunBean(title=$title, subTitle=$subTitle, icStartId=$icStartId, layoutType=$layoutType, targetClass=$targetClass, subTargetClass=$subTargetClass)"
    }


}
