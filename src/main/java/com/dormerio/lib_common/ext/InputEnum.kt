/*
 * Enumerates named input sources, from USB and Bluetooth to HDMI.
 */
package com.dormerio.lib_common.ext

enum class InputEnum{
   USB,
   USB_SK,
   LINE_IN1,LINE_IN2,
   BLUETOOTH,
   OPT,
   COAX,
   AUX,
   WIRELESS_2_4G,
   TF_CARD,
   LINE_IN,
   HDMI,
   LINE_IN_BIG,
}
