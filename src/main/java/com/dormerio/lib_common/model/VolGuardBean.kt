/*
 * Holds one integer status; no range is enforced on it.
 */
package com.dormerio.lib_common.model

data class VolGuardBean(val status: Int)
