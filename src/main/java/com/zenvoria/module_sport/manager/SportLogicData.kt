/*
 * Holds one workout's mutable state as public vars: step counts from the motion-sensor and phone
 * sources, map and stride-based distances, elapsed seconds, running flags and abnormal-motion
 * counters. Other code reads and writes these fields directly, and the class is Serializable so
 * instances can be passed whole.
 */
package com.zenvoria.module_sport.manager

import kotlinx.coroutines.Job
import java.io.Serializable

class SportLogicData : Serializable {
    /** 当前体感步数 */
    var currentDeviceStepCount = 0
    /** 当前手机计数  */
    var currentPhoneStepCount = 0
    /** 当前里程数  */
    var currentMapDistance = 0.0
    /** 当前步长计算距离  */
    var currentCustomDistance = 0.0
    /** 最后一次记录的运动(上次退后台时)  */
    var lastStepCount = 0
    /** 最后一次记录的运动距离(上次退后台时)  */
    var lastDistance = 0.0
    /** 过滤秒数内的步数  */
    var validStepCountOffset = 0
    /** 初始化步数  */
    var initStepCount = 0
    /** 是否更新运动手机数据  */
    var isSyncPhone = false
    /** 运动 秒  */
    var timeSecond = 0
    /** 真实运动时间  */
    var realTimeSecond = 0
    /** 结束时运动时间  */
    var finishTimeSecond = 0
    /** 是否运动中  */
    var isRunning = false
    /**
     * The JVM name keeps this method from clashing with the getter that Kotlin already generates
     * for the Boolean property isRunning.
     */
    @JvmName("isRunningNow")
    fun isRunning() = isRunning
    /** 是否真正开始运动  */
    var isRealRunning = true
    /** 是否显示过异常运动提示框  */
    var isDisplayedExPop = false
    /** 状态连续计数  */
    var sportStateCount = 0
    /** 异常运动计数  */
    var exSportCount = 0
    /** 是否使用体感步数  */
    var isUserDeviceSteps = true
    /** 是否使用地图距离  */
    var isUserMapDistance = false

    var deviceLastStepCount = 0
    var autoFinishJob: Job? = null
}
