/*
 * Shows a screen that lists four test actions in a RecyclerView and runs the matching action when
 * a row is tapped. A tap is resolved by reading the label at the tapped position from the same
 * list given to the adapter. The labels in that list and in the when branches must therefore match
 * exactly.
 */
package com.dormerio.connex.test

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentTestBinding
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_common.utils.FireBaseUtils

class TestFragment : BaseFragment<FragmentTestBinding>() {

    lateinit var rvAdapter: TestRvAdapter

    override fun initContentView(): Int {
        return R.layout.fragment_test
    }

    override fun initView() {

        val testArr = mutableListOf("测试崩溃日志上传", "跳转谷歌评论", "应用内评论", "版本检测")

        rvAdapter = TestRvAdapter()
        rvAdapter.setItems(testArr)

        mDb.rvTest.adapter = rvAdapter
        mDb.rvTest.layoutManager = LinearLayoutManager(mDb.rvTest.context)

        rvAdapter.setOnItemClickListener { adapter, view, position ->
            when (testArr[position]) {
                "测试崩溃日志上传" -> {
                    // Throws an uncaught exception from the click handler, which crashes the app.
                    throw RuntimeException("测试崩溃日志上传")
                }

                "跳转谷歌评论" -> {
                    FireBaseUtils.openGooglePlayForReview()
                }

                "应用内评论" -> {
                    FireBaseUtils.googleReviewInApp(
                        requireActivity(),
                        "com.dormerio.edifierconnex"
                    ) {

                    }
                }

                "版本检测" -> {
                    FireBaseUtils.checkUpdate(lifecycleScope, { }, { })
                }

                else -> {
                    // Reached only for a listed label with no matching branch, which none of the
                    // current four labels is.
                    showToast("未适配")
                }
            }
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
