/*
 * Carries peer, channel and battery state for an earbud pair, with -1 as the default for each
 * number. The extension flags are declared in the body, so equals, hashCode and copy skip them.
 */
package com.dormerio.lib_connect.model

data class TWSInfo(
    var isPeer: Boolean = false,
    var rChannel: Boolean = false,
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
    /**
     * Each of these aliases reads and writes its is-prefixed field; the JvmName avoids a setter
     * name that would clash with the field's own setter.
     */
    var peerLL: Boolean get() = isPeerLL
        @JvmName("peerLLSet") set(value) { isPeerLL = value }
    var peerRR: Boolean get() = isPeerRR
        @JvmName("peerRRSet") set(value) { isPeerRR = value }
    var twsSpeaker: Boolean get() = isTwsSpeaker
        @JvmName("twsSpeakerSet") set(value) { isTwsSpeaker = value }
}
