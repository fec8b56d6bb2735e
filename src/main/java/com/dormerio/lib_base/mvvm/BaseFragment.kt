/*
 * Provides the fragment counterpart of the base activity. onCreateView inflates the layout into
 * mDb and calls createView. onActivityCreated binds a view model and runs initView, createObserver
 * and initData. onResume calls setResize and then schedules lazyLoadData. The private isFirst flag
 * is reset whenever a view is created and cleared once the lazy load runs, so lazyLoadData runs at
 * most once per created view.
 */
package com.dormerio.lib_base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.lib_base.BR
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.globalSupervisorHandlerJob
import com.dormerio.lib_base.utils.EDLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    private var isFirst = true

    lateinit var mDb: T
    @JvmName("mDbOf") fun getMDb(): T = mDb

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mDb = DataBindingUtil.inflate(inflater, initContentView(), container, false)
        createView()
        return mDb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When initViewModel returns null, a BaseViewModel scoped to this fragment is fetched
        // instead, so the binding variable is never null.
        mDb.setVariable(initVariableId(), initViewModel() ?: ViewModelProvider(this).get(BaseViewModel::class.java))
        // Uses viewLifecycleOwner rather than the fragment, so bound LiveData stops observing when
        // the view is destroyed, even if the fragment stays on the back stack.
        mDb.lifecycleOwner = viewLifecycleOwner
        initView()
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        setResize()
        onVisible()
    }

    /**
     * 是否初始化过 db
     */
    fun isBindingInit(): Boolean {
        return ::mDb.isInitialized
    }

    /**
     * 简单页面可以不需要创建viewModel，定义一个空的基类viewmodel也行
     */
    open fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * dataBinding 绑定参数自定义
     */
    open fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * 设置屏幕适配
     */
    open fun setResize() {

    }

    /**
     * 初始化布局
     */
    abstract fun initContentView(): Int

    open fun createView() {

    }


    /**
     * 初始化控件
     */
    abstract fun initView()

    abstract fun createObserver()

    fun showToast(text: String, isCenter: Boolean = true) {
        text.showToast(isCenter = isCenter)
    }

    /**
     * 懒加载数据，在页面可见时才进行数据的加载
     */
    open fun lazyLoadData() {

    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    private fun onVisible() {
        // Fragment.onResume runs before the lifecycle moves to RESUMED, so the state still reads
        // STARTED here. After the first load, isFirst blocks later resumes.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // Posting runs the load after the current resume pass, from the view's message queue;
            // if the view is null, nothing is scheduled.
            view?.post {
                lazyLoadData()
                isFirst = false
            }
        }
    }

    /**
     * 安全协程上下文scope方法封装
     */
    fun lifecycleScopeLaunch(
        dispatchers: CoroutineDispatcher? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Builds the same context as the activity wrapper, but the parent is the fragment's
        // lifecycleScope. Coroutines are therefore cancelled when the fragment is destroyed, not
        // when only its view is.
        return lifecycleScope.launch((dispatchers?.let { globalSupervisorHandlerJob.minusKey(Job) + dispatchers }
            ?: (globalSupervisorHandlerJob.minusKey(Job) + Dispatchers.Main)
                    )) {
            try {
                block()
            } catch (e: Exception) {
                EDLog.e("------------BaseFragment异常捕获--------------\n${e.stackTraceToString()}")
                println("------------BaseFragment异常捕获--------------${e.stackTraceToString()}")
                e.printStackTrace()
            }
        }
    }

}
