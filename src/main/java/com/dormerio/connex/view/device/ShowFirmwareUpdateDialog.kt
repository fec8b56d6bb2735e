/*
 * Extension on DeviceFragment that shows the firmware update dialog, but only when the host is an
 * AppCompatActivity; the dialog's callback opens the OTA screen for the given firmware.
 */
package com.dormerio.connex.view.device

import androidx.appcompat.app.AppCompatActivity
import com.dormerio.connex.ota.OtaActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_room.model.FirmwareVersionBeanNew

fun DeviceFragment.showFirmwareUpdateDialog(fvbn: FirmwareVersionBeanNew) {
    activity?.run {
        (this as? AppCompatActivity)?.apply {
            GlobalDataManager.dlgUpdate(this, fvbn) { _, ppw ->
                if (baseCmdAc?.isAllOnlineAndShowTips() == false) {
                    ppw.dismiss()
                    return@dlgUpdate
                }
                OtaActivity.start(this, fvbn)
            }
        }
    }
}
