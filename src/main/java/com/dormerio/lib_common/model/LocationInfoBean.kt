/*
 * Mutable country, province and city names of one place.
 */
package com.dormerio.lib_common.model

data class LocationInfoBean(var country: String, var province: String, var city: String)
