/*
 * Returns the activity's default ViewModelProvider.Factory as a Function0, read again on each
 * invocation.
 */
package com.dormerio.module_edftranslator.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认ViewModel工厂
 *
 * @property activity
 */
class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
