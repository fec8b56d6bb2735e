/*
 * Fetches the person info through SportRepository in the fragment's lifecycleScope, and runs
 * retBlock only when the result reports success; data and msg are ignored.
 */
package com.dormerio.connex.view.mine

import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.repository.SportRepository
import kotlinx.coroutines.Job

class SportRefreshBlock(private val fragment: MineFragment, private val retBlock: () -> Job) : () -> Unit {
    override fun invoke() {
        SportRepository.getPersonInfo(fragment.lifecycleScope, ::onResult)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onResult(success: Boolean, data: PersonInfoBean?, msg: String) {
        if (success) {
            retBlock()
        }
    }
}
