/*
 * Posts one of four kinds of engagement reminder notification and reports success once it is
 * shown. startWork reads the notification type into notificationId and hands the worker to
 * CompleterResolver, which checks sign-in and the attempt count and picks local texts.
 * RemoteConfigCallback may swap in remote text and then calls showNotification. The set on the
 * completer at the end of showNotification is this worker's only success path.
 */
package com.zoho.invoice.workmanager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.R

class UserEngagementNotificationWorker(val mContext: Context, workerParams: WorkerParameters) :  ListenableWorker(mContext, workerParams) {
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>
    /**
     * Defaults to 1000 until startWork overwrites it, and 1000 selects the create-customer
     * content.
     */
    var notificationId: Int = 1000

    override fun startWork(): ListenableFuture<Result> {
        // Must be set before getFuture, because getFuture calls attachCompleter at once and that
        // reads notificationId. A missing input value gives 1000.
        notificationId = inputData.getInt("user_engagement_notif_type", 1000)
        return CallbackToFutureAdapter.getFuture(CompleterResolver(this))
    }

    fun showNotification(eventName: String, intentAction: String, notificationTitle: String,
                         notificationBody: String) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // This channel ID string must match the one given to the builder below, or the
        // notification is posted to a channel that was not registered.
        val notificationChannel = CompanyUtil.createNotificationChannel(applicationContext, "reminder_notification_id",
                R.string.reminder_notification, NotificationManager.IMPORTANCE_HIGH, Notification.VISIBILITY_PUBLIC,
                false)
        CompanyUtil.registerChannel(applicationContext, notificationChannel)


        val contentIntent = Intent(applicationContext, MainActivity::class.java)
        // The action extra carries intentAction, for example notification_create_invoice for ID
        // 2000.
        contentIntent.putExtra("action", intentAction)
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code is the notification ID with FLAG_UPDATE_CURRENT: each type has its own
        // PendingIntent, and a newer notification of the same type refreshes its action extra.
        val contentPendingIntent = PendingIntent.getActivity(applicationContext, notificationId, contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(applicationContext, "reminder_notification_id")
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(notificationTitle)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setContentIntent(contentPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(mContext, getAccentColorRes(mContext)))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
        // Posting with notificationId means a later notification of the same type replaces the
        // earlier one instead of stacking.
        notificationManager.notify(notificationId, builder.build())
        AnalyticsTracker.trackEvent(eventName, "user_engagement_notification")
        AnalyticsTracker.trackEvent("success", "user_engagement_notification_worker")
        mListenableWorker.set(Result.success())
    }


}
