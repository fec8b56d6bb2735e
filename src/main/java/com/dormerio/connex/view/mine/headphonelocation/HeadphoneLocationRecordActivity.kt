/*
 * Shows the location records of other products and lets the user pick one. initView sets up the
 * title bar and the list, and initData shows a loading state, asks the view model for records,
 * then hides loading and hands the list to the adapter. A caller opens it through startAcForResult
 * and gets the tapped record back as the "bean" extra with RESULT_OK.
 */
package com.dormerio.connex.view.mine.headphonelocation

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityHeadphoneLocationRecordsBinding
import com.dormerio.connex.view.viewmodel.HeadphoneLocationViewModel
import com.dormerio.lib_common.base.BaseDefaultActivity

class HeadphoneLocationRecordActivity :
    BaseDefaultActivity<ActivityHeadphoneLocationRecordsBinding>() {

    /**
     * Scoped to this activity, so the view model outlives configuration changes.
     */
    private val viewModel by viewModels<HeadphoneLocationViewModel>()

    /**
     * Created on first use in initRv; it holds this activity so a row tap can set the result and
     * finish.
     */
    private val adapter by lazy {
        HeadphoneLocationAdapter(this, R.layout.item_rv_other_products)
    }

    override fun initContentView(): Int {
        return R.layout.activity_headphone_location_records
    }

    override fun initView() {
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, getString(com.dormerio.lib_resources.R.string.location_other_products))
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        initRv()
    }

    private fun initRv() {
        mDb.rvRecord.layoutManager = LinearLayoutManager(this)
        mDb.rvRecord.adapter = adapter
    }

    override fun initData() {
        showLoading()
        viewModel.queryLocationInfo {
            // Loading is hidden inside the callback, before the records are submitted.
            dismissLoading()
            adapter.submitList(it)
        }
    }

    companion object {
        /**
         * 打开其他产品的定位记录页，选中的记录通过 result 返回
         * */
        @JvmStatic
        fun startAcForResult(context: Activity, reqCode: Int) {
            // Leaving without tapping a row sets no result, so the caller gets Android's default
            // cancelled result for reqCode.
            val starter = Intent(context, HeadphoneLocationRecordActivity::class.java)
            context.startActivityForResult(starter, reqCode)
        }
    }

}
