/*
 * Empty BaseViewModel subclass that adds no state or methods.
 */
package com.dormerio.connex.view.viewmodel

import com.dormerio.lib_base.mvvm.BaseViewModel

class DeviceHomeVm: BaseViewModel(){

}
