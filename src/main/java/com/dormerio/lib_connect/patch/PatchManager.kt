/*
 * Gathers model-specific overrides for the connection layer in one singleton. Each function checks
 * the current product and returns one of four things: a flag, a remapped value, a reordered list,
 * or a string resource pair. patchD8 is the exception and edits a D8Bean in place. Most product
 * checks go through searchId and isProduct, which read ProductManager's product table at call time
 * and compare UUID strings ignoring case. When no table is loaded, searchId is null and those
 * checks return false. The four code lists choose the EQ and sound-effect label strings.
 * patchBleDisconnect is the only function that starts background work.
 */
package com.dormerio.lib_connect.patch

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import okhttp3.internal.toHexString

/**
 * 该类作用：用来处理一些不同型号需要特殊的逻辑在这里处理，以提高维护性
 */

object PatchManager {

    //分时隔音型号
    private val fsyList = listOf(7, 8, 11, 22, 23,27, 32, 37, 42, 43, 52,55,64)

    /**
     * The zdyList, diyList and zsList code lists share no values with each other or with fsyList.
     * Because of this, the order of the contains checks in pathEcxCustomizedString cannot change
     * which branch wins for a listed value.
     */
    private val zdyList = listOf(4, 13, 24, 30, 45)
    private val diyList = listOf(12, 15, 19)
    private val zsList = listOf(10, 16, 18, 21, 25, 33)

    /**
     * 清除配对特殊处理
     */
    fun patchClearPair() : Boolean{
        // Returns true for every product except the one matched by this search id. A true result
        // means the special clear-pair handling applies.
        return !ProductHelper.isValidProductBySearchId("00009b00-0000-1000-8000-00805f9b34fb")
    }

    /**
     * LED特殊处理
     */
    fun patchLed(): Boolean {
        // True for any product that ProductHelper does not classify as a speaker.
        return !ProductHelper.isSpeaker()
    }


    /**
     * 查找设备特殊处理
     */
    fun patchFindDevice(): Boolean {
        // Delegates directly to ProductHelper's find-device support check.
        return ProductHelper.isSupportFindDevice()
    }


    // HI-Res是否支持智能光/自动光
    fun patchHiResLightAuto(index: Int, value: Int): Boolean {
        // Looks up the light value allowed for each index. For example, (8, 3) returns true, (7,
        // 3) returns false, and any index not listed, such as 3, returns false.
        return when (index) {
            7 -> {
                val values = listOf(2)
                values.contains(value)
            }
            8, 9, 10 -> {
                val values = listOf(2, 3)
                values.contains(value)
            }
            1 -> {
                val values = listOf(2, 3, 4)
                values.contains(value)
            }
            2 -> {
                val values = listOf(2, 3)
                values.contains(value)
            }
            13 -> {
                val values = listOf(2, 3)
                values.contains(value)
            }
            14 -> {
                val values = listOf(2, 3)
                values.contains(value)
            }
            else -> false
        }
    }

    /**
     * 灯效排序
     */
    fun patchAmbLightSort(ambientLights: MutableList<AmbientLightBean>): MutableList<AmbientLightBean> {
        // An empty list is returned unchanged, which avoids reading element 0 below.
        if (ambientLights.isEmpty())
            return ambientLights
        // Only the first element's lightArrayIndex decides which order is used for the whole list.
        val index = ambientLights[0].lightArrayIndex

        // Only array indices 1 and 4 have a fixed order. Every other index returns the input list
        // as it is.
        val sortArray: IntArray = when (index) {
            1 -> {
                intArrayOf(4, 3, 1, 2, 5, 6, 7)
            }
            4 -> {
                intArrayOf(1, 7, 9, 8, 2, 10, 3, 5, 4, 11, 6, 255)
            }
            else -> return ambientLights
        }

        // Builds a new list in sortArray order. With index 1, items whose lightIndex is 4 come
        // first, then 3, then 1. Items whose lightIndex is not in the array are dropped, and
        // duplicates are each kept.
        val result = ArrayList<AmbientLightBean>()
        sortArray.forEach {
            ambientLights.forEach { item ->
                if (item.lightIndex == it)
                    result.add(item)
            }
        }
        return result
    }

    /**
     * Read again on every access, so it follows whichever product table ProductManager currently
     * holds. It is null when no table is loaded.
     */
    val searchId: String?
        get() {
            return ProductManager.getProductTable()?.productSearchUuid
        }

    /**
     * Compares ignoring case. Because of this, an upper-case id such as the one in patchD8 still
     * matches, and a null current searchId gives false.
     */
    fun isProduct(searchId: String): Boolean {
        return searchId.equals(this.searchId, true)
    }

