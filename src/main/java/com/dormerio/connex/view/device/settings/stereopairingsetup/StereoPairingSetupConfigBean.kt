/*
 * Pairs a config value, -1 by default, with the display name the adapter shows.
 */
package com.dormerio.connex.view.device.settings.stereopairingsetup

class StereoPairingSetupConfigBean(var config: Int = -1, var name: String = "")
