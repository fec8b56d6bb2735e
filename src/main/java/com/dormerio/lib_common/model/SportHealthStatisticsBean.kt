/*
 * Holds optional health sections for a user and turns the heart rate and blood oxygen averages
 * into display strings. Missing sections or values show as "--". The bpm string builds on the
 * plain heart rate string.
 */
package com.dormerio.lib_common.model

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_resources.R

class SportHealthStatisticsBean {
    /**
     * A null info object and a null average both give the placeholder "--".
     */
    fun getHearRateString():String{
        return user_heart_rate_info?.average_hr?.toString() ?: "--"
    }
    val hearRateBpmString: String @JvmName("hearRateBpmStringProperty") get() = getHearRateBpmString()
    val bloodOxygenString: String @JvmName("bloodOxygenStringProperty") get() = getBloodOxygenString()

    fun getHearRateBpmString():String{
        val hearRate = getHearRateString()
        // Only a real value gets a space and the bpm resource text, so 72 becomes "72 " followed
        // by that text.
        return when(hearRate){
            "--" ->{
                hearRate
            }else ->{
            hearRate + " " + getResString(R.string.bpm)
        }
        }
    }
    fun getBloodOxygenString():String{
        // A spo2 of 97 becomes "97%", and a missing value gives "--".
        return user_blood_oxygen_info?.average_spo2?.let {
            "${it.toInt()}%"
        } ?: "--"
    }
    var user_blood_oxygen_info: UserBloodOxygenInfo? = null
    var user_health_info: UserHealthInfo? = null
    var user_heart_rate_info: UserHeartRateInfo? = null
    var user_info: UserInfo? = null
    var total_trace_statistics: TotalTraceStatistics? = null
    var medal_info: MedalInfo? = null

    class UserBloodOxygenInfo {
        var id: Int? = null
        var average_spo2: Int? = null
    }

    class UserHealthInfo {
        var id: Int? = null
        var energy_value: Float? = null
        var stress_value: Float? = null
        var efficiency_value: Float? = null
        var depression_value: Float? = null
    }

    class UserHeartRateInfo {
        var id: Int? = null
        var average_hr: Int? = null
    }

    class UserInfo {
        var user_id: Int? = null
        var sex: Int? = null
        var age: Int? = null
        var height: Int? = null
        var weight: Int? = null
    }
}
