/*
 * Shows a three-column grid of compatible products for either heart rate or blood oxygen, picked
 * by a boolean argument. Both product queries from the Room database are observed, but only the
 * one that matches the argument feeds the grid. Each emission rebuilds the adapter from scratch.
 * Tapping a product opens its manual link in a web view, or shows a toast when the product has no
 * link.
 */
package com.dormerio.connex.view.device.deviceCompatible

import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentDeviceCompatibleHealthBinding
import com.dormerio.connex.view.adapter.DeviceCompatibleAdapter
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable

class HealthCompatibleFragment : BaseFragment<FragmentDeviceCompatibleHealthBinding>() {

    companion object {
        const val KEY_IS_HEART_RATE_FRAGMENT = "KEY_IS_HEART_RATE_FRAGMENT"
    }

    override fun initContentView(): Int = R.layout.fragment_device_compatible_health

    override fun initView() {
        //统一初始化Rv在createObserver中

    }

    override fun initData() {

    }


    override fun createObserver() {

        // Without arguments nothing is observed and the grid stays empty. A missing key reads as
        // false, which selects the blood oxygen list.
        arguments?.let {
            val isShow = it.getBoolean(KEY_IS_HEART_RATE_FRAGMENT)
            //监听血氧的数据变化
            AppDatabase.getInstance().productDao.productsByBloodOxygen.observe(this@HealthCompatibleFragment)
            {typeProducts ->
                if (!isShow){
                    // Both observers stay registered, so a blood oxygen change is simply ignored
                    // on the heart rate page, and the reverse.
                    initRv(typeProducts.toMutableList())
                }

            }
            AppDatabase.getInstance().productDao.productsByHeartRate.observe(this@HealthCompatibleFragment)
            {typeProducts ->
                if (isShow){
                    initRv(typeProducts.toMutableList())
                }
            }

        }

    }


    /**
     * Each call makes a new adapter and layout manager, so the list on screen is always the latest
     * database snapshot.
     */
    fun initRv(typeProducts : MutableList<ProductTable>) {
        val datas = mutableListOf<Triple<String?, String?, String?>>()
        typeProducts.forEach {
            // Each triple holds the image link, the name and the manual link; the click handler
            // reads the manual link back from the third slot.
            datas.add(Triple(it.productImageLink, it.name, it.productManualLink))
        }
        val adt = DeviceCompatibleAdapter().apply {
            submitList(datas)
            setOnDebouncedItemClick { adapter, view, position ->
                //获取点击行中的third数据（说明书链接）
                val manualUrl = (adapter.items[position] as Triple<*, *, String?>).third
                // A null link and an empty link are treated alike.
                if (manualUrl.isNullOrEmpty()) {
                    getString(com.dormerio.lib_resources.R.string.without_manual).showToast()
                } else {
                    WebViewAc.goWebViewAc(this@HealthCompatibleFragment.context, manualUrl, getString(com.dormerio.lib_resources.R.string.user_manual))
                }

            }
        }
        mDb.rvHealth.run {

            adapter = adt

            layoutManager = QuickGridLayoutManager(requireContext(), 3)
        }
    }

}
