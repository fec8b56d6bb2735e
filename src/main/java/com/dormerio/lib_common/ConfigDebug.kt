package com.dormerio.lib_common

/**
 * Every flag is a compile-time const inlined at use sites, except isForOutside, which can change
 * at runtime; product_white_list matches names exactly.
 */
object ConfigDebug {
    /**
     * is true to use google map service for location
     */
    const val isUserGoogleMapLocation = true

    /**
     *  is true to show sport mode in mine page
     */
    const val isShowSportViewInMine = true

    /**
     * is true to show debug view
     */
    const val isShowDebugView = true

    /**
     * is true to display sport mode.
     */
    const val isShowSport = false

    /**
     * is true to smooth points.
     */
    const val isSmoothPoints = false

    /**
     * is true to convert location values
     */
    const val isConverseLocation = true

    /**
     * is true for the outside build
     */
    var isForOutside = false

    /**
     * white list of product names
     */
    val product_white_list = listOf("EvoBuds", "EvoBuds Pro")
}
