/*
 * Supplies the activity's ViewModelStore on demand, reading it at each invocation rather than
 * capturing it at construction.
 */
package com.dormerio.module_edftranslator.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class TransFaceToFaceActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
