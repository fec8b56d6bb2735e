/*
 * Holds app-wide flags and settings. isPeer, isReceiveD8Command and isTranMode live only in
 * memory. The String and guide properties write to SpManager on set and read back from it on get.
 * The @JvmName functions and alias properties give Java the same values under names that don't
 * clash with generated accessors.
 */
package com.dormerio.lib_base.base

object BaseData {
    var isPeer = false
    /**
     * Alias of isPeer; its setter would clash with setPeer, so it is renamed.
     */
    var peer: Boolean get() = isPeer
        @JvmName("peerSet") set(value) { isPeer = value }
    @JvmName("isPeerOf") fun isPeer() = isPeer

    // 是否接收到D8命令
    var isReceiveD8Command = false
    /**
     * Renamed because the property already generates isReceiveD8Command() and
     * setReceiveD8Command().
     */
    @JvmName("isReceiveD8CommandOf") fun isReceiveD8Command() = isReceiveD8Command
    var receiveD8Command: Boolean get() = isReceiveD8Command
        @JvmName("receiveD8CommandSet") set(value) { isReceiveD8Command = value }

    /**
     * 是否Tran模式
     */
    var isTranMode = false

    /**
     * Reads "" until set, since SpManager.getString defaults to "".
     */
    var countryName: String = ""
        set(countryName) {
            SpManager.putString("country_name", countryName)
            field = countryName
        }
        get() = SpManager.getString("country_name")

    @JvmName("countryNameOf")
    fun getCountryName(): String = countryName

    @JvmName("countryNameSet")
    fun setCountryName(value: String) { countryName = value }

    @JvmName("dormerioMacSegmentOf")
    fun getDormerioMacSegment() = dormerioMacSegment

    var dormerioMacSegment: String = ""
        set(dormerioMacSegment) {
            SpManager.putString("support_device_mac_segment", dormerioMacSegment)
            field = dormerioMacSegment
        }
        get() = SpManager.getString("support_device_mac_segment")

    var lastMacOfLocation: String = ""
        set(lastMacOfLocation) {
            SpManager.putString("last_mac_location", lastMacOfLocation)
            field = lastMacOfLocation
        }
        get() = SpManager.getString("last_mac_location")

    @JvmName("lastMacOfLocationSet")
    fun setLastMacOfLocation(value: String) { lastMacOfLocation = value }

    /**
     * Reads true until set, so the guide shows until false is stored.
     */
    var isShowTransGuide: Boolean = true
        set(value) {
            SpManager.putBoolean("isShowTransGuide", value)
            field = value
        }
        get() = SpManager.getBoolean("isShowTransGuide", true)
    @JvmName("isShowTransGuideOf") fun isShowTransGuide() = isShowTransGuide
    @JvmName("showTransGuideSet") fun setShowTransGuide(value: Boolean) { isShowTransGuide = value }

    var isShowTransUserGuide: Boolean = true
        set(value) {
            SpManager.putBoolean("isShowTransUserGuide", value)
            field = value
        }
        get() = SpManager.getBoolean("isShowTransUserGuide", true)
    /**
     * Alias; setter renamed because setShowTransUserGuide belongs to isShowTransUserGuide.
     */
    var showTransUserGuide: Boolean get() = isShowTransUserGuide
        @JvmName("showTransUserGuideSet") set(value) { isShowTransUserGuide = value }

}
