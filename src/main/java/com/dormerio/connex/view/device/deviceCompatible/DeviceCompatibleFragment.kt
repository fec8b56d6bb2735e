/*
 * Shows compatible products as a list of headset types on the left and a two-column product grid
 * on the right. `createObserver` observes the headset types from Room, and each non-empty emission
 * rebuilds both lists with the first type selected. Clicking a left item highlights it and
 * rebuilds the grid for that type's value. `initRvRight` loads the products for the type and, in
 * outside builds, keeps only white-listed names. It maps each product to a `Triple` of image, name
 * and manual link, and tapping an item opens the manual or shows a toast.
 */
package com.dormerio.connex.view.device.deviceCompatible

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentDeviceCompatibleBinding
import com.dormerio.connex.view.adapter.DeviceCompatibleAdapter
import com.dormerio.connex.view.adapter.DeviceLeftAdapter
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.beans.CommonEntity
import com.dormerio.connex.view.device.deviceCompatible.viewmodel.DeviceViewModel
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ConfigDebug
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable

class DeviceCompatibleFragment : BaseFragment<FragmentDeviceCompatibleBinding>() {

    private val viewModel: DeviceViewModel by viewModels()

    override fun initContentView(): Int {
        return R.layout.fragment_device_compatible
    }

    override fun initView() {
    }

    override fun createObserver() {
        AppDatabase.getInstance().productDao.getProductHeadsetTypes()
            .observe(this@DeviceCompatibleFragment) {
                EDLog.d("--DeviceCompatibleFragment-createObserver-types:${it.size}")
                // An empty emission changes nothing, so whatever lists were shown before stay on
                // screen.
                if (it.isNotEmpty()) {
                    initRvLeft(it)
                    // Showing the first type's products here matches `setSelectPos(0)` in
                    // `initRvLeft`.
                    initRvRight(it[0].toInt())
                }
            }
    }

    private fun initRvLeft(types: List<Int>) {
        val list = mutableListOf<CommonEntity>()
        types.forEach {
            // Entities keep the order of `types`, so a clicked position maps back to its type
            // through `value`.
            list.add(viewModel.getTitleByType(it.toInt()))
        }
        val adapter = DeviceLeftAdapter()
        adapter.setBgSelectColor(resources.getColor(com.dormerio.lib_resources.R.color.gold_E0BF7D))
        adapter.setTvSelectColor(resources.getColor(com.dormerio.lib_resources.R.color.black))
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectPos(position)

            adapter.getItem(position)?.let {
                //修改右边数据
                initRvRight(it.value.toInt())
            }
        }
        adapter.submitList(list)
        mDb.rvLeft.apply {
            this.adapter = adapter
            adapter.setSelectPos(0)
            layoutManager = LinearLayoutManager(requireContext())
            // The observer can run this method again, and this guard stops a second divider being
            // stacked onto the same `RecyclerView`.
            if (itemDecorationCount == 0) {
                addItemDecoration(LineItemDecoration(requireContext()))
            }
        }
    }

    fun initRvRight(type : Int) {
        // The query is called directly rather than observed, so the grid only changes when this
        // method is called again.
        var dataList = AppDatabase.getInstance().productDao.getProductsByHeadsetType(type)
        // Example: if the products are named A, B and C and the white list holds only B, then only
        // B reaches the grid; the match is on `productName`, not the displayed `name`.
        if (ConfigDebug.isForOutside) {
            val list = mutableListOf<ProductTable>()
            dataList.forEach {
                if (ConfigDebug.product_white_list.contains(it.productName))
                    list.add(it)
            }
            dataList = list
        }
        val list = mutableListOf<Triple<String?, String?, String?>>()
        dataList.forEach {
            // The click handler below relies on this order and reads the manual link from `third`.
            list.add(Triple(it.productImageLink, it.name, it.productManualLink))
        }
        // Each call builds a new adapter, which replaces the previous one on `rvRight`.
        val adapter = DeviceCompatibleAdapter()
        adapter.submitList(list)
        adapter.setOnDebouncedItemClick { adapter, _, position ->
            val third = (adapter.items[position] as Triple<*,*,*>).third as String?
            if (third.isNullOrEmpty()) {
                showToast(getString(com.dormerio.lib_resources.R.string.without_manual))
            } else {
                WebViewAc.goWebViewAc(context, third!!,
                    getString(com.dormerio.lib_resources.R.string.user_manual))
            }
        }
        mDb.rvRight.apply {
            this.adapter = adapter
            layoutManager = QuickGridLayoutManager(requireContext(), 2)
        }
    }

    override fun initData() {
    }
}
