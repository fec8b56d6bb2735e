/*
 * Labels charger power from mV and mA: at least 5 V with 3 A, or 9 V with 1.7 A, gives 10W RMS;
 * anything else gives 5W RMS.
 */
package com.dormerio.lib_common.utils

object PowerUtil {

    /**
     * 电压单位mV,电流单位mA
     */
    fun convertPower(voltage: Int ,current: Int): String {

        val v = voltage/1000f
        val c = current/1000f

        if (v >= 5){
            if(c>=3) return "10W RMS"
        }

        if (v >= 9){
            if (c >= 1.7) return "10W RMS"
        }

        return "5W RMS"
    }
}
