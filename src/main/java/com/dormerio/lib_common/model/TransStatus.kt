/*
 * Defines status codes 0, 1 and 2 as an IntDef; SOURCE retention means only lint checks them.
 */
package com.dormerio.lib_common.model

import androidx.annotation.IntDef

@IntDef(TransStatus.START, TransStatus.END, TransStatus.ING)
@Retention(AnnotationRetention.SOURCE)
annotation class TransStatus {
	companion object {
		const val START = 0
		const val END = 1
		const val ING = 2
	}
}
