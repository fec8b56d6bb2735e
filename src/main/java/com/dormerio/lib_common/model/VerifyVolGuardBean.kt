/*
 * Holds one integer verify_result; no range is enforced on it.
 */
package com.dormerio.lib_common.model

data class VerifyVolGuardBean(val verify_result: Int)
