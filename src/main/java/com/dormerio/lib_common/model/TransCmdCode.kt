/*
 * Defines command codes 1, 2 and 3 as an IntDef, so lint flags other ints where the annotation
 * applies.
 */
package com.dormerio.lib_common.model

import androidx.annotation.IntDef

@IntDef(TransCmdCode.ASR, TransCmdCode.TRANS, TransCmdCode.ASR_TRANS)
@Retention(AnnotationRetention.SOURCE)
annotation class TransCmdCode {
	companion object {
		const val ASR = 1
		const val TRANS = 2
		const val ASR_TRANS = 3
	}
}
