/*
 * Groups an index, -1 by default, with its list of config options.
 */
package com.dormerio.connex.view.device.settings.stereopairingsetup

class StereoPairingSetupBean(
    var index: Int = -1,
    var configs: MutableList<StereoPairingSetupConfigBean> = mutableListOf()
)
