/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it at each
 * invocation rather than when this object is built.
 */
package com.dormerio.module_edftranslator.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class TransFaceToFaceActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
