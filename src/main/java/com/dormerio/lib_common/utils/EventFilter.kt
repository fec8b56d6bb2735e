/*
 * Throttles and debounces UI events using one shared threshold. isCanDo() both tests and stamps
 * lastEventTime, so handleEventV2 and the queue loop share the same window. handleTheNewActionJob
 * keeps one delayed job and runs only the latest action on the main thread.
 * handleTheLastActionJobV2 queues actions for a single background loop that runs the newest one,
 * and cancel() empties the queue and stops that loop.
 */
package com.dormerio.lib_common.utils

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EventFilter(
    private val threshold: Long = 300
) {
    private var lastEventTime = 0L

    /**
     * 限制点击速度 ，超过 threshold  触发  handBlock
     * handBlock 方法不持续运行，只有超过threshold 才会被调用
     */
    fun handleEventV2(handBlock: () -> Unit) {
        if (isCanDo())
            handBlock()
    }

    /**
     * 是否可以点击
     */
    fun isCanDo() = (System.currentTimeMillis() - lastEventTime >= threshold).apply {
        if (this) lastEventTime = System.currentTimeMillis()
    }


    private var newJob: Job? = null
    /**
     *  去掉新旧job ，新的job 把之前的job cancel 掉，从头开始
     */
    fun handleTheNewActionJob(action: () -> Unit) {

        EDLog.d("--EventFilter-handleTheNewActionJob-$action")
        // Cancelling the pending job means a call within threshold ms replaces the earlier action
        // instead of both running.
        newJob?.cancel()
        newJob = globalLaunch(Dispatchers.IO){
            delay(threshold)
            withContext(Dispatchers.Main){
                action.invoke()
            }
        }
    }


    // 存储所有action的队列
    internal val actionQueue = CopyOnWriteArrayList<() -> Unit>()
    private var debounceJob: Job? = null
    /**
     * 限制点击速度 ，超过 threshold 触发  handBlock
     * handBlock 方法会被存储，持续运行，实时被处理的最新的  入参 action = handBlock
     */
    fun handleTheLastActionJobV2(action: () -> Unit) {
        EDLog.d("--EventFilter-handleTheLastActionJobV2-$action")
        actionQueue.add {action.invoke()}
        // Only one loop is started, and later calls only enqueue, so the loop runs whatever action
        // is last when it fires.
        if(debounceJob == null || debounceJob?.isCancelled == true){
            debounceJob = globalLaunch(Dispatchers.IO) {
                while (true){
                    while (!isCanDo()) {} // 等待可以执行的时机
                    delay(20) // 等待最新的action
                    withContext(Dispatchers.Main){
                        EDLog.d("--EventFilter-handleTheLastActionJobV2 Main-${actionQueue.lastOrNull().toString()}")
                        // 在这里执行最后一个入队的action
                        actionQueue.lastOrNull()?.invoke()
                        cancel()
                    }
                }

            }
        }

    }
    fun isUsingLastAction() = actionQueue.isNotEmpty()

    /**
     * Clearing the queue makes isUsingLastAction() false, and the cancelled job lets the next
     * handleTheLastActionJobV2 call start a new loop.
     */
    fun cancel(){
        actionQueue.clear()
        debounceJob?.cancel()
    }
}
