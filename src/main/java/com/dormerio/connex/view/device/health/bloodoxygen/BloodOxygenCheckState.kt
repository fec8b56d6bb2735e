/*
 * Names the states a blood oxygen check can be in.
 */
package com.dormerio.connex.view.device.health.bloodoxygen

enum class BloodOxygenCheckState {
    Ready,
    Checking,
    Disconnect,
    CheckFailed,
    CheckSuccess,

}
