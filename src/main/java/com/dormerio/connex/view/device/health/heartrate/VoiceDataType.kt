/*
 * Pairs each voice data category with its string key in value.
 */
package com.dormerio.connex.view.device.health.heartrate

enum class VoiceDataType(val value: String) {
    SPORT("sport"),
    BLOOD_OXYGEN("blood_oxygen"),
    HEART_RATE("heart_rate"),
    HEALTH("health");
}
