/*
 * Every call to ManagerFactory() builds a new AUCManagerImpl.
 */
package com.dormerio.lib_common.auc

internal object ManagerFactory : () -> AUCManagerImpl {
    override fun invoke(): AUCManagerImpl {
        return AUCManagerImpl()
    }
}
