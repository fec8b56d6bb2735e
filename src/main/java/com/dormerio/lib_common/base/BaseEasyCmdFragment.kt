/*
 * Base fragment that listens to the global connection status and to received commands, and keeps a
 * queue of commands that it resends while connected. Both observers are registered in initView and
 * removed in onDetach. Each received command is passed to onCmdData. On every resume after the
 * first, the whole queue is sent again from an IO coroutine, with a pause between commands.
 * Pausing cancels that send loop, and a disconnect empties the queue.
 */
package com.dormerio.lib_common.base

import android.os.Bundle
import android.util.Log

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.qcm.QcmSkipPopupView
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.lxj.xpopup.XPopup

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.lang.Integer as Util

abstract class BaseEasyCmdFragment<T : ViewDataBinding> : BaseXFragment<T>() {

  /**
   * Disconnected and BluetoothOff both lead to the disconnect hook. Every other status is ignored.
   */
  open fun onConnectState(state: ConnectionStatusCode) {
    when (state) {
      ConnectionStatusCode.Disconnected,
      ConnectionStatusCode.BluetoothOff -> {
        onConnectStateDisconnect()
      }
      ConnectionStatusCode.ConnectSuccess -> {
        onConnectStateSuccess()
      }
      else -> {
        // Do nothing
      }
    }
  }

  open fun onConnectStateSuccess() {
  }

  /**
   * Overrides should call super, or queued commands survive a disconnect.
   */
  open fun onConnectStateDisconnect() {
    cmdQueue.clear()
  }

  /**
   * Starts false so that the first onResume sends nothing. onResume and sendAllCmd then set it to
   * true.
   */
  var isCanRefreshCmd = false
  /**
   * The JvmName is needed because the property already generates a JVM setter named
   * setCanRefreshCmd.
   */
  @JvmName("canRefreshCmdSet") fun setCanRefreshCmd(value: Boolean) { isCanRefreshCmd = value }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun initData() {
  }

  /**
   * Exceptions from subclass handlers are caught here, so they do not escape the LiveData
   * dispatch.
   */
  private val connectObs = Observer<ConnectionStatusCode> {
    try {
      EDLog.d("--BaseEasyCmdFragment--connectObs:" + it.name)
      onConnectState(it)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun initView() {
    // These observers are not bound to a lifecycle, so they keep firing while paused until
    // onDetach removes them.
    CommonDeliver.gConnectStatusLD.observeForever(connectObs)
    CommonDeliver.gReceiveCommandBeanLD.observeForever(cmdObs)
  }

  override fun onResume() {
    super.onResume()
    if (isCanRefreshCmd) {
      sendAllCmd()
    }
    isCanRefreshCmd = true
  }

  override fun onPause() {
    super.onPause()
    // Only stops the send loop. The commands stay queued for the next resume.
    cmdJod?.cancel()
  }

  override fun onDetach() {
    super.onDetach()
    CommonDeliver.gConnectStatusLD.removeObserver(connectObs)
    CommonDeliver.gReceiveCommandBeanLD.removeObserver(cmdObs)
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  /**
   * A concurrent queue, because the IO coroutine walks it while the main thread may add or remove
   * commands.
   */
  private val cmdQueue by lazy { ConcurrentLinkedQueue<CommandBean>() }
  var cmdJod: Job? = null

  /**
   * 添加发送指令
   * @param commandBean
   * @param priority 优先级：-1为默认，大于等于0时已存在的指令移到队尾
   */
  fun addCmd(commandBean: CommandBean, priority: Int = -1) {
    // Duplicates are found through CommandBean equality. With a priority of 0 or more the existing
    // entry moves to the tail. Otherwise the call leaves the queue unchanged.
    if (cmdQueue.contains(commandBean)) {
      if (priority >= 0) {
        cmdQueue.remove(commandBean)
        cmdQueue.add(commandBean)
      }
      return
    }
    if (priority >= 0) {
      cmdQueue.add(commandBean)
    } else {
      cmdQueue.add(commandBean)
    }
  }

  /**
   * @desc 移除指令
   *
   * @return Boolean true为存在该指令并移除
   */
  fun removeCmd(commandBean: CommandBean): Boolean {
    return cmdQueue.remove(commandBean)
  }

  fun clearCmd() {
    cmdQueue.clear()
  }

  /**
   * 发送所有指令
   * @param delayTime 延时发送每个指令
   */
  open fun sendAllCmd(delayTime: Int = 100) {
    // When connected but GlobalDataManager.d8Bean is still null, only the supportFunction command
    // is sent, and the queue waits.
    if (CommonDeliver.gConnectStatusLD.value == ConnectionStatusCode.ConnectSuccess && GlobalDataManager.d8Bean == null) {
      Log.i("bugly-", "sendAllCmd: d8")
      CommandManager.getInstance().supportFunction.sendCmd()
      return
    }
    if (!isCanRefreshCmd) isCanRefreshCmd = true
    // An empty queue launches nothing, and cmdJod keeps its previous job.
    if (cmdQueue.isEmpty()) return
    // Commands stay in the queue after sending, so every refresh repeats them all. Five commands
    // with the default delay of 100 take about 500 ms.
    cmdJod = lifecycleScope.launch(Dispatchers.IO) {
      cmdQueue.forEach {
        it.sendCmd()
        EDLog.d("--BaseEasyCmdFragment-sendAllCmd-0x" + Util.toHexString(it.commandIndex))
        delay(delayTime.toLong())
      }
    }
  }

  abstract fun onCmdData(commandBean: CommandBean)

  /**
   * Logs the command index in hex before passing the command to the subclass, with exceptions
   * caught.
   */
  private var cmdObs =
    Observer<CommandBean> { commandBean ->
      EDLog.d("--BaseEasyCmdFragment-${this@BaseEasyCmdFragment.javaClass.simpleName}-initView-gReceiveCommandBeanLD: ${Util.toHexString(commandBean.commandIndex)}")
      try {
        onCmdData(commandBean)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

  /**
   * The ViewModel is scoped to the host activity, so sibling fragments get the same instance.
   */
  fun <V : BaseViewModel> createVmByAc(cls: Class<V>): V {
    return ViewModelProvider(requireActivity())[cls]
  }

  /**
   * Shows nothing when the fragment is not attached to an activity.
   */
  fun showQcmSkipFragment() {
    this.activity?.let {
      QcmSkipPopupView(it, resources.configuration).let { popupView ->
        XPopup.Builder(it)
                .hasStatusBarShadow(false)
                .asCustom(popupView)
                .show()
      }
    }
  }
}
