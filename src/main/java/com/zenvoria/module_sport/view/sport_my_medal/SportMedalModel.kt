/*
 * Loads medals through SportRepository within a coroutine scope supplied by the caller and
 * publishes the outcome on sportMedalUpdate. getMedal does nothing until initData has stored the
 * scope.
 */
package com.zenvoria.module_sport.view.sport_my_medal

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvoria.module_sport.bean.SportMedal
import com.zenvoria.module_sport.repository.SportRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportMedalModel : ViewModel(), LifecycleObserver {

    private var lifecycleScope: CoroutineScope? = null
    val sportMedalUpdate = MutableLiveData<List<SportMedal>>()

    fun initData(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
        getMedal()
    }

    private fun getMedal() {
        lifecycleScope?.let {
            SportRepository.queryMySportMedal(it) { success, data ->
                lifecycleScope?.launch(Dispatchers.Main) {
                    if (success) {
                        // Publishes a new mutable copy of the list; if data is null, null is
                        // posted even on success, which the screen treats as a failure.
                        sportMedalUpdate.postValue(data?.toMutableList())
                    } else {
                        sportMedalUpdate.postValue(null)
                    }
                }
            }
        }
    }
}
