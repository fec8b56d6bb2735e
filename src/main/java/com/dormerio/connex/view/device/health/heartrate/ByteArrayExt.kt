package com.dormerio.connex.view.device.health.heartrate

/** True when there is no array or it holds no bytes (WearStateHelper's reply check). */
fun ByteArray?.isNullOrEmpty(): Boolean = this == null || isEmpty()
