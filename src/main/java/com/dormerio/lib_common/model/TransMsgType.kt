/*
 * Defines message-type codes 0 and 1 as an IntDef for lint checks on annotated ints.
 */
package com.dormerio.lib_common.model

import androidx.annotation.IntDef

@IntDef(TransMsgType.BINARY, TransMsgType.JSON)
@Retention(AnnotationRetention.SOURCE)
annotation class TransMsgType {
	companion object {
		const val BINARY = 0
		const val JSON = 1
	}
}
