/*
 * Supplies a data-binding base activity. Its onCreate optionally sets the secure window flag,
 * locks portrait and styles the status bar. It then inflates initContentView into mDb and binds a
 * view model under initVariableId. Last, it calls initSkin, initView, createObserver and initData
 * in that order. Subclasses supply those hooks and may override the others. The class also pins
 * the font scale to 1 in getResources, runs setResize on each resume, and wraps coroutine
 * launches, toasts, keyboard control and app restart.
 */
package com.dormerio.lib_base.mvvm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.lib_base.BR
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.globalSupervisorHandlerJob
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.ScreenAdaptUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Defaults to true, so every subclass is locked to portrait unless it overrides this to return
     * false.
     */
    protected open fun requestOrientation(): Boolean = true

    /**
     * 需要时锁定竖屏
     */
    open fun initCustomDensity() {
        if (requestOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * which isBindingInit lets callers check for first.
     */
    lateinit var mDb: T
    /**
     * JvmName gives this explicit getter the JVM name mDbOf, so it doesn't clash with the getMDb
     * getter Kotlin generates for the property.
     */
    @JvmName("mDbOf") fun getMDb(): T = mDb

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


    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate and before any content view is attached.
        if (isDisableScreenshots()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        super.onCreate(savedInstanceState)
        initCustomDensity()
        setStatusMode()
        mDb = DataBindingUtil.setContentView(this, initContentView())
        // When initViewModel returns null, a BaseViewModel scoped to this activity is taken from
        // ViewModelProvider, so the binding variable is never null.
        mDb.setVariable(initVariableId(), initViewModel() ?: ViewModelProvider(this).get(BaseViewModel::class.java))
        // Lets LiveData bound in the layout update views only while this activity's lifecycle is
        // active.
        mDb.lifecycleOwner = this
        initSkin()
        initView()
        createObserver()
        initData()
    }

    /**
     * 是否禁止界面截图
     */
    open fun isDisableScreenshots(): Boolean = false


    /**
     * 初始化皮肤化
     */
    abstract fun initSkin()

    /**
     * 设置状态栏模式
     */
    open fun setStatusMode() {
        //黑色主题状态栏透明叠加
        ScreenAdaptUtil.setFullScreenBlack(this)
    }

    /**
     * 初始化布局
     */
    abstract fun initContentView(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * Activity回调聚在一遍
     */
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that carry data and were not cancelled are passed on. For example,
        // RESULT_OK with an intent finishes this activity and hands the same code and intent to
        // its caller, while a cancelled or data-less result does nothing.
        if (data != null && resultCode != Activity.RESULT_CANCELED) {
            setResult(resultCode, data)
            finish()
        }
    }

    fun showToast(text: String, isCenter: Boolean = true) {
        text.showToast(isCenter = isCenter)
    }

    fun showToast(resId: Int, isCenter: Boolean = true) {
        this.getResString(resId).showToast(isCenter = isCenter)
    }

    abstract fun createObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * Runs on every resource lookup. If the system font scale is not 1 (e.g. 1.3), the
     * configuration is set back to 1 and applied, so sp text sizes stay as at default scale.
     */
    override fun getResources(): Resources {
        //固定字体缩放为1，不随系统字体大小变化
        val res = super.getResources()
        var oldConfig: Configuration? = null
        if (res.configuration.fontScale != 1f) {
            oldConfig = res.configuration
            oldConfig.fontScale = 1f
            res.updateConfiguration(oldConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * 安全协程上下文scope方法封装
     */
    fun lifecycleScopeLaunch(
        dispatchers: CoroutineDispatcher? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // minusKey(Job) drops the Job from globalSupervisorHandlerJob, so the coroutine stays a
        // child of lifecycleScope and is cancelled when the activity is destroyed. Its other
        // context elements are kept, and the given dispatcher is used, or Main when it is null.
        return lifecycleScope.launch((dispatchers?.let { globalSupervisorHandlerJob.minusKey(Job) + dispatchers }
            ?: (globalSupervisorHandlerJob.minusKey(Job) + Dispatchers.Main)
                    )) {
            // An Exception thrown by block is logged here instead of propagating, so it doesn't
            // crash the activity; Errors are not caught.
            try {
                block()
            } catch (e: Exception) {
                EDLog.e("------------module_mychat>BaseActivity异常捕获--------------\n${e.stackTraceToString()}")
                println("------------module_mychat>BaseActivity异常捕获--------------\n${e.stackTraceToString()}")
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so setResize overrides must be safe to
        // repeat.
        setResize()
    }

    fun reStartApp(context: Context) {
        val packageManager = packageManager
        // Null when the package has no launch activity, in which case nothing happens.
        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK removes all activities in the task before the launch
            // activity starts, so the app restarts on a fresh back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 隐藏键盘
     */
    protected open fun hideSoftKeyboard() {
        // The focused view supplies the window token needed to close the keyboard; with no focus
        // nothing is hidden and only a log line is written.
        val focus: View? = this@BaseActivity.currentFocus
        if (focus != null) {
            Log.e(
                "AmbientLightSettingActi",
                "hideSoftKeyboard v_id:" + focus.id

            )
            //得到InputMethodManager的实例
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                focus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } else {
            Log.e("AmbientLightSettingActi", "hideSoftKeyboard view is null!")
        }
    }

    /**
     * 显示软键盘
     */
    protected open fun showSoftKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request the system may ignore, for example when the view cannot take
        // input.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

}
