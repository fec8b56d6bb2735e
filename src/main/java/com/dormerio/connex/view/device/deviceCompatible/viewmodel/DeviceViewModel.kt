/*
 * Turns a numeric device type into a CommonEntity that pairs a localized title with the type
 * written as a string.
 */
package com.dormerio.connex.view.device.deviceCompatible.viewmodel

import com.dormerio.connex.view.beans.CommonEntity
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_resources.R

class DeviceViewModel : BaseViewModel() {

    /**
     * Type 3 gives the neck mounted title with "3". An unknown type such as 7 falls back to the
     * other headset title but still carries "7".
     */
    fun getTitleByType(type: Int): CommonEntity {
        return when (type) {// type 类型：0=其他，1=TWS，2=耳机，3颈挂机 4=音箱
            0 -> CommonEntity(getResString(R.string.devices_other_headset), type.toString())
            1 -> CommonEntity(getResString(R.string.devices_tws_headset), type.toString())
            2 -> CommonEntity(getResString(R.string.devices_headphone), type.toString())
            3 -> CommonEntity(getResString(R.string.devices_neck_mounted_headphone), type.toString())
            4 -> CommonEntity(getResString(R.string.devices_speaker), type.toString())
            else -> CommonEntity(getResString(R.string.devices_other_headset), type.toString())
        }
    }
}
