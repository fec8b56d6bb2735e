/*
 * One titled group of display lines; context holds the lines.
 */
package com.dormerio.connex.view.device.powerDelivery

data class PowerDeliveryBean(var title: String, var context: List<String>)
