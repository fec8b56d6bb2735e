/*
 * Describes one charging port: its number, state codes, and power, voltage, current and protocol
 * as strings.
 */
package com.dormerio.lib_connect.model

data class FastChargingBean(
    var port: Int,
    var portSate: Int,
    var portChargingSate: Int = 0,
    var portPower: String,
    var portVoltage: String,
    var portCurrent: String,
    var protocol: String,
)
