/*
 * Backs the device settings screen. settingBeans builds its list once, and getDeviceFuncState
 * sends a fixed sequence of device queries on the view model's scope.
 */
package com.dormerio.connex.view.device.settings.viewmodel

import com.dormerio.connex.ext.getSettingBean
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.lib_common.ext.cmdGetDeviceName
import com.dormerio.lib_common.ext.cmdGetVersion
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.ProductHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    /**
     * Lazy, so the list reflects parser state at first access and is never rebuilt; it may be
     * null.
     */
    val settingBeans:ArrayList<SettingBean>? by lazy {
        CommandParser.instance.getSettingBean()
    }

     fun getDeviceFuncState (){
         scope.launch {

             CommandManager.instance.cmdGetDeviceName()
             // Queries go out 100 ms apart in this order. The feature-dependent ones below are all
             // skipped when d8Bean is null.
             delay(100)
             CommandManager.instance.cmdGetVersion()
             delay(100)
             GlobalDataManager.d8Bean?.apply {
                 // Battery state is asked for only on TWS products that report support for showing
                 // the battery.
                 if (b1IsSupportShowBattery && ProductHelper.isTws()) {
                     CommandManager.instance.getDeviceState().sendCmd()
                 }
                 if (b17Bean.isSupportTapSensitiveSettings) {
                     CommandManager.instance.getTapSensitivity().sendCmd(100)
                 }
             }
         }
    }


}
