/*
 * Holds battery and TWS state and answers online, wear and in-case queries from twsInfo. The
 * online and in-case queries return true when ProductHelper.isTws is false; the wear query does
 * not check it.
 */
package com.dormerio.lib_connect.model

import com.dormerio.lib_connect.utils.ProductHelper

/**
 * tws 电量信息
 */
data class DeviceStateBean(
    var isTWS:Boolean=false,
    var battery:Int=-1,//电量
    var charging: Boolean=false,
    var twsInfo: TWSInfo?=null
) {
    //返回 是否至少有一只耳机在线
    fun isAtLeastOneOnline() : Boolean {
        if (!ProductHelper.isTws())return true
        // With isTWS set, online means twsInfo.peerValue above 0, and a missing twsInfo counts as
        // offline.
        return if (isTWS){
            twsInfo?.let {
                 if (it.peerValue> 0 ) true else false
            } ?: false
        }else{
            true
        }
    }

    //返回 是否至少有一个耳朵为佩戴状态：
    val isAtLeastOneWear: Boolean @JvmName("isAtLeastOneWearProperty") get() = isAtLeastOneWear()

    fun isAtLeastOneWear() : Boolean {
        return  twsInfo?.let {
           // Only the low four bits of edValue count, so 0x30 gives false and 0x31 gives true.
           return  ( (it.edValue and 0x0f) > 0 )
        }?: false
    }

    val isTwsOnBox: Boolean @JvmName("isTwsOnBoxProperty") get() = isTwsOnBox()
    //是否均在仓内
    fun isTwsOnBox() : Boolean {
        if (!ProductHelper.isTws())return true
        return if (isTWS){
            twsInfo?.let {
                // boxBattery above 0 means in the case, and a missing twsInfo counts as in the
                // case, unlike the online query; a false isTWS gives false.
                if (it.boxBattery> 0) true else false
            } ?: true
        }else{
            false
        }
    }
}
