/*
 * Holds one paired-device log entry: a length, a display name and the device's MAC as raw bytes.
 */
package com.dormerio.connex.view.device.settings.bluetoothlog

data class BluetoothPairLogData(val length: Int, val pairName: String, val mac: ByteArray) {

}
