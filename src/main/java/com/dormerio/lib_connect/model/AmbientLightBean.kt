/*
 * Holds one ambient light's state and capability flags as a serializable model, and turns them
 * into values for the UI: the brightness bar's maximum and alpha, the small circle's colour and
 * visibility, and its brightness label. When isAmbClose is true, it overrides the alpha, the
 * circle colour and the label. The Fwd state is kept in rgbHex as the exact string "000001":
 * getFwdString produces it, and isFwdOpen recognises it.
 */
package com.dormerio.lib_connect.model

import android.graphics.Color
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_resources.R
import java.io.Serializable

/**
 * Only the constructor properties take part in equals, hashCode, toString and copy. A copy()
 * starts every body flag and fixColors at its default.
 */
data class AmbientLightBean(
    var lightArrayIndex: Int,//灯珠数组顺序
    var lightIndex: Int,//正在使用的灯珠
    var rgbHex: String,//当前颜色
    var brightness: Int,//当前亮度
    var speed:Int = 255,//拖尾速度
    var minBrightness: Int = 0,//最小亮度
    var intervalBrightness: Int = 1 //亮度区间
) : Serializable {

    var isAmbClose: Boolean = false//氛围灯开关总开关

    var isSupportSwGeneral: Boolean = false//是否支持氛围灯开关

    var isSupportAmbSw: Boolean = false//是否支持氛围灯按键开关

    var isSupportEmergencySw: Boolean = false//是否支持紧凑灯条开关

    var isLightDark: Boolean = false//是不是单色呼吸

    var isLightRepo:Boolean = false//单色呼吸和预设色彩关系

    var brightnessMax: Int = 100//最大亮度

    var speedMin: Int = 1

    var speedMax: Int = 10

    var speedInterval: Int = 1

    var isColorCanAdjust = true//颜色UI隐藏

    var isBrightnessCanAdjust = true//亮度UI隐藏

    var isBrightnessSame = true

    /**
     * Each instance starts with its own empty mutable list.
     */
    var fixColors:MutableList<FixColor> = mutableListOf()


    var isFixedColorSelect = false

    // The flags are set without their "is" prefix too.
    var ambClose: Boolean get() = isAmbClose
        /**
         * The JvmName is needed because the JVM setter for ambClose would also be named
         * setAmbClose and clash with the one from isAmbClose. The same holds for each renamed
         * setter below.
         */
        @JvmName("ambCloseSet") set(value) { isAmbClose = value }
    var supportSwGeneral: Boolean get() = isSupportSwGeneral
        @JvmName("supportSwGeneralSet") set(value) { isSupportSwGeneral = value }
    var supportAmbSw: Boolean get() = isSupportAmbSw
        @JvmName("supportAmbSwSet") set(value) { isSupportAmbSw = value }
    var supportEmergencySw: Boolean get() = isSupportEmergencySw
        @JvmName("supportEmergencySwSet") set(value) { isSupportEmergencySw = value }
    var lightDark: Boolean get() = isLightDark
        @JvmName("lightDarkSet") set(value) { isLightDark = value }
    var lightRepo: Boolean get() = isLightRepo
        @JvmName("lightRepoSet") set(value) { isLightRepo = value }
    var brightnessSame: Boolean get() = isBrightnessSame
        @JvmName("brightnessSameSet") set(value) { isBrightnessSame = value }
    var fixedColorSelect: Boolean get() = isFixedColorSelect
        @JvmName("fixedColorSelectSet") set(value) { isFixedColorSelect = value }

    data class FixColor(
        var r:Int = 0,
        var g:Int = 0,
        var b:Int = 0,
        var name:String? = null,
        var imageResource:Int? = null
    ) : Serializable

    // The flags are read as properties too.
    val isSwSetting: Boolean @JvmName("isSwSettingProperty") get() = isSwSetting()
    /**
     * These getters are renamed because their default JVM names would clash with the functions of
     * the same name below.
     */
    val brightnessBarAlpha: Float @JvmName("brightnessBarAlphaProperty") get() = getBrightnessBarAlpha()
    val isColorSelection: Boolean @JvmName("isColorSelectionProperty") get() = isColorSelection()
    val isFwdOpen: Boolean @JvmName("isFwdOpenProperty") get() = isFwdOpen()
    val isSmallCircleColorVisible: Boolean @JvmName("isSmallCircleColorVisibleProperty") get() = isSmallCircleColorVisible()

    fun isSwSetting():Boolean{
        return isSupportSwGeneral || isSupportAmbSw
    }

    fun progressMax(): Int {
        // This is integer division. For example, 100 / 1 gives 100, and 100 / 30 gives 3. An
        // intervalBrightness of 0 throws ArithmeticException.
        return brightnessMax / intervalBrightness
    }

    fun setColorNotAdjust(){
        isColorCanAdjust = false
    }

    fun setBrightnessNotAdjust(){
        isBrightnessCanAdjust = false
    }

    fun getBrightnessBarAlpha():Float{
        // A closed light dims the bar to half opacity.
        return if (isAmbClose){
            0.5f
        }else{
            1f
        }
    }

    fun isColorSelection():Boolean{
        return isLightDark
    }

    fun isFwdOpen():Boolean{
        // The match is exact and case-sensitive, so no other colour string counts as open.
        return rgbHex == "000001"
    }

    fun isSmallCircleColorVisible():Boolean{
        // The circle stays visible when the light is closed, even if colour can't be adjusted.
        return isColorCanAdjust || isAmbClose
    }

    fun getSmallCircleColor(color:Int):Int{
        return if (isAmbClose){
            Color.parseColor("#242424")
        }else{
            color
        }
    }

    fun getSmallCircleBrightnessTxt(brightness:Int):String{
        // When brightness is adjustable, isAmbClose is ignored and the label is the brightness_s
        // text plus the number. For example, 80 gives that text followed by "80%".
        return if (!isBrightnessCanAdjust){
             if(isAmbClose){
                 getResString(R.string.amb_off)
             }else{
                 getResString(R.string.brightness_unadjustable)
             }
        }else{
            getResString(R.string.brightness_s) + brightness.toString() + "%"
        }
    }

    /**
     * Storing getFwdString(true) in rgbHex makes isFwdOpen return true.
     */
    fun getFwdString(isOpen:Boolean):String{
        return if(isOpen){
            "000001"
        }else{
            "000000"
        }
    }

}
