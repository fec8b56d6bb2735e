/*
 * Supplies CreationExtras as a Function0, preferring the given producer and falling back to the
 * activity.
 */
package com.dormerio.module_edftranslator.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供CreationExtras，优先使用extrasProducer的结果
 *
 * @property extrasProducer
 * @property activity
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null extrasProducer returns the activity's defaultViewModelCreationExtras instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
