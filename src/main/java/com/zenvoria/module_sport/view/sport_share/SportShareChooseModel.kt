/*
 * Keeps a coroutine scope handed in by the screen and uses it to fetch poster materials through
 * SportRepository, publishing each result on posterUdpate for observers. initData must be called
 * before getPoster; until then the scope is null and getPoster does nothing.
 */
package com.zenvoria.module_sport.view.sport_share

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.module_sport.bean.PosterMaterialsBean
import com.zenvoria.module_sport.repository.SportRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportShareChooseModel :ViewModel(),LifecycleObserver{
    private var lifecycleScope: CoroutineScope? = null

    var posterUdpate = MutableLiveData<PosterMaterialsBean>()
    fun initData(lifecycleScope: CoroutineScope){
        this.lifecycleScope = lifecycleScope
    }

    fun getPoster(){
        lifecycleScope?.let {
            SportRepository.queryPosterMaterials(it) { success, it1 ->
                lifecycleScope?.launch(Dispatchers.Main){
                    if(success){
                        posterUdpate.postValue(it1)
                    }else{
                        // A failed query still emits null, so observers learn that the request
                        // finished without data.
                        posterUdpate.postValue(null)
                    }
                }
            }
        }
    }

}