    /**
     * Returns true as soon as any given id matches the current product. With no arguments it
     * returns false.
     */
    fun isOneProducts(vararg searchId: String): Boolean {
        for (id in searchId) {
            if (isProduct(id)) {
                return true
            }
        }
        return false
    }

    /**
     * Compares against the product model rather than the search id, also ignoring case. It is
     * false when no table is loaded.
     */
    fun isProductModel(model: String): Boolean {
        return model.equals(ProductManager.getProductTable()?.productModel, true)
    }


    fun isNbsp(): Boolean {
        return isProduct("00005300-0000-1000-8000-00805f9b34fb") || isProduct("00003300-0000-1000-8000-00805f9b34fb")
    }

    val isS10: Boolean @JvmName("isS10Property") get() = isS10()

    fun isS10(): Boolean {
        return isProduct("00003e00-0000-1000-8000-00805f9b34fb") || isProduct("0000f000-0000-1000-8000-00805f9b34fb")
    }

    val isNeoBudsPlanar: Boolean @JvmName("isNeoBudsPlanarProperty") get() = isNeoBudsPlanar()

    fun isNeoBudsPlanar(): Boolean {
        return isProduct("00000f01-0000-1000-8000-00805f9b34fb")
    }

    //ES60-国内
    fun isES60(): Boolean {
        return isProduct("00002901-0000-1000-8000-00805f9b34fb")
    }


    /**
     * 国外S5
     */
    fun isS5Outside(): Boolean {
        return isProduct("0000d900-0000-1000-8000-00805f9b34fb")
    }

