/*
 * Adds shared behaviour on top of BaseFragment for fragments bound to a ViewDataBinding. Each
 * onCreateView registers a lifecycle observer that logs events, and the accessors cast the host
 * activity to BaseDefaultActivity or BaseCmdActivity. The title bar config is fetched through that
 * activity. One CompositeDisposable per fragment instance collects Rx subscriptions and is cleared
 * when the view is destroyed.
 */
package com.dormerio.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.R
import com.dormerio.lib_common.view.TitleBarView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseXFragment<T : ViewDataBinding> : BaseFragment<T>() {


    /**
     * Registers the observer before delegating to BaseFragment, and returns the view BaseFragment
     * produces unchanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logs every lifecycle event of this fragment
        lifecycle.addObserver(
            object :  LifecycleEventObserver, LifecycleObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    EDLog.d("--FragmentLifecycle-${this@BaseXFragment.javaClass.simpleName}-${event.name}")
                }
            }
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * The safe cast yields null when the fragment is detached or its host is an activity of
     * another type.
     */
    fun getBaseAc() : BaseDefaultActivity<*>? = activity as? BaseDefaultActivity<*>
    val baseAc: BaseDefaultActivity<*>? @JvmName("baseAcProperty") get() = getBaseAc()

    fun getBaseCmdAc() : BaseCmdActivity<*>? = activity as? BaseCmdActivity<*>
    val baseCmdAc: BaseCmdActivity<*>? @JvmName("baseCmdAcProperty") get() = getBaseCmdAc()


    /**
     * Null when there is no BaseDefaultActivity or its layout has no view with id titleBar; the
     * non-null assertion relies on the same cast having just succeeded.
     */
    fun getTitleBar(): TitleBarView.Config? = getBaseAc()?.findViewById<TitleBarView>(R.id.titleBar)?.getConfig(getBaseAc()!!)
    val titleBar: TitleBarView.Config? @JvmName("titleBarProperty") get() = getTitleBar()

    val disposable: CompositeDisposable = CompositeDisposable()

    override fun createObserver() {

    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the current subscriptions but keeps the container usable for the
        // next view, since this field is never replaced.
        disposable.clear()
    }

}
