package com.dormerio.connex.view.beans

/**
 * A titled entry of a plain list: the compatible-devices catalogue's left column shows `name` and
 * keeps the product type it stands for in `value` (DeviceViewModel.getTitleByType).
 */
data class CommonEntity(val name: String, val value: String)
