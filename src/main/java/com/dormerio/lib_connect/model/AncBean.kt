package com.dormerio.lib_connect.model

/**
 * Parameter order fixes component1 to component4 used in destructuring.
 */
data class AncBean(var isQuery: Boolean, var Index: Int, var RR: Int, var DB: Int) {
    // Read in lower camel case too.
    val index: Int @JvmName("indexProperty") get() = Index
    val rr: Int @JvmName("rrProperty") get() = RR
    val db: Int @JvmName("dbProperty") get() = DB
}
