/*
 * Supplies CreationExtras for view-model creation. The optional producer's result is used first,
 * and the activity's default extras are used when the producer is null or returns null.
 */
package com.dormerio.module_edftranslator.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class TransFaceToFaceActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (if (extrasProducer != null) extrasProducer.invoke() else null) ?: activity.defaultViewModelCreationExtras
}
