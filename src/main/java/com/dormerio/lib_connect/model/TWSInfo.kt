package com.dormerio.lib_connect.model

/**
 * Body properties such as peerValue are left out of equals, hashCode, toString and copy.
 */
data class TWSInfo(
    var isPeer: Boolean = false,
    var isRChannel: Boolean = false,
    var leftBattery: Int = -1,
    var rightBattery: Int = -1,
    var boxBattery: Int = -1,
    var ancIsAvailable: Boolean = true,
    var edValue: Int = -1
) {
    //tws拓展信息
    var peerValue = 0
    var isPeerLL = false
    var isPeerRR = false
    var isTwsSpeaker = false
}
