/*
 * Loads the data for the sport summary screen into three LiveData fields: the current user, the
 * sport statistics and a loading flag. initData must run first, because it stores the coroutine
 * scope that the statistics request uses. If a record upload is in progress, it raises the loading
 * flag and polls until the upload ends or the retry limit is reached, and only then requests the
 * data.
 */
package com.zenvoria.module_sport.view.sport_mein

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.module_sport.bean.SportStatisticsBean
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.pojo.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportMeinModel : ViewModel(), LifecycleObserver {
    private var lifecycleScope: CoroutineScope? = null

    /**
     * Never reset, so on later initData calls the retained model waits fewer rounds.
     */
    private var retryCount = 0

    val userInfoUpdate = MutableLiveData<UserBean>()

    val sportStatisticsUpdate = MutableLiveData<SportStatisticsBean>()

    val dataLoadUpdate = MutableLiveData<Boolean>()

    private val RETRY_COUNT = 8

    fun initData(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope

        if (SportUtil.isSportRecordUploading()) {
            dataLoadUpdate.postValue(true)
            lifecycleScope.launch {
                delay(300L)
                // Wait for a running record upload to finish, at most RETRY_COUNT seconds
                while (retryCount < RETRY_COUNT && SportUtil.isSportRecordUploading()) {
                    retryCount++
                    delay(1000L)
                }
                getData()
            }
        } else {
            getData()
        }
    }

    private fun getData() {
        getUserInfo()
        getSportStatistics()
    }

    private fun getUserInfo() {
        val user = AUCManagerImpl.getThis().getUserBean()
        // Whatever getUserBean returns is posted, and the activity treats null as a load failure.
        userInfoUpdate.postValue(user)
    }

    private fun getSportStatistics() {
        // Does nothing if initData has not yet stored a scope.
        lifecycleScope?.apply {
            SportRepository.querySportStatistics(this) { b, s ->
                lifecycleScope?.launch(Dispatchers.Main) {
                    // b is the success flag. On failure null is posted, which the activity turns
                    // into a failure toast while still closing the loading popup.
                    if (b) {
                        sportStatisticsUpdate.postValue(s)
                    } else {
                        sportStatisticsUpdate.postValue(null)
                    }
                }
            }
        }
    }
}
