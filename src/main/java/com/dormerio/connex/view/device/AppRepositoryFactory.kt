/*
 * Supplies a new AppRepository on each call, as a no-argument factory function.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.repository.AppRepository

internal object AppRepositoryFactory : () -> AppRepository {

    override fun invoke(): AppRepository = AppRepository()
}
