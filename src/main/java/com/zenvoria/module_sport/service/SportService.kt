package com.zenvoria.module_sport.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.view.SportsActivity
import com.dormerio.lib_base.utils.EDLog

/**
 * Keeps a workout going while the sport screen is in the background: a foreground service of the
 * location type whose start asks SportManager for the periodic position fixes that make the track.
 * SportManager starts it when the sport screen shows or a workout starts or goes on, and stops it
 * on pause or when the screen leaves while no workout runs; SportManager.release ends the fixes.
 */
class SportService : Service() {

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        EDLog.d("--SportService-onStartCommand-")
        // A started service must be in the foreground soon after, with a notification (id not 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, createNotification())
        }
        SportManager.requestLocationPeriodic()
        // Recreated with a null intent after the system has killed it, so the workout goes on.
        return START_STICKY
    }

    private fun createNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.sport), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // A tap brings the sport screen back.
        val open = PendingIntent.getActivity(
            this, 0, Intent(this, SportsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.sport))
            .setContentText(getString(R.string.sports_my))
            .setSmallIcon(R.mipmap.ic_sport_mini)
            .setContentIntent(open)
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        EDLog.d("--SportService-onDestroy-")
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "SPORT_SERVICE_CHANNEL"
        const val NOTIFICATION_ID = 2
    }
}
