/*
 * States of a health detection run, from readiness through detecting to completion or failure.
 */
package com.dormerio.connex.view.device.health

enum class HealthDetectEnum {
    DEFAULT,
    ERROR_NOT_SUPPORT,
    REDDY,//准备开始吧
    START_DETECTION,//开始检测
    DETECTION_ING,//持续检测

    DETECTION_ING_STATIC,//保持静止
    DETECTION_FAIL,//检测失败

    DETECTION_COMPLETE,

    DISCONNECTED
}
