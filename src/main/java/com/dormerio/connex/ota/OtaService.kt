/*
 * Runs a service that is both bound and started, listens to the shared connection-status and
 * received-command LiveData streams for its whole lifetime, and routes received commands to the
 * update handler. onCreate starts a background HandlerThread and registers both observers.
 * onDestroy removes the observers and quits that thread's looper, so the two must stay paired.
 * Each start request puts the service in the foreground and posts a message to the handler thread,
 * while bound clients reach the instance through LocalBinder.
 */
package com.dormerio.connex.ota

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer

import com.dormerio.connex.utils.OtaHelper
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_resources.R

class OtaService : Service() {

    private val connectObs = Observer<ConnectionStatusCode> {
    }
    /**
     * Any Exception thrown while handling a command is caught and logged here, so it does not
     * escape the LiveData dispatch.
     */
    private val cmdObs = Observer<CommandBean> {
        try {
            onCmdData(it)
        } catch (e: Exception) {
            e.printStackTrace()
            EDLog.e("--BaseCmdActivity--cmdObs: " + e.message)
        }
    }

    override fun onCreate() {
        super.onCreate()
        EDLog.d("--OtaService-onCreate-")
        // Start up the thread running the service. Note that we create
        // a separate thread because the service normally runs in the process's main thread,
        // which we don't want to block.
        HandlerThread("ServiceHandlerThread", Process.THREAD_PRIORITY_FOREGROUND).apply {
            start()

            // Get the HandlerThread's Looper and use it for our Handler
            serviceLooper = looper
            // Both lateinit fields are assigned only here, so onStartCommand and onDestroy depend
            // on onCreate having run first, which the service lifecycle ensures.
            serviceHandler = ServiceHandler(serviceLooper)
        }

        // observeForever ignores lifecycle state, so these registrations stay active until
        // onDestroy removes them.
        CommonDeliver.gConnectStatusLD.observeForever(connectObs)
        CommonDeliver.gReceiveCommandBeanLD.observeForever(cmdObs)
    }

    private lateinit var serviceLooper: Looper
    private lateinit var serviceHandler: ServiceHandler

    // Handler that receives messages from the thread
    private inner class ServiceHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // Return an instance of LocalBinder that clients can use to interact with the service
        return LocalBinder()
    }

    // 定义 Binder
    inner class LocalBinder : Binder() {
        /**
         * Hands back this service instance directly, which works only for clients in the same
         * process.
         */
        fun getService(): OtaService = this@OtaService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        EDLog.d("--OtaService-onStartCommand-")

        // Every start request reuses notification id 1, so repeated starts replace one
        // notification instead of adding more.
        startForeground(1, createNotification())

        // For each start request, send a message to the handler thread
        serviceHandler.obtainMessage().also { msg ->
            serviceHandler.sendMessage(msg)
        }

        // START_STICKY asks the system to recreate the service after it is killed, and on that
        // restart the intent can be null.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        EDLog.w("--OtaService-onUnbind-")
        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        EDLog.w("--OtaService-onTaskRemoved-")
        super.onTaskRemoved(rootIntent)
    }

    /**
     * 发送命令
     */
    fun sendCmd(cmd: CommandBean) {
        cmd.sendCmd(0L)
    }

    private fun onCmdData(commandBean: CommandBean) {
        // Only commandIndex 17 is acted on: its payload goes to OtaHelper.handleOta with progress
        // and error callbacks that only log, and every other index is ignored.
        when (commandBean.commandIndex) {
            17 -> {
                OtaHelper.handleOta(commandBean.payload, { progress: Float, messageType: Int ->
                    EDLog.d("--OtaService-onCmdData-progress${progress}")
                }, {
                    EDLog.e("--OtaService-onCmdData-ota_start_master: rr0: ${it}")
                })
            }

            else -> {
            }
        }
    }

    // 在服务中执行代码块
    fun doInService(task: () -> Unit) {
        // Runs the block at once on the caller's thread, not on the handler thread.
        task()
    }

    private fun createNotification(): Notification {
        val channelId = "MY_SERVICE_CHANNEL"

        // 适配 Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, and creating a channel with an existing id keeps
            // that channel, so repeating this on each start adds no duplicates.
            val channel = NotificationChannel(
                channelId,
                "My Foreground Service",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("My Service")
            .setContentText("Service is running...")
            .setSmallIcon(R.mipmap.ic_query)
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonDeliver.gConnectStatusLD.removeObserver(connectObs)
        CommonDeliver.gReceiveCommandBeanLD.removeObserver(cmdObs)
        serviceLooper.quit()
    }
}