    fun isNeoBudsPro3Outside(): Boolean {
        return isProduct("00004001-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Uses plain string equality, so the case must match exactly. The two listed ids give 26, and
     * any other product, or none, gives null.
     */
    fun patchAnc(): Int? {
        return when (searchId) {
            "00009200-0000-1000-8000-00805f9b34fb",
            "0000cb00-0000-1000-8000-00805f9b34fb" -> 32 - 6
            else -> null
        }
    }

    /**
     * Nbsp ancString
     */
    fun patchAncNbsp(): ArrayList<FunBean> {
        // The two branches differ in both order and content. The isNbsp list starts with high (id
        // 2) and puts normal (id 1) last, and offers low instead of medium noise cancellation.
        return if (isNbsp()) {
            arrayListOf(
                FunBean(2, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                FunBean(3, getResString(R.string.setting_cs_low_noise_cancellation), R.mipmap.ic_noise_cancel_low),
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound, 255),
                FunBean(1, getResString(R.string.setting_cs_normal_mode), R.mipmap.ic_anc_normal)
            )
        } else {
            arrayListOf(
                FunBean(1, getResString(R.string.setting_cs_normal_mode), R.mipmap.ic_anc_normal),
                FunBean(2, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                FunBean(3, getResString(R.string.setting_cs_medium_noise_cancellation), R.mipmap.ic_noise_cancel_medium),
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound, 255)
            )
        }
    }


    /**
     * 指定产品固定支持重新配对，其余按D8返回
     */
    fun patchBluetoothRePair(d8Bean: D8Bean): Boolean {
        // Compares with ==, so the case must match exactly. For these two ids repair support is
        // forced on, whatever D8 reports.
        return if (searchId == "00005500-0000-1000-8000-00805f9b34fb" ||
            searchId == "00007000-0000-1000-8000-00805f9b34fb") {
            true
        } else {
            d8Bean.b7IsSupportRepair
        }
    }

    /**
     * ANC->ambient translucent 需要AllOn
     */
    fun pathANCNeedAllOnline(funName: String): Boolean {
        // The function name must equal one of the localized noise-cancellation labels or one of
        // the two fixed strings. A name equal to the wind-reduction label always returns false.
        return (funName == getResString(R.string.noise_cancellation)
                || funName == "降噪开"
                || funName == getResString(R.string.setting_cs_high_noise_cancellation)
                || funName == getResString(R.string.setting_cs_medium_noise_cancellation)
                || funName == getResString(R.string.setting_cs_low_noise_cancellation)
                || funName == getResString(R.string.adaptive_noise_cancellation)
                || funName == "宽频降噪")
                && funName != getResString(R.string.setting_cs_wind_reduction) //风噪消除
    }

    /**
     * 自动关机时间，大于等于600时按秒换算为分钟
     */
    fun patchPowerOff(bytePowerOffMinute: Int): Int {
        // For example, 720 becomes 12, while 599 is returned as 599.
        return if (bytePowerOffMinute >= 600) {
            bytePowerOffMinute / 60
        } else {
            bytePowerOffMinute
        }
    }

    /**
     * 特殊get字段处理 d8
     */
    fun patchD8(d8Bean: D8Bean?): D8Bean? {
        // Edits the bean in place and returns the same instance. A null input returns null and
        // changes nothing.
        d8Bean?.apply {
            if (isProduct("00006C00-0000-1000-8000-00805f9b34fb") || isProduct("00007f00-0000-1000-8000-00805f9b34fb")) {
                b1IsSupportShowBattery = false
            }
            if (isProductModel("D32")) {
                b21Bean.isSupportSmartLight = false
            }
        }
        return d8Bean
    }

    /**
     * SetEQ DIY或者SetPEQ
     */
    fun patchEqWithoutDiy(): Boolean {
        return ProductHelper.isValidProductBySearchId("00008e00-0000-1000-8000-00805f9b34fb")
                || ProductHelper.isValidProductBySearchId("0000bf00-0000-1000-8000-00805f9b34fb")
                || ProductHelper.isValidProductBySearchId("00002a00-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Logs, then disconnects on the IO dispatcher after a 2000 ms delay. Cancelling the returned
     * Job before the delay ends skips the disconnect.
     */
    fun patchBleDisconnect(): Job {
        EDLog.d("--BluetoothSettingActivity-patchBleDisconnect-APP主动断开start")
        return globalLaunch(Dispatchers.IO) {
            delay(2000)
            EDLog.w("--BluetoothSettingActivity-patchBleDisconnect-APP主动断开")
            ConnectManager.getInstance().disConnect()
        }
    }

    /**
     * A speed of 255 passes through unchanged, and zero or any negative speed becomes -1. Other
     * values are inverted only for the listed products.
     */
    fun patchAmbSpeed(speed: Int): Int {
        return when (speed) {
            255 -> speed
            in Int.MIN_VALUE..0 -> -1
            else -> {
                var temp = speed
                // For example, on a listed product, speed 3 is sent as 8 and 10 is sent as 1. The
                // formula 11 - speed also turns 11 into 0.
                if (ProductHelper.isValidProductBySearchId("00009100-0000-1000-8000-00805f9b34fb", "00008e00-0000-1000-8000-00805f9b34fb",
                        "00002a00-0000-1000-8000-00805f9b34fb",
                        "0000ae00-0000-1000-8000-00805f9b34fb", "0000c300-0000-1000-8000-00805f9b34fb", "00005d00-0000-1000-8000-00805f9b34fb",
                        "00003901-0000-1000-8000-00805f9b34fb", "0000a400-0000-1000-8000-00805f9b34fb")) {
                    //速度反转，滑动1-10，发送10-1
                    temp = 11 - speed
                    logZD("patchAmbSpeed 00 speed=$speed,real=$temp")
                } else {
                    logZD("patchAmbSpeed 11 speed=$speed,real=$temp")
                }
                temp
            }
        }
    }

    //分时隔音
    fun getFsyList() : List<Int> {
        return fsyList
    }

    fun getZdyList() : List<Int> {
        return zdyList
    }

    fun getDiyList() : List<Int> {
        return diyList
    }

    fun getZsList() : List<Int> {
        return zsList
    }

    /**
     * ECX自定义模式名称
     */
    fun pathEcxCustomizedString(
        d8Bean: D8Bean?,
        byte13: Int? = null,
    ): Pair<Int, String> {
        // Prefers the explicit byte13, then the bean's b13EQ, and falls back to -1. The fallback
        // -1 is in no list.
        var value = byte13 ?: d8Bean?.b13EQ ?: -1
        // zdyList is not consulted here. A value such as 4 or -1 falls through to eq_zdy, unless
        // the product is NeoBudsPro3Outside, which gets eq_fsy.
        val resId = if (fsyList.contains(value)) {
            R.string.eq_fsy
        } else if (zsList.contains(value)) {
            R.string.eq_zs
        } else if (diyList.contains(value)) {
            R.string.eq_diy
        } else if (isNeoBudsPro3Outside()) {
            R.string.eq_fsy
        } else {
            R.string.eq_zdy
        }
        // Returns both the resource id and the text resolved from it now, so callers can keep the
        // id and re-resolve it later.
        return Pair(resId, getResString(resId))
    }

    /**
     * 音效文件自定义名称
     */
    fun pathMineCustomizedString(byte13: Int): Pair<Int, String> {
        EDLog.d("--PatchManager-pathMineCustomizedString-byte13:"+ byte13.toHexString())
        // Only membership in fsyList is checked. Every other code, including those in the other
        // lists, gets the generic sound-effects file label.
        val resId = if (fsyList.contains(byte13)) {
            R.string.sound_effects_file_fsy
        } else {
            R.string.sound_effects_file
        }
        return Pair(resId, getResString(resId))
    }

    /**
     * 添加音效文件自定义名称
     */
    fun pathAddCustomizedString(byte13: Int): Pair<Int, String> {
        val resId = if (fsyList.contains(byte13)) {
            R.string.add_sound_effects_file_fsy
        } else {
            R.string.add_sound_effects_file
        }
        return Pair(resId, getResString(resId))
    }

    //QR ErrorMSG
    fun pathQRCustomizedString(byte13: Int): Pair<Int, String> {
        val resId = if (fsyList.contains(byte13)) {
            R.string.fsy_qr_error_msg_fsy
        } else {
            R.string.fsy_qr_error_msg
        }
        return Pair(resId, getResString(resId))
    }

    // 滑动控制
    fun pathCtrlIsPressZh(): Boolean {
        // True when the current product matches any of these seven search ids.
        return isOneProducts(
            "00000601-0000-1000-8000-00805f9b34fb",
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "00000401-0000-1000-8000-00805f9b34fb",
            "0000ec00-0000-1000-8000-00805f9b34fb",
            "00001c01-0000-1000-8000-00805f9b34fb",
            "00002001-0000-1000-8000-00805f9b34fb",
            "00004101-0000-1000-8000-00805f9b34fb"
        )
    }

    fun patchIsPinch(value: Boolean): Boolean {
       // For NeoBudsPlanar or the extra id, pinch is always reported as false. Its counterpart
       // patchIsPress reports press as true for the same set.
       return if (isNeoBudsPlanar() || isOneProducts("00002903-0000-1000-8000-00805f9b34fb")) {
            false
        } else {
            value
        }
    }

    fun patchIsPress(value: Boolean): Boolean {
        return if (isNeoBudsPlanar() || isOneProducts("00002903-0000-1000-8000-00805f9b34fb")) {
            true
        } else {
            value
        }
    }

    fun patchIsCmdEx160BWithOTAError(): Boolean {
        return isOneProducts(
            "00003e00-0000-1000-8000-00805f9b34fb",
            "0000f000-0000-1000-8000-00805f9b34fb",
            "0000c600-0000-1000-8000-00805f9b34fb",
            "0000d900-0000-1000-8000-00805f9b34fb"
        )
    }

    /**
     * 心率息屏冥想关闭
     */
    fun pathHealthMindClose(d8Bean: D8Bean): CommandBean? {
        // A command is built only when D8 reports heal-mind support and the product is one of the
        // two ids. Otherwise the result is null.
        return if (d8Bean.isSupportHealMind() && isOneProducts("00000401-0000-1000-8000-00805f9b34fb", "00001c01-0000-1000-8000-00805f9b34fb")) {
             CommandManager.getInstance().setHealthyTip(1, 0)
        } else {
            null
        }
    }

    fun patchClassicToDormerio(): Boolean {
        // Two separate isOneProducts calls give the same result as one call with both ids.
        return isOneProducts("00004101-0000-1000-8000-00805f9b34fb") || isOneProducts("00002303-0000-1000-8000-00805f9b34fb")
    }

    fun patchWasMR5(): Boolean {
        return isOneProducts("00003a01-0000-1000-8000-00805f9b34fb")
    }

    /**
     * 定制化功能隐藏
     */
    fun patchX2PlusHiddenCustom(): Boolean {
        return isOneProducts("00004a01-0000-1000-8000-00805f9b34fb")
    }

    /**
     * 特殊ECX-EQ电池等其他信息查询
     */
    fun patchSetEqNotSendQuery(): Boolean {
        return isOneProducts("00000403-0000-1000-8000-00805f9b34fb", "00004101-0000-1000-8000-00805f9b34fb")
    }

    /**
     * P230蓝牙音箱其它需求
     */
    fun patchWasP230USB(): Boolean {
        // Matches on the product and vendor id strings rather than the search id. It is false when
        // no table is loaded.
        return ProductManager.getProductTable()?.productId == "57619"
                && ProductManager.getProductTable()?.vendorId == "11673"
    }

    fun patchIsSupportAirPlay(inputIndex: Int): Boolean {
        // True only for input indices 10, 13 and 17.
        return if (inputIndex == 10 || inputIndex == 13 || inputIndex == 17) {
            true
        } else {
            false
        }
    }
    /**
     * 提示灯
     */
    fun patchTipLamp() :Boolean{
        // Returns true for every product.
        return true
    }

    fun patchWirelessHiResNotShow(inputIndex: Int):Boolean {
        // True only for input indices 21 and 23.
        return if (inputIndex == 21||inputIndex == 23){
            true
        }else {
           false
        }
    }




}
