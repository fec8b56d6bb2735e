/*
 * Shows a vertical list of SportMedal items. onCreate sets the content view, styles the status bar
 * and sets up the list, subscribes to the view model's LiveData, and then asks the view model to
 * load using the activity's lifecycleScope. A non-null list goes to the adapter, while a null
 * result shows a load-failure toast and closes the screen.
 */
package com.zenvoria.module_sport.view.sport_my_medal

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.adapter.SportMedalAdapter
import com.zenvoria.module_sport.databinding.ActivitySportMedalBinding
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.dormerio.lib_base.ext.showToast

class SportMedalActivity : AppCompatActivity() {

    private val vb: ActivitySportMedalBinding by lazy {
        ActivitySportMedalBinding.inflate(layoutInflater)
    }

    private val vm: SportMedalModel by lazy {
        ViewModelProvider(this)[SportMedalModel::class.java]
    }

    private val medalAdapter by lazy {
        SportMedalAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
        initObserver()
        vm.initData(lifecycleScope)
    }

    private fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this,true)
        // Top padding equal to the status bar height keeps the content below the translucent
        // status bar.
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        vb.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        vb.recyclerView.adapter = medalAdapter
    }

    private fun initObserver() {
        vm.sportMedalUpdate.observe(this) {
            // The view model posts null to signal a failed load, so this branch acts as the error
            // path.
            if (it != null) {
                medalAdapter.setDatas(it)
            } else {
                getString(R.string.load_failure).showToast()
                finish()
            }
        }
    }

}
