/*
 * Shows a device list. After setting up the title bar, it fills a vertical RecyclerView through
 * MyDeviceAdapter with pairs of empty strings and spaces the rows with a top gap. initData is
 * empty, so the list never changes after creation.
 */
package com.dormerio.connex.view.mine.sec

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.ActivityMyDeviceBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.adapter.mine.MyDeviceAdapter
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_common.base.BaseDefaultActivity

class MyDeviceActivity : BaseDefaultActivity<ActivityMyDeviceBinding>() {
    override fun initContentView() = R.layout.activity_my_device

    override fun initView() {
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, getString(com.dormerio.lib_resources.R.string.my_device))
            .setEndIv(false)
            .setEndTv(true)
            .setBottomLine(true, null)
        val list = arrayListOf<Pair<String?, String?>>().apply {
            // (0..2).count() is 3, so three pairs of empty strings are added.
            repeat((0..2).count()) {
                this.add(Pair("", ""))
            }
        }
        MyDeviceAdapter().apply {
            submitList(list)
        }.let {
            mDb.rv.apply {
                adapter = it
                layoutManager = LinearLayoutManager(this@MyDeviceActivity)
                // The Rect has a top of 12 dp converted to pixels by getDp. Its left, right and
                // bottom are zero.
                addItemDecoration(SpaceItemDecoration(Rect(0, 12.getDp().toInt(), 0, 0)))
            }
        }
    }

    override fun initData() {
    }
}
