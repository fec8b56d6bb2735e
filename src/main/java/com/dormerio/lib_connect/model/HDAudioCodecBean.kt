/*
 * Pairs an index with LDAC and LHDC integer values for one entry.
 */
package com.dormerio.lib_connect.model

data class HDAudioCodecBean(
    var index: Int,
    var ldac: Int,
    var lhdc: Int
)
